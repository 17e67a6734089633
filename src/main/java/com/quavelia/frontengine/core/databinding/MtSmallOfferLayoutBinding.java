/*
 * Holds the theme image, flag, icon, offer text and line view of the small offer. Unlike the other
 * offer bindings, the root here comes from the theme image, looked up two levels up at each
 * getRoot call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtSmallOfferLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView themeImage;

    @NonNull
    public final TextView flagText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView offerText;

    @NonNull
    public final View lineView;

    public MtSmallOfferLayoutBinding(@NonNull ImageView themeImage, @NonNull TextView flagText, @NonNull ImageView iconImage, @NonNull TextView offerText, @NonNull View lineView) {
        this.themeImage = themeImage;
        this.flagText = flagText;
        this.iconImage = iconImage;
        this.offerText = offerText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Depends on themeImage staying two levels under a ConstraintLayout; moving that image
        // changes or breaks the result.
        return (ConstraintLayout) themeImage.getParent().getParent();
    }
}
