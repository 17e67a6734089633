/*
 * Drives the action link view: initView checks that the inflated layout holds each required child,
 * builds the binding and hooks the shared click listener to the link text. updateElement then
 * styles background, box, border, padding and text once only, and stores the element in the text's
 * tag for the listener. initView must run before updateElement, since updateElement reads binding.
 */
package com.quavelia.frontengine.core.elements.feactionlink;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeActionlinkLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEActionLinkController extends FEElementController {
    /**
     * Set at the end of the first full styling pass in updateElement; once true, later updates
     * skip styling.
     */
    public boolean initialized = false;

    public FeActionlinkLayoutBinding binding;
    /**
     * One listener per controller, reaching back through this controller for the view model.
     */
    public final FEActionLinkClickListener clickListener = new FEActionLinkClickListener(this);

    @Override
    public final void initView(@NonNull FEContentViewModel viewModel, @NonNull View rootView) {
        bindViews(viewModel, rootView);
        // Every required child view must be present; otherwise report the id of the missing one.
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            // missingId is advanced before each lookup, so a null result falls through reporting
            // exactly that id; for example a missing leftIcon leaves missingId as R.id.leftIcon.
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View dividerView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (dividerView != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                        missingId = R.id.labelTextView;
                        TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTextView);
                        if (linkText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException instead of the missing-view error.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                        // The binding takes boxView as dividerView and
                                        // labelTextView as linkText, so updateElement styles those
                                        // views under these names.
                                        binding = new FeActionlinkLayoutBinding(backgroundView, dividerView, linkText);
                                        // The listener is attached only after every check passes,
                                        // so a failed initView leaves no handler.
                                        linkText.setOnClickListener(clickListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(@NonNull FEElement element) {
        FEActionLink actionLink = (FEActionLink) element;

        // An error view ends the update before the debug label and styling, and initialized stays
        // false, so the next call tries again.
        if (UIHelper.addErrorView(rootLayout, actionLink.content.errorInfo)) {
            return;
        }

        // Runs on every call, unlike the styling below.
        UIHelper.addDebugLabel(rootLayout, actionLink);

        if (!initialized) {
            // Null or invalid colours resolve to the shared grey fallback from FEColor.
            binding.backgroundView.setBackgroundColor(FEColor.resolve(actionLink.content.backgroundColor));
            FEBoxHelper.applyBox(actionLink.content.box, binding.dividerView);
            // The border goes to the four icon views rather than to the text.
            BorderHelper.applyBorder(actionLink.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, actionLink.content.padding);
            // The underline branch below then replaces the text with a spanned copy of
            // textInfo.text.
            TextViewHelper.applyTextInfo(binding.linkText, actionLink.content.link.textInfo, false);

            if(actionLink.content.link.underline) {
                SpannableString content = new SpannableString(actionLink.content.link.textInfo.text);
                // The span runs from 0 to the full length, for example 0 to 7 for "Pay now", so
                // every character is underlined.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                binding.linkText.setText(content);
            }

            // The click listener reads this tag back; since this runs only on the first pass,
            // clicks keep submitting the first element even if later updates pass another.
            binding.linkText.setTag(R.id.fe_actionlink_text, actionLink);

            if (actionLink.content.separator != null) {
                // Added only when the JSON provides a separator, and only once because of the
                // initialized guard.
                UIHelper.addSeparator(rootLayout, contentLayout, actionLink.content.separator, null, actionLink.content.padding);
            }
            // Set last, so an exception in any step above leaves the flag false and the next
            // update enters this block again.
            initialized = true;
        }
    }
}
