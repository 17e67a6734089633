/*
 * View binding for the single date picker, holding five final view references: two TextViews, a
 * TextInputEditText, a TextInputLayout and a click overlay view. getRoot derives the root from
 * labelTextView.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeDatePickerLayoutBinding implements ViewBinding {

	public final TextView datePickerTextView;

	public final TextInputEditText dateEditText;

	public final TextView labelTextView;

	public final TextInputLayout dateInputLayout;

	public final View clickOverlay;

	/**
	 * Holds the views in the order initView finds them. labelTextView sits inside contentLayout,
	 * which is a direct child of the root.
	 */
	public FeDatePickerLayoutBinding(TextView datePickerTextView, TextInputEditText dateEditText, TextView labelTextView, TextInputLayout dateInputLayout, View clickOverlay) {
		this.datePickerTextView = datePickerTextView;
		this.dateEditText = dateEditText;
		this.labelTextView = labelTextView;
		this.dateInputLayout = dateInputLayout;
		this.clickOverlay = clickOverlay;
	}

	/**
	 * labelTextView sits two levels below the root; detaching it from contentLayout makes the
	 * second getParent throw NullPointerException.
	 */
	@Override
	public View getRoot() {
		return (View) labelTextView.getParent().getParent();
	}

}
