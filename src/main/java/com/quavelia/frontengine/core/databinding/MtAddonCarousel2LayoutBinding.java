package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No views are bound, and the class keeps no state.
 */
public final class MtAddonCarousel2LayoutBinding implements ViewBinding {
}
