/*
 * Holds direct references to the views of the landline balance card, so callers can set them
 * without looking them up, and gives the card's root through the ViewBinding contract. The root is
 * not passed in. The constructor climbs two parents up from the tab strip, so the strip must
 * already sit two levels below a ConstraintLayout when the binding is built.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the landline balance card: tab strip, summary and gauge area, bar list and info icon.
 */
public final class MtAccountBalanceDetailsLandlineLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout barContainer;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final ConstraintLayout gaugeContainer;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab1;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab2;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab3;

    @NonNull
    public final LinearLayout tabsLayout;

    /**
     * Every view comes from the caller and is kept as given. Only tabsLayout feeds the root lookup
     * in the last step, which throws if that strip has no grandparent or the grandparent is not a
     * ConstraintLayout.
     */
    public MtAccountBalanceDetailsLandlineLayoutBinding(@NonNull LinearLayout barContainer, @NonNull ConstraintLayout summaryLayout, @NonNull ConstraintLayout gaugeContainer, @NonNull ImageView infoIcon, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab1, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab2, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab3, @NonNull LinearLayout tabsLayout) {
        this.barContainer = barContainer;
        this.summaryLayout = summaryLayout;
        this.gaugeContainer = gaugeContainer;
        this.infoIcon = infoIcon;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tabsLayout = tabsLayout;
        // Runs once, here, so the root is fixed at construction and moving the strip later does
        // not change what getRoot returns.
        this.container = (ConstraintLayout) tabsLayout.getParent().getParent();
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ancestor stored by the constructor rather than looking it up again.
        return container;
    }
}
