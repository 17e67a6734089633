/*
 * Shows a location card. The close image and the back key both dismiss it, and populate() writes
 * the title, address and content into views that already exist in the layout. When the model has
 * links, the first link's image is used as a map preview, and tapping it opens a maps query for
 * the card's coordinates.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.cards.card2.Card2;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Card2Controller extends Card {

    public OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Card2Controller.this.dismiss();
        }
    };

    /**
     * Builds a "loc:lat,lng (title)" maps query from the card's coordinates and title. Only the
     * title is URI-encoded, so spaces in a name survive. For example, lat 44.8, lng 20.4 and title
     * "Shop A" give loc:44.8,20.4 (Shop%20A).
     */
    public OnClickListener mapClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?q=loc:" + Card2Controller.this.card.lat + "," + Card2Controller.this.card.lng + " (" + Uri.encode(Card2Controller.this.card.title) + ")"));
            Card2Controller.this.context.startActivity(intent);
        }
    };

    private Card2 card;
    private LinearLayout contentLayout;

    public Card2Controller(Context context, Card2 card) {
        super(context, R.layout.card_2_layout);
        this.card = card;

        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns false so the back key still reaches the dialog's default handling after
                // dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Card2Controller.this.dismiss();
                }
                return false;
            }
        });

        populate();
    }

    private void populate() {
        contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);

        // Each text is written only when non-empty; otherwise the view keeps whatever the layout
        // defines. All three views are looked up, not inflated.
        if (!Util.isEmpty(card.title)) {
            CustomTextView titleText = (CustomTextView) contentLayout.findViewById(R.id.titleText);
            titleText.setText(card.title);
        }

        if (!Util.isEmpty(card.address)) {
            CustomTextView addressText = (CustomTextView) contentLayout.findViewById(R.id.addressText);
            addressText.setText(card.address);
        }

        if (!Util.isEmpty(card.content)) {
            CustomTextView contentText = (CustomTextView) contentLayout.findViewById(R.id.contentText);
            contentText.setText(card.content);
        }

        // Only the first link is used, and only its image. That image also becomes the tap target
        // for mapClick.
        if (card.links != null && card.links.size() > 0) {
            DownloadableImage mapImage = (DownloadableImage) dialog.findViewById(R.id.mapImage);
            mapImage.downloadImage(card.links.get(0).image, R.drawable.empty);

            mapImage.setOnClickListener(mapClick);
        }
    }
}
