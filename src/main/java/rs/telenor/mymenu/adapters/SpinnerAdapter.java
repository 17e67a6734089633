/*
 * ArrayAdapter over ValueJSON items. The text of each item comes from ArrayAdapter, which uses
 * toString in the given layout. Both the closed spinner view and every dropdown row are restyled
 * with the same custom font and a fixed color resource. The layout's root must be a TextView,
 * because both methods cast the view that super returns.
 */
package rs.telenor.mymenu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.util.CustomFonts;

public class SpinnerAdapter extends ArrayAdapter<ValueJSON> {

    public SpinnerAdapter(Context context, int resourceID, List<ValueJSON> items) {
        super(context, resourceID, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // The font and color are reapplied on every call because super may return a recycled view.
        // The font is looked up by the name "r" each time.
        textView.setTypeface(CustomFonts.getByName("r"));
        textView.setTextColor(textView.getResources().getColor(R.color.telenor_blue));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView listItem = (TextView) super.getDropDownView(position, convertView, parent);
        listItem.setTypeface(CustomFonts.getByName("r"));
        listItem.setTextColor(listItem.getResources().getColor(R.color.telenor_blue));
        return listItem;
    }
}
