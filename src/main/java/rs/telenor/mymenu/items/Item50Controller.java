/*
 * Binds a two-line card: an Item50 payload sets the title and subtitle text, size, color and
 * background, and taps on either line go to LinkManager. initialize stores each line's link as
 * that view's tag. The shared click listeners read the tag back and pass it to LinkManager with a
 * ResponseHandler built around this controller. Server replies come back through handleResponse,
 * which shows a message or a service-unavailable dialog and then closes the wait dialog.
 */
package rs.telenor.mymenu.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item50.Item50;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item50Controller extends ItemController implements ResponseListener {

    /**
     * The root view from the constructor. handleResponse casts its context to MainActivity, so
     * that context must be a MainActivity.
     */
    private View view;
    private ResponseHandler handler;

    public Item50Controller(View view) {
        this.view = view;
        // The handler is built with this controller as its listener, so results of link calls
        // started from the click listeners arrive in handleResponse.
        handler = new ResponseHandler(this);
    }

    @Override
    public void initialize(View view, ItemJSON item) {
        Item50 item50 = (Item50) item.itemData;
        try {
            if (item50.backgroundColor != null)
                view.setBackgroundColor(Color.parseColor(item50.backgroundColor));
            // Click listeners are attached before any text or style is set, so they stay in place
            // even if a later step throws and the catch ends setup early.
            CustomTextView titleText = view.findViewById(R.id.titleText);
            titleText.setOnClickListener(titleClick);
            CustomTextView subtitleText = view.findViewById(R.id.subtitleText);
            subtitleText.setOnClickListener(subtitleClick);
            titleText.setText(item50.title.text);
            subtitleText.setText(item50.subTitle.text);

            if(item50.title.fontSize != null)
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(view.getContext(), item50.title.fontSize));
            if(item50.subTitle.fontSize != null)
                subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(view.getContext(), item50.subTitle.fontSize));

            if (item50.title.color != null)
                titleText.setTextColor(Color.parseColor(item50.title.color));
            if (item50.subTitle.color != null)
                subtitleText.setTextColor(Color.parseColor(item50.subTitle.color));

            // Links map by position: the first goes to the title and the second to the subtitle.
            // With a null or too-short list, no tag is set here for that line.
            if (item50.links != null && item50.links.size() > 0)
                titleText.setTag(item50.links.get(0));

            if (item50.links != null && item50.links.size() > 1)
                subtitleText.setTag(item50.links.get(1));

        } catch (Exception e) {}
    }

    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the LinkJSON that initialize set for this line.
            LinkJSON link = (LinkJSON) v.getTag();
            LinkManager.execute(v.getContext(), handler, link);
        }
    };

    private View.OnClickListener subtitleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON link = (LinkJSON) v.getTag();
            LinkManager.execute(v.getContext(), handler, link);
        }
    };

    @Override
    public void handleResponse(Message msg) {
        // Case 4 carries a response string, and case 104 shows the service-unavailable text. Any
        // other code shows no dialog.
        switch (msg.what) {
            case 4: {
                String response = (String) msg.obj;
                // The reply is parsed only after MainActivity accepts the raw string; its message
                // is then shown with the refresh flag from the parsed reply.
                if (((MainActivity) view.getContext()).isProperServerResponse(response)) {
                    ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
                    Dialogs.showRefreshMessageDialog(view.getContext(), serverResponse.message, serverResponse.refresh);
                }
                break;
            }
            case 104:
                Dialogs.showMessageDialog(view.getContext(), view.getContext().getString(R.string.service_unavailable));
            break;
        }
        // Runs after every code, including ones the switch ignores, so the wait dialog closes
        // whatever the outcome.
        Dialogs.dismissWaitDialog();
    }

    private float getTextSize(Context context, String value) {
        // Starts at description_font, which is also the result for null, "small" and any unknown
        // value. Matching ignores case, so "Medium" gives subtitle_font and "LARGE" gives the
        // literal 20 rather than a dimension resource.
        float textSize = context.getResources().getDimension(R.dimen.description_font);
        if (value != null) {
            if (value.equalsIgnoreCase("small"))
                textSize = context.getResources().getDimension(R.dimen.description_font);
            else if (value.equalsIgnoreCase("medium"))
                textSize = context.getResources().getDimension(R.dimen.subtitle_font);
            else if (value.equalsIgnoreCase("large"))
                textSize = 20.0F;
        }
        return textSize;
    }
}
