/*
 * Shows a web page in a translucent full-screen dialog with a title and a close button, in two
 * variants that differ only in the user agent. When secure, the API headers and the first URL's
 * host are read once as the dialog opens. The headers go with the first load and with each later
 * navigation whose host matches that host, ignoring case, while other hosts load without them.
 * Back steps through the page history before closing. Any dismiss ends in the listener that hands
 * control to LinkManager.executeOnWebViewClose.
 */
package rs.telenor.mymenu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.Map;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.net.AppLinks;

/**
 * Full-screen dialog with a title and a WebView. When secure, the API headers go with the first
 * load and with navigations to the same host. Closing it runs LinkManager.executeOnWebViewClose.
 */
public class WebViewDialog {

    /**
     * The page sees the app's user agent.
     */
    public static void show(Context context, String title, String url, boolean secure) {
        open(context, title, url, secure, false);
    }

    /**
     * The page sees the WebView's own (browser) user agent.
     */
    public static void showUA(Context context, String title, String url, boolean secure) {
        open(context, title, url, secure, true);
    }

    private static void open(final Context context, String title, String url, boolean secure, boolean browserUserAgent) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_web);
        ((TextView) dialog.findViewById(R.id.titleText)).setText(title);

        final WebView webView = (WebView) dialog.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (!browserUserAgent) {
            // Without this call the WebView keeps its own user agent, and showUA relies on that.
            webView.getSettings().setUserAgentString(AppLinks.getUserAgent());
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in place: the URL goes to whichever app handles
                // ACTION_VIEW for it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        if (secure) {
            final Map<String, String> apiHeaders = AppLinks.getApiHeaders();
            // A URL with no host gives null here. The first load still carries the headers, but no
            // later navigation does, because the check below needs a non-null apiHost.
            final String apiHost = Uri.parse(url).getHost();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String host = Uri.parse(url).getHost();
                    // equalsIgnoreCase returns false for a null host, so links without a host load
                    // plain.
                    if (apiHost != null && apiHost.equalsIgnoreCase(host)) {
                        view.loadUrl(url, apiHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true tells the WebView that this client has already started the
                    // load itself.
                    return true;
                }
            });
            webView.loadUrl(url, apiHeaders);
        } else {
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        }

        dialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each Back press once, while the return below
                // still consumes the down event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        dialog.dismiss();
                    }
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                LinkManager.executeOnWebViewClose(context);
            }
        });
        dialog.show();
    }
}
