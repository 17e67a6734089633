package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; nothing beyond the type is exposed.
 */
public final class MtAccountPickerItemLayoutBinding implements ViewBinding {
}
