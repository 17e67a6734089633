/*
 * View binding for the contact picker with a submit button, holding seven final view references:
 * background and box views, the submitButton TextView, an EditText, the picker icon, and a
 * TextInputEditText and TextInputLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeContactPickerWithButtonLayoutBinding implements ViewBinding {

	public final View backgroundView;

	public final View boxView;

	public final TextView submitButton;

	public final EditText editText;

	public final ImageView contactPickerIcon;

	public final TextInputEditText textInputEditText;

	public final TextInputLayout textInputLayout;

	/**
	 * Holds the views in the order initView finds them. backgroundView is a direct child of the
	 * root.
	 */
	public FeContactPickerWithButtonLayoutBinding(View backgroundView, View boxView, TextView submitButton, EditText editText, ImageView contactPickerIcon, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
		this.backgroundView = backgroundView;
		this.boxView = boxView;
		this.submitButton = submitButton;
		this.editText = editText;
		this.contactPickerIcon = contactPickerIcon;
		this.textInputEditText = textInputEditText;
		this.textInputLayout = textInputLayout;
	}

	/**
	 * The root is one level above backgroundView and is recomputed on each call, so it follows
	 * wherever backgroundView is attached; a detached backgroundView gives a null root.
	 */
	@Override
	public View getRoot() {
		return (View) backgroundView.getParent();
	}

}
