/*
 * Binds the label-with-counter layout, applies a FELabelWithCounter's content to it, and then runs
 * a live countdown in the counter text. initView looks up each required child view, keeps five of
 * them in binding and throws if any is absent, so it must run before updateElement. updateElement
 * returns early when addErrorView reports an error. Otherwise it styles the background, box,
 * border, padding and label once, guarded by the bound flag, and ends by calling updateCountdown,
 * which reposts itself every second until the target time passes.
 */
package com.quavelia.frontengine.core.elements.felabelwithcounter;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLabelWithCounterLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FELabelWithCounterController extends FEElementController {
    public FeLabelWithCounterLayoutBinding binding;
    public final e clickListener = new e(23, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View mainLayout) {
        // bindViews runs before the lookups below, which then read child views from the same
        // mainLayout.
        bindViews(viewModel, mainLayout);

        // Resolve the required child views; the id of the first missing one is reported
        int missingId = R.id.backgroundView;
        // missingId is reassigned just before each lookup, so a null result falls through with
        // missingId naming that view. For example, with backgroundView and leftIcon present but
        // boxView absent, it ends as R.id.boxView.
        View feSurface = ViewBindings.findChildViewById(mainLayout, R.id.backgroundView);
        if (feSurface != null) {
            missingId = R.id.leftIcon;
            // leftIcon, contentLayout, rightIcon, badgeIcon, label2Layout and topIcon are only
            // checked for presence and are not stored in binding.
            if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View feBox = ViewBindings.findChildViewById(mainLayout, R.id.boxView);
                if (feBox != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout, R.id.contentLayout) != null) {
                        missingId = R.id.labelView;
                        TextView counterText = (TextView) ViewBindings.findChildViewById(mainLayout, R.id.labelView);
                        if (counterText != null) {
                            missingId = R.id.labelTextView;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(mainLayout, R.id.labelTextView);
                            if (labelText != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.rightIcon) != null) {
                                    missingId = R.id.labelContainer;
                                    ConstraintLayout labelContainer = (ConstraintLayout) ViewBindings.findChildViewById(mainLayout, R.id.labelContainer);
                                    if (labelContainer != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.badgeIcon) != null) {
                                            missingId = R.id.label2Layout;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(mainLayout, R.id.label2Layout) != null) {
                                                // The cast requires mainLayout itself to be a
                                                // ConstraintLayout; otherwise ClassCastException is
                                                // thrown before topIcon is checked.
                                                ConstraintLayout root = (ConstraintLayout) mainLayout;
                                                missingId = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(mainLayout, R.id.topIcon) != null) {
                                                    binding = new FeLabelWithCounterLayoutBinding(feSurface, feBox, counterText,
                                                            labelText, labelContainer);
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
        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // for the exception message.
        String resourceName = mainLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FELabelWithCounter sourceObject = (FELabelWithCounter) element;

        // When addErrorView returns true, nothing else is applied, including the countdown.
        if (UIHelper.addErrorView(rootLayout, sourceObject.content.errorInfo))
            return;

        // The debug label is added on every call, ahead of the bound check.
        UIHelper.addDebugLabel(rootLayout, sourceObject);

        // Once bound, later calls skip all styling and do not start a second countdown loop.
        if (bound) return;

        binding.feSurface.setBackgroundColor(FEColor.resolve(sourceObject.content.backgroundColor));
        FEBoxHelper.applyBox(sourceObject.content.box, binding.feBox);

        // rightIcon, topIcon, badgeIcon, leftIcon and contentLayout are inherited fields, not part
        // of binding.
        BorderHelper.applyBorder(sourceObject.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, sourceObject.content.padding);

        UIHelper.setBiasPercent(binding.labelContainer, sourceObject.content.label.widthPercent);
        TextViewHelper.applyTextInfo(binding.labelText, sourceObject.content.label.textInfo, sourceObject.content.label.htmlText);
        // setLineSpacing takes extra pixels and a multiplier. An absent lineSpacing is 0 and
        // becomes multiplier 1, while 1.5 gives one and a half times the normal spacing.
        binding.labelText.setLineSpacing(0.0f, sourceObject.content.label.lineSpacing == 0 ? 1 : sourceObject.content.label.lineSpacing);

        // The SpannableString built from the raw textInfo.text replaces the text applyTextInfo
        // set, with an UnderlineSpan across its whole length.
        if (sourceObject.content.label.underline) {
            SpannableString spannableString = new SpannableString((sourceObject.content.label.textInfo.text));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            binding.labelText.setText(spannableString);
        }

        // Both tags are set before the listener is attached; without a submit, labelText gets no
        // click listener here.
        if (sourceObject.content.label.submit != null) {
            binding.labelText.setTag(R.id.fe_label_with_counter_layout_element_tag, sourceObject);
            binding.labelText.setTag(R.id.fe_label_with_counter_layout_submit_tag, sourceObject.content.label.submit);

            binding.labelText.setOnClickListener(clickListener);
        }

        TextViewHelper.applyTextInfo(binding.counterText, sourceObject.content.counter.textInfo, sourceObject.content.counter.htmlText);
        updateCountdown(sourceObject);
        // Set only after every step above has run; if one throws, bound stays false and the next
        // call restyles from the start.
        bound = true;
    }

    /**
     * Recomputes the remaining time on each run and, while the target is still ahead, reposts
     * itself on counterText one second later. The loop ends once the target is reached or parsing
     * fails.
     */
    public final void updateCountdown(FELabelWithCounter sourceObject) {
        // Uses the default locale and time zone, so countdownTo is read as device-local time.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentTime = dateFormat.format(new Date());

        try {
            // Formatting now and parsing it back drops the milliseconds, so the difference below
            // is a whole number of seconds.
            Date currentDate = dateFormat.parse(currentTime);
            Date futureDate = dateFormat.parse(sourceObject.content.counter.countdownTo);
            if (currentDate.before(futureDate)) {
                long time = futureDate.getTime() - currentDate.getTime();
                // Example: 3,725,000 ms gives h 1, min 62 % 60 = 2 and sec 3725 % 60 = 5, shown as
                // "1 h 2 min 5 sek". Hours are not wrapped, so two days show as 48 h.
                long sec = (time / 1000) % 60, min = (time / (60 * 1000)) % 60, h = time / 3600000;
                binding.counterText.setText(h + " h " + min + " min " + sec + " sek");

                binding.counterText.postDelayed(() ->
                    updateCountdown(sourceObject), 1000);
            } else {
                // Equal or past targets show zeros, and no further update is posted.
                binding.counterText.setText("0 h 0 min 0 sek");
            }
        } catch (Exception ignore) { }
    }

}
