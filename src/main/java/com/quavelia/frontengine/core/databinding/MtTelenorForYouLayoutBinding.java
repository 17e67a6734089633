/*
 * Holds the favorite and profile images, title, body and top strip of the card for direct access.
 * getRoot does not keep the root but reads the top strip's current parent.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtTelenorForYouLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    /**
     * The top border strip, a direct child of the root.
     */
    @NonNull
    public final ImageView topImage;

    /**
     * All five views are stored as given, and none is checked against the others.
     */
    public MtTelenorForYouLayoutBinding(@NonNull ImageView favoriteImage, @NonNull ImageView profileImage, @NonNull TextView bodyText, @NonNull TextView titleText, @NonNull ImageView topImage) {
        this.favoriteImage = favoriteImage;
        this.profileImage = profileImage;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Only one level up, unlike the offer bindings, which climb two; the cast throws if
        // topImage's parent is not a ConstraintLayout.
        return (ConstraintLayout) topImage.getParent();
    }
}
