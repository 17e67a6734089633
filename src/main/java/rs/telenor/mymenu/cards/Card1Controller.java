/*
 * Builds a dialog card from a Card1 model and routes its clicks. bind() fills the dialog in a
 * fixed order: title, image, content, key/value rows and input fields go into contentLayout, and
 * link views go into linksContentLayout. Each clickable view stores its model object in its tag,
 * and shared listeners read it back from there. A link click either goes to LinkManager with this
 * card's ResponseHandler or opens the embedded WebView, with values from referenced input fields
 * added as query parameters. A contact pick runs through MainActivity and comes back through
 * setContact. Server replies come back through handleResponse.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.cards.card1.Card1;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.TextJSON;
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

public class Card1Controller extends Card implements ContactListener, ResponseListener {

    /**
     * Dismisses the card first, then asks LinkManager to run its close action with this card's
     * context.
     */
    public OnClickListener closeClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            LinkManager.executeOnWebViewClose(context);
        }
    };
    private Card1 card;
    private LinkedList<EditText> inputs;
    private WebView webView;
    private LinearLayout contentLayout, linksContentLayout;
    /**
     * Reads the LinkJSON that bind() stored in the tag. "jumpToSheet" links run at once and close
     * the underlying dialog. Every other type records its close behaviour, builds query parameters
     * from the inputs, then picks a destination by type.
     */
    private OnClickListener linkClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final LinkJSON link = (LinkJSON) v.getTag();

            if (link.type.equalsIgnoreCase("jumpToSheet")) {
                LinkManager.execute(v.getContext(), handler, link);
                dialog.dismiss();
            } else {
                if (link.jumpOnClose != null)
                    LinkManager.linkOnClose = link.jumpOnClose;
                // This runs after the jumpOnClose assignment, so refreshOnClose wins when both are
                // set: linkOnClose becomes a synthetic "refreshSheet" link.
                if (link.refreshOnClose) {
                    LinkJSON jump = new LinkJSON();
                    jump.type = "refreshSheet";
                    LinkManager.linkOnClose = jump;
                }

                // Records this card in LinkManager before the link executes, so LinkManager holds
                // a reference to the card that started the action.
                LinkManager.cardToClose = Card1Controller.this;

                // Picks the separator for the first appended parameter. A URL that already has a
                // query, such as path?a=1, gets "&". A URL with no "?", or an empty URL, gets "?".
                String additionSymbol = "?";
                if (Util.isEmpty(link.url))
                    additionSymbol = "?";
                else if (link.url.contains("?"))
                    additionSymbol = "&";

                // Append the referenced input values as query parameters
                String linkExtra = "";
                // Walks the refs in order and, for each one, every input whose tag matches it
                // ignoring case. The name written is the field's own tag, not the ref. Example:
                // refs [msisdn, amount] and fields msisdn=0641 and amount=100 on a URL without "?"
                // give "?msisdn=0641&amount=100". Values are appended as typed, and startWebView
                // later re-encodes them.
                if (link.inputsRef != null) {
                    for (String ref : link.inputsRef) {
                        for (EditText et : inputs) {
                            String etTag = (String) et.getTag();
                            String etVal = et.getText().toString();

                            if (ref.equalsIgnoreCase(etTag)) {
                                if (linkExtra.length() == 0) {
                                    linkExtra += additionSymbol;
                                } else {
                                    linkExtra += "&";
                                }
                                linkExtra += etTag + "=" + etVal;
                            }
                        }
                    }
                }
                // Stores the result on the shared model object, so each click overwrites the
                // params from the previous one. LinkManager.execute sees the same params for
                // non-WebView types.
                link.params = linkExtra;

                // "webview" opens the page with no extra headers, and "webviewSecure" adds the API
                // headers. Any other type goes to LinkManager. "sheet" and "refreshSheet" also
                // dismiss this card after executing.
                if (link.type.equalsIgnoreCase("webview")) {
                    startWebView(link.url + link.params, false);
                } else if (link.type.equalsIgnoreCase("webviewSecure")) {
                    startWebView(link.url + link.params, true);
                } else {
                    LinkManager.execute(v.getContext(), handler, link);
                    if (link.type.equalsIgnoreCase("sheet"))
                        dismiss();
                    if (link.type.equalsIgnoreCase("refreshSheet"))
                        dismiss();
                }
            }
        }
    };
    private OnClickListener contactClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Registers this card as MainActivity's contact listener before the picker starts, so
            // the picked contact comes back to this card. The picker is limited to phone entries
            // and uses request code 1.
            MainActivity.mainActivity.contactListener = Card1Controller.this;
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            MainActivity.mainActivity.startActivityForResult(intent, 1);

            // The button's tag is the whole input row (set in bind()), so the row's own inputField
            // becomes the target of the later setContact call.
            currentEdit = (EditText) ((View) v.getTag()).findViewById(R.id.inputField);
        }
    };
    /**
     * The phone field whose contact button was last tapped. It is only assigned in contactClick.
     */
    private EditText currentEdit;

    /**
     * Per card, so links and images clicked in a card report to the controller that built it.
     */
    private ResponseHandler handler;

    /**
     * The close image, the back key and the ResponseHandler are all set up before bind(). The
     * handler is per card, so responses to this card's links reach handleResponse here.
     */
    public Card1Controller(Context context, Card1 card) {
        super(context, R.layout.card_1_layout);
        this.card = card;

        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

        handler = new ResponseHandler(this);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on the back key but returns false, so the event is not consumed and
                // the dialog's default key handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

        bind();
    }

    /**
     * The order of the blocks below is the order the views appear on screen. Links are the
     * exception and go into their own container, linksContentLayout.
     */
    private void bind() {
        contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        webView = (WebView) dialog.findViewById(R.id.webView);
        linksContentLayout = (LinearLayout) dialog.findViewById(R.id.linksContentLayout);

        if (!Util.isEmpty(card.title)) {
            CustomTextView cardElementTitleLayout = (CustomTextView) Common.inflater.inflate(R.layout.card_element_title_layout, contentLayout, false);
            cardElementTitleLayout.setText(Util.getSpannedString(card.title));
            contentLayout.addView(cardElementTitleLayout);
        }

        // Exactly one of the two image blocks runs for a given image. afterContent false places it
        // above the content text, and true places it below.
        if (card.image != null) {
            if (!card.image.afterContent)
                populateImage(card.image);
        }

        if (!Util.isEmpty(card.content)) {
            CustomTextView cardElementContentLayout = (CustomTextView) Common.inflater.inflate(R.layout.card_element_content_layout, contentLayout, false);
            cardElementContentLayout.setText(Util.getSpannedString(card.content));
            contentLayout.addView(cardElementContentLayout);
        }

        if (card.image != null) {
            if (card.image.afterContent)
                populateImage(card.image);
        }

        if (card.keyVals != null) {
            for (KeyValJSON keyVal : card.keyVals) {
                LinearLayout iView = (LinearLayout) Common.inflater.inflate(R.layout.card_element_key_val_layout, contentLayout, false);

                CustomTextView keyText = (CustomTextView) iView.findViewById(R.id.keyText);
                // Overrides the inflated row's height with WRAP_CONTENT so that long keys or
                // values grow the row.
                LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) iView.getLayoutParams();
                iParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                iView.setLayoutParams(iParams);

                if (keyVal.key != null) {
                    keyText.setText(keyVal.key);
                }

                CustomTextView valText = (CustomTextView) iView.findViewById(R.id.valText);

                if (keyVal.val != null) {
                    // For app-about rows, the value text is replaced by the app_about string
                    // resource. This only happens when the model supplied some non-null value.
                    if (keyVal.isAppAbout() == true) {
                        keyVal.val = context.getString(R.string.app_about);
                    }
                    valText.setText(keyVal.val);
                }

                // Rows with a link get the link selector colours and carry the LinkJSON in their
                // tag, so the shared linkClick can run them.
                if (keyVal.link != null) {
                    valText.setTextColor(Util.getColorsFromSelector(context, R.drawable.element_link_selector));
                    valText.setTag(keyVal.link);
                    valText.setOnClickListener(linkClick);
                }

                contentLayout.addView(iView);
            }
        }

        if (card.inputs != null) {
            // The list is created only when the card has inputs. Fields are added in display
            // order, each tagged with input.id, which linkClick matches against inputsRef.
            inputs = new LinkedList<>();

            for (InputJSON input : card.inputs) {
                RelativeLayout iView = (RelativeLayout) Common.inflater.inflate(R.layout.card_element_input_layout, contentLayout, false);
                CustomTextView labelText = (CustomTextView) iView.findViewById(R.id.labelText);
                labelText.setText(input.label);
                EditText editText = (EditText) iView.findViewById(R.id.inputField);

                // Text areas replace the default row entirely. Size "large" uses layout 3,
                // "medium" uses layout 2, and anything else uses layout 1. maxChars is parsed as
                // an integer character limit. continue skips the generic setup at the end of the
                // loop.
                if (input.type.equalsIgnoreCase("textArea")) {
                    int layoutId = R.layout.element_text_area_1;
                    if (input.size.equalsIgnoreCase("large"))
                        layoutId = R.layout.element_text_area_3;
                    else if (input.size.equalsIgnoreCase("medium"))
                        layoutId = R.layout.element_text_area_2;

                    iView = (RelativeLayout) Common.inflater.inflate(layoutId, contentLayout, false);
                    editText = (EditText) iView.findViewById(R.id.editText);
                    if (input.maxChars != null)
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(input.maxChars))});

                    if (input.value != null)
                        editText.setText(input.value);

                    editText.setTypeface(CustomFonts.getByName("r"));
                    editText.setTag(input.id);
                    inputs.add(editText);

                    contentLayout.addView(iView);
                    continue;
                } else if (input.type.equalsIgnoreCase("phone")) {
                    iView = (RelativeLayout) Common.inflater.inflate(R.layout.element_contact_input_layout, contentLayout, false);
                    editText = (EditText) iView.findViewById(R.id.inputField);
                    editText.setTypeface(CustomFonts.getByName("r"));
                    editText.setTag(input.id);
                    if (input.value != null)
                        editText.setText(input.value);

                    ImageButton contactButton = (ImageButton) iView.findViewById(R.id.contactButton);
                    contactButton.setOnClickListener(contactClick);
                    contactButton.setTag(iView);
                    iView.setTag(input);
                    inputs.add(editText);

                    contentLayout.addView(iView);
                    continue;
                } else {
                    // Format "numeric" gives a numeric keyboard, and any other non-empty format
                    // gives plain text. An empty format leaves the layout's own input type in
                    // place.
                    if (!Util.isEmpty(input.format)) {
                        if (input.format.equalsIgnoreCase("numeric"))
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        else if (input.format.equalsIgnoreCase("string"))
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        else
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }

                // Generic inputs get the same font, tag and registration as the two special types,
                // which set these themselves before continuing.
                editText.setTypeface(CustomFonts.getByName("r"));
                editText.setTag(input.id);
                inputs.add(editText);

                contentLayout.addView(iView);
            }
        }

        if (card.links != null) {
            for (LinkJSON link : card.links) {
                View ll = null;

                if (link.display == null) {
                    ll = Common.inflater.inflate(R.layout.card_element_link_link_layout, linksContentLayout, false);

                    TextView linkButton = (TextView) ll.findViewById(R.id.linkButton);
                    linkButton.setText(Util.upperCase(link.title) + " " + '\u276D');
                    linksContentLayout.addView(ll);

                    if (link.displayProps != null) {
                        linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
                    } else {
                        linkButton.setGravity(Util.getTextAligment("center"));
                    }

                    linkButton.setTag(link);
                    linkButton.setOnClickListener(linkClick);
                } else {
                    // Maps the display name to a layout: "button" and "button-with-texts" have
                    // their own layouts, and any other value falls back to the plain link layout.
                    int resLayout = 0;

                    if (link.display.equalsIgnoreCase("button")) {
                        resLayout = R.layout.card_element_link_button_layout;
                    } else if (link.display.equalsIgnoreCase("button-with-texts")) {
                        resLayout = R.layout.element_link_button_with_text;
                    } else {
                        resLayout = R.layout.card_element_link_link_layout;
                    }

                    if (resLayout == R.layout.element_link_button_with_text) {
                        ll = (RelativeLayout) Common.inflater.inflate(resLayout, contentLayout, false);

                        // All of the button's sizing, alignment, colours, tag and click listener
                        // are set only inside this check.
                        if (link.displayProps != null) {
                            PercentRelativeLayout.LayoutParams baseParams = (PercentRelativeLayout.LayoutParams) ll.findViewById(R.id.contentLayout).getLayoutParams();

                            // widthPercent is an integer percentage turned into a fraction of the
                            // parent's width; for example "80" becomes 0.8f. An alignment value
                            // other than center, left or right adds no rule.
                            baseParams.getPercentLayoutInfo().widthPercent = ((float) Integer.parseInt(link.displayProps.widthPercent) / 100);

                            if (link.displayProps.align != null) {
                                if (link.displayProps.align.equalsIgnoreCase("center")) {
                                    baseParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                } else if (link.displayProps.align.equalsIgnoreCase("left")) {
                                    baseParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                } else if (link.displayProps.align.equalsIgnoreCase("right")) {
                                    baseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                }
                            }

                            Button button = (Button) ll.findViewById(R.id.button);
                            button.setTextColor(Color.parseColor(link.displayProps.textColor));
                            button.setText(link.title);

                            // Tints the existing background with SRC_ATOP, which recolours the
                            // drawable while keeping its shape and transparency.
                            if (link.displayProps.bgColor != null)
                                button.getBackground().setColorFilter(Color.parseColor(link.displayProps.bgColor), PorterDuff.Mode.SRC_ATOP);

                            button.setTag(link);
                            button.setOnClickListener(linkClick);
                        }

                        // Each of the two caption texts is shown only when displayProps defines
                        // it, and is otherwise removed with GONE. Sizes are resolved to pixels by
                        // Util.getTextSize and applied as COMPLEX_UNIT_PX.
                        CustomTextView text1 = (CustomTextView) ll.findViewById(R.id.text1);
                        if (link.displayProps != null && link.displayProps.text1 != null) {
                            final TextJSON t1 = link.displayProps.text1;

                            text1.setText(t1.content);
                            text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(dialog.getContext(), t1.size));
                            text1.setTextColor(Color.parseColor(t1.color));
                            text1.setGravity(Util.getTextAligment(t1.align));
                        } else {
                            text1.setVisibility(View.GONE);
                        }

                        CustomTextView text2 = (CustomTextView) ll.findViewById(R.id.text2);
                        if (link.displayProps != null && link.displayProps.text2 != null) {
                            final TextJSON t2 = link.displayProps.text2;

                            text2.setText(t2.content);
                            text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(dialog.getContext(), t2.size));
                            text2.setTextColor(Color.parseColor(t2.color));
                            text2.setGravity(Util.getTextAligment(t2.align));
                        } else {
                            text2.setVisibility(View.GONE);
                        }

                        linksContentLayout.addView(ll);
                    } else {
                        ll = Common.inflater.inflate(resLayout, linksContentLayout, false);

                        TextView linkButton = (TextView) ll.findViewById(R.id.linkButton);

                        if (resLayout == R.layout.card_element_link_link_layout) {
                            linkButton.setText(Util.upperCase(link.title) + " " + '\u276D');
                        } else {
                            linkButton.setText(Util.upperCase(link.title));
                        }

                        if (link.displayProps != null) {
                            linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
                        } else {
                            linkButton.setGravity(Util.getTextAligment("center"));
                        }

                        linksContentLayout.addView(ll);

                        linkButton.setTag(link);
                        linkButton.setOnClickListener(linkClick);
                    }
                }
            }
        }
    }

    /**
     * Downloads the image with the empty drawable as placeholder. When the model has a link, the
     * whole image row becomes clickable and runs that link through this card's handler.
     */
    private void populateImage(final ImageElementJSON imageElementJSON) {
        LinearLayout llImage = (LinearLayout) Common.inflater.inflate(R.layout.element_image, contentLayout, false);
        DownloadableImage cardImage = (DownloadableImage) llImage.findViewById(R.id.image);
        cardImage.downloadImage(imageElementJSON.url, R.drawable.empty);

        if (imageElementJSON.link != null) {
            llImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkManager.execute(v.getContext(), handler, imageElementJSON.link);
                }
            });
        }

        contentLayout.addView(llImage);
    }

    @Override
    public void setContact(String contact) {
        // Fills the field that contactClick remembered with the value that MainActivity delivers.
        currentEdit.setText(contact);
    }

    @Override
    public void handleResponse(Message msg) {
        // Closes the wait dialog for every message, including codes not handled below.
        Dialogs.dismissWaitDialog();

        switch (msg.what) {
            // Code 104 shows the service-unavailable message.
            case 104:
                Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
                break;
            // Code 4 carries the reply JSON as a String. It is parsed only if MainActivity accepts
            // it, which also requires the context to be a MainActivity. The card is dismissed
            // before the refresh message dialog opens.
            case 4:
                String stringJson = (String) msg.obj;
                if (((MainActivity) context).isProperServerResponse(stringJson)) {
                    ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
                    dismiss();
                    Dialogs.showRefreshMessageDialog(context, serverResponse.message, serverResponse.refresh);
                }
                break;
        }
    }

    /**
     * Rebuilds the URL through the multi-argument URI constructor, which quotes characters that
     * are illegal in each component; for example a query value "a b" becomes "a%20b". If parsing
     * fails, the error is logged and the raw string is loaded as is.
     */
    private void startWebView(String url, boolean secure) {

        try {

            URL urlObj = new URL(url);
            URI uri = new URI(urlObj.getProtocol(), urlObj.getUserInfo(), urlObj.getHost(), urlObj.getPort(), urlObj.getPath(),
                    urlObj.getQuery(), urlObj.getRef());
            url = uri.toString();

        } catch (Exception e) {
            Logger.e(e);
        }

        // Shows the WebView and enables JavaScript, pop-ups, zoom, overview mode and wide
        // viewport. It also sets the app's user agent so pages see the same agent as the app's own
        // requests.
        webView.setVisibility(View.VISIBLE);
        webView = (WebView) dialog.findViewById(R.id.webView);
        webView
                .getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString(AppLinks.getUserAgent());

        // Downloads are not handled inside the WebView. Each one is handed to an ACTION_VIEW
        // intent so another app opens the file URL.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });

        // The header map is built once and captured by the client below, so later navigations
        // reuse the same token and MSISDN values. The token header is added only when a token is
        // stored, and the slave header only when one is set.
        if (secure) {
            final Map<String, String> apiHeaders = new HashMap<>();
            apiHeaders.put("X-TELENOR-API-ID", "YOUR_API_ID");
            apiHeaders.put("X-TELENOR-API-VERSION", "1.24");
            apiHeaders.put("User-Agent", AppLinks.getUserAgent());
            apiHeaders.put("X-TELENOR-APP-VERSION", "1.24");
            if (!Util.isEmpty(AppPreferences.getToken())) {
                apiHeaders.put("X-TELENOR-API-TOKEN", AppPreferences.getToken());
            }
            if (MainActivity.slaveMsisdn != null) {
                apiHeaders.put("X_TELENOR_MSISDN_SLAVE", MainActivity.slaveMsisdn);
            }

            webView.loadUrl(url, apiHeaders);

            // The host of the first page is the only host that receives the headers again.
            // Returning true tells the WebView that this code has already loaded the URL itself.
            final String apiHost = Uri.parse(url).getHost();

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    if (isSameHost(apiHost, url)) {
                        view.loadUrl(url, apiHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
        } else {
            // Without secure mode, every navigation is reloaded in the same WebView and no extra
            // headers are sent.
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * Returns false when either argument is null or the URL has no host. Otherwise it compares the
     * hosts ignoring case, so "Api" and "api" match.
     */
    private static boolean isSameHost(String host, String url) {
        if (host == null || url == null)
            return false;
        String otherHost = Uri.parse(url).getHost();
        return otherHost != null && host.equalsIgnoreCase(otherHost);
    }
}
