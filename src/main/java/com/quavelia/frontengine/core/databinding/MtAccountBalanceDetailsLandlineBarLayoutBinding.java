package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared; only the type is exposed.
 */
public final class MtAccountBalanceDetailsLandlineBarLayoutBinding implements ViewBinding {
}
