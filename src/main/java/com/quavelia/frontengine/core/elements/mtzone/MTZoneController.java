package com.quavelia.frontengine.core.elements.mtzone;

import android.graphics.drawable.GradientDrawable;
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

/**
 * Binds an MTZone to its layout and styles it once, on the first update that shows no error.
 */
public class MTZoneController extends FEElementController {
    public MtZoneLayoutBinding binding;
    public final ClickHandler clickListener = new ClickHandler(25, this);

    @Override // com.quavelia.frontengine.core.elements.FEElementController
    public final void initView(FEContentViewModel fEContentViewModel, View view) {
        bindViews(fEContentViewModel, view);
        // Every required child view is looked up; the id of the first missing one is reported.
        int id = 2131296381;
        // Each lookup only checks that the view exists. Image views and the outer layout are not
        // kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(view, 2131296381)) != null) {
            id = 2131296479;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296479)) != null) {
                id = 2131296490;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296490);
                if (constraintLayout != null) {
                    id = 2131296491;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296491);
                    if (textView != null) {
                        id = 2131296515;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296515);
                        if (textView2 != null) {
                            id = 2131296684;
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131296684)) != null) {
                                id = 2131296865;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296865);
                                if (textView3 != null) {
                                    id = 2131296891;
                                    if (((ImageView) ViewBindings.findChildViewById(view, 2131296891)) != null) {
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        id = 2131297070;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131297070);
                                        if (textView4 != null) {
                                            id = 2131297080;
                                            if (((ImageView) ViewBindings.findChildViewById(view, 2131297080)) != null) {
                                                // The binding keeps the cta container and four text
                                                // labels.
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
        String resourceName = view.getResources().getResourceName(id);
        // A missing view fails here, during initView, rather than later on the first update.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.quavelia.frontengine.core.elements.FEElementController
    public final void updateElement(FEElement fEElement) {
        MTZone mTZone = (MTZone) fEElement;
        // When an error view is added, the element is neither styled nor made clickable.
        if (UIHelper.addErrorView(this.rootLayout, mTZone.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(this.rootLayout, mTZone);
        // bound makes the rest one-time, so later updates with new content change no colour, text
        // or tag below.
        if (!this.bound) {
            this.contentLayout.setBackgroundColor(FEColor.resolve(mTZone.content.backgroundColor));
            BorderHelper.applyBorder(mTZone.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(this.contentLayout, mTZone.content.padding);
            TextViewHelper.applyTextInfo(this.binding.titleLabel, mTZone.content.title.textInfo, false);
            this.binding.titleLabel.setBackgroundColor(FEColor.resolve(mTZone.content.title.backgroundColor));
            TextViewHelper.applyTextInfo(this.binding.descLabel, mTZone.content.desc.textInfo, false);
            TextViewHelper.applyTextInfo(this.binding.priceLabel, mTZone.content.price.textInfo, false);
            // Unit 1 is dip. The price is shown 2 below its configured size, overriding the size
            // just applied; for example, 16 becomes 14 dp.
            this.binding.priceLabel.setTextSize(1, (mTZone.content.price.textInfo.size - 2) * 1.0f);
            TextViewHelper.applyTextInfo(this.binding.ctaLabel, mTZone.content.cta.textInfo, false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            CornerRadiusHelper.applyCornerRadius(this.rootLayout, 8.0f, gradientDrawable);
            // The stroke is 2 dp, converted to pixels with the root's context, and uses the cta
            // text colour.
            gradientDrawable.setStroke((int) UIHelper.dpToPx(2.0f, this.rootLayout.getContext()), FEColor.resolve(mTZone.content.cta.textInfo.color));
            this.binding.ctaContainer.setBackground(gradientDrawable);
            // The element and its submit are stored as tags on the content layout before the
            // listener is attached.
            this.contentLayout.setTag(R.id.feRemoteElement, mTZone);
            this.contentLayout.setTag(R.id.submit, mTZone.content.submit);
            this.contentLayout.setOnClickListener(this.clickListener);
            // This is set last, so an exception above leaves the element unbound and the next
            // update repeats the setup.
            this.bound = true;
        }
    }
}
