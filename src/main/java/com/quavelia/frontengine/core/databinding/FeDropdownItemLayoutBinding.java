/*
 * Wraps just a root view; the no-argument constructor leaves rootView null, and getRoot then
 * returns null.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeDropdownItemLayoutBinding implements ViewBinding {

	public FeDropdownItemLayoutBinding() {
	}

	private View rootView;

	public FeDropdownItemLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
