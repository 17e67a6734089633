/*
 * Robolectric tests for operator-account login with PKCE, for both the live and the test login
 * buttons. A tap makes the app start a browser intent with an authorize URL. The test checks that
 * the code challenge is the base64url SHA-256 of the saved `codeVerifier`. It then requests that
 * URL itself to get the redirect and hands the redirect to the activity as a new intent, which
 * starts the token exchange. When the exchange is refused, unreachable or unreadable, the only
 * visible signs of going back to onboarding are a second login init request and an empty token.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import standin.StandIn;

/** Operator-account login (PKCE): browser, redirect back to the app, token exchange, first page. */
@RunWith(RobolectricTestRunner.class)
public class OperatorLoginTest {
    /**
     * Registers an activity with an http view filter, so the browser intent the app starts has an
     * activity to resolve to.
     */
    @Before
    public void browser() {
        // the device's browser
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void operatorAccountSignsInThroughTheBrowser() throws Exception {
        signIn("Prijava nalogom operatera", "/nalog/api/auth");
    }

    @Test
    public void stagingAccountSignsInThroughTheBrowser() throws Exception {
        signIn("Prijava nalogom (test)", "/staging/nalog/api/auth");
    }

    @Test
    public void aRefusedExchangeStartsOnboardingAgain() throws Exception {
        try (App app = App.start()) {
            openBrowser(app, "Prijava nalogom operatera");
            // A made-up code is returned to the app; the server refuses the exchange.
            app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("acme://MTAC?code=forged&state=x")));
            app.controller.resume();
            app.waitForText("Dobro došli");
            // The exchange was tried once, and a second init request shows that onboarding started
            // over with no token saved.
            assertEquals(1, app.requests("/nalog/api/token").size());
            assertEquals(2, app.requests("/api/login/init").size());
            assertEquals("", app.preferences.getString("token", ""));
        }
    }

    @Test
    public void anExchangeThatReachesNoServerStartsOnboardingAgain() throws Exception {
        // nothing listens on port 1
        failedSignInStartsOnboardingAgain("http://localhost:1/nalog/api/token");
    }

    @Test
    public void anUnreadableTokenAnswerStartsOnboardingAgain() throws Exception {
        failedSignInStartsOnboardingAgain(null);
    }

    /** The exchange, at tokenUri or else at an image the stand-in serves, fails; the user is back at onboarding. */
    private static void failedSignInStartsOnboardingAgain(String tokenUri) throws Exception {
        try (App app = App.start()) {
            // The token endpoint is replaced before the browser opens. With no URI given, an image
            // URL is used, whose answer is not a token.
            app.preferences.edit().putString("tokenUri", tokenUri != null ? tokenUri : app.url("/media/offer.png")).commit();
            openBrowser(app, "Prijava nalogom operatera");
            app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("acme://MTAC?code=c&state=x")));
            app.controller.resume();
            // The wait is for the second init request, because nothing else shows that onboarding
            // restarted.
            app.waitUntil(() -> app.requests("/api/login/init").size() == 2);
            assertEquals("", app.preferences.getString("token", ""));
        }
    }

    private static void signIn(String button, String authorizePath) throws Exception {
        try (App app = App.start()) {
            Uri authorize = openBrowser(app, button);
            // The challenge is checked by recomputing it: the SHA-256 of the saved verifier's
            // ASCII bytes.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(app.preferences.getString("codeVerifier", "").getBytes(StandardCharsets.US_ASCII));
            assertEquals(authorizePath, authorize.getPath());
            assertEquals("S256", authorize.getQueryParameter("code_challenge_method"));
            // URL-safe, unwrapped and unpadded Base64 gives the S256 form; a 32-byte hash becomes
            // 43 characters.
            assertEquals(Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), authorize.getQueryParameter("code_challenge"));
            // The redirect arrives as a new intent followed by resume, as when the browser hands
            // control back to the app.
            app.controller.newIntent(new Intent(Intent.ACTION_VIEW, userSignsIn(authorize)));
            app.controller.resume();
            app.waitForText("Stanje");
            StandIn.Request exchange = app.requests("/nalog/api/token").get(0);
            // The exchange must repeat the client id and redirect URI that the authorize URL
            // carried.
            assertEquals(authorize.getQueryParameter("client_id"), exchange.form().get("client_id"));
            assertEquals(authorize.getQueryParameter("redirect_uri"), exchange.form().get("redirect_uri"));
            assertTrue(app.preferences.getString("token", "").length() > 0);
        }
    }

    /** Taps the button; the app leaves for the browser with the authorize URL. */
    private static Uri openBrowser(App app, String button) {
        app.tap(button);
        Intent intent = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The app is paused, as it would be while the browser covers it.
        app.controller.pause();
        return intent.getData();
    }

    /** The user gives the number on the operator's page, which redirects back to the app. */
    private static Uri userSignsIn(Uri authorize) throws Exception {
        // The number is appended with "&" because the authorize URL already has a query with the
        // PKCE parameters.
        HttpURLConnection connection = (HttpURLConnection) new URL(authorize + "&msisdn=0641234567").openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read
        // directly.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }
}
