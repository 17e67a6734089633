/*
 * Shows a web page inside a list item and sizes it to the item's aspect ratio. initialize reads
 * the item's width, height and URL, sizes and configures the WebView, then loads the URL with
 * extra request headers. It installs a WebViewClient that takes over later in-page navigations.
 * Those navigations reload with the same headers, except that the token header is left off when
 * the target host differs from the item's host, as judged by isSameHost.
 */
package rs.telenor.mymenu.items;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item44.Item44;
import rs.telenor.mymenu.net.AppLinks;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

public class Item44Controller extends ItemController {
    private MainActivity mainActivity;
    private View view;
    private WebView webView;

    public Item44Controller(MainActivity mainActivity, View view) {
        this.mainActivity = mainActivity;
        this.view = view;
        // The WebView is looked up once here and reused by every later initialize call on this
        // controller.
        this.webView = (WebView) view.findViewById(R.id.webView);
    }

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        final Item44 item = (Item44) itemJSON.itemData;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Height follows the item's aspect ratio, half the screen width if it can't be parsed
        float ratio = 0.5f;
        try {
            // The float cast applies to the parsed height, so the division is in floating point:
            // height "300" and width "600" give 0.5. A null or non-numeric value throws, and the
            // catch keeps the default.
            ratio = (float) Integer.parseInt(item.height) / Integer.parseInt(item.width);
        } catch (Exception e) {
        }
        // With a 1080-pixel screen width and a ratio of 0.5, the view is 540 pixels tall.
        params.height = (int) (Common.getScreenWidth(mainActivity) * ratio);
        webView.setLayoutParams(params);
        webView.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString(AppLinks.getUserAgent());

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-TELENOR-API-ID", "YOUR_API_ID");
        extraHeaders.put("X-TELENOR-API-VERSION", "1.24");
        extraHeaders.put("User-Agent", AppLinks.getUserAgent());
        extraHeaders.put("X-TELENOR-APP-VERSION", "1.24");
        // The token header is added only when a non-empty token is stored, so requests made before
        // there is a token carry no token header.
        if (!Util.isEmpty(AppPreferences.getToken())) {
            extraHeaders.put("X-TELENOR-API-TOKEN", AppPreferences.getToken());
        }

        webView.loadUrl(item.url, extraHeaders);

        // The client is installed after the first load, so it handles the navigations the page
        // triggers from then on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (isSameHost(item.url, url)) {
                    webView.loadUrl(url, extraHeaders);
                } else {
                    Map<String, String> headers = new HashMap<>(extraHeaders);
                    headers.remove("X-TELENOR-API-TOKEN");
                    webView.loadUrl(url, headers);
                }
                // Returning true tells the WebView that this client has started the load itself,
                // so the WebView does not load the URL a second time without the headers.
                return true;
            }
        });
    }

    /**
     * Compares only the hosts, ignoring case, scheme, port and path, so a subdomain of the item's
     * host counts as a different host. A null URL, or a URL with no host, yields false, and the
     * link is then loaded without the token.
     */
    private static boolean isSameHost(String baseUrl, String url) {
        if (baseUrl == null || url == null) {
            return false;
        }
        String baseHost = Uri.parse(baseUrl).getHost();
        String host = Uri.parse(url).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(host);
    }
}
