package com.quavelia.frontengine.core.elements.febuttonwithicon;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Helper to handle layout_width calculations.
 */
public abstract class LayoutWidthHelper {
    /**
     * Subtracts a value measured in dp (converted to px) from a
     * computed width value (in px).
     *
     * @param canvas The layout whose context is used for the dp conversion.
     * @param dpPadding The value in dp to be subtracted from the width.
     * @param result The measured width in pixels.
     * @return The final calculated width in pixels.
     */
    public static float widthMinusDp(
            ConstraintLayout canvas,
            float dpPadding,
            float result) {
        // No lower bound: if the width is smaller than the padding, the result is negative. With
        // dpToPx giving 96 px for 48 dp, 864 becomes 768.
        return result - UIHelper.dpToPx(dpPadding, canvas.getContext());
    }
}
