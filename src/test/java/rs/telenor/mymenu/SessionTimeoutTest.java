/*
 * Tests the session timeout by putting the activity in the background with pause and stop, moving
 * the main looper's clock forward by the given minutes, and bringing it back with restart and
 * resume. onServicesTab starts each test on the Usluge tab. A kept screen is told apart from a new
 * session by the Dodaci text and by how many times /api/page/home was requested.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** After timeoutMinutes in the background the session starts again; back sooner, the screen stays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SessionTimeoutTest {

    @Test
    public void fifteenMinutesAwayStartANewSession() throws Exception {
        try (App app = onServicesTab()) {
            app.tap("Kupi uz PIN");
            app.waitForText("Potvrda PIN-om");
            // Fifteen minutes away resets the session even with a PIN confirmation on screen.
            away(app, 15);
            app.waitForText("Stanje");
            assertNull(app.find("Dodaci"));
            // The second home request belongs to the new session.
            assertEquals(2, app.requests("/api/page/home").size());
            // as at launch: the card is closed and back from the first tab leaves the app
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, app.activity().rootController.cardView.sheetBehavior.getState());
            app.activity().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(app.activity().isFinishing());
        }
    }

    @Test
    public void comingBackSoonerKeepsTheScreen() throws Exception {
        try (App app = onServicesTab()) {
            away(app, 14);
            // Five more minutes in the foreground make 19 in all, yet the screen stays, so only
            // the time spent stopped counts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            app.waitForText("Dodaci");
            assertEquals(1, app.requests("/api/page/home").size());
        }
    }

    private static App onServicesTab() throws Exception {
        App app = ActionsTest.home();
        app.tap("Usluge");
        app.waitForText("Dodaci");
        return app;
    }

    private static void away(App app, int minutes) {
        // The calls follow the lifecycle order: pause before stop, and restart before resume.
        app.controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        app.controller.restart().resume();
    }
}
