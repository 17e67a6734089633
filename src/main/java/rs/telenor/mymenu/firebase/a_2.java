package rs.telenor.mymenu.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of API 26 and above that push notifications are posted on ("101"). The
 * code named it kotlin.io.path.a_2; it stands beside its caller because Robolectric loads kotlin.*
 * classes outside its sandbox, where android.app classes clash with the sandbox's own.
 */
public final class a_2 {
    public static NotificationChannel a() {
        return new NotificationChannel("101", "Obaveštenja", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void q(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void u(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
