package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views or state; only the ViewBinding type remains.
 */
public final class FeTable4ColRowLayoutBinding implements ViewBinding {
}
