/*
 * Shows up to five stores from Item16 data as tappable rows, followed by link buttons. No rows are
 * built in initialize: populate only asks MainActivity for location permission with this
 * controller as listener, and the list is built in permissionAnswer when the answer arrives.
 * permissionAnswer reads the itemJSON field, which initialize assigns after populate returns. Rows
 * appear whether or not permission is granted. Only sorting by distance and the distance label
 * depend on it.
 */
package rs.telenor.mymenu.items;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.StoreJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item16.Item16;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.LocationUtil;
import rs.telenor.mymenu.util.PermissionListener;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleButton;
import rs.telenor.mymenu.view.RippleLayout;

public class Item16Controller extends ItemController implements PermissionListener {

    //main activity
    private MainActivity mainActivity;

    //ui elements
    private LinearLayout layout;

    /**
     * Last bound data. permissionAnswer also reads this field to get the stores when the
     * permission answer arrives.
     */
    private ItemJSON itemJSON;

    public Item16Controller(MainActivity mainActivity, View view) {
        this.mainActivity = mainActivity;
        layout = (LinearLayout) view;
    }

    private void populate(View view, ItemJSON itemJSON) {
        // Rows are not built here; they are built later in permissionAnswer, which is called back
        // on this PermissionListener.
        mainActivity.requestLocationPermission(this);
    }

    @Override
    public void initialize(View view, final ItemJSON itemJSON) {
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }

    @Override
    public void permissionAnswer(int type, boolean permitted) {
        //type 2 is the location permission
        if (type == 2) {
            Item16 item = (Item16) itemJSON.itemData;
            if (permitted) {
                // Sorting uses the coordinates held statically in LocationUtil and happens only
                // when permission is granted. Otherwise the stores keep the order they arrived in.
                item.sortByDistance(LocationUtil.lat, LocationUtil.lon);
            }
            // The container is cleared first, so a repeated answer rebuilds the list instead of
            // appending duplicate rows.
            layout.removeAllViews();
            if (item.stores != null && item.stores.size() > 0) {
                //show at most the five nearest stores
                for (int i = 0; i < 5 && i < item.stores.size(); i++) {
                    // The loop stops at five or at the list size, whichever is smaller. For
                    // example, 3 stores give 3 rows and 8 stores give the first 5, which are the
                    // nearest only when sorting ran.
                    final StoreJSON store = item.stores.get(i);
                    // Inflating with the parent but without attaching gives the row LinearLayout
                    // params; it is added explicitly below.
                    final RelativeLayout inflatedLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_16_row_layout, layout, false);
                    ((TextView) inflatedLayout.findViewById(R.id.titleText)).setText(store.title);
                    ((TextView) inflatedLayout.findViewById(R.id.addressText)).setText(store.address);
                    // "%.2f" rounds to two decimals in the default locale, so 1.234 shows as 1.23
                    // Km, with a locale-dependent decimal separator.
                    if (permitted) {
                        ((TextView) inflatedLayout.findViewById(R.id.distanceText)).setText(String.format("%.2f", store.distance) + " Km");
                    } else {
                        inflatedLayout.findViewById(R.id.distanceText).setVisibility(View.GONE);
                    }
                    DownloadableImage image = (DownloadableImage) inflatedLayout.findViewById(R.id.iconImage);
                    image.downloadImage(store.image, R.drawable.empty);
                    image.isThumbnail = true;

                    // The tag holds the store's CardJSON, which storeClick reads back.
                    final RippleLayout storeButton = (RippleLayout) inflatedLayout.findViewById(R.id.storeButton);
                    storeButton.setTag(store.card);
                    storeButton.setOnClickListener(storeClick);
                    // This is posted so it runs after the row has been laid out and getHeight and
                    // getWidth return measured sizes. It stretches the ripple button over the
                    // whole row.
                    inflatedLayout.post(new Runnable() {
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = storeButton.getLayoutParams();
                            layoutParams.height = inflatedLayout.getHeight();
                            layoutParams.width = inflatedLayout.getWidth();
                            storeButton.setLayoutParams(layoutParams);
                        }
                    });
                    layout.addView(inflatedLayout);
                    // A separator follows every row, including the last one.
                    View separatorView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout, layout, false);
                    layout.addView(separatorView);
                }

                // Link buttons appear only when at least one store exists, because this block sits
                // inside the stores check.
                if (item.links != null) {
                    for (LinkJSON linkJSON : item.links) {
                        RippleButton button = (RippleButton) Common.inflater.inflate(R.layout.card_element_link_layout, layout, false);
                        button.setText(linkJSON.title.toUpperCase());
                        // The cast holds because inflating with a LinearLayout parent and no
                        // attach produces LinearLayout.LayoutParams.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                        layoutParams.topMargin = (int) Common.dipToPixels(button.getContext(), 10);
                        layoutParams.height = (int) Common.dipToPixels(mainActivity, 48);
                        button.setLayoutParams(layoutParams);
                        layout.addView(button);

                        button.setTag(linkJSON);
                        button.setOnClickListener(allStoresClick);
                    }
                }
            }
        }
    }

    private View.OnClickListener storeClick = new View.OnClickListener() {
        public void onClick(View view) {
            // parseData runs on the card each time it is clicked, before the card is started.
            CardJSON card = (CardJSON) view.getTag();
            card.parseData();
            CardLoader.startCard(view.getContext(), card);
        }
    };

    private View.OnClickListener allStoresClick = new View.OnClickListener() {
        public void onClick(View view) {
            LinkJSON linkJSON = (LinkJSON) view.getTag();
            LinkManager.execute(view.getContext(), null, linkJSON);
        }
    };

}
