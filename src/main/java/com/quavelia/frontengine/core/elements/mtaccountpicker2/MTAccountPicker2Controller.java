/*
 * Binds an MTAccountPicker2 element to its view, using the first picker's binding class and its
 * DismissOnClickListener. initView caches the binding. Unless an error view is added,
 * updateElement styles the container, shows the default number in the header, and builds a
 * ListPopupWindow over all numbers. The inherited bound flag limits that setup to the first
 * update; later calls only repeat the error and debug-label steps. MTAccountPicker2Adapter
 * supplies rows, and MTAccountPicker2ItemClickListener submits a pick and closes the popup.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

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
import com.quavelia.frontengine.core.elements.mtaccountpicker.DismissOnClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAccountPicker2Controller extends FEElementController {
    public MtAccountPickerLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // The inflated view must contain the views MtAccountPickerLayoutBinding expects, and this
        // must run before updateElement reads them.
        this.binding = MtAccountPickerLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        MTAccountPicker2 mTAccountPicker2 = (MTAccountPicker2) element;
        // When addErrorView returns true, nothing below runs, so the picker stays unbuilt.
        if (!UIHelper.addErrorView(this.rootLayout, mTAccountPicker2.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, (FEElement) mTAccountPicker2);
            if (!this.bound) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(mTAccountPicker2.content.backgroundColor));
                BorderHelper.applyBorder(mTAccountPicker2.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
                UIHelper.applyPadding(this.contentLayout, mTAccountPicker2.content.padding);
                // Picks the first entry with isDefault, or index 0 if there is none. For example,
                // flags [false, false, true] give 2. numbers must hold at least one entry, since
                // get(selectedIndex) follows unconditionally.
                int i = 0;
                int selectedIndex = -1;
                while (true) {
                    if (i >= mTAccountPicker2.content.numbers.size()) {
                        break;
                    } else if (mTAccountPicker2.content.numbers.get(i).isDefault) {
                        selectedIndex = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                // In dark mode the fill is a fixed dark color and the icon is tinted white (-1).
                // Otherwise the fill is white.
                if (FEColor.isDarkMode()) {
                    gradientDrawable.setColor(Color.parseColor("#00182c"));
                    this.binding.imageView.setImageTintList(ColorStateList.valueOf(-1));
                } else {
                    gradientDrawable.setColor(-1);
                }
                CornerRadiusHelper.applyCornerRadius(this.rootLayout, 8.0f, gradientDrawable);
                gradientDrawable.setStroke((int) UIHelper.dpToPx(0.0f, this.rootLayout.getContext()), -1);
                // This drawable is reused as the popup background, so the header and the list
                // share fill and corners.
                this.binding.leftLayout.setBackground(gradientDrawable);

                // The header reflects the chosen entry, with its line color on the separator, its
                // title in subtitleText and its msisdn in titleText.
                this.binding.separator.setBackgroundColor(FEColor.resolve(mTAccountPicker2.content.numbers.get(selectedIndex).lineColor));
                TextViewHelper.applyTextInfo(this.binding.subtitleText, mTAccountPicker2.content.numbers.get(selectedIndex).title.textInfo, false);
                TextViewHelper.applyTextInfo(this.binding.titleText, mTAccountPicker2.content.numbers.get(selectedIndex).msisdn.textInfo, false);

                ListPopupWindow listPopupWindow = new ListPopupWindow(this.contentLayout.getContext(), null, 2130969302, 0);
                listPopupWindow.setAnchorView(this.binding.leftLayout);
                listPopupWindow.setBackgroundDrawable(gradientDrawable);
                // The height is capped at 7 rows of 48 dp plus 2 dp. For example, 5 numbers give
                // 242 dp, and 9 numbers stop at 338 dp.
                int size = mTAccountPicker2.content.numbers.size();
                if (size > 7) {
                    size = 7;
                }
                listPopupWindow.setHeight((int) UIHelper.dpToPx((size * 48) + 2, this.contentLayout.getContext()));
                // This offsets the popup 8 dp down from leftLayout, its anchor.
                listPopupWindow.setVerticalOffset((int) UIHelper.dpToPx(8.0f, this.contentLayout.getContext()));
                listPopupWindow.setAdapter(new MTAccountPicker2Adapter(this.contentLayout.getContext(), mTAccountPicker2.content.numbers));
                listPopupWindow.setOnItemClickListener(new MTAccountPicker2ItemClickListener(this, mTAccountPicker2, listPopupWindow));
                // Every click on contentLayout shows the popup, and kind 1 behaves the same as 0.
                this.binding.contentLayout.setOnClickListener(new DismissOnClickListener(listPopupWindow, 1));
                this.bound = true;
            }
        }
    }
}
