/*
 * Renders a bubble element: a picture placed on one side of a column of text labels, over an
 * optional gradient shadow. initView must run first, since it finds the layout's views and builds
 * the binding that every later step reads. updateElement then either shows the element's error
 * view or binds the content once, and the bound flag keeps later calls from rebuilding it. Binding
 * sets the colors, the shadow and the border, rewires constraints to place the icon, loads a GIF
 * or a still image, creates one TextView per label and finally adds any separator.
 */
package com.quavelia.frontengine.core.elements.febubbleicon;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeBubbleIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.febox.FEGradientBox;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.GradientBackgroundTask;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import pl.droidsonroids.gif.GifDrawable;

public class FEBubbleIconController extends FEElementController {

    public final e submitHandler = new e(3, this);
    /**
     * Assigned only by initView. bind reads its views, so bind throws if initView has not run
     * first.
     */
    public FeBubbleIconLayoutBinding binding;

    @Override
    public final void updateElement(FEElement arrangement) {
        // The cast requires an FEBubbleIcon; any other element type throws ClassCastException
        // here.
        FEBubbleIcon bubbleIcon = (FEBubbleIcon) arrangement;

        // When an error view is added, the debug label and all binding are skipped and bound stays
        // false.
        if (UIHelper.addErrorView(rootLayout, bubbleIcon.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, arrangement);

        bind(bubbleIcon);
    }

    private void bind(FEBubbleIcon bubbleIcon) {
        // After the first full bind, repeat calls return here, which keeps labels from being added
        // to bubbleContainer a second time.
        if (bound) {
            return;
        }

        binding.bubbleBackground.setBackgroundColor(FEColor.resolve(bubbleIcon.content.backgroundColor));

        FEGradientBox gradientBox = bubbleIcon.content.gradientBox;
        if (gradientBox != null) {
            View shadowView = binding.bubbleShadow;
            // The shadow is inset from its parent by the box padding on each side, and the int
            // cast truncates each converted pixel value.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) shadowView.getLayoutParams();
            lp.leftMargin = (int) UIHelper.dpToPx(gradientBox.padding.left, shadowView.getContext());
            lp.topMargin = (int) UIHelper.dpToPx(gradientBox.padding.top, shadowView.getContext());
            lp.rightMargin = (int) UIHelper.dpToPx(gradientBox.padding.right, shadowView.getContext());
            lp.bottomMargin = (int) UIHelper.dpToPx(gradientBox.padding.bottom, shadowView.getContext());

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(FEColor.resolve(gradientBox.gradientTopColor));
            // GradientDrawable takes eight radii as x,y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so each corner's value is listed twice. For example, a
            // topLeft of 8 dp fills the first two entries with the same pixel value.
            drawable.setCornerRadii(new float[]{UIHelper.dpToPx(gradientBox.roundness.topLeft, shadowView.getContext()), UIHelper.dpToPx(gradientBox.roundness.topLeft, shadowView.getContext()),
                    UIHelper.dpToPx(gradientBox.roundness.topRight, shadowView.getContext()), UIHelper.dpToPx(gradientBox.roundness.topRight, shadowView.getContext()),
                    UIHelper.dpToPx(gradientBox.roundness.bottomRight, shadowView.getContext()), UIHelper.dpToPx(gradientBox.roundness.bottomRight, shadowView.getContext()),
                    UIHelper.dpToPx(gradientBox.roundness.bottomLeft, shadowView.getContext()), UIHelper.dpToPx(gradientBox.roundness.bottomLeft, shadowView.getContext())});
            shadowView.setBackground(drawable);

            shadowView.setVisibility(View.VISIBLE);
            // post queues the GradientBackgroundTask on the view's message queue instead of
            // running it during bind.
            shadowView.post(new GradientBackgroundTask(gradientBox, shadowView));
        } else {
            // With no gradientBox the shadow is GONE, so it takes no space in the layout.
            binding.bubbleShadow.setVisibility(View.GONE);
        }

        BorderHelper.applyBorder(bubbleIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        UIHelper.applyPadding(contentLayout, bubbleIcon.content.padding);

        ConstraintSet cs = new ConstraintSet();
        // clone copies the layout's current constraints, so the connects below only add to or
        // replace them. Nothing changes on screen until applyTo.
        cs.clone(contentLayout);

        // Only "left", in any case, puts the icon on the left, with the container starting 4 dp to
        // its right and filling to the parent's right edge. Every other value, including "right",
        // mirrors this and also pins the container's bottom. position must be non-null or
        // equalsIgnoreCase throws.
        if (bubbleIcon.content.icon.position.equalsIgnoreCase("left")) {
            cs.connect(R.id.bubbleIcon, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            cs.connect(R.id.bubbleContainer, ConstraintSet.LEFT, R.id.bubbleIcon, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(4f, contentLayout.getContext()));
            cs.connect(R.id.bubbleContainer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            cs.connect(R.id.bubbleContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            cs.connect(R.id.bubbleIcon, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            cs.connect(R.id.bubbleContainer, ConstraintSet.RIGHT, R.id.bubbleIcon, ConstraintSet.LEFT, (int) UIHelper.dpToPx(4f, contentLayout.getContext()));
            cs.connect(R.id.bubbleContainer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            cs.connect(R.id.bubbleContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            cs.connect(R.id.bubbleContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // "top" pins only the icon's top edge. "middle" pins both top and bottom, which centers it
        // vertically. Any other value pins it to the bottom. vPosition must also be non-null.
        if (bubbleIcon.content.icon.vPosition.equalsIgnoreCase("top")) {
            cs.connect(R.id.bubbleIcon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (bubbleIcon.content.icon.vPosition.equalsIgnoreCase("middle")) {
            cs.connect(R.id.bubbleIcon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            cs.connect(R.id.bubbleIcon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            cs.connect(R.id.bubbleIcon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        cs.applyTo(contentLayout);

        // URLs containing .gif go through bindGIF so they can animate; every other URL loads as a
        // still image through ImageHelper.
        if (bubbleIcon.content.icon.imageURL.contains(".gif") || bubbleIcon.content.icon.imageURL.contains("chatavatar.gif")) {
            bindGIF(rootLayout.getContext(), binding.bubbleIcon, bubbleIcon.content.icon.imageURL);
        } else {
            ImageHelper.loadImage(binding.bubbleIcon, bubbleIcon.content.icon.imageURL);
        }

        UIHelper.setBiasPercent(binding.bubbleIcon, bubbleIcon.content.icon.widthPercent);
        // The icon and every label below pass the same submitHandler and element when their submit
        // is bound.
        UIHelper.bindSubmit(binding.bubbleIcon, bubbleIcon, bubbleIcon.content.icon.submit, submitHandler);

        // labels must be non-null, and an empty array adds no views. Each label gets its own
        // TextView, appended to bubbleContainer in array order.
        for (LabelData label : bubbleIcon.content.labels) {
            TextView labelTV = new TextView(rootLayout.getContext());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextViewHelper.applyTextInfo(labelTV, label.textInfo, label.htmlText);
            UIHelper.bindSubmit(labelTV, bubbleIcon, label.submit, submitHandler);
            // lineSpacing is a multiplier with no extra spacing added; when absent from the JSON
            // it is 0 and the normal 1 is used.
            labelTV.setLineSpacing(0f, label.lineSpacing == 0 ? 1 : label.lineSpacing);

            // Underlining replaces the text that applyTextInfo set with textInfo.text wrapped in
            // one UnderlineSpan running from index 0 to its full length.
            if (label.underline) {
                SpannableString text = new SpannableString(label.textInfo.text);
                text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                labelTV.setText(text);
            }

            // Only the left side is padded; an androidPadding of 0 leaves the label unindented.
            labelTV.setPadding((int) UIHelper.dpToPx(bubbleIcon.content.androidPadding, rootLayout.getContext()), 0, 0, 0);

            binding.bubbleContainer.addView(labelTV);
        }

        // The separator is added after the labels and uses the same padding object as the content
        // layout.
        if (bubbleIcon.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, bubbleIcon.content.separator, null, bubbleIcon.content.padding);
        }

        // Set last, so an exception partway through leaves bound false and a later update runs
        // bind again.
        bound = true;
    }

    // Image URLs starting with "#" name bundled resources; a key with a mode suffix is tried first.
    private void bindGIF(Context context, ImageView imageView, String imageURL) {
        // Exceptions while creating or starting the GifDrawable are swallowed, so a bad GIF source
        // does not stop the rest of bind.
        try {
            GifDrawable drawable;
            // The lookup falls back step by step: the key with "-d" in themeMode 1 or "-l"
            // otherwise, then the plain key, then the bundled chatavatar. For example, "#avatar"
            // in themeMode 1 tries "#avatar-d", then "#avatar".
            if (imageURL.startsWith("#")) {
                int resId = R.drawable.chatavatar;
                String modeKey = imageURL.concat(FEColor.themeMode == 1 ? "-d" : "-l");
                int modeResId = -1;
                try {
                    // A key absent from images yields null, and unboxing it throws. That exception
                    // is swallowed, which leaves modeResId at -1.
                    modeResId = (Integer) ImageHelper.images.get(modeKey);
                } catch (Exception ignored) {
                }
                try {
                    // If this lookup fails too, resId keeps the chatavatar default.
                    resId = modeResId == -1 ? (Integer) ImageHelper.images.get(imageURL) : modeResId;
                } catch (Exception ignored) {
                }
                drawable = new GifDrawable(context.getResources(), resId);
            } else if (imageURL.regionMatches(true, 0, "http://", 0, 7) || imageURL.regionMatches(true, 0, "https://", 0, 8)) {
                // Remote addresses are not file paths; they load through ImageHelper like other
                // images.
                ImageHelper.loadImage(imageView, imageURL);
                return;
            } else {
                // Any other string is opened by GifDrawable as a local file path.
                drawable = new GifDrawable(imageURL);
            }
            imageView.setImageDrawable(drawable);
            // reset rewinds the animation to its first frame before start plays it.
            drawable.reset();
            drawable.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        // bindViews runs before the lookups, and the binding built below is what bind later reads.
        bindViews(viewModel, rootView);
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.backgroundView;
        // Each step records its ID in missingId before the lookup. When any view is absent, the
        // nested checks fall through and the exception names that first missing view. For example,
        // a layout without badgeIcon fails with missingId still set to badgeIcon.
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.badgeIcon;
            // badgeIcon, leftIcon, rightIcon and topIcon are only checked for presence; they are
            // not stored in the binding.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                missingId = R.id.rippleView;
                View shadowView = ViewBindings.findChildViewById(rootView, R.id.rippleView);
                if (shadowView != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                        missingId = R.id.bubbleIcon;
                        ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, R.id.bubbleIcon);
                        if (bubbleIcon != null) {
                            missingId = R.id.bubbleContainer;
                            LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, R.id.bubbleContainer);
                            if (bubbleContainer != null) {
                                missingId = R.id.leftIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                                    missingId = R.id.rightIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        missingId = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                            // The binding is assigned only when all nine views are
                                            // found.
                                            this.binding = new FeBubbleIconLayoutBinding(backgroundView, shadowView, bubbleIcon, bubbleContainer);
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
        // Reached only when a lookup fails. getResourceName turns the recorded ID into the name
        // shown in the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
