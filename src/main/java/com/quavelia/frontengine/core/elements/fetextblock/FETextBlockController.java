/*
 * Binds a text block element to its layout. initView finds the required views and builds the
 * binding from the label text view, throwing if any view is absent. On the first call without an
 * error, updateElement styles contentLayout and then gives the text its own padding, line spacing
 * and rounded background shape. It sets the inherited bound flag so later calls skip that setup.
 */
package com.quavelia.frontengine.core.elements.fetextblock;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextBlockLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextBlockController extends FEElementController {
    /**
     * Holds only the label text view; initView sets it, and updateElement needs it set first.
     */
    public FeTextBlockLayoutBinding binding;

    /**
     * Bind the data of the FEElement to the views.
     * The views are configured only once.
     *
     * @param element element that is bound to the views
     */
    @Override
    public final void updateElement(FEElement element) {
        // Assumes the element is an FETextBlock; any other type throws ClassCastException.
        FETextBlock text = (FETextBlock) element;

        // Content fields are read only when addErrorView returns false for this errorInfo.
        if(!UIHelper.addErrorView(this.rootLayout, text.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, text);

            // Runs once per controller; later elements passed in leave the first styling in place,
            // though the debug label call above runs on every call.
            if(!bound){
                this.contentLayout.setBackgroundColor(FEColor.resolve(text.content.backgroundColor));

                BorderHelper.applyBorder(text.content.border,
                        this.rightIcon,
                        this.topIcon,
                        this.badgeIcon,
                        this.leftIcon
                );

                // Outer padding goes on contentLayout, while the label's innerPadding below goes
                // on the text view itself, inside its background shape.
                UIHelper.applyPadding(this.contentLayout, text.content.padding);

                TextViewHelper.applyTextInfo(this.binding.blockText,
                        text.content.label.textInfo,
                        text.content.label.htmlText
                );

               // innerPadding and label must be non-null here. Each side is converted from dp and
               // then truncated by the int cast, so 10.7 becomes 10.
               FEPadding innerPadding = text.content.label.innerPadding;
               this.binding.blockText.setPadding((int) UIHelper.dpToPx(innerPadding.left, this.rootLayout.getContext()),
                       (int) UIHelper.dpToPx(innerPadding.top, this.rootLayout.getContext()),
                       (int) UIHelper.dpToPx(innerPadding.right, this.rootLayout.getContext()),
                       (int) UIHelper.dpToPx(innerPadding.bottom, this.rootLayout.getContext()));

               // lineSpacing is the multiplier, with no extra spacing added. A value of 2 doubles
               // the line height; when absent from the JSON it is 0 and the normal 1 is used.
               this.binding.blockText.setLineSpacing(0,
                       text.content.label.lineSpacing != 0 ? text.content.label.lineSpacing : 1);

               // A new drawable is built for each bind and filled with innerBackColor. Because
               // view padding lies inside the view's bounds, the colour also fills the inner
               // padding area.
               GradientDrawable shape = new GradientDrawable();

               shape.setColor(FEColor.resolve(text.content.label.innerBackColor));

               // The int radius is widened to float and is 0 when the JSON omits it.
               float cRadius = text.content.label.cornerRadius;
               CornerRadiusHelper.applyCornerRadius(this.rootLayout,
                       cRadius,
                       shape
               );

               // The shape replaces any background the layout gave the text view.
               this.binding.blockText.setBackground(shape);


               if(text.content.separator != null){
                   // null stands where FETextController passes its box, since this element has
                   // none.
                   UIHelper.addSeparator(this.rootLayout, this.contentLayout, text.content.separator, null, text.content.padding);
               }

               this.bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel model, View root) {
        this.bindViews(model, root);
        // Find every required view; missingId holds the id of the first one that is absent
        int missingId = R.id.leftIcon;
        // The binding uses only the R.id.labelTextView lookup; the other lookups only check that
        // each view exists.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                missingId = R.id.labelTextView;
                TextView blockText = (TextView) ViewBindings.findChildViewById(root, R.id.labelTextView);
                if (blockText != null) {
                    missingId = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                        missingId = R.id.badgeIcon;
                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            missingId = R.id.topIcon;
                            if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                this.binding = new FeTextBlockLayoutBinding(blockText);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Names the first absent view. For example, if leftIcon and contentLayout exist but
        // labelTextView does not, missingId is R.id.labelTextView.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
