package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item33.Item33;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.items.Item4LinkCustomTextView;

/**
 * Controller component for Item33 implementation.
 */
public class Item33Controller extends ItemController implements ResponseListener {

	/**
	 * Passed to LinkManager so that link responses, such as a service refresh, arrive at
	 * handleResponse.
	 */
	private final ResponseHandler handler;

	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;

	private RelativeLayout layout;

	public Item33Controller(View item) {
		layout = (RelativeLayout)item;
		handler = new ResponseHandler(this);
	}

	/** Listener for when the link is clicked */
	private OnClickListener linkClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			LinkJSON item = (LinkJSON)v.getTag();
			LinkManager.execute(v.getContext(), handler, item);
		}
	};

	/**
	 * Populates concrete item based on the item data.
	 * 
	 * @param item
	 *            View of the concrete item
	 * @param itemData
	 *            data of the item
	 */
	private void populate(View item, ItemJSON itemData) {
		Item33 itemVariant = (Item33)itemData.itemData;

		// Get elements
		DownloadableImage image = (DownloadableImage)item.findViewById(R.id.image);
		CustomTextView title = (CustomTextView)item.findViewById(R.id.titleText);
		CustomTextView subtitle = (CustomTextView)item.findViewById(R.id.subtitleText);
		Item4LinkCustomTextView buttonLink = (Item4LinkCustomTextView)item.findViewById(R.id.buttonLink);

		// Download Image
		if (itemVariant.image != null) {
			// A missing image hides the view but keeps its space, because it is INVISIBLE rather
			// than GONE.
			image.setVisibility(View.VISIBLE);
			image.downloadImage(itemVariant.image, R.drawable.empty);
		}
		else {
			image.setVisibility(View.INVISIBLE);
		}

		// Set Text and style
		try {
			// Color.parseColor throws on a missing or malformed colour. The exception is logged
			// and the rest of that block is skipped.
			if (itemVariant.title != null) {
				title.setVisibility(View.VISIBLE);
				title.setText(itemVariant.title);
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(item.getContext(), itemVariant.titleSize));
				title.setTextColor(Color.parseColor(itemVariant.titleColor));
			}
			else {
				title.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e) {
			Logger.e(e);
		}

		try {
			if (itemVariant.subtitle != null) {
				subtitle.setVisibility(View.VISIBLE);
				subtitle.setText(itemVariant.subtitle);
				subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(item.getContext(), itemVariant.subtitleSize));
				subtitle.setTextColor(Color.parseColor(itemVariant.subtitleColor));
			}
			else {
				subtitle.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e) {
			Logger.e(e);
		}

		// if there is a link show it
		if (itemVariant.link != null) {
			// link.title must be non-null. toUpperCase uses the default locale.
			buttonLink.setVisibility(View.VISIBLE);
			buttonLink.setText(itemVariant.link.title.toUpperCase());
			buttonLink.setTag(itemVariant.link);
			buttonLink.setOnClickListener(linkClick);
			// Screens wider than 480 pixels get extra padding and a fixed text size
			if (Common.getScreenWidth(item.getContext()) > 480) {
				// Adds 10 dp of horizontal padding on each side, converted to pixels. Top and
				// bottom padding stay 0.
				buttonLink.setPadding((int)Common.dipToPixels(item.getContext(), 10), 0,
						(int)Common.dipToPixels(item.getContext(), 10), 0);
				buttonLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
		}
		else {
			buttonLink.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void initialize(View item, ItemJSON itemData) {
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}

	@Override
	public void handleResponse(Message msg) {
		// Every message, including unknown codes, ends by dismissing the wait dialog.
		switch (msg.what) {
		case 4: // service refresh response
			String response = (String)msg.obj;
			// The layout's context must be a MainActivity, or the cast throws.
			if (((MainActivity)layout.getContext()).isProperServerResponse(response)) {
				ServerResponse serverResponse = JSONParser.parse((String)msg.obj, ServerResponse.class);
				// The dialog shows the parsed message, and the refresh flag is passed along with
				// it.
				Dialogs.showRefreshMessageDialog(layout.getContext(), serverResponse.message, serverResponse.refresh);
			}
			break;
		case 104: // connection timeout
			Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.service_unavailable));
			break;
		}

		// Hide the wait dialog that is being shown to the user.
		Dialogs.dismissWaitDialog();
	}

}
