/*
 * Renders a four-column table: a header row, then one row per data entry, each followed by a
 * dashed line. Column colors start from resource defaults and are replaced per column by any
 * column style. Rows that have a row link become clickable and open that link; initialize rebuilds
 * only when the item changes.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.ColStyleJSON;
import rs.telenor.mymenu.jsondata.elements.RowLinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item3.Item3;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

/**
 * Controller Item Class
 */
public class Item3Controller extends ItemController {

	/**
	 * Root layout; all header, row and separator views are added here.
	 */
	private LinearLayout layout;
	private ItemJSON itemJSON;

	public Item3Controller(View theView) {
		layout = (LinearLayout) theView;
	}

	@Override
	public void initialize(View theView, ItemJSON theItem) {
		if (!theItem.equals(itemJSON)) {
			populate(theView, theItem);
			itemJSON = theItem;
		}
	}

	private void populate(View theView, ItemJSON theItem) {
		Item3 item3 = (Item3) theItem.itemData;
		// Cleared first so a table with no rows leaves the layout empty.
		layout.removeAllViews();
		if (item3.table != null) {
			TableJSON table = item3.table;

			// When the converted row count is not positive, nothing is added.
			int rowCount = Util.stringToInt(table.rows);

			if (rowCount > 0) {
				// The header needs at least four entries, indexed 0 to 3.
				LinearLayout headerLayout = (LinearLayout) Common.inflater.inflate(R.layout.item_3_header_layout, layout, false);
				((TextView) headerLayout.findViewById(R.id.header1Text)).setText(table.header[0]);
				((TextView) headerLayout.findViewById(R.id.header2Text)).setText(table.header[1]);
				((TextView) headerLayout.findViewById(R.id.header3Text)).setText(table.header[2]);
				((TextView) headerLayout.findViewById(R.id.header4Text)).setText(table.header[3]);
				layout.addView(headerLayout);

				View dashLine = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
				layout.addView(dashLine);

				// Defaults: column 0 uses a white background and the text color, columns 1 to 3
				// use purple, yellow and purple backgrounds with white text.
				int valueColor0 = dashLine.getResources().getColor(R.color.white);
				int colorText0 = dashLine.getResources().getColor(R.color.text);

				int valueColor1 = dashLine.getResources().getColor(R.color.purple);
				int colorText1 = dashLine.getResources().getColor(R.color.white);

				int valueColor2 = dashLine.getResources().getColor(R.color.yellow);
				int colorText2 = dashLine.getResources().getColor(R.color.white);

				int valueColor3 = dashLine.getResources().getColor(R.color.purple);
				int colorText3 = dashLine.getResources().getColor(R.color.white);

				// A column with no style keeps its defaults.
				ColStyleJSON colStyle0 = table.getColStyle(0);
				if (colStyle0 != null) {
					valueColor0 = colStyle0.getBgColor(valueColor0);
					colorText0 = colStyle0.getColor(colorText0);
				}

				ColStyleJSON colStyle1 = table.getColStyle(1);
				if (colStyle1 != null) {
					valueColor1 = colStyle1.getBgColor(valueColor1);
					colorText1 = colStyle1.getColor(colorText1);
				}

				ColStyleJSON colStyle2 = table.getColStyle(2);
				if (colStyle2 != null) {
					valueColor2 = colStyle2.getBgColor(valueColor2);
					colorText2 = colStyle2.getColor(colorText2);
				}

				ColStyleJSON colStyle3 = table.getColStyle(3);
				if (colStyle3 != null) {
					valueColor3 = colStyle3.getBgColor(valueColor3);
					colorText3 = colStyle3.getColor(colorText3);
				}

				// Data is indexed [column][row], so each of data[0] to data[3] needs at least
				// rowCount entries.
				for (int i = 0; i < rowCount; i++) {
					LinearLayout row = (LinearLayout) Common.inflater.inflate(R.layout.item_3_row_layout, layout, false);
					// Set row tag and listener
					if (table.rowLinks != null && table.rowLinks.length > 0) {
						RowLinkJSON rowLink = table.rowLinks[i];
						if (rowLink != null) {
							row.setTag(rowLink);
							row.setOnClickListener(rowClick);
							row.setBackgroundResource(R.drawable.row_selector);
						}
					}

					TextView name = (TextView) row.findViewById(R.id.nameText);
					name.setText(table.data[0][i]);
					name.setTextColor(colorText0);

					TextView value1 = (TextView) row.findViewById(R.id.value1Text);
					value1.setBackgroundColor(valueColor1);
					value1.setTextColor(colorText1);
					value1.setText(table.data[1][i]);

					TextView value2 = (TextView) row.findViewById(R.id.value2Text);
					value2.setBackgroundColor(valueColor2);
					value2.setTextColor(colorText2);
					value2.setText(table.data[2][i]);

					TextView value3 = (TextView) row.findViewById(R.id.value3Text);
					value3.setBackgroundColor(valueColor3);
					value3.setTextColor(colorText3);
					value3.setText(table.data[3][i]);

					layout.addView(row);

					dashLine = Common.inflater.inflate(R.layout.horizontal_dash_line_layout, layout, false);
					layout.addView(dashLine);
				}
			}
		}
	}

	/**
	 * Opens the row's link with no response handler.
	 */
	private View.OnClickListener rowClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RowLinkJSON json = (RowLinkJSON) v.getTag();
			LinkManager.execute(v.getContext(), null, json.link);
		}
	};

}
