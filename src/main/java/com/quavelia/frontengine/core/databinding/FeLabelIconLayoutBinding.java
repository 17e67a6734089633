/*
 * Holds the background, divider, icon and text of a labelled icon row as supplied by the caller.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeLabelIconLayoutBinding implements ViewBinding {

	public final View labelBackground;

	public final View labelDivider;

	public final ImageView labelIcon;

	public final TextView labelText;

	public FeLabelIconLayoutBinding(View labelBackground, View labelDivider, ImageView labelIcon, TextView labelText) {
		this.labelBackground = labelBackground;
		this.labelDivider = labelDivider;
		this.labelIcon = labelIcon;
		this.labelText = labelText;
	}

	/**
	 * The root is the direct parent of labelBackground and must be a ConstraintLayout, since any
	 * other type raises ClassCastException.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) labelBackground.getParent();
	}
}
