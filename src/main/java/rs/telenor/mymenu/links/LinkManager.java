/*
 * Carries out a server-described LinkJSON by the action its type names: API calls, sheet changes,
 * web dialogs, cards, widgets, intents, dialing or copying. execute is the entry point. A link
 * with a confirm object goes to the confirmation dialog; any other link goes straight to
 * confirmed, which records statistics and analytics, appends params, and then picks one branch by
 * type. canceled sends the cancel analytics event and code 500 to the handler. The static
 * cardToClose and linkOnClose fields hold a card and a link that executeOnWebViewClose uses and
 * then clears.
 */
package rs.telenor.mymenu.links;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.widget.Toast;

import java.net.URI;
import java.net.URL;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.cards.Card;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.cards.WidgetCardController;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.GoogleAnalyticsController;
import rs.telenor.mymenu.firebase.StatController;
import rs.telenor.mymenu.jsondata.CardResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.net.ApiUrl;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.WebViewDialog;

public class LinkManager {

    /**
     * Accepted values of linkJSON.type, compared with equalsIgnoreCase, so "API" and "api" take
     * the same branch; a type matching none of them does nothing beyond the stat and analytics
     * steps.
     */
    public static final String API = "api";
    public static final String LOCAL = "local";
    public static final String WEBVIEW = "webview";
    public static final String WEBVIEW_FULLSCREEN = "webviewFullScreen";
    public static final String WIDGET = "widget";
    public static final String SHEET = "sheet";
    public static final String COPY = "copy";
    public static final String DIAL = "dial";
    public static final String PUSH = "push";
    public static final String REFRESH_SHEET = "refreshSheet";
    public static final String PUBLIC = "public";
    public static final String CARD = "card";
    public static final String CARD_URL = "cardUrl";
    public static final String JUMP_TO_SHEET = "jumpToSheet";
    public static final String SERCURE_WEBVIEW = "webviewSecure";
    public static final String SERCURE_WEBVIEW_UA = "webviewSecureBrowserUA";
    public static final String EXTERNAL_LAUNCH = "externalLaunch";
    public static final String SERCURE_WEBVIEW_FULLSCREEN = "webviewSecureFullScreen";
    public static final String SERCURE_WEBVIEW_UA_FULLSCREEN = "webviewSecureBrowserUAFullScreen";

    /**
     * Public static, so any caller may set them; executeOnWebViewClose resets both to null after
     * use.
     */
    public static Card cardToClose;
    public static LinkJSON linkOnClose;


    /**
     * Dismisses the pending card first. Then it either refreshes the current drawer sheet, for a
     * refreshSheet link, or runs the pending link through execute with no response handler.
     */
    public static void executeOnWebViewClose(Context context) {

        try {
            if (cardToClose != null) {
                cardToClose.dismiss();
            }
            // Uses the no-argument refreshSheet, unlike the refreshSheet branch in confirmed,
            // which passes the link's url.
            if (linkOnClose != null && linkOnClose.type.equalsIgnoreCase(REFRESH_SHEET)) {
                Drawer.current.refreshSheet();
            } else {
                execute(context, null, linkOnClose);
            }
            cardToClose = null;
            linkOnClose = null;

        } catch (Exception e) {
            Logger.e(e);
        }

    }


    /**
     * A non-null confirm routes the link to Dialogs.showConfirmDialog with the same handler and
     * link; otherwise confirmed runs at once. linkJSON must be non-null, since confirm is read
     * first.
     */
    public static void execute(final Context context, final ResponseHandler responseHandler, final LinkJSON linkJSON) {

        if (linkJSON.confirm != null) {
            Dialogs.showConfirmDialog(context, responseHandler, linkJSON);

        } else {
            confirmed(context, responseHandler, linkJSON);
        }

    }


    /**
     * Sends the analytics event with a " - cancel" suffix and then reports 500 to the handler,
     * which must be non-null here.
     */
    public static void canceled(Context context, ResponseHandler responseHandler, LinkJSON linkJSON) {

        if (linkJSON.googleAnalyticsEvent != null) {
            GoogleAnalyticsController.sendEvent(GoogleAnalyticsController.application,
                    linkJSON.googleAnalyticsEvent, " - cancel");
        }

        responseHandler.sendResponse(500);

    }


    /**
     * Exceptions anywhere below are caught and logged, so callers never see a failed dispatch.
     * Stats and analytics are recorded before the type branch, so they count even if that branch
     * fails.
     */
    public static void confirmed(final Context context, ResponseHandler responseHandler, LinkJSON linkJSON) {
        try {
            if (linkJSON.stat != null) {
                StatController.addStat(linkJSON.stat);
            }
            if (linkJSON.firebaseEvent != null) {
                FirebaseController.logEvent(linkJSON.firebaseEvent);

            }

            // The " - confirm" suffix marks links that carry a confirm object and pairs with the "
            // - cancel" suffix sent by canceled; other links send the bare event.
            if (linkJSON.googleAnalyticsEvent != null) {
                if (linkJSON.confirm != null) {
                    GoogleAnalyticsController.sendEvent(GoogleAnalyticsController.application,
                            linkJSON.googleAnalyticsEvent, " - confirm");
                } else {
                    GoogleAnalyticsController.sendEvent(GoogleAnalyticsController.application,
                            linkJSON.googleAnalyticsEvent);
                }
            }
            // params is appended and the url re-encoded only when params is non-empty; otherwise
            // url stays as the link's url.
            String url = linkJSON.url;
            if (!Util.isEmpty(linkJSON.params)) {
                url += linkJSON.params;
                try {
                    URL uri = new URL(url);
                    URI encodedURI = new URI(uri.getProtocol(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), uri.getRef());
                    url = encodedURI.toString();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }

            // The request runs on ExecutorManager with the caller's handler and what codes 4 and
            // 104; the wait dialog opens after the request is submitted.
            if (linkJSON.type.equalsIgnoreCase(API)) {
                ApiUrl apiUrl = new ApiUrl(responseHandler, url, 4, 104);
                ExecutorManager.execute(apiUrl);
                Dialogs.showWaitDialog(context);

            } else if (linkJSON.type.equalsIgnoreCase(SHEET)) {
                Drawer.current.addAdhocList(url);

            } else if (linkJSON.type.equalsIgnoreCase(PUBLIC)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);

            } else if (linkJSON.type.equalsIgnoreCase(CARD)) {

                // The embedded card is parsed before CardLoader starts it; a card link that
                // carries no card does nothing.
                if (linkJSON.card != null) {
                    linkJSON.card.parseData();
                    CardLoader.startCard(context,linkJSON.card);
                }


            } else if (linkJSON.type.equalsIgnoreCase(LOCAL)) {
                Dialogs.showWebDialog(context, url);

            } else if (linkJSON.type.equalsIgnoreCase(COPY)) {
                // Copy, dial and push read linkJSON.url directly, so appended params never reach
                // them.
                copyCode(context, linkJSON.url);
            } else if (linkJSON.type.equalsIgnoreCase(DIAL)) {

                // Prefills the dialer with the trimmed number, so " 123 " becomes tel:123;
                // ACTION_DIAL does not place the call itself.
                String uri = "tel:" + linkJSON.url.trim();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);

            } else if (linkJSON.type.equalsIgnoreCase(WIDGET)) {

                if (linkJSON.widgetCards != null && linkJSON.widgetCards.size() > 0) {
                    new WidgetCardController(context, linkJSON.widgetCards);
                }

            } else if (linkJSON.type.equalsIgnoreCase(PUSH)) {
                // Restarts MainActivity with action DeepLink and the url in the deepLink extra;
                // FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an
                // activity.
                final Intent push_intent = new Intent(context, MainActivity.class);
                push_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                push_intent.setAction("DeepLink");
                push_intent.putExtra("deepLink", linkJSON.url);
                context.startActivity(push_intent);

            } else if (linkJSON.type.equalsIgnoreCase(REFRESH_SHEET)) {
                Drawer.current.refreshSheet(url);

            } else if (linkJSON.type.equalsIgnoreCase(WEBVIEW)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }
                // Plain web view types pass false as the last argument, and secure types pass
                // true.
                WebViewDialog.show(context, linkJSON.title, url,false);


            } else if (linkJSON.type.equalsIgnoreCase(JUMP_TO_SHEET)) {
                MainActivity.mainActivity.jumpToSheet(linkJSON.url, linkJSON.drawer, linkJSON.sheet);
            } else if (linkJSON.type.equalsIgnoreCase(CARD_URL)) {

                // This handler turns code 4 into a parsed CardResponse and a started card, and
                // turns code 104, or a body that does not parse, into a service-unavailable
                // message.
                ResponseHandler responseHandler1 = new ResponseHandler(new ResponseListener() {

                    @Override
                    public void handleResponse(Message msg) {

                        switch (msg.what) {
                            case 4:
                                CardResponse cardResponse = JSONParser.parse((String) msg.obj, CardResponse.class);
                                if (cardResponse != null) {
                                    cardResponse.card.parseData();
                                    CardLoader.startCard(context, cardResponse.card);

                                } else {
                                    Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                                }
                                break;
                            case 104:
                                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                                break;
                        }
                        // Runs for every what value, so the wait dialog shown below closes on
                        // success, on failure, or on an unexpected code.
                        Dialogs.dismissWaitDialog();
                    }
                });

                ApiUrl apiUrlCard = new ApiUrl(responseHandler1, url, 4, 104);
                ExecutorManager.execute(apiUrlCard);
                Dialogs.showWaitDialog(context);
            } else if (linkJSON.type.equalsIgnoreCase(SERCURE_WEBVIEW)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }

                WebViewDialog.show(context, linkJSON.title, url,true);

            } else if (linkJSON.type.equalsIgnoreCase(EXTERNAL_LAUNCH)) {

                // getLaunchIntentForPackage returns null when the package has no launch intent.
                // Then putExtra throws and the catch opens storeUrl instead.
                try {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(linkJSON.launchUrl);
                    launchIntent.putExtra("externalLaunch", context.getPackageName());
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    Logger.e(e);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkJSON.storeUrl));
                    context.startActivity(intent);
                }

            } else if (linkJSON.type.equalsIgnoreCase(WEBVIEW_FULLSCREEN)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }
                WebViewDialog.show(context, linkJSON.title, url,false);

            } else if (linkJSON.type.equalsIgnoreCase(SERCURE_WEBVIEW_FULLSCREEN)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }

                WebViewDialog.show(context, linkJSON.title, url,true);

            } else if (linkJSON.type.equalsIgnoreCase(SERCURE_WEBVIEW_UA_FULLSCREEN)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }

                WebViewDialog.showUA(context, linkJSON.title, url,true);

            } else if (linkJSON.type.equalsIgnoreCase(SERCURE_WEBVIEW_UA)) {

                if (linkJSON.params == null) {
                    linkJSON.params = "";
                }

                WebViewDialog.showUA(context, linkJSON.title, url,true);

            }

        } catch (Exception e) {
            Logger.e(e);
        }
    }


    /**
     * Uses the android.text clipboard below API level 11 and a ClipData labeled CODE from level 11
     * on; a toast confirms the copy in both cases.
     */
    @SuppressWarnings("deprecation")
    private static void copyCode(Context context, String link) {

        if (Build.VERSION.SDK_INT < 11) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(link);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("CODE", link);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();

    }


}
