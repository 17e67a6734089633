/*
 * One-shot global layout listener used on API 23 and lower to fill a tab's summary text. It shows
 * either the unlimited text or the label and value pair, sizes the text in pixels from
 * summaryLayout's height, and then unregisters itself.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final MTAccountBalanceDetailsLandlineController controller;
    public final TabData tab;
    public final TextView unlimitedText;
    public final TextView valueText;
    public final TextView labelText;

    public TabLayoutListener(MTAccountBalanceDetailsLandlineController controller, TabData tab, TextView unlimitedText, TextView valueText, TextView labelText)
    {
        this.controller = controller;
        this.tab = tab;
        this.unlimitedText = unlimitedText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Hidden views use INVISIBLE, so they keep their space and switching tabs does not shift
        // the layout.
        if (tab.unlimited)
        {
            unlimitedText.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.INVISIBLE);
            labelText.setVisibility(View.INVISIBLE);
            TextViewHelper.applyTextInfo(unlimitedText, tab.value.textInfo, tab.value.htmlText);
            // Integer division happens before widening to float: a 300 px summary layout gives 30
            // px text, and a height of 0 gives 0.
            unlimitedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, controller.binding.summaryLayout.getHeight() * 10 / 100);
            unlimitedText.invalidate();
        }
        else
        {
            unlimitedText.setVisibility(View.INVISIBLE);
            valueText.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            // The label takes only plain text and color, and its htmlText flag is not used here.
            labelText.setText(tab.label.textInfo.text);
            labelText.setTextColor(FEColor.resolve(tab.label.textInfo.color));
            TextViewHelper.applyTextInfo(valueText, tab.value.textInfo, tab.value.htmlText);
            // These are 7 and 20 percent of the height: at 300 px, the label is 21 px and the
            // value 60 px.
            int labelSize = (controller.binding.summaryLayout.getHeight() * 7) / 100;
            int valueSize = (controller.binding.summaryLayout.getHeight() * 20) / 100;
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
            labelText.invalidate();
            valueText.invalidate();
        }
        // Removing the listener after the first call keeps later layout passes from applying the
        // text again.
        controller.binding.gaugeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
