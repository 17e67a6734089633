/*
 * Binds a zone element's layout and styles it from the element's parsed content. initView must run
 * before updateElement, because updateElement reads the view binding that initView creates, along
 * with views held by the base controller. Styling runs once per controller and is guarded by the
 * bound flag. After that, the content view carries the element and its submit data as tags and
 * reacts to clicks.
 */
package com.quavelia.frontengine.core.elements.mtzone;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtZoneLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTZoneController extends FEElementController {
    /**
     * Set only by initView, and only when all required views are found; it stays null until then,
     * so updateElement fails if it is called first.
     */
    public MtZoneLayoutBinding binding;
    public final ClickHandler clickListener = new ClickHandler(25, this);

    @Override // com.quavelia.frontengine.core.elements.FEElementController
    public final void initView(FEContentViewModel fEContentViewModel, View view) {
        // bindViews runs before any lookup, so its work is done even when a missing child later
        // makes this method throw.
        bindViews(fEContentViewModel, view);
        // Every required child view is looked up; the id of the first missing one is reported.
        int id = R.id.leftIcon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon)) != null) {
            id = R.id.contentLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout)) != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
                if (constraintLayout != null) {
                    id = R.id.mtZoneTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mtZoneTextView);
                    if (textView != null) {
                        id = R.id.descTextView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.descTextView);
                        if (textView2 != null) {
                            id = R.id.rightIcon;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon)) != null) {
                                id = R.id.priceLabel;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.priceLabel);
                                if (textView3 != null) {
                                    id = R.id.badgeIcon;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon)) != null) {
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        id = R.id.titleText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                        if (textView4 != null) {
                                            id = R.id.topIcon;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon)) != null) {
                                                // Only these five views go into the binding; the
                                                // icons and the content layout are checked for
                                                // presence but not kept here.
                                                this.binding = new MtZoneLayoutBinding(constraintLayout, textView, textView2, textView3, textView4);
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
        // For example, if descTextView is absent, id still holds R.id.descTextView, so its full
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.quavelia.frontengine.core.elements.FEElementController
    public final void updateElement(FEElement fEElement) {
        MTZone mTZone = (MTZone) fEElement;
        // When this returns true for the content's error info, nothing else is drawn or bound for
        // this update.
        if (UIHelper.addErrorView(this.rootLayout, mTZone.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(this.rootLayout, mTZone);
        // The styling below runs only on the first update. Later updates with different content
        // change nothing but the debug label, since bound stays true.
        if (!this.bound) {
            // content and its title, desc, price and cta labels, with their textInfo, must be
            // non-null here, or the calls below throw.
            this.contentLayout.setBackgroundColor(FEColor.resolve(mTZone.content.backgroundColor));
            BorderHelper.applyBorder(mTZone.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(this.contentLayout, mTZone.content.padding);
            TextViewHelper.applyTextInfo(this.binding.titleLabel, mTZone.content.title.textInfo, false);
            this.binding.titleLabel.setBackgroundColor(FEColor.resolve(mTZone.content.title.backgroundColor));
            TextViewHelper.applyTextInfo(this.binding.descLabel, mTZone.content.desc.textInfo, false);
            TextViewHelper.applyTextInfo(this.binding.priceLabel, mTZone.content.price.textInfo, false);
            // The price is shown 2 below its configured size, overriding the size
            // just applied; for example, 16 becomes 14 dp.
            this.binding.priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (mTZone.content.price.textInfo.size - 2) * 1.0f);
            TextViewHelper.applyTextInfo(this.binding.ctaLabel, mTZone.content.cta.textInfo, false);
            // The call-to-action container gets a new drawable rounded by 8 through
            // CornerRadiusHelper, with a 2 dp stroke (converted to pixels) in the call-to-action
            // text color.
            GradientDrawable gradientDrawable = new GradientDrawable();
            CornerRadiusHelper.applyCornerRadius(this.rootLayout, 8.0f, gradientDrawable);
            gradientDrawable.setStroke((int) UIHelper.dpToPx(2.0f, this.rootLayout.getContext()), FEColor.resolve(mTZone.content.cta.textInfo.color));
            this.binding.ctaContainer.setBackground(gradientDrawable);
            // The element and its submit data are stored on the clickable view before the listener
            // is attached to that same view.
            this.contentLayout.setTag(R.id.feRemoteElement, mTZone);
            this.contentLayout.setTag(R.id.submit, mTZone.content.submit);
            this.contentLayout.setOnClickListener(this.clickListener);
            // Set last, so if any step above throws, bound stays false and the styling is tried
            // again on the next update.
            this.bound = true;
        }
    }
}
