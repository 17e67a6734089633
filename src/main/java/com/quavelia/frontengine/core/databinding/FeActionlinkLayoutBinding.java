/*
 * Holds the background, divider and link text views handed to its constructor; nothing is inflated
 * or looked up here.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FeActionlinkLayoutBinding implements ViewBinding {

	public final View backgroundView;

	public final View dividerView;

	public final TextView linkText;

	public FeActionlinkLayoutBinding(View backgroundView, View dividerView, TextView linkText) {
		this.backgroundView = backgroundView;
		this.dividerView = dividerView;
		this.linkText = linkText;
	}

	/**
	 * The root is the direct parent of backgroundView, so it is null until that view is attached.
	 */
	@Override
	public View getRoot() {
		return (View) backgroundView.getParent();
	}

}
