/*
 * Launches a fresh app for each theme case and checks the onboarding header's background colour,
 * then drives the language picker's popup list. Each case sets the device's night qualifier and
 * stores appTheme in preferences before launch.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme the user chose (or the device's night mode) colours the app; the language picker. */
@RunWith(RobolectricTestRunner.class)
public class ThemeLanguageTest {

    @Test
    public void theChosenThemeDecidesTheColoursAtStart() throws Exception {
        // Each case lists the stored theme, the device mode and the expected colour. The empty
        // theme under night expects the same colour as "dark", so no choice follows the device.
        String[][] cases = {{"dark", "notnight", "#01233f"}, {"light", "night", "#ffffff"}, {"", "night", "#01233f"}, {"system", "notnight", "#ffffff"}};
        for (String[] theme : cases) {
            // The "+" prefix adds the qualifier to the ones already set.
            RuntimeEnvironment.setQualifiers("+" + theme[1]);
            App prepared = App.prepare();
            // commit writes at once, so the launch reads the stored theme.
            prepared.preferences.edit().putString("appTheme", theme[0]).commit();
            try (App app = prepared.launch(null)) {
                app.waitForText("Dobro došli");
                View header = app.activity().rootController.onboardView.binding.headerBackground;
                // The message names the case, for example "light/night", when it fails.
                assertEquals(theme[0] + "/" + theme[1], Color.parseColor(theme[2]), ((ColorDrawable) header.getBackground()).getColor());
            }
        }
    }

    @Test
    public void theLanguagePickerSwitchesTheOnboardingToEnglish() throws Exception {
        try (App app = App.start()) {
            app.waitForText("Dobro došli");
            app.activity().rootController.onboardView.binding.langPickerButton.performClick();
            // Idling the looper lets the popup show before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Position 1 is the English row.
            list.performItemClick(list.getChildAt(1), 1, 1);
            app.waitForText("Welcome");
            assertEquals("en", app.preferences.getString("appLanguage", ""));
            // Index 1 is the init request sent after the switch.
            assertEquals("en", app.requests("/api/login/init").get(1).headers().get("accept-language"));
        }
    }
}
