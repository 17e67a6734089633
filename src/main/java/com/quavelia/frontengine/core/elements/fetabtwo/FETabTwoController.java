/*
 * Builds the view binding for the two-tab layout, wires both tab labels to one shared click
 * handler, and fills the labels from an FETabTwo. initView must run before updateElement, because
 * updateElement uses the binding that initView creates. updateElement stores the element and each
 * link's submit as view tags, which ClickHandler case 0 reads on a tap to send that link's submit
 * through this controller's view model. The bound flag limits the tab setup to the first update
 * that does not show an error view.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTabTwoLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETabTwoController extends FEElementController {

    /**
     * Id 0 is the ClickHandler branch that casts its target to FETabTwoController, so this pairing
     * must stay in step with that case.
     */
    public final ClickHandler clickListener = new ClickHandler(0, this);

    /**
     * Null until initView finds every required view, and stays null if initView throws.
     */
    public FeTabTwoLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // Every required child view must exist before the binding is built
        int id = R.id.leftIcon;
        // id always holds the view currently being checked. When a lookup fails, the nested checks
        // fall through with id naming the first missing view, which the exception message below
        // reports.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                id = R.id.rightIcon;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                    id = R.id.feTabTwoConstraintLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feTabTwoConstraintLayout) != null) {
                        id = R.id.leftIndicatorView;
                        View leftIndicatorView = ViewBindings.findChildViewById(rootView, R.id.leftIndicatorView);
                        if (leftIndicatorView != null) {
                            id = R.id.leftLabelView;
                            TextView leftLabelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftLabelView);
                            if (leftLabelView != null) {
                                id = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                    id = R.id.feTabThreeFeTabTwoConstraintLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.feTabThreeFeTabTwoConstraintLayout) != null) {
                                        id = R.id.rightIndicatorView;
                                        View rightIndicatorView = ViewBindings.findChildViewById(rootView, R.id.rightIndicatorView);
                                        if (rightIndicatorView != null) {
                                            id = R.id.rightLabelView;
                                            TextView rightLabelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightLabelView);
                                            if (rightLabelView != null) {
                                                // The cast requires rootView itself to be a
                                                // ConstraintLayout; otherwise it throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                id = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                    // Only the two indicator views and the two label
                                                    // views are kept; the icon and layout lookups above
                                                    // act purely as existence checks.
                                                    binding = new FeTabTwoLayoutBinding(leftIndicatorView, rightIndicatorView, leftLabelView, rightLabelView);
                                                    // Both labels share clickListener, and the tapped
                                                    // tab is told apart by the submit tag that
                                                    // updateElement puts on each label.
                                                    binding.firstTabLabel.setOnClickListener(clickListener);
                                                    binding.secondTabLabel.setOnClickListener(clickListener);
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
        }
        // Reached only when a lookup returned null; the resource name turns the numeric id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Expects an FETabTwo with non-null content. On the first update without an error view,
     * leftLink, rightLink and their labels must also be present, or the reads throw
     * NullPointerException.
     */
    @Override
    public final void updateElement(FEElement element) {
        FETabTwo fe = (FETabTwo) element;
        // When addErrorView returns true, nothing else is applied for this update, including the
        // debug label.
        if (!UIHelper.addErrorView(rootLayout, fe.content.errorInfo)){
            UIHelper.addDebugLabel(rootLayout, fe);
            // bound makes the tab setup one-shot: later non-error updates still add the debug
            // label but keep the first element's colors, text, tags and indicators.
            if (!bound){
                contentLayout.setBackgroundColor(FEColor.resolve(fe.content.backgroundColor));

                BorderHelper.applyBorder(fe.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, fe.content.padding);

                TextViewHelper.applyTextInfo(binding.firstTabLabel, fe.content.leftLink.label.textInfo, false);
                // ClickHandler case 0 reads these two tags: the element tag supplies the header
                // URI and the submit tag supplies this tab's action.
                binding.firstTabLabel.setTag(R.id.feRemoteElement, fe);
                binding.firstTabLabel.setTag(R.id.submit, fe.content.leftLink.submit);

                // Each link's selected flag is checked on its own, so both, one or neither
                // indicator may show.
                if (fe.content.leftLink.selected) {
                    binding.firstTabIndicator.setBackgroundColor(FEColor.resolve(fe.content.lineColor));
                    binding.firstTabIndicator.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the indicator in the layout while hiding
                    // it.
                    binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                }

                TextViewHelper.applyTextInfo(binding.secondTabLabel, fe.content.rightLink.label.textInfo, false);
                binding.secondTabLabel.setTag(R.id.feRemoteElement, fe);
                binding.secondTabLabel.setTag(R.id.submit, fe.content.rightLink.submit);

                if (fe.content.rightLink.selected) {
                    binding.secondTabIndicator.setBackgroundColor(FEColor.resolve(fe.content.lineColor));
                    binding.secondTabIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                }

                bound = true;
            }
        }
    }
}
