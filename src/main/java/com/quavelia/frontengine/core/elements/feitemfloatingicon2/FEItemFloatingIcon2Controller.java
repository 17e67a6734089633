package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemFloatingIcon2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Binds FEItemFloatingIcon2 to its layout. initView resolves the views once, and updateElement
 * renders the content once per controller.
 */
public class FEItemFloatingIcon2Controller extends FEElementController {

    public FeItemFloatingIcon2LayoutBinding binding;

    /**
     * One listener instance serves the icon and the label.
     */
    public final e clickListener = new e(13, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // Look up every view of the layout; the first missing one is reported
        int missingId = 2131296360;
        // missingId is advanced before each lookup, so when the chain stops it holds the id of the
        // view that came back null.
        View background = ViewBindings.findChildViewById(rootView, 2131296360);
        if (background != null) {
            missingId = 2131296381;
            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296381) != null) {
                missingId = 2131296396;
                View boxView = ViewBindings.findChildViewById(rootView, 2131296396);
                if (boxView != null) {
                    missingId = 2131296479;
                    ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296479);
                    if (iconLayout != null) {
                        missingId = 2131296634;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131296634);
                        if (icon != null) {
                            missingId = 2131296642;
                            if (ViewBindings.findChildViewById(rootView, 2131296642) != null) {
                                // Looked up through R.id because updateElement addresses this same
                                // view by that id in its ConstraintSet.
                                missingId = R.id.itemFloatingImageView;
                                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.itemFloatingImageView);
                                if (image != null) {
                                    missingId = 2131296672;
                                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131296672);
                                    if (label != null) {
                                        missingId = 2131296684;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296684) != null) {
                                            missingId = 2131296686;
                                            ConstraintLayout labelLayout =
                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296686);
                                            if (labelLayout != null) {
                                                missingId = 2131296693;
                                                if (ViewBindings.findChildViewById(rootView, 2131296693) != null) {
                                                    missingId = 2131296891;
                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296891) != null) {
                                                        missingId = 2131296893;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296893) != null) {
                                                            // The root view has to be a ConstraintLayout
                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                            // The cast above throws ClassCastException for any
                                                            // other root type, before the final lookup runs.
                                                            missingId = 2131297080;
                                                            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131297080) != null) {
                                                                binding = new FeItemFloatingIcon2LayoutBinding(background,
                                                                        boxView, iconLayout, icon, image, label, labelLayout);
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
        // Reached only when a lookup returned null. The message carries the resource name in the
        // usual package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The error view and debug label are handled on every call. The rest renders only on the first
     * call that gets past the error check. Requires non-null content, icon, image, image.vPosition
     * and label.
     */
    @Override
    public final void updateElement(FEElement element) {
        FEItemFloatingIcon2 item = (FEItemFloatingIcon2) element;

        // First show possible error message and abort rendering
        if (UIHelper.addErrorView(rootLayout, item.content.errorInfo)) {
            // bound stays false here, so a later call without an error still renders the content.
            return;
        }

        // Next: show debug info
        UIHelper.addDebugLabel(rootLayout, item);

        // Views keep what the first rendering set, and content changed in later calls is not
        // applied.
        if (bound) {
            return;
        }

        // Render complete element

        // Background color
        binding.background.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));

        // Box
        FEBoxHelper.applyBox(item.content.box, binding.boxView);

        // Border
        BorderHelper.applyBorder(item.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Padding
        UIHelper.applyPadding(contentLayout, item.content.padding);

        // Label
        UIHelper.setBiasPercent(binding.labelLayout, item.content.label.widthPercent);
        TextViewHelper.applyTextInfo(binding.label, item.content.label.textInfo, item.content.label.htmlText);
        // Finish the label on the next UI pass
        binding.label.post(new a_2(5, this));

        // Icon
        ImageHelper.loadImage(binding.icon, item.content.icon.imageURL);

        // Click listeners
        binding.icon.setTag(2131296552, item);
        // Both tags are written on every rendering, even when submit is null. Only views with a
        // submit get the click listener.
        binding.icon.setTag(2131297013, item.content.icon.submit);
        if (item.content.icon.submit != null) {
            binding.icon.setOnClickListener(clickListener);
        }
        binding.label.setTag(2131296552, item);
        binding.label.setTag(2131297013, item.content.label.submit);
        if (item.content.label.submit != null) {
            binding.label.setOnClickListener(clickListener);
        }

        // Image, placed vertically by vPosition
        ImageHelper.loadImage(binding.image, item.content.image.imageURL);
        // The image's constraints are edited in a ConstraintSet and applied back to iconLayout. A
        // ConstraintSet only affects children of the layout it is applied to, so the image must
        // sit directly inside iconLayout.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.iconLayout);
        // Matching ignores case. A null vPosition makes equalsIgnoreCase throw. Any value other
        // than top, bottom or middle adds no new connection.
        if (item.content.image.vPosition.equalsIgnoreCase("top")) {
            // 0 is ConstraintSet.PARENT_ID: the image's top edge is pinned to the parent's top
            // with no margin.
            set.connect(R.id.itemFloatingImageView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.clear(R.id.itemFloatingImageView, ConstraintSet.BOTTOM);
        } else if (item.content.image.vPosition.equalsIgnoreCase("bottom")) {
            set.connect(R.id.itemFloatingImageView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            set.clear(R.id.itemFloatingImageView, ConstraintSet.TOP);
        } else if (item.content.image.vPosition.equalsIgnoreCase("middle")) {
            // Pinning both edges to the parent centers the image vertically at the default bias of
            // 0.5.
            set.connect(R.id.itemFloatingImageView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
            set.connect(R.id.itemFloatingImageView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        }
        set.applyTo(binding.iconLayout);

        // separator lines (if any)
        if (item.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, item.content.separator, null, item.content.padding);
        }

        // Set last, so an exception earlier in rendering leaves the controller unbound and a later
        // call renders again.
        bound = true;
    }
}
