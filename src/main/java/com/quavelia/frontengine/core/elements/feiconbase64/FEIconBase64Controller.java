/*
 * Binds and styles the views of an icon element whose image is given as a base64 string. initView
 * calls bindViews, then looks up nine views by id, keeps the background, box overlay and image
 * views in binding, and throws with the first missing view's resource name otherwise.
 * updateElement runs the error check and debug label on every call, and does the one-time styling
 * only while the inherited bound flag is false; that styling decodes the string to a Bitmap and
 * shows it with Glide. A click on the image hands the element's FESubmit and header URI to the
 * view model.
 */
package com.quavelia.frontengine.core.elements.feiconbase64;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeIconBase64LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEIconBase64Controller extends FEElementController {

    public FeIconBase64LayoutBinding binding;

    /**
     * Attached only to the image view, and only after updateElement has set both tags, so both
     * casts find the FEIconBase64 and its FESubmit.
     */
    public final View.OnClickListener clickListener = v -> {

        FEElement feElement = (FEElement) v.getTag(R.id.tag_submit_view);

        FESubmit feSubmit = (FESubmit) v.getTag(R.id.tag_submit_element);

        // Passes the submit settings and the element's header URI to the inherited viewModel.
        viewModel.submitValue(feSubmit, feElement.header.URI);
    };


    @Override
    public final void initView(FEContentViewModel viewModel, View contentView) {
        // bindViews runs first, so it has already run even when a missing view makes this method
        // throw.
        bindViews(viewModel, contentView);

        // Look up every view of the layout; the id of the first missing one is reported
        int missingId = R.id.backgroundView;
        View iconBackground = ViewBindings.findChildViewById(contentView, R.id.backgroundView);
        if (iconBackground != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View iconOverlay = ViewBindings.findChildViewById(contentView, R.id.boxView);
                if (iconOverlay != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.contentLayout) != null) {
                        missingId = R.id.background;
                        if (ViewBindings.findChildViewById(contentView, R.id.background) != null) {
                            missingId = R.id.avatar;
                            ImageView iconImage = ViewBindings.findChildViewById(contentView, R.id.avatar);
                            if (iconImage != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.rightIcon) != null) {
                                    missingId = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.badgeIcon) != null) {
                                        ConstraintLayout rootView = (ConstraintLayout) contentView;
                                        missingId = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.topIcon) != null) {
                                            // Only the background, box overlay and avatar image
                                            // are kept; the other six lookups only require their
                                            // views to exist.
                                            binding = new FeIconBase64LayoutBinding(iconBackground, iconOverlay, iconImage);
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
        // For example, with no avatar view, missingId is still R.id.avatar and the message ends
        // with that view's resource name.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FEIconBase64 feIcon = (FEIconBase64) element;

        // When the error view takes over, nothing else is styled and bound stays unchanged, so a
        // later call can still style the icon.
        if (UIHelper.addErrorView(rootLayout, feIcon.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, feIcon);

        // The styling below completes at most once, since bound becomes true only after its last
        // step.
        if (bound) {
            return;
        }

        binding.iconBackground.setBackgroundColor(FEColor.resolve(feIcon.content.backgroundColor));

        FEBoxHelper.applyBox(feIcon.content.box, binding.iconOverlay);
        BorderHelper.applyBorder(feIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        UIHelper.applyPadding(contentLayout, feIcon.content.padding);

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies contentLayout's current constraints, so applyTo changes only the image's
        // horizontal anchors.
        constraintSet.clone(contentLayout);
        // align is matched ignoring case and must be non-null: "Left" pins the left edge, "center"
        // pins both edges so the image is centered, and anything else, such as "right", pins it to
        // the right.
        if (feIcon.content.image.align.equalsIgnoreCase("left")) {
            constraintSet.connect(binding.iconImage.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        } else if (feIcon.content.image.align.equalsIgnoreCase("center")) {
            constraintSet.connect(binding.iconImage.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            constraintSet.connect(binding.iconImage.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        } else {
            constraintSet.connect(binding.iconImage.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        }
        constraintSet.applyTo(contentLayout);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams();
        // The result of UIHelper.dpToPx is truncated to an int, so 72.9 becomes a height of 72.
        layoutParams.height = (int) UIHelper.dpToPx(feIcon.content.height, contentLayout.getContext());

        // A null or empty string skips decoding and leaves the image view as it is.
        if (!TextUtils.isEmpty(feIcon.content.image.imgBase64String)) {
            // Any exception from ImageHelper.decodeBitmap or the Glide call is ignored, so a
            // string that fails to decode leaves the image unset while the rest of the styling
            // still runs.
            try {
                Bitmap bitmap = ImageHelper.decodeBitmap(feIcon.content.image.imgBase64String);
                // Glide loads the decoded Bitmap into the image view, using that view's context.
                Glide.with(binding.iconImage.getContext()).load(bitmap).into(binding.iconImage);
            } catch (Exception ignored) {
            }
        }

        // Both tags and the listener are set together, so clickListener never runs on a view that
        // lacks them.
        if (feIcon.content.submit != null) {
            binding.iconImage.setTag(R.id.tag_submit_view, feIcon);
            binding.iconImage.setTag(R.id.tag_submit_element, feIcon.content.submit);
            binding.iconImage.setOnClickListener(clickListener);
        }

        FEColor tint = feIcon.content.tint;
        if (tint != null) {
            int tintColor = FEColor.resolve(tint);
            // One color for every view state, used as the image tint.
            ColorStateList colorStateList = ColorStateList.valueOf(tintColor);
            binding.iconImage.setImageTintList(colorStateList);
        }

        FESeparator feSeparator = feIcon.content.separator;
        if (feSeparator != null) {
            // The separator gets contentLayout and the same padding that was applied to the
            // content.
            UIHelper.addSeparator(rootLayout, contentLayout, feSeparator, null, feIcon.content.padding);
        }

        // Set last, so an exception in any earlier step leaves bound false and the next update
        // tries the styling again.
        bound = true;
    }
}
