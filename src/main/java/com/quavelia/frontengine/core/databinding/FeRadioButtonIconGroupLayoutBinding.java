/*
 * Holds an icon radio group and reaches the ConstraintLayout root through it.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeRadioButtonIconGroupLayoutBinding implements ViewBinding {

	public final RadioGroup radioGroup;

	public FeRadioButtonIconGroupLayoutBinding(RadioGroup radioGroup) {
		this.radioGroup = radioGroup;
	}

	/**
	 * The root is the grandparent of radioGroup and must be a ConstraintLayout, since a different
	 * type raises ClassCastException.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) radioGroup.getParent().getParent();
	}
}
