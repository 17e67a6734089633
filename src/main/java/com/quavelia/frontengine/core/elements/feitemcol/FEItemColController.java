/*
 * Styles one three-column item row from an FEItemCol. initView runs bindViews, then looks up each
 * required child of the layout by id in a fixed order and builds the binding from the views it
 * finds. If a view is missing, it throws with that view's resource name. updateElement, guarded by
 * an error check and by the inherited bound flag, applies background, border, padding, three
 * labels with width biases and backgrounds, the image, a click listener on the whole row and an
 * optional separator, then sets bound so all of this happens once. initView must succeed first
 * because binding is null until then.
 */
package com.quavelia.frontengine.core.elements.feitemcol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemColLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemColController extends FEElementController {

    /**
     * Stays null if initView throws.
     */
    public FeItemColLayoutBinding binding;

    /**
     * Built once with this controller; attached to itemLayout on each successful bind.
     */
    public final e clickListener = new e(11, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // Every required child view is looked up; the id of the first missing one is reported
        int missingId = R.id.leftIcon;
        // missingId is set to each next id before that id is looked up, so when a lookup returns
        // null, the failing view's id is the one left for the error message.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (itemLayout != null) {
                missingId = R.id.itemIcon;
                ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.itemIcon);
                if (itemIcon != null) {
                    missingId = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleText != null) {
                        missingId = R.id.middleText;
                        TextView middleText = (TextView) ViewBindings.findChildViewById(view, R.id.middleText);
                        if (middleText != null) {
                            missingId = R.id.subtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                            if (subtitleText != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                    missingId = R.id.divider;
                                    // The view with id divider is held as leftBackground and is
                                    // later colored with labelLeft's innerBackColor.
                                    View leftBackground = ViewBindings.findChildViewById(view, R.id.divider);
                                    if (leftBackground != null) {
                                        missingId = R.id.middleBackground;
                                        View middleBackground = ViewBindings.findChildViewById(view, R.id.middleBackground);
                                        if (middleBackground != null) {
                                            missingId = R.id.badgeIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                                missingId = R.id.rightBackground;
                                                View rightBackground = ViewBindings.findChildViewById(view, R.id.rightBackground);
                                                if (rightBackground != null) {
                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                    missingId = R.id.topIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                        // Only eight of the looked-up views go into the
                                                        // binding; leftIcon, rightIcon, badgeIcon and
                                                        // topIcon are checked for presence but not kept.
                                                        binding = new FeItemColLayoutBinding(itemLayout, itemIcon, titleText, middleText,
                                                                subtitleText, leftBackground, middleBackground, rightBackground);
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
        // getResourceName turns the id into its full resource name for the message, so a layout
        // lacking any required child fails here rather than at first use.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        final FEItemCol feElement = (FEItemCol) element;
        // A true result means the error view stands in for the row, so styling is skipped and
        // bound stays false.
        if (!UIHelper.addErrorView(rootLayout, feElement.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, feElement);
            if (!bound) {
                //ITEM BACKGROUND PROPERTIES
                contentLayout.setBackgroundColor(FEColor.resolve(feElement.content.backgroundColor));
                //BORDER AND PADDING
                BorderHelper.applyBorder(feElement.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                // Unlike the single-column item, all four sides of padding are applied as given.
                UIHelper.applyPadding(contentLayout, feElement.content.padding);
                //ICON PROPERTIES
                binding.itemIcon.getLayoutParams();
                UIHelper.setBiasPercent(binding.titleText, feElement.content.labelLeft.widthPercent);
                // The left label is always treated as HTML and the middle and right labels never
                // are, whatever the JSON holds; Label here has no htmlText field.
                TextViewHelper.applyTextInfo(binding.titleText, feElement.content.labelLeft.textInfo, true);
                binding.leftBackground.setBackgroundColor(FEColor.resolve(feElement.content.labelLeft.innerBackColor));
                //MIDDLE TEXT PROPERTIES
                UIHelper.setBiasPercent(binding.middleText, feElement.content.labelMiddle.widthPercent);
                // The middle and right texts each get columnPadding as left padding, converted
                // from dp to pixels and truncated to int, as the gap after the previous column.
                binding.middleText.setPadding((int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()), 0, 0, 0);
                TextViewHelper.applyTextInfo(binding.middleText, feElement.content.labelMiddle.textInfo, false);
                binding.middleBackground.setBackgroundColor(FEColor.resolve(feElement.content.labelMiddle.innerBackColor));

                //RIGHT TEXT PROPERTIES
                UIHelper.setBiasPercent(binding.subtitleText, feElement.content.labelRight.widthPercent);
                binding.subtitleText.setPadding((int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()), 0, 0, 0);
                TextViewHelper.applyTextInfo(binding.subtitleText, feElement.content.labelRight.textInfo, false);
                binding.rightBackground.setBackgroundColor(FEColor.resolve(feElement.content.labelRight.innerBackColor));
                //ICON PROPERTIES
                ImageHelper.loadImage(binding.itemIcon, feElement.content.image.imageURL);
                //ON CLICK
                binding.itemLayout.setTag(R.id.ELEMENT, feElement);
                binding.itemLayout.setTag(R.id.SUBMIT, feElement.content.submit);
                binding.itemLayout.setOnClickListener(this.clickListener);

                //Separator
                FESeparator separator = feElement.content.separator;
                // The separator is added only when present and uses the same padding as the
                // content.
                if (separator != null)
                    UIHelper.addSeparator(rootLayout, contentLayout, separator, null, feElement.content.padding);
                bound = true;
            }
        }
    }
}
