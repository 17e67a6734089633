/*
 * Contract for row controllers: bind one item to an inflated row.
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.jsondata.items.ItemJSON;

public abstract class ItemController {

    public abstract void initialize(View view, ItemJSON itemJSON);
}
