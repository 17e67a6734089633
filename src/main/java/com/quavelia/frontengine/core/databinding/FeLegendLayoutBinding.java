/*
 * Binds the sixteen views of a four-entry legend to final fields: a surface, four rectangles, four
 * images, three containers and four texts. Entries are addressed by number in the field names, not
 * by index, so code that fills the legend names each entry's views one by one. The root is derived
 * from the surface's parent on demand.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_legend_layout: four legend entries, each a colour swatch, an icon and a text.
 */
public final class FeLegendLayoutBinding implements ViewBinding {
    @NonNull
    public final View feSurface;
    @NonNull
    public final View label1RectangleView;
    @NonNull
    public final View label2RectangleView;
    @NonNull
    public final View label3RectangleView;
    @NonNull
    public final View label4RectangleView;
    @NonNull
    public final ImageView label1ImageView;
    @NonNull
    public final ImageView label2ImageView;
    @NonNull
    public final ImageView label3ImageView;
    @NonNull
    public final ImageView label4ImageView;
    /**
     * Only entries one to three have a container field. For the fourth entry, this binding exposes
     * its text, rectangle and image but no container.
     */
    @NonNull
    public final ConstraintLayout label1Container;
    @NonNull
    public final TextView label1Text;
    @NonNull
    public final ConstraintLayout label2Container;
    @NonNull
    public final TextView label2Text;
    @NonNull
    public final ConstraintLayout label3Container;
    @NonNull
    public final TextView label3Text;
    @NonNull
    public final TextView label4Text;

    /**
     * The parameters are grouped by kind: the surface, then the four rectangles, then the four
     * images, then container and text pairs for entries one to three, and finally label4Text. A
     * caller must follow this order exactly, since same-typed neighbours can be swapped without a
     * compile error.
     */
    public FeLegendLayoutBinding(
            @NonNull View feSurface,
            @NonNull View label1RectangleView,
            @NonNull View label2RectangleView,
            @NonNull View label3RectangleView,
            @NonNull View label4RectangleView,
            @NonNull ImageView label1ImageView,
            @NonNull ImageView label2ImageView,
            @NonNull ImageView label3ImageView,
            @NonNull ImageView label4ImageView,
            @NonNull ConstraintLayout label1Container,
            @NonNull TextView label1Text,
            @NonNull ConstraintLayout label2Container,
            @NonNull TextView label2Text,
            @NonNull ConstraintLayout label3Container,
            @NonNull TextView label3Text,
            @NonNull TextView label4Text) {
        // Each argument is assigned to the field of the same name, so the field order below
        // mirrors the parameter order above.
        this.feSurface = feSurface;
        this.label1RectangleView = label1RectangleView;
        this.label2RectangleView = label2RectangleView;
        this.label3RectangleView = label3RectangleView;
        this.label4RectangleView = label4RectangleView;
        this.label1ImageView = label1ImageView;
        this.label2ImageView = label2ImageView;
        this.label3ImageView = label3ImageView;
        this.label4ImageView = label4ImageView;
        this.label1Container = label1Container;
        this.label1Text = label1Text;
        this.label2Container = label2Container;
        this.label2Text = label2Text;
        this.label3Container = label3Container;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is whatever currently holds feSurface. A non-ConstraintLayout parent throws
        // ClassCastException, and a detached surface returns null.
        return (ConstraintLayout) feSurface.getParent();
    }
}
