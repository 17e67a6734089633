/*
 * Supplies the popup rows for the account picker, one per NumberData, showing its line color,
 * title and msisdn. A divider is shown below every row except the last. The list is the one held
 * in content.numbers and is read by position. Rows are recycled through a ViewHolder kept in the
 * view tag, so getView must reset every per-position property it sets.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

import java.util.ArrayList;

public class MTAccountPickerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw list of NumberData shared with the element's content. It may be null, which each
     * method treats as having no items.
     */
    public final ArrayList items;

    public MTAccountPickerAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final Object getItem(int position) {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return null;
        }
        return arrayList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, since entries carry no key of their own.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated without attaching to the parent, and its child views are cached in
        // a ViewHolder tag. A recycled row reuses that holder and skips the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mt_account_picker_item_layout, null, false);
            viewHolder.lineView = convertView.findViewById(R.id.lineItem);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.msisdnView = (TextView) convertView.findViewById(R.id.msisdn);
            viewHolder.dividerView = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ArrayList arrayList = this.items;
        // With a null list the row is returned unfilled. getCount reports 0 in that case.
        if (arrayList == null) {
            return convertView;
        }
        // Every entry needs non-null title and msisdn, because their textInfo is read without a
        // check.
        viewHolder.lineView.setBackgroundColor(FEColor.resolve(((NumberData) arrayList.get(position)).lineColor));
        TextViewHelper.applyTextInfo(viewHolder.titleView, ((NumberData) arrayList.get(position)).title.textInfo, false);
        TextViewHelper.applyTextInfo(viewHolder.msisdnView, ((NumberData) arrayList.get(position)).msisdn.textInfo, false);
        // Recycled rows may come from the last position, so the divider is reset each time
        if (position == arrayList.size() - 1) {
            // INVISIBLE hides the last divider but keeps its space; VISIBLE restores it on
            // reused rows.
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Cached child views of one row, stored with setTag so that a recycled row need not look them
     * up again.
     */
    public class ViewHolder {
        public View dividerView;
        public View lineView;
        public TextView msisdnView;
        public TextView titleView;
    }
}
