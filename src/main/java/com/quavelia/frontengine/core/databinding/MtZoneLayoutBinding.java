/*
 * Holds the zone card's title, description, price and call-to-action views. The root is not
 * stored; getRoot takes it from two levels above the title label at each call.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtZoneLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout ctaContainer;

    @NonNull
    public final TextView ctaLabel;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView titleLabel;

    public MtZoneLayoutBinding(@NonNull ConstraintLayout ctaContainer, @NonNull TextView ctaLabel, @NonNull TextView descLabel, @NonNull TextView priceLabel, @NonNull TextView titleLabel) {
        this.ctaContainer = ctaContainer;
        this.ctaLabel = ctaLabel;
        this.descLabel = descLabel;
        this.priceLabel = priceLabel;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Relies on titleLabel being two levels under a ConstraintLayout when called; ctaContainer
        // plays no part in it.
        return (ConstraintLayout) titleLabel.getParent().getParent();
    }
}
