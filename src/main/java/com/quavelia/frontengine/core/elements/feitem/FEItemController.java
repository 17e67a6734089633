/*
 * Styles one item row from an FEItem. initView runs bindViews and then creates the generated
 * layout binding from the same view. updateElement either shows the error view or applies
 * background, border, horizontal padding, constraint-based placement of the icon beside the title
 * and subtitle, width biases, text, image and the icon's click handling. The styling runs only
 * while the inherited bound flag is false and sets it at the end, so later updates with this
 * controller change nothing. updateElement needs initView first, because binding is null until
 * then, and it needs content, padding, image and both labels to be non-null.
 */
package com.quavelia.frontengine.core.elements.feitem;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemController extends FEElementController {

    /**
     * Set in initView; null until then.
     */
    public FeItemLayoutBinding binding;

    /**
     * Built once with this controller and reused; updateElement attaches it to the icon.
     */
    public final e clickListener = new e(10, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        binding = FeItemLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        final FEItem feElement = (FEItem) element;
        // When addErrorView returns true the error view takes the row and nothing else is drawn,
        // and bound stays false.
        if (!UIHelper.addErrorView(rootLayout, feElement.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, feElement);
            // Guard so the styling below runs once; a later call after a successful bind leaves
            // the views untouched.
            if (!bound) {
                //ITEM BACKGROUND PROPERTIES
                contentLayout.setBackgroundColor(FEColor.resolve(feElement.content.backgroundColor));
                //BORDER AND PADDING
                BorderHelper.applyBorder(feElement.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                // Top and bottom are written as 0 on the element's own padding object before it is
                // applied, so only left and right padding reach contentLayout, and anything
                // reading that object later also sees zeros.
                feElement.content.padding.bottom = 0;
                feElement.content.padding.top = 0;
                UIHelper.applyPadding(contentLayout, feElement.content.padding);
                //Image Position
                final ConstraintSet set = new ConstraintSet();
                // clone copies contentLayout's current constraints, so the connections below
                // change only these three views and applyTo keeps the rest.
                set.clone(contentLayout);
                // Case is ignored, so "Left" or "LEFT" pick this branch; any other value, such as
                // "right", takes the else branch, and a null position throws.
                if (feElement.content.image.position.equalsIgnoreCase("left")) {
                    set.connect(R.id.item_icon, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                    set.connect(R.id.item_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.item_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    // The columnPadding value in dp becomes a pixel margin, truncated to int,
                    // between the icon and the title.
                    set.connect(R.id.tv_item_title, ConstraintSet.LEFT, R.id.item_icon, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()));
                    set.connect(R.id.tv_item_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.tv_item_title, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    // The title's right side links to the subtitle's left side, and the subtitle's
                    // left side links back to the title, chaining the two so they share the space
                    // after the icon.
                    set.connect(R.id.tv_item_title, ConstraintSet.RIGHT, R.id.tv_item_subtitle, ConstraintSet.LEFT, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.LEFT, R.id.tv_item_title, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()));
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                } else {
                    // Mirror layout: the icon sits at the parent's right with columnPadding as its
                    // right margin, the title starts at the parent's left and the subtitle ends at
                    // the icon's left edge.
                    set.connect(R.id.item_icon, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()));
                    set.connect(R.id.item_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.item_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.tv_item_title, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                    set.connect(R.id.tv_item_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.tv_item_title, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.tv_item_title, ConstraintSet.RIGHT, R.id.tv_item_subtitle, ConstraintSet.LEFT, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.LEFT, R.id.tv_item_title, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()));
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.RIGHT, R.id.item_icon, ConstraintSet.LEFT, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.tv_item_subtitle, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                }
                set.applyTo(contentLayout);
                //ICON PROPERTIES
                UIHelper.setBiasPercent(binding.itemIcon, feElement.content.image.widthPercent);
                binding.itemIcon.getLayoutParams();
                //TITLE TEXT PROPERTIES
                UIHelper.setBiasPercent(binding.titleText, feElement.content.labelLeft.widthPercent);
                TextViewHelper.applyTextInfo(binding.titleText, feElement.content.labelLeft.textInfo, feElement.content.labelLeft.htmlText);
                binding.topDivider.setBackgroundColor(FEColor.resolve(feElement.content.labelLeft.innerBackColor));
                //SUBTITLE TEXT PROPERTIES
                int widthPercent = 100 - feElement.content.labelLeft.widthPercent - feElement.content.image.widthPercent;
                UIHelper.setBiasPercent(binding.subtitleText, widthPercent);
                // Left padding only, which keeps the subtitle text columnPadding away from the
                // title.
                binding.subtitleText.setPadding((int) UIHelper.dpToPx(feElement.content.columnPadding, rootLayout.getContext()), 0, 0, 0);
                binding.bottomDivider.setBackgroundColor(FEColor.resolve(feElement.content.labelRight.innerBackColor));
                TextViewHelper.applyTextInfo(binding.subtitleText, feElement.content.labelRight.textInfo, feElement.content.labelRight.htmlText);
                //IMAGE PROPERTIES
                ImageHelper.loadImage(binding.itemIcon, feElement.content.image.imageURL);
                // The background and the bottom divider both take labelRight's color, while
                // topDivider above took labelLeft's.
                binding.itemBackground.setBackgroundColor(FEColor.resolve(feElement.content.labelRight.innerBackColor));

                //ON CLICK
                binding.itemIcon.setTag(R.id.ELEMENT, element);
                // The element and its submit are stored on the icon as tags under R.id.ELEMENT and
                // R.id.SUBMIT. The listener is attached only when submit is non-null, so an icon
                // without a submit never gets this listener.
                binding.itemIcon.setTag(R.id.SUBMIT, feElement.content.image.submit);
                if (feElement.content.image.submit != null) binding.itemIcon.setOnClickListener(this.clickListener);

                //Separator
                FESeparator separator = feElement.content.separator;
                bound = true;
            }
        }
    }
}
