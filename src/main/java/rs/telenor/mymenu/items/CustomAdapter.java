/*
 * Spinner adapter for ValueJSON entries that renders each entry's val string as HTML. It does this
 * both for the closed spinner and for every drop-down row, reading the text from
 * android.R.id.text1 of the parent's drop-down view.
 */
package rs.telenor.mymenu.items;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import rs.telenor.mymenu.adapters.SpinnerAdapter;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;

class CustomAdapter extends SpinnerAdapter {
	public CustomAdapter(Context context, int spinnerItemLayout, List<ValueJSON> data) {
		super(context, spinnerItemLayout, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The closed view is built from the parent's drop-down view, not its normal view. The
		// selected item therefore uses the same row layout as the list entries.
		View view = super.getDropDownView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		ValueJSON value = (ValueJSON) super.getItem(position);
        text.setText(Html.fromHtml(value.val));
		
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(android.R.id.text1);
        ValueJSON value = (ValueJSON) super.getItem(position);
        text.setText(Html.fromHtml(value.val));

		return view;
	}
}
