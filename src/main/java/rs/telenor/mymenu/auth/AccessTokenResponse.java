package rs.telenor.mymenu.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The token endpoint's answer to the authorization code exchange.
 */
public class AccessTokenResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("token_type")
    public String tokenType;
}
