/*
 * Binds a text block button element to its layout and wires its click. initView finds the required
 * views and builds the binding from the icon, text and leading layout, throwing if any is absent.
 * On the first call without an error, updateElement styles the outer layout, the text block and
 * the button, loads the icon, and tags the icon with the element. ButtonClickListener reads that
 * tag on a tap.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextBlockButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextBlockButtonController extends FEElementController {
    /**
     * Set by initView; updateElement reads it, so initView must run first.
     */
    public FeTextBlockButtonLayoutBinding binding;
    /**
     * A single listener created with this controller; it reaches the view model through the
     * controller when the icon is tapped.
     */
    public final ButtonClickListener clickListener = new ButtonClickListener(this);

    /**
     * Bind the data of the FEElement to the views and set up the button click listener.
     * The views are configured only once.
     *
     * @param element element that is bound to the views
     */
    @Override
    public final void updateElement(FEElement element) {
        // Assumes an FETextBlockButton; any other type throws ClassCastException.
        FETextBlockButton textBlockButton = (FETextBlockButton) element;

        // The block, button and label are read only when addErrorView returns false for this
        // errorInfo.
        if(!UIHelper.addErrorView(this.rootLayout, textBlockButton.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, textBlockButton);

            // Runs once, so the tag and listener set below keep pointing at the first element
            // bound here.
            if (!bound) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(textBlockButton.content.backgroundColor));

                // Border views are passed in the order right, top, badge, left, as in the other
                // text controllers.
                BorderHelper.applyBorder(textBlockButton.content.border,
                        this.rightIcon,
                        this.topIcon,
                        this.badgeIcon,
                        this.leftIcon
                );
                // Outer padding goes on contentLayout; the block's innerPadding below goes on the
                // text view.
                UIHelper.applyPadding(contentLayout, textBlockButton.content.padding);


                // block and block.label must be non-null here.
                TextViewHelper.applyTextInfo(this.binding.blockText,
                        textBlockButton.content.block.label.textInfo,
                        textBlockButton.content.block.label.htmlText
                );

                // Each side is converted from dp and truncated to whole pixels, so 4.9 becomes 4.
                FEPadding innerPadding = textBlockButton.content.block.innerPadding;
                this.binding.blockText.setPadding((int) UIHelper.dpToPx(innerPadding.left, this.rootLayout.getContext()),
                        (int) UIHelper.dpToPx(innerPadding.top, this.rootLayout.getContext()),
                        (int) UIHelper.dpToPx(innerPadding.right, this.rootLayout.getContext()),
                        (int) UIHelper.dpToPx(innerPadding.bottom, this.rootLayout.getContext()));

                // A lineSpacing of 0 keeps the text view's current multiplier rather than forcing
                // 1; for example, 2 doubles the line height.
                this.binding.blockText.setLineSpacing(0,
                        textBlockButton.content.block.label.lineSpacing != 0
                                ? textBlockButton.content.block.label.lineSpacing
                                : this.binding.blockText.getLineSpacingMultiplier());

                // The text background is a rounded rectangle filled with innerBackColor and
                // outlined with a frameSize-wide stroke in frameColor.
                GradientDrawable shape = new GradientDrawable();

                shape.setColor(FEColor.resolve(textBlockButton.content.block.innerBackColor));

                // frameSize is in dp and is truncated to whole pixels after conversion; a missing
                // frameSize gives a width of 0.
                shape.setStroke((int)UIHelper.dpToPx(textBlockButton.content.block.frameSize,
                                this.rootLayout.getContext()),
                        FEColor.resolve(textBlockButton.content.block.frameColor));

                // Each shape gets its own radius from its own half of the data, widened from int
                // to float.
                float cRadius = textBlockButton.content.block.frameRadius;
                CornerRadiusHelper.applyCornerRadius(this.rootLayout,
                        cRadius,
                        shape
                );

                this.binding.blockText.setBackground(shape);

                // The button's widthPercent goes to setBiasPercent on the binding's rootLayout
                // before that layout gets its own shape.
                UIHelper.setBiasPercent(this.binding.rootLayout,
                        textBlockButton.content.button.widthPercent);

                // The button shape is built the same way as the text shape, but from the button's
                // own colour, frame size, frame colour and radius.
                GradientDrawable shapeButton = new GradientDrawable();

                shapeButton.setColor(FEColor.resolve(textBlockButton.content.button.innerBackColor));

                shapeButton.setStroke((int)UIHelper.dpToPx(textBlockButton.content.button.frameSize,
                                this.rootLayout.getContext()),
                        FEColor.resolve(textBlockButton.content.button.frameColor));

                float cRadiusButton = textBlockButton.content.button.frameRadius;
                CornerRadiusHelper.applyCornerRadius(this.rootLayout,
                        cRadiusButton,
                        shapeButton
                );

                this.binding.rootLayout.setBackground(shapeButton);

                // Loads the icon from button.imageURL into the tapped image view.
                ImageHelper.loadImage(this.binding.blockIcon,
                        textBlockButton.content.button.imageURL
                );

                if (textBlockButton.content.separator != null) {
                    // null stands where FETextController passes its box.
                    UIHelper.addSeparator(this.rootLayout, this.contentLayout, textBlockButton.content.separator, null, textBlockButton.content.padding);
                }

                // The click listener reads the element back from this tag
                this.binding.blockIcon.setTag(R.id.tagElement, textBlockButton);
                // Only the icon receives clicks; the text and background shapes are not clickable
                // here.
                this.binding.blockIcon.setOnClickListener(clickListener);

                this.bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel model, View root) {
        this.bindViews(model, root);
        // Find every required view; missingId holds the id of the first one that is absent
        int missingId = R.id.leftIcon;
        // The lookups run in layout order. Each one updates missingId first, so a failure names
        // the first absent view.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                missingId = R.id.leadingView;
                // The binding keeps three views: leadingView from R.id.leadingView, blockIcon from
                // R.id.avatar and blockText from R.id.labelTextView. The remaining lookups only
                // check that each view exists.
                ConstraintLayout leadingView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.leadingView);
                if (leadingView != null) {
                    missingId = R.id.avatar;
                    ImageView blockIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar);
                    if (blockIcon != null) {
                        missingId = R.id.labelTextView;
                        TextView blockText = (TextView) ViewBindings.findChildViewById(root, R.id.labelTextView);
                        if (blockText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                        this.binding = new FeTextBlockButtonLayoutBinding(blockIcon, blockText, leadingView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if leftIcon, contentLayout and leadingView exist but avatar does not, missingId
        // is R.id.avatar and the exception names it.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
