/*
 * Lists every store in Item17 data as a tappable row followed by a separator, with no limit and no
 * sorting. populate clears the container and rebuilds all rows, and initialize calls it only when
 * the data differs from the last bound ItemJSON. Each row's ripple button carries the store's
 * CardJSON as its tag, and storeClick parses that card and starts it.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.elements.StoreJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item17.Item17;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;

public class Item17Controller extends ItemController {

    //ui elements
    private LinearLayout layout;

    private ItemJSON itemJSON;

    public Item17Controller(View view) {
        layout = (LinearLayout) view;
    }


    private void populate(View view, ItemJSON itemJSON) {
        Item17 item = (Item17) itemJSON.itemData;
        // The container is cleared even when there are no stores, so rows from earlier data
        // disappear.
        layout.removeAllViews();
        if (item.stores != null && item.stores.size() > 0) {
            for (StoreJSON store : item.stores) {
                final RelativeLayout inflatedLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_17_row_layout, layout, false);
                ((TextView) inflatedLayout.findViewById(R.id.titleText)).setText(store.title);
                ((TextView) inflatedLayout.findViewById(R.id.addressText)).setText(store.address);
                DownloadableImage image = (DownloadableImage) inflatedLayout.findViewById(R.id.iconImage);
                image.downloadImage(store.image, R.drawable.empty);
                image.isThumbnail = true;
                final RippleLayout storeButton = (RippleLayout) inflatedLayout.findViewById(R.id.storeButton);
                // The store's card is kept on the button so that storeClick can read it from the
                // clicked view.
                storeButton.setTag(store.card);
                storeButton.setOnClickListener(storeClick);

                // This runs after layout, when the row's measured size is known, and stretches the
                // ripple button to cover the row.
                inflatedLayout.post(new Runnable() {
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = storeButton.getLayoutParams();
                        layoutParams.height = inflatedLayout.getHeight();
                        layoutParams.width = inflatedLayout.getWidth();
                        storeButton.setLayoutParams(layoutParams);
                    }
                });

                layout.addView(inflatedLayout);
                // A separator is added after every row, including the last, unlike
                // Item18Controller.
                View separatorView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
                layout.addView(separatorView);
            }
        }
    }

    private View.OnClickListener storeClick = new View.OnClickListener() {
        public void onClick(View view) {
            CardJSON cardJSON = (CardJSON) view.getTag();
            // The card's data is parsed on each click, just before the card is started.
            cardJSON.parseData();
            CardLoader.startCard(view.getContext(), cardJSON);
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
