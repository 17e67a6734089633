/*
 * Renders a FETable2Col as a vertical stack of row views inside tableLayout, which initView looks
 * up and updateElement fills. On the first call without an error it adds the header row, a
 * one-pixel header line, then each data row with a one-pixel line between data rows; populated
 * stops later calls from building the table again. bindRow is the shared helper that fills the two
 * text cells of one inflated row.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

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
import java.util.Iterator;

public class FETable2ColController extends FEElementController {

    /**
     * Set once the table is built; while true, updateElement skips rebuilding.
     */
    public boolean populated;
    public LinearLayout tableLayout;

    // Fills both cells of a row view with their width share, text and style
    public static void bindRow(View view, ArrayList<Integer> percentages, ArrayList<String> texts, ArrayList<StyleData> styles) {
        TextView textView = (TextView) view.findViewById(R.id.textView);
        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        // Only index 0 and 1 of each list are read: a list with fewer than two entries throws
        // IndexOutOfBoundsException, and extra entries are ignored.
        int leftPercent = percentages.get(0);
        String leftText = texts.get(0);
        StyleData leftStyle = styles.get(0);
        // Each cell gets its own share from colPercentage, such as 30 for the left cell and 70 for
        // the right.
        UIHelper.setBiasPercent(textView, leftPercent);
        textView.setBackgroundColor(FEColor.resolve(leftStyle.backgroundColor));
        TextViewHelper.applyTextInfo(textView, leftStyle.textInfo, false);
        textView.setText(leftText);
        int rightPercent = percentages.get(1);
        String rightText = texts.get(1);
        StyleData rightStyle = styles.get(1);
        UIHelper.setBiasPercent(textView2, rightPercent);
        textView2.setBackgroundColor(FEColor.resolve(rightStyle.backgroundColor));
        TextViewHelper.applyTextInfo(textView2, rightStyle.textInfo, false);
        textView2.setText(rightText);
    }

    @Override
    public final void updateElement(FEElement element) {
        FETable2Col fETable2Col = (FETable2Col) element;
        // When an error view is added, neither the debug label nor the table is drawn.
        if (!UIHelper.addErrorView(this.rootLayout, fETable2Col.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, fETable2Col);
            if (!this.populated) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(fETable2Col.content.backgroundColor));
                BorderHelper.applyBorder(fETable2Col.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
                UIHelper.applyPadding(this.contentLayout, fETable2Col.content.padding);
                this.tableLayout.removeAllViews();
                // Rows are inflated with tableLayout as parent for layout params but attachToRoot
                // false, so each one is added explicitly with addView.
                View inflate = LayoutInflater.from(this.rootLayout.getContext()).inflate(R.layout.fe_table2_col_row_layout, tableLayout, false);
                TableData table = fETable2Col.content.table;
                // The header row uses the header texts and headerStyles, while data rows use
                // colStyles; both share colPercentage.
                bindRow(inflate, table.colPercentage, table.header, table.headerStyles);
                tableLayout.addView(inflate);
                LinearLayout linearLayout = this.tableLayout;
                FEColor feColor = fETable2Col.content.table.headerLineColor;
                View view = new View(this.rootLayout.getContext());
                view.setBackgroundColor(FEColor.resolve(feColor));
                // The height of 1 is in pixels, since LinearLayout.LayoutParams takes pixel sizes.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                linearLayout.addView(view);
                Iterator<RowData> it = fETable2Col.content.table.rows.iterator();
                while (it.hasNext()) {
                    RowData next = it.next();
                    View inflate2 = LayoutInflater.from(this.rootLayout.getContext()).inflate(R.layout.fe_table2_col_row_layout, tableLayout, false);
                    TableData table2 = fETable2Col.content.table;
                    bindRow(inflate2, table2.colPercentage, next.values, table2.colStyles);
                    tableLayout.addView(inflate2);
                    // indexOf gives the row's position, so no line follows the last row: with
                    // three rows, lines come after rows 0 and 1 only; with no rows, the table is
                    // just the header and its line.
                    if (fETable2Col.content.table.rows.indexOf(next) < fETable2Col.content.table.rows.size() - 1) {
                        LinearLayout linearLayout2 = this.tableLayout;
                        FEColor feColor2 = fETable2Col.content.table.rowLineColor;
                        View view2 = new View(this.rootLayout.getContext());
                        view2.setBackgroundColor(FEColor.resolve(feColor2));
                        view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                        linearLayout2.addView(view2);
                    }
                }
                this.populated = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // tableLayout must be found here before updateElement runs, since population adds the rows
        // to it.
        this.tableLayout = (LinearLayout) view.findViewById(R.id.tableLayout);
    }
}
