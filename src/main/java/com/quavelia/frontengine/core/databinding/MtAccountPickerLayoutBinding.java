/*
 * Binds an account picker element. bind looks up ten child IDs in a fixed order, stops at the
 * first one missing and builds the binding from six of the views it found. The four icons it
 * checks (leftIcon, rightIcon, badgeIcon, topIcon) are required but not stored. getRoot returns
 * contentLayout's direct parent.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavelia.frontengine.core.R;

public final class MtAccountPickerLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Two ConstraintLayout arguments and two TextView arguments sit side by side, so swapping
     * either pair compiles but binds views to the wrong fields.
     */
    public MtAccountPickerLayoutBinding(@NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.imageView = imageView;
        this.leftLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.separator = view;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    // Checks that the required child views exist; throws with the missing view's resource name otherwise.
    @NonNull
    public static MtAccountPickerLayoutBinding bind(@NonNull View view) {
        // Each lookup is preceded by assigning its ID to i, so the final throw reports the first
        // missing view. With themeImage and sheetRootLayout present but leftIcon absent, i is
        // R.id.leftIcon when the chain falls through.
        int i = R.id.themeImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.themeImage);
        if (imageView != null) {
            i = R.id.sheetRootLayout;
            ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sheetRootLayout);
            if (leftLayout != null) {
                i = R.id.leftIcon;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon)) != null) {
                    i = R.id.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                    if (contentLayout != null) {
                        i = R.id.rightIcon;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon)) != null) {
                            i = R.id.lineView;
                            View separatorView = ViewBindings.findChildViewById(view, R.id.lineView);
                            if (separatorView != null) {
                                i = R.id.mtAccountPickerTextView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mtAccountPickerTextView);
                                if (textView != null) {
                                    i = R.id.badgeIcon;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon)) != null) {
                                        // The root view must be a ConstraintLayout.
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        // The root cast sits after the first eight checks, so a
                                        // missing earlier child is reported by name before a wrong
                                        // root type raises ClassCastException. A missing titleText
                                        // or topIcon is reported only once the cast has succeeded.
                                        i = R.id.titleText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                        if (textView2 != null) {
                                            i = R.id.topIcon;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon)) != null) {
                                                // imageView, leftLayout and contentLayout come from
                                                // themeImage, sheetRootLayout and contentLayout.
                                                // separatorView comes from lineView, and textView
                                                // and textView2 come from mtAccountPickerTextView
                                                // and titleText.
                                                return new MtAccountPickerLayoutBinding(imageView, leftLayout, contentLayout, separatorView, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        // NullPointerException is unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The element's root ConstraintLayout, reached from contentLayout through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The root comes from contentLayout's parent, not from the view passed to bind, so the two
        // match only when contentLayout is a direct child of that view.
        return (ConstraintLayout) contentLayout.getParent();
    }
}
