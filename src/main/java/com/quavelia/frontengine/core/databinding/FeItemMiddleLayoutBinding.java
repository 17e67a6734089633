package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds nothing but the root view.
 */
public final class FeItemMiddleLayoutBinding implements ViewBinding {
	/**
	 * Null when built with the no-argument constructor.
	 */
	private ConstraintLayout rootView;

	public FeItemMiddleLayoutBinding() {
	}

	public FeItemMiddleLayoutBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
