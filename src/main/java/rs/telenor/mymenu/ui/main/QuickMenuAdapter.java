/*
 * List adapter for the header's quick-menu popup. It reads QuickMenuData entries from a raw list
 * and builds each row with an icon, styled text and an optional coloured separator. A null list
 * counts as empty.
 */
package rs.telenor.mymenu.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

import java.util.ArrayList;

import rs.telenor.mymenu.R;

public class QuickMenuAdapter extends BaseAdapter {

    /**
     * Used to inflate rows; must be set before the popup builds any row.
     */
    public Context context;
    /**
     * Raw list of QuickMenuData; getView casts each entry, so an entry of any other type throws.
     */
    public ArrayList quickMenus;

    @Override
    public int getCount() {

        if (this.quickMenus == null) {
            return 0;
        } else {
            return this.quickMenus.size();
        }
    }

    @Override
    public Object getItem(int position) {

        if (this.quickMenus == null) {
            return null;
        } else {
            // A position outside 0 to size-1 throws from ArrayList.get.
            return this.quickMenus.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        // A new row is inflated on every call and convertView is ignored, so no row keeps state
        // from another item; the holder stored in the tag is not read back here.
        View rowview = LayoutInflater.from(context).inflate(R.layout.quick_menu_item_layout, null, false);
        holder.iconView = rowview.findViewById(R.id.icon);
        holder.textView = rowview.findViewById(R.id.text);
        holder.separatorView = rowview.findViewById(R.id.separator);

        rowview.setTag(holder);

        if (this.quickMenus != null) {
            ImageHelper.loadImage(holder.iconView, ((QuickMenuData) this.quickMenus.get(position)).icon);
            TextViewHelper.applyTextInfo(holder.textView, ((QuickMenuData) this.quickMenus.get(position)).textInfo, false);
            // With a separator entry the line shows in that colour; without one it turns
            // INVISIBLE, keeping its space so row height stays the same.
            if (((QuickMenuData) this.quickMenus.get(position)).separator != null) {
                holder.separatorView.setVisibility(View.VISIBLE);
                holder.separatorView.setBackgroundColor(FEColor.resolve(((QuickMenuData) this.quickMenus.get(position)).separator.color));
            } else {
                holder.separatorView.setVisibility(View.INVISIBLE);
            }
        }

        return rowview;
    }

    public class ViewHolder {
        public ImageView iconView;
        public TextView textView;
        public View separatorView;
    }
}
