/*
 * Single-row placeholder adapter that shows a wait indicator in place of real list content.
 * SheetsAdapter uses it for a sheet that has no items yet. The one row is inflated from the wait
 * dialog layout, and each bind flags it as loading and sizes it to the list.
 */
package rs.telenor.mymenu.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.view.WaitImage;

public class WaitAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = Common.inflater.inflate(R.layout.dialog_wait_layout, parent, false);
        }

        WaitImage waitImage = (WaitImage) convertView.findViewById(R.id.waitImage);
        // The loading flag is set on every bind, including for recycled views.
        waitImage.loading = true;

        // Stretch the wait indicator to fill the whole list height
        ViewGroup.LayoutParams params = waitImage.getLayoutParams();
        // The parent's height is 0 if the list has not been laid out yet, so the first bind can
        // produce a zero-height indicator.
        params.height = parent.getHeight();
        waitImage.setLayoutParams(params);

        return convertView;
    }
}
