/*
 * Renders an FEItemFloatingIcon2 into its inflated layout. initView checks that every expected
 * view exists and keeps seven of them in binding, throwing with the first missing ID otherwise; it
 * must succeed before updateElement runs. updateElement applies colours, box, border, padding,
 * label and icon. It then rebuilds the image's vertical constraints inside iconLayout with a
 * ConstraintSet and sets bound. Later calls only refresh the error view and debug label.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemFloatingIcon2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemFloatingIcon2Controller extends FEElementController {

    /**
     * Null until initView succeeds; updateElement reads it after the bound check without a null
     * test.
     */
    public FeItemFloatingIcon2LayoutBinding binding;

    /**
     * One instance is attached to the icon and to the label.
     */
    public final e clickListener = new e(13, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // Look up every view of the layout; the first missing one is reported
        int missingId = R.id.backgroundView;
        // missingId always holds the ID about to be looked up, so the first null lookup picks the
        // name in the exception; for example, if boxView is found but contentLayout is missing,
        // contentLayout is reported.
        View background = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (background != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (boxView != null) {
                    missingId = R.id.contentLayout;
                    // Bound as iconLayout even though its ID is contentLayout; the image
                    // constraints below are edited on this layout.
                    ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                    if (iconLayout != null) {
                        missingId = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                        if (icon != null) {
                            missingId = R.id.background;
                            // R.id.background, leftIcon, rightIcon, divider, badgeIcon,
                            // label2Layout and topIcon are only checked for presence and are not
                            // kept.
                            if (ViewBindings.findChildViewById(rootView, R.id.background) != null) {
                                missingId = R.id.itemFloatingImageView;
                                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.itemFloatingImageView);
                                if (image != null) {
                                    missingId = R.id.labelLeft;
                                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelLeft);
                                    if (label != null) {
                                        missingId = R.id.rightIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                            missingId = R.id.labelContainer;
                                            ConstraintLayout labelLayout =
                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.labelContainer);
                                            if (labelLayout != null) {
                                                missingId = R.id.divider;
                                                if (ViewBindings.findChildViewById(rootView, R.id.divider) != null) {
                                                    missingId = R.id.badgeIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                                        missingId = R.id.label2Layout;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.label2Layout) != null) {
                                                            // The root view has to be a ConstraintLayout
                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                            missingId = R.id.topIcon;
                                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // Here background is R.id.backgroundView, image is
                                                                // R.id.itemFloatingImageView and label is
                                                                // R.id.labelLeft.
                                                                binding = new FeItemFloatingIcon2LayoutBinding(background,
                                                                        boxView, iconLayout, icon, image, label, labelLayout);
                                                                return;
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
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, and the exception leaves binding
        // null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // FEItemFloatingIcon2.createController returns this controller; any other element type
        // here throws ClassCastException.
        FEItemFloatingIcon2 item = (FEItemFloatingIcon2) element;

        // First show possible error message and abort rendering
        if (UIHelper.addErrorView(rootLayout, item.content.errorInfo)) {
            return;
        }

        // Next: show debug info
        UIHelper.addDebugLabel(rootLayout, item);

        // bound is set only as the last step, so the full render runs once; if it throws partway,
        // the next call starts it again.
        if (bound) {
            return;
        }

        // Render complete element

        // Background color
        binding.background.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));

        // Box
        FEBoxHelper.applyBox(item.content.box, binding.boxView);

        // Border
        BorderHelper.applyBorder(item.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Padding
        UIHelper.applyPadding(contentLayout, item.content.padding);

        // Label
        UIHelper.setBiasPercent(binding.labelLayout, item.content.label.widthPercent);
        // label must be present; a missing widthPercent or htmlText arrives as 0 or false.
        TextViewHelper.applyTextInfo(binding.label, item.content.label.textInfo, item.content.label.htmlText);
        // Finish the label on the next UI pass
        binding.label.post(new a_2(5, this));

        // Icon
        ImageHelper.loadImage(binding.icon, item.content.icon.imageURL);

        // Click listeners
        binding.icon.setTag(R.id.tagElement, item);
        // Tags are set on each render even with a null submit; the listener is attached only when
        // submit is non-null.
        binding.icon.setTag(R.id.tagSubmit, item.content.icon.submit);
        if (item.content.icon.submit != null) {
            binding.icon.setOnClickListener(clickListener);
        }
        binding.label.setTag(R.id.tagElement, item);
        binding.label.setTag(R.id.tagSubmit, item.content.label.submit);
        if (item.content.label.submit != null) {
            binding.label.setOnClickListener(clickListener);
        }

        // Image, placed vertically by vPosition
        ImageHelper.loadImage(binding.image, item.content.image.imageURL);
        // Cloning copies the current constraints of iconLayout, so only the image's top and bottom
        // anchors change when the set is applied; 0 is ConstraintSet.PARENT_ID, the layout itself.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.iconLayout);
        // Matching ignores case, so "Top" and "TOP" pin the image to the top and clear its bottom
        // anchor. vPosition must be non-null here, and any value other than the three leaves the
        // cloned constraints unchanged.
        if (item.content.image.vPosition.equalsIgnoreCase("top")) {
            set.connect(R.id.itemFloatingImageView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.clear(R.id.itemFloatingImageView, ConstraintSet.BOTTOM);
        } else if (item.content.image.vPosition.equalsIgnoreCase("bottom")) {
            set.connect(R.id.itemFloatingImageView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            set.clear(R.id.itemFloatingImageView, ConstraintSet.TOP);
        } else if (item.content.image.vPosition.equalsIgnoreCase("middle")) {
            // Tying both edges to the parent centres the image vertically unless a bias other than
            // the default is already set.
            set.connect(R.id.itemFloatingImageView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(R.id.itemFloatingImageView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        }
        // Without applyTo the edited set has no effect on the views.
        set.applyTo(binding.iconLayout);

        // separator lines (if any)
        if (item.content.separator != null) {
            // Added only when the JSON holds a separator, after the content above has been
            // rendered.
            UIHelper.addSeparator(rootLayout, contentLayout, item.content.separator, null, item.content.padding);
        }

        bound = true;
    }
}
