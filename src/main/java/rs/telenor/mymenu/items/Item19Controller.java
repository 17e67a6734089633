/*
 * Binds one Item19 record to a row whose child views are looked up once in the constructor. It
 * works like Item15Controller except that it sets no background colour and its click listener goes
 * on linkText alone, not on the whole row. initialize repopulates only when the given ItemJSON
 * differs from the last one bound.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item19.Item19;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item19Controller extends ItemController {

    //ui elements
    private RelativeLayout layout;
    private CustomTextView titleText;
    private DownloadableImage image;
    private ImageView arrowImage;
    private CustomTextView linkText;

    /**
     * Last data bound to this view; initialize compares against it to skip redundant repopulation.
     */
    private ItemJSON itemJSON;

    public Item19Controller(View view) {
        layout = (RelativeLayout) view;
        titleText = (CustomTextView) layout.findViewById(R.id.titleText);
        image = (DownloadableImage) layout.findViewById(R.id.imageView);
        arrowImage = (ImageView) layout.findViewById(R.id.arrowImage);
        linkText = (CustomTextView) layout.findViewById(R.id.linkText);
    }


    private void populate(View view, ItemJSON itemJSON) {
        Item19 item = (Item19) itemJSON.itemData;

        // The title is always written, as an empty string when missing, so earlier text does not
        // remain.
        if (!Util.isEmpty(item.title)) {
            titleText.setText(item.title);
        } else {
            titleText.setText("");
        }

        // A missing image shows the empty drawable, which is also the placeholder while a download
        // runs.
        if (!Util.isEmpty(item.image)) {
            image.downloadImage(item.image, R.drawable.empty);
        } else {
            image.setImageResource(R.drawable.empty);
        }

        if (item.links != null && item.links.size() > 0) {
            // Only the first link is used. It becomes linkText's tag, and linkClick reads it from
            // the clicked view.
            linkText.setText(Util.upperCase(item.links.get(0).title));
            linkText.setTag(item.links.get(0));
            // Only linkText is tappable here; the rest of the row has no listener.
            linkText.setOnClickListener(linkClick);
            linkText.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            // GONE hides both views, so they take no space and cannot be tapped.
            linkText.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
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
