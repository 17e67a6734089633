/*
 * Holds a message's icon and text views, finding the layout root from the text view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FeInfoMessageLayoutBinding implements ViewBinding {

	public final ImageView messageIcon;

	public final TextView messageText;

	public FeInfoMessageLayoutBinding(ImageView messageIcon, TextView messageText) {
		this.messageIcon = messageIcon;
		this.messageText = messageText;
	}

	/**
	 * The root is the grandparent of messageText, so that view must be two levels below the layout
	 * root.
	 */
	@Override
	public View getRoot() {
		return (View) messageText.getParent().getParent();
	}

}
