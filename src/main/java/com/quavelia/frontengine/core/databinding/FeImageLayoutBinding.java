/*
 * Holds one image view and reaches the layout root through it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FeImageLayoutBinding implements ViewBinding {

	public final ImageView image;

	public FeImageLayoutBinding(ImageView image) {
		this.image = image;
	}

	/**
	 * The root is the grandparent of image, two levels up in the view tree.
	 */
	@Override
	public View getRoot() {
		return (View) image.getParent().getParent();
	}

}
