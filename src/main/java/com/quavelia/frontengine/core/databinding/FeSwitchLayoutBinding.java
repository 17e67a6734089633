package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; only its ViewBinding type is exposed.
 */
public final class FeSwitchLayoutBinding implements ViewBinding {
}
