/*
 * Binds a plain text element's content to its inflated layout. initView must run first: it finds
 * the required views and builds the binding, and it throws if any view is absent. Then
 * updateElement either hands the error info to addErrorView or, on its first successful pass,
 * applies background, box, border, padding, text and separator. It then sets the inherited bound
 * flag so later passes skip that setup.
 */
package com.quavelia.frontengine.core.elements.fetext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextController extends FEElementController {
    /**
     * Set only by initView; updateElement dereferences it, so calling updateElement before
     * initView throws.
     */
    public FeTextLayoutBinding binding;

    /**
     * Bind the data of the FEElement to the views.
     * The views are configured only once.
     *
     * @param element element that is bound to the views
     */
    @Override
    public final void updateElement(FEElement element) {
        // Assumes the element is the FEText whose createController made this controller; any other
        // type throws ClassCastException.
        FEText text = (FEText) element;

        // When addErrorView returns true, nothing else is drawn, so label, box and the other
        // content fields are read only on the false branch.
        if (!UIHelper.addErrorView(this.rootLayout, text.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, text);

            // The debug label above is added on every call, but everything inside this block runs
            // once. After bound is set, new data for this controller does not change the views.
            if(!bound) {

                // Here the background colour goes on the binding's leadingView; the text block
                // controllers put it on contentLayout instead.
                this.binding.leadingView.setBackgroundColor(FEColor.resolve(text.content.backgroundColor));

                FEBoxHelper.applyBox(text.content.box, this.binding.trailingView);

                // The inherited border views are passed in the order right, top, badge, left.
                BorderHelper.applyBorder(text.content.border,
                        this.rightIcon,
                        this.topIcon,
                        this.badgeIcon,
                        this.leftIcon
                );

                UIHelper.applyPadding(this.contentLayout, text.content.padding);

                // label is dereferenced without a null check, so it must be present whenever no
                // error view is shown.
                TextViewHelper.applyTextInfo(this.binding.contentText,
                        text.content.label.textInfo,
                        text.content.label.htmlText
                );

                if(text.content.separator != null){
                    // The element's box is passed on along with its padding; the text block
                    // controllers pass null in this position.
                    UIHelper.addSeparator(this.rootLayout, this.contentLayout, text.content.separator, text.content.box, text.content.padding);
                }

                this.bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel model, View root) {
        this.bindViews(model, root);
        // Find every required view; missingId holds the id of the first one that is absent
        int missingId = R.id.backgroundView;
        // Only three lookups feed the binding: leadingView from R.id.backgroundView, trailingView
        // from R.id.boxView and contentText from R.id.labelTextView. The others only check that
        // the view exists.
        View leadingView = ViewBindings.findChildViewById(root, R.id.backgroundView);
        if (leadingView != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View trailingView = ViewBindings.findChildViewById(root, R.id.boxView);
                if (trailingView != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                        missingId = R.id.labelTextView;
                        TextView contentText = (TextView) ViewBindings.findChildViewById(root, R.id.labelTextView);
                        if (contentText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                        this.binding = new FeTextLayoutBinding(leadingView, trailingView, contentText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if backgroundView and leftIcon are found but boxView is not, missingId is
        // R.id.boxView. The exception then names that resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
