/*
 * Base of every deserialized screen element: subclasses supply their controller and layout, and
 * identity is the header URI rather than object reference or content.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.common.FEHeader;
import com.quavelia.frontengine.core.elements.FEElementController;

public abstract class FEElement {
    @SerializedName("header")
    public FEHeader header;
    
    @SerializedName("isModified")
    public boolean isModified;

    /**
     * transient keeps these fields out of Gson, so after parsing they hold 0 until set by other
     * code.
     */
    public transient int layoutResId;
    public transient double position;

    public abstract FEElementController createController();
    
    public abstract int getLayoutId();

    @Override
    public final boolean equals(Object o){
        boolean result;
        if(o == null){
            result = false;
        }
        else{
            FEElement feElement = (FEElement) o;
            // Two elements with the same URI are equal even when every other field differs.
            result = feElement.header.URI.equals(header.URI);
        }
        return result;
    }
}
