/*
 * Gson-mapped authentication data: a base URI, a session token, and the submit action for a new
 * session, all optional.
 */
package com.quavelia.frontengine.core.auth;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class FEAuth {

    @SerializedName("baseUri")
    public String baseUri;

    @SerializedName("token")
    public String token;

    @SerializedName("newSessionSubmit")
    public FESubmit newSessionSubmit;

}
