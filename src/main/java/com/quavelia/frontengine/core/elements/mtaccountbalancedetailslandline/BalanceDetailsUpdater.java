/*
 * Refreshes one balance tab's three text views from a TabData and sizes their text from the
 * controller's container height. There are two modes: an unlimited mode that shows only the
 * unlimited text, and a normal mode that shows the label and the value. Heights are read when run
 * executes, so a container that has not been laid out yet (height zero) produces zero-size text.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

public final class BalanceDetailsUpdater implements Runnable {

    /**
     * Only used to reach the binding's container, whose current height drives every text size
     * below.
     */
    public final MTAccountBalanceDetailsLandlineController controller;

    public final TabData tabData;
    public final TextView unlimitedText;
    public final TextView valueText;
    public final TextView labelText;

    public BalanceDetailsUpdater(MTAccountBalanceDetailsLandlineController controller, TabData tabData, TextView unlimitedText, TextView valueText, TextView labelText) {
        this.controller = controller;
        this.tabData = tabData;
        this.unlimitedText = unlimitedText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    public final void run() {
        //Text sizes are relative to the container height
        if (tabData.unlimited) {
            // INVISIBLE rather than GONE keeps the hidden views' space, so switching modes does
            // not reflow the container.
            unlimitedText.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.INVISIBLE);
            labelText.setVisibility(View.INVISIBLE);
            ValueData value = tabData.value;
            TextViewHelper.applyTextInfo(unlimitedText, value.textInfo, value.htmlText);
            // Integer percentage computed as multiply-then-divide, e.g. a 400px container gives
            // 400*10/100 = 40px; dividing first would lose precision.
            unlimitedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, controller.binding.container.getHeight() * 10 / 100);
            unlimitedText.invalidate();
            return;
        }
        unlimitedText.setVisibility(View.INVISIBLE);
        valueText.setVisibility(View.VISIBLE);
        labelText.setVisibility(View.VISIBLE);
        // The label gets plain text and a colour set directly, not through applyTextInfo, so HTML
        // is never applied to it.
        labelText.setText(tabData.label.textInfo.text);
        labelText.setTextColor(FEColor.resolve(tabData.label.textInfo.color));
        ValueData value = tabData.value;
        TextViewHelper.applyTextInfo(valueText, value.textInfo, value.htmlText);
        // Example with a 400px container: label 400*7/100 = 28px, value 400*20/100 = 80px.
        int labelSize = controller.binding.container.getHeight() * 7 / 100;
        int valueSize = controller.binding.container.getHeight() * 20 / 100;
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        labelText.invalidate();
        valueText.invalidate();
    }

}
