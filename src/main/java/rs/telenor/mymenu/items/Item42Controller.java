/*
 * Reuses Item41Controller unchanged; its constructor and initialize only pass their arguments up.
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.jsondata.items.ItemJSON;

/**
 * Controller Item Class
 */
public class Item42Controller extends Item41Controller {

    public Item42Controller(View theView) {
        super(theView);
    }

    @Override
    public void initialize(View theView, ItemJSON theItem) {
        super.initialize(theView, theItem);
    }
}
