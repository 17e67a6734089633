/*
 * Holds the container, two dot views and icon of a typing-status layout as supplied by the caller.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeChatTypingStatusLayoutBinding implements ViewBinding {

	public final ConstraintLayout statusContainer;

	public final View dotOne;

	public final View dotTwo;

	public final ImageView typingIcon;

	public FeChatTypingStatusLayoutBinding(ConstraintLayout statusContainer, View dotOne, View dotTwo, ImageView typingIcon) {
		this.statusContainer = statusContainer;
		this.dotOne = dotOne;
		this.dotTwo = dotTwo;
		this.typingIcon = typingIcon;
	}

	/**
	 * Unlike the other bindings here, the root is statusContainer itself rather than a parent
	 * lookup, so it is available even before the views are attached.
	 */
	@Override
	public View getRoot() {
		return statusContainer;
	}

}
