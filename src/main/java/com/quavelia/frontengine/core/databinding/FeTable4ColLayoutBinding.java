package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared, so this exposes only its type.
 */
public final class FeTable4ColLayoutBinding implements ViewBinding {
}
