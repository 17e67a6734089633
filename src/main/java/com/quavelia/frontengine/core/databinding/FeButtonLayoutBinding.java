/*
 * Holds the background, ripple, button and container views of a button layout as supplied by the
 * caller.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FeButtonLayoutBinding implements ViewBinding {

	public final View backgroundView;

	public final View rippleView;

	public final MaterialButton button;

	public final ConstraintLayout buttonContainer;

	/**
	 * Views are stored without checks; getRoot depends on buttonContainer being attached.
	 */
	public FeButtonLayoutBinding(View backgroundView, View rippleView, MaterialButton button, ConstraintLayout buttonContainer) {
		this.backgroundView = backgroundView;
		this.rippleView = rippleView;
		this.button = button;
		this.buttonContainer = buttonContainer;
	}

	/**
	 * The root is the parent of buttonContainer, so the container itself is one level below the
	 * layout root and is not the root.
	 */
	@Override
	public View getRoot() {
		return (View) buttonContainer.getParent();
	}

}
