/*
 * Binds and fills a two-label country picker. initView checks that every required child view
 * exists, builds the binding from the two indicators and two labels, and attaches one click
 * listener to both labels. updateElement then styles the container and each label from its
 * LinkData, tagging each label with the element and that link's submit. initView must run first,
 * because updateElement dereferences binding. The inherited bound flag limits the full styling to
 * the first successful update.
 */
package com.quavelia.frontengine.core.elements.mtcountrypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtCountryPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTCountryPickerController extends FEElementController {
    /**
     * Null until initView finds all required views; any use before then throws
     * NullPointerException.
     */
    public MtCountryPickerLayoutBinding binding;

    /**
     * The single listener instance shared by both label views; each view carries its own element
     * and submit tags from updateElement.
     */
    public final ClickHandler clickListener = new ClickHandler(12, this);

    @Override
    public final void updateElement(FEElement element) {
        MTCountryPicker mtCountryPicker = (MTCountryPicker) element;

        // The error check comes first. When it reports an error view, the debug label and all
        // styling are skipped for this call.
        if (UIHelper.addErrorView(rootLayout, mtCountryPicker.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, mtCountryPicker);
        // Once bound is true, later calls only redo the error check and debug label, so changed
        // content in a later element is not applied.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(mtCountryPicker.content.backgroundColor));
        BorderHelper.applyBorder(mtCountryPicker.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, mtCountryPicker.content.padding);

        TextViewHelper.applyTextInfo(binding.nameText, mtCountryPicker.content.leftLink.label.textInfo, false);
        // The element and this link's submit are stored as view tags under resource-id keys, so
        // code holding only the clicked view can recover both.
        binding.nameText.setTag(R.id.feRemoteElement, mtCountryPicker);
        binding.nameText.setTag(R.id.submit, mtCountryPicker.content.leftLink.submit);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the labels do
        // not shift between the selected and unselected states.
        if (mtCountryPicker.content.leftLink.selected) {
            binding.leadingView.setVisibility(View.VISIBLE);
        } else {
            binding.leadingView.setVisibility(View.INVISIBLE);
        }

        TextViewHelper.applyTextInfo(binding.codeText, mtCountryPicker.content.rightLink.label.textInfo, false);
        binding.codeText.setTag(R.id.feRemoteElement, mtCountryPicker);
        binding.codeText.setTag(R.id.submit, mtCountryPicker.content.rightLink.submit);
        if (mtCountryPicker.content.rightLink.selected) {
            binding.trailingView.setVisibility(View.VISIBLE);
        } else {
            binding.trailingView.setVisibility(View.INVISIBLE);
        }

        // Set last, so a call that throws partway, for example on a null link or label, leaves
        // bound false and the next call applies everything again.
        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.leftIcon;
        // The nested checks visit the children in a fixed order, and id always names the one being
        // checked. For example, if leftIcon and contentLayout exist but rightIcon does not, id
        // stays rightIcon and the exception below names it. The icons and layouts are only checked
        // for presence; they do not enter the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                id = R.id.rightIcon;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                    id = R.id.feTabTwoConstraintLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.feTabTwoConstraintLayout) != null) {
                        id = R.id.leftIndicatorView;
                        View leadingView = ViewBindings.findChildViewById(view, R.id.leftIndicatorView);
                        if (leadingView != null) {
                            id = R.id.leftLabelView;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.leftLabelView);
                            if (nameText != null) {
                                id = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                    id = R.id.feTabThreeFeTabTwoConstraintLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.feTabThreeFeTabTwoConstraintLayout) != null) {
                                        id = R.id.rightIndicatorView;
                                        View trailingView = ViewBindings.findChildViewById(view, R.id.rightIndicatorView);
                                        if (trailingView != null) {
                                            id = R.id.rightLabelView;
                                            TextView codeText = (TextView) ViewBindings.findChildViewById(view, R.id.rightLabelView);
                                            if (codeText != null) {
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                id = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                    // The binding holds only the two indicator views and
                                                    // the two labels, in this argument order.
                                                    binding = new MtCountryPickerLayoutBinding(leadingView, trailingView, nameText, codeText);

                                                    ClickHandler listener = clickListener;
                                                    // Both labels get the same listener, which is how
                                                    // both links react to clicks.
                                                    nameText.setOnClickListener(listener);
                                                    binding.codeText.setOnClickListener(listener);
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
        // This is reached only when a lookup returned null. getResourceName gives the full
        // resource name of the id recorded last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
