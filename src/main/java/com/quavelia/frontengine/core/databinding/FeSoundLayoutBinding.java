package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Contains no view references. Only the empty constructor exists.
 */
public final class FeSoundLayoutBinding implements ViewBinding {

	public FeSoundLayoutBinding() {
	}
}
