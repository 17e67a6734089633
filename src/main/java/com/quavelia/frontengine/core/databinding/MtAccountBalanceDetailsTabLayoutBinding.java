/*
 * Binds a tab element. bind checks that the image, background and text children exist and then
 * keeps only the root ConstraintLayout, which getRoot returns as stored.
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

public final class MtAccountBalanceDetailsTabLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public MtAccountBalanceDetailsTabLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    // Checks that the required child views exist; throws with the missing view's resource name otherwise.
    @NonNull
    public static MtAccountBalanceDetailsTabLayoutBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // i holds the ID about to be checked, so when a lookup returns null the exception names
        // that view. For example, a found image view but a missing background view leaves i at
        // mtAccountBalanceDetailsTabBackgroundView.
        int i = R.id.mtAccountBalanceDetailsTabLayoutBindingImageView;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsTabLayoutBindingImageView)) != null) {
            i = R.id.mtAccountBalanceDetailsTabBackgroundView;
            if (ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsTabBackgroundView) != null) {
                i = R.id.mtAccountBalanceDetailsTabLayoutBindingTextView;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsTabLayoutBindingTextView)) != null) {
                    // The children found are only tested, not passed on, so callers get only the
                    // root from this binding.
                    return new MtAccountBalanceDetailsTabLayoutBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
