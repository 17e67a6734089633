/*
 * Runs the sign-in card: it picks a country, loads the subscriber number, requests an SMS code and
 * validates it. The constructor wires the views and then calls resolveMcc, which reads the SIM's
 * country code, configures links and stored country, and starts Init in the background.
 * RequestCode, ValidateCode and Init all report through the shared static handler into
 * handleResponse, keyed by msg.what. A successful code request starts the SMS retriever once,
 * guarded by the static registering flag. setSmsCode feeds a code into the code field, and a
 * successful validation stores the token and opens Welcome.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.InitJSON;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.net.AppLinks;
import rs.telenor.mymenu.net.Init;
import rs.telenor.mymenu.net.RequestCode;
import rs.telenor.mymenu.net.ValidateCode;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.PermissionListener;
import rs.telenor.mymenu.util.Util;

public class Authentication extends Card implements ResponseListener, PermissionListener {

    /**
     * Set when the SMS retriever is started and cleared on a validate reply (what 2) or on what
     * 101, so repeated code requests in between do not start the retriever again.
     */
    public static boolean registering;

    /**
     * Static and replaced by each new Authentication, so setSmsCode always reaches the most
     * recently constructed card.
     */
    private static ResponseHandler handler;
    private EditText numberEditText;
    private EditText codeEditText;
    private Button rsButton;
    private Button meButton;
    private ViewFlipper viewFlipper;
    /**
     * First three characters of the SIM operator string, or null when the SIM reports none.
     */
    private String mcc;
    /**
     * Only the back key sets this, so the dismissals from okClick and a successful validation
     * leave the activity running.
     */
    private boolean closeApp;
    private MainActivity mainActivity;

    public Authentication(MainActivity mainActivity) {
        super(mainActivity, R.layout.auth_card);
        this.mainActivity = mainActivity;
        // With cancelling off, the back key has no default dismiss, and the key listener below
        // decides what happens.
        dialog.setCancelable(false);
        closeApp = false;

        viewFlipper = (ViewFlipper) dialog.findViewById(R.id.viewFlipper);

        rsButton = (Button) dialog.findViewById(R.id.rsButton);
        rsButton.setOnClickListener(rsClick);
        rsButton.setTypeface(CustomFonts.getByName("l"));

        meButton = (Button) dialog.findViewById(R.id.meButton);
        meButton.setOnClickListener(meClick);
        meButton.setTypeface(CustomFonts.getByName("l"));

        Button requestButton = (Button) dialog.findViewById(R.id.requestButton);
        requestButton.setOnClickListener(requestClick);
        requestButton.setTypeface(CustomFonts.getByName("l"));

        Button validateButton = (Button) dialog.findViewById(R.id.validateButton);
        validateButton.setOnClickListener(validateClick);
        validateButton.setTypeface(CustomFonts.getByName("l"));

        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(okClick);

        numberEditText = (EditText) dialog.findViewById(R.id.numberEditText);
        numberEditText.setTypeface(CustomFonts.getByName("r"));
        codeEditText = (EditText) dialog.findViewById(R.id.codeEditText);
        codeEditText.setTypeface(CustomFonts.getByName("r"));

        // Must exist before resolveMcc, which passes it to Init; resolveMcc also needs both
        // country buttons assigned.
        handler = new ResponseHandler(this);

        resolveMcc();

        // Back key closes the card and then the whole app
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    closeApp = true;
                }
                // Returns false for every key, so no event is reported as consumed.
                return false;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, but finishes the activity only after the back key set
                // the flag.
                if (closeApp) ((MainActivity) context).finish();
            }
        });

     }

    /**
     * Both listeners are empty, so a failure to start the retriever goes unnoticed and registering
     * stays true until a validate reply or what 101 clears it.
     */
    private void startSmsWait() {
        if (!registering) {
            registering = true;
            Task<Void> task = SmsRetriever.getClient(mainActivity).startSmsRetriever();

            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }


    private void resolveMcc() {

        TelephonyManager manager;

        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The operator string begins with the country code, so a value such as "29701" yields mcc
        // "297" below.
        String operator = manager.getSimOperator();

        if (operator != null && !Util.isEmpty(operator)) {
            mcc = operator.substring(0, 3);
        }

        // 220 is Serbia, 297 is Montenegro; anything else falls back to Serbia
        if (mcc != null) {
            // Defaults the Serbia selection, which every branch then sets again explicitly.
            rsButton.setSelected(true);
            meButton.setSelected(false);
            if (mcc.equalsIgnoreCase("220")) {
                rsButton.setSelected(true);
                meButton.setSelected(false);
                AppLinks.configureSerbia();
                AppPreferences.setCountry("RS");

                // Each branch starts Init and shows a wait dialog; the result comes back as what 0
                // and fills the number field.
                ExecutorManager.execute(new Init(handler));
                Dialogs.showWaitDialog(context);

            } else if (mcc.equalsIgnoreCase("297")) {
                rsButton.setSelected(false);
                meButton.setSelected(true);
                AppLinks.configureMontenegro();
                AppPreferences.setCountry("ME");

                ExecutorManager.execute(new Init(handler));
                Dialogs.showWaitDialog(context);
            } else {
                rsButton.setSelected(true);
                meButton.setSelected(false);
                AppLinks.configureSerbia();
                AppPreferences.setCountry("RS");

                ExecutorManager.execute(new Init(handler));
                Dialogs.showWaitDialog(context);
            }
        } else {
            rsButton.setSelected(true);
            meButton.setSelected(false);
            AppLinks.configureSerbia();
            AppPreferences.setCountry("RS");

            ExecutorManager.execute(new Init(handler));
            Dialogs.showWaitDialog(context);
        }
    }

    /**
     * Lets the user override the SIM-detected country; it repeats the Serbia branch, so Init runs
     * again and refreshes the number field.
     */
    private View.OnClickListener rsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rsButton.setSelected(true);
            meButton.setSelected(false);
            AppLinks.configureSerbia();
            AppPreferences.setCountry("RS");
            ExecutorManager.execute(new Init(handler));
            Dialogs.showWaitDialog(context);
        }
    };

    /**
     * Montenegro counterpart of rsClick, with the same steps for the other country.
     */
    private View.OnClickListener meClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rsButton.setSelected(false);
            meButton.setSelected(true);
            AppLinks.configureMontenegro();
            AppPreferences.setCountry("ME");
            ExecutorManager.execute(new Init(handler));
            Dialogs.showWaitDialog(context);
        }
    };

    private View.OnClickListener requestClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the number exactly as typed; the reply arrives as what 1.
            ExecutorManager.execute(new RequestCode(handler, numberEditText.getText().toString()));
            Dialogs.showWaitDialog(context);
        }
    };

    private View.OnClickListener validateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the typed code; the reply arrives as what 2.
            ExecutorManager.execute(new ValidateCode(handler, codeEditText.getText().toString()));
            Dialogs.showWaitDialog(context);
        }
    };

    /**
     * Dismisses without setting closeApp, so the dismiss listener leaves the activity alive for
     * startup.
     */
    private View.OnClickListener okClick = v -> {
        dialog.dismiss();
        ((MainActivity) context).startup();
    };

    @Override
    public void handleResponse(Message msg) {
        // Every reply closes the wait dialog first, including what 200 from setSmsCode, which had
        // no wait dialog of its own.
        Dialogs.dismissWaitDialog();
        switch (msg.what) {
            // A null result or an empty number both clear the field, so the user types the number
            // by hand.
            case 0:
                InitJSON init = (InitJSON) msg.obj;
                if (init != null) {
                    if (!Util.isEmpty(init.number)) {
                        numberEditText.setText(init.number);
                    } else {
                        numberEditText.setText("");
                    }
                } else {
                    numberEditText.setText("");
                }
                break;
            case 1:
                ServerResponse requestResp = (ServerResponse) msg.obj;
                Dialogs.showMessageDialog(context, requestResp.message);
                // Called after every code request reply, but the registering guard means only the
                // first one starts the retriever.
                startSmsWait();
                break;
            case 2:
                ServerResponse validateResp = (ServerResponse) msg.obj;
                // Cleared whatever the outcome, so a later code request can start the retriever
                // again.
                registering = false;
                if (validateResp != null) {
                    if (validateResp.success) {
                        AppPreferences.setToken(validateResp.token);
                        dialog.dismiss();
                        // Welcome is a Card, and its constructor shows its own dialog, so creating
                        // it is enough.
                        new Welcome(mainActivity, validateResp.welcome);
                    } else {
                        Dialogs.showMessageDialog(context, validateResp.message);
                    }
                }
                break;
            // Only clears the number field, as when Init finds no number.
            case 100:
                numberEditText.setText("");
                break;
            case 101:
                // Unlike 102, this also clears registering, so a new code request can restart the
                // retriever.
                registering = false;
                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                break;
            case 102:
                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                break;
            case 200:
                // The string given to setSmsCode travels as msg.obj.
                codeEditText.setText((String) msg.obj);
                break;
        }
    }

    /**
     * Static, so it can be called without a card instance; if no Authentication has been built
     * yet, the code is dropped.
     */
    public static void setSmsCode(String message) {
        if (handler != null) handler.sendResponse(200, message);
    }

    @Override
    public void permissionAnswer(int requestCode, boolean granted) {
        // Only request code 4 is handled, and it repeats the requestClick action with the current
        // number.
        if (requestCode == 4) {
            ExecutorManager.execute(new RequestCode(handler, numberEditText.getText().toString()));
            Dialogs.showWaitDialog(context);
        }
    }
}
