/*
 * Shows four labelled detail rows taken from the item's key-value pairs, and opens the item's card
 * when the info button is pressed. initialize stores the ItemJSON and the item before it calls
 * populate, which reads the item field, so that order must stay. The click handler reads the
 * stored itemJSON, parses its card data and passes the card to CardLoader.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item22.Item22;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.view.CustomTextView;

public class Item22Controller extends ItemController {

	private MainActivity mainActivity;
	
	private Item22 item;
	private ItemJSON itemJSON;
	private RelativeLayout layout;
	private CustomTextView infoVremeText, infoUslugaText, infoKontaktText, infoNaplacenoText,
							vremeText, uslugaText, kontaktText, naplacenoText;

	public Item22Controller(MainActivity mainActivity, View v) {
		
		this.mainActivity = mainActivity;
		layout = (RelativeLayout) v;

		infoVremeText = (CustomTextView) v.findViewById(R.id.infoVremeText);
		infoUslugaText = (CustomTextView) v.findViewById(R.id.infoUslugaText);
		infoKontaktText = (CustomTextView) v.findViewById(R.id.infoKontaktText);
		infoNaplacenoText = (CustomTextView) v.findViewById(R.id.infoNaplacenoText);
		
		vremeText = (CustomTextView) v.findViewById(R.id.vremeText);
		uslugaText = (CustomTextView) v.findViewById(R.id.uslugaText);
		kontaktText = (CustomTextView) v.findViewById(R.id.kontaktText);
		naplacenoText = (CustomTextView) v.findViewById(R.id.naplacenoText);
		
		v.findViewById(R.id.infoButton).setOnClickListener(itemClick);
	}
	
	private void populate(View v, ItemJSON itemJSON) {
		
		// Only positions 0 to 3 are used, keys for the info labels and values for the value
		// labels. Labels are filled in order, so with three pairs the first three key labels
		// change, the lookup of the fourth throws and is logged, and no value label is updated.
		try {
			
			infoVremeText.setText(item.keyVals.get(0).key);
			infoUslugaText.setText(item.keyVals.get(1).key);
			infoKontaktText.setText(item.keyVals.get(2).key);
			infoNaplacenoText.setText(item.keyVals.get(3).key);
			
			vremeText.setText(item.keyVals.get(0).val);
			uslugaText.setText(item.keyVals.get(1).val);
			kontaktText.setText(item.keyVals.get(2).val);
			naplacenoText.setText(item.keyVals.get(3).val);
		} catch (Exception e) {
			
			Logger.e(e);
		}
	}

	@Override
	public void initialize(View v, ItemJSON itemJSON) {
		
		// A repeated bind with an equal ItemJSON leaves the views untouched.
		if (!itemJSON.equals(this.itemJSON)) {
			
			this.itemJSON = itemJSON;
			this.item = (Item22) itemJSON.itemData;
			populate(v, itemJSON);
		}
	}

	private View.OnClickListener itemClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Card data is parsed on every click, just before the card is started.
			itemJSON.card.parseData();
			CardLoader.startCard(v.getContext(), itemJSON.card);
		}
	};

}
