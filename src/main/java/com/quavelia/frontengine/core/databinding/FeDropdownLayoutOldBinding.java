package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no fields, so nothing is bound through this class.
 */
public final class FeDropdownLayoutOldBinding implements ViewBinding {

	public FeDropdownLayoutOldBinding() {
	}

}
