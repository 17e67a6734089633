/*
 * Shows a labelled amount card with a coloured marker and an optional action button. initialize
 * fills the texts, colours and button from the item. The button runs its link with this
 * controller's ResponseHandler, so the result comes back through handleResponse. There, a server
 * reply becomes a message dialog and a failure becomes an unavailable notice, and the wait dialog
 * is dismissed afterwards.
 */
package rs.telenor.mymenu.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item46.Item46;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item46Controller extends ItemController implements ResponseListener {
    private View view;
    private ResponseHandler handler;

    public Item46Controller(View view) {
        this.view = view;
        // The handler passes link results back to handleResponse on this controller.
        handler = new ResponseHandler(this);
    }

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        Item46 item = (Item46) itemJSON.itemData;
        // Color.parseColor throws on a malformed colour string. The catch logs it, and any fields
        // after the failing step stay unset.
        try {
            CustomTextView titleText = (CustomTextView) view.findViewById(R.id.titleText);
            CustomTextView subtitleText = (CustomTextView) view.findViewById(R.id.subtitleText);
            CustomTextView amountText = (CustomTextView) view.findViewById(R.id.amountText);
            CustomTextView unitText = (CustomTextView) view.findViewById(R.id.unitText);
            View coloreView = view.findViewById(R.id.squareView);

            if (item.colorSubtitle != null) {
                // The same subtitle colour tints both the square marker and the subtitle text.
                coloreView.setBackgroundColor(Color.parseColor(item.colorSubtitle));
            }
            if (!Util.isEmpty(item.labelTitle)) {
                titleText.setText(item.labelTitle);
            }
            if (!Util.isEmpty(item.labelSubtitle)) {
                subtitleText.setText(item.labelSubtitle);
                if (item.colorSubtitle != null) {
                    subtitleText.setTextColor(Color.parseColor(item.colorSubtitle));
                }
            }
            if (!Util.isEmpty(item.labelAmount)) {
                amountText.setText(item.labelAmount);
            }
            if (!Util.isEmpty(item.labelUnit)) {
                unitText.setText(item.labelUnit);
            }

            Button button = (Button) view.findViewById(R.id.button);
            // Only the first link is used. With no links, the button keeps whatever the layout
            // defines.
            if (item.links != null && item.links.size() > 0) {
                button.setTag(item.links.get(0));
                button.setText(item.links.get(0).title);
                button.setTypeface(CustomFonts.getByName("l"));
                button.setOnClickListener(buttonClick);

                if (item.links.get(0).displayProps != null) {
                    button.getBackground().setColorFilter(Color.parseColor(item.links.get(0).displayProps.bgColor), PorterDuff.Mode.SRC_ATOP);
                    button.setTextColor(Color.parseColor(item.links.get(0).displayProps.textColor));

                    // getTextSize returns pixels, matching the COMPLEX_UNIT_PX unit given here.
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(view.getContext(), item.links.get(0).displayProps.fontSize));
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LinkJSON link = (LinkJSON) view.getTag();
            // Passing the handler routes the link's result to handleResponse.
            LinkManager.execute(view.getContext(), handler, link);
        }
    };

    @Override
    public void handleResponse(Message msg) {
        switch (msg.what) {
            case 4:
                String respText = (String) msg.obj;
                // The view's context is cast to MainActivity, so this card must live inside that
                // activity.
                MainActivity mainActivity = (MainActivity) view.getContext();
                // A reply that fails the activity's check skips the dialog, but the wait dialog
                // below is still dismissed.
                if (!mainActivity.isProperServerResponse(respText)) {
                    break;
                }

                ServerResponse response = JSONParser.parse((String) msg.obj, ServerResponse.class);
                // The refresh flag from the reply is passed to the dialog with the message.
                Dialogs.showRefreshMessageDialog(view.getContext(), response.message, response.refresh);
                break;
            case 104:
                Dialogs.showMessageDialog(view.getContext(), view.getContext().getString(R.string.service_unavailable));
                break;
        }
        // Runs after every message code, including ones not listed above, so the wait dialog never
        // stays open after a response.
        Dialogs.dismissWaitDialog();
    }

    private float getTextSize(Context context, String fontSize) {
        // Dimension resources are returned in pixels. A null or unknown size, like "small", keeps
        // the description font.
        float size = context.getResources().getDimension(R.dimen.description_font);

        if (fontSize != null) {
            if (fontSize.equalsIgnoreCase("small")) {
                size = context.getResources().getDimension(R.dimen.description_font);
            } else if (fontSize.equalsIgnoreCase("medium")) {
                size = context.getResources().getDimension(R.dimen.subtitle_font);
            }else if (fontSize.equalsIgnoreCase("large")) {
                // "large" is a fixed 20 pixels, because it is applied with COMPLEX_UNIT_PX rather
                // than scaled by density.
                size = 20.0f;
            }
        }
        return size;
    }
}
