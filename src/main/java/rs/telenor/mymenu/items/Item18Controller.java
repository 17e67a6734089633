/*
 * Builds one tappable row for each link in Item18 data, with separators only between rows.
 * populate clears the container and rebuilds everything, and initialize calls it only for data
 * that differs from the last bound ItemJSON. Each row's ripple button carries its LinkJSON as a
 * tag, and linkClick passes that link to LinkManager.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item18.Item18;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.view.RippleLayout;

public class Item18Controller extends ItemController {

    //ui elements
    private LinearLayout layout;
    private ItemJSON itemJSON;

    public Item18Controller(View view) {
        layout = (LinearLayout) view;
    }


    private void populate(View view, ItemJSON itemJSON) {
        Item18 item = (Item18) itemJSON.itemData;
        // The container is cleared before rebuilding, so rows from earlier data never stay on
        // screen.
        layout.removeAllViews();
        if (item.links != null) {
            for (LinkJSON link : item.links) {
                final RelativeLayout inflatedLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_18_subitem_layout, layout, false);
                ((TextView) inflatedLayout.findViewById(R.id.titleText)).setText(link.title);

                final RippleLayout button = (RippleLayout) inflatedLayout.findViewById(R.id.linkButton);
                button.setTag(link);
                button.setOnClickListener(linkClick);
                // This is posted so it runs after layout, when the row has its measured size, and
                // stretches the button to cover the whole row.
                inflatedLayout.post(new Runnable() {
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                        layoutParams.height = inflatedLayout.getHeight();
                        layoutParams.width = inflatedLayout.getWidth();
                        button.setLayoutParams(layoutParams);
                    }
                });
                layout.addView(inflatedLayout);
                // indexOf finds the first equal element, so the last link gets no separator; 3
                // links get separators after the first and second only. If the last link equals an
                // earlier one, indexOf returns the earlier position and a separator is added.
                if (item.links.indexOf(link) < item.links.size() - 1) {
                    View separatorView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
                    layout.addView(separatorView);
                }
            }
        }
    }

    private View.OnClickListener linkClick = new View.OnClickListener() {
        public void onClick(View view) {
            LinkJSON linkJSON = (LinkJSON) view.getTag();
            LinkManager.execute(view.getContext(), null, linkJSON);
        }
    };

    @Override
    public void initialize(final View view, ItemJSON itemJSON) {
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }
}
