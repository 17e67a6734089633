/*
 * View binding for a pair of dropdowns named master and slave, each with an AutoCompleteTextView,
 * a TextInputLayout and a click view, six final references in all.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FeDropdownGroupLayoutBinding implements ViewBinding {

	public final AutoCompleteTextView masterDropdown;

	public final TextInputLayout masterInputLayout;

	public final View masterClickView;

	public final AutoCompleteTextView slaveDropdown;

	public final TextInputLayout slaveInputLayout;

	public final View slaveClickView;

	/**
	 * Holds the views in the order initView finds them. masterInputLayout sits inside
	 * contentLayout, which is a direct child of the root.
	 */
	public FeDropdownGroupLayoutBinding(AutoCompleteTextView masterDropdown, TextInputLayout masterInputLayout, View masterClickView, AutoCompleteTextView slaveDropdown, TextInputLayout slaveInputLayout, View slaveClickView) {
		this.masterDropdown = masterDropdown;
		this.masterInputLayout = masterInputLayout;
		this.masterClickView = masterClickView;
		this.slaveDropdown = slaveDropdown;
		this.slaveInputLayout = slaveInputLayout;
		this.slaveClickView = slaveClickView;
	}

	/**
	 * Only the master side decides the root, two levels above masterInputLayout; the slave views
	 * can move without changing it, and a detached masterInputLayout makes the second getParent
	 * throw NullPointerException.
	 */
	@Override
	public View getRoot() {
		return (View) masterInputLayout.getParent().getParent();
	}

}
