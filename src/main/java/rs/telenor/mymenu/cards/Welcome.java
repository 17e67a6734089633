/*
 * Shows a full-screen translucent welcome dialog at startup and decides what happens when it
 * closes. The constructor shows the dialog, fills it from the welcome JSON when one is given, and
 * attaches key and dismiss listeners. Because the dialog is not cancelable, closing goes through
 * dismissal, where the closeApp flag chooses between finishing the MainActivity and calling its
 * startup(). The Back key sets that flag and the continue button does not.
 * setListViewHeightBasedOnChildren is a separate static helper that sizes a ListView to fit all
 * its rows.
 */
package rs.telenor.mymenu.cards;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.items.ItemsAdapter;
import rs.telenor.mymenu.jsondata.SheetJSON;
import rs.telenor.mymenu.jsondata.elements.ButtonJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.welcome.WelcomeDataJSON;
import rs.telenor.mymenu.jsondata.welcome.WelcomeScreenJSON;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;

public class Welcome {
    private static ResponseHandler handler;
    private Dialog dialog;
    private MainActivity mainActivity;
    /**
     * Read by the dismiss listener: true only after Back was pressed, false for a button close.
     */
    private boolean closeApp;

    public Welcome(final MainActivity mainActivity, WelcomeScreenJSON welcomeJSON) {
        dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.welcome_card);
        dialog.show();
        this.mainActivity = mainActivity;
        // With cancelling off, Back and outside touches do not close the dialog on their own, so
        // Back reaches the key listener below.
        dialog.setCancelable(false);
        closeApp = false;
        if (welcomeJSON != null) {
            populateWelcome(welcomeJSON);
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Back closes the whole app instead of continuing startup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                    closeApp = true;
                }
                return false;
            }
        });
        // Every dismissal ends here, so the activity either finishes or continues startup exactly
        // according to closeApp at that moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if(closeApp){
                    mainActivity.finish();
                }else {
                    mainActivity.startup();
                }
            }
        });
    }

    /**
     * Optional parts (title, image, items) are filled only when present. A single button is always
     * added, either from the first JSON button or as a default.
     */
    private void populateWelcome(WelcomeScreenJSON welcomeJSON) {
        WelcomeDataJSON welcomeDataJSON = welcomeJSON.data;
        RelativeLayout content2Layout = (RelativeLayout) dialog.findViewById(R.id.content2Layout);
        if (!Util.isEmpty(welcomeDataJSON.title)) {
            ((CustomTextView) dialog.findViewById(R.id.titleText)).setText(welcomeDataJSON.title);
        }
        if (welcomeDataJSON.image != null) {
            ((DownloadableImage) dialog.findViewById(R.id.image)).downloadImage(welcomeDataJSON.image, R.drawable.empty);
        }
        if (welcomeDataJSON.items != null) {
            ListView itemsList = (ListView) dialog.findViewById(R.id.itemsList);
            // The items are wrapped in a SheetJSON with an empty title so the shared ItemsAdapter
            // can render them like a sheet.
            SheetJSON sheetJSON = new SheetJSON();
            sheetJSON.items = welcomeDataJSON.items;
            sheetJSON.title = "";

            // Each item parses its own data before the adapter is built.
            for (ItemJSON itemJSON : sheetJSON.items) itemJSON.parseData();
            itemsList.setAdapter(new ItemsAdapter(mainActivity, sheetJSON));
        }

        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        // Only the first button in the list is used. Any others are ignored.
        if(welcomeDataJSON.buttons!=null && welcomeDataJSON.buttons.size()>0){
            ButtonJSON buttonJson = welcomeDataJSON.buttons.get(0);
            PercentRelativeLayout item = (PercentRelativeLayout) Common.inflater.inflate(R.layout.item_37_layout, contentLayout, false);
            LinearLayout itemInnerLayout = (LinearLayout) item.findViewById(R.id.contentLayout);

            PercentRelativeLayout.LayoutParams params1 = (PercentRelativeLayout.LayoutParams) itemInnerLayout.getLayoutParams();
            PercentRelativeLayout.LayoutParams params = params1;
            PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
            // widthPercent must be an integer string, or parseInt throws. Values under 30 fall
            // back to 90. For example, "20" gives 0.9 and "50" gives 0.5.
            info.widthPercent = (float)(Integer.parseInt(buttonJson.widthPercent)<30?90:Integer.parseInt(buttonJson.widthPercent))/100f;
            // An unknown or missing align adds no rule, so the layout's own placement stays.
            if (buttonJson.align != null) {
                if (buttonJson.align.equalsIgnoreCase("left")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else if (buttonJson.align.equalsIgnoreCase("center")) {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else if (buttonJson.align.equalsIgnoreCase("right")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            }
            Button itemButton = (Button) item.findViewById(R.id.button);

            // When present, textColor must be a color string Color.parseColor accepts, or it
            // throws IllegalArgumentException.
            if (buttonJson.textColor != null) {
                itemButton.setTextColor(Color.parseColor(buttonJson.textColor));
            }
            // Without a link, the button shows the fixed label "NASTAVI".
            if (buttonJson.link != null) {
                itemButton.setText(buttonJson.link.title);
            }else{
                itemButton.setText("NASTAVI");
            }
            // bgColor follows the same parseColor rule as textColor. SRC_ATOP tints the existing
            // background drawable rather than replacing it.
            if (buttonJson.bgColor != null) {
                itemButton.getBackground().setColorFilter(Color.parseColor(buttonJson.bgColor), PorterDuff.Mode.SRC_ATOP);
            }
            // closeClick only dismisses, so closeApp stays false and the dismiss listener calls
            // startup().
            itemButton.setOnClickListener(closeClick);
            ((CustomTextView) item.findViewById(R.id.text1)).setVisibility(View.GONE);
            ((CustomTextView) item.findViewById(R.id.text2)).setVisibility(View.GONE);
            contentLayout.addView(item);
        }else{
            // Default button used when the JSON has no buttons: 90% width, white text, the
            // "NASTAVI" label, and the same close behaviour.
            PercentRelativeLayout item = (PercentRelativeLayout) Common.inflater.inflate(R.layout.item_37_layout, contentLayout, false);
            LinearLayout itemInnerLayout = (LinearLayout) item.findViewById(R.id.contentLayout);

            PercentRelativeLayout.LayoutParams params1 = (PercentRelativeLayout.LayoutParams) itemInnerLayout.getLayoutParams();
            PercentRelativeLayout.LayoutParams params = params1;
            PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
            info.widthPercent = (float)(Integer.parseInt("90"))/100f;


            Button itemButton = (Button) item.findViewById(R.id.button);

            itemButton.setTextColor(Color.parseColor("#ffffff"));

                itemButton.setText("NASTAVI");

            itemButton.setOnClickListener(closeClick);
            ((CustomTextView) item.findViewById(R.id.text1)).setVisibility(View.GONE);
            ((CustomTextView) item.findViewById(R.id.text2)).setVisibility(View.GONE);
            contentLayout.addView(item);
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * populateWelcome attaches it.
     */
    private View.OnClickListener closeClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

    /**
     * Makes a ListView tall enough to show every row without scrolling. It does this by measuring
     * each row from the adapter and adding the dividers between rows. A list with no adapter is
     * left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);
        View view = null;
        int totalHeight = 0;
        // One view is passed back as the convertView, so the adapter may reuse it for each row
        // while only its measured height is collected.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus one divider fewer than rows. For example, three rows of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


}
