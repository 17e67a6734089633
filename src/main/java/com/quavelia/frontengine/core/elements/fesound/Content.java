/*
 * Gson-mapped sound settings: a media source for MediaPlayer, a loop count where 0 means endless,
 * and optional error info.
 */
package com.quavelia.frontengine.core.elements.fesound;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;

class Content {
    @SerializedName("uri")
    public String uri;
    @SerializedName("loop")
    public int loop;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
