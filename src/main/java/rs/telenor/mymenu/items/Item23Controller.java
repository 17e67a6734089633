/*
 * Renders a title, a body text and a list of key-value rows inflated into contentLayout. The
 * constructor records how many children contentLayout has from its layout. populate removes every
 * child past that count before adding new rows, so rows from an earlier item do not pile up when
 * the view is reused. initialize calls populate only when the ItemJSON differs from the last one
 * bound.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item23.Item23;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.view.CustomTextView;

public class Item23Controller extends ItemController {

	private MainActivity mainActivity;
	
	private Item23 item;
	private ItemJSON itemJSON;
	private RelativeLayout layout;

	private LinearLayout contentLayout;
	/**
	 * Number of children contentLayout has before any rows are added; the added rows always come
	 * after these.
	 */
	private int baseChildCount;
	private CustomTextView titleText, contentText;
	
	public Item23Controller(MainActivity mainActivity, View v) {
		
		this.mainActivity = mainActivity;
		layout = (RelativeLayout) v;

		contentLayout = (LinearLayout) v.findViewById(R.id.contentLayout);
		baseChildCount = contentLayout.getChildCount();
		titleText = (CustomTextView) v.findViewById(R.id.titleText);
		contentText = (CustomTextView) v.findViewById(R.id.contentText);
	}
	
	/**
	 * Rows are appended to contentLayout after any rows of an earlier item are removed; the equals
	 * check in initialize stops the same item from being rebuilt.
	 */
	private void populate(View v, ItemJSON itemJSON) {
		
		item = (Item23) itemJSON.itemData;
		
		titleText.setText(item.title);
		contentText.setText(item.content);
		
		// For example, with 2 base children and 5 present, the views at indices 2 to 4 are
		// removed.
		contentLayout.removeViews(baseChildCount, contentLayout.getChildCount() - baseChildCount);
		
		if (item.keyVals != null) {
			
			for (KeyValJSON keyVal : item.keyVals) {
				
				// Inflated without attaching, so the addView call below adds each row exactly
				// once.
				LinearLayout keyValLayout = (LinearLayout) Common.inflater.inflate(R.layout.item_23_key_val_layout, contentLayout, false);

				CustomTextView keyText = (CustomTextView) keyValLayout.findViewById(R.id.keyText);
				CustomTextView valText = (CustomTextView) keyValLayout.findViewById(R.id.valText);
				
				keyText.setText(keyVal.key);
				valText.setText(keyVal.val);

				// A value that matches this literal, ignoring case, is drawn in opaque red (ARGB
				// 0xffff0000).
				if (keyVal.val.equalsIgnoreCase("Neaktivna")) {

					valText.setTextColor(0xffff0000);
				}
				contentLayout.addView(keyValLayout);
			}
		}
	}
	
	@Override
	public void initialize(View v, ItemJSON itemJSON) {

		if (!itemJSON.equals(this.itemJSON)) {
			
			populate(v, itemJSON);
			this.itemJSON = itemJSON;
			this.item = (Item23) itemJSON.itemData;
		}
	}
	
}
