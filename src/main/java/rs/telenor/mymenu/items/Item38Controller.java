/*
 * Builds a two-column table inside a LinearLayout from an Item38 payload, with one inflated row
 * per table row. Each row's left cell gets leftColWidth percent of the width, and its texts come
 * from table.data, indexed by column and then row. Column styles, row styles, row links and cell
 * styles are applied in that order, so later ones override earlier colors. initialize rebuilds
 * only for a changed item, and a tapped row runs its link through LinkManager without a response
 * handler.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.bumptech.glide.Glide;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item38.Item38;
import rs.telenor.mymenu.jsondata.items.item38.Item38CellStyle;
import rs.telenor.mymenu.jsondata.items.item38.Item38ColStyle;
import rs.telenor.mymenu.jsondata.items.item38.Item38RowLink;
import rs.telenor.mymenu.jsondata.items.item38.Item38RowStyle;
import rs.telenor.mymenu.jsondata.items.item38.Item38Table;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item38Controller extends ItemController {

    /**
     * Container the rows are added to; populate replaces it with the view it is given.
     */
    private LinearLayout layout;
    private ItemJSON itemJSON;

    public Item38Controller(View layout) {
        this.layout = (LinearLayout) layout;
    }

    private void populate(View view, ItemJSON item) {

        // The passed view becomes the container, so the layout from the constructor is no longer
        // used once populate runs.
        this.layout = (LinearLayout) view;

        Item38 itemData = (Item38) item.itemData;

        // Cleared outside the try, so old rows go away even when parsing below fails.
        layout.removeAllViews();

        try {
            Item38Table table = itemData.table;
            // rows and leftColWidth arrive as strings; a non-numeric one throws into the outer
            // catch and no row is built.
            int rowSize = Integer.parseInt(table.rows);

            int leftWidth = Integer.parseInt(table.leftColWidth);

            // Each row is inflated with layout as parent but not attached, which gives it the
            // LinearLayout params used for the height below; it is added at the end of the
            // iteration.
            for (int i = 0; i < rowSize; i++) {
                PercentRelativeLayout row = (PercentRelativeLayout) Common.inflater
                        .inflate(R.layout.item_38_row_layout, layout, false);

                RelativeLayout cell1 = row.findViewById(R.id.cell1);
                RelativeLayout cell2 = row.findViewById(R.id.cell2);

                PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) cell1
                        .getLayoutParams();
                PercentLayoutHelper.PercentLayoutInfo info = params
                        .getPercentLayoutInfo();
                // The float cast comes before the division: a leftColWidth of "30" gives cell1 0.3
                // of the row.
                info.widthPercent = (float) leftWidth / 100;

                CustomTextView text1 = row.findViewById(R.id.text1);
                // data is indexed [column][row]; if it holds fewer entries than rows says, the
                // access throws into the outer catch, the remaining rows are not built, and rows
                // already added stay.
                if (table.data[0][i] != null) {
                    text1.setText(table.data[0][i]);
                }

                CustomTextView text2 = row.findViewById(R.id.text2);
                if (table.data[1][i] != null) {
                    text2.setText(table.data[1][i]);
                }

                // Each style section has its own try with an empty catch, so a null list or a bad
                // entry only stops that section for this row.
                try {
                    for (int y = 0; y < table.colStyles.size(); y++) {
                        Item38ColStyle colStyle = table.colStyles.get(y);

                        int value = Integer.parseInt(colStyle.y);

                        // y of 0 styles the left cell and 1 the right; other values are ignored,
                        // and when several entries name the same column the last one wins.
                        if (value == 0) {
                            cell1.setBackgroundColor(android.graphics.Color
                                    .parseColor(colStyle.bgColor));
                            text1.setTextColor(android.graphics.Color
                                    .parseColor(colStyle.color));
                        } else {
                            if (value == 1) {
                                cell2.setBackgroundColor(android.graphics.Color
                                        .parseColor(colStyle.bgColor));
                                text2.setTextColor(android.graphics.Color
                                        .parseColor(colStyle.color));
                            }
                        }
                    }
                } catch (Exception e) {
                }

                try {

                    for (int y = 0; y < table.rowStyles.size(); y++) {
                        Item38RowStyle rowStyle = table.rowStyles.get(y);

                        // Applied after the column styles, so a matching row style replaces their
                        // background and text colors on both cells.
                        if (Integer.parseInt(rowStyle.x) == i) {
                            row.setBackgroundColor(android.graphics.Color
                                    .parseColor(rowStyle.bgColor));
                            cell1.setBackgroundColor(android.graphics.Color
                                    .parseColor(rowStyle.bgColor));
                            cell2.setBackgroundColor(android.graphics.Color
                                    .parseColor(rowStyle.bgColor));
                            text1.setTextColor(android.graphics.Color
                                    .parseColor(rowStyle.color));
                            text2.setTextColor(android.graphics.Color
                                    .parseColor(rowStyle.color));

                            // The height is a multiple of 50 dp, with 0 read as 1: height 2 gives
                            // 100 dp and height 0 gives 50 dp.
                            int ratio = rowStyle.height;

                            if (ratio == 0) {
                                ratio = 1;
                            }

                            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) row
                                    .getLayoutParams();
                            rowParams.height = (int) (ratio * Common
                                    .dipToPixels(row.getContext(), 50));
                            row.setLayoutParams(rowParams);
                        }
                    }

                } catch (Exception e) {
                }

                try {
                    for (int y = 0; y < table.rowLinks.size(); y++) {
                        Item38RowLink rowLink = table.rowLinks.get(y);
                        // If several links name this row, the last one is kept; rows with no link
                        // get no click listener.
                        if (Integer.parseInt(rowLink.x) == i) {
                            row.setTag(rowLink);
                            row.setOnClickListener(rowClick);
                        }
                    }
                } catch (Exception e) {
                }

                // The defaults are left for the first column and right for the second, set before
                // cell styles so that a cell's fontAlign can override them.
                int gravity = Util.getTextAligment("left");
                text1.setGravity(gravity);
                gravity = Util.getTextAligment("right");
                text2.setGravity(gravity);

                ImageView image1View = row.findViewById(R.id.image1);
                ImageView image2View = row.findViewById(R.id.image2);

                try {
                    for (int y = 0; y < table.cellStyles.size(); y++) {
                        Item38CellStyle cellStyle = table.cellStyles.get(y);
                        int x = Integer.parseInt(cellStyle.x);
                        int value = Integer.parseInt(cellStyle.y);
                        // x selects the row and y the column (0 left, 1 right); "bold" and
                        // "regular" map to the fonts named "b" and "r", and any other weight keeps
                        // the current typeface.
                        if (x == i) {

                            if (value == 0) {

                                text1.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        Util.getTextSize(view.getContext(), cellStyle.fontSize));
                                if (cellStyle.fontWeight.equalsIgnoreCase("bold")) {
                                    text1.setTypeface(CustomFonts.getByName("b"));
                                } else if (cellStyle.fontWeight
                                        .equalsIgnoreCase("regular")) {
                                    text1.setTypeface(CustomFonts.getByName("r"));
                                }
                                text1.setTextColor(Color
                                        .parseColor(cellStyle.fontColor));
                                gravity = Util
                                        .getTextAligment(cellStyle.fontAlign);
                                text1.setGravity(gravity);

                                // An image replaces the cell's text: Glide loads it into the image
                                // view and the text is made INVISIBLE.
                                if (cellStyle.image != null) {

                                    Glide.with(view.getContext()).load(cellStyle.image.src).into(image1View);

                                    text1.setVisibility(View.INVISIBLE);
                                }

                            } else if (value == 1) {

                                text2.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        Util.getTextSize(view.getContext(), cellStyle.fontSize));
                                if (cellStyle.fontWeight.equalsIgnoreCase("bold")) {
                                    text2.setTypeface(CustomFonts.getByName("b"));
                                } else if (cellStyle.fontWeight
                                        .equalsIgnoreCase("regular")) {
                                    text2.setTypeface(CustomFonts.getByName("r"));
                                }
                                text2.setTextColor(Color
                                        .parseColor(cellStyle.fontColor));
                                gravity = Util
                                        .getTextAligment(cellStyle.fontAlign);
                                text2.setGravity(gravity);

                                if (cellStyle.image != null) {

                                    Glide.with(view.getContext()).load(cellStyle.image.src).into(image2View);

                                    text2.setVisibility(View.INVISIBLE);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Added even when its style sections failed, since each of them has its own catch.
                layout.addView(row);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initialize(View view, ItemJSON item) {
        // Rebuilds only when item is not equal to the stored one; the item is stored even if
        // populate printed an error.
        if (!item.equals(itemJSON)) {
            populate(view, item);
            itemJSON = item;
        }
    }

    private View.OnClickListener rowClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Item38RowLink rowLink = (Item38RowLink) v.getTag();
            // null is passed as the handler, so nothing in this class receives the link's
            // response.
            LinkManager.execute(v.getContext(), null, rowLink.link);
        }
    };

}
