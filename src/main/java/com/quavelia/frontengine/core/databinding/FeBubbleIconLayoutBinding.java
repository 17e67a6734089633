/*
 * Holds the four views of a bubble icon layout, passed in by the caller rather than looked up by
 * id.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FeBubbleIconLayoutBinding implements ViewBinding {

	public final View bubbleBackground;

	public final View bubbleShadow;

	public final ImageView bubbleIcon;

	public final LinearLayout bubbleContainer;

	/**
	 * Arguments are stored as given, with no null checks, so every field is exactly what the
	 * caller supplied.
	 */
	public FeBubbleIconLayoutBinding(View bubbleBackground, View bubbleShadow, ImageView bubbleIcon, LinearLayout bubbleContainer) {
		this.bubbleBackground = bubbleBackground;
		this.bubbleShadow = bubbleShadow;
		this.bubbleIcon = bubbleIcon;
		this.bubbleContainer = bubbleContainer;
	}

	/**
	 * The root is the parent of bubbleBackground, not bubbleContainer, so bubbleBackground must
	 * sit directly under the layout root.
	 */
	@Override
	public View getRoot() {
		return (View) bubbleBackground.getParent();
	}

}
