package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields here; only the ViewBinding type is exposed.
 */
public final class MtAccountPicker2LayoutBinding implements ViewBinding {
}
