/*
 * Keeps only a root view; the no-argument constructor leaves rootView null, so getRoot then
 * returns null.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeRadioButton2LayoutBinding implements ViewBinding {

	public FeRadioButton2LayoutBinding() {
	}

	private View rootView;

	public FeRadioButton2LayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
