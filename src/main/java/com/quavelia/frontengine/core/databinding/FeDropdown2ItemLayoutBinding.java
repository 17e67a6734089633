/*
 * Carries nothing but a root view; built with the no-argument constructor, rootView is null and so
 * is getRoot's result.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeDropdown2ItemLayoutBinding implements ViewBinding {

	public FeDropdown2ItemLayoutBinding() {
	}

	private View rootView;

	public FeDropdown2ItemLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
