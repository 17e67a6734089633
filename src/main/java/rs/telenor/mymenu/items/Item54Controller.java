/*
 * Sizes and colors one horizontal divider from an Item54 payload by rewriting the LinearLayout
 * params of the view with id line inside convertView.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item54.Item54;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Logger;

public class Item54Controller extends ItemController { 

	private LinearLayout contentLayout;
	private View view;
	private ItemJSON itemJSON;
	
	public Item54Controller(View view) {
		this.view = view; 
	}
	
	@Override
	public void initialize(View convertView, ItemJSON itemJSON) {
		this.itemJSON = itemJSON;
		Item54 itemData = (Item54) itemJSON.itemData;
		
		View lineView = convertView.findViewById(R.id.line);
		
		// Any failure, such as a null lineWidth or an unparsable color, is logged and skips the
		// remaining steps.
		try {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) lineView.getLayoutParams();
			// The width is a percentage of the screen width minus 20dp. The difference is cast to
			// int, then multiplied and divided in integer math: a 1080px screen with 60px for 20dp
			// and a width of 50 gives 1020 * 50 / 100 = 510px.
			param.width = (int) (Common.getScreenWidth(convertView.getContext()) - Common.dipToPixels(convertView.getContext(), 20)) * itemData.width / 100;

			// S, M and L, in any case, map to 1, 2 and 3 dp. Any other value keeps the current
			// height.
			if (itemData.lineWidth.equalsIgnoreCase("S")) {
				param.height = (int) Common.dipToPixels(convertView.getContext(), 1);
			} else if (itemData.lineWidth.equalsIgnoreCase("M")) {
				param.height = (int) Common.dipToPixels(convertView.getContext(), 2);
			} else if (itemData.lineWidth.equalsIgnoreCase("L")) {
				param.height = (int) Common.dipToPixels(convertView.getContext(), 3);
			}
			
			lineView.setBackgroundColor(Color.parseColor(itemData.lineColor));
			
			// Margins are set in both branches so a reused view does not keep a margin from an
			// earlier item.
			if (itemData.marginTop) {
				param.topMargin = (int) Common.dipToPixels(convertView.getContext(), 15);
			} else {
				param.topMargin = 0;
			}
			
			if (itemData.marginBottom) {
				param.bottomMargin = (int) Common.dipToPixels(convertView.getContext(), 15);
			} else {
				param.bottomMargin = 0;
			}
			
			lineView.setLayoutParams(param);
			
		} catch (Exception e) {
			Logger.e(e);
		}
		
	}

}
