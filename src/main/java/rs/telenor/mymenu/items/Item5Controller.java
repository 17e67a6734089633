/*
 * Fills a fixed three-row balance summary from the key/value pairs of an Item5 payload. initialize
 * repopulates only when the given item is not equal to the last one bound, and populate sends each
 * pair by its id to the matching pre-laid-out text views.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item5.Item5;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Util;

public class Item5Controller extends ItemController {
	
	private RelativeLayout layout;
	private LinearLayout contentLayout;
	private ItemJSON itemJSON;
	
	public Item5Controller(View view) {
		layout = (RelativeLayout) view;
		contentLayout = layout.findViewById(R.id.contentLayout);
	}
	
	private void populate(View convertView, ItemJSON itemJSON) {
		Item5 itemData = (Item5) itemJSON.itemData;
		for(int i = 0; i < itemData.keyVals.size(); i++) {
			KeyValJSON keyVal = itemData.keyVals.get(i);
			
			// Ids are matched against balance, expc and expn, ignoring case, and any other id is
			// ignored. For a repeated id the last pair wins, and an empty key or value leaves the
			// previous text in place.
			if(keyVal.id.equalsIgnoreCase("balance")) {
				TextView valText = contentLayout.findViewById(R.id.text11);
				if(!Util.isEmpty(keyVal.val)) {
					valText.setText(keyVal.val);
					TextView unitText = contentLayout.findViewById(R.id.unitText);
					// The unit is set only next to a non-empty balance value.
					unitText.setText(AppPreferences.unit);
				}
				TextView keyText = contentLayout.findViewById(R.id.text12);
				if(!Util.isEmpty(keyVal.key)) {
					keyText.setText(Util.upperCase(keyVal.key));
				}
			} else if(keyVal.id.equalsIgnoreCase("expc")) {
				TextView keyText = contentLayout.findViewById(R.id.text21);
				if(!Util.isEmpty(keyVal.key)) {
					keyText.setText(Util.upperCase(keyVal.key));
				}
				TextView valText = contentLayout.findViewById(R.id.text22);
				if(!Util.isEmpty(keyVal.val)) {
					valText.setText(keyVal.val);
				}
			} else if(keyVal.id.equalsIgnoreCase("expn")) {
				TextView keyText = contentLayout.findViewById(R.id.text31);
				if(!Util.isEmpty(keyVal.key)) {
					keyText.setText(Util.upperCase(keyVal.key));
				}
				TextView valText = contentLayout.findViewById(R.id.text32);
				if(!Util.isEmpty(keyVal.val)) {
					valText.setText(keyVal.val);
				}
			}
		}
	}
	
	
	@Override
	public void initialize(View convertView, ItemJSON itemJSON) {
		// Compares with the item stored after the last populate, which is null before the first
		// bind. An equal item skips the rebuild.
		if(!itemJSON.equals(this.itemJSON)) {
			populate(convertView, itemJSON);
			this.itemJSON = itemJSON;
		}
	} 

}
