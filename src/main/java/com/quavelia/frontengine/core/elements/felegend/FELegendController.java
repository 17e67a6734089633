package com.quavelia.frontengine.core.elements.felegend;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.databinding.FeLegendLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Binds legend content to its layout once. This covers the background, border and padding, four
 * rows that each have a text and a colored swatch, and an optional separator.
 */
public class FELegendController extends FEElementController {
    public FeLegendLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View mainLayout) {
        bindViews(viewModel, mainLayout);

        // Resolve the required child views; the id of the first missing one is reported
        int missingId = 2131296360;
        View feSurface = ViewBindings.findChildViewById(mainLayout, 2131296360);
        if (feSurface != null) {
            missingId = 2131296376;
            // The four rectangle views are the swatches that applyRectangleStyle fills and
            // outlines.
            View label1RectangleView = ViewBindings.findChildViewById(mainLayout, 2131296376);
            if (label1RectangleView != null) {
                missingId = 2131296377;
                View label2RectangleView = ViewBindings.findChildViewById(mainLayout, 2131296377);
                if (label2RectangleView != null) {
                    missingId = 2131296378;
                    View label3RectangleView = ViewBindings.findChildViewById(mainLayout, 2131296378);
                    if (label3RectangleView != null) {
                        missingId = 2131296379;
                        View label4RectangleView = ViewBindings.findChildViewById(mainLayout, 2131296379);
                        if (label4RectangleView != null) {
                            missingId = 2131296381;
                            if ((ImageView) ViewBindings.findChildViewById(mainLayout, 2131296381) != null) {
                                missingId = 2131296396;
                                // This view is checked for presence only and is not kept in the
                                // binding.
                                if (ViewBindings.findChildViewById(mainLayout, 2131296396) != null) {
                                    missingId = 2131296479;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout, 2131296479) != null) {
                                        missingId = 2131296622;
                                        ImageView label1ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, 2131296622);
                                        if (label1ImageView != null) {
                                            missingId = 2131296623;
                                            ImageView label2ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, 2131296623);
                                            if (label2ImageView != null) {
                                                missingId = 2131296624;
                                                ImageView label3ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, 2131296624);
                                                if (label3ImageView != null) {
                                                    missingId = 2131296625;
                                                    ImageView label4ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, 2131296625);
                                                    if (label4ImageView != null) {
                                                        missingId = 2131296663;
                                                        ConstraintLayout label1Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                2131296663);
                                                        if (label1Container != null) {
                                                            missingId = 2131296664;
                                                            TextView label1Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                    2131296664);
                                                            if (label1Text != null) {
                                                                missingId = 2131296665;
                                                                ConstraintLayout label2Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                        2131296665);
                                                                if (label2Container != null) {
                                                                    missingId = 2131296666;
                                                                    TextView label2Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                            2131296666);
                                                                    if (label2Text != null) {
                                                                        missingId = 2131296667;
                                                                        ConstraintLayout label3Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                                2131296667);
                                                                        if (label3Container != null) {
                                                                            missingId = 2131296668;
                                                                            TextView label3Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                                    2131296668);
                                                                            if (label3Text != null) {
                                                                                missingId = 2131296669;
                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                                        2131296669) != null) {
                                                                                    missingId = 2131296670;
                                                                                    TextView label4Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                                            2131296670);
                                                                                    if (label4Text != null) {
                                                                                        missingId = 2131296684;
                                                                                        if ((ImageView) ViewBindings.findChildViewById(mainLayout, 2131296684)
                                                                                                != null) {
                                                                                            missingId = 2131296891;
                                                                                            if ((ImageView) ViewBindings.findChildViewById(mainLayout, 2131296891)
                                                                                                    != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) mainLayout;
                                                                                                missingId = 2131297080;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(mainLayout, 2131297080)
                                                                                                        != null) {
                                                                                                    // Sixteen views are kept here. The views that were
                                                                                                    // only checked for presence are not stored.
                                                                                                    binding = new FeLegendLayoutBinding(feSurface, label1RectangleView,
                                                                                                            label2RectangleView, label3RectangleView, label4RectangleView,
                                                                                                            label1ImageView, label2ImageView, label3ImageView, label4ImageView,
                                                                                                            label1Container, label1Text, label2Container,
                                                                                                            label2Text, label3Container, label3Text, label4Text);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId is set before each lookup, so it
        // names the first missing view, converted to its resource name for the message.
        String resourceName = mainLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FELegend sourceObject = (FELegend) element;

        // When an error view is added, binding stops here and bound stays false. The next update
        // without an error still binds fully.
        if (UIHelper.addErrorView(rootLayout, sourceObject.content.errorInfo))
            return;

        UIHelper.addDebugLabel(rootLayout, sourceObject);

        // Binding runs once per controller. Later updates only refresh the error view and debug
        // label, so changed content is not applied again.
        if (bound) return;

        binding.feSurface.setBackgroundColor(FEColor.resolve(sourceObject.content.backgroundColor));
        BorderHelper.applyBorder(sourceObject.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        // The same padding is passed to addSeparator below.
        UIHelper.applyPadding(contentLayout, sourceObject.content.padding);

        /* label1 */

        UIHelper.setBiasPercent(binding.label1Container, sourceObject.content.label1.widthPercent);

        // Each row touches only its own container, text and swatch views, so the rows can be
        // applied in any order.
        TextViewHelper.applyTextInfo(binding.label1Text, sourceObject.content.label1.textInfo, sourceObject.content.label1.htmlText);
        applyRectangleStyle(sourceObject.content.label1.rectangle, binding.label1RectangleView);

        /* label2 */

        UIHelper.setBiasPercent(binding.label2Container, sourceObject.content.label2.widthPercent);

        TextViewHelper.applyTextInfo(binding.label2Text, sourceObject.content.label2.textInfo, sourceObject.content.label2.htmlText);
        applyRectangleStyle(sourceObject.content.label2.rectangle, binding.label2RectangleView);

        /* label3 */

        UIHelper.setBiasPercent(binding.label3Container, sourceObject.content.label3.widthPercent);

        TextViewHelper.applyTextInfo(binding.label3Text, sourceObject.content.label3.textInfo, sourceObject.content.label3.htmlText);
        applyRectangleStyle(sourceObject.content.label3.rectangle, binding.label3RectangleView);

        /* label4 */

        TextViewHelper.applyTextInfo(binding.label4Text, sourceObject.content.label4.textInfo, sourceObject.content.label4.htmlText);
        applyRectangleStyle(sourceObject.content.label4.rectangle, binding.label4RectangleView);

        /* separator */
        if (sourceObject.content.separator != null)
            UIHelper.addSeparator(rootLayout, contentLayout, sourceObject.content.separator, null, sourceObject.content.padding);

        // Set only after every step above has finished. An exception part way through leaves bound
        // false, so a later update binds again.
        bound = true;
    }

    /**
     * Gives a swatch view a solid fill and an outline, replacing any background it had. A null
     * rectangle leaves the view untouched. rootLayout must already be set, so call this only after
     * initView.
     */
    public final void applyRectangleStyle(RectangleData rectangle, View view) {
        if (rectangle == null) return;

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(FEColor.resolve(rectangle.tint));
        // The stroke is 2dp converted to pixels and then cast to int. For example, at a density of
        // 2.75, 5.5 px becomes 5 px.
        gradientDrawable.setStroke((int) UIHelper.dpToPx(2.0f, rootLayout.getContext()), FEColor.resolve(rectangle.border));

        view.setBackground(gradientDrawable);
    }
}
