/*
 * Waits for one verification SMS at a time. startListening registers a receiver for the
 * retriever's broadcast and starts the retriever. On arrival the receiver removes itself, pulls
 * the first run of 4 to 8 digits from the message and passes it to the listener. Each SMS
 * therefore needs another startListening call, and activity must be set first.
 */
package rs.telenor.mymenu.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.quavelia.frontengine.core.auth.FESmsReader;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rs.telenor.mymenu.MainActivity;

/**
 * Reads the one-time code from the SMS the server sends (SMS Retriever) and hands it to the
 * listener, the input that waits for it.
 */
public class SmsAuth implements FESmsReader {
    /**
     * Both must be assigned by the caller: activity before startListening, and listener before the
     * SMS arrives, or the code is dropped.
     */
    public MainActivity activity;
    public CustomStatement listener;
    private BroadcastReceiver receiver;

    public void startListening() {
        // The null check keeps repeated calls from registering a second receiver while one is
        // still waiting; the retriever is still restarted on each call.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Unregisters and clears the field before anything else, so a later
                    // startListening registers afresh even if reading the message fails below.
                    context.getApplicationContext().unregisterReceiver(this);
                    receiver = null;
                    Bundle extras = intent.getExtras();
                    // Only a SUCCESS status leads to reading the message; a missing bundle or
                    // status is treated the same as a failure.
                    Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
                    if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        // Takes the first run of digits, up to eight long. "Your code is 123456"
                        // yields "123456", and a run of ten digits yields its first eight.
                        Matcher code = Pattern.compile("\\d{4,8}").matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
                        if (code.find() && listener != null) {
                            listener.accept(code.group());
                        }
                    }
                }
            };
            // Registered on the application context, matching the unregister call above.
            // SEND_PERMISSION limits delivery to senders that hold it, and the receiver is
            // exported because the broadcast comes from outside the app.
            ContextCompat.registerReceiver(activity.getApplicationContext(), receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        }
        // Asks the retriever to start watching for the SMS; the returned task is not observed.
        SmsRetriever.getClient(activity).startSmsRetriever();
    }
}
