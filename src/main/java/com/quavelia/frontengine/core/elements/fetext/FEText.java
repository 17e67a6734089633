/*
 * Describes a plain text element whose content Gson reads from JSON. getLayoutId names the layout
 * to inflate, and createController supplies the FETextController that binds content to that
 * layout. createMissingElement builds an element for a UID that has no data.
 */
package com.quavelia.frontengine.core.elements.fetext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.common.FEHeader;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;

public class FEText extends FEElement {
    @SerializedName("content")
    public Content content;

    /**
     * Only header and errorInfo are set here, and label, box and the other content fields stay
     * null. FETextController reads those fields only when addErrorView returns false for this
     * errorInfo.
     */
    public static FEText createMissingElement(String elementUID) {
        FEText text = new FEText();

        text.header = new FEHeader(elementUID, "FEText");

        text.content = new Content();

        FEErrorInfo errorInfo = new FEErrorInfo();
        errorInfo.title = "Missing element";
        errorInfo.text = "Element is null";

        text.content.errorInfo = errorInfo;

        return text;
    }

    /**
     * Get the layout used to display this element.
     *
     * @return layout resource id of the element
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fe_text_layout;
    }

    @Override
    public final FEElementController createController(){
        return new FETextController();
    }
}
