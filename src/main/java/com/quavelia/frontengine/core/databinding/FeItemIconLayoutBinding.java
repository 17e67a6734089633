/*
 * Holds the background, divider, icon and text of an icon list item as supplied by the caller.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemIconLayoutBinding implements ViewBinding {

	public final View itemBackground;

	public final View itemDivider;

	public final ImageView iconImage;

	public final TextView itemText;

	public FeItemIconLayoutBinding(
			View itemBackground, View itemDivider, ImageView iconImage, TextView itemText) {
		this.itemBackground = itemBackground;
		this.itemDivider = itemDivider;
		this.iconImage = iconImage;
		this.itemText = itemText;
	}

	/**
	 * The return type narrows to ConstraintLayout, and the grandparent of itemBackground must be
	 * one, since a different type raises ClassCastException.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) itemBackground.getParent().getParent();
	}
}
