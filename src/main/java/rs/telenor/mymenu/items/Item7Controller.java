/*
 * Shows an optional title and text followed by offer rows from an Item7 payload, built directly
 * into the root LinearLayout. populate keeps the first two children, removes the offer rows and
 * dividers from an earlier bind, and inflates one row per offer. Each row has a spanned title and
 * description, an icon and min/SMS/MB badges. initialize repopulates only for an item not equal to
 * the last one bound, and tapping a row's button opens the offer's card.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item7.Item7;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;

public class Item7Controller extends ItemController {
	
	private LinearLayout layout;
	private TextView titleText, contentText;
	private ItemJSON itemJSON;
	
	public Item7Controller(View view) {
		layout = (LinearLayout) view;
		titleText = view.findViewById(R.id.titleText);
		contentText = view.findViewById(R.id.contentText);
	}

	private void populate(View convertView, ItemJSON itemJSON) {
		Item7 itemData = (Item7) itemJSON.itemData;
		
		// Empty title or content hides that view. Both branches set visibility so a reused view
		// never keeps an earlier state.
		if(Util.isEmpty(itemData.title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(itemData.title);
		}
		
		if(Util.isEmpty(itemData.content)) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(itemData.content);
		}
		
		// Keeps the first two children of the root and removes every later one, which are the
		// offer rows and dividers an earlier populate added.
		layout.removeViews(2, layout.getChildCount() - 2);
		
		if(itemData.offers != null) {
			for(OfferJSON offer: itemData.offers) {
				final RelativeLayout subitemLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_offer_layout, layout, false);
				TextView subitemTitleText = subitemLayout.findViewById(R.id.titleText);
				// The title and description go through Util.getSpannedString before being set, not
				// as raw strings.
				subitemTitleText.setText(Util.getSpannedString(offer.title));
				TextView subitemDescriptionText = subitemLayout.findViewById(R.id.descriptionText);
				subitemDescriptionText.setText(Util.getSpannedString(offer.description));
				DownloadableImage iconImage = subitemLayout.findViewById(R.id.iconImage);
				iconImage.downloadImage(offer.image, R.drawable.empty);
				TextView minFlagText = subitemLayout.findViewById(R.id.minFlagText);
				minFlagText.setVisibility(View.GONE);
				TextView smsFlagText = subitemLayout.findViewById(R.id.smsFlagText);
				smsFlagText.setVisibility(View.GONE);
				TextView mbFlagText = subitemLayout.findViewById(R.id.mbFlagText);
				mbFlagText.setVisibility(View.GONE);
				
				// Badges follow the same rule as in the other offer lists: they are visible only
				// for a flag of "1", and a null flags hides the whole badge row.
				if(offer.flags != null) {
					if(!Util.isEmpty(offer.flags.min) && offer.flags.min.equalsIgnoreCase("1")) {
						minFlagText.setVisibility(View.VISIBLE);
					}
					if(!Util.isEmpty(offer.flags.sms) && offer.flags.sms.equalsIgnoreCase("1")) {
						smsFlagText.setVisibility(View.VISIBLE);
					}
					if(!Util.isEmpty(offer.flags.mb) && offer.flags.mb.equalsIgnoreCase("1")) {
						mbFlagText.setVisibility(View.VISIBLE);
					}
				} else {
					subitemLayout.findViewById(R.id.flagsLayout).setVisibility(View.GONE);
				}
				
				final RippleLayout button = subitemLayout.findViewById(R.id.offerButton);
				button.setTag(offer);
				button.setOnClickListener(offerClick);
				// Stretch the button over the whole subitem once it has been laid out
				subitemLayout.post(new Runnable() {
					
					@Override
					public void run() {
						// getWidth and getHeight return 0 until layout, so this runs posted rather
						// than inline. The row's size is copied once into the button's params.
						ViewGroup.LayoutParams params = button.getLayoutParams();
						params.height = subitemLayout.getHeight();
						params.width = subitemLayout.getWidth();
						button.setLayoutParams(params);
					}
				});
				
				
				layout.addView(subitemLayout);
				
				// A divider follows each offer except the one whose first index is the last, so n
				// distinct offers get n - 1 dividers.
				if(itemData.offers.indexOf(offer) < itemData.offers.size() - 1) {
	    			View lineView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
	    			layout.addView(lineView);
				}
			}
		}
	}
	
	@Override
	public void initialize(View convertView, ItemJSON itemJSON) {
		// Rebuilding is skipped when an equal item is bound again. The first bind compares against
		// a null stored item.
		if(!itemJSON.equals(this.itemJSON)) {
			populate(convertView, itemJSON);
			this.itemJSON = itemJSON;
		}
	} 
	
	/**
	 * Offers without a card ignore the tap. parseData prepares the card before CardLoader starts
	 * it.
	 */
	private View.OnClickListener offerClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			OfferJSON offer =  (OfferJSON) v.getTag();
			if(offer.card != null) {
				offer.card.parseData();
				CardLoader.startCard(v.getContext(), offer.card);
			}
		}
	};

}
