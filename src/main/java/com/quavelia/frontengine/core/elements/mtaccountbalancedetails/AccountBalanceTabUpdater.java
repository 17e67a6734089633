/*
 * Runnable that fills a tab's summary text views: an unlimited tab shows a single value text, and
 * any other tab shows a label and value pair. Text sizes are set in pixels as percentages of the
 * controller's root layout height, read at the moment run executes. The sizes are only meaningful
 * once that layout has been measured.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

public final class AccountBalanceTabUpdater implements Runnable {
    public final MTAccountBalanceDetailsController controller;
    public final TabData tab;
    public final TextView unlimitedText;
    public final TextView valueText;
    public final TextView labelText;

    public AccountBalanceTabUpdater(MTAccountBalanceDetailsController controller, TabData tab, TextView unlimitedText, TextView valueText, TextView labelText) {
        this.controller = controller;
        this.tab = tab;
        this.unlimitedText = unlimitedText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    public final void run() {
        MTAccountBalanceDetailsController controller = this.controller;
        TextView textView;
        // The hidden views use INVISIBLE rather than GONE, so they keep their space and the layout
        // does not shift between the two modes.
        if (this.tab.unlimited) {
            textView = this.unlimitedText;
            textView.setVisibility(View.VISIBLE);
            this.valueText.setVisibility(View.INVISIBLE);
            this.labelText.setVisibility(View.INVISIBLE);
            TextViewHelper.applyTextInfo(textView, this.tab.value.textInfo, this.tab.value.htmlText);
            // Integer division truncates: a 455 px root gives 45 px text, and a
            // root with height 0 gives 0.
            this.unlimitedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((controller.binding.rootLayout.getHeight() * 10) / 100));
            this.unlimitedText.invalidate();
            return;
        }

        textView = this.unlimitedText;
        textView.setVisibility(View.INVISIBLE);
        this.valueText.setVisibility(View.VISIBLE);
        this.labelText.setVisibility(View.VISIBLE);
        // The label gets only plain text and a resolved color. The value goes through
        // applyTextInfo with its own htmlText flag.
        this.labelText.setText(this.tab.label.textInfo.text);
        this.labelText.setTextColor(FEColor.resolve(this.tab.label.textInfo.color));
        TextViewHelper.applyTextInfo(this.valueText, this.tab.value.textInfo, this.tab.value.htmlText);
        // The label is 7 percent and the value 20 percent of the root height, truncated by integer
        // division. At 455 px the label is 31 px and the value 91 px.
        int labelTextSize = (controller.binding.rootLayout.getHeight() * 7) / 100;
        int valueTextSize = (controller.binding.rootLayout.getHeight() * 20) / 100;
        this.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) labelTextSize);
        this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) valueTextSize);
        this.labelText.invalidate();
        this.valueText.invalidate();
    }
}
