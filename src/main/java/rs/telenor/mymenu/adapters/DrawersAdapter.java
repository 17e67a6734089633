/*
 * Shows drawer entries as list rows, each inflated from the drawer item layout, with the drawer's
 * title, an optional title color and a downloaded icon. Rows are recycled. The first time a row's
 * title view is seen, its layout-defined text colors are saved in a view tag, so a later drawer
 * with no color can restore them.
 */
package rs.telenor.mymenu.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.DrawerJSON;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;

public class DrawersAdapter extends BaseAdapter {

    static class ViewHolder {
    }

    /**
     * The list is held by reference, not copied, so getCount and getView always read the owner's
     * current contents.
     */
    private LinkedList<DrawerJSON> drawers;

    public DrawersAdapter(LinkedList<DrawerJSON> drawersL) {
        this.drawers = drawersL;
    }

    @Override
    public int getCount() {
        return this.drawers.size();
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
        // Only fresh rows are inflated. Recycled rows still carry the previous drawer's title
        // color, which is why the color branch below sets a color in both cases.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) inflater.inflate(R.layout.drawer_item_layout, parent, false);
        }

        DrawerJSON drawer = this.drawers.get(position);

        TextView nameText = ((TextView) convertView.findViewById(R.id.nameText));
        // The tag is keyed by the nameText id and set only once per view, so a color applied for
        // an earlier drawer is never saved as the default.
        if (nameText.getTag(R.id.nameText) == null)
            nameText.setTag(R.id.nameText, nameText.getTextColors());
        nameText.setText(drawer.title);
        // An empty color restores the layout's text color. A non-empty value must be a form
        // Color.parseColor accepts, such as "#RRGGBB", or it throws.
        if (!Util.isEmpty(drawer.color))
            nameText.setTextColor(Color.parseColor(drawer.color));
        else
            nameText.setTextColor((ColorStateList) nameText.getTag(R.id.nameText));

        DownloadableImage iconImage = (DownloadableImage) convertView.findViewById(R.id.iconImage);
        iconImage.downloadImage(drawer.icon, R.drawable.empty);

        return convertView;
    }
}
