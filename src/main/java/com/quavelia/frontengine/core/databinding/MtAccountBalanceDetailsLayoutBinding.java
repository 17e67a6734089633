/*
 * Keeps the balance card's gauge, tab and info views for direct use, and gives their common root
 * to ViewBinding callers. The constructor takes no root: it stores the tab strip's grandparent as
 * the root, so the strip must already be placed two levels under a ConstraintLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the balance card: tab strip, gauge area and info icon.
 */
public final class MtAccountBalanceDetailsLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout gaugeLayout;

    @NonNull
    public final ConstraintLayout gaugeContainer;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab1;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab2;

    @NonNull
    public final MtAccountBalanceDetailsTabLayoutBinding tab3;

    @NonNull
    public final LinearLayout tabsLayout;

    /**
     * The views are stored as given. The last assignment depends on tabsLayout's current parents
     * and throws if either is missing or the grandparent is not a ConstraintLayout.
     */
    public MtAccountBalanceDetailsLayoutBinding(@NonNull ConstraintLayout gaugeLayout, @NonNull ConstraintLayout gaugeContainer, @NonNull ImageView infoImageView, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab1, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab2, @NonNull MtAccountBalanceDetailsTabLayoutBinding tab3, @NonNull LinearLayout tabsLayout) {
        this.gaugeLayout = gaugeLayout;
        this.gaugeContainer = gaugeContainer;
        this.infoImageView = infoImageView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tabsLayout = tabsLayout;
        // Resolved once, so later re-parenting of the strip leaves rootLayout unchanged.
        this.rootLayout = (ConstraintLayout) tabsLayout.getParent().getParent();
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the grandparent found at construction, with no new lookup.
        return rootLayout;
    }
}
