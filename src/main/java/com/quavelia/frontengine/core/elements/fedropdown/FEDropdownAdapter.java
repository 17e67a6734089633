/*
 * Array adapter that renders each drop-down option as one styled text row. The controller builds
 * it from the option list and sets textInfo before attaching it to the field. getView then applies
 * that text style and the option's display value to each row.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.util.common.FontsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom adapter overriding list item view
 */
public class FEDropdownAdapter extends ArrayAdapter<FEKeyValue> {
    public final ArrayList items;
    public FETextInfo textInfo;

    public FEDropdownAdapter(Context context, List<FEKeyValue> items) {
        super(context, R.layout.fe_element_dropdown_item, items);
        // The cast throws ClassCastException if the list passed in is not an ArrayList.
        this.items = (ArrayList) items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; otherwise a new one is inflated.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fe_element_dropdown_item, parent, false);

        TextView textViewName = (TextView) convertView.findViewById(R.id.feElementDropDownTitle);
        // textInfo is read without a null check, so it must be assigned before the list first
        // draws.
        textViewName.setTextColor(FEColor.resolve(textInfo.color));
        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (1.0 * textInfo.size));
        textViewName.setTypeface(FontsHelper.getTypeface(textInfo.face, textInfo.weight));

        // A maxLines of zero or less leaves the row's line limit unchanged.
        if (textInfo.maxLines > 0) {
            textViewName.setMaxLines(textInfo.maxLines);
        }
        textViewName.setEllipsize(TextUtils.TruncateAt.END);

        // Rows show the value half of each pair; the key is never displayed.
        String label = ((FEKeyValue) items.get(position)).value;
        textViewName.setText(label);

        return convertView;
    }
}
