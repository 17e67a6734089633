/*
 * Shows a titled key/value table in a dialog. The title view is hidden when the title is empty.
 * Each keyVals entry becomes an inflated row followed by a separator line. A value with a link is
 * coloured with the link selector and runs through LinkManager when tapped.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.cards.card4.Card4;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Card4Controller extends Card {
    public OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Card4Controller.this.dismiss();
        }
    };
    /**
     * Every value wired to this listener carries its LinkJSON as the tag.
     */
    public OnClickListener linkClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes null instead of a response handler, so this card registers no handler of its
            // own for the link it runs.
            LinkManager.execute(v.getContext(), null, (LinkJSON) v.getTag());
        }
    };
    private Card4 card;
    private LinearLayout contentLayout;

    public Card4Controller(Context context, Card4 card) {
        super(context, R.layout.card_4_layout);
        this.card = card;

        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on the back key and returns false, leaving the event unconsumed for
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Card4Controller.this.dismiss();
                }
                return false;
            }
        });

        populate();
    }

    private void populate() {
        contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        CustomTextView titleText = (CustomTextView) dialog.findViewById(R.id.titleText);
        if (!Util.isEmpty(card.title))
            titleText.setText(card.title);
        else
            titleText.setVisibility(View.GONE);

        // Empty or missing keyVals leave contentLayout with no rows at all.
        if (card.keyVals != null && card.keyVals.size() > 0) {
            for (KeyValJSON k : card.keyVals) {
                LinearLayout iView = (LinearLayout) Common.inflater.inflate(R.layout.item_11_row_layout,
                        contentLayout, false);

                TextView keyText = (TextView) iView.findViewById(R.id.keyText);
                keyText.setText(k.key);

                TextView valText = (TextView) iView.findViewById(R.id.valText);
                valText.setText(k.val);
                // Only values with a link become clickable. The tag holds the LinkJSON that
                // linkClick casts back.
                if (k.link != null) {
                    valText.setTextColor(Util.getColorsFromSelector(dialog.getContext(), R.drawable.element_link_selector));
                    valText.setTag(k.link);
                    valText.setOnClickListener(linkClick);
                }

                contentLayout.addView(iView);

                // A separator follows every row, including the last one.
                View lineView = Common.inflater.inflate(R.layout.horizontal_separator_line_layout,
                        contentLayout, false);

                contentLayout.addView(lineView);
            }
        }
    }
}
