/*
 * Binds a parsed small offer element to its inflated view. initView checks that each required
 * child view exists and builds the binding from four of them; otherwise it fails and names the
 * first missing view. updateElement then styles the container, offer text, icon, divider line and
 * optional flag, unless an error view is shown. That styling runs once per controller and is
 * guarded by the inherited bound flag, so initView must run first.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer3;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtSmallOffer3LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTSmallOffer3Controller extends FEElementController {
    /**
     * Set only by initView once all nine checked children are found. updateElement dereferences
     * it.
     */
    public MtSmallOffer3LayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel feContentViewModel, View view) {
        bindViews(feContentViewModel, view);
        // Bind the layout; every required child view must be present
        int id = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                id = R.id.flagView;
                TextView flagView = (TextView) ViewBindings.findChildViewById(view, R.id.flagView);
                if (flagView != null) {
                    id = R.id.iconImage;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                    if (iconView != null) {
                        id = R.id.labelTextView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                        if (textView != null) {
                            id = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                id = R.id.lineView;
                                View lineView = ViewBindings.findChildViewById(view, R.id.lineView);
                                if (lineView != null) {
                                    id = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        id = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                            // Only four of the checked views go into the binding;
                                            // the rest only have to exist.
                                            binding = new MtSmallOffer3LayoutBinding(flagView, iconView, textView, lineView);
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
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // missing view exactly.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        MTSmallOffer3 element = (MTSmallOffer3) feElement;
        // If addErrorView returns true, nothing else is applied: no debug label and no styling.
        if (!UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, element);
            // Styling is applied only on the first update. Later calls with new data refresh only
            // the error view and the debug label.
            if (!this.bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
                BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, element.content.padding);
                // The boolean from the data is passed through unchanged; the flag call below
                // always passes false.
                TextViewHelper.applyTextInfo(binding.offerTextView, element.content.offer.textInfo, element.content.offer.htmlText);
                Glide.with(binding.iconImageView.getContext()).load(element.content.offer.iconURL).into(binding.iconImageView);
                binding.lineView.setBackgroundColor(FEColor.resolve(element.content.offer.lineColor));
                // Keeps the element on the root view under the Storage tag key, where getTag can
                // read it back.
                rootLayout.setTag(R.id.Storage, element);
                if (element.content.flag != null) {
                    binding.flagTextView.setVisibility(View.VISIBLE);
                    TextViewHelper.applyTextInfo(binding.flagTextView, element.content.flag.textInfo, false);
                    // Overrides the size set just above with one dp less than the data's size, so
                    // 14 becomes 13 dp. flag.textInfo must not be null here.
                    binding.flagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (element.content.flag.textInfo.size - 1) * 1f);
                    binding.flagTextView.setMaxLines(1);

                    GradientDrawable shapeDrawable = new GradientDrawable();
                    shapeDrawable.setShape(GradientDrawable.RECTANGLE);
                    shapeDrawable.setColor(FEColor.resolve(element.content.flag.color));
                    // The color is set first, then the shape is rounded with radius 16, using the
                    // root layout for context.
                    CornerRadiusHelper.applyCornerRadius(rootLayout, 16f, shapeDrawable);

                    // 8 dp converted to pixels for the current density, used as left and right
                    // padding with none above or below.
                    int horizontalPadding = (int) UIHelper.dpToPx(8f, rootLayout.getContext());
                    binding.flagTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);

                    binding.flagTextView.setBackground(shapeDrawable);
                } else {
                    binding.flagTextView.setVisibility(View.GONE);
                }
                // With a zero top border, the content height is fixed at 70 dp and the flag gets a
                // 2 dp top margin. border must not be null. The params are edited in place and
                // take effect on the next layout pass.
                if (element.content.border.top == 0) {
                    contentLayout.getLayoutParams().height = (int) UIHelper.dpToPx(70f, contentLayout.getContext());
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.flagTextView.getLayoutParams();
                    params.topMargin = (int) UIHelper.dpToPx(2f, contentLayout.getContext());
                }
                // Set last, so an exception in any step above leaves the element unbound and the
                // styling runs again on the next update.
                this.bound = true;
            }
        }
    }
}
