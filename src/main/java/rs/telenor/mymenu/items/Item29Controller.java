package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item29.Item29;
import rs.telenor.mymenu.view.CustomTextView;

/**
 * Controller component for Item29 implementation.
 */
public class Item29Controller extends ItemController {

	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;
	
	private CustomTextView titleText;
	private CustomTextView contentText;

	public Item29Controller(View item) {
		// Views are looked up once. populate writes to these fields and ignores its item argument.
		titleText = (CustomTextView)item.findViewById(R.id.titleText);
		contentText = (CustomTextView)item.findViewById(R.id.contentText);
	}
	
	@Override
	public void initialize(View item, ItemJSON itemData) {
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}

	/**
	 * Populates concrete item based on the item data.
	 * 
	 * @param item View of the concrete item
	 * @param itemData data of the item
	 */
	private void populate(View item, ItemJSON itemData) {
		// The payload must be an Item29; any other variant throws ClassCastException.
		Item29 variant = (Item29)itemData.itemData;

		titleText.setText(variant.title);
		contentText.setText(variant.content);
	}
}
