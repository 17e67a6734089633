/*
 * Binds only a root view; the no-argument constructor leaves rootView null, so getRoot then
 * returns null.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FeCarouselItemLayoutBinding implements ViewBinding {

	public FeCarouselItemLayoutBinding() {
	}

	private View rootView;

	public FeCarouselItemLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

}
