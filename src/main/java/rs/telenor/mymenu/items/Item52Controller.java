/*
 * Rebuilds a card's content list from an Item52 payload on every initialize. In order, it adds an
 * optional title, an optional colored status line, an optional description, and then one tappable
 * row per link. Each row carries its LinkJSON as the view tag, and the shared click listener hands
 * that link to LinkManager without a response handler.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item52.Item52;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item52Controller extends ItemController{

    private View view;
    /**
     * Found once in the constructor, then cleared and refilled on each initialize.
     */
    private LinearLayout contentLayout;
    private ItemJSON itemJSON;

    public Item52Controller(View view) {
        this.view = view;
        contentLayout = view.findViewById(R.id.contentLayout);
    }

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        this.itemJSON = itemJSON;
        Item52 item52 = (Item52) itemJSON.itemData;
        // Removing the old rows first keeps repeated initialize calls from stacking duplicates.
        contentLayout.removeAllViews();

        // Views are added in the order they are built here, which sets the on-screen order: title,
        // status, description, then links.
        if (!Util.isEmpty(item52.title)) {
            LinearLayout layout = (LinearLayout) Common.inflater.inflate(R.layout.element_title_layout, contentLayout, false);
            CustomTextView customTextView = layout.findViewById(R.id.titleText);
            customTextView.setText(item52.title);
            contentLayout.addView(layout);
        }

        // status.color must be a string Color.parseColor accepts, and status.fontSize goes to
        // Util.getTextSize as is.
        if (item52.status != null) {

            LinearLayout layout = (LinearLayout) Common.inflater.inflate(R.layout.element_content_layout, contentLayout, false);
            CustomTextView customTextView = layout.findViewById(R.id.contentText);
            customTextView.setText(item52.status.content);
            customTextView.setTextColor(Color.parseColor(item52.status.color));
            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(view.getContext(), item52.status.fontSize));
            contentLayout.addView(layout);
        }

        if (!Util.isEmpty(item52.desc)) {
            LinearLayout layout = (LinearLayout) Common.inflater.inflate(R.layout.element_content_layout, contentLayout, false);
            CustomTextView customTextView = layout.findViewById(R.id.contentText);
            customTextView.setText(item52.desc);
            contentLayout.addView(layout);
        }

        // A null or empty list adds no rows.
        if (item52.links != null) {
            for (LinkJSON linkJSON: item52.links) {
                ConstraintLayout layout = (ConstraintLayout)  Common.inflater.inflate(R.layout.item_52_subitem, contentLayout, false);
                DownloadableImage imageView = layout.findViewById(R.id.imageView);
                // R.drawable.empty is passed along with the link's image value.
                imageView.downloadImage(linkJSON.image, R.drawable.empty);
                TextView titleText = layout.findViewById(R.id.itemTitleText);
                TextView descText = layout.findViewById(R.id.descText);
                titleText.setText(linkJSON.title);
                descText.setText(linkJSON.description);
                // The tag and listener go on the whole row, so a tap anywhere on it opens that
                // row's link.
                layout.setTag(linkJSON);
                layout.setOnClickListener(linkClick);
                contentLayout.addView(layout);
            }
        }

    }

    /**
     * The lambda's view parameter is the tapped row, not the field, so both the link and the
     * context come from that row.
     */
    private View.OnClickListener linkClick = view -> {
        LinkJSON linkJSON = (LinkJSON) view.getTag();
        LinkManager.execute(view.getContext(), null, linkJSON);
    };
}
