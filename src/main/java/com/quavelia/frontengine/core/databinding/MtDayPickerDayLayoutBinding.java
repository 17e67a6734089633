package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so only the type is exposed.
 */
public final class MtDayPickerDayLayoutBinding implements ViewBinding {
}
