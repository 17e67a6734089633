/*
 * Reuses Item1Controller, with a constructor and initialize that only pass their arguments up.
 */
package rs.telenor.mymenu.items;

import android.view.View;

import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.items.ItemJSON;

/**
 * Controller Item Class
 */
public class Item43Controller extends Item1Controller {

	public Item43Controller(MainActivity mainActivity, View theView) {
		super(mainActivity, theView);
	}

	@Override
	public void initialize(View theView, ItemJSON theItemJSON) {
		super.initialize(theView, theItemJSON);
	}
}
