/*
 * Drives a fixed-layout card with a title, body text, two input fields that each have a
 * contact-picker button, and two link buttons. Fields and link buttons are filled only when the
 * model lists exactly two inputs or exactly two links; otherwise the layout's defaults stay.
 * Clicking a link appends the referenced field values as query parameters and hands the link to
 * LinkManager with the shared handler, whose replies arrive in handleResponse. The contact buttons
 * register this card with the main activity, which calls setContact with the picked number.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.cards.card8.Card8;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.ContactListener;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Card8Controller extends Card implements ResponseListener, ContactListener {

    private LinearLayout contentLayout;
    private Card8 card;
    /**
     * Created only when the model has exactly two inputs; linkClick searches it for inputsRef
     * matches.
     */
    private LinkedList<EditText> inputs;
    private ResponseHandler handler;

    public Card8Controller(Context ctx, Card8 json) {
        super(ctx, R.layout.card_8_layout);

        card  = json;

        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

        handler = new ResponseHandler(this);


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

        populate();



    }

    private void populate() {

        contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);

        if (!Util.isEmpty(card.title)) {

            // The title goes into the dialog's fixed title view, not into contentLayout.
            CustomTextView textView = (CustomTextView) dialog.findViewById(R.id.titleText);
            textView.setText(card.title);
        }

        if (!Util.isEmpty(card.content)) {

            CustomTextView textView = (CustomTextView) contentLayout.findViewById(R.id.contentText);
            textView.setText(card.content);
        }

        EditText editText1 = (EditText) contentLayout.findViewById(R.id.inputField1);
        EditText editText2 = (EditText) contentLayout.findViewById(R.id.inputField2);

        ImageView contact1 = (ImageView) contentLayout.findViewById(R.id.contactButton1);
        ImageView contact2 = (ImageView) contentLayout.findViewById(R.id.contactButton2);

        // Anything other than exactly two inputs leaves both fields untagged and empty, and inputs
        // stays null.
        if (card.inputs != null && card.inputs.size() == 2) {

            InputJSON json1 = card.inputs.get(0);
            InputJSON json2 = card.inputs.get(1);

            editText1.setText(json1.value);
            editText2.setText(json2.value);

            editText1.setTag(json1.id);
            editText2.setTag(json2.id);

            inputs = new LinkedList<EditText>();
            inputs.add(editText1);
            inputs.add(editText2);



        }

        // The contact buttons are wired in every case; each tag is the EditText itself, so
        // contactClick needs no lookup.
        contact1.setTag(editText1);
        contact2.setTag(editText2);

        contact1.setOnClickListener(contactClick);
        contact2.setOnClickListener(contactClick);

        // With anything other than exactly two links, the two buttons keep their layout text and
        // get no click handler.
        if (card.links != null && card.links.size() == 2) {

            LinkJSON json1 = card.links.get(0);
            LinkJSON json2 = card.links.get(1);

            CustomTextView button1 = (CustomTextView) contentLayout.findViewById(R.id.linkButton1);
            CustomTextView button2 = (CustomTextView) contentLayout.findViewById(R.id.linkButton2);

            button1.setText(json1.title);
            button2.setText(json2.title);

            button1.setTag(json1);
            button2.setTag(json2);

            button1.setOnClickListener(linkClick);
            button2.setOnClickListener(linkClick);

        }



    }

    public View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();

        }
    };

    /**
     * Unlike Card7, every link type gets parameters here, and there are no webview or jumpToSheet
     * branches. For example, a URL without "?" and inputsRef ["a","b"] matching fields holding "1"
     * and "2" gives "?a=1&b=2".
     */
    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            LinkJSON json = (LinkJSON) v.getTag();

            //build params
            String params = "";

            String firstSep = "?";

            if (Util.isEmpty(json.url)) {
                firstSep = "?";
            } else if (json.url.contains("?")) {
                firstSep = "&";
            }

            if (json.inputsRef != null) {
                for (String ref : json.inputsRef) {
                    for (EditText editText : inputs) {
                        String id = (String) editText.getTag();
                        if (ref.equalsIgnoreCase(id)) {

                            String val = editText.getText().toString();

                            if (params.length() == 0) {
                                params += firstSep + id + "=" + val;
                            } else {
                                params += "&" + id + "=" + val;
                            }

                        }
                    }
                }
            }

            json.params = params;
            LinkManager.execute(v.getContext(), handler, json);

            // sheet and refreshSheet close the card after the link starts; other types wait for
            // handleResponse.
            if (json.type.equalsIgnoreCase("sheet")) {
                dismiss();
            }

            if (json.type.equalsIgnoreCase("refreshSheet")) {
                dismiss();
            }


        }
    };


    private View.OnClickListener contactClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The static activity keeps one listener, so the result goes to whichever card opened
            // the picker last.
            MainActivity.mainActivity.contactListener = Card8Controller.this;

            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            MainActivity.mainActivity.startActivityForResult(intent, 1);

            // The field is taken from the button's tag, set in populate.
            currentEdit = (EditText) v.getTag();


        }
    };

    private EditText currentEdit;

    @Override
    public void setContact(String phone) {
        // Spaces are removed before the number is shown; for example "12 34 56" becomes "123456".
        currentEdit.setText(phone.replace(" ", ""));
    }

    @Override
    public void handleResponse(Message msg) {
        // The wait dialog is closed for every message, whichever code it carries.
        Dialogs.dismissWaitDialog();

        switch (msg.what) {

            // For code 4, only a reply the activity accepts is parsed, closes the card and shows
            // its message with the refresh flag.
            case 4:

                String resp = (String) msg.obj;

                if (((MainActivity) context).isProperServerResponse(resp)) {
                    ServerResponse response = JSONParser.parse((String) msg.obj, ServerResponse.class);
                    dismiss();
                    Dialogs.showRefreshMessageDialog(context, response.message, response.refresh);
                }
                break;


            // Code 104 shows a service-unavailable message and leaves the card open.
            case 104:
                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                break;

        }
    }


}
