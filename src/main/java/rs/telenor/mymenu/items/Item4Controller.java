/*
 * Shows two figures, a balance and a value keyed "lb", each with a unit and a caption, plus up to
 * two link buttons. populate scans the item's key-values for those two ids and fills fixed text
 * views. It then hides both buttons and reveals one for each of the first two links. initialize
 * repopulates only when the item differs from the one last shown, and both buttons hand their
 * tagged link to LinkManager.
 */
package rs.telenor.mymenu.items;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item4.Item4;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item4Controller extends ItemController {
    private RelativeLayout layout;
    private RelativeLayout contentLayout;
    private DownloadableImage iconImage;
    private ItemJSON itemJSON;

    public Item4Controller(View view) {
        this.layout = (RelativeLayout) view;

        this.contentLayout = (RelativeLayout) layout.findViewById(R.id.contentLayout);
    }
    private void populate(View view, final ItemJSON itemJSON) {
        Item4 item = (Item4) itemJSON.itemData;

        TextView textView;
        KeyValJSON keyValJSON;

        // Entries with other ids are ignored. If an id repeats, the later entry overwrites the
        // earlier one.
        for (int i = 0; i < item.keyVals.size(); i++) {
            keyValJSON = item.keyVals.get(i);
            if (keyValJSON.id.equalsIgnoreCase("balance")) {
                textView = (TextView) contentLayout.findViewById(R.id.text11);
                // The unit label is set only alongside a non-empty value. An empty value or key
                // leaves whatever text the view already had, including text from an earlier
                // populate.
                if (!Util.isEmpty(keyValJSON.val)) {
                    textView.setText(keyValJSON.val);

                    TextView unitText = (TextView) contentLayout.findViewById(R.id.unit1Text);
                    unitText.setText(AppPreferences.unit);
                }

                textView = (TextView) contentLayout.findViewById(R.id.text12);
                if (!Util.isEmpty(keyValJSON.key)) {
                    textView.setText(Util.upperCase(keyValJSON.key));
                }
            } else if (keyValJSON.id.equalsIgnoreCase("lb")) {
                textView = (TextView) contentLayout.findViewById(R.id.text21);
                if (!Util.isEmpty(keyValJSON.val)) {
                    textView.setText(keyValJSON.val);

                    TextView unitText = (TextView) contentLayout.findViewById(R.id.unit2Text);
                    unitText.setText(AppPreferences.unit);
                }

                textView = (TextView) contentLayout.findViewById(R.id.text22);
                if (!Util.isEmpty(keyValJSON.key)) {
                    textView.setText(Util.upperCase(keyValJSON.key));
                }
            }
        }

        // Both buttons are reset to INVISIBLE first, so a later item with fewer links hides stale
        // buttons while keeping their space in the layout.
        AppCompatButton activateButton = (AppCompatButton) contentLayout.findViewById(R.id.activateButton);
        activateButton.setVisibility(View.INVISIBLE);
        AppCompatButton infoButton = (AppCompatButton) contentLayout.findViewById(R.id.infoButton);
        infoButton.setVisibility(View.INVISIBLE);

        LinkJSON linkJSON;
        if (item.links != null) {
            if (item.links.size() > 0) {
                linkJSON = item.links.get(0);
                activateButton.setText(Util.upperCase(linkJSON.title));
                activateButton.setVisibility(View.VISIBLE);
                activateButton.setTag(linkJSON);
                activateButton.setOnClickListener(activateClick);
                // When Common.getScreenWidth reports more than 480, the button gets 15 dp side
                // padding and 14 dp text.
                if (Common.getScreenWidth(view.getContext()) > 480) {
                    activateButton.setPadding((int) Common.dipToPixels(view.getContext(), 15), 0, (int) Common.dipToPixels(view.getContext(), 15), 0);
                    activateButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                }
            }
            // A second link, if present, fills the info button in the same way as the first.
            if (item.links.size() > 1) {
                linkJSON = item.links.get(1);
                infoButton.setText(Util.upperCase(linkJSON.title));
                infoButton.setVisibility(View.VISIBLE);
                infoButton.setTag(linkJSON);
                infoButton.setOnClickListener(infoClick);
                if (Common.getScreenWidth(view.getContext()) > 480) {
                    infoButton.setPadding((int) Common.dipToPixels(view.getContext(), 15), 0, (int) Common.dipToPixels(view.getContext(), 15), 0);
                    infoButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                }
            }
        }
    }

    private View.OnClickListener activateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON linkJSON = (LinkJSON) v.getTag();
            // No response handler is passed, so this controller receives no result from the link.
            LinkManager.execute(v.getContext(), null, linkJSON);
        }
    };

    private View.OnClickListener infoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON linkJSON = (LinkJSON) v.getTag();
            LinkManager.execute(v.getContext(), null, linkJSON);
        }
    };

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        // Skipping equal items avoids rebinding views when the same data is shown again.
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }

}
