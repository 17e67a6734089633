package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; only the type is exposed.
 */
public final class MtAddonCarousel2ItemLayoutBinding implements ViewBinding {
}
