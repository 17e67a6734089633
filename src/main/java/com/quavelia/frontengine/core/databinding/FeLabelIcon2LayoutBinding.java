/*
 * Binds a label row of two labels and two icons, plus the background and divider views behind
 * them, to final fields. The root is not stored; getRoot derives it from the background view's
 * parent when asked.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_label_icon2_layout: two labels between a left and a right icon. The divider is the
 * box view.
 */
public final class FeLabelIcon2LayoutBinding implements ViewBinding {
    @NonNull
    public final View labelBackground;
    @NonNull
    public final View labelDivider;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView labelLeft;
    @NonNull
    public final TextView labelRight;

    /**
     * The background and divider arguments are stored under the names labelBackground and
     * labelDivider. Because both are plain Views, passing them in reverse order would compile.
     */
    public FeLabelIcon2LayoutBinding(
            @NonNull View background,
            @NonNull View divider,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull TextView labelLeft,
            @NonNull TextView labelRight) {
        this.labelBackground = background;
        this.labelDivider = divider;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelLeft = labelLeft;
        this.labelRight = labelRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The parent of labelBackground is cast to ConstraintLayout, which throws
        // ClassCastException for any other parent type. The call returns null when the background
        // has no parent.
        return (ConstraintLayout) labelBackground.getParent();
    }
}
