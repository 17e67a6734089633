/*
 * Robolectric tests that drive the logged-in home screen by taps and typing, then check what the
 * action sent or started. They check the requests the test server recorded (headers, form fields,
 * counts) and the intents the activity launched. `last` picks the newest recorded request at a
 * path, and `started` takes the next intent the activity launched. Each test opens its own app
 * through `ActionsTest.home()` inside try-with-resources, so the app is closed even when an
 * assertion fails.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandIn;

/**
 * The SubmitActionHandler actions run from the screen: number switch, params
 * and composer, the ones that leave the app (dialer, SMS, PDF, browser) and the fire-and-forget
 * calls to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GateActionTest {

    /**
     * Returns the most recent request recorded at this path; with none recorded, `get(-1)` throws,
     * so callers first wait until the request has arrived.
     */
    static StandIn.Request last(App app, String path) {
        List<StandIn.Request> found = app.requests(path);
        return found.get(found.size() - 1);
    }

    /**
     * Robolectric hands out each started intent once, so two calls in a row return the first
     * launch and then the second, or null when nothing more was started.
     */
    static Intent started(App app) {
        return shadowOf(app.activity()).getNextStartedActivity();
    }

    @Test
    public void changeMsisdnSendsTheSlaveHeaderUntilThePrimaryIsChosen() throws Exception {
        // After switching to the second number, later page loads must carry it in the slave
        // header; after going back to the primary number, the header must be absent again.
        try (App app = ActionsTest.home()) {
            app.tap("Nalog");
            app.tap("Koristi broj 381651234568");
            // Waiting for the other number's balance makes sure the switch has finished before the
            // services page is requested.
            app.waitForText("300,00 RSD");
            app.tap("Usluge");
            app.waitForText("Dodaci");
            assertEquals("381651234568", last(app, "/api/page/addons").headers().get("x-yettel-identifier-slave"));
            app.tap("Nalog");
            app.tap("Nazad na moj broj");
            app.waitForText("1.250,00 RSD");
            assertNull(last(app, "/api/page/home").headers().get("x-yettel-identifier-slave"));
        }
    }

    @Test
    public void paramsKeepTheTypedNameThatTheComposerPosts() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Nalog");
            app.type("Ime", "Anica");
            app.tap("Sačuvaj");
            app.waitForText("Ime je sačuvano.");
            // The typed name is not read back from the screen but from the form the composer
            // posted to the account page.
            assertEquals("Anica", last(app, "/api/page/account").form().get("firstName"));
        }
    }

    @Test
    public void supportOpensTheDialerAndTheSmsAppAndCountsTheSms() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Pomoć");
            app.tap("Pozovi podršku");
            // The dialer intent is taken first, so the later `started` call returns the SMS intent
            // and not this one.
            Intent dial = started(app);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The scheme-specific part is the URI without its scheme prefix, so only the bare
            // number is compared.
            assertEquals("+381639000", dial.getData().getSchemeSpecificPart());
            app.tap("SMS za stanje");
            Intent sms = started(app);
            assertEquals("smsto:1999", sms.getDataString());
            assertEquals("STANJE", sms.getStringExtra("sms_body"));
            // The SMS counter is sent in the background, so the test polls until exactly one
            // request has arrived rather than asserting at once.
            app.waitUntil(() -> app.requests("/api/stat/sms").size() == 1);
        }
    }

    @Test
    public void pdfAndBrowserOpenTheLinkAndShortenTheTimeout() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Dokumenti i veb");
            app.tap("Mesečni račun (PDF)");
            assertEquals(app.url("/web/bill.pdf"), started(app).getDataString());
            // Opening the PDF viewer must already have cut the activity's timeout to 3 minutes
            // before the activity is paused.
            assertEquals(3, app.activity().timeoutMinutes);
            // Pausing and resuming acts like a return from the PDF viewer; the second check below
            // shows the browser action leaves the timeout at 3 as well.
            app.controller.pause().resume();
            app.tap("Otvori sajt");
            Intent browser = started(app);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(app.url("/web/info"), browser.getDataString());
            assertEquals(3, app.activity().timeoutMinutes);
        }
    }

    @Test
    public void fireforgetGetRatesAndErrorReportPostsTheProblem() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Pomoć");
            app.tap("Ocenite nas sa 5");
            // The rating is recorded with its query string, so the path key includes `?stars=5`.
            app.waitUntil(() -> app.requests("/api/stat/rate?stars=5").size() == 1);
            app.type("Šta ne radi?", "Nema signala");
            app.tap("Prijavi problem");
            app.waitUntil(() -> app.requests("/api/event/report").size() == 1);
            assertEquals("Nema signala", last(app, "/api/event/report").form().get("text"));
            // The number in the report is not typed; it is the logged-in account's own number.
            assertEquals("381641234567", last(app, "/api/event/report").form().get("msisdn"));
        }
    }

    @Test
    public void fireforgetPostSendsTheSwitchState() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Podešavanja");
            View row = app.waitForText("Ponude i novosti");
            // The label and its switch sit in one row, so the loop climbs from the label through
            // its parents until a subtree holds a CompoundButton.
            while (GateTest.first(row, v -> v instanceof CompoundButton) == null) {
                row = (View) row.getParent();
            }
            ActionsTest.touch(app, GateTest.first(row, v -> v instanceof CompoundButton));
            app.waitUntil(() -> app.requests("/api/event/marketing").size() == 1);
            // The form carries the switch's new state as the text "true", not as a boolean.
            assertEquals("true", last(app, "/api/event/marketing").form().get("status"));
        }
    }
}
