package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemFloatingIcon2LayoutBinding implements ViewBinding {

	public final View background;

	public final View boxView;

	public final ConstraintLayout iconLayout;

	public final ImageView icon;

	public final ImageView image;

	public final TextView label;

	public final ConstraintLayout labelLayout;

	/**
	 * Holds the views in the order initView finds them. iconLayout is the contentLayout; background
	 * is a direct child of the root.
	 */
	public FeItemFloatingIcon2LayoutBinding(View background, View boxView, ConstraintLayout iconLayout, ImageView icon, ImageView image, TextView label, ConstraintLayout labelLayout) {
		this.background = background;
		this.boxView = boxView;
		this.iconLayout = iconLayout;
		this.icon = icon;
		this.image = image;
		this.label = label;
		this.labelLayout = labelLayout;
	}

	@Override
	public View getRoot() {
		return (View) background.getParent();
	}

}
