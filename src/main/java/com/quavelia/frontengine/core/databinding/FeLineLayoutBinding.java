/*
 * Holds a single line view and derives the ConstraintLayout root from it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeLineLayoutBinding implements ViewBinding {

	public final View lineView;

	public FeLineLayoutBinding(View lineView) {
		this.lineView = lineView;
	}

	/**
	 * The root is the grandparent of lineView, two levels up, and must be a ConstraintLayout.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) lineView.getParent().getParent();
	}
}
