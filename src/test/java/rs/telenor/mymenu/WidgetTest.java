package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandIn;

import rs.telenor.mymenu.widgets.UpdateService;
import rs.telenor.mymenu.widgets.WidgetManager;
import rs.telenor.mymenu.widgets.widget21.Widget21;
import rs.telenor.mymenu.widgets.widget31.Widget31;
import rs.telenor.mymenu.widgets.widget41.Widget41;
import rs.telenor.mymenu.widgets.widget42.Widget42;
import rs.telenor.mymenu.widgets.widget51.Widget51;
import rs.telenor.mymenu.widgets.widget52.Widget52;

/**
 * The home-screen widgets: placed through the manifest's receivers as a launcher
 * does, refreshed by the cog, unlock and the alarm's UpdateService, against the stand-in's widget data.
 * What a widget drew is read from Robolectric's record of its bitmap's canvas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WidgetTest {
    /**
     * Label every widget draws first; each expected text list in the first test starts with it.
     */
    static final String BALANCE = "Trenutno zadu\u017eenje";

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(context());
    }

    /** The widgets' shared state starts empty, as in a new process; the bitmaps drawn before are forgotten. */
    @Before
    public void newProcess() {
        // halfAnHourLater dereferences widgetUtil, so after this reset it may only run once an
        // update has set widgetUtil again.
        WidgetManager.widgetUtil = null;
        WidgetManager.alarmManager = null;
        WidgetManager.updatePendingIntent = null;
        // A widget class that has not drawn yet may have no canvas, hence the null check.
        for (Canvas canvas : new Canvas[] {Widget21.canvas, Widget31.canvas, Widget41.canvas, Widget42.canvas, Widget51.backgroundCanvas, Widget52.canvas}) {
            if (canvas != null) {
                clear(canvas);
            }
        }
    }

    /** Places one widget of each provider as a launcher does: binds an id and sends the provider its update. */
    static int[] place(App app, Class<?>... providers) {
        int[] ids = new int[providers.length];
        for (int i = 0; i < providers.length; i++) {
            ComponentName provider = new ComponentName(context(), providers[i]);
            // Ids run from 1 in argument order, so ids[i] belongs to providers[i]: placing
            // Widget21 and Widget31 gives ids 1 and 2.
            ids[i] = i + 1;
            shadowOf(manager()).bindAppWidgetId(ids[i], provider);
            // Each provider gets its own explicit broadcast carrying only its own id, as when one
            // widget is added.
            context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {ids[i]}));
        }
        app.waitUntil(() -> true);
        return ids;
    }

    /** The widget's view as the host shows it (its RemoteViews applied): the image first, the cog second. */
    static ViewGroup view(int id) {
        return (ViewGroup) shadowOf(manager()).getViewFor(id);
    }

    static Bitmap shown(int id) {
        // Tests compare this with assertSame, so the host must show the widget class's own static
        // bitmap object, not a copy.
        return ((BitmapDrawable) ((ImageView) view(id).getChildAt(0)).getDrawable()).getBitmap();
    }

    static void tap(App app, View view) {
        view.performClick();
        app.waitUntil(() -> true);
    }

    /** Taps the cog and waits until the answer is drawn: the texts drawn after the tap's own redraw. */
    static void refresh(App app, int id) {
        tap(app, view(id).getChildAt(1));
        // Only Widget21's canvas is cleared and watched, so refresh expects the id of a placed
        // Widget21.
        clear(Widget21.canvas);
        app.waitUntil(() -> !texts(Widget21.canvas).isEmpty() && !WidgetManager.isUpdating());
    }

    /** The texts drawn on a widget's bitmap since the last clear. */
    static List<String> texts(Canvas canvas) {
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        // Each drawText call is one event in ShadowLegacyCanvas's history, so a label drawn twice
        // appears twice in the list.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    static void clear(Canvas canvas) {
        ((ShadowLegacyCanvas) Shadow.extract(canvas)).resetCanvasHistory();
    }

    static List<StandIn.Request> widgetRequests(App app) {
        // Request URIs read widget/, a number and &manual=0 or 1; the number is 5 with all six
        // widgets placed, 3 with Widget31 alone and 1 with Widget21 alone.
        return app.requests("/app/api/widget/");
    }

    /** The app reads the wall clock, which the test can't move: its last update is put half an hour back. */
    static void halfAnHourLater() {
        // INTERVAL_HALF_HOUR is 1,800,000 ms; moving lastUpdateTime back by it makes the unlock
        // and alarm that follow in the test send a new request.
        WidgetManager.widgetUtil.lastUpdateTime -= AlarmManager.INTERVAL_HALF_HOUR;
    }

    @Test
    public void placedWidgetsEachDrawTheirPartOfTheHighestLevel() throws Exception {
        try (App app = App.prepare().loggedIn("381641234567")) {
            int[] ids = place(app, Widget21.class, Widget31.class, Widget41.class, Widget42.class, Widget51.class, Widget52.class);
            app.waitUntil(() -> !texts(Widget52.canvas).isEmpty());
            // All six widgets share one request rather than one each, made with manual=0 at
            // placement.
            assertEquals(1, widgetRequests(app).size());
            StandIn.Request request = widgetRequests(app).get(0);
            assertEquals("/app/api/widget/5&manual=0", request.uri());
            assertEquals("Bearer " + app.preferences.getString("token", ""), request.headers().get("authorization"));
            // Amounts use Serbian formatting, a dot for thousands and a comma for decimals:
            // 1.250,00 is one thousand two hundred fifty.
            List<String> balance = List.of(BALANCE, "1.250,00", "RSD");
            List<String> traffic = List.of("GB", "13,5", "MIN", "680", "SMS", "955");
            List<String> services = List.of("GB", "3,5", "Video", "GB", "2", "Muzika", "GB", "6", "Mre\u017ee");
            assertEquals(balance, texts(Widget21.canvas));
            // Widget31 draws the balance and only the first traffic pair, GB and 13,5.
            assertEquals(List.of(BALANCE, "1.250,00", "RSD", "GB", "13,5"), texts(Widget31.canvas));
            assertEquals(concat(balance, traffic), texts(Widget41.canvas));
            assertEquals(concat(balance, traffic), texts(Widget51.backgroundCanvas));
            assertEquals(concat(balance, traffic, services), texts(Widget42.canvas));
            assertEquals(concat(balance, traffic, services), texts(Widget52.canvas));
            // Widget51's host view shows its background bitmap, every other widget its single
            // bitmap.
            assertSame(Widget21.widgetBitmap, shown(ids[0]));
            assertSame(Widget31.widgetBitmap, shown(ids[1]));
            assertSame(Widget41.bitmap, shown(ids[2]));
            assertSame(Widget42.bitmap, shown(ids[3]));
            assertSame(Widget51.backgroundBitmap, shown(ids[4]));
            assertSame(Widget52.bitmap, shown(ids[5]));
        }
    }

    @Test
    public void cogUnlockAndAlarmRefreshUntilTheLastWidgetIsDeleted() throws Exception {
        try (App app = App.prepare().loggedIn("381641234567")) {
            int id = place(app, Widget31.class)[0];
            app.waitUntil(() -> texts(Widget31.canvas).contains("1.250,00"));
            app.launch(null).waitForText("Zdravo, Ana");
            app.tap("Dopuna");
            app.tap("Dopuni 500 RSD");
            app.waitForText("Dopunjeno");
            tap(app, view(id).getChildAt(1));
            app.waitUntil(() -> texts(Widget31.canvas).contains("1.750,00"));
            // Request 0 was the placement's (manual=0); the cog tap's request is index 1 and
            // carries manual=1.
            assertEquals("/app/api/widget/3&manual=1", widgetRequests(app).get(1).uri());

            halfAnHourLater();
            // ACTION_USER_PRESENT is the unlock broadcast; its request is the third and is not
            // manual.
            context().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            app.waitUntil(() -> widgetRequests(app).size() == 3 && !WidgetManager.isUpdating());
            assertEquals("/app/api/widget/3&manual=0", widgetRequests(app).get(2).uri());

            ShadowAlarmManager alarms = shadowOf(context().getSystemService(AlarmManager.class));
            // Placement scheduled a repeating alarm, checked to repeat every half hour.
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
            halfAnHourLater();
            alarms.fireAlarm(alarm);
            // Firing the alarm only records a started service in the shadow, so the test builds
            // UpdateService from that intent and runs its start command itself.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            UpdateService service = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1).get();
            app.waitUntil(() -> widgetRequests(app).size() == 4);
            // After its request the service has stopped itself, as the shadow records.
            assertTrue(shadowOf(service).isStoppedBySelf());

            // the launcher deletes the id (the shadow has no call for it), then the provider hears of it
            ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager()), "widgetInfos")).remove(id);
            // With the id gone from the manager, this broadcast for the last widget must leave no
            // alarm scheduled, as the final assertion checks.
            context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .setComponent(new ComponentName(context(), Widget31.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            app.waitUntil(() -> true);
            assertEquals(List.of(), alarms.getScheduledAlarms());
        }
    }

    @Test
    public void anErrorAnswerKeepsTheLastDataAndATapOpensTheApp() throws Exception {
        try (App app = App.prepare().loggedIn("381641234567")) {
            int id = place(app, Widget21.class)[0];
            app.waitUntil(() -> texts(Widget21.canvas).contains("1.250,00") && !WidgetManager.isUpdating());
            refresh(app, id);
            // a second user refresh within the minute: the stand-in answers {"error":{"code":"429"}}
            refresh(app, id);
            assertEquals("/app/api/widget/1&manual=1", widgetRequests(app).get(2).uri());
            // After the error answer the canvas is drawn again with the earlier balance.
            assertEquals(List.of(BALANCE, "1.250,00", "RSD"), texts(Widget21.canvas));

            // Child 0 is the widget's image; tapping it starts MainActivity.
            tap(app, view(id).getChildAt(0));
            assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedRequestIsRetriedUntilTheAppHasASession() throws Exception {
        try (App app = App.prepare()) {
            place(app, Widget21.class);
            // Before login the placement's request goes out with no Authorization header, as
            // checked below.
            app.waitUntil(() -> widgetRequests(app).size() == 1);
            // the user logs in; at the next unlock the widgets take the session
            app.loggedIn("381641234567");
            context().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            app.waitUntil(() -> texts(Widget21.canvas).contains("1.250,00"));
            assertEquals(null, widgetRequests(app).get(0).headers().get("authorization"));
            // Exactly two requests: the one without a session at placement and the one sent after
            // the unlock.
            assertEquals(2, widgetRequests(app).size());
        }
    }

    @Test
    public void whileRoamingTheWidgetShowsItsTextAndFetchesNothing() throws Exception {
        try (App app = App.prepare().loggedIn("381641234567")) {
            shadowOf(context().getSystemService(TelephonyManager.class)).setIsNetworkRoaming(true);
            int id = place(app, Widget41.class)[0];
            // Clearing after placement leaves only what the cog tap draws.
            clear(Widget41.canvas);
            tap(app, view(id).getChildAt(1));
            assertEquals(List.of("Podaci nisu dostupni u romingu"), texts(Widget41.canvas));
            assertEquals(false, WidgetManager.isUpdating());
            assertEquals(0, widgetRequests(app).size());
        }
    }

    /**
     * Joins the lists in order, matching the order the widgets draw: balance, traffic, then
     * services.
     */
    @SafeVarargs
    static List<String> concat(List<String>... parts) {
        List<String> all = new ArrayList<>();
        for (List<String> part : parts) {
            all.addAll(part);
        }
        return all;
    }
}
