/*
 * Binds an MTWhiteButton element to its inflated layout, and initView must run first. initView
 * checks the required views, builds the binding from the icon, label and container, and makes the
 * container clickable. updateElement skips everything when addErrorView reports an error.
 * Otherwise it styles the element once, guarded by bound: a white rounded container with a frame
 * stroke, a single-line label, and the icon placed right of the label and loaded from its URL.
 */
package com.quavelia.frontengine.core.elements.mtwhitebutton;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtWhiteButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Controller of the MTWhiteButton element: a white framed button with a label and an image.
 */

public class MTWhiteButtonController extends FEElementController {

    /**
     * Null until initView succeeds; updateElement uses it without a check.
     */
    public MtWhiteButtonLayoutBinding binding;

    /**
     * Set only on the container, which also carries the submit and element tags.
     */
    public final ClickHandler clickListener = new ClickHandler(23, this);

    @Override
    public final void updateElement(FEElement element) {
        MTWhiteButton mtWhiteButton = (MTWhiteButton) element;

        // A true result skips the debug label and all styling and leaves bound false, so a later
        // call without an error still binds.
        boolean errorShown = UIHelper.addErrorView(this.rootLayout, mtWhiteButton.content.errorInfo);
        if (!errorShown) {
            UIHelper.addDebugLabel(rootLayout, element);

            // Later calls keep the first styling, even if the content has changed.
            if (!bound) {

                {
                    /* Apply background color to content layout */
                    contentLayout.setBackgroundColor(FEColor.resolve(mtWhiteButton.content.backgroundColor));

                    /* Apply border */
                    BorderHelper.applyBorder(mtWhiteButton.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);

                    /* Apply padding */
                    UIHelper.applyPadding(this.contentLayout, mtWhiteButton.content.padding);

                    UIHelper.setBiasPercent(this.binding.container, mtWhiteButton.content.size);

                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(0xFFFFFFFF);
                    float cornerRadius = 3;
                    CornerRadiusHelper.applyCornerRadius(this.rootLayout, cornerRadius, bg);
                    // The stroke width is 1 dp converted by UIHelper.dpToPx and truncated to int,
                    // so a 1.5 px result becomes 1 px; it is drawn in the frame color.
                    bg.setStroke((int) UIHelper.dpToPx(1, this.rootLayout.getContext()), FEColor.resolve(mtWhiteButton.content.frameColor));

                    // Replaces the container's background, so the white fill and frame show behind
                    // the label and icon.
                    this.binding.container.setBackground(bg);

                }

                {
                    /* Set the label properties */
                    UIHelper.setBiasPercent(this.binding.label, mtWhiteButton.content.label.widthPercent);  //width
                    // htmlText is fixed to false, so the label is always plain text.
                    TextViewHelper.applyTextInfo(this.binding.label, mtWhiteButton.content.label.textInfo, false);
                    // Called after applyTextInfo, so this one-line limit wins over any limit that
                    // call sets.
                    this.binding.label.setMaxLines(1);


                    ConstraintSet cs = new ConstraintSet();
                    // Cloning copies the current constraints, so only the four icon connections
                    // below change.
                    cs.clone(this.contentLayout);

                    /* The image is always placed right of the label */
                    mtWhiteButton.content.image.position = "right";
                    // The icon sits between the label's right edge and the parent's right edge,
                    // with no margins.
                    cs.connect(R.id.imageView10, ConstraintSet.LEFT, R.id.textView6, ConstraintSet.RIGHT, 0);
                    cs.connect(R.id.imageView10, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);

                    // Top and bottom are both tied to the parent, which centers the icon
                    // vertically at the default bias.
                    cs.connect(R.id.imageView10, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    cs.connect(R.id.imageView10, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                    cs.applyTo(this.contentLayout);

                    // Loaded after the constraints are applied; Glide fills the icon view
                    // asynchronously.
                    Glide.with(this.binding.icon.getContext()).load(mtWhiteButton.content.image.imageURL).into(this.binding.icon);
                }

                // The tags go on the container, the only view given the click listener.
                this.binding.container.setTag(R.id.submit, mtWhiteButton.content.submit);
                this.binding.container.setTag(R.id.feRemoteElement, mtWhiteButton);

                // Set last, so an exception above leaves the element unbound.
                this.bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View rootLayout) {
        this.bindViews(viewModel, rootLayout);

        /* Look up the layout's views; a missing one is reported by its resource name */
        int missingId = R.id.leftIcon;
        // Each lookup sets missingId first, so the exception names the first absent view in this
        // order: leftIcon, container, contentLayout, imageView10, textView6, rightIcon, badgeIcon,
        // topIcon.
        if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.leftIcon) != null) {
            missingId = R.id.container;
            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.container);
            if (buttonLayout != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.contentLayout) != null) {
                    missingId = R.id.imageView10;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.imageView10);
                    if (iconImage != null) {
                        missingId = R.id.textView6;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.textView6);
                        if (labelText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.badgeIcon) != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) rootLayout;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.topIcon) != null) {
                                        // Only the icon, label and container go into the binding;
                                        // the other views are only checked to exist.
                                        this.binding = new MtWhiteButtonLayoutBinding(iconImage, labelText, buttonLayout);
                                        // Set here, so the container stays clickable even while an
                                        // error view keeps the element unbound.
                                        buttonLayout.setOnClickListener(this.clickListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
