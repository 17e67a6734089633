/*
 * Binds the legend layout and applies a FELegend's four labels to it. initView looks up every
 * required child view by id, stores sixteen of them in binding and throws a NullPointerException
 * naming the first absent one, so it must run before updateElement. updateElement first lets
 * addErrorView take over and adds the debug label. Then, only while bound is false, it colors the
 * surface, applies border and padding, and styles each label's bias, text and rectangle through
 * applyRectangleStyle. Finally it adds an optional separator and sets bound.
 */
package com.quavelia.frontengine.core.elements.felegend;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLegendLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELegendController extends FEElementController {
    /**
     * Assigned in initView once every lookup succeeds. It holds the surface, the four rectangles,
     * the four images, three label containers and four label texts.
     */
    public FeLegendLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View mainLayout) {
        // bindViews runs first; the lookups below then read child views of the same mainLayout.
        bindViews(viewModel, mainLayout);

        // Resolve the required child views; the id of the first missing one is reported
        int missingId = R.id.backgroundView;
        // missingId always names the view being looked up, so a null result leaves the chain with
        // that id. For example, if label3RectangleView is absent, the exception names it even
        // though the label1 and label2 rectangles were found.
        View feSurface = ViewBindings.findChildViewById(mainLayout, R.id.backgroundView);
        if (feSurface != null) {
            missingId = R.id.label1RectangleView;
            View label1RectangleView = ViewBindings.findChildViewById(mainLayout, R.id.label1RectangleView);
            if (label1RectangleView != null) {
                missingId = R.id.label2RectangleView;
                View label2RectangleView = ViewBindings.findChildViewById(mainLayout, R.id.label2RectangleView);
                if (label2RectangleView != null) {
                    missingId = R.id.label3RectangleView;
                    View label3RectangleView = ViewBindings.findChildViewById(mainLayout, R.id.label3RectangleView);
                    if (label3RectangleView != null) {
                        missingId = R.id.label4RectangleView;
                        View label4RectangleView = ViewBindings.findChildViewById(mainLayout, R.id.label4RectangleView);
                        if (label4RectangleView != null) {
                            missingId = R.id.leftIcon;
                            // leftIcon, boxView, contentLayout, feLegendConstraintLayout,
                            // rightIcon, badgeIcon and topIcon are checked for presence only and
                            // are not stored in binding.
                            if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.leftIcon) != null) {
                                missingId = R.id.boxView;
                                if (ViewBindings.findChildViewById(mainLayout, R.id.boxView) != null) {
                                    missingId = R.id.contentLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout, R.id.contentLayout) != null) {
                                        missingId = R.id.label1ImageView;
                                        ImageView label1ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, R.id.label1ImageView);
                                        if (label1ImageView != null) {
                                            missingId = R.id.label2ImageView;
                                            ImageView label2ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, R.id.label2ImageView);
                                            if (label2ImageView != null) {
                                                missingId = R.id.label3ImageView;
                                                ImageView label3ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, R.id.label3ImageView);
                                                if (label3ImageView != null) {
                                                    missingId = R.id.label4ImageView;
                                                    ImageView label4ImageView = (ImageView) ViewBindings.findChildViewById(mainLayout, R.id.label4ImageView);
                                                    if (label4ImageView != null) {
                                                        missingId = R.id.label1Container;
                                                        // There is no label4Container lookup: label4 has
                                                        // only a text view, and updateElement sets no width
                                                        // bias for it.
                                                        ConstraintLayout label1Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                R.id.label1Container);
                                                        if (label1Container != null) {
                                                            missingId = R.id.label1TextView;
                                                            TextView label1Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                    R.id.label1TextView);
                                                            if (label1Text != null) {
                                                                missingId = R.id.label2Container;
                                                                ConstraintLayout label2Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                        R.id.label2Container);
                                                                if (label2Container != null) {
                                                                    missingId = R.id.label2TextView;
                                                                    TextView label2Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                            R.id.label2TextView);
                                                                    if (label2Text != null) {
                                                                        missingId = R.id.label3Container;
                                                                        ConstraintLayout label3Container = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                                R.id.label3Container);
                                                                        if (label3Container != null) {
                                                                            missingId = R.id.label3TextView;
                                                                            TextView label3Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                                    R.id.label3TextView);
                                                                            if (label3Text != null) {
                                                                                // Looked up between label3TextView and
                                                                                // label4TextView; this order only decides which id
                                                                                // is reported when several views are absent.
                                                                                missingId = R.id.feLegendConstraintLayout;
                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout,
                                                                                        R.id.feLegendConstraintLayout) != null) {
                                                                                    missingId = R.id.label4TextView;
                                                                                    TextView label4Text = (TextView) ViewBindings.findChildViewById(mainLayout,
                                                                                            R.id.label4TextView);
                                                                                    if (label4Text != null) {
                                                                                        missingId = R.id.rightIcon;
                                                                                        if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.rightIcon)
                                                                                                != null) {
                                                                                            missingId = R.id.badgeIcon;
                                                                                            if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.badgeIcon)
                                                                                                    != null) {
                                                                                                // The cast requires mainLayout itself to be a
                                                                                                // ConstraintLayout; otherwise ClassCastException is
                                                                                                // thrown before topIcon is checked.
                                                                                                ConstraintLayout root = (ConstraintLayout) mainLayout;
                                                                                                missingId = R.id.topIcon;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.topIcon)
                                                                                                        != null) {
                                                                                                    // Reached only when all 23 lookups returned a view;
                                                                                                    // the views checked only for presence are not passed
                                                                                                    // in.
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
        // Reached only after a failed lookup; the message carries the resource name of missingId.
        String resourceName = mainLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The cast throws ClassCastException for any other element type.
        FELegend sourceObject = (FELegend) element;

        // A true result from addErrorView ends the update before any styling.
        if (UIHelper.addErrorView(rootLayout, sourceObject.content.errorInfo))
            return;

        // Runs on every call, ahead of the bound guard.
        UIHelper.addDebugLabel(rootLayout, sourceObject);

        // After the first full styling pass, later calls stop here, so labels and rectangles are
        // applied once per controller.
        if (bound) return;

        // FEColor.resolve turns the background color setting into the int that setBackgroundColor
        // takes.
        binding.feSurface.setBackgroundColor(FEColor.resolve(sourceObject.content.backgroundColor));
        // rightIcon, topIcon, badgeIcon, leftIcon and contentLayout are inherited fields, not part
        // of binding.
        BorderHelper.applyBorder(sourceObject.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, sourceObject.content.padding);

        /* label1 */

        UIHelper.setBiasPercent(binding.label1Container, sourceObject.content.label1.widthPercent);

        // Text and rectangle follow the width bias set just above.
        TextViewHelper.applyTextInfo(binding.label1Text, sourceObject.content.label1.textInfo, sourceObject.content.label1.htmlText);
        // A label without a rectangle returns early in applyRectangleStyle, leaving that view's
        // background unchanged.
        applyRectangleStyle(sourceObject.content.label1.rectangle, binding.label1RectangleView);

        /* label2 */

        UIHelper.setBiasPercent(binding.label2Container, sourceObject.content.label2.widthPercent);

        // label2 repeats label1's sequence: bias, then text, then rectangle.
        TextViewHelper.applyTextInfo(binding.label2Text, sourceObject.content.label2.textInfo, sourceObject.content.label2.htmlText);
        applyRectangleStyle(sourceObject.content.label2.rectangle, binding.label2RectangleView);

        /* label3 */

        UIHelper.setBiasPercent(binding.label3Container, sourceObject.content.label3.widthPercent);

        TextViewHelper.applyTextInfo(binding.label3Text, sourceObject.content.label3.textInfo, sourceObject.content.label3.htmlText);
        applyRectangleStyle(sourceObject.content.label3.rectangle, binding.label3RectangleView);

        /* label4 */

        TextViewHelper.applyTextInfo(binding.label4Text, sourceObject.content.label4.textInfo, sourceObject.content.label4.htmlText);
        // label4 gets text and rectangle only, and its widthPercent is not read. The separator
        // step that follows runs only when a separator is present, and it passes the same padding
        // applied to contentLayout.
        applyRectangleStyle(sourceObject.content.label4.rectangle, binding.label4RectangleView);

        /* separator */
        if (sourceObject.content.separator != null)
            UIHelper.addSeparator(rootLayout, contentLayout, sourceObject.content.separator, null, sourceObject.content.padding);

        // Set only after every step above has run; if one throws, bound stays false and the next
        // call restyles from the start.
        bound = true;
    }

    /**
     * Replaces the view's background with a new GradientDrawable filled with the tint color and
     * stroked with the border color. Each call builds a fresh drawable, so no two views share one.
     */
    public final void applyRectangleStyle(RectangleData rectangle, View view) {
        // A null rectangle leaves the view's current background as it is.
        if (rectangle == null) return;

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(FEColor.resolve(rectangle.tint));
        // The stroke width is 2.0f run through UIHelper.dpToPx with rootLayout's context and
        // truncated by the int cast, so rootLayout must be set before this runs.
        gradientDrawable.setStroke((int) UIHelper.dpToPx(2.0f, rootLayout.getContext()), FEColor.resolve(rectangle.border));

        view.setBackground(gradientDrawable);
    }
}
