/*
 * Shows a title, description and an on/off switch bound to a status, where "1" means on. A user
 * tap sends the switch's link with a status parameter through LinkManager; response code 4 stores
 * the returned status and sets the switch, and code 500 resets the switch to the stored status.
 * The auto flag separates changes made by code from taps, so only taps send a request.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item41.Item41;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

/**
 * Controller Item Class
 */
public class Item41Controller extends ItemController implements ResponseListener {

	/**
	 * Its context is used for dialogs and cast to MainActivity.
	 */
	private RelativeLayout layout;
	private final ResponseHandler handler;
	private SwitchCompat switchCompat;
	private Item41 item41;
	private ItemJSON itemJSON;
	/**
	 * True after the code has set the switch; onClick sends a request only when it is false.
	 */
	private boolean auto;

	public Item41Controller(View theView) {
		layout = (RelativeLayout) theView;
		handler = new ResponseHandler(this);
	}

	private void populate(View theView, ItemJSON theItem) {
		CustomTextView title = (CustomTextView) theView.findViewById(R.id.title);
		CustomTextView desc = (CustomTextView) theView.findViewById(R.id.desc);
		item41 = (Item41) theItem.itemData;

		title.setText(item41.title);
		desc.setText(item41.description);
		switchCompat = (SwitchCompat) theView.findViewById(R.id.onOffSwitch);

		// Only "1" checks the switch; a null status would throw on equals.
		if(item41.status.equals("1")){
			switchCompat.setChecked(true);
		}else{
			switchCompat.setChecked(false);
		}

		// Set after setChecked, because setChecked changing the state fires onCheckedChanged,
		// which clears the flag.
		auto = true;
		switchCompat.setTag(R.id.link_tag, item41.link);

		// On a tap the switch toggles first, so isChecked gives the new position and
		// onCheckedChanged has already cleared auto.
		switchCompat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!auto) {
					LinkJSON json = (LinkJSON) switchCompat.getTag(R.id.link_tag);
					if (json == null) {
						return;
					}
					String separator = Util.isEmpty(json.url) || !json.url.contains("?") ? "?" : "&";

					if (switchCompat.isChecked()) {
						json.params = separator + "status=0";
					} else {
						json.params = separator + "status=1";
					}

					if (json != null) {
						LinkManager.execute(v.getContext(), handler, json);
					}
				}
			}
		});

		// Any change in checked state, including one made by code, clears auto.
		switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				auto = false;
			}
		});
	}

	public void initialize(View theView, ItemJSON theItem) {
		if (!theItem.equals(itemJSON)) {
			populate(theView, theItem);
			itemJSON = theItem;
		}
	}

	/**
	 * Code 4 applies the server status, 500 restores the stored one and 104 shows service
	 * unavailable; the wait dialog is dismissed after every code.
	 */
	@Override
	public void handleResponse(Message msg) {
		switch (msg.what) {
			case 4:
				String json = (String) msg.obj;

				if (((MainActivity) layout.getContext()).isProperServerResponse(json)) {
					ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
					Dialogs.showRefreshMessageDialog(layout.getContext(), serverResponse.message, serverResponse.refresh);
					// Stored before the switch is set so a later code 500 restores this value.
					item41.status = serverResponse.status;
					if(serverResponse.status.equals("1")){
						switchCompat.setChecked(true);
					}else{
						switchCompat.setChecked(false);
					}
					auto = true;
				}
				break;

			case 500:
				if(item41.status.equals("1")){
					switchCompat.setChecked(true);
				}else{
					switchCompat.setChecked(false);
				}

				break;

			case 104:
				Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.service_unavailable));
				break;
		}

		Dialogs.dismissWaitDialog();
	}
}
