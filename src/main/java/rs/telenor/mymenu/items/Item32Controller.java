/*
 * Builds a four-column table inside the item's LinearLayout. In this table, column 0 holds a
 * colour for each row's indicator strip, and columns 1 to 3 hold the row values. populate clears
 * the layout and adds a header, a dashed line, and then each row followed by a dashed line. A row
 * becomes clickable when some rowLinks entry has x equal to its index, and clicks pass that link
 * to LinkManager. getColor turns a colour string into an int with a default for empty input.
 * initialize repopulates only on changed data.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.RowLinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item32.Item32;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

/**
 * Controller component for Item32 implementation.
 */
public class Item32Controller extends ItemController {

	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;

	private LinearLayout layout;

	public Item32Controller(View item) {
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
		Item32 itemVariant = (Item32)itemData.itemData;
		// Required because initialize may repopulate the same layout; without it, rows would
		// accumulate.
		layout.removeAllViews();

		if (itemVariant.table != null) {
			TableJSON table = itemVariant.table;

			// rows is a string count; zero or a negative count leaves the layout empty.
			int numOfRows = Util.stringToInt(table.rows);
			if (numOfRows > 0) {
				// Header
				LinearLayout headerLayout = (LinearLayout)Common.inflater.inflate(R.layout.item_32_header_layout, layout, false);
				((TextView)headerLayout.findViewById(R.id.header1Text)).setText(table.header[1]);
				((TextView)headerLayout.findViewById(R.id.header2Text)).setText(table.header[2]);				
				((TextView)headerLayout.findViewById(R.id.header3Text)).setText(table.header[3]);
				((TextView)headerLayout.findViewById(R.id.header4Text)).setText(table.header[4]);				

				// The header uses header[1] to header[4]; header[0] is never shown, matching the
				// indicator column that has no text.
				layout.addView(headerLayout);

				// Dash Horizontal Line
				View dashHorizontalLine = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
				layout.addView(dashHorizontalLine);

				for (int i = 0; i < numOfRows; i++) {
					// Row
					LinearLayout rowLayout = (LinearLayout)Common.inflater.inflate(R.layout.item_32_row_layout, layout, false);

					// Indicator color
					View indicatorView = rowLayout.findViewById(R.id.indicatorView);
					// Row i's indicator takes data[0][i]; an empty value gives white, and
					// "#FF0000", for example, gives opaque red.
					indicatorView.setBackgroundColor(getColor(Color.WHITE, table.data[0][i]));

					if (table.rowLinks != null && table.rowLinks.length > 0) {
						RowLinkJSON rowLinkData = null;
						// rowLinks is searched by its x field rather than by position, and a later
						// match overwrites an earlier one. For example, with x values {2, 0}, row
						// 0 takes the second entry and row 1 gets none.
						for (int t = 0; t < table.rowLinks.length; t++) {
							if (table.rowLinks[t].x == i) {
								rowLinkData = table.rowLinks[t];
							}
						}

						// Without a matching entry the row gets no tag and no listener, so it is
						// not clickable.
						if (rowLinkData != null) {
							TextView titleTextDetails = (TextView)rowLayout.findViewById(R.id.infoText);
							rowLayout.setTag(rowLinkData);
							rowLayout.setOnClickListener(rowClick);
						}
					}

					((TextView)rowLayout.findViewById(R.id.value1Text)).setText(table.data[1][i]);
					((TextView)rowLayout.findViewById(R.id.value2Text)).setText(table.data[2][i]);
					((TextView)rowLayout.findViewById(R.id.value3Text)).setText(table.data[3][i]);
					layout.addView(rowLayout);

					// Dash Horizontal Line
					View dashHorizontalSeparatorLine = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
					layout.addView(dashHorizontalSeparatorLine);
				}
			}
		}
	}

	/**
	 * <p>Get Color from string and return its int value, return defaultColor if colorValue is empty</p>
	 */
	private int getColor(int defaultColor, String colorValue) {
		int result;
		
		// For empty input the default is returned without parsing. A non-empty string goes to
		// Color.parseColor, which throws IllegalArgumentException when it cannot parse the text.
		if (Util.isEmpty(colorValue)) {
			result = defaultColor;
		} else {
			result = Color.parseColor(colorValue);
		}

		return result;
	}
	
	@Override
	public void initialize(View item, ItemJSON itemData) {
		// itemJSON starts null, so the first call populates; it is assigned only after populate
		// succeeds.
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}
}
