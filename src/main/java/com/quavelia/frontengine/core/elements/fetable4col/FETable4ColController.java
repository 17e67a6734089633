/*
 * Builds a four-column table inside a container view. initView finds the container, and the first
 * updateElement call that shows no error applies background, border and padding. That call then
 * inflates a header row and one row per data row, separated by coloured one-pixel dividers.
 * fillCells fills the four cells of one inflated row from lists indexed by column. The tableBuilt
 * flag makes the build happen once per controller, so later updates leave the rows as they are.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class FETable4ColController extends FEElementController {
    /**
     * Holds the header, the data rows and the dividers. It is set in initView and must be set
     * before updateElement builds the table.
     */
    public LinearLayout tableContainer;
    /**
     * Stays false until a table has been built. A call that shows an error view leaves it false,
     * so a later error-free call still builds.
     */
    public boolean tableBuilt;

    @Override
    public final void initView(FEContentViewModel feItem, View view) {
        bindViews(feItem, view);
        tableContainer = view.findViewById(R.id.table_container);
    }

    @Override
    public final void updateElement(FEElement element) {
        final FETable4Col tabEight = (FETable4Col) element;
        // When addErrorView reports that it added an error view, the method does nothing else: no
        // debug label and no table work.
        if (!UIHelper.addErrorView(rootLayout, tabEight.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, tabEight);
            if (!tableBuilt) {
                contentLayout.setBackgroundColor(FEColor.resolve(tabEight.content.backgroundColor));
                BorderHelper.applyBorder(tabEight.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, tabEight.content.padding);
                // Empties the container so the header becomes its first child even if views were
                // already present.
                tableContainer.removeAllViews();
                // Inflating with attachToRoot false uses the container only for layout params and
                // returns the row itself, which is then added explicitly so rows keep their order.
                View header = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.fe_table4col_row_layout, tableContainer, false);
                // The header uses headerStyles while data rows use colStyles; both use
                // colPercentage, so header and row cells share the same column widths.
                fillCells(header, tabEight.content.table.colPercentage, tabEight.content.table.header, tabEight.content.table.headerStyles);
                tableContainer.addView(header);
                tableContainer.addView(createDivider(tabEight.content.table.headerLineColor));
                for (final RowData item : tabEight.content.table.rows) {
                    View row = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.fe_table4col_row_layout, tableContainer, false);
                    fillCells(row, tabEight.content.table.colPercentage, item.values, tabEight.content.table.colStyles);
                    tableContainer.addView(row);
                    // Adds a divider after every row but the last. With three rows, dividers
                    // follow rows 0 and 1, giving header, line, row, line, row, line, row.
                    if (tabEight.content.table.rows.indexOf(item) < tabEight.content.table.rows.size() - 1) {
                        tableContainer.addView(createDivider(tabEight.content.table.rowLineColor));
                    }
                }
                tableBuilt = true;
            }
        }
    }

    // One pixel high, full width separator line
    private View createDivider(FEColor color) {
        View divider = new View(rootLayout.getContext());
        divider.setBackgroundColor(FEColor.resolve(color));
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    /**
     * Fills txt_1 to txt_4 of one inflated row from index 0 to 3 of each list. Every list needs at
     * least four entries or ArrayList.get throws IndexOutOfBoundsException, and entries past index
     * 3 are ignored. Each cell gets its background colour, text style and label in that order, and
     * the first three also get their percentage through UIHelper.setBiasPercent.
     */
    public static void fillCells(View container, ArrayList<Integer> percentages, ArrayList<String> labels, ArrayList<StyleData> styles) {
        TextView t1 = container.findViewById(R.id.txt_1);
        TextView t2 = container.findViewById(R.id.txt_2);
        TextView t3 = container.findViewById(R.id.txt_3);
        TextView t4 = container.findViewById(R.id.txt_4);
        int percentage;
        String label;
        StyleData style;

        // Example: colPercentage [40, 20, 20, 20] passes 40, 20 and 20 to setBiasPercent for t1,
        // t2 and t3.
        percentage = percentages.get(0);
        label = labels.get(0);
        style = styles.get(0);
        UIHelper.setBiasPercent(t1, percentage);
        t1.setBackgroundColor(FEColor.resolve(style.backgroundColor));
        TextViewHelper.applyTextInfo(t1, style.textInfo, false);
        t1.setText(label);

        percentage = percentages.get(1);
        label = labels.get(1);
        style = styles.get(1);
        UIHelper.setBiasPercent(t2, percentage);
        t2.setBackgroundColor(FEColor.resolve(style.backgroundColor));
        TextViewHelper.applyTextInfo(t2, style.textInfo, false);
        t2.setText(label);

        percentage = percentages.get(2);
        label = labels.get(2);
        style = styles.get(2);
        UIHelper.setBiasPercent(t3, percentage);
        t3.setBackgroundColor(FEColor.resolve(style.backgroundColor));
        TextViewHelper.applyTextInfo(t3, style.textInfo, false);
        t3.setText(label);

        // The last column takes the remaining width, so its percentage is not applied
        percentage = percentages.get(3);
        label = labels.get(3);
        style = styles.get(3);
        t4.setBackgroundColor(FEColor.resolve(style.backgroundColor));
        TextViewHelper.applyTextInfo(t4, style.textInfo, false);
        t4.setText(label);
    }
}
