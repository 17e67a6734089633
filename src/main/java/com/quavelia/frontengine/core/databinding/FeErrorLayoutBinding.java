/*
 * Stores only a root view; the no-argument constructor leaves it null, so getRoot returns null in
 * that case.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeErrorLayoutBinding implements ViewBinding {

	public FeErrorLayoutBinding() {
	}

	private View rootView;

	public FeErrorLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
