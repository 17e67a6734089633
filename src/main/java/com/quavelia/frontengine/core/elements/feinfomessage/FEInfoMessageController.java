/*
 * Binds and fills the info-message layout. initView calls bindViews, checks that each required
 * child view exists and keeps the icon and body text in a binding that updateElement reads later.
 * updateElement shows an error view when there is one; otherwise it applies colour, border,
 * padding, text and icon once, guarded by the inherited bound flag. Both kept views share one
 * click listener and carry the element and its submit as tags.
 */
package com.quavelia.frontengine.core.elements.feinfomessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeInfoMessageLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEInfoMessageController extends FEElementController {

    public FeInfoMessageLayoutBinding binding;

    /**
     * One instance is attached to both the icon and the text, so taps on either reach the same
     * handler.
     */
    public final e clickListener = new e(9, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View bindingRoot) {
        bindViews(viewModel, bindingRoot);

        // Every required child view must exist; missingId tracks the one currently checked
        int missingId = R.id.themeImage;
        // missingId is set before each lookup, so when a lookup returns null the exception names
        // that view; if leftIcon is absent, the message ends with the resource name of
        // R.id.leftIcon.
        ImageView messageIcon = ViewBindings.findChildViewById(bindingRoot, R.id.themeImage);
        if (messageIcon != null) {
            missingId = R.id.leftIcon;
            if (ViewBindings.findChildViewById(bindingRoot, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if (ViewBindings.findChildViewById(bindingRoot, R.id.contentLayout) != null) {
                    missingId = R.id.rightIcon;
                    if (ViewBindings.findChildViewById(bindingRoot, R.id.rightIcon) != null) {
                        missingId = R.id.badgeIcon;
                        if (ViewBindings.findChildViewById(bindingRoot, R.id.badgeIcon) != null) {
                            // Throws ClassCastException if the root is not a ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) bindingRoot;
                            missingId = R.id.bodyText;
                            TextView messageText = ViewBindings.findChildViewById(bindingRoot, R.id.bodyText);
                            if (messageText != null) {
                                missingId = R.id.topIcon;
                                if (ViewBindings.findChildViewById(bindingRoot, R.id.topIcon) != null) {
                                    // Only the icon and body text are kept here; the other views
                                    // are only checked for presence.
                                    binding = new FeInfoMessageLayoutBinding(messageIcon, messageText);

                                    messageIcon.setOnClickListener(clickListener);
                                    binding.messageText.setOnClickListener(clickListener);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored ID into its
        // package:type/name form for the message.
        String resourceName = bindingRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement e) {
        FEInfoMessage element = (FEInfoMessage) e;

        // When addErrorView returns true the error is shown instead, and neither the debug label
        // nor any styling is applied.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, element);

        // The debug label is added on every call, but the styling below runs only once per
        // controller, because bound is set at the end.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, element.content.padding);

        TextViewHelper.applyTextInfo(binding.messageText, element.content.text.textInfo, element.content.text.htmlText);
        binding.messageText.setTag(R.id.fe_relative_id, element);
        binding.messageText.setTag(R.id.fe_action_id, element.content.text.submit);

        // A themeMode of 0 selects the dark icon drawable; any other value selects the light one.
        binding.messageIcon.setImageResource(FEColor.themeMode == 0
                ? R.drawable.fe_info_icon_dark
                : R.drawable.fe_info_icon_light);
        binding.messageIcon.setTag(R.id.fe_relative_id, element);
        binding.messageIcon.setTag(R.id.fe_action_id, element.content.text.submit);

        bound = true;
    }
}
