/*
 * Holds the indicator view and label of each of two tabs, and finds their shared root
 * ConstraintLayout by climbing from the first tab's indicator.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeTabTwoLayoutBinding implements ViewBinding {

    @NonNull
    public final View firstTabIndicator;

    @NonNull
    public final TextView firstTabLabel;

    @NonNull
    public final View secondTabIndicator;

    @NonNull
    public final TextView secondTabLabel;

    /**
     * Takes both indicators before both labels. The two Views share a type and so do the two
     * TextViews, so swapping arguments compiles but binds the wrong tabs.
     */
    public FeTabTwoLayoutBinding(@NonNull View view, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.firstTabIndicator = view;
        this.firstTabLabel = textView;
        this.secondTabIndicator = view2;
        this.secondTabLabel = textView2;
    }

    /**
     * The element's root ConstraintLayout, reached from firstTabIndicator through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) firstTabIndicator.getParent().getParent().getParent();
    }
}
