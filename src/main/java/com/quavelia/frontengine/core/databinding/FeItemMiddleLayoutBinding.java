package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds nothing: there are no fields, and the constructor takes no views.
 */
public final class FeItemMiddleLayoutBinding implements ViewBinding {

	public FeItemMiddleLayoutBinding() {
	}

}
