package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item31.Item31;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;

/**
 * Controller component for Item31 implementation.
 */
public class Item31Controller extends ItemController implements ResponseListener {

	/**
	 * Passed to LinkManager so that link responses arrive at handleResponse.
	 */
	private ResponseHandler handler;
	
	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;   

	private RelativeLayout layout;

	public Item31Controller(View item) {
		layout = (RelativeLayout)item;
		handler = new ResponseHandler(this);
	}

	/** Listener for when the offer item is clicked */
	private OnClickListener itemClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Item31 item = (Item31)v.getTag();
			LinkManager.execute(v.getContext(), handler, item.link);
		}
	};
	
	/**
	 * Populates concrete item based on the item data.
	 * 
	 * @param item View of the concrete item
	 * @param jsonData data of the item
	 */
	private void populate(View item, ItemJSON jsonData) {
		// The payload must be an Item31; any other variant throws ClassCastException.
		Item31 itemVariant = (Item31)jsonData.itemData;
		
		// A final copy is needed so the posted Runnable can read it.
		final View populateItem = item;
		
		TextView titleText = (TextView)item.findViewById(R.id.titleText);
		titleText.setText(itemVariant.title);

		TextView deviceText = (TextView)item.findViewById(R.id.deviceText);
		deviceText.setText(itemVariant.device_name);

		TextView descriptionText = (TextView)item.findViewById(R.id.descriptionText);
		descriptionText.setText(itemVariant.description);

		DownloadableImage iconImage = (DownloadableImage)item.findViewById(R.id.iconImage);
		// The URL is used as given; image must be non-null.
		iconImage.downloadImage(itemVariant.image, R.drawable.empty);

		final RippleLayout offerButton = (RippleLayout)item.findViewById(R.id.offerButton);
		// The tag holds the whole Item31 so the listener can read its link.
		offerButton.setTag(itemVariant);
		offerButton.setOnClickListener(itemClick);
		// Resize the ripple to the size of the item
		populateItem.post(new Runnable() {

			@Override
			public void run() {
				// This runs after layout, when the item has its measured size. Before layout, both
				// dimensions would be 0.
				ViewGroup.LayoutParams params = offerButton.getLayoutParams();
				params.height = populateItem.getHeight(); 
				params.width = populateItem.getWidth(); 
				offerButton.setLayoutParams(params);
			}
		});
	}

	@Override
	public void initialize(View item, ItemJSON itemData) {
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}

	/**
	 * Link responses reach this method and are ignored.
	 */
	@Override
	public void handleResponse(Message msg) {		
		
	}

}
