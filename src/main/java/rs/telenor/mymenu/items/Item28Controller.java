/*
 * Builds a three-column table inside the item's LinearLayout from the item's TableJSON. populate
 * clears the layout, then adds a header row, a thick gray line, and for each row a title with two
 * values followed by a thin separator. Rows that carry a link get a selector background and the
 * shared rowClick listener, which hands that link to LinkManager. initialize rebuilds the table
 * only when the data differs from the last data shown.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.RowLinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item28.Item28;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

/**
 * Controller component for Item28 implementation.
 */
public class Item28Controller extends ItemController {

	/**
	 * Currently shown item; populating is skipped when the same item is initialized again.
	 */
	private ItemJSON itemJSON;
	
	private LinearLayout layout;

	public Item28Controller(View item) {
		layout = (LinearLayout) item;
	}

	/** Listener for all row click events. */
	private OnClickListener rowClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the RowLinkJSON set in populate; this listener is only attached together
			// with that tag. The null handler means no response comes back to this controller.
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
		Item28 itemVariant = (Item28)itemData.itemData;
		// Clearing comes first because initialize can repopulate this same layout; without it, new
		// rows would be appended below the old ones.
		layout.removeAllViews();
		
		if (itemVariant.table != null) {
			TableJSON table = itemVariant.table;
			
			// The row count arrives as a string; zero or a negative count draws nothing, so the
			// layout stays empty after the clear.
			int numOfRows = Util.stringToInt(table.rows);
			if (numOfRows > 0) {
				// Header
				LinearLayout headerLayout = (LinearLayout)Common.inflater.inflate(R.layout.item_28_header_layout, layout, false);
				((TextView)headerLayout.findViewById(R.id.header1Text)).setText(table.header[0]);
				((TextView)headerLayout.findViewById(R.id.header2Text)).setText(table.header[1]);
				((TextView)headerLayout.findViewById(R.id.header3Text)).setText(table.header[2]);
				layout.addView(headerLayout);	

				// Thick Horizontal line
				View thickHorizontalLine = Common.inflater.inflate(R.layout.horizontal_gray_line_layout, layout, false);
				layout.addView(thickHorizontalLine);

				// Colours are resolved through the resources of the line just inflated; any view
				// from the same context would give the same values.
				int titleBackgroundColor = thickHorizontalLine.getResources().getColor(R.color.white);
				int titleForegroundColor = thickHorizontalLine.getResources().getColor(R.color.telenor_blue);

				int value1BackgroundColor = thickHorizontalLine.getResources().getColor(R.color.white);
				int value1ForegroundColor = thickHorizontalLine.getResources().getColor(R.color.text);
				int value2BackgroundColor = thickHorizontalLine.getResources().getColor(R.color.white);
				int value2ForegroundColor = thickHorizontalLine.getResources().getColor(R.color.text);

				table.getColStyle(0);
				
				for (int i = 0; i < numOfRows; i++) {
					// Row
					LinearLayout rowLayout = (LinearLayout)Common.inflater.inflate(R.layout.item_28_row_layout, layout, false);

					// rowLinks is indexed by row position, so rowLinks[i] belongs to row i; a null
					// entry leaves that row plain and not clickable.
					if (table.rowLinks != null && table.rowLinks.length > 0) {
						RowLinkJSON rowLinkData = table.rowLinks[i];
						if (rowLinkData != null) {
							rowLayout.setTag(rowLinkData);
							rowLayout.setOnClickListener(rowClick);
							rowLayout.setBackgroundResource(R.drawable.row_selector);
						}
					}
					
					TextView titleTextView = (TextView)rowLayout.findViewById(R.id.nameText);
					// data is indexed column first: data[0][i] is row i's title, and data[1][i]
					// and data[2][i] are its two values.
					titleTextView.setText(table.data[0][i]);
					titleTextView.setTextColor(titleForegroundColor);

					// Value 1
					TextView value1TextView = (TextView)rowLayout.findViewById(R.id.value1Text);
					value1TextView.setBackgroundColor(value1BackgroundColor);
					value1TextView.setTextColor(value1ForegroundColor);
					value1TextView.setText(table.data[1][i]);

					// Value 2
					TextView value2TextView = (TextView)rowLayout.findViewById(R.id.value2Text);
					value2TextView.setBackgroundColor(value2BackgroundColor);
					value2TextView.setTextColor(value2ForegroundColor);
					value2TextView.setText(table.data[2][i]);

					layout.addView(rowLayout);
										
					// Normal Horizontal Line Layout
					View normalHorizontalLine = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
					layout.addView(normalHorizontalLine);
				}
			}
		}
	}

	@Override
	public void initialize(View item, ItemJSON itemData) {
		// itemJSON starts null, so under the usual equals contract the first call populates;
		// itemJSON is stored only after populate returns.
		if (!itemData.equals(itemJSON)) {
			populate(item, itemData);
			itemJSON = itemData;
		}
	}
}
