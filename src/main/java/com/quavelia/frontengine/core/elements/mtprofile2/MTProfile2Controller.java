/*
 * Renders a profile header with a colored top area, a boxed lower area and a round avatar loaded
 * from a URL. initView must run first to check the layout and build the binding. updateElement
 * then styles the views once, tags the avatar with the model and attaches a SubmitClickListener,
 * which reads that tag on tap to send the element's submit value.
 */
package com.quavelia.frontengine.core.elements.mtprofile2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtProfile2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTProfile2Controller extends FEElementController {
    @Override
    public final void updateElement(FEElement element) {
        MTProfile2 model = (MTProfile2) element;

        // When addErrorView returns true the method stops before any styling or listener setup.
        if (UIHelper.addErrorView(rootLayout, model.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, model);

        // Styling and the listener are applied only on the first call; later calls stop here.
        if (bound) {
            return;
        }

        binding.topView.setBackgroundColor(FEColor.resolve(model.content.backgroundColor));
        // bottomView is the child found under boxView in initView.
        FEBoxHelper.applyBox(model.content.box, binding.bottomView);
        BorderHelper.applyBorder(model.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, model.content.padding);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.WHITE);

        binding.avatar.setBackground(shape);
        // TextUtils.isEmpty covers both null and an empty string, so without a URL the avatar
        // shows only the white oval background.
        if (!TextUtils.isEmpty(model.content.imageURL)) {
            // DiskCacheStrategy.ALL caches both the downloaded data and the transformed image;
            // dontAnimate shows the result without a fade.
            Glide.with(binding.avatar.getContext())
                    .load(model.content.imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .circleCrop()
                    .into(binding.avatar);
        }

        // SubmitClickListener finds the model only through this tag.
        binding.avatar.setTag(R.id.tagElement, model);
        binding.avatar.setOnClickListener(new SubmitClickListener(this));
        bound = true;
    }

    public MtProfile2LayoutBinding binding;

    /**
     * Checks each required child in turn; id holds the last id looked up, so the exception names
     * the first missing view. For example, a layout lacking boxView fails with that resource name.
     * The views found under backgroundView and boxView become the binding's topView and
     * bottomView.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View layoutView) {
        bindViews(viewModel, layoutView);
        int id = R.id.backgroundView;
        View topView = ViewBindings.findChildViewById(layoutView, id);

        if (topView != null) {
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                id = R.id.boxView;
                View bottomView = ViewBindings.findChildViewById(layoutView, id);

                if (bottomView != null) {
                    id = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(layoutView, id) != null) {
                        id = R.id.avatar;
                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(layoutView, id);

                        if (avatar != null) {
                            id = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                                id = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                                    // The layout root is expected to be a ConstraintLayout
                                    ConstraintLayout rootView = (ConstraintLayout) layoutView;
                                    id = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                                        this.binding = new MtProfile2LayoutBinding(topView, bottomView, avatar);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
