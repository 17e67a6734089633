/*
 * Holds the label, text field, helper text and input layout of a labelled input as supplied by the
 * caller. The layout root is reached through helperText, not through inputLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeInputLabelLayoutBinding implements ViewBinding {

	public final TextView labelView;

	public final TextInputEditText inputEditText;

	public final TextView helperText;

	public final TextInputLayout inputLayout;

	public FeInputLabelLayoutBinding(TextView labelView, TextInputEditText inputEditText, TextView helperText, TextInputLayout inputLayout) {
		this.labelView = labelView;
		this.inputEditText = inputEditText;
		this.helperText = helperText;
		this.inputLayout = inputLayout;
	}

	/**
	 * The root is the grandparent of helperText, so moving the helper text elsewhere in the layout
	 * changes what getRoot returns.
	 */
	@Override
	public View getRoot() {
		return (View) helperText.getParent().getParent();
	}

}
