package com.quavelia.frontengine.core.databinding;

import android.widget.AutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class FeListPickerLayoutBinding implements ViewBinding {

	public final AutoCompleteTextView pickerInput;

	/**
	 * Stores the single AutoCompleteTextView as passed, with no null check.
	 */
	public FeListPickerLayoutBinding(AutoCompleteTextView pickerInput) {
		this.pickerInput = pickerInput;
	}

}
