/*
 * Holds the views of the search screen in final fields, all eight handed over by the caller with
 * no lookups. The root is not kept: getRoot derives it from dimView's parent on each call.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the search screen; blurImage holds the blurred picture of the screen behind.
 */
public final class SearchContentViewLayoutBinding implements ViewBinding {
    public final View dimView;
    public final ImageView backButton;
    public final ImageView blurImage;
    public final TextView noResultText;
    public final LinearLayout resultsLayout;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchInputLayout;
    public final TextView titleText;

    /**
     * Some parameters share a type: noResultText and titleText, and backButton and blurImage.
     * Passing either pair in the wrong order compiles without error.
     */
    public SearchContentViewLayoutBinding(View dimView, ImageView backButton, ImageView blurImage, TextView noResultText, LinearLayout resultsLayout, TextInputEditText searchInput, TextInputLayout searchInputLayout, TextView titleText) {
        this.dimView = dimView;
        this.backButton = backButton;
        this.blurImage = blurImage;
        this.noResultText = noResultText;
        this.resultsLayout = resultsLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This works only while dimView sits directly under a ConstraintLayout. A detached dimView
        // gives null, and any other parent type throws ClassCastException.
        return (ConstraintLayout) dimView.getParent();
    }
}
