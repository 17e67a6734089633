/*
 * Fills a fixed package-summary layout from an Item27 model and opens the model's link when the
 * subscription button is tapped. initialize calls populate, which looks up each view afresh and
 * writes only the non-empty titles, values and image urls from the min, minInNetwork, sms, net,
 * extras and subscription sections; a null section or empty field leaves the view's existing text
 * untouched. The model is stored in itemJSON after populating, and subscriptionClick reads it at
 * tap time to pass the current item's link to LinkManager.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.View.OnClickListener;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item27.Item27;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item27Controller extends ItemController {

    private ItemJSON itemJSON;

    private DownloadableImage headerImage;

    /**
     * No views are cached here; populate finds them again on every initialize.
     */
    public Item27Controller(View view) {}

    @Override
    public void initialize(View view, ItemJSON item) {
        populate(view, item);
        // Stored after populate, which is safe because subscriptionClick reads it only when the
        // button is tapped.
        itemJSON = item;
    }

    private void populate(View view, ItemJSON item) {
        Item27 itemData = (Item27) item.itemData;

        headerImage = (DownloadableImage) view.findViewById(R.id.headerImage);

        view.findViewById(R.id.subscriptionButton).setOnClickListener(subscriptionClick);

        // An empty image url shows the empty drawable instead of downloading.
        if(!Util.isEmpty(itemData.image)) {
            headerImage.downloadImage(itemData.image, R.drawable.empty);
        } else {
            headerImage.setImageResource(R.drawable.empty);
        }

        if(itemData.min != null) {
            if(!Util.isEmpty(itemData.min.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.minTitleText);
                text.setText(itemData.min.title);
            }
            if(!Util.isEmpty(itemData.min.value)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.minValueText);
                text.setText(itemData.min.value);
            }
        }

        if(itemData.minInNetwork != null) {
            if(!Util.isEmpty(itemData.minInNetwork.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.minInNetworkTitleText);
                text.setText(itemData.minInNetwork.title);
            }
            if(!Util.isEmpty(itemData.minInNetwork.value)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.minInNetworkValueText);
                text.setText(itemData.minInNetwork.value);
            }
        }

        if(itemData.sms != null) {
            if(!Util.isEmpty(itemData.sms.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.smsTitleText);
                text.setText(itemData.sms.title);
            }
            if(!Util.isEmpty(itemData.sms.value)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.smsValueText);
                text.setText(itemData.sms.value);
            }
        }

        if(itemData.net != null) {
            if(!Util.isEmpty(itemData.net.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.netTitleText);
                text.setText(itemData.net.title);
            }
            if(!Util.isEmpty(itemData.net.value)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.netValueText);
                text.setText(itemData.net.value);
            }
        }

        if(itemData.extras != null) {
            if(!Util.isEmpty(itemData.extras.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.extrasText);
                text.setText(itemData.extras.title);
            }
            // With extras present but no url, the extras image is set to the empty drawable.
            if(!Util.isEmpty(itemData.extras.url)) {
                DownloadableImage img = (DownloadableImage) view.findViewById(R.id.extrasImage);
                img.downloadImage(itemData.extras.url, R.drawable.empty);
            } else {
                ((DownloadableImage) view.findViewById(R.id.extrasImage)).setImageResource(R.drawable.empty);
            }
        }

        if(itemData.subscription != null) {
            if(!Util.isEmpty(itemData.subscription.title)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.subscriptionTitle);
                text.setText(itemData.subscription.title);
            }
            if(!Util.isEmpty(itemData.subscription.value)) {
                CustomTextView text = (CustomTextView) view.findViewById(R.id.subscriptionValue);
                text.setText(itemData.subscription.value);
            }
        }
    }

    private OnClickListener subscriptionClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the most recently initialized item, so a reused view opens the link of the item
            // it currently shows.
            Item27 itemData = (Item27) itemJSON.itemData;
            LinkManager.execute(v.getContext(), null, itemData.link);
        }
    };
}
