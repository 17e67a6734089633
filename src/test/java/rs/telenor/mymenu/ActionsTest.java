/*
 * Drives whole user flows through the App helper. home() logs a number in and waits for the
 * greeting, and each test then taps labelled views, answers started activities with content URIs,
 * and checks what the app stored in preferences, sent to the backend, showed or logged. Three
 * helpers carry the shared steps: touch sends a down event before the click, answer gives a
 * RESULT_OK reply to the last activity started for a result, and picture registers a 40x30 PNG
 * behind a fresh content URI. Each test closes its App in try-with-resources, so the activity is
 * destroyed and the server stopped even when an assertion fails.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/** Server-driven actions that change settings, close views, or wait for another app's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActionsTest {
    /**
     * The session is stored before launch, so the app opens straight on the home page, and the
     * greeting shows that the page has loaded.
     */
    static App home() throws Exception {
        App app = App.prepare().loggedIn("381641234567").launch(null);
        app.waitForText("Zdravo, Ana");
        return app;
    }

    /** A finger on the view: down (what the elements' touch listeners wait for), then the tap. */
    static void touch(App app, View view) {
        long now = SystemClock.uptimeMillis();
        // A down event at (1,1) with equal down and event times, followed by performClick without
        // any up event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.performClick();
        // A condition that is already true still idles the main looper for 100 ms of Robolectric
        // time, which lets posted work run.
        app.waitUntil(() -> true);
    }

    /** The activity the app started for a result, answered with this content. */
    static ShadowActivity.IntentForResult answer(App app, Uri content) {
        ShadowActivity.IntentForResult started = shadowOf(app.activity()).getNextStartedActivityForResult();
        // The reply goes back with the intent that was started, so the app gets its own request
        // code, RESULT_OK, and the URI as data.
        shadowOf(app.activity()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(content));
        app.waitUntil(() -> true);
        return started;
    }

    /** A picture as the picker hands it over. */
    static Uri picture(App app) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 bitmap compressed to PNG; PNG is lossless, so the quality value of 100 has no
        // effect.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The uptime in the path makes each call's URI different, so a second picture never reuses
        // the first registration.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/picture" + SystemClock.uptimeMillis());
        shadowOf(app.activity().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Without biometrics on the device the switch says so and stores nothing; with them it stores the choice. */
    @Test
    public void setBiometricAndSetDarkModeParamStoreTheirSettings() throws Exception {
        try (App app = home()) {
            ShadowBiometricManager device = Shadow.extract(app.activity().getSystemService(BiometricManager.class));
            // In the first pass the device reports no biometric support.
            device.setCanAuthenticate(false);
            app.tap("Podešavanja");
            app.waitForText("Prijava otiskom prsta");
            CompoundButton biometric = app.activity().findViewById(R.id.feswitch_switch);
            touch(app, biometric);
            assertNotNull(GateTest.inDialog("Biometrija nije podržana"));
            assertFalse(biometric.isChecked());
            // contains rather than getBoolean, because the key must be absent and not merely
            // false.
            assertFalse(app.preferences.contains("biometrics"));
            device.setCanAuthenticate(true);
            touch(app, biometric);
            // Each touch toggles the stored value: true after the first touch, false after the
            // second.
            assertTrue(app.preferences.getBoolean("biometrics", false));
            touch(app, biometric);
            assertFalse(app.preferences.getBoolean("biometrics", true));
            app.tap("Tamna");
            assertEquals("dark", app.preferences.getString("appTheme", null));
        }
    }

    /** searchView opens search; setAppLanguage drops the cached pages and search index, and both come again in the new language. */
    @Test
    public void setAppLanguageBringsPagesAndSearchInTheNewLanguage() throws Exception {
        try (App app = home()) {
            app.activity().rootController.mainView.binding.headerButton3.performClick();
            app.waitForText("Pretraga");
            app.activity().rootController.searchView.binding.backButton.performClick();
            app.tap("Podešavanja");
            app.tap("English");
            assertEquals("en", app.preferences.getString("appLanguage", null));
            app.tap("Zatvori");
            app.waitForText("Hello, Ana");
            // Index 1 is the second home request, the one sent after the switch, and it asks for
            // English in accept-language.
            assertEquals("en", app.requests("/api/page/home").get(1).headers().get("accept-language"));
            app.activity().rootController.mainView.binding.headerButton3.performClick();
            app.waitForText("Search");
        }
    }

    @Test
    public void closeViewClosesLeftCardAndSticky() throws Exception {
        try (App app = home()) {
            app.tap("Pomoć");
            app.tap("Zatvori");
            // The left panel counts as closed once its root layout has no parent.
            app.waitUntil(() -> app.activity().rootController.leftView.rootLayout.getParent() == null);
            app.tap("Dopuna");
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("Dopuna kredita") == null);
            // The recommendation sheet opens from its empty view. After Zatvori the sheet must be
            // collapsed, not hidden.
            app.activity().rootController.recommendationView.binding.emptyView.performClick();
            app.waitForText("1 GB za 600,00 RSD");
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("600,00 RSD") == null);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, app.activity().rootController.recommendationView.bottomSheet.getState());
        }
    }

    /** The Play review library itself runs: with no Play Store on this device it answers with an error and no prompt. */
    @Test
    public void inAppReviewAsksPlayForTheReviewFlowOncePerRun() throws Exception {
        try (App app = home()) {
            app.tap("Pomoć");
            app.tap("Ocenite aplikaciju");
            app.tap("Ocenite aplikaciju");
            // Two taps give one PlayCore log line, so the second tap made no new request.
            assertEquals(1, ShadowLog.getLogsForTag("PlayCore").stream().filter(item -> item.msg.contains("requestInAppReview (rs.telenor.mymenu)")).count());
            // No activity was started, so no prompt or store page opened.
            assertNull(shadowOf(app.activity()).getNextStartedActivity());
        }
    }

    @Test
    public void uploadImageSendsThePickedPictureAndTheAccountShowsIt() throws Exception {
        try (App app = home()) {
            app.tap("Nalog");
            app.tap("Postavi profilnu sliku");
            ShadowActivity.IntentForResult picker = answer(app, picture(app));
            assertEquals(1003, picker.requestCode);
            // The picker comes wrapped in another intent, whose EXTRA_INTENT carries the
            // GET_CONTENT request.
            assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            app.waitForText("B, ");
            // The upload has one multipart part: the picture alone.
            assertEquals(1, app.requests("/api/upload/photo").get(0).parts().size());
            // The overlay ends up invisible once the upload flow is done.
            assertEquals(View.INVISIBLE, app.activity().rootController.overlay.getVisibility());
        }
    }

    @Test
    public void base64imageSavesThePngWhereTheUserChose() throws Exception {
        try (App app = home()) {
            app.tap("Dokumenti i veb");
            app.tap("Sačuvaj QR kod");
            Uri document = Uri.parse("content://documents/qr.png");
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            // The document URI gets an output stream before the reply, so whatever the app writes
            // lands in saved.
            shadowOf(app.activity().getContentResolver()).registerOutputStream(document, saved);
            ShadowActivity.IntentForResult create = answer(app, document);
            assertEquals(102, create.requestCode);
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
            // Decoding the written bytes shows they form a readable image, here 12 px wide.
            assertEquals(12, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());
        }
    }

    @Test
    public void chatConfLightsTheChatButtonAndPutsItBack() throws Exception {
        try (App app = home()) {
            ImageView chat = app.activity().rootController.mainView.binding.chatButton;
            // getCreatedFromResId tells which drawable resource the icon was last set from.
            assertEquals(R.drawable.chat_icon_inactive_light, shadowOf(chat.getDrawable()).getCreatedFromResId());
            app.tap("Dokumenti i veb");
            app.tap("Istakni dugme za čet");
            app.tap("Zatvori");
            // Waits for the panel to close before checking the icon.
            app.waitUntil(() -> app.activity().rootController.leftView.rootLayout.getParent() == null);
            assertEquals(R.drawable.chat_icon_active, shadowOf(chat.getDrawable()).getCreatedFromResId());
            app.tap("Dokumenti i veb");
            app.tap("Obično dugme za čet");
            app.tap("Zatvori");
            app.waitUntil(() -> app.activity().rootController.leftView.rootLayout.getParent() == null);
            assertEquals(R.drawable.chat_icon_inactive_light, shadowOf(chat.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickedContactFillsTheGiftFieldThatTheGiftSends() throws Exception {
        try (App app = home()) {
            app.tap("Nalog");
            app.waitForText("Poklonite");
            app.activity().findViewById(2131296626).performClick();
            Uri contact = Uri.parse("content://com.android.contacts/data/7");
            // The contact picker's answer: a cursor with one row, in which every column reads
            // 0651112233.
            shadowOf(app.activity().getContentResolver()).setCursor(contact, new BaseCursor() {
                int row = -1;

                @Override
                public boolean moveToNext() {
                    // True only on the first call, so a reader sees exactly one row.
                    return ++row == 0;
                }

                @Override
                public String getString(int column) {
                    return "0651112233";
                }

                @Override
                public void close() {
                }
            });
            assertEquals(1001, answer(app, contact).requestCode);
            app.tap("Pošalji poklon");
            // The gift goes to the picked number in international form, with the leading 0
            // replaced by 381: 0651112233 becomes 381651112233.
            app.waitForText("Poklon je poslat na broj 381651112233");
        }
    }

    @Test
    public void pickedProfilePhotoShowsOnTheProfile() throws Exception {
        try (App app = home()) {
            TextView name = app.waitForText("Ana Petrović");
            name.performClick();
            // Tapping the name opens the photo picker, and the reply stores profileImage in the
            // MojTelenor preferences.
            assertEquals(1002, answer(app, picture(app)).requestCode);
            assertTrue(app.activity().getSharedPreferences("MojTelenor", 0).contains("profileImage"));
            // After the photo is set, the name view shows the phone number.
            assertEquals("381641234567", name.getText().toString());
        }
    }

    @Test
    public void pagesAndActionsSendTheirAnalyticsEvents() throws Exception {
        try (App app = home()) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app.activity());
            // Cleared after home, so only events from this flow are checked.
            analytics.events.clear();
            app.tap("Usluge");
            app.tap("Uključi");
            // Confirms the activation in the app's dialog.
            GateTest.tapInDialog("Da");
            app.waitForText("je uključen");
            assertEquals("Plan 1500", analytics.userProperties.get("planType"));
            Bundle page = event(analytics, "view_item");
            // view_item carries the item's price as value and the item id in items.
            assertEquals(600.0, page.getDouble("value"), 0);
            assertEquals("roam1", ((Bundle) page.getParcelableArray("items")[0]).getString("item_id"));
            Bundle action = event(analytics, "select_item");
            assertEquals("addons", action.getString("item_list_id"));
            Bundle item = (Bundle) action.getParcelableArray("items")[0];
            assertEquals("Roming 1 GB", item.getString("item_name"));
            assertEquals("addons", item.getString("item_category"));
        }
    }

    /**
     * Returns the first event with this name, in recorded order. If none matches, the assertion
     * message lists every recorded event.
     */
    static Bundle event(FirebaseAnalytics analytics, String name) {
        for (Map.Entry<String, Bundle> event : analytics.events) {
            if (event.getKey().equals(name)) {
                return event.getValue();
            }
        }
        throw new AssertionError("no " + name + " in " + analytics.events);
    }

    /** A picked picture that cannot be read sends nothing and leaves the screen usable. */
    @Test
    public void anUnreadablePickedPictureHidesTheOverlayAgain() throws Exception {
        try (App app = home()) {
            app.tap("Nalog");
            app.tap("Postavi profilnu sliku");
            // No stream is registered for this content URI, so reading it fails.
            answer(app, Uri.parse("content://com.android.externalstorage.documents/document/gone"));
            assertEquals(View.INVISIBLE, app.activity().rootController.overlay.getVisibility());
            // No upload request reached the server.
            assertTrue(app.requests("/api/upload/photo").isEmpty());
        }
    }
}
