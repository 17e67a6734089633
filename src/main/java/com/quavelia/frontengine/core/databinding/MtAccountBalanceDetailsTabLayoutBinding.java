package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MtAccountBalanceDetailsTabLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public MtAccountBalanceDetailsTabLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    // Checks that the required child views exist; throws with the missing view's resource name otherwise.
    @NonNull
    public static MtAccountBalanceDetailsTabLayoutBinding bind(@NonNull View view) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // i is updated before each lookup, so only the first absent id is reported.
        int i = 2131297025;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131297025)) != null) {
            i = 2131297026;
            if (ViewBindings.findChildViewById(view, 2131297026) != null) {
                i = 2131297028;
                if (((TextView) ViewBindings.findChildViewById(view, 2131297028)) != null) {
                    // Children are checked for presence only; the binding keeps just the root.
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
