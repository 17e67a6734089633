/*
 * Handles incoming GCM push messages. Each message's bundle is read first. When it carries a
 * MsgID, a delivery report goes back both upstream through GCM and through PushDelivery. An
 * optional image is then downloaded. Messages of type "geofancing" are merged into the JSON
 * geofence list kept in AppPreferences, and every stored geofence is registered again with
 * GeofenceController. Any other message becomes a system notification that opens MainActivity with
 * the message's link. The link and image pass from onMessageReceived to sendNotification through
 * instance fields, so both must be set before sendNotification runs.
 */
package rs.telenor.mymenu.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.geofence.GeofenceController;
import rs.telenor.mymenu.jsondata.geofence.GeofenceData;
import rs.telenor.mymenu.jsondata.geofence.GeofenceListData;
import rs.telenor.mymenu.net.PushDelivery;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Deep link of the message being handled. onMessageReceived sets it and sendNotification reads
     * it when building the tap intent. As shared instance state, each message overwrites the
     * previous value.
     */
    private String link;
    /**
     * Bitmap decoded from the message's image URL, or null. It is reset for every message so a
     * previous picture does not carry over, and it decides between the big-picture and big-text
     * styles.
     */
    private Bitmap notifiationImage;

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {

        String message = data.getString("message");
        String title = data.getString("title");
        link = data.getString("link");
        String subtitle = data.getString("subtitle");
        String flag = data.getString("flag");
        String image = data.getString("image");
        String msgId = data.getString("MsgID");
        String type = data.getString("type");
        String expireTime = data.getString("expire_time");
        String lat = data.getString("lat");
        String lon = data.getString("lng");
        String radius = data.getString("radius");

        // These calls set up static state that later calls read. Without them, AppPreferences
        // methods would throw, ExecutorManager.execute would log and drop the task, and
        // JSONParser.parse would return null. Each one does nothing once already done.
        AppPreferences.initialize(getApplicationContext());
        ExecutorManager.initialize();
        JSONParser.initialize();

        // A MsgID is acknowledged twice, once as a GCM upstream delivery report and once through
        // PushDelivery on the shared thread pool. Both happen before the message is processed any
        // further.
        if (!Util.isEmpty(msgId)) {
            doGcmSendUpstreamMessage(msgId);
            ExecutorManager.execute(new PushDelivery(null, msgId));
        }

        // The image is downloaded synchronously, before any notification is built. A missing image
        // key makes new URL(null) throw. That error, like any network or decode failure, is logged
        // and leaves the bitmap null.
        notifiationImage = null;
        try {
            URL url = new URL(image);
            try (InputStream in = url.openConnection().getInputStream()) {
                notifiationImage = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        // Geofence messages only update the stored list and the registered geofences; this branch
        // shows no notification.
        if (type != null && type.equalsIgnoreCase("geofancing")) {
            GeofenceController geofenceController = new GeofenceController(this);
            GeofenceListData geofenceListData = JSONParser.parse(AppPreferences.getGeofence(), GeofenceListData.class);
            if (geofenceListData == null)
                geofenceListData = new GeofenceListData();
            if (geofenceListData.geofences == null)
                geofenceListData.geofences = new LinkedList<GeofenceData>();
            // When the list holds exactly 20 entries, the oldest one at the head is dropped before
            // the new entry may be added.
            if (geofenceListData.geofences.size() == 20) {
                geofenceListData.geofences.removeFirst();
            }
            GeofenceData data1 = new GeofenceData();
            data1.id = msgId;
            data1.lat = lat;
            data1.lon = lon;
            data1.radius = radius;
            data1.expireTime = expireTime;
            data1.title = title;
            data1.content = message;
            data1.link = link;

            boolean addData = true;
            // If an entry has the same id (compared ignoring case), the new data is not added. The
            // list is still saved and registered again.
            for (GeofenceData geofenceData : geofenceListData.geofences) {
                if (geofenceData.id.equalsIgnoreCase(data1.id))
                    addData = false;
            }

            if (addData)
                geofenceListData.geofences.add(data1);

            // The list is saved before registration, so the stored list holds the new entry even
            // if a registration below fails.
            AppPreferences.setGeofence(JSONParser.toString(geofenceListData));

            // Every stored geofence is registered again, not only the new one. The radius is
            // multiplied by 1000, so "0.5" becomes 500f. A parse or registration error is logged
            // and skips only that entry.
            for (GeofenceData geofence : geofenceListData.geofences) {
                try {
                    geofenceController.addGeofence(geofence.id, Double.parseDouble(geofence.lat), Double.parseDouble(geofence.lon),
                            Float.parseFloat(geofence.radius) * 1000f, geofence.expireTime);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }

            // Called once after the loop, even if every addGeofence call failed.
            geofenceController.publish();
        } else {
            sendNotification(title, message);
        }
    }

    /**
     * Sends a delivery report for the given message upstream through GCM.
     */
    private void doGcmSendUpstreamMessage(final String msg) {

        final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
        final String senderId = getResources().getString(R.string.gcm_defaultSenderId);
        // getMsgId advances a persistent counter, so each report gets a new upstream id (1, 2, 3,
        // ...) that is separate from the MsgID being acknowledged.
        final String msgId = String.valueOf(AppPreferences.getMsgId());
        final Bundle bundle = new Bundle();

        // send does network I/O, so it runs in an AsyncTask rather than on the calling thread.
        // Failures are only logged.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result;
                try {
                    Bundle data = new Bundle();
                    data.putString("message_type", "delivery_report");
                    data.putString("message_id", msg);
                    // Upstream messages are addressed to the sender ID at the gcm.googleapis.com
                    // domain.
                    String id = senderId + "@gcm.googleapis.com";
                    gcm.send(id, msgId, data);

                    result = null;
                } catch (IOException ex) {
                    Logger.e(ex);
                    result = "Error sending upstream message:" + ex.getMessage();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {

            }
        }.execute(null, null, null);

    }


    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param title   notification title.
     * @param message GCM message received.
     */
    private void sendNotification(String title, String message) {
        // MainActivity receives the action "DeepLink" and the message link under the "deepLink"
        // extra. That extra is null when the message had no link.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("DeepLink");
        intent.putExtra("deepLink", link);

        // A fresh request code per notification keeps each PendingIntent separate. With no update flag, a
        // reused code would hand back an existing intent with an older deepLink extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, AppPreferences.getUniqueMsgId(), intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Increments the launcher badge: a stored 3 becomes 4, is shown on the icon and is saved.
        // A failure here is logged and the notification is still posted.
        try {
            AppPreferences.initialize(this);
            int number = AppPreferences.getBadge();
            number++;
            ShortcutBadger.applyCount(this, number);
            AppPreferences.setBadge(number);
        } catch (Exception e) {
            Logger.e(e);
        }


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O onward. Creating channel "101" again on
        // each message does not reset an existing channel's importance. The builder below must use
        // the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("101", "Notification", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription("Moj Telenor Notifikacije");
            mChannel.enableLights(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "101");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.drawable.push_notification_icon);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        // With a downloaded image, the expanded notification shows the picture; otherwise it shows
        // the full message text.
        if (notifiationImage != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(notifiationImage).setBigContentTitle(title));
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }


        Notification myNotification = notificationBuilder.build();

        // nextInt(8999) gives 0–8998, so the id ranges from 1000 to 9998. This lets notifications
        // stack rather than replace one another, though two can share an id by chance.
        Random rnd = new Random();
        int id = 1000 + rnd.nextInt(8999);
        notificationManager.notify(id, myNotification);
    }
}
