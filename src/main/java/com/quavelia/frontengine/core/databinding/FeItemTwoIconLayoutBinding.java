/*
 * Holds a title and left and right icons, and reaches the ConstraintLayout root from the left
 * icon.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemTwoIconLayoutBinding implements ViewBinding {

	public final TextView titleText;

	public final ImageView leftIcon;

	public final ImageView rightIcon;

	public FeItemTwoIconLayoutBinding(TextView titleText, ImageView leftIcon, ImageView rightIcon) {
		this.titleText = titleText;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
	}

	/**
	 * The root is the grandparent of leftIcon and must be a ConstraintLayout, since a different
	 * type raises ClassCastException.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) leftIcon.getParent().getParent();
	}
}
