package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared, and the class holds no state.
 */
public final class MtAddonCarousel4ItemLayoutBinding implements ViewBinding {
}
