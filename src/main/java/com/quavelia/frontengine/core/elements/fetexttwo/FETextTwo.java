/*
 * Two-label text row element, read from JSON by Gson or built in code from two strings; it names
 * FETextTwoController and fe_text_two_layout as the controller and layout that render it.
 */
package com.quavelia.frontengine.core.elements.fetexttwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

public class FETextTwo extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FETextTwoController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_text_two_layout;
    }

    /**
     * Builds a plain default row: a white background, default FEBorder and FEPadding, bottom
     * alignment, and two black, center-aligned, size 12 regular labels in face "default1". Only
     * the left label gets widthPercent 50; the right one keeps the int default of 0. Neither label
     * has a submit, so the controller attaches no click listener. box, separator and errorInfo
     * stay null and minHeight stays 0, so the controller sets no minimum height and adds no
     * separator.
     */
    public FETextTwo(String left, String right) {
        content = new Content();
        content.border = new FEBorder();
        content.padding = new FEPadding();
        content.backgroundColor = new FEColor("#ffffff", "#ffffff");

        content.verticalAlign = "bottom";

        content.labelLeft = new Label();
        content.labelLeft.htmlText = false;
        content.labelLeft.widthPercent = 50;
        content.labelLeft.textInfo = new FETextInfo();
        content.labelLeft.textInfo.text = left;
        content.labelLeft.textInfo.maxLines = 0;
        content.labelLeft.textInfo.align = "center";
        content.labelLeft.textInfo.face = "default1";
        content.labelLeft.textInfo.size = 12;
        content.labelLeft.textInfo.weight = "regular";
        content.labelLeft.textInfo.color = new FEColor("#000000", "#000000");

        content.labelRight = new Label();
        content.labelRight.htmlText = false;
        content.labelRight.textInfo = new FETextInfo();
        content.labelRight.textInfo.text = right;
        content.labelRight.textInfo.maxLines = 0;
        content.labelRight.textInfo.align = "center";
        content.labelRight.textInfo.face = "default1";
        content.labelRight.textInfo.size = 12;
        content.labelRight.textInfo.weight = "regular";
        content.labelRight.textInfo.color = new FEColor("#000000", "#000000");
    }
}
