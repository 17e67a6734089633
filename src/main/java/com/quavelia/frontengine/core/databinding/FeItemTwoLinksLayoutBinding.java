/*
 * Holds two link text views and the separator between them, and finds the root from the separator.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemTwoLinksLayoutBinding implements ViewBinding {

	public final TextView firstLink;

	public final TextView secondLink;

	public final View separator;

	/**
	 * The separator comes first among the parameters, unlike the field order.
	 */
	public FeItemTwoLinksLayoutBinding(View separator, TextView firstLink, TextView secondLink) {
		this.firstLink = firstLink;
		this.secondLink = secondLink;
		this.separator = separator;
	}

	/**
	 * The root is three levels above separator, the deepest walk among these bindings, and must be
	 * a ConstraintLayout.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) separator.getParent().getParent().getParent();
	}
}
