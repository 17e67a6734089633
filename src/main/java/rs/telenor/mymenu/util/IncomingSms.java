/*
 * A BroadcastReceiver that reads the SMS PDUs in the intent extras. Each message body goes to
 * getCodeFromSMS, which pulls a code out of text with a fixed prefix and hands it to
 * Authentication.
 */
package rs.telenor.mymenu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import rs.telenor.mymenu.cards.Authentication;

public class IncomingSms extends BroadcastReceiver {

    // Get the object of SmsManager
    final SmsManager sms = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            try {
                // "pdus" holds one raw PDU per message. If the key is absent the array is null,
                // and the resulting NullPointerException is logged.
                Object[] pdusObj = (Object[]) bundle.get("pdus");

                for (int i = 0; i < pdusObj.length; i++) {

                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[])pdusObj[i]);
                    String message = currentMessage.getDisplayMessageBody();

                    getCodeFromSMS(message);
                }

            } catch (Exception e) {
                Logger.e(e);
            }

        }
    }

    /**
     * The fixed prefix is 44 characters long, so substring(44) is the text after it. Every message
     * reaches setSmsCode; one without the prefix passes an empty string.
     */
    private void getCodeFromSMS(String message) {
        String smsMessage = "";

        if(message.startsWith("Privremeni kod za \"Moj Telenor\" aplikaciju: ")) {
            smsMessage = message.substring(44);
        }

        Authentication.setSmsCode(smsMessage);
    }
}
