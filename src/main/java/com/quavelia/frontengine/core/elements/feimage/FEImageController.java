/*
 * Binds an image element to its inflated layout. initView must run first: it checks that each
 * required child view exists and keeps the image view in binding for updateElement to use.
 * updateElement stops once an error view is shown. Otherwise it adds the debug label and, on its
 * first full pass only, styles the layout, loads and sizes the picture and attaches the shared
 * click listener.
 */
package com.quavelia.frontengine.core.elements.feimage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeImageLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * The controller class for the image element, responsible for handling UI updates.
 */
public class FEImageController extends FEElementController {
    public final ImageClickListener clickListener = new ImageClickListener(this);

    public FeImageLayoutBinding binding;

    @Override
    public final void updateElement(FEElement element) {
        FEImage image = (FEImage) element;

        // When an error view is added, no styling or click handling is set up.
        boolean hasError = UIHelper.addErrorView(rootLayout, image.content.errorInfo);
        if (hasError)
            return;

        UIHelper.addDebugLabel(rootLayout, image);

        // Once bound, later updates only redo the error check and the debug label.
        if (bound)
            return;

        contentLayout.setBackgroundColor(FEColor.resolve(image.content.backgroundColor));
        BorderHelper.applyBorder(image.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, image.content.padding);

        // Loads only while the view has no drawable, so a picture already shown is not fetched
        // again.
        if (binding.image.getDrawable() == null) ImageHelper.loadImage(binding.image, image.content.image.imageURL);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
        // Float division keeps the fraction: size 40 gives 0.4 of the parent's width.
        params.matchConstraintPercentWidth = ((float) image.content.image.size / (float) 100);
        // Without a ratio, adjustViewBounds lets the drawable's own proportions set the height.
        if (!TextUtils.isEmpty(image.content.ratio)) {
            // Height 0 is match-constraint, which lets the ratio set the height; ratio "2" gives
            // "H,2:1", so the height is half the width.
            params.height = 0;
            params.dimensionRatio = "H," + image.content.ratio + ":1";
        } else binding.image.setAdjustViewBounds(true);

        // Set before the listener, which casts this tag back to FEImage on click.
        binding.image.setTag(image);
        binding.image.setOnClickListener(clickListener);

        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View contentLayout) {
        this.bindViews(viewModel, contentLayout);

        // Each required view is looked up in turn; the last id tried names the missing one.
        int id = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(contentLayout, R.id.contentLayout) != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentLayout, R.id.image);
                if (imageView != null) {
                    id = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.rightIcon) != null) {
                        id = R.id.badgeIcon;
                        if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.badgeIcon) != null) {
                            // The root view must be a ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) contentLayout;
                            id = R.id.topIcon;
                            if ((ImageView) ViewBindings.findChildViewById(contentLayout, R.id.topIcon) != null) {
                                this.binding = new FeImageLayoutBinding(imageView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; a missing image view, for example, leaves id at
        // R.id.image.
        String resourceName = contentLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
