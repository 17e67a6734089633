/*
 * Runs one user action from a server-described page. accept reads the action name from the
 * FESubmit and compares it, ignoring case, against a chain of known names, then runs the branch
 * that matches. Depending on the branch, it copies submit values into the page and opens it in a
 * view slot, hands a URI to the webview, starts an intent for the dialer, SMS app, browser or a
 * picker, sends a request through the gateway or an executor, or writes engine preferences. State
 * changes land on the RootController and its MainActivity, the FrontEngine singleton, the page and
 * a few static fields, so the six constructor arguments decide which page, slot and view model an
 * action affects. An action name that matches no branch does nothing.
 */
package app.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.net.URLEncoder;
import java.security.SecureRandom;

import app.loader.NoOpStatement;
import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.auth.CodeVerifierUtil;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.firebase.FBEvent;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.left.LeftContentView;
import rs.telenor.mymenu.util.ANGenerator;

/**
 * Used as a CustomStatement callback; the result object handed to accept is ignored, and every
 * input comes from the fields captured when the handler is built.
 */
public final class SubmitActionHandler implements CustomStatement {

    public final RootController rootController;
    public final FESubmit submit;
    public final FEPage page;
    /**
     * Tag passed along with the page to every applySubmitParams and applyPageSubmit call.
     */
    public final String pageTag;
    public final FEContentViewModel contentViewModel;
    /**
     * Slot the submitting view sits in; closeView and uploadImage compare it against "left",
     * "card", "sticky" and "main", and composer opens its page in it.
     */
    public final String viewSlot;

    public SubmitActionHandler(RootController rootController, FESubmit submit, FEPage page, String pageTag, FEContentViewModel contentViewModel, String viewSlot) {
        this.rootController = rootController;
        this.submit = submit;
        this.page = page;
        this.pageTag = pageTag;
        this.contentViewModel = contentViewModel;
        this.viewSlot = viewSlot;
    }

    /**
     * Analytics tracking runs first, then the long if/else chain picks exactly one branch by
     * submitAction, so the order of the tests matters only when two names differ by case alone.
     */
    @Override
    public final void accept(Object result) {
        final MainActivity context = this.rootController.activity;
        // The analytics parameter holds JSON that is parsed into an FBEvent; an empty or missing
        // value skips tracking.
        if (this.submit != null && !TextUtils.isEmpty(this.submit.getParamValue("ytFBAnaliticsStatAction"))) {
            FirebaseController.trackEvents(JsonParser.fromJson(FBEvent.class, this.submit.getParamValue("ytFBAnaliticsStatAction")));
        }
        // Assigned only in the two login branches, where it holds the finished authorization URL.
        String conf;
        // Switching the active number resets engine and UI state before reopening: the cache is
        // cleared, all three autoRefresh flags are lowered, the action page and tab index are
        // reset, and the card and left panels are closed. Only then is the page opened in the
        // "main" slot.
        if (this.submit.submitAction.equalsIgnoreCase("changeMsisdn")) {
            FrontEngine.instance.clearCache();
            this.rootController.autoRefresh.refreshRequested = false;
            this.rootController.autoRefresh.refreshPending = false;
            this.rootController.autoRefresh.active = false;
            this.rootController.mainView.actionPage = null;
            this.rootController.mainView.tabIndex = 0;
            this.rootController.cardView.hide();
            this.rootController.leftView.close();
            // A primaryMsisdn of "true" clears Gateway.identifierSlave; any other value stores the
            // identifier-slave parameter in that static field.
            if (submit.getParamValue("primaryMsisdn").equalsIgnoreCase("true")) {
                Gateway.identifierSlave = null;
            } else {
                Gateway.identifierSlave = submit.getParamValue("X-YETTEL-IDENTIFIER-SLAVE");
            }
            // Parameters are written into the page before openPage, so the page opens with the
            // submitted values already applied.
            RootController.applySubmitParams(page, submit, pageTag);
            this.rootController.openPage(page, "main", contentViewModel);
        } else if (this.submit.submitAction.equalsIgnoreCase("composer")) {
            RootController.applySubmitParams(page, submit, pageTag);
            // For the FAQ context, the current page's header URI is also stored on the page as its
            // backUri submit before the page opens.
            if (submit.getParamValue("feComposerContext").equalsIgnoreCase("faq")) {
                RootController.applyPageSubmit(page, "backUri", page.header.URI, pageTag);
            }
            // Unlike changeMsisdn, this opens in the caller's own slot.
            this.rootController.openPage(page, viewSlot, contentViewModel);
        } else if (this.submit.submitAction.equalsIgnoreCase("params")) {
            // Writes the submit values into the page without navigating or refreshing.
            RootController.applySubmitParams(page, submit, pageTag);
        } else if (this.submit.submitAction.equalsIgnoreCase("copyToClipboard")) {
            String value = submit.getParamValue("copyToClipboardValue");
            // The copyToClipboardValue parameter becomes the primary clip as plain text under a
            // fixed label.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
            clipboard.setPrimaryClip(ClipData.newPlainText("Acme", value));
        } else if (this.submit.submitAction.equalsIgnoreCase("dialNumber")) {
            String number = submit.getParamValue("dialNumberValue");
            // ACTION_DIAL with a tel URI opens the dialer with the number filled in, without
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
            context.startActivity(intent);
        } else if (this.submit.submitAction.equalsIgnoreCase("sendSMS")) {
            RootController.applySubmitParams(page, submit, pageTag);
            // The optional statistics call runs on a background executor; the SMS intent starts
            // whether or not it is sent.
            String statUri = submit.getParamValue("sendSMSCustomStatUri");
            if (!TextUtils.isEmpty(statUri)) {
                Gateway gateway = context.gateway;
                ExecutorManager.execute(() -> gateway.sendCustomStatistics(statUri));
            }
            // The body is read from the page's sendSMSBody submit after applySubmitParams has run,
            // and the recipient is URI-encoded into an smsto address.
            String body = page.findSubmit("sendSMSBody").value;
            String mobile = submit.getParamValue("sendSMSMobile");
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse("smsto:" + Uri.encode(mobile)));
            intent2.putExtra("sms_body", body);
            context.startActivity(intent2);
        } else if (this.submit.submitAction.equalsIgnoreCase("pdf")) {
            // Both pdf and browser set the activity's timeoutMinutes to 3 before handing off to
            // another app. The pdf branch resolves a relative nextPageURI against the stored
            // baseUrl.
            context.timeoutMinutes = 3;
            String uri = submit.getParamValue("nextPageURI");
            uri = FEGateway.resolveUrl(uri, FrontEngine.instance.preferences.getString("baseUrl"));
            Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent3);
        } else if (this.submit.submitAction.equalsIgnoreCase("browser")) {
            context.timeoutMinutes = 3;
            // Used as given, with no base resolution. Failure to start the activity, for example
            // when no app can handle the URI, is caught and ignored.
            String uri = submit.getParamValue("nextPageURI");
            Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                context.startActivity(intent4);
            } catch (Exception e) {
            }
        } else if (this.submit.submitAction.equalsIgnoreCase("webViewGet")) {
            // Webview sequence: apply params, optionally fire refreshPageUri through the view
            // model, erase the cache URIs listed on the submit, then start the load and show the
            // overlay with the webview hidden. The secure GET, POST and PDF branches below repeat
            // this prelude.
            RootController.applySubmitParams(page, submit, pageTag);
            String refreshUri = submit.getParamValue("refreshPageUri");
            if (!TextUtils.isEmpty(refreshUri)) {
                // A non-empty refreshPageUri is sent to the view model as an action, and an engine
                // refresh is requested.
                contentViewModel.onAction(refreshUri);
                FrontEngine.instance.autoRefresh.requestRefresh();
            }

            // A second refresh request is made only when eraseSubmitUris returns true.
            if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                FrontEngine.instance.autoRefresh.requestRefresh();
            }
            String nextPageURI = submit.getParamValue("nextPageURI");
            // false selects the non-secure load; each webview branch passes its own integer to
            // SubmitCallback (0 here, 1, 2 and 3 below).
            this.rootController.webviewView.load(nextPageURI, false, new SubmitCallback(this.rootController, page, pageTag, contentViewModel, 0));
            this.rootController.showOverlay();
            this.rootController.webviewView.hide();
        } else if (this.submit.submitAction.equalsIgnoreCase("fireforgetGet")) {
            String nextPageURI = submit.getParamValue("nextPageURI");
            String get = submit.getParamValue("ffGetValue");
            Gateway gateway = context.gateway;
            // Plain concatenation with no separator added, so nextPageURI "stat/x" with ffGetValue
            // "?id=5" gives "stat/x?id=5". The call runs on the executor and changes no UI.
            String statUri = nextPageURI + get;
            ExecutorManager.execute(() -> gateway.sendCustomStatistics(statUri));
        } else if (this.submit.submitAction.equalsIgnoreCase("fireforgetPost")) {
            String nextPageURI = submit.getParamValue("nextPageURI");
            JsonObject postParams = new JsonObject();
            // The userAction "switch" entry names the parameter whose value is sent as "status"
            // and also written back to the page under that name. Exceptions in this step are
            // swallowed, and the event is sent even with an empty JSON body when userAction is
            // null.
            if (submit.userAction != null) {
                String param = submit.userAction.get("switch");
                String value = submit.getParamValue(param);
                try {
                    postParams.addProperty("status", value);
                    RootController.applyPageSubmit(page, param, value, pageTag);
                } catch (Exception e) {
                }
            }
            context.gateway.sendEvent(nextPageURI, postParams);
        } else if (this.submit.submitAction.equalsIgnoreCase("errorReportPost")) {
            String nextPageURI = submit.getParamValue("nextPageURI");
            String postParams = submit.getParamValue("postParams");
            // The postParams parameter is a JSON template that the composer fills from the page;
            // the result is posted to nextPageURI.
            JsonObject postParams2 = FrontEngine.instance.composer.buildParamsFromJson(page, postParams);
            context.gateway.sendEvent(nextPageURI, postParams2);
        } else {
            // Holds the PKCE code verifier in the two login branches.
            String verifier;
            if (this.submit.submitAction.equalsIgnoreCase("mtTelenorAccount")) {
                // PKCE code verifier: 64 random bytes, URL-safe Base64 without padding
                SecureRandom random = new SecureRandom();
                byte[] verifierBytes = new byte[64];
                random.nextBytes(verifierBytes);
                // 64 bytes encode to 86 URL-safe characters without padding, which lies in the 43
                // to 128 range that PKCE allows for a verifier.
                verifier = Base64.encodeToString(verifierBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                // The verifier is kept in preferences under codeVerifier, and only its S256
                // challenge goes into the URL.
                FrontEngine.instance.preferences.putString("codeVerifier", verifier);
                String codeChallenge = CodeVerifierUtil.challenge(verifier);
                // The generated value travels as the state query parameter.
                String state = ANGenerator.generate();
                String redirect;
                try {
                    // UTF-8 encoding is always available, so the catch fallback keeps the redirect
                    // unencoded only if encoding throws.
                    redirect = URLEncoder.encode("acme://MTAC", "utf-8");
                } catch (Exception e) {
                    redirect = "acme://MTAC";
                }
                // The base comes from the raw "accountUri" preference with a built-in default, and
                // the staging flag replaces it with the staging endpoint.
                String baseUri = FrontEngine.instance.preferences.preferences.getString("accountUri", "https://www.acme.example/nalog/api/auth");
                if (FrontEngine.instance.preferences.getBoolean("staging")) {
                    baseUri = "https://www.acme.example/staging/nalog/api/auth";
                }
                // The query is started with a question mark because this base is taken to carry no
                // query. A language code is appended only when appLanguage is set.
                conf = baseUri + "?response_type=code&client_id=YOUR_CLIENT_ID&scope=user_msisdn%20ftth_info%20user_info" + "&state=" + state + "&redirect_uri=" + redirect + "&code_challenge_method=S256&code_challenge=" + codeChallenge;
                String langCode = FrontEngine.instance.preferences.getString("appLanguage");
                if (!TextUtils.isEmpty(langCode)) {
                    conf = conf + "&lang=" + langCode;
                }
                Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse(conf));
                // Nothing happens when no installed app can open the URL.
                if (intent5.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent5);
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("mtYettelStaging")) {
                // PKCE code verifier: 64 random bytes, URL-safe Base64 without padding
                SecureRandom random = new SecureRandom();
                byte[] verifierBytes = new byte[64];
                random.nextBytes(verifierBytes);
                verifier = Base64.encodeToString(verifierBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                FrontEngine.instance.preferences.putString("codeVerifier", verifier);
                String codeChallenge = CodeVerifierUtil.challenge(verifier);
                String state = ANGenerator.generate();
                String redirect;
                try {
                    redirect = URLEncoder.encode("acme://MTAC", "utf-8");
                } catch (Exception e) {
                    redirect = "acme://MTAC";
                }
                String baseUri = submit.getParamValue("nextPageURI");
                if (FrontEngine.instance.preferences.getBoolean("staging")) {
                    baseUri = "https://www.acme.example/staging/nalog/api/auth";
                }
                // When the character with code 63 occurs past the first position, the parameters
                // are joined with an ampersand; otherwise a new query is started.
                if (baseUri.indexOf(63) > 0) {
                    conf = baseUri + "&response_type=code&client_id=YOUR_CLIENT_ID&scope=user_msisdn%20ftth_info%20user_info" + "&state=" + state + "&redirect_uri=" + redirect + "&code_challenge_method=S256&code_challenge=" + codeChallenge;
                } else {
                    conf = baseUri + "?response_type=code&client_id=YOUR_CLIENT_ID&scope=user_msisdn%20ftth_info%20user_info" + "&state=" + state + "&redirect_uri=" + redirect + "&code_challenge_method=S256&code_challenge=" + codeChallenge;
                }
                String langCode = FrontEngine.instance.preferences.getString("appLanguage");
                if (!TextUtils.isEmpty(langCode)) {
                    conf = conf + "&lang=" + langCode;
                }
                Intent intent6 = new Intent(Intent.ACTION_VIEW, Uri.parse(conf));
                if (intent6.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent6);
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("secureWebviewGet")) {
                RootController.applySubmitParams(page, submit, pageTag);

                String refreshUri = submit.getParamValue("refreshPageUri");
                if (!TextUtils.isEmpty(refreshUri)) {
                    contentViewModel.onAction(refreshUri);
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }

                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }
                String nextPageURI = submit.getParamValue("nextPageURI");
                this.rootController.webviewView.load(nextPageURI, true, new SubmitCallback(this.rootController, page, pageTag, contentViewModel, 1));
                this.rootController.showOverlay();
                this.rootController.webviewView.hide();
            } else if (this.submit.submitAction.equalsIgnoreCase("webviewPost")) {
                RootController.applySubmitParams(page, submit, pageTag);

                String refreshUri = submit.getParamValue("refreshPageUri");
                if (!TextUtils.isEmpty(refreshUri)) {
                    contentViewModel.onAction(refreshUri);
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }

                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }
                RootController.applySubmitParams(page, submit, pageTag);
                String nextPageURI = submit.getParamValue("nextPageURI");
                JsonObject postParams = FrontEngine.instance.composer.buildPostParams(page);
                this.rootController.webviewView.post(nextPageURI, postParams, new SubmitCallback(this.rootController, page, pageTag, contentViewModel, 2));
                this.rootController.showOverlay();
                this.rootController.webviewView.hide();
            } else if (this.submit.submitAction.equalsIgnoreCase("secureWebviewPost")) {
                // no action for this submit type
            } else if (this.submit.submitAction.equalsIgnoreCase("setBiometric")) {
                // The "switch" entry of userAction names the parameter to read; "true" in any case
                // enables biometrics, and any other value disables it.
                String paramKey = submit.userAction.get("switch");
                String value = submit.getParamValue(paramKey);
                if (value.equalsIgnoreCase("true")) {
                    FrontEngine.instance.preferences.putBoolean("biometrics", true);
                } else {
                    FrontEngine.instance.preferences.putBoolean("biometrics", false);
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("closeView")) {
                // Cached URIs are erased first; a "main" slot or an unknown slot then closes
                // nothing.
                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }
                if (this.viewSlot.equalsIgnoreCase("left")) {
                    this.rootController.leftView.close();
                } else if (this.viewSlot.equalsIgnoreCase("card")) {
                    this.rootController.cardView.hide();
                } else if (this.viewSlot.equalsIgnoreCase("sticky")) {
                    this.rootController.recommendationView.hide();
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("inAppReview")) {
                // The loading flag blocks a second review request while it is set; this branch
                // only ever raises it.
                if (!this.rootController.loading) {
                    this.rootController.loading = true;
                    // The application context is preferred for creating the ReviewManager, with
                    // the activity as fallback; launchReviewFlow still receives the activity
                    // itself.
                    Context ctx = context.getApplicationContext();
                    if (ctx == null) {
                        ctx = context;
                    }
                    ReviewManager manager = ReviewManagerFactory.create(ctx);
                    manager.requestReviewFlow().addOnCompleteListener(task -> {
                        // The review flow launches only when the request task succeeds; a failed
                        // request is ignored.
                        if (task.isSuccessful()) {
                            manager.launchReviewFlow(context, task.getResult());
                        }
                    });
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("setDarkModeParam")) {
                String stringValue = submit.getParamValue("setDarkMode");
                // The raw setDarkMode value is stored as appTheme without checking it.
                FrontEngine.instance.preferences.putString("appTheme", stringValue);
            } else if (this.submit.submitAction.equalsIgnoreCase("MTYPayWebviewGet")) {
                RootController.applySubmitParams(page, submit, pageTag);
                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }
                String nextPageURI = submit.getParamValue("nextPageURI");
                String customParams = submit.getParamValue("CustomUrlParams");
                if (!TextUtils.isEmpty(customParams)) {
                    // Custom params are appended unencoded, so "pay/start" with "abc" loads
                    // "pay/start?param=abc".
                    nextPageURI = nextPageURI + "?param=" + customParams;
                }
                // A NoOpStatement callback replaces SubmitCallback on this path.
                this.rootController.webviewView.load(nextPageURI, true, new NoOpStatement());
                this.rootController.showOverlay();
                this.rootController.webviewView.hide();
            } else if (this.submit.submitAction.equalsIgnoreCase("searchView")) {
                String uri = submit.getParamValue("searchUri");
                this.rootController.searchView.show(page, uri);
            } else if (this.submit.submitAction.equalsIgnoreCase("setAppLanguage")) {
                // An empty language leaves everything unchanged; otherwise the cache is cleared,
                // the code is stored (the login branches read it for their lang parameter), a
                // refresh is requested and the search view content is dropped.
                String lang = submit.getParamValue("appLanguageParam");
                if (!TextUtils.isEmpty(lang)) {
                    FrontEngine.instance.clearCache();
                    FrontEngine.instance.preferences.putString("appLanguage", lang);
                    FrontEngine.instance.autoRefresh.requestRefresh();
                    this.rootController.searchView.content = null;
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("secureWebviewPDF")) {
                RootController.applySubmitParams(page, submit, pageTag);

                String refreshUri = submit.getParamValue("refreshPageUri");
                if (!TextUtils.isEmpty(refreshUri)) {
                    contentViewModel.onAction(refreshUri);
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }

                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }
                String nextPageURI = submit.getParamValue("nextPageURI");
                // Same prelude as webViewGet; the target is loaded as a PDF with callback index 3.
                this.rootController.webviewView.loadPdf(nextPageURI, new SubmitCallback(this.rootController, page, pageTag, contentViewModel, 3));
                this.rootController.showOverlay();
                this.rootController.webviewView.hide();
            } else if (this.submit.submitAction.equalsIgnoreCase("uploadImage")) {
                RootController.applySubmitParams(page, submit, pageTag);

                // The upload target is stored on the RootController, and the picker below launches
                // only when this value is non-empty.
                this.rootController.lastUri = submit.getParamValue("uploadUri");

                if (FrontEngine.instance.cache.eraseSubmitUris(submit)) {
                    FrontEngine.instance.autoRefresh.requestRefresh();
                }

                // set refresh to view slot
                if (this.viewSlot.equalsIgnoreCase("card")) this.rootController.autoRefresh.active = true;
                else if (this.viewSlot.equalsIgnoreCase("left")) this.rootController.autoRefresh.refreshPending = true;
                else if (this.viewSlot.equalsIgnoreCase("main")) this.rootController.autoRefresh.refreshRequested = true;

                if (!TextUtils.isEmpty(this.rootController.lastUri)) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser is started through the engine with request code 1003, and the
                    // RootController's handler receives the result.
                    FrontEngine.instance.startForResult(Intent.createChooser(intent, "Select Picture"), 1003, this.rootController.handler);
                }
            } else if (this.submit.submitAction.equalsIgnoreCase("chat")) {
                // Opening chat marks the left panel open, hides the card and recommendation views,
                // clears the webview and applies sticky mode before reading the chat submits from
                // the page.
                RootController.applySubmitParams(page, submit, pageTag);
                LeftContentView.isLeftPanelOpen = true;
                this.rootController.cardView.hide();
                this.rootController.recommendationView.hide();
                this.rootController.webviewView.clear();
                this.rootController.applyStickyMode(submit);
                FrontEngine engine = FrontEngine.instance;
                FEPageSubmit operatorSubmit = page.findSubmit("chatOperator");
                String operator = operatorSubmit != null ? operatorSubmit.value : null;
                // remember the previous sender type, then switch by operator: 1 = bot, 2 = agent, 0 = idle
                engine.lastChatMode = engine.chatMode;
                // A missing or unrecognised operator leaves chatMode unchanged, even though
                // lastChatMode has already been set to the current value.
                if (!TextUtils.isEmpty(operator) && operator.equalsIgnoreCase("bot")) {
                    engine.chatMode = 1;
                } else if (!TextUtils.isEmpty(operator) && operator.equalsIgnoreCase("agent")) {
                    engine.chatMode = 2;
                } else if (!TextUtils.isEmpty(operator) && operator.equalsIgnoreCase("idle")) {
                    engine.chatMode = 0;
                }
                // agentMode is true only for mode 2.
                engine.agentMode = engine.chatMode == 2;
                FEPageSubmit findSubmit = page.findSubmit("chatWebsocketUri");
                // The websocket URL and chatUri are overwritten only by non-empty page values, so
                // earlier settings survive otherwise.
                if (findSubmit != null && !TextUtils.isEmpty(findSubmit.value)) {
                    engine.chatClient.setUrl(findSubmit.value);
                }
                FEPageSubmit findSubmit2 = page.findSubmit("chatFFUri");
                if (findSubmit2 != null && !TextUtils.isEmpty(findSubmit2.value)) {
                    engine.chatUri = findSubmit2.value;
                }
                this.rootController.openPage(page, "left", contentViewModel);
            } else if (this.submit.submitAction.equalsIgnoreCase("chatConf")) {
                // Applies params and sticky mode without opening the chat page.
                RootController.applySubmitParams(page, submit, pageTag);
                this.rootController.applyStickyMode(submit);
            } else if (this.submit.submitAction.equalsIgnoreCase("base64image")) {
                String base64 = this.submit.getParamValue("base64image");
                try {
                    // The decoded bitmap is parked on the activity before a create-document picker
                    // opens for a PNG with a default file name, using request code 102. If
                    // decoding throws, the exception is swallowed and no picker opens.
                    context.pendingBitmap = ImageHelper.decodeBitmap(base64);

                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_TITLE, "image.png");

                    context.startActivityForResult(intent, 102);
                } catch (Exception e) {
                }
            }
        }
    }
}
