/*
 * Renders a two-label block element into its inflated layout. initView must run first: it checks
 * that ten required child views exist and builds the binding that updateElement reads. On every
 * call, updateElement shows either the error view or the debug label. On the first call that gets
 * past them, it applies background, border and padding, sets both labels with their vertical
 * alignment through ConstraintSet, and draws the framed, rounded background of the block. It then
 * sets bound so later calls skip that work.
 */
package com.quavelia.frontengine.core.elements.fetexttwoblock;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextTwoBlockLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextTwoBlockController extends FEElementController {
    /**
     * Set only by initView and null until then, so updateElement must not run before it.
     */
    public FeTextTwoBlockLayoutBinding binding;

    @Override
    public final void updateElement(com.quavelia.frontengine.core.elements.common.FEElement element) {
        FETextTwoBlock e = (FETextTwoBlock) element;

        // If error
        if (UIHelper.addErrorView(rootLayout, e.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, e);

        // bound is set at the end of the first full pass, so later calls with new content refresh
        // only the error view and debug label above.
        if (bound) {
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(e.content.backgroundColor));
        // The four icon views are inherited fields of the base controller, not members of binding.
        BorderHelper.applyBorder(e.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, e.content.padding);

        // Both the horizontal and vertical insets are a fixed 10 dp on the binding's root,
        // independent of content.padding.
        int paddingApplied = (int) UIHelper.dpToPx(10, rootLayout.getContext());
        int verticalPaddingApplied = (int) UIHelper.dpToPx(10, rootLayout.getContext());
        binding.root.setPadding(paddingApplied, verticalPaddingApplied, paddingApplied, verticalPaddingApplied);

        // Only container1 receives the width share; container2 is not sized here.
        UIHelper.setBiasPercent(binding.container1, e.content.block.widthPercent);

        TextView label1 = binding.label1;
        TextViewHelper.applyTextInfo(label1, e.content.block.label1.textInfo, e.content.block.label1.htmlText);
        UIHelper.applyPadding(binding.label1, e.content.block.label1.innerPadding);

        // Cloning copies the constraints already in the layout, so each branch below only adds or
        // replaces the named anchors and the layout's other anchors stay in place.
        ConstraintSet label1Set = new ConstraintSet();
        label1Set.clone(binding.container1);

        // verticalAlign must be non-null or equalsIgnoreCase throws. Matching ignores case, and
        // any value other than top, bottom or middle leaves the cloned constraints unchanged.
        if (e.content.block.label1.verticalAlign.equalsIgnoreCase("top")) {
            label1Set.connect(R.id.label_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (e.content.block.label1.verticalAlign.equalsIgnoreCase("bottom")) {
            label1Set.connect(R.id.label_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else if (e.content.block.label1.verticalAlign.equalsIgnoreCase("middle")) {
            label1Set.connect(R.id.label_1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            label1Set.connect(R.id.label_1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // applyTo writes the set back to container1; without it the connections above have no
        // effect.
        label1Set.applyTo(binding.container1);

        TextView label2 = binding.label2;
        TextViewHelper.applyTextInfo(label2, e.content.block.label2.textInfo, e.content.block.label2.htmlText);
        UIHelper.applyPadding(binding.label2, e.content.block.label2.innerPadding);

        ConstraintSet label2Set = new ConstraintSet();
        label2Set.clone(binding.container2);

        // Same rules as for label 1, applied to label_2 inside container2.
        if (e.content.block.label2.verticalAlign.equalsIgnoreCase("top")) {
            label2Set.connect(R.id.label_2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (e.content.block.label2.verticalAlign.equalsIgnoreCase("bottom")) {
            label2Set.connect(R.id.label_2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else if (e.content.block.label2.verticalAlign.equalsIgnoreCase("middle")) {
            label2Set.connect(R.id.label_2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            label2Set.connect(R.id.label_2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        label2Set.applyTo(binding.container2);

        // One drawable supplies the block's fill, a stroke in frameColor whose width is frameSize
        // passed through dpToPx and truncated to int, and the corner radius.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(FEColor.resolve(e.content.block.innerBackColor));
        gradientDrawable.setStroke((int) UIHelper.dpToPx(e.content.block.frameSize, rootLayout.getContext()), FEColor.resolve(e.content.block.frameColor));

        // frameRadius goes to CornerRadiusHelper as a plain float, without the dpToPx call used
        // for the stroke.
        float radius = e.content.block.frameRadius;

        CornerRadiusHelper.applyCornerRadius(rootLayout, radius, gradientDrawable);

        binding.root.setBackground(gradientDrawable);
        // Using the background as the outline and clipping to it keeps the labels and containers
        // from drawing past the rounded corners.
        binding.root.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.root.setClipToOutline(true);

        // A null separator adds nothing. Because the bound check stops later passes, the separator
        // is added only once.
        if (e.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, e.content.separator, null, e.content.padding);
        }

        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel contentViewModel, View rootLayout) {
        bindViews(contentViewModel, rootLayout);

        // Look up every required child view; the first missing one is reported by its resource name
        int missingId = R.id.blockLayout;
        // Each check sets missingId before its lookup, so if a view is absent the exception below
        // names the first missing id.
        ConstraintLayout frame = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.blockLayout);
        if (frame != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.contentLayout) != null) {
                    missingId = R.id.label_1;
                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.label_1);
                    if (label1 != null) {
                        missingId = R.id.label_2;
                        TextView label2 = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.label_2);
                        if (label2 != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.rightIcon) != null) {
                                missingId = R.id.labelContainer;
                                ConstraintLayout container1 = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.labelContainer);
                                if (container1 != null) {
                                    missingId = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.badgeIcon) != null) {
                                        missingId = R.id.label2Layout;
                                        ConstraintLayout container2 = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.label2Layout);
                                        if (container2 != null) {
                                            // rootLayout must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            ConstraintLayout layoutRoot = (ConstraintLayout) rootLayout;
                                            missingId = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.topIcon) != null) {
                                                // Only five of the ten checked views go into the
                                                // binding: the frame, both labels, labelContainer as
                                                // container1 and label2Layout as container2. The
                                                // icons are only checked here.
                                                binding = new FeTextTwoBlockLayoutBinding(frame, label1, label2, container1,
                                                        container2);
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
        // Reached only when a lookup fails; the NullPointerException carries that view's resource
        // name.
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
