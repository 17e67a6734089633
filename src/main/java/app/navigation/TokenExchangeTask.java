/*
 * Runnable that exchanges an authorization code for an access token on the calling thread. It
 * builds a token POST through the activity's API service with the gateway's current headers, a
 * form-urlencoded content type, a token URL chosen by the staging preference, and the stored code
 * and state. A 200 reply is parsed into an AccessTokenResponse and handed to an AccessTokenTask of
 * kind 1 on the ExecutorManager, together with scope and the request object. Any other status goes
 * to the gateway's unauthorized handler.
 */
package app.navigation;

import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;
import com.quavelia.frontengine.core.util.json.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rs.telenor.mymenu.auth.AccessTokenResponse;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.ui.RootController;

import token.AccessTokenTask;

public final class TokenExchangeTask implements Runnable {
    public final RootController controller;
    public final String code;
    public final String state;
    public final String scope;
    public final FEUIRequestObject requestObject;

    public TokenExchangeTask(RootController controller, String code, String state, String scope, FEUIRequestObject feUIRequestObject) {
        this.controller = controller;
        this.code = code;
        this.state = state;
        this.scope = scope;
        this.requestObject = feUIRequestObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String scope = this.scope;
        FEUIRequestObject feUIRequestObject = this.requestObject;
        RootController rootController = this.controller;
        Gateway gateway = rootController.activity.gateway;
        // When the staging flag is false, the URL comes from the tokenUri preference, with a
        // built-in default if that key is unset.
        Call<ResponseBody> call = gateway.activity.apiService.postToken(gateway.currentHeaders(), "application/x-www-form-urlencoded", FrontEngine.instance.preferences.getBoolean("staging") ? "https://www.operator.example/staging/nalog/api/token" : FrontEngine.instance.preferences.preferences.getString("tokenUri", "https://www.operator.example/nalog/api/token"), "authorization_code", "YOUR_CLIENT_ID", this.code, this.state, "S256", "acme://MTAC");
        // Network and parse failures end like a refused exchange, and no follow-up task runs.
        try {
            // execute blocks until the reply arrives, so run must not be called on the Android
            // main thread, which rejects network calls.
            Response<ResponseBody> response = call.execute();
            int statusCode = response.code();
            if (statusCode == 200) {
                AccessTokenResponse accessTokenResponse = (AccessTokenResponse) JsonParser.fromJson(AccessTokenResponse.class, response.body().string());
                ExecutorManager.execute(new AccessTokenTask(rootController, accessTokenResponse, scope, feUIRequestObject, 1));
            } else {
                // The real status code is passed on here, while the catch below passes 0 for every
                // exception.
                gateway.handleUnauthorized(statusCode);
                response.errorBody().string();
            }
        } catch (Exception e) {
            gateway.handleUnauthorized(0);
        }
    }
}
