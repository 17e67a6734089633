package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import rs.telenor.mymenu.widgets.roaming.PackageSet;
import rs.telenor.mymenu.widgets.roaming.RoamingAlertActivity;
import rs.telenor.mymenu.widgets.roaming.RoamingAppWidgetActivity;
import rs.telenor.mymenu.widgets.roaming.RoamingAppWidgetInfoActivity;
import rs.telenor.mymenu.widgets.roaming.RoamingListenersService;
import rs.telenor.mymenu.widgets.roaming.RoamingPreferences;
import rs.telenor.mymenu.widgets.roaming.RoamingService;
import rs.telenor.mymenu.widgets.roaming.RoamingWidget42;

/**
 * The roaming widget: placed through the manifest's receiver, it draws the on/off
 * bar and the package's counters; its buttons open the settings screen; a finished call while
 * roaming adds to the minutes, and reaching the limit opens the alert.
 */
@RunWith(RobolectricTestRunner.class)
public class RoamingWidgetTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    void roaming(boolean on) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(on);
    }

    /** The package and counters as an earlier run left them. */
    void saved(int type, String sets, int minutesOutgoing, int sms, int kb) {
        PackageSet set = RoamingPreferences.loadPackageSet(app);
        set.roamingType = type;
        set.sets = sets;
        set.minutesOutgoing = minutesOutgoing;
        set.sms = sms;
        set.kb = kb;
        RoamingPreferences.savePackageSet(app, set);
    }

    /** Places the widget as a launcher does: binds an id and sends the update to the receiver. */
    View place() {
        ComponentName provider = new ComponentName(app, RoamingWidget42.class);
        shadowOf(widgets).bindAppWidgetId(1, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(widgets).getViewFor(1);
    }

    /** The texts of the widget's last drawing (label and four boxes), on the image the view shows. */
    static List<String> drawn(View widget) {
        ImageView image = widget.findViewById(R.id.widgetImage);
        assertSame(ReflectionHelpers.getStaticField(RoamingWidget42.class, "image"), ((BitmapDrawable) image.getDrawable()).getBitmap());
        ShadowCanvas canvas = shadowOf((Canvas) ReflectionHelpers.getStaticField(RoamingWidget42.class, "canvas"));
        List<String> texts = new ArrayList<>();
        for (int i = canvas.getTextHistoryCount() - 9; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** The colour of the on/off bar under "Roming" (the first of the drawing's nine lines). */
    static int bar() {
        ShadowCanvas canvas = shadowOf((Canvas) ReflectionHelpers.getStaticField(RoamingWidget42.class, "canvas"));
        return canvas.getDrawnLine(canvas.getLinePaintHistoryCount() - 9).paint.getColor();
    }

    <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The newest row of the call log. */
    void lastCall(int type, long date, long seconds) {
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(List.of(CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION));
        calls.setResults(new Object[][] {{type, date, seconds}});
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
    }

    /** Places the widget while roaming and starts the listeners service its update asks for. */
    View placedWhileRoaming() {
        roaming(true);
        View widget = place();
        Robolectric.buildService(RoamingListenersService.class, shadowOf(app).getNextStartedService()).create();
        return widget;
    }

    /** The phone goes idle after a call, as the system broadcasts it; gives the service start it causes. */
    Intent phoneIdle() {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    /** Starts the call service as Android does; it works on its own thread until it stops itself. */
    void run(Intent start) throws InterruptedException {
        ShadowService service = shadowOf(Robolectric.buildService(RoamingService.class, start).create().startCommand(0, 1).get());
        for (int i = 0; i < 200 && service.getStopSelfId() != 1; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placedWidgetDrawsTheBarAndThePackagesCounters() {
        saved(3, "A", 4, 2, 1500);
        View widget = place();
        assertEquals(List.of("Roming", "OD MIN", "4:00", "SMS", "2", "DO MIN", "0:00", "MB", "1.50"), drawn(widget));
        assertEquals(app.getColor(R.color.roaming_indicator_off), bar());
    }

    @Test
    public void buttonsOpenTheSettingsToChooseThePackageResetAndReadTheInfo() {
        saved(1, "", 4, 2, 1500);
        View widget = place();
        widget.findViewById(R.id.refreshButton).performClick();
        assertEquals(RoamingAppWidgetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.settingsButton).performClick();
        Activity settings = started(RoamingAppWidgetActivity.class);

        settings.findViewById(R.id.radioButton3).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.personalLayout).getVisibility());
        settings.findViewById(R.id.tsms).performClick();
        PackageSet set = RoamingPreferences.loadPackageSet(app);
        assertEquals(3, set.roamingType);
        assertEquals("A", set.sets);

        settings.findViewById(R.id.roamingInfoShow).performClick();
        TextView info = started(RoamingAppWidgetInfoActivity.class).findViewById(R.id.statusInfo);
        assertTrue(info.getText().toString().startsWith("Vidžet broji odlazne i dolazne minute"));

        settings.findViewById(R.id.roamingCountersReset).performClick();
        assertEquals(List.of("Roming", "OD MIN", "0:00", "SMS", "0", "DO MIN", "0:00", "MB", "0.00"), drawn(widget));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void finishedCallWhileRoamingAddsMinutesAndTheLimitOpensTheAlert() throws Exception {
        saved(3, "A", 9, 0, 0);
        View widget = placedWhileRoaming();
        lastCall(CallLog.Calls.OUTGOING_TYPE, 1000L, 61);
        run(phoneIdle());
        assertEquals(List.of("Roming", "OD MIN", "11:00", "SMS", "0", "DO MIN", "0:00", "MB", "0.00"), drawn(widget));
        assertEquals(app.getColor(R.color.roaming_indicator_on), bar());
        TextView alert = started(RoamingAlertActivity.class).findViewById(R.id.messageText);
        assertEquals("Potrošili ste količinu GOVORNOG saobraćaja iz izabranog paketa.", alert.getText().toString());
    }

    /** Adds a data session's bytes as RoamingUtil does at its end: load, addBytes, save. */
    void addData(int kb) {
        PackageSet set = RoamingPreferences.loadPackageSet(app);
        set.addBytes(kb * PackageSet.SCALE);
        RoamingPreferences.savePackageSet(app, set);
    }

    /** Data counted in kB meets the package's limit in MB (TravelSure MB Start: 20 MB). */
    @Test
    public void dataOpensTheAlertOnlyAtThePackagesLimitInMB() {
        saved(3, "E", 0, 0, 0);
        addData(19_000);
        assertNull(shadowOf(app).getNextStartedActivity());
        addData(1_000);
        TextView alert = started(RoamingAlertActivity.class).findViewById(R.id.messageText);
        assertEquals("Potrošili ste količinu DATA saobraćaja iz izabranog paketa.", alert.getText().toString());
    }

    @Test
    public void aCallCountsOnceAndOnlyWhileRoaming() throws Exception {
        View widget = placedWhileRoaming();
        lastCall(CallLog.Calls.INCOMING_TYPE, 2000L, 30);
        run(phoneIdle());
        run(phoneIdle());
        assertEquals("0:30", drawn(widget).get(6));

        roaming(false);
        assertNull(phoneIdle());
    }

    /** Removing one of two placed widgets leaves the listeners counting; removing the last stops them. */
    @Test
    public void removingOneOfTwoWidgetsKeepsTheListenersRunning() {
        shadowOf(widgets).bindAppWidgetId(2, new ComponentName(app, RoamingWidget42.class));
        placedWhileRoaming();
        new RoamingWidget42().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2));
        assertNull(shadowOf(app).getNextStoppedService());

        new RoamingWidget42().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(RoamingListenersService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
