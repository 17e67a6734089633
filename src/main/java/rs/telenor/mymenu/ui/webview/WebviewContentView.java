package rs.telenor.mymenu.ui.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;

/**
 * The web view sheet: a page of the server (secure ones with the app's headers) opens in it once
 * loaded; the page hands a submit back through Android.submit(json), which closes the sheet and
 * goes to the statement of the load.
 */
public class WebviewContentView implements UIListener {
    public final MainActivity activity;
    public final RootController rootController;
    public final ConstraintLayout layout;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final BottomSheetBehavior sheetBehavior;
    public CustomStatement callback;

    public WebviewContentView(MainActivity activity, RootController rootController, ConstraintLayout layout) {
        this.activity = activity;
        this.rootController = rootController;
        this.layout = layout;
        this.webView = layout.findViewById(R.id.webView);
        this.progressBar = layout.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.INVISIBLE);
                if (!"about:blank".equals(url)) {
                    showSheet();
                }
            }
        });
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void submit(String json) {
                FESubmit submit = JsonParser.fromJson(FESubmit.class, json);
                activity.runOnUiThread(() -> {
                    CustomStatement statement = callback;
                    close();
                    if (statement != null) {
                        statement.accept(submit);
                    }
                });
            }
        }, "Android");
        sheetBehavior = BottomSheetBehavior.from(layout);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Loads url (a "name@/path" one against the base URL); a null url shows the page already held.
     */
    public void load(String url, boolean secure, CustomStatement callback) {
        this.callback = callback;
        progressBar.setVisibility(View.VISIBLE);
        if (url == null) {
            showSheet();
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        Map<String, String> headers = secure ? activity.gateway.currentHeaders() : new HashMap<>();
        webView.loadUrl(Gateway.url(url), headers);
    }

    /**
     * Posts the params as a form and shows the answer.
     */
    public void post(String url, JsonObject params, CustomStatement callback) {
        this.callback = callback;
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : Gateway.fields(params).entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        webView.postUrl(Gateway.url(url), form.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A WebView draws no PDF, so, as the app does with its other documents, the PDF is fetched
     * with the app's headers into the cache and handed to the device's PDF viewer (leaving the
     * app, as the pdf action does); the overlay stays until then. A PDF hands no submit back.
     */
    public void loadPdf(String url, CustomStatement callback) {
        ExecutorManager.execute(() -> {
            try {
                byte[] pdf = activity.apiService.get(activity.gateway.currentHeaders(), Gateway.url(url)).execute().body().bytes();
                File file = new File(activity.getCacheDir(), "document.pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(pdf);
                }
                Intent viewer = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(activity, "rs.telenor.mymenu.provider", file), "application/pdf");
                viewer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.runOnUiThread(() -> {
                    close();
                    activity.timeoutMinutes = 3;
                    activity.startActivity(viewer);
                });
            } catch (Exception e) {
                activity.runOnUiThread(this::close);
            }
        });
    }

    public void showSheet() {
        layout.setVisibility(View.VISIBLE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        rootController.addListener(this);
    }

    /**
     * Hides the sheet (a page being loaded shows it again when it arrives); when it was on top,
     * as on back, the overlay goes too.
     */
    @Override
    public void hide() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (rootController.uiListeners.contains(this)) {
            rootController.overlay.setVisibility(View.INVISIBLE);
            rootController.removeListener(this);
        }
    }

    @Override
    public void show() {
    }

    @Override
    public String getScreenName() {
        return "webview";
    }

    public void close() {
        hide();
        rootController.overlay.setVisibility(View.INVISIBLE);
        callback = null;
    }

    public void clear() {
        webView.loadUrl("about:blank");
    }
}
