/*
 * Keeps the views of the money balance row for callers to fill and click. Nothing is stored for
 * the root: getRoot reads it from the clickable layout's parent at each call, so the row must be
 * attached to a ConstraintLayout by then.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the money balance row: title, price, currency, the clickable layout and the chevron.
 */
public final class MtAccountBalanceMoneyLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final ConstraintLayout submitLayout;

    @NonNull
    public final TextView currencyLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView titleLabel;

    public MtAccountBalanceMoneyLayoutBinding(@NonNull ImageView chevronIcon, @NonNull ConstraintLayout submitLayout, @NonNull TextView currencyLabel, @NonNull TextView priceLabel, @NonNull TextView titleLabel) {
        this.chevronIcon = chevronIcon;
        this.submitLayout = submitLayout;
        this.currencyLabel = currencyLabel;
        this.priceLabel = priceLabel;
        this.titleLabel = titleLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Looked up on every call, so it follows the current parent of submitLayout and throws a
        // ClassCastException if that parent is not a ConstraintLayout.
        return (ConstraintLayout) submitLayout.getParent();
    }
}
