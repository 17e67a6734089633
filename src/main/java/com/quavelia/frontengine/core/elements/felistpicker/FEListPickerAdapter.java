/*
 * Dropdown adapter for the list picker's text field. It renders each option string with the
 * picker's text style and background, and narrows the options with a case-insensitive prefix
 * filter as the user types. The filter always searches a private copy of the full option list. It
 * publishes the matches back into the adapter's own list, which getView reads through
 * visibleItems.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.util.common.FontsHelper;

import java.util.ArrayList;
import java.util.List;

public class FEListPickerAdapter extends ArrayAdapter<String> {

    /**
     * Copy of every option made at construction. The filter reads this copy instead of the
     * adapter's backing list, which publishResults clears and refills.
     */
    public final ArrayList items;
    /**
     * Holds the last published matches, so positions in getView line up with the adapter's current
     * entries.
     */
    public List visibleItems;

    public FETextInfo textInfo;
    public FEColor backgroundColor;

    public FEListPickerAdapter(Context context, ArrayList items) {
        super(context,android.R.layout.simple_dropdown_item_1line,items);
        this.items = new ArrayList(items);
        this.visibleItems = new ArrayList(this.items);
    }

    @Override
    public final Filter getFilter() {
        return new CustomFilter();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.fe_dropdown_item_1line_layout, parent, false);
        }

        // Lookup view for data population
        TextView tvText = (TextView) convertView.findViewById(R.id.dd_text);
        // Styling runs on every call, not only after inflation, so a recycled row is fully
        // restyled. textInfo must already be assigned, since it is read without a null check.
        tvText.setTextColor(FEColor.resolve(textInfo.color));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * textInfo.size);
        tvText.setTypeface(FontsHelper.getTypeface(textInfo.face,textInfo.weight));

        // A maxLines of zero or below leaves the line limit that the row layout defines.
        if(textInfo.maxLines > 0){
            tvText.setMaxLines(textInfo.maxLines);
        }

        tvText.setEllipsize(TextUtils.TruncateAt.END);

        // Populate the data into the template view using the data object
        tvText.setText((CharSequence) visibleItems.get(position));

        convertView.setBackgroundColor(FEColor.resolve(backgroundColor));

        return convertView;
    }

    public class CustomFilter extends Filter{

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            ArrayList filteredItems = new ArrayList();

            if(constraint != null){

                final ArrayList allItems = FEListPickerAdapter.this.items;

                // Matching is by prefix, ignoring case: typing "ber" keeps "Berlin" and "bergen"
                // but drops "Alberta".
                for(String item : (ArrayList<String>) allItems){

                    String itemLc = item.toLowerCase();
                    String constraintLc = constraint.toString().toLowerCase();

                    if(itemLc.startsWith(constraintLc)){
                        filteredItems.add(item);
                    }
                }

                results.values = filteredItems;
                results.count = filteredItems.size();
            } else {
                results.values = filteredItems;
                results.count = filteredItems.size();
            }

            return results;

        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {

            // visibleItems takes the new matches before the adapter is cleared and refilled from
            // them. A null result returns before the adapter's entries are touched.
            FEListPickerAdapter.this.visibleItems = (List) results.values;

            if(FEListPickerAdapter.this.visibleItems == null){
                return;
            }

            FEListPickerAdapter.this.clear();
            FEListPickerAdapter.this.addAll(FEListPickerAdapter.this.visibleItems);
            FEListPickerAdapter.this.notifyDataSetChanged();
        }
    }
}
