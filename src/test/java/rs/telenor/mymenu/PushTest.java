/*
 * Robolectric tests for push messages. A Firebase RemoteMessage built from a notification bundle
 * goes into the app's messaging service. The service must post a notification on channel "101",
 * fetch the image for a big-picture style, and give it a tap intent that opens the pushed page,
 * whether the app is launched or brought back from the background. Another test sends the
 * broadcast a device delivers and waits, by polling, for the service start and notification that
 * background work produces. A last test checks that the manifest declares no component under the
 * listed subpackages.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.Supplier;

import rs.telenor.mymenu.firebase.MyFirebaseMessagingService;

/** Push messages as Firebase hands them to the app's service and as a device delivers them; what the manifest no longer starts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushIsPostedOnItsChannelAndItsTapShowsThePushedPage() throws Exception {
        // The app is prepared with a login but not launched; the notification's tap intent
        // launches it later.
        try (App app = App.prepare().loggedIn("381641234567")) {
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            // The image URL points to the test server; the count below shows it was fetched once
            // for the big picture.
            service.onMessageReceived(new RemoteMessage(message(app.url("/media/offer.png"))));

            ShadowNotificationManager notifications = shadowOf(manager());
            assertEquals(1, notifications.size());
            Notification posted = notifications.getAllNotifications().get(0);
            assertEquals("101", posted.getChannelId());
            assertNotNull(manager().getNotificationChannel("101"));
            assertEquals("Novi dodatak", posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Pogledajte ponudu", posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(Notification.BigPictureStyle.class.getName(), posted.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals(96, ((Bitmap) posted.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
            assertEquals(1, app.requests("/media/offer.png").size());

            // The tap intent saved in the PendingIntent launches the app. The link "account" and
            // the data key x=1 lead to a request for `/api/push/account?x=1`.
            app.launch(shadowOf(posted.contentIntent).getSavedIntent());
            app.waitForText("Novo ime");
            assertEquals(1, app.requests("/api/push/account?x=1").size());

            // data without a notification posts nothing
            Bundle data = new Bundle();
            data.putString("link", "home");
            // A bundle with only data keys and no notification keys leaves the notification count
            // at 1.
            service.onMessageReceived(new RemoteMessage(data));
            assertEquals(1, notifications.size());
        }
    }

    @Test
    public void aMessageSentToTheDeviceReachesTheAppsService() throws Exception {
        App.startProviders();
        Context context = RuntimeEnvironment.getApplication();
        // a high-priority message as Play services broadcasts it to the app
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtras(message(null)));
        // The service start comes from background work, so the test polls for it rather than
        // reading it once.
        Intent started = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());

        // Starting the service with the broadcast's intent delivers the message, and the
        // notification is then posted in the background.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
        Notification posted = await(() -> shadowOf(manager()).getAllNotifications().stream().findFirst().orElse(null));
        assertEquals("101", posted.getChannelId());
        assertEquals("Novi dodatak", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aBootAndAnIncomingSmsStartNoOlderVersionComponent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // declared, the older version's BootReceiver threw here (no Play services to geofence with)
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        context.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        shadowOf(Looper.getMainLooper()).idle();
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
        for (ComponentInfo[] components : new ComponentInfo[][] {app.activities, app.services, app.receivers}) {
            for (ComponentInfo component : components) {
                // The component's name is the assertion message, so a failure names the component
                // that matched the pattern.
                assertFalse(component.name, component.name.matches("rs\\.telenor\\.mymenu\\.(activity|push|geofence|util)\\..*"));
            }
        }
    }

    /** A notification message with a link and one other data key, as Firebase's bundle holds it. */
    private static Bundle message(String image) {
        Bundle message = new Bundle();
        // The `gcm.n.` keys make this a notification message with a title, body and image; "link"
        // and "x" stay as plain data keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Novi dodatak");
        message.putString("gcm.n.body", "Pogledajte ponudu");
        message.putString("gcm.n.image", image);
        message.putString("link", "account");
        message.putString("x", "1");
        return message;
    }

    /** What the supplier gives once background work has posted it, running the main looper meanwhile. */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // At most 500 checks with 20 ms sleeps, about ten seconds in all, before the wait gives
        // up.
        for (int i = 0; i < 500; i++) {
            // Each check first idles the main looper, so work the background thread posted there
            // has run.
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // The error fails the test when nothing appeared in time.
        throw new AssertionError("not there in time");
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushTappedWhileTheAppIsInTheBackgroundShowsThePushedPage() throws Exception {
        try (App app = App.prepare().loggedIn("381641234567").launch(null)) {
            app.waitForText("Stanje");
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            service.onMessageReceived(new RemoteMessage(message(null)));
            Notification posted = shadowOf(manager()).getAllNotifications().get(0);

            // The activity is stopped, then gets the notification's intent as a new intent and is
            // restarted and resumed, as when the user taps it while the app is in the background.
            app.controller.pause().stop();
            app.controller.newIntent(shadowOf(posted.contentIntent).getSavedIntent()).restart().start().resume();
            app.waitForText("Novo ime");
            assertEquals(1, app.requests("/api/push/account?x=1").size());
        }
    }
}
