/*
 * Reuses Item34Controller unchanged; an id other than "34" or "35" gets the shape with both texts.
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.jsondata.items.ItemJSON;

public class Item36Controller extends Item34Controller {
    public Item36Controller(View layout) {
        super(layout);
    }

    @Override
    public void initialize(View view, ItemJSON item) {
        super.initialize(view, item);
    }
}
