package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * An empty binding with no views and no constructor arguments.
 */
public final class FeRedirectLayoutBinding implements ViewBinding {

	public FeRedirectLayoutBinding() {
	}

}
