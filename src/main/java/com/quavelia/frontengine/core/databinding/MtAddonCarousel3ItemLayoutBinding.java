package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; nothing beyond its type.
 */
public final class MtAddonCarousel3ItemLayoutBinding implements ViewBinding {
}
