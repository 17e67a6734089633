/*
 * View binding for the date interval picker, holding ten final view references split into a left
 * and a right side, each with a title, a label, a TextInputEditText, a TextInputLayout and a click
 * area view.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeDatePickerIntervalLayoutBinding implements ViewBinding {

	public final TextView datePickerLeftTitle;

	public final TextView datePickerRightTitle;

	public final TextView labelLeft;

	public final TextView labelRight;

	public final TextInputEditText datePickerLeftText;

	public final TextInputLayout datePickerLeftLayout;

	public final View datePickerLeftClickArea;

	public final TextInputEditText datePickerRightText;

	public final TextInputLayout datePickerRightLayout;

	public final View datePickerRightClickArea;

	/**
	 * Holds the views in the order initView finds them. labelLeft sits inside contentLayout, which
	 * is a direct child of the root.
	 */
	public FeDatePickerIntervalLayoutBinding(TextView datePickerLeftTitle, TextView datePickerRightTitle, TextView labelLeft, TextView labelRight, TextInputEditText datePickerLeftText, TextInputLayout datePickerLeftLayout, View datePickerLeftClickArea, TextInputEditText datePickerRightText, TextInputLayout datePickerRightLayout, View datePickerRightClickArea) {
		// Titles and labels come in left-right pairs, then the left text, layout and click area,
		// then the right ones; since several parameters share a type, the compiler does not catch
		// a swapped pair.
		this.datePickerLeftTitle = datePickerLeftTitle;
		this.datePickerRightTitle = datePickerRightTitle;
		this.labelLeft = labelLeft;
		this.labelRight = labelRight;
		this.datePickerLeftText = datePickerLeftText;
		this.datePickerLeftLayout = datePickerLeftLayout;
		this.datePickerLeftClickArea = datePickerLeftClickArea;
		this.datePickerRightText = datePickerRightText;
		this.datePickerRightLayout = datePickerRightLayout;
		this.datePickerRightClickArea = datePickerRightClickArea;
	}

	/**
	 * Only the left side counts: the root is two levels above labelLeft, so right-side views can
	 * move without changing it, while a detached labelLeft makes the second getParent throw
	 * NullPointerException.
	 */
	@Override
	public View getRoot() {
		return (View) labelLeft.getParent().getParent();
	}

}
