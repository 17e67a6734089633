/*
 * Delayed text swap for the animated two-label row. The controller posts one instance for each
 * label whose changeTimer is positive, and when the instance runs it replaces that label's text
 * with changeValue, going through HtmlHelper when the label is marked as HTML. It reads
 * controller.binding only at run time, so the binding must be set by then.
 */
package com.quavelia.frontengine.core.elements.fetwolabelsanimation;

import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

public final class ChangeTextTask implements Runnable {
    public final int labelIndex;
    public final FETwoLabelsAnimationController controller;
    public final FETwoLabelsAnimation data;

    public ChangeTextTask(FETwoLabelsAnimationController controller, FETwoLabelsAnimation data, int labelIndex) {
        this.labelIndex = labelIndex;
        this.controller = controller;
        this.data = data;
    }

    @Override
    public final void run() {
        // Index 0 means label1; every other index, including the 1 the controller passes, means
        // label2.
        switch (labelIndex) {
            case 0: {
                Label label1 = data.content.label1;
                if (label1.htmlText) {
                    controller.binding.label1View.setText(
                            HtmlHelper.fromHtml(controller.rootLayout.getContext(), data.content.label1.changeValue));
                } else {
                    controller.binding.label1View.setText(label1.changeValue);
                }
                break;
            }
            default: {
                Label label2 = data.content.label2;
                if (label2.htmlText) {
                    controller.binding.label2View.setText(
                            HtmlHelper.fromHtml(controller.rootLayout.getContext(), data.content.label2.changeValue));
                } else {
                    // Plain setText replaces the underlined text set earlier, so the new value
                    // carries no underline span.
                    controller.binding.label2View.setText(label2.changeValue);
                }
                break;
            }
        }

    }
}
