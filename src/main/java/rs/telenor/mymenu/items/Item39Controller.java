/*
 * Builds a form of dropdown inputs and an optional submit button from the item's data. Only inputs
 * of type "list" get a spinner, but every input takes part in the mandatory check and in the
 * submitted query. The inputs list of the item data is shared state: the selection listener,
 * clearChildren and the response handler change values, labels and disabled flags in it, and
 * populate then rebuilds every view from it. When an auto-submit input changes, a request to
 * autoSubmitUrl carries the choice and its ancestors' values, and response code 9 replaces the
 * matching inputs' labels and values before a rebuild.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.adapters.SpinnerAdapter;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.TextJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item39.Item39;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.net.ApiUrl;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.elements.SliderView;

/**
 * Controller Item Class
 */
public class Item39Controller extends ItemController implements ResponseListener {

	private LinkedList<Spinner> spinnerInputs;
	private RelativeLayout layout;
	private View view;
	/**
	 * The item last passed to initialize, used to skip rebuilding an equal item and to rebuild
	 * after a selection or a response.
	 */
	private ItemJSON itemJSON;
	private ResponseHandler handler;
	/**
	 * Data of the current item; its inputs are read and changed by populate, the listeners and
	 * handleResponse.
	 */
	private Item39 item39;
	private MainActivity mainActivity;
	private LinkedList<SliderView> sliders;
	private LinearLayout contentLayout;
	/**
	 * Stays null when there is no link or the link has no displayProps; enableButton then only
	 * computes validity.
	 */
	private Button button;
	private EditText currentEdit;
	/**
	 * Inputs parsed from the last response with code 9.
	 */
	private InputJSON[] updatedInputs;

	/**
	 * The view must be a RelativeLayout holding a LinearLayout with id contentLayout; the handler
	 * passes request results back to handleResponse.
	 */
	@SuppressWarnings("ResourceType")
	public Item39Controller(MainActivity theMainActivity, View theView) {
		mainActivity = theMainActivity;
		view = theView;
		layout = (RelativeLayout) theView;
		contentLayout = (LinearLayout) layout.findViewById(R.id.contentLayout);
		sliders = new LinkedList<SliderView>();

		handler = new ResponseHandler(this);
	}

	/**
	 * Removes every child and rebuilds from item39, so it can run again whenever the input data
	 * changes.
	 */
	private void populate(View theView, ItemJSON theItemJSON) {

		contentLayout.removeAllViews();
		// Cleared so that enableButton sees null when this pass builds no button.
		button = null;
		item39 = (Item39) theItemJSON.itemData;

		if (item39.inputs != null) {
			spinnerInputs = new LinkedList<>();

			for (InputJSON inputJSON : item39.inputs) {
				// A null type becomes "" so the comparison below cannot throw.
				if (inputJSON.type == null) {
					inputJSON.type = "";
				}

				if (inputJSON.type.equalsIgnoreCase("list")) {
					RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);

					CustomTextView labelText = (CustomTextView) inputLayout.findViewById(R.id.labelText);
					labelText.setText(inputJSON.label);

					final Spinner inputSpinner = (Spinner) inputLayout.findViewById(R.id.inputField);
					// Width is a percent string, e.g. "60" gives widthPercent 0.6f; the spinner's
					// layout params must be PercentRelativeLayout params.
					if(!Util.isEmpty(inputJSON.width)){
						PercentRelativeLayout.LayoutParams buttonLayoutParams = (PercentRelativeLayout.LayoutParams) inputSpinner
								.getLayoutParams();
						PercentLayoutHelper.PercentLayoutInfo info = buttonLayoutParams
								.getPercentLayoutInfo();
						info.widthPercent = Integer.parseInt(inputJSON.width) / 100f;
						inputSpinner.setLayoutParams(buttonLayoutParams);
					}
					inputSpinner.setAdapter(new SpinnerAdapter(theView.getContext(), android.R.layout.simple_spinner_dropdown_item, inputJSON.values));
					// Case-insensitive match of each key against the stored value; if several
					// match, the last one is selected, and if none match the spinner keeps its
					// first entry.
					for (int i = 0; i < inputJSON.values.size(); i++) {
						if (inputJSON.values.get(i).key.equalsIgnoreCase(inputJSON.value)) {
							inputSpinner.setSelection(i);
						}
					}
					inputSpinner.setTag(inputJSON.id);
					spinnerInputs.add(inputSpinner);
					contentLayout.addView(inputLayout);

					if ((inputJSON.disabled)) {
						inputSpinner.setEnabled(false);
					} else {
						inputSpinner.setEnabled(true);
					}

					// The selection listener reads the input through this keyed tag.
					inputSpinner.setTag(R.id.link_tag, inputJSON);

					// Attach the listener after layout so the initial selection does not trigger it
					inputSpinner.post(new Runnable() {
						@Override
						public void run() {
							inputSpinner.setOnItemSelectedListener(itemClickListener);
						}
					});
					// lineBelow adds a separator after this input.
					if (inputJSON.lineBelow) {
						View line = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, contentLayout, false);
						contentLayout.addView(line);
					}
				}
			}
		}

		if (item39.link != null) {

			final RelativeLayout buttONLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_link_button_with_text, contentLayout, false);

			if (item39.link.displayProps != null) {
				LinearLayout contentLayout = (LinearLayout) buttONLayout.findViewById(R.id.contentLayout);

				PercentRelativeLayout.LayoutParams buttonLayoutParams = (PercentRelativeLayout.LayoutParams) contentLayout
						.getLayoutParams();
				PercentLayoutHelper.PercentLayoutInfo info = buttonLayoutParams
						.getPercentLayoutInfo();
				// Same percent rule as the inputs, e.g. "50" gives 0.5f; an align value other than
				// left, center or right adds no rule.
				info.widthPercent = Integer.parseInt(item39.link.displayProps.widthPercent) / 100f;

				if (item39.link.displayProps.align != null) {
					if (item39.link.displayProps.align.equalsIgnoreCase("left")) {
						buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					} else if (item39.link.displayProps.align.equalsIgnoreCase("center")) {
						buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					} else if (item39.link.displayProps.align.equalsIgnoreCase("right")) {
						buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					}
				}

				button = (Button) buttONLayout.findViewById(R.id.button);
				button.setTag(R.id.link_tag, item39.link);
				// Colors must be strings that Color.parseColor accepts, such as "#RRGGBB", or it
				// throws IllegalArgumentException.
				button.setTextColor(Color.parseColor(item39.link.displayProps.textColor));
				button.setText(item39.link.title);
				if (item39.link.displayProps.bgColor != null) {
					button.getBackground().setColorFilter(Color.parseColor(item39.link.displayProps.bgColor), PorterDuff.Mode.SRC_ATOP);
				}
				// The plain tag holds the link that submitClick reads back with getTag().
				button.setTag(item39.link);
				button.setOnClickListener(submitClick);
			}

			CustomTextView text1View = (CustomTextView) buttONLayout.findViewById(R.id.text1);

			// Each text line is shown only when its TextJSON exists, otherwise hidden with GONE.
			if (item39.link.displayProps != null && item39.link.displayProps.text1 != null) {
				TextJSON text1JSON = item39.link.displayProps.text1;
				text1View.setText(text1JSON.content);
				text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(mainActivity, text1JSON.size));
				text1View.setTextColor(Color.parseColor(text1JSON.color));
				text1View.setGravity(Util.getTextAligment(text1JSON.align));
			} else {
				text1View.setVisibility(View.GONE);
			}

			CustomTextView text2View = (CustomTextView) buttONLayout.findViewById(R.id.text2);

			if (item39.link.displayProps != null && item39.link.displayProps.text2 != null) {
				TextJSON text2JSON = item39.link.displayProps.text2;
				text2View.setText(text2JSON.content);
				text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(mainActivity, text2JSON.size));
				text2View.setTextColor(Color.parseColor(text2JSON.color));
				text2View.setGravity(Util.getTextAligment(text2JSON.align));
			} else {
				text2View.setVisibility(View.GONE);
			}

			contentLayout.addView(buttONLayout);
		}

		// Runs after the views exist so the button reflects the values just restored.
		enableButton();
	}

	/**
	 * Rebuilds only when the new item is not equal to the stored one.
	 */
	public void initialize(View theView, ItemJSON theItemJSON) {
		if (!theItemJSON.equals(itemJSON)) {
			itemJSON = theItemJSON;
			populate(theView, theItemJSON);
		}
	}

	@Override
	public void handleResponse(Message msg) {
		switch (msg.what) {
		case 4:
			String json = (String) msg.obj;

			if (((MainActivity) layout.getContext()).isProperServerResponse(json)) {
				ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
				Dialogs.showRefreshMessageDialog(layout.getContext(), serverResponse.message, serverResponse.refresh);
			}

			break;


		case 104:
			Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.service_unavailable));
			break;

			// Each updated input first has all its descendants emptied and disabled, then its
			// label and values are copied into the input with the same id, which is enabled; the
			// form is then rebuilt from the changed data.
			case 9:
				updatedInputs = JSONParser.parse((String) msg.obj, InputJSON[].class);

				for(int i = 0; i < updatedInputs.length; i++){
					clearChildren(updatedInputs[i]);

					for(InputJSON item : item39.inputs){
						if(item.id.equals(updatedInputs[i].id)){
							item.label = updatedInputs[i].label;
							item.values = updatedInputs[i].values;
							item.disabled = false;
						}
					}
				}

				populate(view, itemJSON);

				break;
		}

		Dialogs.dismissWaitDialog();
	}

	/**
	 * Attached after layout, so it handles user selections.
	 */
	private AdapterView.OnItemSelectedListener itemClickListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			InputJSON json = (InputJSON) parent.getTag(R.id.link_tag);
			if (json != null) {

				if (json.autoSubmit) {
					// "?" starts the query unless the URL already has one, e.g. "list?a=1" gets
					// "&".
					String separator = Util.isEmpty(item39.autoSubmitUrl) || !item39.autoSubmitUrl.contains("?") ? "?" : "&";
					json.value = json.values.get(position).key;

					// Position 0 is treated as the placeholder and sends no request; e.g. choosing
					// key "7" for input "city" whose parent "region" has value "2" appends
					// "?city=7&region=2".
					if (position > 0) {
						String url = item39.autoSubmitUrl + separator + json.id + "=" + json.values.get(position).key
								+ addParents(json);

						ExecutorManager.execute(new ApiUrl(handler, url, 9, 109));
					}
				} else {
					json.value = json.values.get(position).key;
				}

				enableButton();
				// Descendants of the changed input lose their values and become disabled.
				clearChildren(json);

				// Position 0 rebuilds at once; for other positions only a code 9 response triggers
				// a rebuild.
				if (position == 0) {
					populate(Item39Controller.this.view, itemJSON);
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * Walks up the parentId chain, appending "&id=value" for each ancestor, e.g. C under B under A
	 * gives "&B=vb&A=va"; the recursion stops only at an input with no parentId.
	 */
	private String addParents(InputJSON json) {
		String value = "";
		if (json.parentId != null) {
			for (InputJSON test : item39.inputs) {
				if (test.id.equals(json.parentId)) {
					value += "&" + test.id + "=" + test.value + addParents(test);
				}
			}
		}

		return value;
	}

	/**
	 * Depth first, empties the value and sets disabled on every input whose parentId chain leads
	 * to this one.
	 */
	private void clearChildren(InputJSON json) {
		for (InputJSON test : item39.inputs) {
			if (test.parentId != null && test.parentId.equals(json.id)) {
				test.value = "";
				clearChildren(test);
				test.disabled = true;
			}
		}
	}

	/**
	 * Builds "id=value" pairs for every input in list order; an empty value falls back to the
	 * input's first key, e.g. a="x" and empty b with first key "0" on a URL without "?" give
	 * "?a=x&b=0". The link then runs with this controller's handler, so its result arrives in
	 * handleResponse.
	 */
	private View.OnClickListener submitClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			LinkJSON linkJSON = (LinkJSON) v.getTag();
			String separator = Util.isEmpty(linkJSON.url) || !linkJSON.url.contains("?") ? "?" : "&";
			String allParams = "";

			for (int i = 0; i < item39.inputs.size(); i++) {
				InputJSON inputJSON = item39.inputs.get(i);
				String value = inputJSON.value;
				if (Util.isEmpty(value)) {
					value = inputJSON.values.get(0).key;
				}

				allParams += allParams.length() == 0 ? separator + inputJSON.id + "=" + value : "&" + inputJSON.id + "=" + value;
			}

			linkJSON.params = allParams;

			LinkManager.execute(v.getContext(), handler, linkJSON);
		}
	};

	/**
	 * Valid only when every mandatory input's value matches, ignoring case, a key at index 1 or
	 * later; the loop stops at the first mandatory input that fails.
	 */
	private void enableButton(){
		boolean correctSelection = true;
		if (item39.inputs != null) {
			spinnerInputs = new LinkedList<>();

			for (InputJSON inputJSON : item39.inputs) {
				if (inputJSON.type == null) {
					inputJSON.type = "";
				}

				if (inputJSON.mandatory) {
					// A mandatory input needs a value other than the first (placeholder) entry
					boolean selected = false;
					for (int i = 0; i < inputJSON.values.size(); i++) {
						if (inputJSON.values.get(i).key.equalsIgnoreCase(inputJSON.value) && i > 0) {
							selected = true;
						}
					}

					if (!selected) {
						correctSelection = false;
						break;
					}
				}
			}
		}

		// Validity is computed even without a button; the view update below needs one.
		if (button == null) {
			return;
		}

		if(correctSelection){
			button.setEnabled(true);
			// An enabled button regains its configured tint or loses the filter; a disabled one is
			// greyed.
			if (item39.link.displayProps.bgColor != null) {
				button.getBackground().setColorFilter(Color.parseColor(item39.link.displayProps.bgColor), PorterDuff.Mode.SRC_ATOP);
			} else {
				button.getBackground().clearColorFilter();
			}
		}else{
			button.setEnabled(false);
			button.getBackground().setColorFilter(mainActivity.getResources().getColor(R.color.separator_gray), PorterDuff.Mode.SRC_ATOP);
		}

	}
}
