/*
 * Holds a button's image and label views and derives the layout root from the label.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FeImageButtonLayoutBinding implements ViewBinding {

	public final ImageView buttonImage;

	public final TextView buttonLabel;

	public FeImageButtonLayoutBinding(
			ImageView buttonImage,
	TextView buttonLabel) {
		this.buttonImage = buttonImage;
		this.buttonLabel = buttonLabel;
	}

	/**
	 * The root is the grandparent of buttonLabel, so the label must sit two levels below the
	 * layout root.
	 */
	@Override
	public View getRoot() {
		return (View) buttonLabel.getParent().getParent();
	}

}
