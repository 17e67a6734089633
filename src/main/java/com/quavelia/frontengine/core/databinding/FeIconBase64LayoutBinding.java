/*
 * Holds the background, overlay and image views of an icon layout as supplied by the caller; its
 * shape matches FeIconLayoutBinding.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FeIconBase64LayoutBinding implements ViewBinding {

	public final View iconBackground;

	public final View iconOverlay;

	public final ImageView iconImage;

	public FeIconBase64LayoutBinding(View iconBackground, View iconOverlay, ImageView iconImage) {
		this.iconBackground = iconBackground;
		this.iconOverlay = iconOverlay;
		this.iconImage = iconImage;
	}

	/**
	 * The root is the parent of iconBackground, so that view must sit directly under the layout
	 * root.
	 */
	@Override
	public View getRoot() {
		return (View) iconBackground.getParent();
	}

}
