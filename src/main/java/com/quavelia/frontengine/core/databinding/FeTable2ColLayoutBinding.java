package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No views are bound here, and the class holds no state.
 */
public final class FeTable2ColLayoutBinding implements ViewBinding {
}
