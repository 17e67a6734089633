package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views; only the ViewBinding type remains.
 */
public final class MtAddonCarousel3LayoutBinding implements ViewBinding {
}
