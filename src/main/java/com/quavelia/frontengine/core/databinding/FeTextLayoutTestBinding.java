package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; only the ViewBinding type is exposed.
 */
public final class FeTextLayoutTestBinding implements ViewBinding {
}
