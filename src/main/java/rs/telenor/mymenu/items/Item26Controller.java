/*
 * Builds one expandable menu card from an Item26 model and turns its form inputs into link query
 * parameters. initialize fills the view through populate, which clears contentLayout and inflates
 * rows for content text, key/value pairs, sliders, offers, inputs and links, in that order. The
 * slider views and the four input lists are fields shared with the title click handler and with
 * linkClick, which reads the current input values when a link is tapped. LinkManager then runs the
 * link with this controller's ResponseHandler, so the result comes back through handleResponse.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.adapters.SpinnerAdapter;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item26.Item26;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;
import rs.telenor.mymenu.view.elements.SliderView;

/**
 * Implements ResponseListener so the ResponseHandler created in the constructor can hand link
 * results back to handleResponse.
 */
public class Item26Controller extends ItemController implements ResponseListener {

    private RelativeLayout titleLayout;
    private RelativeLayout expandableLayout;
    private LinearLayout contentLayout;
    private ImageView arrowImage;

    private RelativeLayout layout;

    private CustomTextView titleText;

    /**
     * Filled by populate only when the item has inputs; each field's view tag holds its input id,
     * which linkClick matches against a link's inputsRef.
     */
    private LinkedList<EditText> inputs;
    /**
     * "list" inputs; at link time their value is the selected item's toString().
     */
    private LinkedList<Spinner> spinnerInputs;
    /**
     * "selectBox" inputs; at link time their value is the key of the selected ValueJSON.
     */
    private LinkedList<Spinner> selectBoxInputs;
    /**
     * "check" inputs; the layout's selected state is the checked state.
     */
    private LinkedList<RelativeLayout> checkboxInputs;

    private ItemJSON itemJSON;
    private ResponseHandler handler;

    /**
     * Toggles the collapsible body and swaps the arrow between the up and down drawables.
     */
    private OnClickListener titleClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (expandableLayout.getVisibility() == View.VISIBLE) {
                expandableLayout.setVisibility(View.GONE);
                arrowImage.setImageResource(R.drawable.down);
            } else {
                expandableLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.up);

                // Read from the current itemJSON field, so it reflects whatever initialize stored
                // last.
                final Item26 item26 = (Item26) itemJSON.itemData;

                if (item26.elements.sliders != null) {
                    // SliderView.set is posted, so it runs later on the UI thread after this
                    // visibility change rather than immediately.
                    expandableLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // Indexes sliders in step with the model list; populate adds exactly
                            // one SliderView per SliderJSON in the same order, so position i in
                            // both lists refers to the same slider.
                            for (int i = 0; i < item26.elements.sliders.size(); i++) {
                                sliders.get(i).set(item26.elements.sliders.get(i));
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Rebuilt on every populate and reused by titleClick to re-apply slider data each time the
     * body is expanded.
     */
    private LinkedList<SliderView> sliders;

    /**
     * Only the title row and container views are looked up here; every other view is looked up in
     * populate for each item.
     */
    public Item26Controller(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.titleLayout);
        expandableLayout = (RelativeLayout) view.findViewById(R.id.expandableLayout);
        titleLayout.setOnClickListener(titleClick);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        arrowImage = (ImageView) view.findViewById(R.id.arrowImage);
        // Routes link results back to this controller's handleResponse.
        handler = new ResponseHandler(this);
    }

    @Override
    public void initialize(View view, ItemJSON item) {
        // Skips rebuilding when the same item is bound again, so a rebind keeps the typed input
        // values and checkbox states.
        if (item.equals(itemJSON))
            return;
        // Stored before populating because titleClick reads itemJSON later to re-apply sliders.
        itemJSON = item;
        populate(view, item);
    }

    private void populate(View view, ItemJSON item) {
        // Clears rows from the previous item first, since every section below only appends to
        // contentLayout.
        contentLayout.removeAllViews();

        final Item26 itemData = (Item26) item.itemData;

        if (!Util.isEmpty(itemData.backgroundColor)) {
            // An unparseable colour falls back to white through getColor.
            view.setBackgroundColor(getColor(Color.WHITE, itemData.backgroundColor));
        }

        // Only the exact text "false" (any case) expands the body; any other non-empty value
        // collapses it, and an empty value leaves the current visibility as it is.
        if (!Util.isEmpty(itemData.collapsed)) {
            if (itemData.collapsed.equalsIgnoreCase("false")) {
                expandableLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.up);
            } else {
                expandableLayout.setVisibility(View.GONE);
                arrowImage.setImageResource(R.drawable.down);
            }
        }

        // "none" and any unrecognised value hide both lines; "normal" or "big" shows just the
        // matching one.
        if (itemData.bottomLine.equalsIgnoreCase("none")) {
            view.findViewById(R.id.normalLine).setVisibility(View.GONE);
            view.findViewById(R.id.bigLine).setVisibility(View.GONE);
        } else if (itemData.bottomLine.equalsIgnoreCase("normal")) {
            view.findViewById(R.id.normalLine).setVisibility(View.VISIBLE);
            view.findViewById(R.id.bigLine).setVisibility(View.GONE);
        } else if (itemData.bottomLine.equalsIgnoreCase("big")) {
            view.findViewById(R.id.normalLine).setVisibility(View.GONE);
            view.findViewById(R.id.bigLine).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.normalLine).setVisibility(View.GONE);
            view.findViewById(R.id.bigLine).setVisibility(View.GONE);
        }

        if (!Util.isEmpty(itemData.bottomLineColor)) {
            // Both lines get the same colour, falling back to the telenor_blue resource when the
            // string does not parse.
            view.findViewById(R.id.normalLine).setBackgroundColor(getColor(view.getResources().getColor(R.color.telenor_blue), itemData.bottomLineColor));
            view.findViewById(R.id.bigLine).setBackgroundColor(getColor(view.getResources().getColor(R.color.telenor_blue), itemData.bottomLineColor));
        }

        if (!Util.isEmpty(itemData.title)) {
            // The unused title view is made INVISIBLE rather than GONE, so it still takes up
            // layout space; when the title is empty neither view is touched.
            if (itemData.titleSize.equalsIgnoreCase("big")) {
                CustomTextView bigText = (CustomTextView) view.findViewById(R.id.bigTitleText);
                bigText.setText(itemData.title);
                view.findViewById(R.id.titleText).setVisibility(View.INVISIBLE);
                bigText.setVisibility(View.VISIBLE);
                bigText.setTextColor(getColor(view.getResources().getColor(R.color.text), itemData.titleColor));
            } else {
                CustomTextView smallText = (CustomTextView) view.findViewById(R.id.titleText);
                smallText.setText(itemData.title);
                smallText.setVisibility(View.VISIBLE);
                view.findViewById(R.id.bigTitleText).setVisibility(View.INVISIBLE);
                smallText.setTextColor(getColor(view.getResources().getColor(R.color.text), itemData.titleColor));
            }
        }

        if (!Util.isEmpty(itemData.elements.content)) {
            // The local variable shadows the field, hence this.contentLayout as the parent and
            // target.
            LinearLayout contentLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_content_layout, this.contentLayout, false);
            CustomTextView contentText = (CustomTextView) contentLayout.findViewById(R.id.contentText);
            contentText.setText(itemData.elements.content);
            this.contentLayout.addView(contentLayout);
        }

        if (itemData.elements.keyVals != null) {
            for (KeyValJSON keyVal : itemData.elements.keyVals) {
                LinearLayout keyValLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_key_val_layout, this.contentLayout, false);
                CustomTextView keyText = (CustomTextView) keyValLayout.findViewById(R.id.keyText);
                keyText.setText(keyVal.key);
                CustomTextView valText = (CustomTextView) keyValLayout.findViewById(R.id.valText);
                if (keyVal.val != null) {
                    // For an app-about entry the model's val is overwritten with the app_about
                    // string resource, so the change stays on the KeyValJSON.
                    if(keyVal.isAppAbout()) {
                        keyVal.val = view.getContext().getString(R.string.app_about);
                    }
                    valText.setText(keyVal.val);
                }
                if (keyVal.link != null) {
                    // A linked value gets the link colour selector, carries its LinkJSON as tag
                    // and opens it through linkClick like an ordinary link.
                    valText.setTextColor(Util.getColorsFromSelector(view.getContext(), R.drawable.element_link_selector));
                    valText.setTag(keyVal.link);
                    valText.setOnClickListener(new linkClick(inputs));
                }
                this.contentLayout.addView(keyValLayout);
            }
        }

        // Recreated even when there are no sliders, so titleClick never sees sliders from an
        // earlier item.
        sliders = new LinkedList<SliderView>();

        if (itemData.elements.sliders != null) {
            for (final SliderJSON slider : itemData.elements.sliders) {
                RelativeLayout sliderLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_slider_layout, this.contentLayout, false);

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

                // A label replaces the val text, but visibility was already decided by val, so a
                // label alone stays invisible.
                if (slider.label != null) {
                    valText.setText(slider.label);
                }

                CustomTextView subtitleKeyText = (CustomTextView) sliderLayout.findViewById(R.id.subtitleKeyText);

                if (slider.subtitleKey != null) {
                    subtitleKeyText.setText(slider.subtitleKey);
                } else {
                    subtitleKeyText.setVisibility(View.INVISIBLE);
                }

                CustomTextView subtitleValText = (CustomTextView) sliderLayout.findViewById(R.id.subtitleValText);

                if (slider.subtitleVal != null) {
                    subtitleValText.setText(slider.subtitleVal);
                } else {
                    subtitleValText.setVisibility(View.INVISIBLE);
                }

                contentLayout.addView(sliderLayout);

                // Registered in sliders in model order; titleClick depends on that ordering.
                final SliderView sliderView = (SliderView) sliderLayout.findViewById(R.id.sliderView);
                sliders.add(sliderView);
                // SliderView.set is posted so it runs later on the UI thread, after the slider
                // layout has been added to the hierarchy.
                sliderView.post(new Runnable() {
                    @Override
                    public void run() {
                        sliderView.set(slider);
                    }
                });
            }
        }

		if(itemData.elements.offers != null) {
            for(final OfferJSON offer : itemData.elements.offers) {
                final RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_offer_layout, contentLayout, false);

                TextView titleText = (TextView) subContent.findViewById(R.id.titleText);
                titleText.setText(offer.title);

                TextView descriptionText = (TextView) subContent.findViewById(R.id.descriptionText);
                descriptionText.setText(offer.description);

                DownloadableImage iconImage = (DownloadableImage) subContent.findViewById(R.id.iconImage);
                iconImage.downloadImage(offer.image, R.drawable.empty);

                TextView minFlag = (TextView) subContent.findViewById(R.id.minFlagText);
                // All three flags start hidden, so only flags whose value is exactly "1" are
                // shown.
                minFlag.setVisibility(View.GONE);
                TextView smsFlag = (TextView) subContent.findViewById(R.id.smsFlagText);
                smsFlag.setVisibility(View.GONE);
                TextView mbFlag = (TextView) subContent.findViewById(R.id.mbFlagText);
                mbFlag.setVisibility(View.GONE);

                if(offer.flags != null) {
                    if(!Util.isEmpty(offer.flags.min) && offer.flags.min.equalsIgnoreCase("1")) {
                        minFlag.setVisibility(View.VISIBLE);
                    }
                    if(!Util.isEmpty(offer.flags.sms) && offer.flags.sms.equalsIgnoreCase("1")) {
                        smsFlag.setVisibility(View.VISIBLE);
                    }
                    if(!Util.isEmpty(offer.flags.mb) && offer.flags.mb.equalsIgnoreCase("1")) {
                        mbFlag.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no flags object the whole flag row is hidden, not just the individual
                    // flags.
                    subContent.findViewById(R.id.flagsLayout).setVisibility(View.GONE);
                }

                final RippleLayout button = (RippleLayout) subContent.findViewById(R.id.offerButton);
                // The offer rides on the button's tag so the shared offerClick listener knows
                // which card to open.
                button.setTag(offer);
                button.setOnClickListener(offerClick);

                // Stretch the ripple button over the whole offer once it has been measured
                subContent.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                        layoutParams.height = subContent.getHeight();
                        layoutParams.width = subContent.getWidth();
                        button.setLayoutParams(layoutParams);
                    }
                });

                contentLayout.addView(subContent);

                // Adds a separator after each offer except the last; with three offers, indexes 0
                // and 1 pass the check against 2 and get separators, index 2 does not.
                if(itemData.elements.offers.indexOf(offer) < itemData.elements.offers.size() - 1) {
                    View horizontalSeparatorLine = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, contentLayout, false);
                    contentLayout.addView(horizontalSeparatorLine);
                }
            }
        }

        if(itemData.elements.inputs != null) {
            // The lists are replaced only when the item has inputs, so an item without inputs
            // keeps the previous item's lists.
            inputs = new LinkedList<EditText>();
            spinnerInputs = new LinkedList<Spinner>();
            selectBoxInputs = new LinkedList<Spinner>();
            checkboxInputs = new LinkedList<RelativeLayout>();

            for (InputJSON input : itemData.elements.inputs) {
                // A missing type becomes "" so the equalsIgnoreCase checks below cannot fail on
                // null, and such an input falls through to a plain text field.
                if(input.type == null)
                    input.type = "";

                if(input.type.equalsIgnoreCase("list")) {
                    RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView inputTitle = (CustomTextView) inputLayout.findViewById(R.id.labelText);
                    inputTitle.setText(input.label);

                    Spinner spinner = (Spinner) inputLayout.findViewById(R.id.inputField);

                    SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    spinner.setAdapter(spinnerArrayAdapter);

                    // Each key matching the preset value moves the selection, so with duplicate
                    // keys the last match wins; with no match the selection is left as set by the
                    // adapter.
                    for(int i = 0; i < input.values.size(); i++) {
                        if(input.values.get(i).key.equalsIgnoreCase(input.value))
                            spinner.setSelection(i);
                    }

                    spinner.setTag(input.id);

                    spinnerInputs.add(spinner);

                    contentLayout.addView(inputLayout);
                } else if(input.type.equalsIgnoreCase("selectBox")) {
                    // Looks the same as a "list" input; it differs only in how linkClick reads the
                    // selected value.
                    RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView inputTitle = (CustomTextView) inputLayout.findViewById(R.id.labelText);
                    inputTitle.setText(input.label);

                    Spinner spinner = (Spinner) inputLayout.findViewById(R.id.inputField);

                    SpinnerAdapter spinnerArrayAdapter = new SpinnerAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    spinner.setAdapter(spinnerArrayAdapter);

                    for(int i = 0; i < input.values.size(); i++) {
                        if(input.values.get(i).key.equalsIgnoreCase(input.value))
                            spinner.setSelection(i);
                    }

                    spinner.setTag(input.id);

                    selectBoxInputs.add(spinner);

                    contentLayout.addView(inputLayout);
                } else if(input.type.equalsIgnoreCase("check")) {
                    RelativeLayout checkboxLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_checkbox_input_layout, contentLayout, false);
                    CustomTextView inputTitle = (CustomTextView) checkboxLayout.findViewById(R.id.textText);
                    inputTitle.setText(input.label);

                    // Only "true" in any case starts checked; a missing value starts unchecked.
                    if("true".equalsIgnoreCase(input.value)) {
                        // The checked state is kept in the layout's selected flag, which linkClick
                        // later turns into "true" or "false".
                        checkboxLayout.setSelected(true);
                    } else {
                        checkboxLayout.setSelected(false);
                    }

                    ImageView checkImage = (ImageView) checkboxLayout.findViewById(R.id.checkImage);
                    if(checkboxLayout.isSelected()) {
                        checkImage.setImageResource(R.drawable.checked);
                    } else {
                        checkImage.setImageResource(R.drawable.unchecked);
                    }

                    checkboxLayout.setTag(input.id);

                    // Each tap flips the selected flag and keeps the check image in step with it.
                    checkboxLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setSelected(!v.isSelected());
                            ImageView img = (ImageView) v.findViewById(R.id.checkImage);
                            if(v.isSelected()){
                                img.setImageResource(R.drawable.checked);
                            } else {
                                img.setImageResource(R.drawable.unchecked);
                            }
                        }
                    });

                    checkboxInputs.add(checkboxLayout);

                    contentLayout.addView(checkboxLayout);
                } else {
                    RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_input_layout, contentLayout, false);
                    CustomTextView inputTitle = (CustomTextView) inputLayout.findViewById(R.id.labelText);
                    inputTitle.setText(input.label);
                    EditText editText = (EditText) inputLayout.findViewById(R.id.inputField);
                    // "numeric" gives a number keyboard, and any other non-empty format gives
                    // plain text; an empty format keeps the layout's default input type.
                    if(!Util.isEmpty(input.format)) {
                        if(input.format.equalsIgnoreCase("numeric")) {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else if(input.format.equalsIgnoreCase("string")) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                    }
                    if(!Util.isEmpty(input.value)) {
                        editText.setText(input.value);
                    }
                    editText.setTypeface(CustomFonts.getByName("r"));
                    editText.setTag(input.id);

                    inputs.add(editText);

                    contentLayout.addView(inputLayout);
                }
            }
        }

        if(itemData.elements.links != null) {
            for (LinkJSON link : itemData.elements.links) {
                // With no display value the generic link layout is used; "button" picks the button
                // layout and any other value picks the text-link layout.
                int resource = R.layout.element_link_layout;
                if (link.display != null) {
                    if (link.display.equalsIgnoreCase("button"))
                        resource = R.layout.element_link_button_layout;
                    else
                        resource = R.layout.element_link_link_layout;
                }
                View linkLayout = Common.inflater.inflate(resource, contentLayout, false);

                TextView linkButton = (TextView) linkLayout.findViewById(R.id.linkButton);
                // Only the text-link style gets the trailing arrow character after the upper-cased
                // title.
                if(resource == R.layout.element_link_link_layout)
                    linkButton.setText(Util.upperCase(link.title) + " ❭");
                else
                    linkButton.setText(Util.upperCase(link.title));

                contentLayout.addView(linkLayout);
                linkButton.setTag(link);
                linkButton.setOnClickListener(new linkClick(inputs));
            }
        }
    }

    /**
     * Returns def for an empty string or when Color.parseColor throws; "#FF0000" gives red, while
     * "xyz" is logged and returns def.
     */
    private int getColor(int def, String str) {
        try {
            if (Util.isEmpty(str))
                return def;
            return Color.parseColor(str);
        } catch (Exception ex) {
            Logger.e(ex);
            return def;
        }
    }

    /**
     * Parses the offer's card data before starting it; an offer without a card does nothing on
     * tap.
     */
    private OnClickListener offerClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            OfferJSON offer = (OfferJSON) v.getTag();
            if(offer.card != null) {
                offer.card.parseData();
                CardLoader.startCard(v.getContext(), offer.card);
            }
        }
    };

	/**
	 * Builds the query string from the referenced inputs, stores it in link.params and runs the
	 * link.
	 */
	private class linkClick implements OnClickListener {

        private LinkedList<EditText> inputs;

        public linkClick(LinkedList<EditText> inputs) {
            this.inputs = inputs;
        }

        @Override
        public void onClick(View v) {
            LinkJSON link = (LinkJSON) v.getTag();
            String param = "";

            // Picks the separator for the first parameter: "&" when the url already has a query
            // part, "?" otherwise.
            String sign = "?";
            if(!Util.isEmpty(link.url) && link.url.contains("?"))
                sign = "&";

            // Append the values of all referenced input fields as query parameters
            if(link.inputsRef != null) {
                for (String inputRef : link.inputsRef) {
                    for (EditText inputField : Item26Controller.this.inputs) {
                        String id = (String) inputField.getTag();
                        if (inputRef.equalsIgnoreCase(id)) {
                            String value = inputField.getText().toString();
                            if (param.length() == 0)
                                param += sign;
                            else
                                param += "&";
                            param += id + "=" + value;
                        }
                    }
                    for (Spinner spinnerField : spinnerInputs) {
                        String id = (String) spinnerField.getTag();
                        if (inputRef.equalsIgnoreCase(id)) {
                            String value = spinnerField.getSelectedItem().toString();
                            if (param.length() == 0)
                                param += sign;
                            else
                                param += "&";
                            param += id + "=" + value;
                        }
                    }
                    for (Spinner selectBoxField : selectBoxInputs) {
                        String id = (String) selectBoxField.getTag();
                        if (inputRef.equalsIgnoreCase(id)) {
                            ValueJSON value_json = (ValueJSON) selectBoxField.getSelectedItem();
                            String value = value_json.key;
                            if (param.length() == 0)
                                param += sign;
                            else
                                param += "&";
                            param += id + "=" + value;
                        }
                    }
                    for (RelativeLayout checkboxField : checkboxInputs) {
                        String id = (String) checkboxField.getTag();
                        if (inputRef.equalsIgnoreCase(id)) {
                            String value = "";
                            if(checkboxField.isSelected()) {
                                value = "true";
                            } else {
                                value = "false";
                            }
                            if (param.length() == 0)
                                param += sign;
                            else
                                param += "&";
                            param += id + "=" + value;
                        }
                    }
                }
            }
            // Set even when no inputs are referenced, so a link tapped before has its params reset
            // to an empty string.
            link.params = param;
            // Passing handler makes the result arrive in this controller's handleResponse.
            LinkManager.execute(v.getContext(), handler, link);
        }
    }

    @Override
	public void handleResponse(Message message) {
		// Code 4 carries a response string that MainActivity checks before it is parsed into a
		// ServerResponse and shown as a refresh message; code 104 shows the service-unavailable
		// message.
		switch (message.what) {
        case 4: {
            String response = (String) message.obj;
            if (((MainActivity) contentLayout.getContext()).isProperServerResponse(response)) {
                ServerResponse serverResponse = JSONParser.parse((String) message.obj, ServerResponse.class);
                Dialogs.showRefreshMessageDialog(contentLayout.getContext(), serverResponse.message, serverResponse.refresh);
            }
        }
        break;
        case 104:
            Dialogs.showMessageDialog(contentLayout.getContext(), contentLayout.getContext().getString(R.string.service_unavailable));
        }
        // Runs after every message, including codes not handled above, so the wait dialog is
        // always dismissed.
        Dialogs.dismissWaitDialog();
	}
}
