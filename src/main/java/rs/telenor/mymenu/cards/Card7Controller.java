/*
 * Builds a dialog card from a Card7 model and wires its clicks. populate() fills one column with
 * the title, status, image, body text, key-value rows and input fields, then fills a second column
 * with button items and links. Link and image clicks either open the WebView inside the dialog or
 * pass the link to LinkManager with the shared ResponseHandler, whose replies come back to
 * handleResponse. Entered input values are appended to a link as query parameters at click time by
 * matching each EditText's tag against the link's inputsRef. Phone inputs start the system contact
 * picker through the main activity, which later calls setContact for the field that was tapped
 * last.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.items.Item37Controller;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.cards.card7.Card7;
import rs.telenor.mymenu.jsondata.elements.ButtonJSON;
import rs.telenor.mymenu.jsondata.elements.CardButtonJSON;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item37.Item37;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.net.AppLinks;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ContactListener;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleButton;

/**
 * Implements ResponseListener so replies to links run through handler reach handleResponse, and
 * ContactListener so the main activity can deliver a picked phone number.
 */
public class Card7Controller extends Card implements ResponseListener, ContactListener {

    private LinearLayout contentLayout;
    private LinearLayout linksContentLayout;
    /**
     * Only startWebView makes this view visible and loads pages into it, so web links open inside
     * the dialog instead of leaving it.
     */
    private WebView webView;

    private Card7 card;

    /**
     * Created only when the card has inputs; holds each input's EditText in display order, tagged
     * with the input id that linkClick matches against inputsRef.
     */
    private LinkedList<EditText> inputs;
    /**
     * Passed to every LinkManager.execute call so that results come back to handleResponse on this
     * card.
     */
    private ResponseHandler handler;


    public Card7Controller(Context ctx, Card7 json) {
        super(ctx, R.layout.card_7_layout);

        card  = json;

        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

        handler = new ResponseHandler(this);


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // The key listener returns false, so the dialog's own key handling still runs
                // after dismiss().
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

        // Runs last, after card and handler are assigned, because the listeners attached while
        // populating read both.
        populate();



    }

    /**
     * The order of the addView calls below sets the display order: title, status, image (before
     * the content unless afterContent is set), content, key-value rows, then inputs. Buttons and
     * links go into linksContentLayout instead.
     */
    private void populate() {

        contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        webView       = (WebView) dialog.findViewById(R.id.webView);
        linksContentLayout       = (LinearLayout) dialog.findViewById(R.id.linksContentLayout);

        if (!Util.isEmpty(card.title)) {

            // Inflating against contentLayout without attaching it gives the view LinearLayout
            // params, which addView then keeps.
            CustomTextView textView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_title_layout, contentLayout, false);
            textView.setText(card.title);

            contentLayout.addView(textView);
        }

        if (card.status != null) {

            LinearLayout status = (LinearLayout) Common.inflater.inflate(R.layout.element_status_layout, contentLayout, false);
            CustomTextView statusText = (CustomTextView) status.findViewById(R.id.valText);
            statusText.setText(card.status.title);

            // If the color string cannot be parsed, the error is logged and the layout's default
            // text color stays.
            try {
                statusText.setTextColor(Color.parseColor(card.status.color));
            } catch (Exception e) {
                Logger.e(e);
            }

            // large, medium and small map to 18, 16 and 14 dip, compared without case. Any other
            // value keeps the size set in the layout.
            if (card.status.fontSize.equalsIgnoreCase("large")) {
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if (card.status.fontSize.equalsIgnoreCase("medium")) {
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else if (card.status.fontSize.equalsIgnoreCase("small")) {
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            contentLayout.addView(status);
        }


        // The same image element is placed either before or after the content text, depending on
        // afterContent.
        if (card.image != null) {
            if (!card.image.afterContent) {
                populateImage(card.image);
            }
        }

        if (!Util.isEmpty(card.content)) {

            CustomTextView textView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_content_layout, contentLayout, false);
            textView.setText(card.content);

            contentLayout.addView(textView);
        }

        if (card.image != null) {
            if (card.image.afterContent) {
                populateImage(card.image);
            }
        }

        if (card.keyVals != null) {

            for (KeyValJSON json: card.keyVals) {
                LinearLayout layout = (LinearLayout) Common.inflater.inflate(R.layout.card_element_key_val_layout, contentLayout, false);
                //Populate the key view
                CustomTextView textKey = (CustomTextView) layout.findViewById(R.id.keyText);

                // Row height is forced to wrap content so that a value spanning several lines
                // makes the row taller.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layout.setLayoutParams(layoutParams);


                if (json.key != null) {
                    textKey.setText(json.key);
                }

                //Populate the val view
                CustomTextView textVal = (CustomTextView) layout.findViewById(R.id.valText);

                if (json.val != null) {

                    // For the app-about entry, the model's val is overwritten with the localized
                    // app_about string before it is shown.
                    if (json.isAppAbout()) {
                        json.val = context.getString(R.string.app_about);
                    }

                    textVal.setText(json.val);
                }
                // A row with a link shows its value in link colors and becomes clickable. The tag
                // is what linkClick reads back as the link.
                if (json.link != null) {
                    textVal.setTextColor(Util.getColorsFromSelector(context, R.drawable.element_link_selector));
                    textVal.setTag(json.link);
                    textVal.setOnClickListener(linkClick);
                }

                contentLayout.addView(layout);

            }

        }

        if (card.inputs != null) {

            inputs = new LinkedList<EditText>();

            for (InputJSON json : card.inputs) {
                RelativeLayout layout = (RelativeLayout) Common.inflater.inflate(R.layout.card_element_input_layout, contentLayout, false);
                CustomTextView labelTextView = (CustomTextView) layout.findViewById(R.id.labelText);
                labelTextView.setText(json.label);

                //Populate the edit text view
                EditText editText = (EditText) layout.findViewById(R.id.inputField);

                // A textArea discards the generic row inflated above and uses one of three
                // text-area layouts. size medium picks _2, large picks _3, and anything else keeps
                // _1.
                if (json.type.equalsIgnoreCase("textArea")) {

                   int resId = R.layout.element_text_area_1;

                    if (json.size.equalsIgnoreCase("medium")) {
                        resId = R.layout.element_text_area_2;
                    } else if (json.size.equalsIgnoreCase("large")) {
                        resId = R.layout.element_text_area_3;
                    }

                    layout = (RelativeLayout) Common.inflater.inflate(resId, contentLayout, false);
                    EditText input = (EditText) layout.findViewById(R.id.editText);

                    if (json.maxChars != null) {
                        // maxChars arrives as a string; for example "160" installs a filter that
                        // stops input at 160 characters.
                        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(Integer.parseInt(json.maxChars))});
                    }

                    if (json.value != null) {
                        input.setText(json.value);
                    }

                    input.setTypeface(CustomFonts.getByName("r"));
                    input.setTag(json.id);

                    inputs.add(input);

                    contentLayout.addView(layout);
                    // continue skips the shared typeface, tag and add steps at the bottom of the
                    // loop, because this branch has already done them for its own field.
                    continue;

                } else if (json.type.equalsIgnoreCase("phone")) {

                    // A phone input also uses its own layout, which adds a contact-picker button
                    // next to the field.
                    layout = (RelativeLayout) Common.inflater.inflate(R.layout.element_contact_input_layout, contentLayout, false);
                    editText = (EditText) layout.findViewById(R.id.inputField);

                    editText.setTypeface(CustomFonts.getByName("r"));
                    editText.setTag(json.id);

                    if (json.value != null) {
                        editText.setText(json.value);
                    }

                    ImageButton contact = (ImageButton) layout.findViewById(R.id.contactButton);
                    contact.setOnClickListener(contactClick);
                    // The button's tag is the whole row, so contactClick can find the row's
                    // inputField. The row's own tag holds the InputJSON.
                    contact.setTag(layout);

                    layout.setTag(json);

                    inputs.add(editText);

                    contentLayout.addView(layout);
                    continue;

                } else {
                    // numeric gives a number keyboard and every other non-empty format gives plain
                    // text. An empty format leaves the input type from the layout.
                    if (!Util.isEmpty(json.format)) {

                        if (json.format.equalsIgnoreCase("numeric")) {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else if (json.format.equalsIgnoreCase("string")) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                    }
                }

                // Only plain inputs reach here; the textArea and phone branches continued earlier.
                editText.setTypeface(CustomFonts.getByName("r"));
                editText.setTag(json.id);


                inputs.add(editText);

                contentLayout.addView(layout);



            }


        }

        if (card.buttons != null) {

            // Each card button is copied field by field into an Item37 model and wrapped in an
            // ItemJSON with id "37", so the existing Item37Controller can render it inside the
            // card.
            for (CardButtonJSON json : card.buttons) {

                Item37 item = new Item37();
                item.button = new ButtonJSON();

                item.button.bgColor = json.bgColor;
                item.button.textColor = json.textColor;
                item.button.fontSize = json.fontSize;
                item.button.link = json.link;
                item.button.widthPercent = json.widthPercent;
                item.button.align = json.align;
                item.text1 = json.text1;
                item.text2 = json.text2;


                ItemJSON itemJSON = new ItemJSON();
                itemJSON.id = "37";
                itemJSON.itemData = item;

                PercentRelativeLayout layout = (PercentRelativeLayout) Common.inflater.inflate(R.layout.item_37_layout, contentLayout, false);

                Item37Controller controller = new Item37Controller(layout);
                // The controller is kept as the view's tag so it stays reachable from the view.
                layout.setTag(controller);

                controller.initialize(layout, itemJSON);

                // Buttons are added to linksContentLayout before the links loop runs, so they
                // appear above the links.
                linksContentLayout.addView(layout);

            }


        }

        if (card.links != null) {

            for (LinkJSON json : card.links) {
                int resId;

                // With a display value, "button" (any case) picks the button layout and anything
                // else picks the text-link layout, and the title is upper-cased. Without one, a
                // RippleButton shows the title unchanged.
                if (json.display != null) {

                    if (json.display.equalsIgnoreCase("button")) {
                        resId = R.layout.card_element_link_button_layout;
                    } else {
                        resId = R.layout.card_element_link_link_layout;
                    }

                    RelativeLayout layout = (RelativeLayout) Common.inflater.inflate(resId, linksContentLayout, false);
                    TextView button = (TextView) layout.findViewById(R.id.linkButton);
                    button.setText(Util.upperCase(json.title));
                    linksContentLayout.addView(layout);
                    button.setTag(json);
                    button.setOnClickListener(linkClick);

                } else {
                    RippleButton button = (RippleButton) Common.inflater.inflate(R.layout.card_element_link_layout, linksContentLayout, false);
                    button.setText(json.title);
                    linksContentLayout.addView(button);
                    button.setTag(json);
                    button.setOnClickListener(linkClick);
                }

            }
        }




    }

    /**
     * Downloads the image with an empty drawable as a placeholder. When the element has a link,
     * the whole image row becomes clickable: webview and webviewSecure open inside the dialog, and
     * every other type goes to LinkManager.
     */
    private void populateImage(final ImageElementJSON json) {

        LinearLayout layout = (LinearLayout) Common.inflater.inflate(R.layout.element_image, contentLayout, false);
        DownloadableImage image = (DownloadableImage) layout.findViewById(R.id.image);
        image.downloadImage(json.url, R.drawable.empty);

        if (json.link != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (json.link.type.equalsIgnoreCase("webview")) {
                        startWebView(json.link.url, false);
                    } else if (json.link.type.equalsIgnoreCase("webviewSecure")) {
                        startWebView(json.link.url, true);
                    } else {
                        LinkManager.execute(v.getContext(), handler, json.link);
                    }

                }
            });
        }

        contentLayout.addView(layout);
    }

    public View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();

        }
    };

    /**
     * Dispatches on the link type. jumpToSheet runs the link and closes the dialog directly.
     * externalLaunch runs it without collecting input values and leaves the card open. The two
     * webview types open in the embedded view. Every other type first gets the referenced input
     * values appended as parameters.
     */
    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            LinkJSON json = (LinkJSON) v.getTag();


            if (json.type.equalsIgnoreCase("jumpToSheet")) {
                LinkManager.execute(v.getContext(), handler, json);
                dialog.dismiss();
            } else if (json.type.equalsIgnoreCase("externalLaunch")) {
                LinkManager.execute(v.getContext(), handler, json);
            } else {

                if (json.type.equalsIgnoreCase("webview")) {
                    startWebView(json.url, false);
                } else if (json.type.equalsIgnoreCase("webviewSecure")) {
                    startWebView(json.url, true);
                } else {

                    //build params
                    String params = "";

                    // The first parameter uses "?" unless the URL already has a query. For
                    // example, a URL ending "pay" with inputsRef ["amount"] and a field tagged
                    // "amount" holding "50" gives "?amount=50"; a URL ending "pay?x=1" gives
                    // "&amount=50". Values are concatenated as typed.
                    String firstSep = "?";

                    if (Util.isEmpty(json.url)) {
                        firstSep = "?";
                    } else if (json.url.contains("?")) {
                        firstSep = "&";
                    }

                    if (json.inputsRef != null) {
                        // The outer loop over inputsRef sets the parameter order, and ids match
                        // without case. A reference with no matching field adds nothing.
                        for (String ref : json.inputsRef) {
                            for (EditText editText : inputs) {
                                String id = (String) editText.getTag();
                                if (ref.equalsIgnoreCase(id)) {

                                    String val = editText.getText().toString();

                                    if (params.length() == 0) {
                                        params += firstSep + id + "=" + val;
                                    } else {
                                        params += "&" + id + "=" + val;
                                    }

                                }
                            }
                        }
                    }

                    // params is rebuilt from an empty string and assigned on each click, replacing
                    // the value from any earlier click on the same link.
                    json.params = params;
                    LinkManager.execute(v.getContext(), handler, json);

                    // sheet and refreshSheet close the card right after the link starts. Other
                    // types leave it open so handleResponse can show the result.
                    if (json.type.equalsIgnoreCase("sheet")) {
                        dismiss();
                    }

                    if (json.type.equalsIgnoreCase("refreshSheet")) {
                        dismiss();
                    }

                }
            }

        }
    };


    /**
     * Registers this card as the activity's contact listener, opens the picker for phone entries
     * with request code 1, and remembers which field should receive the number, using the row
     * layout stored in the button's tag.
     */
    private View.OnClickListener contactClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The static activity holds one listener, so the card that opened the picker last
            // receives the result.
            MainActivity.mainActivity.contactListener = Card7Controller.this;

            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            MainActivity.mainActivity.startActivityForResult(intent, 1);

            currentEdit = (EditText) ((View)v.getTag()).findViewById(R.id.inputField);
        }
    };

    private EditText currentEdit;

    @Override
    public void setContact(String phone) {
        // Writes the picked number into the field whose contact button was tapped last, with no
        // reformatting.
        currentEdit.setText(phone);
    }

    @Override
    public void handleResponse(Message msg) {
        // The wait dialog is closed for every message, including codes handled by neither case.
        Dialogs.dismissWaitDialog();

        switch (msg.what) {

            // For code 4, the reply text is first checked by the activity. Only a proper reply is
            // parsed, closes the card and shows its message in a dialog that carries the refresh
            // flag.
            case 4:

                String resp = (String) msg.obj;

                if (((MainActivity) context).isProperServerResponse(resp)) {
                    ServerResponse response = JSONParser.parse((String) msg.obj, ServerResponse.class);
                    dismiss();
                    Dialogs.showRefreshMessageDialog(context, response.message, response.refresh);
                }

                break;




            // Code 104 shows a service-unavailable message and leaves the card open.
            case 104:
                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                break;

        }
    }

    /**
     * Shows the embedded WebView and configures it for JavaScript, zoom, overview-mode wide pages
     * and the app's user agent, then loads the link with or without the app's identity headers.
     */
    private void startWebView(String link, boolean isSecure) {

        webView.setVisibility(View.VISIBLE);


        webView        = (WebView) dialog.findViewById(R.id.webView);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setUserAgentString(AppLinks.getUserAgent());

        // Downloads started in the page are handed to an ACTION_VIEW intent, so another app
        // handles the file.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });

        // A secure link is loaded with API identity, version and user-agent headers, plus the
        // stored token and the slave MSISDN when they are present.
        if (isSecure) {

            final Map<String, String> extraHeaders = new HashMap<String, String>();

            extraHeaders.put("X-TELENOR-API-ID", "YOUR_API_ID");

            extraHeaders.put("X-TELENOR-API-VERSION", "1.24");
            extraHeaders.put("User-Agent", AppLinks.getUserAgent());
            extraHeaders.put("X-TELENOR-APP-VERSION", "1.24");

            String token = AppPreferences.getToken();
            if (!Util.isEmpty(token)) {
                extraHeaders.put("X-TELENOR-API-TOKEN", token);
            }
            if (MainActivity.slaveMsisdn != null) {
                extraHeaders.put("X_TELENOR_MSISDN_SLAVE", MainActivity.slaveMsisdn);
            }

            webView.loadUrl(link, extraHeaders);

            // Later navigations are reloaded with the same headers only when their host equals the
            // first link's host, ignoring case. For example, moving from host a to another page on
            // host a keeps the headers, while moving to host b loads plainly. Returning true means
            // the explicit loadUrl is the only load.
            final String linkHost = Uri.parse(link).getHost();

            webView.setWebViewClient(new WebViewClient(){

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    String host = Uri.parse(url).getHost();
                    if (linkHost != null && linkHost.equalsIgnoreCase(host)) {
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });

        } else {
            // A plain link is loaded without extra headers, and every later navigation stays
            // inside the embedded view.
            webView.loadUrl(link);

            webView.setWebViewClient(new WebViewClient(){

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    view.loadUrl(url);
                    return true;
                }
            });
        }





    }


}
