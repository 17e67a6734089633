package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views; the class holds no state.
 */
public final class MtAccountPicker2ItemLayoutBinding implements ViewBinding {
}
