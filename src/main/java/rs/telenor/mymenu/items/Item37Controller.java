/*
 * Fills an existing PercentRelativeLayout from an Item37 payload. The payload has an optional
 * button, whose container width and horizontal alignment come from the data, and two optional text
 * lines. Nothing is inflated or removed; populate edits views already found under the passed view.
 * initialize repopulates only for a changed item, a button click runs its link through LinkManager
 * with this controller's handler, and handleResponse shows the result as a dialog before
 * dismissing the wait dialog.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.TextJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item37.Item37;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item37Controller extends ItemController implements ResponseListener {

    /**
     * Its context is cast to MainActivity and used for the dialogs in handleResponse.
     */
    private PercentRelativeLayout layout;
    private ResponseHandler handler;
    /**
     * Last item shown; initialize compares against it to skip repopulating.
     */
    private ItemJSON itemJSON;

    public Item37Controller(View layout) {
        this.layout = (PercentRelativeLayout) layout;
        this.handler = new ResponseHandler(this);
    }

    /**
     * One try covers every step, so an exception such as a non-numeric widthPercent or an
     * unparsable color is printed and all later steps are skipped, leaving those views with their
     * previous values.
     */
    private void populate(View view, ItemJSON item) {

        Item37 itemData = (Item37) item.itemData;

        try {
            if (itemData.button != null) {
                // The button's container sits in a PercentRelativeLayout, so its params carry
                // percent info; a widthPercent of "50" gives it 0.5 of the parent's width.
                RelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) ((LinearLayout) view
                        .findViewById(R.id.contentLayout)).getLayoutParams();
                PercentRelativeLayout.LayoutParams ll = (PercentRelativeLayout.LayoutParams) params;
                PercentLayoutHelper.PercentLayoutInfo info = ll
                        .getPercentLayoutInfo();

                info.widthPercent = (float) Integer
                        .parseInt(itemData.button.widthPercent) / 100;

                // When an alignment is given, earlier alignment rules on these shared params are
                // cleared first.
                if (itemData.button.align != null) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    if (itemData.button.align.equalsIgnoreCase("left")) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else if (itemData.button.align.equalsIgnoreCase("center")) {
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    } else if (itemData.button.align.equalsIgnoreCase("right")) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                }

                Button button = view.findViewById(R.id.button);
                button.setTextColor(Color
                        .parseColor(itemData.button.textColor));
                // The label comes from the link's title; without a link the button keeps its
                // previous text.
                if (itemData.button.link != null) {
                    button.setText(itemData.button.link.title);
                }
                if (itemData.button.bgColor != null) {
                    // SRC_ATOP tints the existing background drawable in the given color instead
                    // of replacing it, so its shape is kept.
                    button.getBackground().setColorFilter(
                            Color.parseColor(itemData.button.bgColor),
                            PorterDuff.Mode.SRC_ATOP);
                }
                // Stored as the plain, un-keyed tag that linkClick reads back; a null link is
                // stored as well.
                button.setTag(itemData.button.link);
                button.setOnClickListener(linkClick);
            }
            CustomTextView text1View = view
                    .findViewById(R.id.text1);

            // INVISIBLE when absent so the other line keeps its place; content, size, color and
            // gravity all come from the TextJSON.
            if (itemData.text1 != null) {
                TextJSON text1 = itemData.text1;

                text1View.setVisibility(View.VISIBLE);
                text1View.setText(text1.content);
                text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util
                        .getTextSize(view.getContext(), text1.size));
                text1View.setTextColor(Color
                        .parseColor(text1.color));
                int gravity = Util.getTextAligment(text1.align);
                text1View.setGravity(gravity);
            } else {
                text1View.setVisibility(View.INVISIBLE);
            }
            CustomTextView text2View = (CustomTextView) view
                    .findViewById(R.id.text2);

            if (itemData.text2 != null) {
                TextJSON text2 = itemData.text2;

                text2View.setVisibility(View.VISIBLE);
                text2View.setText(text2.content);
                text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util
                        .getTextSize(view.getContext(), text2.size));
                text2View.setTextColor(Color
                        .parseColor(text2.color));

                int gravity = Util.getTextAligment(text2.align);
                text2View.setGravity(gravity);
            } else {
                text2View.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initialize(View view, ItemJSON item) {
        // Repopulates only when item is not equal to the stored one; the item is stored even if
        // populate printed an error.
        if (!item.equals(itemJSON)) {
            populate(view, item);
            itemJSON = item;
        }
    }

    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the un-keyed tag that populate set on the button.
            LinkJSON dWithData = (LinkJSON) v.getTag();
            LinkManager.execute(v.getContext(), handler, dWithData);
        }
    };

    @Override
    public void handleResponse(Message msg) {

        // Code 4 carries a server response string and code 104 means the service is unavailable;
        // other codes show nothing.
        switch (msg.what) {
            // server response to show in a dialog
            case 4:
                String response = (String) msg.obj;
                // The cast requires the layout's context to be a MainActivity, which decides
                // whether the response can be shown.
                MainActivity activity = (MainActivity) layout.getContext();
                if (!activity.isProperServerResponse(response)) {
                    break;
                }
                ServerResponse sResponse = JSONParser.parse((String) msg.obj,
                        ServerResponse.class);
                Dialogs.showRefreshMessageDialog(layout.getContext(),
                        sResponse.message, sResponse.refresh);
                break;
            // service unavailable
            case 104:
                Dialogs.showMessageDialog(layout.getContext(), layout.getContext().getString(
                        R.string.service_unavailable));
                break;
        }

        // Reached after every code, so the wait dialog is closed whatever the outcome.
        Dialogs.dismissWaitDialog();
    }

}
