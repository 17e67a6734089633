/*
 * Builds one item inside the controller's RelativeLayout from an Item34 payload. The item is a
 * container whose height depends on the size field, holding a left- or right-image percent layout
 * with title and description texts. The image part is either a plain remote image (item id "34")
 * or a shape drawable with up to two overlay texts. initialize calls populate only for a changed
 * item, and populate clears and refills the layout each time. Tapping the row runs its link
 * through LinkManager with this controller's ResponseHandler, and handleResponse turns the result
 * into a dialog, then dismisses the wait dialog.
 */
package rs.telenor.mymenu.items;

import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.bumptech.glide.Glide;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item34.Item34;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.items.Item34Image;

public class Item34Controller extends ItemController implements ResponseListener {

    /**
     * Container that populate empties and refills; its context is also cast to MainActivity and
     * used for the dialogs in handleResponse.
     */
    private RelativeLayout layout;
    /**
     * Given to LinkManager on each click so that link results are delivered back to
     * handleResponse.
     */
    private ResponseHandler handler;
    /**
     * Last item shown; initialize compares against it to skip rebuilding the same data.
     */
    private ItemJSON itemJSON;

    public Item34Controller(View layout) {
        this.layout = (RelativeLayout) layout;
        this.handler = new ResponseHandler(this);
    }

    /**
     * All steps run inside one try, so the first exception (a non-numeric width, an unparsable
     * color, a view of the wrong class) is logged and every later step is skipped, leaving
     * whatever was already set.
     */
    private void populate(View view, ItemJSON item) {

        Item34 itemData = (Item34) item.itemData;

        try {
            // Cleared first so repeated calls do not stack containers; if a step throws before the
            // addView calls below, the item stays empty.
            layout.removeAllViews();

            // The link is stored under link_tag on the passed view for linkClick to read; the else
            // branch removes the tag and listener so a previous item's link does not stay
            // attached.
            if (itemData.link != null) {
                view.setTag(R.id.link_tag, itemData.link);
                view.setOnClickListener(linkClick);
            } else {
                view.setTag(R.id.link_tag, null);
                view.setOnClickListener(null);
            }

            RelativeLayout layout34 = (RelativeLayout) Common.inflater
                    .inflate(R.layout.item_34_small_layout, layout, false);

            // Heights are sixteenths of the screen width with integer division first: for width
            // 1080, 1080 / 16 = 67, giving 268 px for small, 536 for medium and 804 for large; any
            // other size keeps the inflated height.
            int width = Common.getScreenWidth(view.getContext());

            if (itemData.size.equalsIgnoreCase("small")) {
                RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) layout34.getLayoutParams();
                rparams.height = (width / 16) * 4;
                layout34.setLayoutParams(rparams);
            }
            if (itemData.size.equalsIgnoreCase("medium")) {
                RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) layout34.getLayoutParams();
                rparams.height = (width / 16) * 8;
                layout34.setLayoutParams(rparams);
            } else if (itemData.size.equalsIgnoreCase("large")) {
                RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) layout34.getLayoutParams();
                rparams.height = (width / 16) * 12;
                layout34.setLayoutParams(rparams);
            }

            // The left-image layout is the default, and only imagePosition "right" swaps in the
            // right-image one, so every other value gives left.
            PercentRelativeLayout v = (PercentRelativeLayout) Common.inflater
                    .inflate(R.layout.item_34_left_layout,
                            layout,
                            false);

            if (itemData.imagePosition.equalsIgnoreCase("right")) {
                v = (PercentRelativeLayout) Common.inflater
                        .inflate(R.layout.item_34_right_layout,
                                layout,
                                false);
            }

            RelativeLayout rl = v.findViewById(R.id.imageContent);
            PercentRelativeLayout.LayoutParams ll = (PercentRelativeLayout.LayoutParams) rl
                    .getLayoutParams();
            PercentLayoutHelper.PercentLayoutInfo info = ll
                    .getPercentLayoutInfo();

            // The cast applies to the parsed int, so the division is done in float: "40" gives 0.4
            // of the width to the image part.
            info.widthPercent = (float) Integer
                    .parseInt(itemData.widthPercent) / 100;

            // Attached only after height and width are set; the text and image steps below edit
            // views that are already in the layout.
            layout34.addView(v);
            layout.addView(layout34);

            CustomTextView titleText = v.findViewById(R.id.titleText);

            // Color and size are applied only when a title is present; a null title leaves the
            // inflated text untouched.
            if (itemData.title != null) {
                titleText.setText(Util.getSpannedString(itemData.title));
                if (itemData.titleColor != null) {
                    titleText.setTextColor(Color.parseColor(itemData.titleColor));
                }
                if (itemData.titleSize != null) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            Util.getTextSize(view.getContext(), itemData.titleSize));
                }
            }

            CustomTextView descriptionText = v
                    .findViewById(R.id.descriptionText);

            if (itemData.description != null) {
                descriptionText
                        .setText(Util.getSpannedString(itemData.description));
                if (itemData.descriptionColor != null) {
                    descriptionText.setTextColor(Color
                            .parseColor(itemData.descriptionColor));
                }
                if (itemData.descriptionSize != null) {
                    descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util
                            .getTextSize(view.getContext(), itemData.descriptionSize));
                }
            }

            ImageView imageView = v.findViewById(R.id.image);

            // Id "34" shows a remote image stretched with FIT_XY and hides both overlay texts with
            // INVISIBLE, which keeps their space.
            if (item.id.equalsIgnoreCase("34")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                if (itemData.image != null) {
                    Glide.with(view.getContext()).load(itemData.image).into(imageView);
                }
                CustomTextView text1 = v.findViewById(R.id.text1);
                text1.setVisibility(View.INVISIBLE);
                CustomTextView text2 = v.findViewById(R.id.text2);
                text2.setVisibility(View.INVISIBLE);
            } else {

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);

                if (itemData.shape != null) {

                    // R.drawable.krug is the fallback for any shape type other than star, square
                    // or roundedSquare; the image view must be an Item34Image for the two calls
                    // below, otherwise the cast throws and the rest of populate is skipped.
                    int id = R.drawable.krug;
                    if (itemData.shape.type.equalsIgnoreCase("star")) {
                        id = R.drawable.zvezda;
                    } else if (itemData.shape.type.equalsIgnoreCase("square")) {
                        id = R.drawable.kvadrat;
                    } else if (itemData.shape.type
                            .equalsIgnoreCase("roundedSquare")) {
                        id = R.drawable.zaobljen;
                    }

                    ((Item34Image) imageView).setBgColor(Color
                            .parseColor(itemData.shape.color));

                    Glide.with(view.getContext()).load(id).into((Item34Image)imageView);

                    CustomTextView text1 = v.findViewById(R.id.text1);
                    if (itemData.shape.text1 != null) {
                        text1.setVisibility(View.VISIBLE);
                        text1.setText(itemData.shape.text1.text);

                        if (itemData.shape.text1.textColor != null) {
                            text1.setTextColor(Color
                                    .parseColor(itemData.shape.text1.textColor));
                        }
                        // Size "large" is a fixed 20 dp converted to pixels; any other value goes
                        // through Util.getTextSize.
                        if (itemData.shape.text1.textSize != null) {

                            if (itemData.shape.text1.textSize
                                    .equalsIgnoreCase("large")) {
                                text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Common
                                        .dipToPixels(view.getContext(), 20));
                            } else {
                                text1.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        Util.getTextSize(view.getContext(), itemData.shape.text1.textSize));
                            }
                        }
                    } else {
                        // GONE rather than INVISIBLE, so a missing shape text takes no room.
                        text1.setVisibility(View.GONE);
                    }

                    // For id "35" the second text is dropped by nulling it on the item data
                    // itself, so text2 is hidden below and the stored item keeps the null.
                    if (item.id.equalsIgnoreCase("35")) {
                        itemData.shape.text2 = null;
                    }

                    CustomTextView text2 = v.findViewById(R.id.text2);
                    if (itemData.shape.text2 != null) {
                        text2.setVisibility(View.VISIBLE);
                        text2.setText(itemData.shape.text2.text);
                        if (itemData.shape.text2.textColor != null) {
                            text2.setTextColor(Color
                                    .parseColor(itemData.shape.text2.textColor));
                        }

                        if (itemData.shape.text2.textSize != null) {
                            if (itemData.shape.text2.textSize
                                    .equalsIgnoreCase("large")) {
                                text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Common
                                        .dipToPixels(view.getContext(), 20));
                            } else {
                                text2.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        Util.getTextSize(view.getContext(), itemData.shape.text2.textSize));
                            }
                        }
                    } else {
                        text2.setVisibility(View.GONE);
                    }


                }
            }

            // contentLayout is looked up from the passed view, not from the newly inflated v;
            // "medium" centers vertically, and unknown values add no rule.
            if (itemData.align != null) {
                LinearLayout contentLayout = view
                        .findViewById(R.id.contentLayout);
                RelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) contentLayout
                        .getLayoutParams();
                if (itemData.align.equalsIgnoreCase("top")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else if (itemData.align.equalsIgnoreCase("medium")) {
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                } else if (itemData.align.equalsIgnoreCase("bottom")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            }

        } catch (Exception e) {
            // Errors are logged and swallowed, so initialize still records the item as shown.
            Logger.e(e);
        }

    }

    @Override
    public void initialize(View view, ItemJSON item) {
        // Rebuilds only when item is not equal to the stored one; itemJSON is set even if populate
        // logged an error, so the same item is not retried.
        if (!item.equals(itemJSON)) {
            populate(view, item);
            itemJSON = item;
        }
    }

    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the link that populate stored under link_tag.
            LinkJSON dWithData = (LinkJSON) v.getTag(R.id.link_tag);
            LinkManager.execute(v.getContext(), handler, dWithData);
        }
    };

    @Override
    public void handleResponse(Message msg) {

        // Code 4 carries a server response string and code 104 means the service is unavailable;
        // any other code shows nothing.
        switch (msg.what) {
            // server response to show in a dialog
            case 4:
                String response = (String) msg.obj;
                // The cast requires the layout's context to be a MainActivity; a response it
                // rejects falls through to dismissing the wait dialog without a message.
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

        // Runs after every code, including unhandled ones and the rejected-response break, so the
        // wait dialog is closed whatever the outcome.
        Dialogs.dismissWaitDialog();
    }

}
