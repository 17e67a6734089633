/*
 * Builds the rows of a dropdown list from FEKeyValue items, showing each item's value text styled
 * by textInfo. textInfo is not a constructor argument and getView reads it on every call, so
 * callers assign it right after construction, as the controller does before setting the adapter.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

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

public class FEDropdownGroupAdapter extends ArrayAdapter<FEKeyValue> {

  public final ArrayList<FEKeyValue> items;
  public FETextInfo textInfo;

  public FEDropdownGroupAdapter(Context context, List<FEKeyValue> items) {
    super(context, R.layout.fe_dropdown_group_item_layout, items);
    // The list must really be an ArrayList, or this cast throws ClassCastException; the
    // Gson-mapped value lists declared as ArrayList satisfy this.
    this.items = (ArrayList<FEKeyValue>) items;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused as is and only restyled below; a new row is inflated only when none
    // is offered.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      convertView = inflater.inflate(R.layout.fe_dropdown_group_item_layout, parent, false);
    }

    TextView textView = convertView.findViewById(R.id.txt_view);
    textView.setTextColor(FEColor.resolve(textInfo.color));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f*textInfo.size);

    textView.setTypeface(FontsHelper.getTypeface(textInfo.face, textInfo.weight));

    // A maxLines of zero or less leaves the row's line limit unchanged, while ellipsizing at the
    // end is always applied.
    if (textInfo.maxLines > 0)
      textView.setMaxLines(textInfo.maxLines);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    // Only the item's value is displayed; its key stays in the item for the text watchers to
    // submit.
    textView.setText(items.get(position).value);

    return convertView;
  }
}
