package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Carries no view references. The empty constructor is its only member.
 */
public final class FeDropdown2ItemLayoutBinding implements ViewBinding {

	public FeDropdown2ItemLayoutBinding() {
	}

}
