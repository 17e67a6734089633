package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * An empty binding with no view fields and only a no-argument constructor.
 */
public final class FeErrorLayoutBinding implements ViewBinding {

	public FeErrorLayoutBinding() {
	}

}
