/*
 * Builds one menu item screen from an Item25 payload and sends user-entered values onward when a
 * link is tapped. initialize rebuilds the views only when a different ItemJSON arrives. populate
 * inflates content text, key/value rows, sliders, offers, input fields and link buttons, in that
 * order, into contentLayout, and registers each input widget in a list for its type. A link tap
 * reads those lists to build query parameters, then hands the link to LinkManager with this
 * controller's ResponseHandler, whose replies come back through handleResponse as dialogs. Tapping
 * an offer opens the offer's card through CardLoader.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.text.InputType;
import android.view.View;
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
import rs.telenor.mymenu.jsondata.items.item25.Item25;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleButton;
import rs.telenor.mymenu.view.RippleLayout;
import rs.telenor.mymenu.view.elements.SliderView;

/**
 * Serves both as the item's view controller and as the ResponseListener for requests started by
 * its link buttons.
 */
public class Item25Controller extends ItemController implements ResponseListener {
	private RelativeLayout layout;
	private LinearLayout contentLayout;
	private LinkedList<SliderView> sliders;
	/**
	 * Lists of input widgets, one per input kind, recreated by populate; each widget's tag holds
	 * its input id, which linkClick matches against a link's inputsRef.
	 */
	private LinkedList<EditText> inputs;
	private LinkedList<Spinner> spinnerInputs;
	private LinkedList<Spinner> selectBoxInputs;
	private LinkedList<RelativeLayout> checkboxInputs;
	/**
	 * Last item rendered; initialize compares against it so repeating the same item leaves the
	 * existing views and typed values untouched.
	 */
	private ItemJSON itemJSON;
	/**
	 * Passed to LinkManager on every link tap, so server replies arrive in handleResponse.
	 */
	private ResponseHandler handler;
	
	/**
	 * The root must be a RelativeLayout that contains R.id.contentLayout; the casts throw
	 * ClassCastException otherwise.
	 */
	public Item25Controller(View root) {
		layout = (RelativeLayout) root;
		contentLayout = (LinearLayout) layout.findViewById(R.id.contentLayout);
		sliders = new LinkedList<SliderView>();
		handler = new ResponseHandler(this);
	}
	
	/**
	 * Discards every previous child view and input reference before inflating new ones, so widgets
	 * from an earlier item cannot leak into link parameters.
	 */
	private void populate(View root, ItemJSON item) {
		contentLayout.removeAllViews();
		inputs = new LinkedList<EditText>();
		spinnerInputs = new LinkedList<Spinner>();
		selectBoxInputs = new LinkedList<Spinner>();
		checkboxInputs = new LinkedList<RelativeLayout>();
		// itemData must hold an Item25; any other type fails this cast.
		Item25 data = (Item25) item.itemData;
		// The title is always cleared, so no title element is shown
		data.title = "";
		
		if (!Util.isEmpty(data.title)) {
			LinearLayout titleLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_title_layout, contentLayout, false);
			CustomTextView title = (CustomTextView) titleLayout.findViewById(R.id.titleText);
			title.setText(data.title);
			contentLayout.addView(titleLayout);
		}
		
		if (!Util.isEmpty(data.content)) {
			LinearLayout contentView = (LinearLayout) Common.inflater.inflate(R.layout.element_content_layout, contentLayout, false);
			CustomTextView content = (CustomTextView) contentView.findViewById(R.id.contentText);
			content.setText(data.content);
			contentLayout.addView(contentView);
		}
		
		if (data.keyVals != null) {
			for (KeyValJSON keyVal : data.keyVals) {
				LinearLayout subContent = (LinearLayout) Common.inflater.inflate(R.layout.element_key_val_layout, contentLayout, false);
				CustomTextView key = (CustomTextView) subContent.findViewById(R.id.keyText);
				key.setText(keyVal.key);
				CustomTextView val = (CustomTextView) subContent.findViewById(R.id.valText);
				if (keyVal.val != null) {
					// The placeholder value is overwritten in the KeyValJSON itself with the
					// localized app_about text, so the change stays on the data object.
					if (keyVal.isAppAbout()) {
						keyVal.val = layout.getContext().getString(R.string.app_about);
					}
					val.setText(keyVal.val);
				}
				// A row with a link gets link-selector colours and keeps its LinkJSON in the tag,
				// which linkClick.onClick reads back.
				if (keyVal.link != null) {
					val.setTextColor(Util.getColorsFromSelector(layout.getContext(), R.drawable.element_link_selector));
					val.setTag(keyVal.link);
					val.setOnClickListener(new linkClick(inputs));
				}
				contentLayout.addView(subContent);
			}
		}
		
		if (data.sliders != null) {
			for (final SliderJSON slider : data.sliders) {
				RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_slider_layout, contentLayout, false);
				CustomTextView title = (CustomTextView) subContent.findViewById(R.id.titleText);
				if (slider.title != null) {
					title.setText(slider.title);
				} else {
					title.setVisibility(View.INVISIBLE);
				}
				
				CustomTextView val = (CustomTextView) subContent.findViewById(R.id.valText);
				if (slider.val != null) {
					val.setText(slider.val);
				} else {
					val.setVisibility(View.INVISIBLE);
				}
				// A label takes precedence over val for the displayed text, e.g. val "5" and label
				// "5 GB" shows "5 GB"; if val is null the view stays invisible even with a label
				// set.
				if (slider.label != null) {
					val.setText(slider.label);
				}
				
				CustomTextView subTitleKey = (CustomTextView) subContent.findViewById(R.id.subtitleKeyText);
				if (slider.subtitleKey != null) {
					subTitleKey.setText(slider.subtitleKey);
				} else {
					subTitleKey.setVisibility(View.INVISIBLE);
				}
				
				CustomTextView subTitleVal = (CustomTextView) subContent.findViewById(R.id.subtitleValText);
				if (slider.subtitleVal != null) {
					subTitleVal.setText(slider.subtitleVal);
				} else {
					subTitleVal.setVisibility(View.INVISIBLE);
				}
				
				contentLayout.addView(subContent);
				final SliderView sliderView = (SliderView) subContent.findViewById(R.id.sliderView);
				sliders.add(sliderView);
				// set is posted to run on a later UI-thread pass, after the view has been added to
				// contentLayout.
				sliderView.post(new Runnable() {
					
					@Override
					public void run() {
						sliderView.set(slider);						
					}
				});
			}
		}
		
		if (data.offers != null) {
			for (final OfferJSON offer : data.offers) {
				final RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_offer_layout, contentLayout, false);

				TextView title = (TextView) subContent.findViewById(R.id.titleText);
				title.setText(offer.title);
				TextView desc = (TextView) subContent.findViewById(R.id.descriptionText);
				desc.setText(offer.description);
				DownloadableImage image = (DownloadableImage) subContent.findViewById(R.id.iconImage);
				image.downloadImage(offer.image, R.drawable.empty);
				
				// All three flags start hidden and each appears only when its value is "1" (case
				// ignored); with no flags object the whole flags row is removed.
				TextView minFlag = (TextView) subContent.findViewById(R.id.minFlagText);
				minFlag.setVisibility(View.GONE);
				TextView smsFlag = (TextView) subContent.findViewById(R.id.smsFlagText);
				smsFlag.setVisibility(View.GONE);
				TextView mbFlag = (TextView) subContent.findViewById(R.id.mbFlagText);
				mbFlag.setVisibility(View.GONE);
				
				if (offer.flags != null) {
					if (!Util.isEmpty(offer.flags.min) && offer.flags.min.equalsIgnoreCase("1")) {
						minFlag.setVisibility(View.VISIBLE);
					}
					if (!Util.isEmpty(offer.flags.sms) && offer.flags.sms.equalsIgnoreCase("1")) {
						smsFlag.setVisibility(View.VISIBLE);
					}
					if (!Util.isEmpty(offer.flags.mb) && offer.flags.mb.equalsIgnoreCase("1")) {
						mbFlag.setVisibility(View.VISIBLE);
					}
				} else {
					subContent.findViewById(R.id.flagsLayout).setVisibility(View.GONE);
				}
				
				final RippleLayout button = (RippleLayout) subContent.findViewById(R.id.offerButton);
				button.setTag(offer);
				button.setOnClickListener(offerClick);
				
				// Runs after layout so the RippleLayout overlay can be sized to the measured width
				// and height of the whole offer row.
				subContent.post(new Runnable() {
					
					@Override
					public void run() {
						android.view.ViewGroup.LayoutParams overlayLayoutParams = button.getLayoutParams();
						overlayLayoutParams.height = subContent.getHeight();
						overlayLayoutParams.width = subContent.getWidth();
						button.setLayoutParams(overlayLayoutParams);
					}
				});

				contentLayout.addView(subContent);
				// Separators go only between offers, e.g. three offers get two separator lines and
				// none after the last.
				if (data.offers.indexOf(offer) < data.offers.size() - 1) {
					View separator = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, contentLayout, false);
					contentLayout.addView(separator);
				}
			}
		}
		
		if (data.inputs != null) {
			inputs = new LinkedList<EditText>();
			spinnerInputs = new LinkedList<Spinner>();
			selectBoxInputs = new LinkedList<Spinner>();
			checkboxInputs = new LinkedList<RelativeLayout>();
			for (InputJSON input : data.inputs) {
				
				// A missing type becomes an empty string, so it falls through to the plain text
				// field branch.
				if (input.type == null) {
					input.type = "";
				}
				
				// "list" and "selectBox" build identical spinners; they differ only in which list
				// they join, and linkClick sends the item's toString() for a list but the
				// ValueJSON key for a selectBox.
				if (input.type.equalsIgnoreCase("list")) {
					RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
					CustomTextView label = (CustomTextView) subContent.findViewById(R.id.labelText);
					label.setText(input.label);
					Spinner inputText = (Spinner) subContent.findViewById(R.id.inputField);
					inputText.setAdapter(new SpinnerAdapter(root.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values));

					// Preselects the entry whose key equals input.value ignoring case; if several
					// match the last wins, and with no match the spinner keeps its default
					// selection.
					for (int i = 0; i < input.values.size(); i++) {
						if (input.values.get(i).key.equalsIgnoreCase(input.value)) {
							inputText.setSelection(i);
						}
					}
					
					inputText.setTag(input.id);
					spinnerInputs.add(inputText);

					contentLayout.addView(subContent);
				} else if (input.type.equalsIgnoreCase("selectBox")) {
					RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
					CustomTextView label = (CustomTextView) subContent.findViewById(R.id.labelText);
					label.setText(input.label);
					Spinner inputText = (Spinner) subContent.findViewById(R.id.inputField);
					inputText.setAdapter(new SpinnerAdapter(root.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values));

					for (int i = 0; i < input.values.size(); i++) {
						if (input.values.get(i).key.equalsIgnoreCase(input.value)) {
							inputText.setSelection(i);
						}
					}
					
					inputText.setTag(input.id);
					selectBoxInputs.add(inputText);

					contentLayout.addView(subContent);
				} else if (input.type.equalsIgnoreCase("check")) {
					RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_checkbox_input_layout, contentLayout, false);
					CustomTextView label = (CustomTextView) subContent.findViewById(R.id.textText);
					label.setText(input.label);
					
					// The view's selected state is the checkbox value; it starts checked only for
					// the string "true" in any case.
					if ("true".equalsIgnoreCase(input.value)) {
						subContent.setSelected(true);
					} else {
						subContent.setSelected(false);
					}
					
					final ImageView checkImage = (ImageView) subContent.findViewById(R.id.checkImage);
					if (subContent.isSelected()) {
						checkImage.setImageResource(R.drawable.checked);
					} else {
						checkImage.setImageResource(R.drawable.unchecked);
					}
					subContent.setTag(input.id);
					// Each tap flips the selected state and swaps the image; linkClick later reads
					// isSelected to send "true" or "false".
					subContent.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							view.setSelected(!view.isSelected());
							ImageView checkImage = (ImageView) view.findViewById(R.id.checkImage);
							if (view.isSelected()) {
								checkImage.setImageResource(R.drawable.checked);
							} else {
								checkImage.setImageResource(R.drawable.unchecked);
							}
						}
					});
					checkboxInputs.add(subContent);
					contentLayout.addView(subContent);
				} else {
					RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.element_input_layout, contentLayout, false);
					CustomTextView label = (CustomTextView) subContent.findViewById(R.id.labelText);
					label.setText(input.label);
					EditText inputText = (EditText) subContent.findViewById(R.id.inputField);
					// "numeric" gives a number keyboard and any other non-empty format gives plain
					// text; an empty format keeps the input type from the layout.
					if (!Util.isEmpty(input.format)) {
						if (input.format.equalsIgnoreCase("numeric")) {
							inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
						} else if (input.format.equalsIgnoreCase("string")) {
							inputText.setInputType(InputType.TYPE_CLASS_TEXT);
						} else {
							inputText.setInputType(InputType.TYPE_CLASS_TEXT);
						}
					}
					
					if (!Util.isEmpty(input.value)) {
						inputText.setText(input.value);						
					}
					inputText.setTypeface(CustomFonts.getByName("r"));
					inputText.setTag(input.id);
					inputs.add(inputText);

					contentLayout.addView(subContent);
				}
			}
		}
		if (data.links != null) {
			for (LinkJSON link : data.links) {
				RelativeLayout subContent = (RelativeLayout) Common.inflater.inflate(R.layout.item_25_link_layout, contentLayout, false);
				RippleButton linkButton = (RippleButton) subContent.findViewById(R.id.linkButton);
				// A null title is replaced with an empty string before upper-casing, so the button
				// shows blank text.
				if (link.title == null) {
					link.title = "";
				}
				linkButton.setText(Util.upperCase(link.title));
				
				contentLayout.addView(subContent);
				linkButton.setTag(link);
				linkButton.setOnClickListener(new linkClick(inputs));
			}
		}
	}
	
	@Override
	public void initialize(View root, ItemJSON item) {
		// The first call always populates because itemJSON starts null; later calls rebuild only
		// when ItemJSON.equals reports a different item.
		if (!item.equals(itemJSON)) {
			populate(root, item);
			itemJSON = item;
		}
	}	
	
	/**
	 * Collects the values of the inputs a link refers to and runs the link; values are read from
	 * the controller's current input lists at click time.
	 */
	private class linkClick implements View.OnClickListener {
		private LinkedList<EditText> inputs;
		
		public linkClick(LinkedList<EditText> inputs) {
			this.inputs = inputs;
		}
		
		@Override
		public void onClick(View view) {
			LinkJSON linkData = (LinkJSON) view.getTag();

			// The first parameter joins with "?" unless the URL already has a query, e.g. "a/b"
			// gives "?x=1" but "a?y=2" gives "&x=1"; an empty URL also uses "?".
			String urlSeparator = "?"; 
			
			if (!Util.isEmpty(linkData.url)) {
				if (linkData.url.contains("?")) {
					urlSeparator = "&"; 
				}
			}
			
			String params = "";
			// For each ref, in order, every list is scanned and each widget whose tag matches
			// ignoring case adds tag=value, using the widget's own tag text. Example: refs
			// [number, plan], a text field number holding "0641" and a selectBox plan on key "p2",
			// URL without "?", gives "?number=0641&plan=p2".
			if (linkData.inputsRef != null) {
				for (String ref : linkData.inputsRef) {
					for (EditText input : Item25Controller.this.inputs) {
						String tag = (String) input.getTag();
						if (ref.equalsIgnoreCase(tag)) {
							String value = input.getText().toString();
							if (params.length() == 0) {
								params += urlSeparator;
							} else {
								params += "&";
							}
							params += tag + "=" + value;
						}
					}
					for (Spinner spinner : spinnerInputs) {
						String tag = (String) spinner.getTag();
						if (ref.equalsIgnoreCase(tag)) {
							String value = spinner.getSelectedItem().toString();
							if (params.length() == 0) {
								params += urlSeparator;
							} else {
								params += "&";
							}
							params += tag + "=" + value;
						}
					}
					
					for (Spinner selectBox : selectBoxInputs) {
						String tag = (String) selectBox.getTag();
						if (ref.equalsIgnoreCase(tag)) {
							String value = ((ValueJSON) selectBox.getSelectedItem()).key;
							if (params.length() == 0) {
								params += urlSeparator;
							} else {
								params += "&";
							}
							params += tag + "=" + value;
						}
					}
					
					for (RelativeLayout checkbox : checkboxInputs) {
						String tag = (String) checkbox.getTag();
						if (ref.equalsIgnoreCase(tag)) {
							String value = "false";
							if (checkbox.isSelected()) {
								value = "true";
							}
							if (params.length() == 0) {
								params += urlSeparator;
							} else {
								params += "&";
							}
							params += tag + "=" + value;
						}
					}

				}
			}
			
			// The parameter string is stored on the link and replaced on every tap, so values from
			// an earlier tap do not pile up.
			linkData.params = params;
			LinkManager.execute(view.getContext(), handler, linkData);
		}
		
	}
	
	/**
	 * Does nothing when the offer has no card; otherwise the card data is parsed before the card
	 * is started.
	 */
	private View.OnClickListener offerClick = new View.OnClickListener() {
		public void onClick(View view) {
				OfferJSON offer = (OfferJSON) view.getTag();
				if (offer.card != null) {
					offer.card.parseData();
					CardLoader.startCard(view.getContext(), offer.card);
				}
		}
	};
	
	@Override
	public void handleResponse(Message message) {
		// Code 104 shows the service-unavailable dialog. Code 4 treats obj as a String, checks it
		// through MainActivity (the layout's context must be a MainActivity), then parses it into
		// a ServerResponse and shows its message with the refresh flag. Other codes show nothing.
		switch(message.what){
		case 104:
			Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.service_unavailable));
		    break;
		case 4:
			String serverResponse = (String) message.obj;
			if (((MainActivity) layout.getContext()).isProperServerResponse(serverResponse)) {
				ServerResponse response = JSONParser.parse((String) message.obj, ServerResponse.class);
				Dialogs.showRefreshMessageDialog(layout.getContext(), response.message, response.refresh);
			}
		    break;
		}
		// The wait dialog is dismissed for every message, whichever code it carries.
		Dialogs.dismissWaitDialog();
	}
}
