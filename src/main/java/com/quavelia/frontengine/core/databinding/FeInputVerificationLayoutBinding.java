/*
 * Holds the label, text field, helper text and input layout of a verification input, with the same
 * shape as FeInputLabelLayoutBinding. The layout root is reached through the helper text view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeInputVerificationLayoutBinding implements ViewBinding {

	public final TextView verificationLabel;

	public final TextInputEditText verificationEditText;

	public final TextView verificationHelperText;

	public final TextInputLayout verificationLayout;

	public FeInputVerificationLayoutBinding(TextView verificationLabel, TextInputEditText verificationEditText, TextView verificationHelperText, TextInputLayout verificationLayout) {
		this.verificationLabel = verificationLabel;
		this.verificationEditText = verificationEditText;
		this.verificationHelperText = verificationHelperText;
		this.verificationLayout = verificationLayout;
	}

	/**
	 * The root is the grandparent of verificationHelperText, so that view must stay two levels
	 * below the layout root, whatever nesting the input layout uses.
	 */
	@Override
	public View getRoot() {
		return (View) verificationHelperText.getParent().getParent();
	}

}
