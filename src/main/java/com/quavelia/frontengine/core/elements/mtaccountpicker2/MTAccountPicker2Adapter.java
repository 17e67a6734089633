/*
 * Builds the popup rows for the second account picker from its NumberData list. Each row gets the
 * entry's line color, margins on that line chosen by linePaddingStyle, the title and msisdn texts,
 * and a divider hidden on the last row. Every call inflates a fresh row and ignores convertView,
 * so no state carries over between positions. A null list yields zero items and unfilled rows.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class MTAccountPicker2Adapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw list of NumberData shared with content.numbers. It may be null, which each method
     * treats as having no items.
     */
    public final ArrayList items;

    public MTAccountPicker2Adapter(Context context, ArrayList arrayList) {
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
        ViewHolder createdHolder = new ViewHolder();
        Context context = this.context;
        // convertView is replaced by a newly inflated row, so the holder set as its tag is never
        // read back here.
        convertView = LayoutInflater.from(context).inflate(R.layout.mt_account_picker2_item_layout, null, false);
        createdHolder.lineView = convertView.findViewById(R.id.lineItem);
        createdHolder.titleView = (TextView) convertView.findViewById(R.id.titleText);
        createdHolder.msisdnView = (TextView) convertView.findViewById(R.id.msisdn);
        createdHolder.dividerView = convertView.findViewById(R.id.divider);
        convertView.setTag(createdHolder);
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            // With a null list the row is returned without data. getCount reports 0 in that case.
            return convertView;
        }
        viewHolder = createdHolder;
        viewHolder.lineView.setBackgroundColor(FEColor.resolve(((NumberData) arrayList.get(position)).lineColor));
        // The cast requires lineItem to sit directly in a ConstraintLayout. The params are edited
        // in place before the row is returned.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.lineView.getLayoutParams();
        int dpToPx = (int) UIHelper.dpToPx(4.0f, context);
        // Style 0 sets 4 dp top and bottom, 1 sets top only, 2 sets bottom only, and 3 sets
        // neither. Any other value keeps the layout's own margins. An absent JSON field stays 0,
        // so it gets both margins.
        int i = ((NumberData) arrayList.get(position)).linePaddingStyle;
        if (i == 0) {
            layoutParams.topMargin = dpToPx;
            layoutParams.bottomMargin = dpToPx;
        } else if (i == 1) {
            layoutParams.topMargin = dpToPx;
            layoutParams.bottomMargin = 0;
        } else if (i == 2) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = dpToPx;
        } else if (i == 3) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        // Every entry needs non-null title and msisdn, because their textInfo is read without a
        // check.
        TextViewHelper.applyTextInfo(viewHolder.titleView, ((NumberData) arrayList.get(position)).title.textInfo, false);
        TextViewHelper.applyTextInfo(viewHolder.msisdnView, ((NumberData) arrayList.get(position)).msisdn.textInfo, false);
        // Only the last row touches the divider, and the others keep the layout's default because
        // each row is new. With 4 numbers, position 3 is hidden.
        if (position == arrayList.size() - 1) {
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        public View dividerView;
        public View lineView;
        public TextView msisdnView;
        public TextView titleView;
    }
}
