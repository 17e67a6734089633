/*
 * Holds the background, overlay and image views of an icon layout, passed in rather than looked up
 * by id.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FeIconLayoutBinding implements ViewBinding {

	public final View iconBackground;

	public final View iconOverlay;

	public final ImageView iconImage;

	public FeIconLayoutBinding(View iconBackground, View iconOverlay, ImageView iconImage) {
		this.iconBackground = iconBackground;
		this.iconOverlay = iconOverlay;
		this.iconImage = iconImage;
	}

	/**
	 * The root is the direct parent of iconBackground and is null while that view is detached.
	 */
	@Override
	public View getRoot() {
		return (View) iconBackground.getParent();
	}

}
