/*
 * Shows each paragraph of Item20 data as a message row with a title, date and content, plus two
 * actions. Tapping the row follows one link, and tapping the cancel image follows the other. Only
 * the cancel action passes the ResponseHandler to LinkManager, so only its result comes back
 * through handleResponse. handleResponse dismisses the wait dialog, then either opens the inbox or
 * shows a service-unavailable message, depending on the message code.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.ParagraphJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item20.Item20;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.view.CustomTextView;

public class Item20Controller extends ItemController implements ResponseListener {

    //main activity
    private MainActivity mainActivity;

    //response handler
    private ResponseHandler handler;

    //ui elements
    private RelativeLayout layout;
    private LinearLayout contentLayout;

    private Item20 item;
    private ItemJSON itemJSON;

    public Item20Controller(MainActivity mainActivity, View view) {
        this.mainActivity = mainActivity;
        layout = (RelativeLayout) view;
        contentLayout = (LinearLayout) layout.findViewById(R.id.contentLayout);

        //handler for responses of executed links
        handler = new ResponseHandler(this);
    }

    private void populate(View view, ItemJSON itemJSON) {
        Item20 item = (Item20) itemJSON.itemData;

        // Rows are cleared before rebuilding, so paragraphs from earlier data disappear.
        contentLayout.removeAllViews();

        if (item.paragraphs != null) {
            for (ParagraphJSON paragraph : item.paragraphs) {
                RelativeLayout inflatedLayout = (RelativeLayout) Common.inflater.inflate(R.layout.item_20_subitem_layout, contentLayout, false);
                CustomTextView titleText = (CustomTextView) inflatedLayout.findViewById(R.id.titleText);
                CustomTextView dateText = (CustomTextView) inflatedLayout.findViewById(R.id.dateText);
                CustomTextView messageText = (CustomTextView) inflatedLayout.findViewById(R.id.messageText);
                ImageView cancelButton = (ImageView) inflatedLayout.findViewById(R.id.cancelButton);

                //set links as tags to layout and button so they can execute
                LinkJSON firstLink = paragraph.data.links.get(0);
                // Each paragraph must carry at least two links. If the first link's type is push,
                // ignoring case, it goes on the row and the second goes on cancel. Any other first
                // type swaps them, so [other, push] still puts push on the row.
                if (firstLink.type.equalsIgnoreCase("push")) {
                    inflatedLayout.setTag(firstLink);
                    cancelButton.setTag(paragraph.data.links.get(1));
                } else {
                    inflatedLayout.setTag(paragraph.data.links.get(1));
                    cancelButton.setTag(firstLink);
                }
                // The cancel image has its own listener, so a tap on it runs cancelClick and not
                // the row's gotoClick.
                cancelButton.setOnClickListener(cancelClick);

                inflatedLayout.setOnClickListener(gotoClick);
                titleText.setText(paragraph.data.title);
                dateText.setText(paragraph.data.date);
                messageText.setText(paragraph.data.content);
                contentLayout.addView(inflatedLayout);
            }
        }
    }

    @Override
    public void initialize(final View view, ItemJSON itemJSON) {
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }

    private View.OnClickListener cancelClick = new View.OnClickListener() {
        public void onClick(View view) {
            LinkJSON linkJSON = (LinkJSON) view.getTag();
            // Only this action passes the handler, so the outcome of a cancel link returns through
            // handleResponse.
            LinkManager.execute(view.getContext(), handler, linkJSON);
        }
    };

    private View.OnClickListener gotoClick = new View.OnClickListener() {
        public void onClick(View view) {
            LinkJSON linkJSON = (LinkJSON) view.getTag();
            // Null is passed instead of the handler, so handleResponse is not used for row taps.
            LinkManager.execute(view.getContext(), null, linkJSON);
        }
    };

    @Override
    public void handleResponse(Message message) {
        // The wait dialog is dismissed first, for every message code.
        Dialogs.dismissWaitDialog();
        // Code 4 opens the inbox and code 104 shows the service_unavailable string. Any other code
        // only dismisses the dialog.
        switch (message.what) {
            case 4:
                mainActivity.startInbox();
                break;
            case 104:
                Dialogs.showMessageDialog(mainActivity, mainActivity.getString(R.string.service_unavailable));
                break;
        }
    }
}
