/*
 * Holds the views of the second small offer variant: two plain views, a theme image, an icon and
 * left and right labels. getRoot finds the root from the line view's grandparent at each call
 * rather than keeping it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtSmallOffer2LayoutBinding implements ViewBinding {

    @NonNull
    public final View rightOfferView;

    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView themeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelLeftText;

    @NonNull
    public final TextView labelRightText;

    public MtSmallOffer2LayoutBinding(@NonNull View rightOfferView, @NonNull View lineView, @NonNull ImageView themeImage, @NonNull ImageView iconImage, @NonNull TextView labelLeftText, @NonNull TextView labelRightText) {
        this.rightOfferView = rightOfferView;
        this.lineView = lineView;
        this.themeImage = themeImage;
        this.iconImage = iconImage;
        this.labelLeftText = labelLeftText;
        this.labelRightText = labelRightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Only lineView's position matters here; if it is detached or its grandparent is not a
        // ConstraintLayout, the call throws.
        return (ConstraintLayout) lineView.getParent().getParent();
    }
}
