/*
 * Binds an MTAccountPicker element to its view. initView caches the view binding. Unless an error
 * view is added, updateElement styles the container, shows the default number in the header, and
 * builds a ListPopupWindow listing every number. The inherited bound flag makes that setup run
 * once, so later updates only repeat the error and debug-label calls. Rows come from
 * MTAccountPickerAdapter, MTAccountPickerItemClickListener submits a pick and closes the popup,
 * and a click on the content area opens it.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.quavelia.frontengine.core.databinding.MtAccountPickerLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAccountPickerController extends FEElementController {
    public MtAccountPickerLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // binding must be set here before any updateElement, which reads its views.
        this.binding = MtAccountPickerLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        MTAccountPicker mtAccountPicker = (MTAccountPicker) element;
        // When addErrorView returns true, the method stops, so none of the picker is set up.
        if (!UIHelper.addErrorView(this.rootLayout, mtAccountPicker.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, (FEElement) mtAccountPicker);
            if (!this.bound) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(mtAccountPicker.content.backgroundColor));
                BorderHelper.applyBorder(mtAccountPicker.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
                UIHelper.applyPadding(this.contentLayout, mtAccountPicker.content.padding);
                // Scans for the first entry with isDefault, falling back to index 0. For example,
                // flags [false, true, true] give 1. numbers must be non-empty, since get(i) below
                // is unconditional.
                int i = -1;
                int index = 0;
                while (true) {
                    if (index >= mtAccountPicker.content.numbers.size()) {
                        break;
                    } else if (mtAccountPicker.content.numbers.get(index).isDefault) {
                        i = index;
                        break;
                    } else {
                        index++;
                    }
                }
                if (i == -1) {
                    i = 0;
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Dark mode gets a fixed dark fill and a white icon tint (-1 is opaque white).
                // Light mode gets a white fill.
                if (FEColor.isDarkMode()) {
                    gradientDrawable.setColor(Color.parseColor("#00182c"));
                    this.binding.imageView.setImageTintList(ColorStateList.valueOf(-1));
                } else {
                    gradientDrawable.setColor(-1);
                }
                CornerRadiusHelper.applyCornerRadius(this.rootLayout, 8.0f, gradientDrawable);
                gradientDrawable.setStroke((int) UIHelper.dpToPx(0.0f, this.rootLayout.getContext()), -1);
                // The same GradientDrawable is later given to the popup, so the header and the
                // list share its fill and 8-unit corners.
                this.binding.leftLayout.setBackground(gradientDrawable);
                this.binding.separator.setBackgroundColor(FEColor.resolve(mtAccountPicker.content.numbers.get(i).lineColor));
                // The header shows the chosen entry, with its title in subtitleText and its msisdn
                // in titleText.
                TextViewHelper.applyTextInfo(this.binding.subtitleText, mtAccountPicker.content.numbers.get(i).title.textInfo, false);
                TextViewHelper.applyTextInfo(this.binding.titleText, mtAccountPicker.content.numbers.get(i).msisdn.textInfo, false);
                ListPopupWindow listPopupWindow = new ListPopupWindow(this.contentLayout.getContext(), null, 2130969302, 0);
                listPopupWindow.setAnchorView(this.binding.leftLayout);
                listPopupWindow.setBackgroundDrawable(gradientDrawable);
                int size = mtAccountPicker.content.numbers.size();
                // The height fits at most 7 rows of 48 dp plus 2 dp. For example, 3 numbers give
                // 146 dp, and 10 numbers are capped at 338 dp.
                if (size > 7) {
                    size = 7;
                }
                listPopupWindow.setHeight((int) UIHelper.dpToPx((size * 48) + 2, this.contentLayout.getContext()));
                // The popup sits 8 dp below its anchor, the header's leftLayout.
                listPopupWindow.setVerticalOffset((int) UIHelper.dpToPx(8.0f, this.contentLayout.getContext()));
                listPopupWindow.setAdapter(new MTAccountPickerAdapter(this.contentLayout.getContext(), mtAccountPicker.content.numbers));
                listPopupWindow.setOnItemClickListener(new MTAccountPickerItemClickListener(this, mtAccountPicker, listPopupWindow));
                // The listener shows the popup on each click of the content area.
                this.binding.contentLayout.setOnClickListener(new DismissOnClickListener(listPopupWindow, 0));
                this.bound = true;
            }
        }
    }
}
