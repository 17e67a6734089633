package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FeDropdownLayoutBinding implements ViewBinding {

	public final AutoCompleteTextView dropdownInput;

	public final TextView labelTextView;

	public final TextInputLayout textInputLayout;

	public final View clickArea;

	/**
	 * Holds the views in the order initView finds them. labelTextView sits inside contentLayout,
	 * which is a direct child of the root.
	 */
	public FeDropdownLayoutBinding(AutoCompleteTextView dropdownInput, TextView labelTextView, TextInputLayout textInputLayout, View clickArea) {
		this.dropdownInput = dropdownInput;
		this.labelTextView = labelTextView;
		this.textInputLayout = textInputLayout;
		this.clickArea = clickArea;
	}

	@Override
	public View getRoot() {
		return (View) labelTextView.getParent().getParent();
	}

}
