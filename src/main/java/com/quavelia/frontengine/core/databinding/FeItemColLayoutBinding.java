/*
 * View binding for the column item layout, holding eight final view references: the item layout,
 * an icon, the title, middle and subtitle texts, and left, middle and right background views.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemColLayoutBinding implements ViewBinding {

	public final ConstraintLayout itemLayout;

	public final ImageView itemIcon;

	public final TextView titleText;

	public final TextView middleText;

	public final TextView subtitleText;

	public final View leftBackground;

	public final View middleBackground;

	public final View rightBackground;

	/**
	 * Holds the views in the order initView finds them. itemLayout is the contentLayout, a direct
	 * child of the root.
	 */
	public FeItemColLayoutBinding(ConstraintLayout itemLayout, ImageView itemIcon, TextView titleText, TextView middleText, TextView subtitleText, View leftBackground, View middleBackground, View rightBackground) {
		this.itemLayout = itemLayout;
		this.itemIcon = itemIcon;
		this.titleText = titleText;
		this.middleText = middleText;
		this.subtitleText = subtitleText;
		this.leftBackground = leftBackground;
		this.middleBackground = middleBackground;
		this.rightBackground = rightBackground;
	}

	/**
	 * Goes one level above itemLayout only, unlike the bindings whose anchor sits inside
	 * contentLayout; a detached itemLayout gives a null root.
	 */
	@Override
	public View getRoot() {
		return (View) itemLayout.getParent();
	}

}
