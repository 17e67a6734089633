/*
 * Supplies the rows of the language picker popup from a list of LanguageData. The caller fills
 * languages and context directly before the adapter is attached, as bindPage does. getView then
 * inflates one row per call, shows the language's icon and text, and makes the row's separator
 * visible.
 */
package rs.telenor.mymenu.ui.onboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

import java.util.ArrayList;

import rs.telenor.mymenu.R;

public class LangPickerMenuAdapter extends BaseAdapter {
    public class ViewHolder {
        public ImageView icon;
        public TextView text;
        public View separator;
    }

    public Context context;
    public ArrayList<LanguageData> languages;

    @Override
    public int getCount() {
        // A null list counts as empty, so the popup shows no rows.
        if (languages == null) {
            return 0;
        }
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        if (languages == null) {
            return null;
        }
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just the positions, and the click listener uses the position to index the same
        // language list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // A fresh row is inflated on every call, and its holder is kept as the row's tag.
        convertView = LayoutInflater.from(context).inflate(R.layout.onboard_lang_picker_item_layout, null, false);
        holder.icon = convertView.findViewById(R.id.lPIIcon);
        holder.text = convertView.findViewById(R.id.lPIText);
        holder.separator = convertView.findViewById(R.id.lPISeparator);

        convertView.setTag(holder);

        if (languages == null) {
            return convertView;
        }

        ImageHelper.loadImage(holder.icon, languages.get(position).iconURL);

        TextViewHelper.applyTextInfo(holder.text, languages.get(position).textInfo, false);

        holder.separator.setVisibility(View.VISIBLE);

        return convertView;

    }

}
