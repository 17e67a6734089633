/*
 * Fills an offer card from Item30 data. The card shows a formatted title and description, a
 * downloaded icon, and min, SMS and MB flags that each appear only when set to "1". The whole card
 * is covered by a RippleLayout button, which is tagged with the data and whose click sends the
 * item's link through LinkManager with this controller's handler. handleResponse receives the
 * resulting messages. initialize repopulates only on changed data.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item30.Item30;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;

/**
 * Controller component for Item30 implementation.
 */
public class Item30Controller extends ItemController implements ResponseListener {

	/**
	 * It is created in the constructor with this controller as listener, so link actions started
	 * from the card report back to handleResponse.
	 */
	private ResponseHandler handler;
	
	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;   

	private RelativeLayout layout;
	
	public Item30Controller(View item) {
		layout = (RelativeLayout)item;
		handler = new ResponseHandler(this);
	}

	/** Listener for when the offer item is clicked */
	private OnClickListener itemClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Item30 set on the offer button in populate, so the link comes from
			// the data shown when that button was last populated.
			Item30 item = (Item30)v.getTag();
			LinkManager.execute(v.getContext(), handler, item.link);
		}
	};
	
	/**
	 * Populates concrete item based on the item data.
	 * 
	 * @param item View of the concrete item
	 * @param itemData data of the item
	 */
	private void populate(View item, ItemJSON itemData) {
		Item30 itemVariant = (Item30)itemData.itemData;
		
		// This is a final copy so the Runnable below can read the item's size after layout.
		final View populateItem = item;
		
		TextView titleText = (TextView)item.findViewById(R.id.titleText);
		titleText.setText(Util.getSpannedString(itemVariant.title));
				
		TextView descriptionText = (TextView)item.findViewById(R.id.descriptionText);
		descriptionText.setText(Util.getSpannedString(itemVariant.description));
			
		DownloadableImage iconImage = (DownloadableImage)item.findViewById(R.id.iconImage);
		// removal of api2
		iconImage.downloadImage(itemVariant.image.replace("api2", "api"), R.drawable.empty);

		TextView minFlagText = (TextView)item.findViewById(R.id.minFlagText);
		// All three flags are hidden first because populate can run again on the same views;
		// otherwise a flag from earlier data could stay visible.
		minFlagText.setVisibility(View.GONE);
		TextView smsFlagText = (TextView)item.findViewById(R.id.smsFlagText);
		smsFlagText.setVisibility(View.GONE);
		TextView mbFlagText = (TextView)item.findViewById(R.id.mbFlagText);
		mbFlagText.setVisibility(View.GONE);

		if (itemVariant.flags != null) {
			item.findViewById(R.id.flagsLayout).setVisibility(View.VISIBLE);
			// Only the exact value "1" shows a flag; "0", null or an empty value keeps it hidden.
			if (!Util.isEmpty(itemVariant.flags.min) && itemVariant.flags.min.equalsIgnoreCase("1")) {
				minFlagText.setVisibility(View.VISIBLE);
			}
			if (!Util.isEmpty(itemVariant.flags.sms) && itemVariant.flags.sms.equalsIgnoreCase("1")) {
				smsFlagText.setVisibility(View.VISIBLE);
			}
			if (!Util.isEmpty(itemVariant.flags.mb) && itemVariant.flags.mb.equalsIgnoreCase("1")) {
				mbFlagText.setVisibility(View.VISIBLE);
			}
		} else {
			View flagsLayout = item.findViewById(R.id.flagsLayout);
			flagsLayout.setVisibility(View.GONE);
		}

		final RippleLayout offerButton = (RippleLayout)item.findViewById(R.id.offerButton);
		offerButton.setTag(itemVariant);
		offerButton.setOnClickListener(itemClick);
		// Resize the ripple to the size of the item
		populateItem.post(new Runnable() {
			@Override
			public void run() {
				ViewGroup.LayoutParams params = offerButton.getLayoutParams();
				params.height = populateItem.getHeight(); 
				params.width = populateItem.getWidth(); 
				offerButton.setLayoutParams(params);
			}
		});
	}

	@Override
	public void initialize(View item, ItemJSON itemData) {
		// The first call populates because itemJSON starts null; afterwards equal data skips the
		// rebuild.
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}

	@Override
	public void handleResponse(Message msg) {		
		
	}

}
