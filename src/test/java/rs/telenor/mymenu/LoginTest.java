/*
 * Robolectric tests for login with a phone number and a one-time code, typed or delivered by an
 * SMS Retriever broadcast. They check what a successful login saves in preferences and that the
 * next start reuses the saved session without logging in again. They also check that a wrong code
 * or a refused token saves nothing and leads back to onboarding.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login with number and one-time code, the saved session at the next start, a refused session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void numberAndCodeLogInAndTheNextStartResumesTheSession() throws Exception {
        try (App app = App.start()) {
            enterNumberAndCode(app, "123456");
            app.waitForText("Stanje");
            // After login the onboarding layout is detached from the view hierarchy.
            assertNull(app.activity().rootController.onboardView.constraintLayout.getParent());
            assertEquals("123456", app.requests("/api/login/verify").get(0).form().get("code"));
            // The base URL saved is the server's root, and the endpoint is the home page path.
            assertEquals(app.url(""), app.preferences.getString("baseUrl", ""));
            assertEquals("/api/page/home", app.preferences.getString("endpoint", ""));
            assertTrue(app.preferences.getString("newSessionSubmit", "").contains("/api/page/home"));
            // The first home request is authorised with the token that was saved.
            assertEquals("Bearer " + app.preferences.getString("token", ""), app.requests("/api/page/home").get(0).headers().get("authorization"));

            // The activity is destroyed and launched again over the same preferences. One init
            // request and two home requests in total show that the second start skipped login and
            // loaded home with the saved token.
            app.controller.pause().stop().destroy();
            app.launch(null);
            app.waitForText("Stanje");
            assertEquals(1, app.requests("/api/login/init").size());
            assertEquals(2, app.requests("/api/page/home").size());
        }
    }

    @Test
    public void theCodeArrivingBySmsLogsIn() throws Exception {
        try (App app = App.start()) {
            enterNumber(app);
            // the SMS as Play services' SMS Retriever broadcasts it, holding the permission that SmsAuth requires
            shadowOf(app.activity().getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
            // The bundle holds a success status and the message text, as an SMS Retriever
            // broadcast carries them; the app must pick the six-digit code out of the text.
            Bundle sms = new Bundle();
            sms.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
            sms.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Vaš kod je 123456\nFA+9qCX9VSu");
            app.activity().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(sms));
            app.waitForText("Stanje");
            assertEquals("123456", app.requests("/api/login/verify").get(0).form().get("code"));
        }
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndSavesNothing() throws Exception {
        try (App app = App.start()) {
            enterNumberAndCode(app, "000000");
            app.waitForText("Pogrešan kod. Pokušajte ponovo.");
            // An empty default string shows that no token and no base URL were stored after the
            // error, and no session submit was kept.
            assertEquals("", app.preferences.getString("token", ""));
            assertEquals("", app.preferences.getString("baseUrl", ""));
            assertFalse(app.preferences.contains("newSessionSubmit"));
        }
    }

    @Test
    public void aTokenTheServerRefusesEndsAtOnboarding() throws Exception {
        App prepared = App.prepare().loggedIn("381641234567");
        // A token the server refuses is put in place before launch. The app requests home once,
        // makes no second request, and falls back to the welcome screen.
        prepared.preferences.edit().putString("token", "expired").commit();
        try (App app = prepared.launch(null)) {
            app.waitForText("Dobro došli");
            assertEquals(1, app.requests("/api/page/home").size());
        }
    }

    private static void enterNumberAndCode(App app, String code) {
        enterNumber(app);
        // The code is typed digit by digit after the code screen has appeared.
        app.typeDigits(code);
    }

    private static void enterNumber(App app) {
        // The number goes into the field shown as "064".
        app.type("064", "0641234567");
        app.tap("Nastavi");
        // The code screen must be showing before any digit is typed.
        app.waitForText("Unesite kod");
    }
}
