/*
 * Builds a form from the item data, adding to inputsLayout the sliders, the text inputs (each with
 * a contact-picker button), the key-value rows and up to two link buttons. A link press collects
 * the text of the inputs named in the link's inputsRef into a query string, sets it as the link's
 * params and runs the link with this controller's ResponseHandler; handleResponse then shows the
 * outcome. The contact button registers this controller as the activity's contactListener and
 * records the active field in currentEdit, which setContact fills with the picked number. populate
 * first clears the lists and the layout, so a rebind rebuilds the form.
 */
package rs.telenor.mymenu.items;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item24.Item24;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ContactListener;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.RippleButton;
import rs.telenor.mymenu.view.elements.SliderView;

public class Item24Controller extends ItemController implements ResponseListener, ContactListener {

    private MainActivity mainActivity;

    /**
     * Created with this controller as its listener and passed to LinkManager.execute by linkClick;
     * its messages arrive in handleResponse.
     */
    private ResponseHandler handler;
    /**
     * The field that setContact writes into; populate leaves it on the last input, and each
     * contact button press moves it to that button's field.
     */
    private EditText currentEdit;
    /**
     * Input fields in display order; each carries its InputJSON id as its tag, which linkClick
     * matches against a link's inputsRef.
     */
    private LinkedList<EditText> inputs;
    private LinkedList<SliderView> sliders;

    private Item24 item;
    private ItemJSON itemJSON;
    private RelativeLayout layout;
    private RippleButton confirmButton;
    private CustomTextView contentText;
    private LinearLayout inputsLayout;

    public Item24Controller(MainActivity mainActivity, View v) {

        this.mainActivity = mainActivity;
        layout = (RelativeLayout) v;

        handler = new ResponseHandler(this);
        sliders = new LinkedList<SliderView>();

        confirmButton = (RippleButton) v.findViewById(R.id.confirmButton);
        contentText = (CustomTextView) v.findViewById(R.id.contentText);
        inputsLayout = (LinearLayout) v.findViewById(R.id.inputsLayout);

        inputs = new LinkedList<EditText>();
    }

    private void populate(View v, ItemJSON itemJSON) {

        item = (Item24) itemJSON.itemData;

        if (Util.isEmpty(item.content)) {

            contentText.setVisibility(View.GONE);
        } else {

            contentText.setText(item.content);
        }

        // Clearing the lists and the layout together keeps inputs in step with the fields on
        // screen after a rebind.
        inputs.clear();
        inputsLayout.removeAllViews();
        sliders.clear();


        if (item.sliders != null) {

            for (final SliderJSON slider : item.sliders) {

                final RelativeLayout sliderLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_24_slider_layout, inputsLayout, false);

                CustomTextView titleText = (CustomTextView) sliderLayout.findViewById(R.id.titleText);
                if (slider.title != null) {
                    titleText.setText(slider.title);
                } else {
                    titleText.setVisibility(View.INVISIBLE);
                }

                CustomTextView valText = (CustomTextView) sliderLayout.findViewById(R.id.valText);
                if (slider.val != null) {
                    valText.setText(slider.val);
                } else {
                    valText.setVisibility(View.INVISIBLE);
                }

                // A label, when present, replaces the val text in the same view.
                if (slider.label != null) {

                    valText.setText(slider.label);
                }

                inputsLayout.addView(sliderLayout);

                final SliderView sliderView = (SliderView) sliderLayout.findViewById(R.id.sliderView);
                sliders.add(sliderView);

                // set is queued with post, so it runs later on the UI thread rather than inside
                // populate, after the slider layout has been added.
                sliderView.post(new Runnable() {

                    @Override
                    public void run() {
                        sliderView.set(slider);
                    }
                });
            }
        }

        if (item.inputs != null) {

            for (InputJSON input : item.inputs) {

                RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(
                        R.layout.contact_input_layout, inputsLayout, false);

                ImageButton contactButton = (ImageButton) inputLayout.findViewById(R.id.contactButton);
                contactButton.setOnClickListener(contactClick);
                // The tags link the views: the button points to its row so contactClick can find
                // the field, the row holds its InputJSON, and the field holds the input id.
                contactButton.setTag(inputLayout);

                inputLayout.setTag(input);

                EditText inputField = (EditText) inputLayout.findViewById(R.id.inputField);
                inputField.setTypeface(CustomFonts.getByName("r"));
                inputField.setTag(input.id);

                // After the loop this points at the last input field.
                currentEdit = (EditText) inputLayout.findViewById(R.id.inputField);

                inputsLayout.addView(inputLayout);
                inputs.add(currentEdit);
            }
        }

        if (item.keyVals != null) {

            int counter = 1;
            for (KeyValJSON keyVal : item.keyVals) {

                LinearLayout keyValLayout = (LinearLayout) Common.inflater.inflate(
                        R.layout.item_24_key_val_layout, inputsLayout, false);

                CustomTextView infoText = (CustomTextView) keyValLayout.findViewById(R.id.keyText);
                CustomTextView valText = (CustomTextView) keyValLayout.findViewById(R.id.valText);

                infoText.setText(keyVal.key);
                valText.setText(keyVal.val);

                if (!Util.isEmpty(keyVal.valColor)) {

                    if (keyVal.valColor.equalsIgnoreCase("red")) {

                        valText.setTextColor(Color.parseColor("#ff0202"));
                    } else if (keyVal.valColor.equalsIgnoreCase("green")) {

                        valText.setTextColor(Color.parseColor("#09d30b"));
                    } else if (keyVal.valColor.equalsIgnoreCase("yellow")) {

                        valText.setTextColor(Color.parseColor("#f4c601"));
                    }
                }

                inputsLayout.addView(keyValLayout);

                // Odd-numbered rows (first, third, and so on) get the title colour and 20dip text,
                // which overrides any valColor; each even row is followed by a separator attached
                // directly to inputsLayout. Three pairs give a large row, a normal row, a
                // separator, then a large row.
                if (counter % 2 == 0) {

                    Common.inflater.inflate(R.layout.horizontal_separator_line_layout, inputsLayout, true);
                } else {

                    valText.setTextColor(v.getResources().getColor(R.color.title));
                    valText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                }

                counter++;
            }
       }
        // The fixed confirm button is always hidden; the link views added below serve as the
        // buttons.
        confirmButton.setVisibility(View.GONE);

        if (item.links != null) {

            // at most two links are shown
            int linkCounter = 0;
            for (LinkJSON link : item.links) {

                // With no display value the plain link layout is used, "button" picks the button
                // layout, and any other value picks the link layout, whose text gets a trailing
                // character appended.
                int resource = R.layout.element_link_layout;
                if (link.display != null) {

                    if (link.display.equalsIgnoreCase("button")) {

                        resource = R.layout.element_link_button_layout;
                    } else {

                        resource = R.layout.element_link_link_layout;
                    }
                }

                View linkLayout = Common.inflater.inflate(resource, inputsLayout, false);
                TextView linkButton = (TextView) linkLayout.findViewById(R.id.linkButton);
                if (resource == R.layout.element_link_link_layout) {

                    linkButton.setText(Util.upperCase(link.title) + " \u276D");
                } else {

                    linkButton.setText(Util.upperCase(link.title));
                }

                inputsLayout.addView(linkLayout);
                linkButton.setTag(link);
                // Every listener holds the same inputs list object, so it reads the fields that
                // are present when it is clicked.
                linkButton.setOnClickListener(new linkClick(inputs));

                if (++linkCounter == 2) {

                    break;
                }
            }
        }
    }

    @Override
    public void initialize(View v, ItemJSON itemJSON) {

        if (!itemJSON.equals(this.itemJSON)) {

            populate(v, itemJSON);
            this.itemJSON = itemJSON;

            item = (Item24) itemJSON.itemData;
        }
    }

    private class linkClick implements View.OnClickListener {

        private LinkedList<EditText> inputs;

        public linkClick(LinkedList<EditText> inputs) {
            this.inputs = inputs;
        }

        @Override
        public void onClick(View v) {

            LinkJSON link = (LinkJSON) v.getTag();

            // Separator for the first parameter: ? when the url is empty or has no query yet, &
            // otherwise. A url containing ?a=1, with num holding 123 and amount empty, gives
            // params &num=123; a url without ? gives ?num=123.
            String navSign = Util.isEmpty(link.url) || !link.url.contains("?") ? "?" : "&";
            String params = "";

            if (link.inputsRef != null) {

                // Parameters follow inputsRef order; ids are compared ignoring case, empty fields
                // are skipped, and values are appended as typed.
                for (String inputRef : link.inputsRef) {
                    for (EditText input : inputs) {

                        String inputId = (String) input.getTag();

                        if (inputRef.equalsIgnoreCase(inputId)) {

                            String value = input.getText().toString();
                            if (!Util.isEmpty(value)) {

                                params += (params.length() == 0 ? navSign : "&") + inputId + "=" + value;
                            }
                        }
                    }
                }
            }

            // params is overwritten on every click, so values from earlier clicks do not
            // accumulate.
            link.params = params;
            LinkManager.execute(v.getContext(), handler, link);
        }
    }

    @Override
    public void handleResponse(Message msg) {

        // The wait dialog is dismissed for every message, including codes that are not handled
        // below.
        Dialogs.dismissWaitDialog();

        switch (msg.what) {

            // Shows the server's message with its refresh flag, but only when the activity accepts
            // the response text; otherwise nothing is shown.
            case 4:

                String message = (String)msg.obj;
                if (mainActivity.isProperServerResponse(message)) {

                    ServerResponse response = JSONParser.parse((String) msg.obj, ServerResponse.class);
                    Dialogs.showRefreshMessageDialog(layout.getContext(), response.message, response.refresh);
                }
                break;

            case 104:

                Dialogs.showMessageDialog(mainActivity, mainActivity.getString(R.string.service_unavailable));
                break;
        }
    }

    @Override
    public void setContact(String number) {

        // Writes into whichever field currentEdit points at when the contact result arrives.
        currentEdit.setText(number);
    }

    private View.OnClickListener contactClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Registers this controller so the activity can pass the picked number back through
            // setContact; the pick is started with request code 1.
            mainActivity.contactListener = Item24Controller.this;
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            mainActivity.startActivityForResult(intent, 1);

            // Set after the picker is started; the result arrives later, so setContact still sees
            // this field.
            currentEdit = (EditText) ((View)v.getTag()).findViewById(R.id.inputField);
        }
    };
}
