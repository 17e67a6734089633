/*
 * Holds the views of the payment summary total: four border images, a container, the pay button
 * text, and the description, value and currency texts. The root is read on demand as the
 * container's parent, so the container must be attached first.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtyPaySummaryTotalLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView bottomBorder;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final ImageView leftBorder;

    @NonNull
    public final ImageView rightBorder;

    @NonNull
    public final ImageView topBorder;

    @NonNull
    public final TextView totalDescText;

    @NonNull
    public final TextView totalValueText;

    @NonNull
    public final TextView currencyText;

    /**
     * Parameters named with a total prefix are stored without it: totalBottomBorder as
     * bottomBorder, totalContainer as container, and the left, right and top borders likewise. The
     * description and value texts keep their names. All nine views are stored as passed.
     */
    public MtyPaySummaryTotalLayoutBinding(@NonNull ImageView totalBottomBorder, @NonNull ConstraintLayout totalContainer, @NonNull TextView payButton, @NonNull ImageView totalLeftBorder, @NonNull ImageView totalRightBorder, @NonNull ImageView totalTopBorder, @NonNull TextView totalDescText, @NonNull TextView totalValueText, @NonNull TextView currencyText) {
        this.bottomBorder = totalBottomBorder;
        this.container = totalContainer;
        this.payButton = payButton;
        this.leftBorder = totalLeftBorder;
        this.rightBorder = totalRightBorder;
        this.topBorder = totalTopBorder;
        this.totalDescText = totalDescText;
        this.totalValueText = totalValueText;
        this.currencyText = currencyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // One level above container, looked up at each call; it throws if that parent is not a
        // ConstraintLayout.
        return (ConstraintLayout) container.getParent();
    }
}
