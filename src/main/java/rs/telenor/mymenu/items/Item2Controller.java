/*
 * Builds a two-column bar list inside the item's LinearLayout from the item's TableJSON. populate
 * clears the layout and adds a dashed line, then for each row a title and a coloured value bar
 * followed by another dashed line. Column styles 0 and 1 may override the default title and value
 * colours. Rows with a link get the shared rowClick listener, a selector background and a
 * link-coloured bar. initialize repopulates only when the data differs from the last data shown.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.ColStyleJSON;
import rs.telenor.mymenu.jsondata.elements.RowLinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item2.Item2;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.items.Item2BarCustomTextView;

/**
 * Controller component for Item2 implementation.
 */
public class Item2Controller extends ItemController {

	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;
	
	private LinearLayout layout;
	
	public Item2Controller(View item) {
		layout = (LinearLayout)item;
	}

	/** Listener for all row click events. */
	private OnClickListener rowClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			RowLinkJSON rowLinkData = (RowLinkJSON)v.getTag();
			LinkManager.execute(v.getContext(), null, rowLinkData.link);
		}
	};
	
	/**
	 * Populates concrete item based on the item data.
	 * 
	 * @param item View of the concrete item
	 * @param itemData data of the item
	 */
	private void populate(View item, ItemJSON itemData) {
		Item2 itemVariant = (Item2)itemData.itemData;
		// Needed because populate can run again on the same layout; otherwise new rows would stack
		// under the old ones.
		layout.removeAllViews();
				
		if (itemVariant.table != null) {
			TableJSON table = itemVariant.table;

			// rows is a string count; zero or a negative count leaves only the cleared, empty
			// layout.
			int numOfRows = Util.stringToInt(table.rows);
			if (numOfRows > 0) {
				// Dash Horizontal Line Layout
				View horizontalDashLine = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
				layout.addView(horizontalDashLine);

				int valueBackgroundColor = horizontalDashLine.getResources().getColor(R.color.telenor_blue);
				int valueForegroundColor = horizontalDashLine.getResources().getColor(R.color.white);

				int titleBackgroundColor = horizontalDashLine.getResources().getColor(R.color.white);
				int titleForegroundColor = horizontalDashLine.getResources().getColor(R.color.text);

				// Col Styles
				ColStyleJSON colStyle;
				// Each getter receives the current default, so a style can keep it. Column 0
				// styles the title, and column 1 styles the value bar.
				colStyle = table.getColStyle(0);
				if (colStyle != null) {
					titleBackgroundColor = colStyle.getBgColor(titleBackgroundColor);
					titleForegroundColor = colStyle.getColor(titleForegroundColor);
				}
				colStyle = table.getColStyle(1);
				if (colStyle != null) {
					valueBackgroundColor = colStyle.getBgColor(valueBackgroundColor); 
					valueForegroundColor = colStyle.getColor(valueForegroundColor); 
				}

				for (int i = 0; i < numOfRows; i++) {
					// Row
					LinearLayout rowLayout = (LinearLayout)Common.inflater.inflate(R.layout.item_2_row_layout, layout, false);
					TextView titleTextView = (TextView)rowLayout.findViewById(R.id.nameText);
					// data is column first: data[0][i] is the title and data[1][i] is the bar text
					// of row i.
					titleTextView.setText(table.data[0][i]);
					titleTextView.setTextColor(titleForegroundColor);

					Item2BarCustomTextView valueTextView = (Item2BarCustomTextView)rowLayout.findViewById(R.id.valueText);
					valueTextView.setTextColor(valueForegroundColor);
					valueTextView.setBackgroundColor(valueBackgroundColor);
					valueTextView.setText(table.data[1][i]);

					layout.addView(rowLayout);					
					
					// Dash Horizontal Line Layout
					View horizontalDashLine2 = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
					layout.addView(horizontalDashLine2);
					
					// rowLinks[i] pairs with row i by position; a null entry leaves the row
					// unlinked.
					if (table.rowLinks != null && table.rowLinks.length > 0) {
						RowLinkJSON rowLinkData = table.rowLinks[i];
						if (rowLinkData != null) {
							rowLayout.setTag(rowLinkData);
							rowLayout.setOnClickListener(rowClick);
							rowLayout.setBackgroundResource(R.drawable.row_selector);
							// This replaces the style-derived background set above, so linked rows
							// always show the link bar colour regardless of column style.
							valueTextView.setBackgroundResource(R.color.id2_link_bar);
							valueTextView.isLink = true;
						}
					}
				}
			}
		}
	}

	@Override
	public void initialize(View item, ItemJSON itemData) {
		// With itemJSON initially null, the first call populates under the usual equals contract;
		// repeated calls with equal data leave the views untouched.
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}
}
