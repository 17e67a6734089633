package token;

import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.loader.PageLoadCallback;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rs.telenor.mymenu.auth.AccessTokenResponse;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.ui.RootController;

/**
 * Signs in to the backend with the operator account's access token: the login entry point answers
 * like a login (FEAuth and the first page), which goes to the request's callback. A refusal or a
 * failure ends in handleUnauthorized. Blocking, so it runs on the executor.
 */
public final class AccessTokenTask implements Runnable {
    public final RootController controller;
    public final AccessTokenResponse tokenResponse;
    public final String deviceIdentifier;
    public final FEUIRequestObject requestObject;
    public final int kind;

    public AccessTokenTask(RootController controller, AccessTokenResponse tokenResponse, String deviceIdentifier, FEUIRequestObject requestObject, int kind) {
        this.controller = controller;
        this.tokenResponse = tokenResponse;
        this.deviceIdentifier = deviceIdentifier;
        this.requestObject = requestObject;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Gateway gateway = controller.activity.gateway;
        Map<String, String> headers = gateway.currentHeaders();
        headers.remove("Authorization");
        if (deviceIdentifier != null) {
            headers.put("device_identifier", deviceIdentifier);
        }
        try {
            Response<ResponseBody> response = controller.activity.apiService.postAuthorized(headers, "Bearer " + tokenResponse.accessToken, RootController.loginUri()).execute();
            if (response.code() != 200) {
                gateway.handleUnauthorized(response.code());
                return;
            }
            FECacheResponse pages = new FECacheResponse();
            new PageLoadCallback(FrontEngine.instance, pages, new CountDownLatch(1), 3).accept(response.body().string());
            requestObject.callback.onPageLoaded(FEComposer.assemblePage(pages));
        } catch (Exception e) {
            gateway.handleUnauthorized(0);
        }
    }
}
