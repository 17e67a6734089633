/*
 * Shows an Item11 list of key/value rows in a LinearLayout and reacts to server replies for links
 * tapped in those rows. populate rebuilds the layout from scratch with a row and a separator per
 * entry. Values carrying a link get the link colour selector and open the link through LinkManager
 * with this controller's ResponseHandler. That handler's messages arrive at handleResponse, which
 * shows the outcome in a dialog.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item11.Item11;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;

public class Item11Controller extends ItemController implements ResponseListener {
	private ItemJSON itemJSON;
	private LinearLayout layout;
	private ResponseHandler handler;
	
	private View.OnClickListener linkClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			LinkJSON link = (LinkJSON) view.getTag();
			LinkManager.execute(view.getContext(), handler, link);				
		}
	};

	public Item11Controller(View view) {
		layout = (LinearLayout) view;		
		handler = new ResponseHandler(this);
	}
	
	private void populate(View itemView, ItemJSON itemJSON) {
		Item11 item11 = (Item11) itemJSON.itemData;
		// Clearing first keeps a repopulate from appending to rows left from an earlier item.
		layout.removeAllViews();
		if (item11.keyVals != null && item11.keyVals.size() > 0) {
			for (KeyValJSON keyVal: item11.keyVals) {
				LinearLayout linearLayout = (LinearLayout) Common.inflater.inflate(R.layout.item_11_row_layout, layout, false);
				TextView textView = (TextView) linearLayout.findViewById(R.id.keyText);
				textView.setText(keyVal.key);
				// The "about" entry's value is overwritten in the data object itself with the
				// app_about string, not only in the view.
				if (keyVal.isAppAbout()) {
					keyVal.val = layout.getContext().getString(R.string.app_about);					
				}				
				textView = (TextView) linearLayout.findViewById(R.id.valText);				
				textView.setText(keyVal.val);
				if (keyVal.link != null) {
					textView.setTextColor(Util.getColorsFromSelector(layout.getContext(), R.drawable.element_link_selector));
					// The link travels as the view's tag, so the single linkClick listener can
					// serve every row.
					textView.setTag(keyVal.link);
					textView.setOnClickListener(linkClick);
				}
				layout.addView(linearLayout);
				
				View view = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
				layout.addView(view);					
			}
		}
	}

	@Override
	public void initialize(View itemView, ItemJSON itemJSON) {
		if (!itemJSON.equals(this.itemJSON)) {
			populate(itemView, itemJSON);
			this.itemJSON = itemJSON;
		}
	}
	
	@Override
	public void handleResponse(Message msg) {
		switch (msg.what) {
		// Here msg.obj is the response body as a String. The layout's context must be a
		// MainActivity, or the cast fails. A dialog appears only when MainActivity accepts the
		// response.
		case 4: // service responded
			String data = (String) msg.obj;
			if (((MainActivity) layout.getContext()).isProperServerResponse(data)) {			
				ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
				Dialogs.showRefreshMessageDialog(layout.getContext(), serverResponse.message, serverResponse.refresh);
			}
			break;
		case 104: // service unavailable
			Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.service_unavailable));
			break;
		}
		// Runs for every message code, including ones not handled above, so the wait dialog never
		// stays open after a reply.
		Dialogs.dismissWaitDialog();
	}
}
