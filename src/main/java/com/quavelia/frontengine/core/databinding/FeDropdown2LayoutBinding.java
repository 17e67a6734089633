package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FeDropdown2LayoutBinding implements ViewBinding {

	public final AutoCompleteTextView autoCompleteText;

	public final TextView labelText;

	public final TextInputLayout textInputLayout;

	public final View clickArea;

	/**
	 * Holds the views in the order initView finds them. labelText sits inside contentLayout, which
	 * is a direct child of the root.
	 */
	public FeDropdown2LayoutBinding(AutoCompleteTextView autoCompleteText, TextView labelText, TextInputLayout textInputLayout, View clickArea) {
		this.autoCompleteText = autoCompleteText;
		this.labelText = labelText;
		this.textInputLayout = textInputLayout;
		this.clickArea = clickArea;
	}

	@Override
	public View getRoot() {
		return (View) labelText.getParent().getParent();
	}

}
