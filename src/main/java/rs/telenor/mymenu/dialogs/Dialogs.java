/*
 * Builds the app's full-screen translucent dialogs: a shared wait spinner, plain and
 * refresh-triggering message boxes, a yes/no confirmation for a link, an embedded web page and a
 * four-digit PIN gate. Each method inflates its own layout, wires its buttons and back key, and
 * calls show last so every listener is in place before the dialog appears. Outcomes leave through
 * static calls: confirmation answers go to LinkManager, refresh requests go to Drawer.current, and
 * the PIN gate either asks MainActivity to populate its drawers or to close the application.
 */
package rs.telenor.mymenu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.firebase.StatController;
import rs.telenor.mymenu.jsondata.PinResetJSON;
import rs.telenor.mymenu.jsondata.elements.ConfirmJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.RippleButton;
import rs.telenor.mymenu.view.WaitImage;

public class Dialogs {

    /**
     * Only the most recent wait dialog is tracked; showWaitDialog overwrites this reference, so
     * dismissWaitDialog can only reach the latest one.
     */
    private static Dialog waitDialog;

    public static void showWaitDialog(Context context) {
        // The previous spinner is dismissed before its reference is overwritten, so two wait
        // dialogs never stack with the older one left unreachable.
        dismissWaitDialog();

        waitDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        waitDialog.setContentView(R.layout.dialog_wait_layout);
        ((WaitImage)waitDialog.findViewById(R.id.waitImage)).loading = true;
        // Not cancelable, so the back key cannot remove the spinner; only dismissWaitDialog closes
        // it.
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if(waitDialog!=null) {
            // Any exception from dismiss is logged and swallowed, so callers can call this at any
            // time without guarding it.
            try {
                waitDialog.dismiss();
            }catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    public static void showMessageDialog(final Context context, String message) {
        // When Util.isEmpty reports the message empty, no dialog is built at all.
        if(Util.isEmpty(message))
            return;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setContentView(R.layout.dialog_message_layout);
        ((TextView)dialog.findViewById(R.id.messageText)).setText(message);
        Button okButton = (Button)dialog.findViewById(R.id.okButton);
        okButton.setTypeface(CustomFonts.getByName("r"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses explicitly; returning false leaves the key unconsumed, so the
                // dialog's default key handling still sees it.
                if(keyCode==KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();

    }

    public static void showRefreshMessageDialog(final Context context, String message, final String refresh) {

        // With no message the refresh still runs at once, so callers can request a silent refresh.
        // The flag is a string compared case-insensitively with "true": "TRUE" refreshes, while
        // "yes" or an empty value does not.
        if(Util.isEmpty(message)) {
            if(!Util.isEmpty(refresh) && refresh.equalsIgnoreCase("true"))
                Drawer.current.refreshSheet();
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setContentView(R.layout.dialog_message_layout);
        ((TextView)dialog.findViewById(R.id.messageText)).setText(message);
        Button okButton = (Button)dialog.findViewById(R.id.okButton);
        okButton.setTypeface(CustomFonts.getByName("r"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button and the back key repeat the same flag check, so the sheet is
                // refreshed however the dialog is closed; Drawer.current must already be set.
                dialog.dismiss();
                if(!Util.isEmpty(refresh) && refresh.equalsIgnoreCase("true"))
                    Drawer.current.refreshSheet();

            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if(!Util.isEmpty(refresh) && refresh.equalsIgnoreCase("true"))
                        Drawer.current.refreshSheet();
                }
                return false;
            }
        });
        dialog.show();

    }

    /**
     * link.confirm must be present, since its message and yes/no labels fill the dialog. Yes
     * reports to LinkManager.confirmed, while No and the back key both report to
     * LinkManager.canceled.
     */
    public static void showConfirmDialog(final Context context, final ResponseHandler handler, final LinkJSON link) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_confirm_layout);
        final ConfirmJSON confirm = link.confirm;
        ((TextView) dialog.findViewById(R.id.messageText)).setText(confirm.message);
        RippleButton yesButton = (RippleButton) dialog.findViewById(R.id.yesButton);
        yesButton.setText(Util.upperCase(confirm.yes));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is confirmed before the dialog is dismissed, so the follow-up action
                // starts while the dialog is still on screen.
                LinkManager.confirmed(context, handler, link);
                dialog.dismiss();

            }
        });
        RippleButton noButton = (RippleButton) dialog.findViewById(R.id.noButton);
        noButton.setText(Util.upperCase(confirm.no));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkManager.canceled(context, handler, link);
                dialog.dismiss();

            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LinkManager.canceled(context, handler, link);
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();

    }

    /**
     * Only the close image dismisses this dialog; no key listener is set, so the back key gets the
     * dialog's default behaviour.
     */
    public static void showWebDialog(final Context context, String webUrl) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_web);
        WebView webView = ((WebView)dialog.findViewById(R.id.webView));
        webView.loadUrl(webUrl);
        ImageView closeImage = (ImageView)dialog.findViewById(R.id.closeImage);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }


    /**
     * A PIN gate that cannot be cancelled: cancel and back both close the whole application, so
     * the only way on is typing the matching four characters. The context must be a MainActivity,
     * because it is cast to one in several listeners.
     */
    public static void showConfirmPinDialog(final Context context, final String pin, final PinResetJSON pinResetJSON) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_pin_new);
        dialog.setCancelable(false);
        TextView titleText = (TextView) dialog.findViewById(R.id.titleText);
        RippleButton cancelButton = (RippleButton)dialog.findViewById(R.id.cancelButton);
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((MainActivity)context).closeApplication();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    ((MainActivity)context).closeApplication();
                }
                return false;
            }
        });

        final EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);

        // The focus request and forced keyboard are posted 200 ms ahead, so they run after this
        // method has called show and the dialog is on screen.
        editText1.postDelayed(() -> {
            editText1.requestFocus();
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        },200);
        // Tapping the keyboard image repeats the same delayed focus, so the user can bring the
        // keyboard back after closing it.
        dialog.findViewById(R.id.keyboardImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText1.postDelayed(() -> {
                    editText1.requestFocus();
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                },200);
            }
        });
        // Records the reset stat, then opens the pinReset address with ACTION_VIEW; the PIN dialog
        // stays open underneath.
        dialog.findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatController.addStat(pinResetJSON.stat);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(pinResetJSON.pinReset));
                context.startActivity(intent);
            }
        });


        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing happens until exactly four characters are present. The input is then
                // compared case-insensitively with pin: a match dismisses the gate and populates
                // the drawers, while a mismatch clears the field and shows the wrong-PIN message
                // on top.
                if(editText1.getText().length()==4) {
                    try {
                        // Hiding the keyboard is wrapped so that any failure is only logged and
                        // the PIN check still runs.
                        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
                    }catch (Exception e) {
                        Logger.e(e);
                    }
                    if(pin.equalsIgnoreCase(editText1.getText().toString())) {
                        dialog.dismiss();
                        ((MainActivity)context).populateDrawers();
                    } else {
                        // Clearing the field calls onTextChanged again with length 0, which the
                        // length check ignores, so no second comparison happens.
                        editText1.setText("");
                        showMessageDialog(context, context.getString(R.string.wrong_pin));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }
}
