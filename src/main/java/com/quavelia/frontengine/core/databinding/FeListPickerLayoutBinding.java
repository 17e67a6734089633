/*
 * Holds the auto-complete input of a list picker and reaches the layout root through it.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeListPickerLayoutBinding implements ViewBinding {

	public final AutoCompleteTextView pickerInput;

	public FeListPickerLayoutBinding(AutoCompleteTextView pickerInput) {
		this.pickerInput = pickerInput;
	}

	/**
	 * The root is the grandparent of pickerInput and must be a ConstraintLayout, since a different
	 * type raises ClassCastException.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) pickerInput.getParent().getParent();
	}
}
