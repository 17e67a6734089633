/*
 * Receives Firebase Cloud Messaging callbacks and turns notification messages into local
 * notifications that open MainActivity. onMessageReceived builds a deep link from the "link" data
 * entry plus the other data entries, wraps it in a PendingIntent, makes sure channel "101" exists,
 * and tries to download the notification image for a big-picture style. retrieveToken requests the
 * current token and onNewToken receives refreshed ones, each passing it on to work created here.
 * isReservedKey is a standalone lookup over fixed key names.
 */
package rs.telenor.mymenu.firebase;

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
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int defaultFlag = 0;


    public MyFirebaseMessagingService() {
        super();
    }

    /**
     * Gets the FirebaseMessaging singleton while holding the class lock, then requests the token
     * asynchronously; the result arrives later in the completion listener built with the given
     * context, and this method returns before it is known.
     */
    public static void retrieveToken(Context context) {

        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        Task task = instance.getToken();
        task.addOnCompleteListener(new c_2(11, context));

    }

    /**
     * Case-insensitive check against nine fixed keys, "link" among them; "FROM" and "Google.TTL"
     * both return true, any other key false. The key must not be null, since equalsIgnoreCase is
     * called on it.
     */
    public static boolean isReservedKey(String key) {
        if (key.equalsIgnoreCase("google.sent_time")) {
            return true;
        } else if (key.equalsIgnoreCase("google.ttl")) {
            return true;
        } else if (key.equalsIgnoreCase("google.original_priority")) {
            return true;
        } else if (key.equalsIgnoreCase("from")) {
            return true;
        } else if (key.equalsIgnoreCase("google.message_id")) {
            return true;
        } else if (key.equalsIgnoreCase("gcm.n.analytics_data")) {
            return true;
        } else if (key.equalsIgnoreCase("collapse_key")) {
            return true;
        } else if (key.equalsIgnoreCase("google.delivered_priority")) {
            return true;
        } else if (key.equalsIgnoreCase("link")) {
            return true;
        }
        return false;
    }

    @Override
    public final void onNewToken(String token) {
        ExecutorManager.execute(new androidx.core.content.res.a_2(this, 8, token));
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification payload are shown; data-only messages reach this
        // method and produce nothing.
        if (remoteMessage.getNotification() != null) {
            String pushDeepLinkUrl = null;
            String imageUri;
            // getData() is treated as a SimpleArrayMap to read its size and, below, to use
            // getOrDefault; with no data entries the deep link stays null.
            int dataSize = ((SimpleArrayMap) remoteMessage.getData()).size();
            try {
                if (dataSize > 0) {
                    Map<String, String> dPushData = remoteMessage.getData();
                    // The link entry is the base URL. Without it, the first append throws inside
                    // the inner try and that exception is swallowed, so the intent gets no deep
                    // link.
                    pushDeepLinkUrl = ((SimpleArrayMap<String, String>) dPushData).getOrDefault("link", null);
                    // every other data entry is appended to the deep link as a query parameter
                    try {
                        // A failure part-way through keeps the parameters appended up to that
                        // point.
                        for (Map.Entry<String, String> pushData : dPushData.entrySet()) {
                            String paramKey = pushData.getKey();
                            String paramValue = pushData.getValue();
                            if (!paramKey.equalsIgnoreCase("link")) {
                                if (pushDeepLinkUrl.contains("?")) {
                                    pushDeepLinkUrl += "&" + paramKey + "=" + URLEncoder.encode(paramValue, "UTF-8");
                                } else {
                                    pushDeepLinkUrl += "?" + paramKey + "=" + URLEncoder.encode(paramValue, "UTF-8");
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored) {
                pushDeepLinkUrl = null;
            }
            imageUri = null;
            if (remoteMessage.getNotification().getImageUrl() != null) {
                imageUri = remoteMessage.getNotification().getImageUrl().toString();
            }
            String mTitle = remoteMessage.getNotification().getTitle();
            String mBody = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The deep link travels as the pushDeepLink extra only when non-empty; the flags above
            // clear any existing task before MainActivity starts.
            if (!TextUtils.isEmpty(pushDeepLinkUrl)) {
                intent.putExtra("pushDeepLink", pushDeepLinkUrl);
            }
            Random random = new Random();
            // nextInt(8999) gives 0..8998, so the request code lies in 1000..9998. Distinct codes
            // keep PendingIntents for different pushes from matching each other, since a match
            // would reuse the earlier intent and its extras.
            int requestCode = random.nextInt(9999 - 1000) + 1000;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O on; the id "101" created here must match the id
            // given to the builder below, or the notification is not posted on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("101", "Obaveštenja", NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "101")
                    .setContentTitle(mTitle)
                    .setContentText(mBody)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            // Auto-cancel removes the notification once the user taps it.
            notificationBuilder.setAutoCancel(true);

            // BigTextStyle is the fallback, so a long body still expands when there is no image or
            // it cannot be loaded.
            final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(mBody);
            NotificationCompat.Style style = bigTextStyle;

            // The image is downloaded synchronously inside this callback; any network or decode
            // failure is swallowed and the text style kept. The big-picture style repeats the
            // title as its expanded title.
            if (!TextUtils.isEmpty(imageUri)) {
                try {
                    URL url = new URL(imageUri);
                    URLConnection url3 = url.openConnection();

                    Bitmap bmp;
                    try (InputStream input = url3.getInputStream()) {
                        bmp = BitmapFactory.decodeStream(input);
                    }
                    if (bmp != null) {
                        final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bmp);
                        bigPictureStyle.setBigContentTitle(mTitle);
                        style = bigPictureStyle;
                    }
                } catch (Exception e) {
                }
            }
            notificationBuilder.setStyle(style);
            Notification notification = notificationBuilder.build();
            // The notification id is drawn from the same 1000..9998 range independently of the
            // request code, so a new push replaces an earlier one only when the two ids happen to
            // match.
            notificationManager.notify(random.nextInt(9999 - 1000) + 1000, notification);
        }
    }
}
