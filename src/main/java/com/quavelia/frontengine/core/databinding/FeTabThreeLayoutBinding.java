/*
 * Holds a line and a label for each of three tabs as final fields. Unlike the other bindings, it
 * has no background view; getRoot climbs three levels from the left line to reach the root.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_tab_three_layout: the label and underline of each of the three tabs.
 */
public final class FeTabThreeLayoutBinding implements ViewBinding {
    @NonNull
    public final View leftLine;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final View middleLine;
    @NonNull
    public final TextView middleLabel;
    @NonNull
    public final View rightLine;
    @NonNull
    public final TextView rightLabel;

    /**
     * Arguments alternate between a line View and a label TextView for left, middle and right in
     * turn, so a misplaced pair binds the wrong tab.
     */
    public FeTabThreeLayoutBinding(
            @NonNull View leftLine,
            @NonNull TextView leftLabel,
            @NonNull View middleLine,
            @NonNull TextView middleLabel,
            @NonNull View rightLine,
            @NonNull TextView rightLabel) {
        this.leftLine = leftLine;
        this.leftLabel = leftLabel;
        this.middleLine = middleLine;
        this.middleLabel = middleLabel;
        this.rightLine = rightLine;
        this.rightLabel = rightLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Walks three parents up from leftLine. If any level along the way has no parent, the next
        // getParent call throws NullPointerException, and the last step throws ClassCastException
        // unless that ancestor is a ConstraintLayout.
        return (ConstraintLayout) leftLine.getParent().getParent().getParent();
    }
}
