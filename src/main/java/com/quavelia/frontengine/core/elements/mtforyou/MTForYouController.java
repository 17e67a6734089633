package com.quavelia.frontengine.core.elements.mtforyou;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtForYouLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Binds a round icon and two text views once per controller; icon clicks go to clickListener.
 */
public class MTForYouController extends FEElementController {

    public MtForYouLayoutBinding binding;

    @Override
    public final void updateElement(FEElement feElement) {
        MTForYou element = (MTForYou) feElement;

        // While an error view is shown, no other part of the element is bound.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, element);

        // Bound only on the first update; later updates keep the existing texts and image.
        if (!bound) {
            contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, element.content.padding);
            // Title content styles subtitleText and text content styles titleText; each boolean
            // turns on HTML rendering.
            TextViewHelper.applyTextInfo(binding.subtitleText, element.content.title.textInfo, element.content.title.htmlText);
            TextViewHelper.applyTextInfo(binding.titleText, element.content.text.textInfo, element.content.text.htmlText);
            // These tags let click handling find the element and its submit from the view alone.
            binding.titleText.setTag(R.id.feRemoteElement, element);
            binding.titleText.setTag(R.id.submit, element.content.text.submit);
            if (element.content.noPic) {
                // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
                binding.iconView.setVisibility(View.INVISIBLE);
            } else {
                binding.iconView.setVisibility(View.VISIBLE);
                // A white oval behind the image gives the icon a round background.
                GradientDrawable imageDrawable = new GradientDrawable();
                imageDrawable.setShape(GradientDrawable.OVAL); // make it a circle
                imageDrawable.setColor(Color.WHITE);
                binding.iconView.setBackground(imageDrawable);
                // Sources in order: imageURL, then a Base64 profile image kept in private
                // preferences, then the bundled placeholder.
                if (!TextUtils.isEmpty(element.content.imageURL)) {
                    ((RequestBuilder) Glide
                            .with(binding.iconView.getContext())
                            .load(element.content.imageURL)
                            .circleCrop())
                            .into(binding.iconView);
                } else {
                    // load custom profile image
                    String imageBase64 = rootLayout.getContext().getSharedPreferences("MojTelenor", Context.MODE_PRIVATE).getString("profileImage", null);
                    // Null means no image was ever stored under "profileImage".
                    if (imageBase64 == null) {
                        // load placeholder image
                        ((RequestBuilder) Glide
                                .with(binding.iconView.getContext())
                                .load(R.drawable.profile_placeholder)
                                .circleCrop())
                                .into(binding.iconView);
                    } else {
                        // decode the stored profile image
                        Bitmap image = ImageHelper.decodeBitmap(imageBase64);
                        ((RequestBuilder) Glide
                                .with(binding.iconView.getContext())
                                .load(image)
                                .circleCrop())
                                .into(binding.iconView);
                    }
                }
                // Tags are set only when the picture is shown; with noPic the icon carries no
                // element or submit tag.
                binding.iconView.setTag(R.id.feRemoteElement, element);
                binding.iconView.setTag(R.id.submit, element.content.submit);
            }

            bound = true;
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // check that every required view of the layout is present
        int missingId = R.id.badgeIcon;
        // missingId is advanced before each lookup, so the exception names the first view that was
        // not found.
        if (ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
            missingId = R.id.contentLayout;
            if (ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.iconView;
                ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
                if (iconView != null) {
                    missingId = R.id.leftIcon;
                    if (ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                        missingId = R.id.rightIcon;
                        if (ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
                            missingId = R.id.titleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                            if (titleText != null) {
                                missingId = R.id.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                                if (subtitleText != null) {
                                    missingId = R.id.topIcon;
                                    if (ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                        binding = new MtForYouLayoutBinding(iconView, titleText, subtitleText);
                                        // Attached before any data is bound. The element the click
                                        // acts on comes from the tags set in updateElement.
                                        iconView.setOnClickListener(clickListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A field initializer, so it exists before initView attaches it to the icon.
     */
    public final ClickHandler clickListener = new ClickHandler(13, this);
}
