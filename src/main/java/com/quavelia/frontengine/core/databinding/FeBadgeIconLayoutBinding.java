/*
 * View binding for the badge icon layout, holding six final view references; it does not store the
 * root but derives it from backgroundView's parent on each call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeBadgeIconLayoutBinding implements ViewBinding {

	public final View backgroundView;

	public final TextView badgeTextView;

	public final View boxView;

	public final ImageView iconImage;

	public final ConstraintLayout badgeLayout;

	public final ConstraintLayout iconLayout;

	/**
	 * Holds the views in the order initView finds them. backgroundView is a direct child of the
	 * root.
	 */
	public FeBadgeIconLayoutBinding(View backgroundView, TextView badgeTextView, View boxView, ImageView iconImage, ConstraintLayout badgeLayout, ConstraintLayout iconLayout) {
		this.backgroundView = backgroundView;
		this.badgeTextView = badgeTextView;
		this.boxView = boxView;
		this.iconImage = iconImage;
		this.badgeLayout = badgeLayout;
		this.iconLayout = iconLayout;
	}

	/**
	 * Goes one level up only, so backgroundView must stay a direct child of the root; once
	 * backgroundView is detached, the null parent casts to a null root.
	 */
	@Override
	public View getRoot() {
		return (View) backgroundView.getParent();
	}

}
