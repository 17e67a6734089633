/*
 * Shows a titled list of offers from an Item6 payload. Each offer has an icon, a title and
 * min/SMS/MB badges, with divider lines between offers. populate keeps the first child of
 * contentLayout, drops the offer rows from an earlier bind and inflates new ones, and initialize
 * calls it only when a different item is bound. Tapping an offer parses its card data and opens it
 * through CardLoader.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item6.Item6;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;

public class Item6Controller extends ItemController{
	
	private RelativeLayout layout;
	private LinearLayout contentLayout;
	private TextView titleText;
	private ItemJSON itemJSON;

	public Item6Controller(View view) {
		layout = (RelativeLayout) view;
		contentLayout = layout.findViewById(R.id.contentLayout);
		
		titleText = view.findViewById(R.id.titleText);
	}
	
	private void populate(View convertView, ItemJSON itemJSON) {
		Item6 itemData = (Item6) itemJSON.itemData;
		
		// The title row is shown only for a non-empty title, and both branches set visibility so a
		// reused view is reset.
		if(!Util.isEmpty(itemData.title)) {
			titleText.setText(itemData.title);
			titleText.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.GONE);
		}
		
		// Removes every child after index 0. When that child is the only one, the count is zero
		// and nothing is removed.
		contentLayout.removeViews(1, contentLayout.getChildCount() - 1);
		
		if(itemData.offers != null) {
			for(OfferJSON offer: itemData.offers) {
				RelativeLayout subitemLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_6_subitem_layout, contentLayout, false);
				TextView subitemTitleText = subitemLayout.findViewById(R.id.titleText);
				subitemTitleText.setText(offer.title);
				DownloadableImage iconImage = subitemLayout.findViewById(R.id.iconImage);
				iconImage.downloadImage(offer.image, R.drawable.empty);
				TextView minFlagText = subitemLayout.findViewById(R.id.minFlagText);
				// All badges start hidden, and a badge turns visible only when its flag is the
				// string "1", ignoring case. When flags is null, the whole badge row is hidden
				// instead.
				minFlagText.setVisibility(View.GONE);
				TextView smsFlagText = subitemLayout.findViewById(R.id.smsFlagText);
				smsFlagText.setVisibility(View.GONE);
				TextView mbFlagText = subitemLayout.findViewById(R.id.mbFlagText);
				mbFlagText.setVisibility(View.GONE);
				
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
				
				RippleLayout button = subitemLayout.findViewById(R.id.offerButton);
				button.setTag(offer);
				button.setOnClickListener(offerClick);
				
				contentLayout.addView(subitemLayout);
				
				// Adds a divider after an offer unless it sits at the last index. indexOf gives
				// the first equal entry's position, so with three distinct offers the dividers
				// follow positions 0 and 1.
				if(itemData.offers.indexOf(offer) < itemData.offers.size() - 1) {
	    			View lineView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, contentLayout, false);
	    			contentLayout.addView(lineView);
				}
			}
		}
	}
	
	@Override
	public void initialize(View convertView, ItemJSON itemJSON) {
		// An equal item bound again skips the rebuild, so rows and their image downloads are not
		// redone.
		if(!itemJSON.equals(this.itemJSON)) {
			populate(convertView, itemJSON);
			this.itemJSON = itemJSON;
		}
	} 
	
	/**
	 * Offers without a card do nothing on tap. parseData runs before startCard uses the card.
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
