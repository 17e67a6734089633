package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; it carries only the ViewBinding type.
 */
public final class FeTable2ColRowLayoutBinding implements ViewBinding {
}
