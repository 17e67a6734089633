package com.quavelia.frontengine.core.elements;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;

/**
 * Base controller for a single <em>Front‑Engine</em> element.  This abstract class holds the shared
 * {@link FEContentViewModel} and several common UI references (top icon, left icon, right icon,
 * badge icon and the content layout) looked up by {@link #bindViews(FEContentViewModel, View)}.
 */
public abstract class FEElementController {
    public boolean bound;
    /**
     * Reference to the shared {@link FEContentViewModel} instance.  This is populated during
     * {@link #bindViews(FEContentViewModel, View)}.
     */
    public FEContentViewModel viewModel;
    /**
     * The controller's root view.
     */
    public ConstraintLayout rootLayout;
    /**
     * These icon fields are set only by bindViews and stay null until it runs.
     */
    public ImageView topIcon;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView badgeIcon;
    public ConstraintLayout contentLayout;

    /**
     * Perform the initial binding of a freshly inflated view to this controller.
     *
     * @param viewModel Shared view model for the current screen.
     * @param view      Root view inflated for this element.
     */
    public abstract void initView(FEContentViewModel viewModel, View view);

    /**
     * Update the controller's UI to reflect the provided {@link FEElement}.
     *
     * @param element Element to show.
     */
    public abstract void updateElement(FEElement element);

    /**
     * Bind the standard views common to Front‑Engine elements: populates {@link #viewModel},
     * {@link #rootLayout}, {@link #contentLayout}, and all icon references.  A view missing from the
     * layout leaves its field {@code null}.
     *
     * @param viewModel Shared view model for the current screen.
     * @param view      Root view inflated for this element.
     */
    public final void bindViews(FEContentViewModel viewModel, View view) {
        // This is assigned before the cast below, so a ClassCastException still leaves viewModel
        // set.
        this.viewModel = viewModel;
        // The root view must itself be a ConstraintLayout, or any other class throws
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) view;
        // findViewById also matches the view itself and returns the first match in the tree. A
        // match of the wrong class throws ClassCastException on assignment.
        this.topIcon = view.findViewById(R.id.topIcon);
        this.leftIcon = view.findViewById(R.id.leftIcon);
        this.rightIcon = view.findViewById(R.id.rightIcon);
        this.badgeIcon = view.findViewById(R.id.badgeIcon);
        this.contentLayout = view.findViewById(R.id.contentLayout);
    }
}
