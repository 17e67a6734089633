package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Contains no view references besides the root.
 */
public final class FeSoundLayoutBinding implements ViewBinding {
	/**
	 * Null when built with the no-argument constructor.
	 */
	private ConstraintLayout rootView;

	public FeSoundLayoutBinding() {
	}

	public FeSoundLayoutBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
