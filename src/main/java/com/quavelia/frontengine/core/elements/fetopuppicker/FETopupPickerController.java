/*
 * Builds a grid of selectable option buttons for a top-up picker and restyles them when the
 * selection changes. initView creates the binding for the grid. updateElement styles the container
 * once, reads the stored selection and posts an OptionGridRunnable, which adds one button per
 * option after the grid has a width. OptionClickListener submits a tapped option and calls
 * styleOptionButton on every button, which is also how the runnable styles each new button.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTopupPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETopupPickerController extends FEElementController
{
    public FeTopupPickerLayoutBinding binding;

    @Override
    public final void updateElement(FEElement element)
    {
        FETopupPicker topupPicker = (FETopupPicker)element;
        // A content error stops all further setup of the picker.
        boolean hasError = UIHelper.addErrorView(rootLayout, topupPicker.content.errorInfo);

        if (!hasError)
        {
            UIHelper.addDebugLabel(rootLayout, topupPicker);

            // Only the first update builds the grid; once bound is true, no second set of buttons
            // is added to it.
            if (!bound)
            {
                contentLayout.setBackgroundColor(FEColor.resolve(topupPicker.content.backgroundColor));
                BorderHelper.applyBorder(topupPicker.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, topupPicker.content.padding);

                // The stored value of the "radio" parameter decides which option starts selected;
                // it must be non-null, because styleOptionButton calls equalsIgnoreCase on it.
                String submitValue = viewModel.getText(topupPicker.content.submit.userAction.get("radio"));

                // Grid building is posted so it runs after layout, when the grid's width is known;
                // with no options nothing is posted.
                if (topupPicker.content.values.size() > 0)
                {
                    binding.gridLayout.post(new OptionGridRunnable(this, topupPicker, submitValue));
                }

                if (topupPicker.content.separator != null)
                {
                    // The separator uses the same padding as the content.
                    UIHelper.addSeparator(rootLayout, contentLayout, topupPicker.content.separator, null, topupPicker.content.padding);
                }

                bound = true;
            }
        }
    }

    /**
     * Checks the required children in layout order; id holds the one being checked, so the
     * exception names the first missing view. Only the grid layout is kept in binding.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View view)
    {
        bindViews(viewModel, view);

        // Look up every view the layout requires; the first one missing is reported
        int id = R.id.leftIcon;
        if (ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
        {
            id = R.id.contentLayout;
            if (ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
            {
                id = R.id.gridLayout;
                GridLayout gridLayout = ViewBindings.findChildViewById(view, R.id.gridLayout);
                if (gridLayout != null)
                {
                    id = R.id.rightIcon;
                    if (ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
                    {
                        id = R.id.badgeIcon;
                        if (ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
                        {
                            ConstraintLayout rootView = (ConstraintLayout)view;
                            id = R.id.topIcon;
                            if (ViewBindings.findChildViewById(view, R.id.topIcon) != null)
                            {
                                binding = new FeTopupPickerLayoutBinding(gridLayout);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Styles one button as selected when the option key matches submitValue ignoring case, e.g.
     * key "ten" matches "TEN". Several buttons can show as selected if their keys differ only in
     * case.
     */
    public final void styleOptionButton(FETopupPicker topupPicker, String submitValue, FEKeyValue option, TextView button)
    {
        boolean isSelected = submitValue.equalsIgnoreCase(option.key);

        ButtonData buttonData = isSelected ? topupPicker.content.buttonSelected : topupPicker.content.buttonUnselected;

        // Frame width and corner radius are dp values converted to pixels; each call makes a new
        // drawable, so no two buttons share a background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(FEColor.resolve(buttonData.buttonColor));
        background.setStroke((int)UIHelper.dpToPx(buttonData.frameSize, rootLayout.getContext()),
                FEColor.resolve(buttonData.frameColor));
        background.setCornerRadius(UIHelper.dpToPx(buttonData.frameRoundness, rootLayout.getContext()));
        button.setBackground(background);

        // Writes the option's label into the chosen style's textInfo before applying it, so every
        // call overwrites the text left by the previous button.
        FETextInfo textInfo = buttonData.textInfo;
        textInfo.text = option.value;
        TextViewHelper.applyTextInfo(button, textInfo, buttonData.htmlText);
    }
}
