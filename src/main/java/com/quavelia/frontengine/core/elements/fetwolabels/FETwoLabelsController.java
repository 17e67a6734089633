/*
 * Binds and styles a row showing two labels side by side. initView checks that the inflated layout
 * holds every required view, keeps six of them in a binding, and throws if any is absent.
 * updateElement then reads the parsed FETwoLabels content and applies container styling and, per
 * label, text, background, padding, line spacing, underline, click wiring and vertical alignment.
 * The inherited bound flag limits that styling to one pass per controller, and initView must run
 * before the first updateElement because the styling goes through the binding.
 */
package com.quavelia.frontengine.core.elements.fetwolabels;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTwoLabelsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETwoLabelsController extends FEElementController {

    /**
     * Assigned only by a successful initView; updateElement dereferences it, so it is null until
     * then.
     */
    public FeTwoLabelsLayoutBinding binding;
    /**
     * One listener instance serves both labels; each clickable label carries its own element and
     * submit payload as view tags.
     */
    public final ClickHandler clickListener = new ClickHandler(6, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        // Runs before any lookup, so it happens even when a required view later turns out to be
        // missing.
        bindViews(viewModel, rootView);
        // Every view of the layout is required; the id of the first missing one is reported
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence here; the binding keeps none of them.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (boxView != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                        missingId = R.id.label1TextView;
                        TextView label1View = ViewBindings.findChildViewById(rootView, R.id.label1TextView);
                        if (label1View != null) {
                            missingId = R.id.label2TextView;
                            TextView label2View = ViewBindings.findChildViewById(rootView, R.id.label2TextView);
                            if (label2View != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    missingId = R.id.labelContainer;
                                    ConstraintLayout label1Container = ViewBindings.findChildViewById(rootView, R.id.labelContainer);
                                    if (label1Container != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                            missingId = R.id.label2Layout;
                                            ConstraintLayout label2Container = ViewBindings.findChildViewById(rootView, R.id.label2Layout);
                                            if (label2Container != null) {
                                                // rootView must be a ConstraintLayout; otherwise
                                                // this cast throws ClassCastException before topIcon
                                                // is checked.
                                                ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                                missingId = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                    // Reached only when all eleven lookups return a
                                                    // view; returning here skips the throw below.
                                                    binding = new FeTwoLabelsLayoutBinding(backgroundView, boxView,
                                                            label1View, label2View, label1Container, label2Container);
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
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // exactly which id was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The cast relies on this controller being paired with FETwoLabels, as that class's
        // createController does.
        FETwoLabels data = (FETwoLabels) element;

        // The error check runs first: when it reports true the method returns before the debug
        // label and before bound is set, so a later update without an error still gets the full
        // styling.
        if (UIHelper.addErrorView(rootLayout, data.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, data);

        // bound guards one-time setup: after the first full pass, later calls only repeat the
        // error check and the debug label, so changed content is not reapplied.
        if (!bound) {
            binding.backgroundView.setBackgroundColor(FEColor.resolve(data.content.backgroundColor));

            FEBoxHelper.applyBox(data.content.box, binding.boxView);

            BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, data.content.padding);

            // The bias comes from label1's widthPercent, which arrives as 0 when the key is
            // absent.
            UIHelper.setBiasPercent(binding.label1Container, data.content.label1.widthPercent);

            // The underline step below may replace the text this call sets.
            TextViewHelper.applyTextInfo(binding.label1View, data.content.label1.textInfo, data.content.label1.htmlText);

            FEColor label1BackColor = data.content.label1.backColor;
            // A null backColor leaves the label with whatever background the layout gives it.
            if (label1BackColor != null) {
                binding.label1View.setBackgroundColor(FEColor.resolve(label1BackColor));
            }
            // The +1 adjustments go on a new FEPadding object, so the parsed label data is never
            // mutated; innerPadding top 4 and bottom 0 become 5 and 1.
            FEPadding innerPadding = new FEPadding(data.content.label1.innerPadding);
            innerPadding.top = innerPadding.top + 1;
            innerPadding.bottom = innerPadding.bottom + 1;
            UIHelper.applyPadding(binding.label1View, innerPadding);
            // The second argument is a line-height multiplier; an absent lineSpacing arrives from
            // Gson as 0, which would collapse the lines, so 0 maps to 1 (normal spacing) while 1.5
            // gives 150%.
            binding.label1View.setLineSpacing(0f, data.content.label1.lineSpacing == 0 ? 1 : data.content.label1.lineSpacing);

            if (data.content.label1.underline) {
                // The span is built from textInfo.text itself, so it replaces the text
                // applyTextInfo set, and it covers indexes 0 to the string length; an empty string
                // gives an empty span.
                SpannableString content = new SpannableString(data.content.label1.textInfo.text);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                binding.label1View.setText(content);
            }

            // Without a submit payload the label gets neither tags nor the listener.
            if (data.content.label1.submit != null) {
                binding.label1View.setTag(R.id.feRemoteElement, data);
                binding.label1View.setTag(R.id.submit, data.content.label1.submit);
                binding.label1View.setOnClickListener(clickListener);
            }

            // clone copies the container's current constraints, the branches edit that copy, and
            // applyTo writes it back; an end id of 0 is ConstraintSet.PARENT_ID, so edges connect
            // to the container itself.
            ConstraintSet label1 = new ConstraintSet();
            label1.clone(binding.label1Container);
            // verticalAlign must be non-null and is matched case-insensitively: "Top" pins the top
            // edge and drops the bottom one, "middle" pins both so the label centres, and any
            // other value such as "center" keeps the layout's own constraints.
            if (data.content.label1.verticalAlign.equalsIgnoreCase("top")) {
                label1.connect(binding.label1View.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                label1.clear(binding.label1View.getId(), ConstraintSet.BOTTOM);
            } else if (data.content.label1.verticalAlign.equalsIgnoreCase("bottom")) {
                label1.connect(binding.label1View.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                label1.clear(binding.label1View.getId(), ConstraintSet.TOP);
            } else if (data.content.label1.verticalAlign.equalsIgnoreCase("middle")) {
                label1.connect(binding.label1View.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                label1.connect(binding.label1View.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }
            label1.applyTo(binding.label1Container);

            TextViewHelper.applyTextInfo(binding.label2View, data.content.label2.textInfo, data.content.label2.htmlText);

            FEColor label2BackColor = data.content.label2.backColor;
            if (label2BackColor != null) {
                binding.label2View.setBackgroundColor(FEColor.resolve(label2BackColor));
            }
            // A fresh copy is made for label2, so the padding already applied to label1 is not
            // touched.
            innerPadding = new FEPadding(data.content.label2.innerPadding);
            innerPadding.top = innerPadding.top + 1;
            innerPadding.bottom = innerPadding.bottom + 1;
            UIHelper.applyPadding(binding.label2View, innerPadding);
            binding.label2View.setLineSpacing(0f, data.content.label2.lineSpacing == 0 ? 1 : data.content.label2.lineSpacing);

            if (data.content.label2.underline) {
                SpannableString content = new SpannableString(data.content.label2.textInfo.text);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                binding.label2View.setText(content);
            }

            if (data.content.label2.submit != null) {
                binding.label2View.setTag(R.id.feRemoteElement, data);
                binding.label2View.setTag(R.id.submit, data.content.label2.submit);
                binding.label2View.setOnClickListener(clickListener);
            }

            ConstraintSet label2 = new ConstraintSet();
            label2.clone(binding.label2Container);
            if (data.content.label2.verticalAlign.equalsIgnoreCase("top")) {
                label2.connect(binding.label2View.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                label2.clear(binding.label2View.getId(), ConstraintSet.BOTTOM);
            } else if (data.content.label2.verticalAlign.equalsIgnoreCase("bottom")) {
                label2.connect(binding.label2View.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                label2.clear(binding.label2View.getId(), ConstraintSet.TOP);
            } else if (data.content.label2.verticalAlign.equalsIgnoreCase("middle")) {
                label2.connect(binding.label2View.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                label2.connect(binding.label2View.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }
            label2.applyTo(binding.label2Container);

            // With no separator in the content, nothing is added.
            if (data.content.separator != null) {
                UIHelper.addSeparator(rootLayout, contentLayout, data.content.separator, data.content.box, data.content.padding);
            }

            // View.post queues the runnable on the UI thread, so it runs after this method returns
            // and after the styling above is in place.
            binding.label1Container.post(new androidx.lifecycle.a_2(9, this));

            // Set last, so if any step above throws, bound stays false and the next update repeats
            // the whole setup.
            bound = true;
        }

    }
}
