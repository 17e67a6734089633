/*
 * One request mapping: the page submit named by FEParamKey supplies the value sent under
 * requestKey.
 */
package com.quavelia.frontengine.core.composer;

import com.google.gson.annotations.SerializedName;

public class FEPostKeyValue {
    @SerializedName("FEParamKey")
    public String FEParamKey;
    @SerializedName("requestKey")
    public String requestKey;
}
