/*
 * Binds a FETextIconBlock to its inflated layout. initView must run first: after bindViews it
 * confirms that each required child view exists, builds the binding from the icon, text and block
 * views, and throws if any is missing. updateElement shows the error view when the content carries
 * one. Otherwise, only on its first successful pass, it styles the outer layout, places icon and
 * text with a ConstraintSet, loads the image, applies the label and draws the rounded inner
 * background. Later calls repeat only the error check and the debug label.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextIconBlockLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextIconBlockController extends FEElementController {

    /**
     * Set by initView; updateElement reads it, so calling updateElement before initView fails on a
     * null binding.
     */
    public FeTextIconBlockLayoutBinding binding;

    /**
     * The element must be a FETextIconBlock; the casts throw ClassCastException for any other
     * type.
     */
    @Override
    public final void updateElement(FEElement el) {
        // The error check runs on every call and before the bound check, so an error view can
        // still be added after styling has been done; when it reports an error, nothing below
        // runs.
        boolean isError = UIHelper.addErrorView(rootLayout, ((FETextIconBlock) el).content.errorInfo);
        if (isError) {
            return;
        }

        FETextIconBlock element = (FETextIconBlock)el;
        
        UIHelper.addDebugLabel(rootLayout, element);

        // Styling runs once per controller. Once bound is true, later elements passed in do not
        // restyle the views.
        if (!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            // The border helper receives the superclass icon views, which are not the views of
            // this element's own binding.
            BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, ((FETextIconBlock)el).content.padding);

            // Place the icon on the requested side and the text next to it
            ConstraintSet set = new ConstraintSet();
            // Starts from the current constraints so only the connections made below change;
            // applyTo writes the result back. Target id 0 is ConstraintSet.PARENT_ID, so these
            // connect to the parent's edges.
            set.clone(binding.rootLayout);
            // Any position other than "left" (case ignored) puts the icon on the right. A null
            // position throws NullPointerException here, as does a null vPosition below.
            if (((FETextIconBlock)el).content.block.image.position.equalsIgnoreCase("left")) {
                set.connect(R.id.iconView, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                // "top" pins only the top edge and "bottom" only the bottom. "middle" pins both,
                // which centres the icon vertically. Any other value adds no vertical constraint.
                if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("top")) {
                    set.connect(R.id.iconView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                } else if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("middle")) {
                    set.connect(R.id.iconView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    set.connect(R.id.iconView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                } else if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("bottom")) {
                    set.connect(R.id.iconView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                }
                // Text starts 10 dp (converted to pixels) right of the icon and stretches to the
                // parent's right, top and bottom.
                set.connect(R.id.textView, ConstraintSet.LEFT, R.id.iconView, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(10, rootLayout.getContext()));
                set.connect(R.id.textView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                set.connect(R.id.textView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                set.connect(R.id.textView, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            } else {
                // Mirror of the left case: the icon is pinned to the parent's right edge, with the
                // same vertical rules.
                set.connect(R.id.iconView, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
                if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("top")) {
                    set.connect(R.id.iconView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                } else if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("middle")) {
                    set.connect(R.id.iconView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    set.connect(R.id.iconView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                } else if (((FETextIconBlock) el).content.block.image.vPosition.equalsIgnoreCase("bottom")) {
                    set.connect(R.id.iconView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                }
                set.connect(R.id.textView, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                set.connect(R.id.textView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                set.connect(R.id.textView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                // Here the text's right edge ends 10 dp before the icon's left edge, while its
                // left edge is pinned to the parent.
                set.connect(R.id.textView, ConstraintSet.RIGHT, R.id.iconView, ConstraintSet.LEFT, (int) UIHelper.dpToPx(10, rootLayout.getContext()));
            }
            set.applyTo(binding.rootLayout);
            // Three is subtracted before the value is passed on; for example, widthPercent 30
            // gives 27.
            int widthPercentage = element.content.block.image.widthPercent - 3;
            UIHelper.setBiasPercent(binding.iconView, widthPercentage);

            ImageHelper.loadImage(binding.iconView, element.content.block.image.imageURL);

            // The label's textInfo and htmlText flag go to TextViewHelper, which sets the text and
            // its style.
            TextViewHelper.applyTextInfo(binding.textView, ((FETextIconBlock)el).content.block.label.textInfo, ((FETextIconBlock)el).content.block.label.htmlText);
            // innerPadding goes on the binding's root, whereas the outer content padding was
            // applied to contentLayout.
            UIHelper.applyPadding(binding.rootLayout, ((FETextIconBlock)el).content.block.innerPadding);
            // The first argument adds no extra space and the second is the line-height multiplier.
            // A missing or zero lineSpacing (Gson's int default) becomes 1, normal spacing; 2
            // doubles it. Being an int, it cannot express fractional multipliers.
            binding.textView.setLineSpacing(0f, element.content.block.label.lineSpacing == 0 ? 1 : element.content.block.label.lineSpacing);

            // A new drawable filled with innerBackColor is rounded by CornerRadiusHelper and set
            // as the background.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(FEColor.resolve(element.content.block.innerBackColor));
            // The radius is passed unconverted, unlike the 10 dp gaps, which go through dpToPx.
            float radiusPx = element.content.block.cornerRadius;
            CornerRadiusHelper.applyCornerRadius(rootLayout, radiusPx, drawable);
            binding.rootLayout.setBackground(drawable);

            // The separator is optional and is added only when present, using the outer content
            // padding.
            FESeparator separator = ((FETextIconBlock)el).content.separator;
            if (separator != null) {
                UIHelper.addSeparator(rootLayout, contentLayout, separator, null, ((FETextIconBlock)el).content.padding);
            }



            // Set last, so if any step above throws, bound stays false and the next call retries
            // all styling.
            bound = true;
        }
    }

    /**
     * bindViews runs first so the superclass views exist. Each required id is then looked up in
     * order, and i always holds the id currently being checked.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View contentView) {
        bindViews(viewModel, contentView);

        View rootView = contentView;
        int i = R.id.blockLayout;
        // Any break leaves the block and reaches the throw that names the id in i; success returns
        // from inside the block.
        missingId:
        {
            // Removing any of these ids from the layout makes initView throw, including views that
            // are never put into the binding.
            View vBlockLayout = ViewBindings.findChildViewById(rootView, i);
            if (vBlockLayout == null) {
                break missingId;
            }
            // Casts throw ClassCastException if the layout uses a different view type under this
            // id.
            ConstraintLayout blockLayout = (ConstraintLayout) vBlockLayout;
            i = R.id.contentBackgroundImage;
            View vContentBackgroundImage = ViewBindings.findChildViewById(rootView, i);
            if (vContentBackgroundImage == null) {
                break missingId;
            }
            i = R.id.guidelineFrontEngine;
            View vGuidelineFrontEngine = ViewBindings.findChildViewById(rootView, i);
            if (vGuidelineFrontEngine == null) {
                break missingId;
            }
            i = R.id.iconView;
            View vIconView = ViewBindings.findChildViewById(rootView, i);
            if (vIconView == null) {
                break missingId;
            }
            ImageView iconView = (ImageView) vIconView;
            i = R.id.textView;
            View vTextView = ViewBindings.findChildViewById(rootView, i);
            if (vTextView == null) {
                break missingId;
            }
            TextView textView = (TextView) vTextView;
            i = R.id.leftIcon;
            View vLeftIcon = ViewBindings.findChildViewById(rootView, i);
            if (vLeftIcon == null) {
                break missingId;
            }
            i = R.id.topIconBadge;
            View vTopIconBadge = ViewBindings.findChildViewById(rootView, i);
            if (vTopIconBadge == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            i = R.id.topIconBadgeImage;
            View vTopIconBadgeImage = ViewBindings.findChildViewById(rootView, i);
            if (vTopIconBadgeImage == null) {
                break missingId;
            }
            // The binding holds only the icon, text and block views that updateElement works with.
            this.binding = new FeTextIconBlockLayoutBinding(
                    iconView,
                    textView,
                    blockLayout
            );
            return;
        }
        // getResourceName gives the "package:type/name" form, so the message shows which view is
        // absent.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
