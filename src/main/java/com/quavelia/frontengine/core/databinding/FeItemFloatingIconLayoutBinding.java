/*
 * Holds fixed references to the views of a floating-icon item (an image, left and right labels,
 * and inner and outer backgrounds) so that callers reach them without lookups. No root is stored,
 * and getRoot walks up from the image each time it is called.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeItemFloatingIconLayoutBinding implements ViewBinding {

	public final View rightInnerBackground;

	public final ImageView image;

	public final TextView labelLeft;

	public final TextView labelRight;

	public final ConstraintLayout labelLeftLayout;

	public final View leftInnerBackground;

	public final View rightBackground;

	/**
	 * Holds the views in the order initView finds them. image sits inside contentLayout, which is a
	 * direct child of the root.
	 */
	public FeItemFloatingIconLayoutBinding(View rightInnerBackground, ImageView image, TextView labelLeft, TextView labelRight, ConstraintLayout labelLeftLayout, View leftInnerBackground, View rightBackground) {
		// Each argument is stored exactly as passed, with no checks, so the caller must pass the
		// views in the declared order.
		this.rightInnerBackground = rightInnerBackground;
		this.image = image;
		this.labelLeft = labelLeft;
		this.labelRight = labelRight;
		this.labelLeftLayout = labelLeftLayout;
		this.leftInnerBackground = leftInnerBackground;
		this.rightBackground = rightBackground;
	}

	@Override
	public View getRoot() {
		// Goes up two levels, from the image to its container and then to that container's parent.
		// If the image is detached, the first getParent returns null and the second call throws
		// NullPointerException.
		return (View) image.getParent().getParent();
	}

}
