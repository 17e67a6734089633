/*
 * Holds the big offer's five views for direct access. No root is stored: getRoot walks two levels
 * up from the label each time it is called.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the big offer: image, label, price title, price and currency.
 */
public final class MtBigOfferLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView currencyTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView priceTitleTextView;

    public MtBigOfferLayoutBinding(@NonNull TextView currencyTextView, @NonNull ImageView imageView, @NonNull TextView labelTextView, @NonNull TextView priceTextView, @NonNull TextView priceTitleTextView) {
        this.currencyTextView = currencyTextView;
        this.imageView = imageView;
        this.labelTextView = labelTextView;
        this.priceTextView = priceTextView;
        this.priceTitleTextView = priceTitleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Depends on labelTextView sitting two levels below a ConstraintLayout at call time; a
        // missing parent throws a NullPointerException.
        return (ConstraintLayout) labelTextView.getParent().getParent();
    }
}
