package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * An empty binding holding only its root view.
 */
public final class FeRedirectLayoutBinding implements ViewBinding {
	/**
	 * Null when built with the no-argument constructor.
	 */
	private ConstraintLayout rootView;

	public FeRedirectLayoutBinding() {
	}

	public FeRedirectLayoutBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
