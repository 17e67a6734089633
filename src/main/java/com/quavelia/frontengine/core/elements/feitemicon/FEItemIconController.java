/*
 * Renders an item with one image beside one text label, both clickable. initView checks that each
 * required child view exists and builds the binding. updateElement then, once per controller, sets
 * colors and borders, rebuilds the avatar and labelLeft constraints for the chosen image side,
 * loads the image, and tags the label and the image with the element and each view's own submit
 * action. Both views share one click listener and are told apart only by those tags. initView must
 * run before updateElement.
 */
package com.quavelia.frontengine.core.elements.feitemicon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemIconController extends FEElementController {
    /**
     * Set only by initView; null until every required view has been found.
     */
    public FeItemIconLayoutBinding binding;

    /**
     * One instance serves as the click listener for both the label text and the icon image.
     */
    public final e clickListener = new e(14, this);

    @Override
    public final void updateElement(FEElement feElement) {
        FEItemIcon feItemIcon = (FEItemIcon) feElement;

        // An error view handled here ends the update before the debug label and all styling.
        boolean processed = UIHelper.addErrorView(rootLayout, feItemIcon.content.errorInfo);

        if (processed)
            return;

        UIHelper.addDebugLabel(rootLayout, feElement);

        // Styling runs on the first update that gets this far; after that bound stays true, so
        // later content changes are not applied.
        if (!bound) {
            // Unlike the four-label item, the content background color goes on contentLayout
            // itself; the label's innerBackColor is applied separately to the divider and the item
            // background.
            contentLayout.setBackgroundColor(FEColor.resolve(feItemIcon.content.backgroundColor));

            BorderHelper.applyBorder(feItemIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, feItemIcon.content.padding);

            // Cloning copies the layout's current constraints, so only the connections set below
            // change when the set is applied.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(contentLayout);

            // The comparison ignores case, so "Left" or "LEFT" also put the image on the left; any
            // other value, "right" included, puts it on the right.
            if (feItemIcon.content.image.position.equalsIgnoreCase("left")) {
                //image on Left
                constraintSet.connect(R.id.avatar, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                constraintSet.connect(R.id.avatar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.avatar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                // The label's left edge is tied to the image's right edge with a margin of
                // columnPadding dp, converted to pixels; the int cast truncates any fraction.
                constraintSet.connect(R.id.labelLeft, ConstraintSet.LEFT, R.id.avatar, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feItemIcon.content.columnPadding, rootLayout.getContext()));
                constraintSet.connect(R.id.labelLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.labelLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                constraintSet.connect(R.id.labelLeft, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            } else {
                //image Right
                constraintSet.connect(R.id.avatar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                constraintSet.connect(R.id.avatar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.avatar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                constraintSet.connect(R.id.labelLeft, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                constraintSet.connect(R.id.labelLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.labelLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                // Mirror of the left case: the label's right edge is tied to the image's left edge
                // with the same columnPadding margin.
                constraintSet.connect(R.id.labelLeft, ConstraintSet.RIGHT, R.id.avatar, ConstraintSet.LEFT, (int) UIHelper.dpToPx(feItemIcon.content.columnPadding, rootLayout.getContext()));
            }

            // Until applyTo runs, the new connections exist only in the set and the layout is
            // unchanged.
            constraintSet.applyTo(contentLayout);

            // The JSON widthPercent is overwritten with 10, so the image gets a bias of 10 and the
            // text 100 - 10 = 90. The new value also stays in the element object.
            feItemIcon.content.image.widthPercent = 10;

            UIHelper.setBiasPercent(binding.iconImage, feItemIcon.content.image.widthPercent);
            binding.iconImage.getLayoutParams();
            UIHelper.setBiasPercent(binding.itemText, 100 - feItemIcon.content.image.widthPercent);

            TextViewHelper.applyTextInfo(binding.itemText, feItemIcon.content.label.textInfo, feItemIcon.content.label.htmlText);
            // The divider and, further down, the item background both take the label's
            // innerBackColor.
            binding.itemDivider.setBackgroundColor(FEColor.resolve(feItemIcon.content.label.innerBackColor));

            // the click listener reads the element and its submit action from these tags
            binding.itemText.setTag(R.id.tagElement, feElement);
            binding.itemText.setTag(R.id.tagSubmit, feItemIcon.content.label.submit);
            binding.itemText.setOnClickListener(clickListener);

            ImageHelper.loadImage(binding.iconImage, feItemIcon.content.image.imageURL);

            binding.itemBackground.setBackgroundColor(FEColor.resolve(feItemIcon.content.label.innerBackColor));

            // The image carries its own submit action, so a tap on it can differ from a tap on the
            // text.
            binding.iconImage.setTag(R.id.tagElement, feElement);
            binding.iconImage.setTag(R.id.tagSubmit, feItemIcon.content.image.submit);
            binding.iconImage.setOnClickListener(clickListener);

            // Optional: when the content has no separator, none is added; otherwise the outer
            // padding is passed along with it.
            if (feItemIcon.content.separator != null)
                UIHelper.addSeparator(rootLayout, contentLayout, feItemIcon.content.separator, null, feItemIcon.content.padding);

            // Set last, so an exception in any step above leaves bound false and the next update
            // retries all styling.
            bound = true;
        }

    }

    @Override
    public final void initView(FEContentViewModel viewModel, View v) {
        // bindViews runs before the checks, so the inherited fields are assigned even when a
        // required view is missing and the method throws.
        bindViews(viewModel, v);
        // Looks up every required child view and throws if one is missing
        int id = R.id.leftIcon;
        // id tracks the ID being checked, so a failed check exits the nested ifs with id naming
        // the first missing view. The checking order is leftIcon, contentLayout, background,
        // avatar, labelTextView, rightIcon, divider, badgeIcon, topIcon.
        if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
            id = R.id.contentLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(v, id) != null) {
                id = R.id.background;
                View background = ViewBindings.findChildViewById(v, id);
                if (background != null) {
                    id = R.id.avatar;
                    ImageView iconImage = ViewBindings.findChildViewById(v, id);
                    if (iconImage != null) {
                        id = R.id.labelTextView;
                        TextView itemText = ViewBindings.findChildViewById(v, id);
                        if (itemText != null) {
                            id = R.id.rightIcon;
                            if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(v, id);
                                if (divider != null) {
                                    id = R.id.badgeIcon;
                                    if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                        ConstraintLayout root = (ConstraintLayout) v;
                                        id = R.id.topIcon;
                                        if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                            // The avatar view becomes iconImage and labelTextView
                                            // becomes itemText; the icon and contentLayout lookups
                                            // are existence checks only.
                                            binding = new FeItemIconLayoutBinding(background, divider, iconImage, itemText);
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
        // Reached only after a null lookup; the message names the missing view by its resource
        // name.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
