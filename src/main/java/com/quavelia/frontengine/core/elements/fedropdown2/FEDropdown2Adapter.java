/*
 * List adapter for the dropdown popup: it shows FEKeyValue display values styled from textInfo and
 * hands out AdapterFilter to narrow what is shown. It keeps two lists. The ArrayAdapter counts and
 * indexes one of them, and filtering rewrites it. The other is a copy of the starting entries,
 * which filtering reads from.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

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
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.util.common.FontsHelper;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions")
public class FEDropdown2Adapter extends ArrayAdapter<FEKeyValue> {

    /**
     * Same list object given to the ArrayAdapter, so getCount and getItem follow whatever
     * AdapterFilter publishes into it.
     */
    public final ArrayList visibleValues;
    /**
     * Snapshot taken at construction; later clears and refills of visibleValues don't reach it.
     */
    public final ArrayList allValues;

    /**
     * Must be set before rows are drawn, since getView dereferences it; the controller sets it
     * right after construction.
     */
    public FETextInfo textInfo;

    public FEDropdown2Adapter(Context context, ArrayList values) {
        super(context, R.layout.fe_dropdown2_entry, values);
        this.visibleValues = values;
        this.allValues = new ArrayList(visibleValues);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            convertView = li.inflate(R.layout.fe_dropdown2_entry, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.suggestion_text);

        // Update the dropdown UI
        textView.setTextColor(FEColor.resolve(textInfo.color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.f * textInfo.size);
        textView.setTypeface(FontsHelper.getTypeface(textInfo.face, textInfo.weight));
        if (textInfo.maxLines > 0)
            textView.setMaxLines(textInfo.maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // Update the dropdown content
        textView.setText(((FEKeyValue) visibleValues.get(position)).value);
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        // Returns a new filter on each call; all of them share this adapter's two lists.
        return new AdapterFilter(this);
    }

}
