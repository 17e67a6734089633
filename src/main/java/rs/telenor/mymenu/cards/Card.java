/*
 * Base for full-screen translucent dialog cards: the constructor inflates the given layout and
 * shows the dialog at once, so subclasses set up views on a dialog that is already visible.
 */
package rs.telenor.mymenu.cards;

import android.app.Dialog;
import android.content.Context;

public class Card {

    public Context context;
    public static boolean isAnyShown;

    public Dialog dialog;

    public Card(Context context, int contentView) {
        this.context = context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


}
