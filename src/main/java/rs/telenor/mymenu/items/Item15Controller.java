/*
 * Binds one Item15 record to a row view whose child views are looked up once in the constructor
 * and kept in fields. initialize calls populate only when the given ItemJSON does not equal the
 * last one bound, so a row handed the same data again is left untouched. populate sets the
 * background colour, title, image and an optional link. The first link is stored as linkText's
 * tag, and the row-wide click listener reads it back from there.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item15.Item15;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item15Controller extends ItemController {

    //ui elements
    private RelativeLayout layout;
    private CustomTextView titleText;
    private DownloadableImage image;
    private ImageView arrowImage;
    private CustomTextView linkText;

    /**
     * Last data bound to this view, compared in initialize to skip repopulation. It starts null,
     * so the first call populates as long as equals returns false for null.
     */
    private ItemJSON itemJSON;

    public Item15Controller(View view) {
        layout = (RelativeLayout) view;
        titleText = (CustomTextView) layout.findViewById(R.id.titleText);
        image = (DownloadableImage) layout.findViewById(R.id.imageView);
        arrowImage = (ImageView) layout.findViewById(R.id.arrowImage);
        linkText = (CustomTextView) layout.findViewById(R.id.linkText);
    }


    private void populate(View view, ItemJSON itemJSON) {
        Item15 item = (Item15) itemJSON.itemData;

        // The background changes only when a colour is given, and an empty value leaves the
        // previous colour in place. Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (!Util.isEmpty(item.bgColor)) {
            RelativeLayout backgroundLayout = (RelativeLayout) view.findViewById(R.id.backgroundLayout);
            backgroundLayout.setBackgroundColor(Color.parseColor(item.bgColor));
        }

        // The title is always written, as an empty string when missing, so text from earlier data
        // does not stay on screen.
        if (!Util.isEmpty(item.title)) {
            titleText.setText(item.title);
        } else {
            titleText.setText("");
        }

        // The empty drawable serves both as the placeholder passed to downloadImage and as the
        // image when none is given.
        if (!Util.isEmpty(item.image)) {
            image.downloadImage(item.image, R.drawable.empty);
        } else {
            image.setImageResource(R.drawable.empty);
        }

        if (item.links != null && item.links.size() > 0) {
            linkText.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            // Text colour changes only when one is given; otherwise linkText keeps its current
            // colour.
            if (!Util.isEmpty(item.color)) {
                linkText.setTextColor(Color.parseColor(item.color));
            }
            // Only the first link is used. Its title is shown upper-cased, and the LinkJSON itself
            // becomes the tag that linkClick reads.
            linkText.setText(Util.upperCase(item.links.get(0).title));
            linkText.setTag(item.links.get(0));
            // The listener is set on the whole row rather than on linkText, so a tap anywhere on
            // the row follows the link.
            layout.setOnClickListener(linkClick);
        } else {
            // A missing or empty list clears the link text, its tag and the row listener.
            linkText.setText("");
            linkText.setTag(null);
            layout.setOnClickListener(null);
            linkText.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener linkClick = new View.OnClickListener() {
        public void onClick(View view) {
            // The link is read from linkText's tag, not from the clicked view, because the
            // listener sits on layout. Null is passed where Item20Controller passes its
            // ResponseHandler.
            LinkJSON linkJSON = (LinkJSON) linkText.getTag();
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
