/*
 * Robolectric tests for the dialogs and checks that stand between a tap and its submit: confirm,
 * info, PIN, biometric prompt and location permission. The screen is set tall so that whole pages
 * are laid out. Helpers search the app's open dialog for a text and click it, walk a view tree
 * depth-first, count POSTs at an exact path and type a four-digit PIN box by box. Each helper that
 * clicks or types idles the main looper afterwards, so the resulting dialogs, requests and screens
 * are there before the next assertion.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.util.function.Predicate;

import rs.telenor.mymenu.ui.RootController;

/**
 * The gates RootController.handleSubmit puts before a submit (dialogPopup.type), run from the
 * screen: the screen is tall so that whole pages are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GateTest {
    /**
     * The order matters, because the test compares the requested array element by element with
     * `assertArrayEquals`.
     */
    static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};


    /** The view showing this text in the app's open dialog, or null. */
    static TextView inDialog(String text) {
        // Returns null both when no dialog exists and when one exists but is hidden, so
        // `assertNull` here means the dialog is closed; matching uses `contains`, so a prefix such
        // as "Uključiti" is enough.
        return RootController.dialog == null || !RootController.dialog.isShowing() ? null
                : (TextView) first(RootController.dialog.getWindow().getDecorView(),
                        v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    static void tapInDialog(String text) {
        // A text that is not in an open dialog gives null here and the click throws, which fails
        // the test. The idle runs the click's handlers before the caller checks.
        inDialog(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in this tree that passes the test, or null. */
    static View first(View view, Predicate<View> test) {
        // The search is pre-order: the view itself is checked before its children, and children
        // are checked in index order, so the first match in that order is returned.
        if (test.test(view)) {
            return view;
        }
        // The `instanceof` test sits in the loop condition, so leaf views skip the loop and return
        // null when they fail the test.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int posts(App app, String path) {
        // `requests(path)` may also list GETs to the same page. Only POSTs whose URI equals the
        // path exactly are counted, and `count()` gives a long that is cast down.
        return (int) app.requests(path).stream().filter(r -> r.method().equals("POST") && r.uri().equals(path)).count();
    }

    /** Types the digits into the four boxes of the MTPin on screen. */
    static void typePin(App app, String digits) {
        // The four boxes are found by these view ids, in the order the digits are typed.
        int[] boxes = {2131296851, 2131296852, 2131296853, 2131296854};
        // The PIN view may not be on screen right after the tap, so the test waits for the first
        // box before typing.
        app.waitUntil(() -> app.activity().findViewById(boxes[0]) != null);
        for (int i = 0; i < 4; i++) {
            EditText box = app.activity().findViewById(boxes[i]);
            // Each box gets focus before its digit, as it would when typing. `digits` needs at
            // least four characters, or `substring` throws.
            box.requestFocus();
            box.setText(digits.substring(i, i + 1));
        }
        // Idling lets the PIN view react to the fourth digit, check the PIN and show its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmRunsTheToggleOnOkOnly() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Usluge");
            app.tap("Uključi");
            // The confirm dialog names the add-on and its price.
            assertNotNull(inDialog("Uključiti Roming 1 GB za 600,00 RSD?"));
            // Answering "Ne" must close the dialog without a submit; the single POST counted below
            // shows that only the "Da" run reached the server.
            tapInDialog("Ne");
            assertNull(inDialog("Uključiti"));
            app.tap("Uključi");
            tapInDialog("Da");
            app.waitForText("Dodatak Roming 1 GB je uključen.");
            assertEquals(1, posts(app, "/api/page/addon"));
        }
    }

    @Test
    public void infoCopiesTheNumberAfterOk() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Pomoć");
            app.tap("Kopiraj moj broj");
            ClipboardManager clipboard = (ClipboardManager) app.activity().getSystemService("clipboard");
            // The clipboard stays empty while the info dialog is open, because the copy happens
            // only on "U redu".
            assertFalse(clipboard.hasPrimaryClip());
            tapInDialog("U redu");
            assertEquals("381641234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void pinWrongShowsTheMessageRightOneBuys() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Usluge");
            app.tap("Kupi uz PIN");
            typePin(app, "1111");
            assertNotNull(inDialog("Pogrešan PIN."));
            tapInDialog("U redu");
            // After the wrong PIN nothing has been posted.
            assertEquals(0, posts(app, "/api/page/addon"));
            // "Obriši" clears the boxes so the right PIN can be typed from the first box again.
            app.tap("Obriši");
            typePin(app, "1234");
            app.waitForText("Dodatak Premijum 100 GB je uključen.");
            assertEquals(1, posts(app, "/api/page/addon"));
        }
    }

    /** Marko's card carries an empty originalPIN, Jelena's none: the PIN is not checked and nothing is bought. */
    @Test
    public void pinWithoutOriginalPinBuysNothing() throws Exception {
        // The same scenario runs for two accounts, each in a freshly launched app.
        for (String msisdn : new String[]{"381601112223", "381627778889"}) {
            try (App app = App.prepare().loggedIn(msisdn).launch(null)) {
                app.tap("Usluge");
                app.tap("Kupi uz PIN");
                typePin(app, "1234");
                app.waitUntil(() -> true);
                // No PIN error dialog appears, nothing is posted, and the PIN screen stays shown.
                assertNull(inDialog("PIN"));
                assertEquals(0, posts(app, "/api/page/addon"));
                app.waitForText("Potvrda PIN-om");
            }
        }
    }

    @Test
    public void biometricShowsThePukOnlyAfterSuccess() throws Exception {
        App app = App.prepare().loggedIn("381641234567");
        // The preference is written synchronously before launch, so the app starts with biometrics
        // on.
        app.preferences.edit().putBoolean("biometrics", true).commit();
        try (App ignored = app.launch(null)) {
            ((ShadowBiometricManager) Shadow.extract(app.activity().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
            app.tap("Nalog");
            app.tap("Prikaži PUK");
            // The first prompt fails once and is then cancelled. The second tap opens a new
            // prompt, and only that prompt's success may load the PUK.
            ShadowBiometricPrompt.failCurrentSessionOnce();
            ShadowBiometricPrompt.cancelCurrentSession();
            app.waitUntil(() -> true);
            app.tap("Prikaži PUK");
            app.waitUntil(() -> true);
            // Neither the failure, the cancel nor the open second prompt has requested the PUK.
            assertTrue(app.requests("/api/page/puk").isEmpty());
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            app.waitForText("12345678");
        }
    }

    @Test
    public void biometricOffShowsThePukAtOnce() throws Exception {
        // The default home launch does not set the biometrics preference, so the PUK loads with no
        // prompt.
        try (App app = ActionsTest.home()) {
            app.tap("Nalog");
            app.tap("Prikaži PUK");
            app.waitForText("12345678");
        }
    }

    @Test
    public void locationAskedAndGrantedOpensShopsAndIsNotAskedAgain() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Pomoć");
            app.tap("Najbliža prodavnica");
            ShadowActivity.PermissionsRequest asked = shadowOf(app.activity()).getLastRequestedPermission();
            // Robolectric records a permission request but does not answer it, so the test checks
            // the code and permissions and then delivers the result to the activity by hand.
            assertEquals(100, asked.requestCode);
            assertArrayEquals(LOCATION, asked.requestedPermissions);
            // The permissions are granted at the application level too, so the second tap finds
            // them held and does not ask again.
            shadowOf(app.activity().getApplication()).grantPermissions(LOCATION);
            app.activity().onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            app.waitForText("Shop Centar");
            assertNull(inDialog("Bez lokacije"));
            app.tap("Zatvori");
            app.tap("Pomoć");
            // The test waits until the shop list has left the screen, so the later wait for "Shop
            // Centar" proves the shops were opened a second time.
            app.waitUntil(() -> app.find("Shop Centar") == null);
            app.tap("Najbliža prodavnica");
            app.waitForText("Shop Centar");
            // The last request is still the same object, so the second opening made no new
            // permission request.
            assertEquals(asked, shadowOf(app.activity()).getLastRequestedPermission());
        }
    }

    @Test
    public void locationDeniedShowsTheMessageThenShops() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Pomoć");
            app.tap("Najbliža prodavnica");
            // With both permissions denied, the shops still open, and a dialog explains that all
            // of them are listed.
            app.activity().onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            app.waitForText("Shop Centar");
            assertNotNull(inDialog("Bez lokacije prikazujemo sve prodavnice."));
            tapInDialog("OK");
            assertNull(inDialog("Bez lokacije"));
        }
    }
}
