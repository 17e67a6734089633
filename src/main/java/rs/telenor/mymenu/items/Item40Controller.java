/*
 * Reuses Item39Controller unchanged, as its constructor and initialize only pass their arguments
 * up.
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.items.ItemJSON;

/**
 * Controller Item Class
 */
public class Item40Controller extends Item39Controller {

	public Item40Controller(MainActivity mainActivity, View view) {
		super(mainActivity, view);
	}

	@Override
	public void initialize(View theView, ItemJSON theItemJSON) {
		super.initialize(theView, theItemJSON);
	}
}
