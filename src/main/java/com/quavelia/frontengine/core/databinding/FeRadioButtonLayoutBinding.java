/*
 * Binds a root view only; built without arguments, rootView stays null, so getRoot returns null.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeRadioButtonLayoutBinding implements ViewBinding {

	public FeRadioButtonLayoutBinding() {
	}

	private View rootView;

	public FeRadioButtonLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
