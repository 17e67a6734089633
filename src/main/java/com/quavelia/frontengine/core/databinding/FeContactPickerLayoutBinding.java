/*
 * View binding for the contact picker layout, holding five final view references: a plain
 * EditText, an ImageView, a TextInputEditText, a label and a TextInputLayout. The root is derived
 * from labelTextView, not stored.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeContactPickerLayoutBinding implements ViewBinding {

	public final EditText contactEditText;

	public final ImageView contactPickerImageView;

	public final TextInputEditText inputEditText;

	public final TextView labelTextView;

	public final TextInputLayout inputLayout;

	/**
	 * Holds the views in the order initView finds them. labelTextView sits inside contentLayout,
	 * which is a direct child of the root.
	 */
	public FeContactPickerLayoutBinding(EditText contactEditText, ImageView contactPickerImageView, TextInputEditText inputEditText, TextView labelTextView, TextInputLayout inputLayout) {
		this.contactEditText = contactEditText;
		this.contactPickerImageView = contactPickerImageView;
		this.inputEditText = inputEditText;
		this.labelTextView = labelTextView;
		this.inputLayout = inputLayout;
	}

	/**
	 * Takes two getParent steps, labelTextView to contentLayout to root; if labelTextView is
	 * detached, the second call throws NullPointerException.
	 */
	@Override
	public View getRoot() {
		return (View) labelTextView.getParent().getParent();
	}

}
