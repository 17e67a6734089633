/*
 * Keeps the views of a link row as final fields that the constructor sets once. The row's root is
 * found on demand from the background view's parent rather than stored, so it reflects where that
 * view sits at the moment of the call.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_item_link_layout: background and box behind the row, the content layout with the
 * image and the two labels.
 */
public final class FeItemLinkLayoutBinding implements ViewBinding {
    @NonNull
    public final View itemBackground;
    @NonNull
    public final View itemBox;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView label1Text;
    @NonNull
    public final TextView label2Text;

    /**
     * The NonNull marks are annotations only and reject nothing at run time. Arguments are stored
     * in the order given, so two Views or two TextViews passed the wrong way round still compile.
     */
    public FeItemLinkLayoutBinding(
            @NonNull View itemBackground,
            @NonNull View itemBox,
            @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView itemImage,
            @NonNull TextView label1Text,
            @NonNull TextView label2Text) {
        this.itemBackground = itemBackground;
        this.itemBox = itemBox;
        this.itemLayout = itemLayout;
        this.itemImage = itemImage;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast assumes the background's direct parent is a ConstraintLayout; any other parent
        // type throws ClassCastException. A detached background makes this return null.
        return (ConstraintLayout) itemBackground.getParent();
    }
}
