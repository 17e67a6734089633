/*
 * Holds a checkbox and its label, and derives the layout root from the checkbox's position in the
 * view tree.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class FeCheckboxLayoutBinding implements ViewBinding {

	public final AppCompatCheckBox checkBox;

	public final TextView checkBoxLabel;

	public FeCheckboxLayoutBinding(AppCompatCheckBox checkBox, TextView checkBoxLabel) {
		this.checkBox = checkBox;
		this.checkBoxLabel = checkBoxLabel;
	}

	/**
	 * The root is the grandparent of checkBox, so the checkbox must be two levels below the layout
	 * root.
	 */
	@Override
	public View getRoot() {
		return (View) checkBox.getParent().getParent();
	}

}
