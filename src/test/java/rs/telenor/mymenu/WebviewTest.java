/*
 * Drives the app's web view bottom sheet under Robolectric. openMore logs in through
 * ActionsTest.home, opens the screen with the web buttons and keeps the sheet and its shadowed
 * WebView in fields that open and go read, so it must run first in each test. open taps a button,
 * waits for the sheet to expand and returns the page fetched with the URL, headers and POST body
 * the WebView last received. go runs the page's script against the bridge the sheet registered as
 * "Android" and waits for the sheet to hide.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import rs.telenor.mymenu.ui.webview.WebviewContentView;
import standin.StandIn;

/** The web view sheet shows the server's web pages and carries out the submit they hand back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = WebviewTest.PostingWebView.class)
public class WebviewTest {
    /** Robolectric's WebView with postUrl recorded (and answered like loadUrl). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Body of the last postUrl call, null until one comes; open hands it to WebPage.fetch
         * together with the last URL and headers.
         */
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            posted = data;
            // Going through loadUrl makes the shadow record the posted URL as the last loaded one,
            // so getLastLoadedUrl also covers posted pages.
            loadUrl(url, null);
        }
    }

    App app;
    WebviewContentView sheet;
    PostingWebView web;


    /** Logs in and opens the page with the web view buttons; the sheet's pages load. */
    App openMore() throws Exception {
        app = ActionsTest.home();
        app.tap("Dokumenti i veb");
        sheet = app.activity().rootController.webviewView;
        // Shadow.extract can return a PostingWebView only because the @Config registers that
        // shadow for WebView.
        web = Shadow.extract(sheet.webView);
        // Runs the WebView client's page-load callbacks as if the sheet's first page had loaded
        // successfully.
        web.performSuccessfulPageLoadClientCallbacks();
        return app;
    }

    /** Taps the button; the page the sheet was asked for, fetched as the WebView would, is shown. */
    String open(String button) throws Exception {
        app.tap(button);
        app.waitUntil(() -> sheet.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(sheet, app.activity().rootController.uiListeners.get(app.activity().rootController.uiListeners.size() - 1));
        assertEquals(View.VISIBLE, app.activity().rootController.overlay.getVisibility());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // A load made without headers (as postUrl's loadUrl call is) gives null here, so an empty
        // map is passed to WebPage.fetch instead.
        return WebPage.fetch(web.getLastLoadedUrl(), headers == null ? Map.of() : headers, web.posted);
    }

    /** The page's button (#go) hands its submit back through the bridge. */
    void go(String html) {
        // go() is evaluated with the object the sheet registered under the name Android as the
        // page's bridge.
        WebPage.run(html, web.getJavascriptInterface("Android"), "go()");
        app.waitUntil(() -> sheet.sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    @Test
    public void pagesShowInTheSheetAndHandTheirSubmitBack() throws Exception {
        try (App app = openMore()) {
            open("Informacije");
            assertEquals(app.url("/web/info"), web.getLastLoadedUrl());
            // The public info page gets no Authorization header, while the account page below gets
            // "Bearer " plus the stored token.
            assertNull(web.getLastAdditionalHttpHeaders().get("Authorization"));
            // A tap on the overlay dismisses the sheet; the overlay then becomes INVISIBLE rather
            // than GONE.
            app.activity().rootController.overlay.performClick();
            app.waitUntil(() -> sheet.sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
            assertEquals(View.INVISIBLE, app.activity().rootController.overlay.getVisibility());

            String secure = open("Moj nalog na vebu");
            assertEquals("Bearer " + app.preferences.getString("token", ""), web.getLastAdditionalHttpHeaders().get("Authorization"));
            assertTrue(secure.contains("Ana Petrovi\u0107"));
            go(secure);
            app.waitForText("Dopuna kredita");
        }
    }

    @Test
    public void aFormIsPostedAndPaymentCarriesTheNumber() throws Exception {
        try (App app = openMore()) {
            String form = open("Po\u0161alji formular");
            assertEquals(app.url("/web/post"), web.getLastLoadedUrl());
            // The form page echoes the number it received, which shows the POST body from postUrl
            // reached WebPage.fetch.
            assertTrue(form, form.contains("msisdn = 381641234567"));
            go(form);
            app.waitForText("Novo ime");

            // Back leaves the screen the form's submit opened, so the web buttons can be tapped
            // again.
            app.activity().onBackPressed();
            app.tap("Dokumenti i veb");
            String pay = open("Pla\u0107anje");
            // The payment URL carries the logged-in number as its param query value.
            assertEquals(app.url("/web/pay?param=381641234567"), web.getLastLoadedUrl());
            assertTrue(pay.contains("Pla\u0107anje za 381641234567"));
            go(pay);
            assertEquals(View.INVISIBLE, app.activity().rootController.overlay.getVisibility());
        }
    }

    @Test
    public void aSecurePdfGoesToThePdfViewer() throws Exception {
        try (App app = openMore()) {
            app.tap("Ra\u010dun u pregleda\u010du");
            Intent[] viewer = new Intent[1];
            // The viewer intent starts asynchronously, so the lambda polls getNextStartedActivity
            // and keeps the first non-null intent in a one-slot array, which a lambda can write to
            // where a local variable could not.
            app.waitUntil(() -> (viewer[0] = shadowOf(app.activity()).getNextStartedActivity()) != null);
            assertEquals("application/pdf", viewer[0].getType());
            assertEquals("rs.telenor.mymenu.provider", viewer[0].getData().getAuthority());
            File file = new File(app.activity().getCacheDir(), viewer[0].getData().getLastPathSegment());
            // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as
            // text without decoding errors.
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Ana Petrovic"));
            assertEquals(View.INVISIBLE, app.activity().rootController.overlay.getVisibility());
            StandIn.Request request = app.requests("/web/bill.pdf").get(0);
            assertEquals("Bearer " + app.preferences.getString("token", ""), request.headers().get("authorization"));
        }
    }
}
