/*
 * View binding for the button-with-icon layout, holding five final view references and deriving
 * the root from backgroundView's parent instead of storing it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeButtonWithIconLayoutBinding implements ViewBinding {

	public final View backgroundView;

	public final View boxView;

	public final ConstraintLayout buttonLayout;

	public final ImageView iconImageView;

	public final TextView titleTextView;

	/**
	 * Holds the views in the order initView finds them. backgroundView is a direct child of the
	 * root.
	 */
	public FeButtonWithIconLayoutBinding(View backgroundView, View boxView, ConstraintLayout buttonLayout, ImageView iconImageView, TextView titleTextView) {
		this.backgroundView = backgroundView;
		this.boxView = boxView;
		this.buttonLayout = buttonLayout;
		this.iconImageView = iconImageView;
		this.titleTextView = titleTextView;
	}

	/**
	 * Goes one level up only, so backgroundView must stay a direct child of the root; a detached
	 * backgroundView gives a null root.
	 */
	@Override
	public View getRoot() {
		return (View) backgroundView.getParent();
	}

}
