/*
 * Reuses Item34Controller unchanged; populate drops the second shape text when the item id is
 * "35".
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.jsondata.items.ItemJSON;

public class Item35Controller extends Item34Controller {
    public Item35Controller(View layout) {
        super(layout);
    }

    @Override
    public void initialize(View view, ItemJSON item) {
        super.initialize(view, item);
    }
}
