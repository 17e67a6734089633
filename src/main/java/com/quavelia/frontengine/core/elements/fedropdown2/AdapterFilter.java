/*
 * Filters the adapter's full list into its visible list for the AutoCompleteTextView. Android's
 * Filter runs performFiltering off the main thread and then publishResults on it. publishResults
 * rewrites the adapter's visible list and redraws. allValues is only read here, so every filter
 * pass starts from the full starting set.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import android.widget.Filter;

import com.quavelia.frontengine.core.elements.common.FEKeyValue;

import java.util.ArrayList;
import java.util.List;

class AdapterFilter extends Filter {

    public final FEDropdown2Adapter adapter;

    public AdapterFilter(FEDropdown2Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList tempValues = new ArrayList<FEKeyValue>();
        if (constraint != null) {
            for (Object allValue : adapter.allValues) {
                FEKeyValue keyValue = (FEKeyValue) allValue;
                // Keeps the entries whose display value differs from the whole constraint text,
                // ignoring case. For example, with Red and Blue, the constraint "red" keeps only
                // Blue (count 1), and "x" keeps both.
                if (!keyValue.value.equalsIgnoreCase(constraint.toString()))
                    tempValues.add(keyValue);
            }
        } else {
            // A null constraint copies every entry, so the visible list returns to the full set.
            tempValues.addAll(adapter.allValues);
        }

        results.values = tempValues;
        results.count = tempValues.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // visibleValues is the list the ArrayAdapter was built on, so clearing it empties what the
        // view shows. A zero count leaves it empty.
        adapter.visibleValues.clear();
        if (results != null && results.count > 0)
            adapter.visibleValues.addAll((List<?>) results.values);
        adapter.notifyDataSetChanged();
    }

}
