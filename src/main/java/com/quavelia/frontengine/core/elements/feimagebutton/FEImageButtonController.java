/*
 * Binds an image button element, a picture and a label, to its inflated layout. initView must run
 * first: it verifies the required child views and builds binding from the image and label views.
 * updateElement shows an error view and stops when the element reports one. Otherwise it adds the
 * debug label and, only on its first full pass, styles the layout and loads the picture. It then
 * places the picture and label against each other with a ConstraintSet chosen by horizontalAlign
 * and image position, and attaches the click listener when there is a submit action.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeImageButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * The controller class for the image button element, responsible for handling UI updates.
 */
public class FEImageButtonController extends FEElementController {

    /**
     * Shared by every click; the element is read from the view tag at click time.
     */
    public final ImageButtonClickListener clickListener = new ImageButtonClickListener(this);
    public FeImageButtonLayoutBinding binding;

    @Override
    public final void updateElement(final FEElement element) {
        FEImageButton imageButton = (FEImageButton) element;

        // When errorInfo yields an error view, binding is skipped entirely and no listener is
        // attached.
        boolean hasError = UIHelper.addErrorView(rootLayout, imageButton.content.errorInfo);
        if (hasError)
            return;

        UIHelper.addDebugLabel(rootLayout, imageButton);

        // The bound flag makes the rest run once per controller; later calls stop after the debug
        // label.
        if (bound)
            return;

        contentLayout.setBackgroundColor(FEColor.resolve(imageButton.content.backgroundColor));
        BorderHelper.applyBorder(imageButton.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, imageButton.content.padding);

        TextViewHelper.applyTextInfo(binding.buttonLabel, imageButton.content.label.textInfo, false);

        // Glide fetches the URL asynchronously and sets the picture when it arrives, with the
        // request tied to the view's context.
        Glide.with(binding.buttonImage.getContext())
                .load(imageButton.content.image.imageURL)
                .into(binding.buttonImage);

        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) binding.buttonImage.getLayoutParams();
        // Float division keeps the fraction: widthPercent 30 gives 0.3 of the parent's width.
        imgParams.matchConstraintPercentWidth = ((float) imageButton.content.image.widthPercent / 100);

        // Every connection below is added between set.clone and set.applyTo, both of which are called with
        // contentLayout.
        ConstraintSet set = new ConstraintSet();
        // Cloning copies contentLayout's current constraints, so any side not connected below
        // keeps its layout value after applyTo.
        set.clone(contentLayout);
        // Alignment and position are compared ignoring case, so "Left" and "LEFT" both match. A
        // position matching none of the four adds no connections and leaves the cloned layout
        // unchanged.
        if (imageButton.content.horizontalAlign.equalsIgnoreCase("left")) {
            // Left, top: the picture is pinned to the parent's top-left corner and the label sits
            // below it, both flush with the left edge.
            if (imageButton.content.image.position.equalsIgnoreCase("top")) {
                set.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("bottom")) {
                // Left, bottom: the order flips, with the label at the top-left and the picture
                // below the label.
                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                set.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, R.id.buttonLabel, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("right")) {
                // Left, right: the picture starts at the label's right edge; both views are pinned
                // top and bottom, which centres each one vertically.
                set.connect(R.id.image, ConstraintSet.LEFT, R.id.buttonLabel, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                // The label is pinned to the parent's left, so the pair reads label then picture
                // from the left edge.
                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("left")) {
                // Left, left: the picture sits at the parent's left edge and the label starts at
                // its right edge, both centred vertically.
                set.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, R.id.image, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }
        } else if (imageButton.content.horizontalAlign.equalsIgnoreCase("right")) {
            if (imageButton.content.image.position.equalsIgnoreCase("top")) {
                // Right, top: the mirror of the left case, with the picture at the top-right and
                // the label under it, both flush with the right edge.
                set.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("bottom")) {
                // Right, bottom: the label is at the top-right and the picture is under it.
                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                set.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, R.id.buttonLabel, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("right")) {
                // Right, right: the picture sits at the parent's right edge and the label ends at
                // the picture's left edge, both centred vertically.
                set.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, R.id.image, ConstraintSet.LEFT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("left")) {
                // Right, left: the label holds the right edge and the picture ends at the label's
                // left edge, so the picture sits to its left.
                set.connect(R.id.image, ConstraintSet.RIGHT, R.id.buttonLabel, ConstraintSet.LEFT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }
        } else {
            // Any other alignment centres the pair. In the top and bottom cases, both left and
            // right sides are connected to the parent, which centres each view horizontally, and
            // the views are then stacked vertically.
            if (imageButton.content.image.position.equalsIgnoreCase("top")) {
                set.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.TOP, R.id.image, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("bottom")) {
                // Centre, bottom: the label is at the top and the picture under it, each centred
                // horizontally.
                set.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);

                // Linked to the label's bottom rather than the parent's top, which keeps the
                // picture below the label.
                set.connect(R.id.image, ConstraintSet.TOP, R.id.buttonLabel, ConstraintSet.BOTTOM, 0);
            } else if (imageButton.content.image.position.equalsIgnoreCase("right")) {
                // Centre, right: both views are centred vertically here, and their horizontal
                // placement comes only from the chain.
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                // A packed chain between the parent's left and right edges keeps the two views
                // side by side as one centred group. Array order sets left to right, so the label
                // comes first and the picture follows.
                set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[] {R.id.buttonLabel, R.id.image}, null, ConstraintSet.CHAIN_PACKED);
            } else if (imageButton.content.image.position.equalsIgnoreCase("left")) {
                set.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                set.connect(R.id.buttonLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.buttonLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                // The same packed chain with the order reversed, putting the picture left of the
                // label.
                set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[] {R.id.image, R.id.buttonLabel}, null, ConstraintSet.CHAIN_PACKED);
            }
        }
        // Applies the set to contentLayout's children; without this call none of the connections
        // above would take effect.
        set.applyTo(contentLayout);

        // The listener reads the element from this tag, so the tag is set before the listener is
        // attached.
        binding.buttonImage.setTag(imageButton);
        // Without a submit action the picture gets no listener, so taps give no haptic feedback
        // and submit nothing.
        if (imageButton.content.submit != null) binding.buttonImage.setOnClickListener(clickListener);

        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View contentLayout) {
        this.bindViews(viewModel, contentLayout);

        // Each required view is looked up in turn; the last id tried names the missing one.
        int id = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(contentLayout, R.id.contentLayout) != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentLayout, R.id.image);
                if (imageView != null) {
                    // The label lookup sits between the picture and rightIcon; if the label is
                    // missing, the message names buttonLabel.
                    id = R.id.buttonLabel;
                    TextView labelView = (TextView) ViewBindings.findChildViewById(contentLayout, R.id.buttonLabel);
                    if (labelView != null) {
                        id = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.rightIcon) != null) {
                            id = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.badgeIcon) != null) {
                                // The root view must be a ConstraintLayout.
                                ConstraintLayout rootView = (ConstraintLayout) contentLayout;
                                id = R.id.topIcon;
                                if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.topIcon) != null) {
                                    // The binding holds the picture and label views that
                                    // updateElement styles, loads and constrains.
                                    binding = new FeImageButtonLayoutBinding(imageView, labelView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id still holds the last id tried, for example
        // R.id.rightIcon when that view is absent.
        String resourceName = contentLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
