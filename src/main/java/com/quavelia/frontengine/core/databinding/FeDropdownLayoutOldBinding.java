/*
 * Holds only a root view; with the no-argument constructor, rootView and getRoot's result are
 * null.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeDropdownLayoutOldBinding implements ViewBinding {

	public FeDropdownLayoutOldBinding() {
	}

	private View rootView;

	public FeDropdownLayoutOldBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
