/*
 * Holds the views of the onboarding screen in final fields. Nine come through the constructor,
 * while the language picker's button and arrow are looked up under rootView. The picker's icon is
 * passed in, not looked up. getRoot hands out rootView, the same view the lookups search.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rs.telenor.mymenu.R;

/**
 * Views of onboard_content_view_layout; the language picker's views are found under the root.
 */
public final class OnboardContentViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView contentBackground;
    public final ImageView headerBackground;
    public final ConstraintLayout onboardContentLayout;
    public final ImageView langPickerIcon;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final RecyclerView contentRecyclerView;
    public final ConstraintLayout container;
    public final View langPickerButton;
    public final ImageView langPickerArrow;

    public OnboardContentViewLayoutBinding(ConstraintLayout rootView, ImageView contentBackground, ImageView headerBackground, ConstraintLayout onboardContentLayout, ImageView langPickerIcon, ImageView logoImage, ProgressBar progressBar, RecyclerView contentRecyclerView, ConstraintLayout container) {
        this.rootView = rootView;
        this.contentBackground = contentBackground;
        this.headerBackground = headerBackground;
        this.onboardContentLayout = onboardContentLayout;
        this.langPickerIcon = langPickerIcon;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.contentRecyclerView = contentRecyclerView;
        this.container = container;
        // The search starts from the rootView parameter, so the order of assignment does not
        // matter, and a missing id gives null. The button is typed only as View, so any widget
        // fits. The arrow must be an ImageView, or the generic findViewById cast throws.
        this.langPickerButton = rootView.findViewById(R.id.langPickerButton);
        this.langPickerArrow = rootView.findViewById(R.id.langPickerArrow);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root is rootView, not container; container is reached only through its field.
        return rootView;
    }
}
