package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and holds nothing beyond its type.
 */
public final class FeTextWithButtonLayoutOldBinding implements ViewBinding {
}
