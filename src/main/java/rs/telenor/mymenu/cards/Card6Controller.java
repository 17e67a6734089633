/*
 * Builds a dialog card from a parsed Card6 model: the constructor wires the close button, back key
 * and a per-card ResponseHandler, then calls populate() once to inflate title, status, image,
 * content, key/value rows and input fields into contentLayout, and link views into
 * linksContentLayout. Each input's EditText is kept in the inputs list, tagged with the input id,
 * so linkClick can later turn the fields a link names in inputsRef into query parameters. Links
 * either go through LinkManager or open the embedded WebView, where secure variants send extra
 * request headers only while navigation stays on the start URL's host and scheme. Server replies
 * return through handleResponse, and a picked contact comes back through setContact into the phone
 * field that launched the picker.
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
import rs.telenor.mymenu.jsondata.cards.card6.Card6;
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

/**
 * Acts as the response target for its own handler and as the contact callback that MainActivity is
 * pointed at by contactClick.
 */
public class Card6Controller extends Card implements ResponseListener, ContactListener {

	private Card6 card;
	private LinearLayout contentLayout;
	/**
	 * Null when the card has no inputs; otherwise one EditText per InputJSON in card order, each
	 * tagged with its input id.
	 */
	private LinkedList<EditText> inputs;
	/**
	 * Set by contactClick to the phone field whose contact button was pressed, and written by
	 * setContact.
	 */
	private EditText currentEdit;
	/**
	 * Hidden until a webview-type link or image link is opened.
	 */
	private WebView webView;
	private LinearLayout linksContentLayout;

	public Card6Controller(Context context, Card6 card) {
		super(context, R.layout.card_6_layout);
		this.card = card;

		// closeClick runs LinkManager's on-close step before dismissing, unlike the back key
		// below.
		dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);

		// LinkManager calls from image and link clicks pass this handler, so their replies arrive
		// at this controller's handleResponse.
		handler = new ResponseHandler(this);

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Dismisses through the controller and returns false, so the dialog's own key
				// handling still receives the event.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Card6Controller.this.dismiss();
				}
				return false;
			}
		});

		populate();
	}

	/**
	 * Order of the blocks sets the on-screen order: title, status, image (before content unless
	 * afterContent), content, image (if afterContent), key/value rows, then inputs; links go into
	 * the separate links layout.
	 */
	private void populate() {
		contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
		webView = (WebView) dialog.findViewById(R.id.webView);
		linksContentLayout = (LinearLayout) dialog.findViewById(R.id.linksContentLayout);

		if (!Util.isEmpty(card.title)) {
			CustomTextView titleView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_title_layout, contentLayout, false);
			titleView.setText(Util.getSpannedString(card.title));
			contentLayout.addView(titleView);
		}

		if (card.status != null) {
			LinearLayout statusLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_status_layout, contentLayout, false);
			CustomTextView contentView = (CustomTextView) statusLayout.findViewById(R.id.valText);
			contentView.setText(card.status.title);
			// A malformed status color is logged and the layout's default text color stays.
			try {
				contentView.setTextColor(Color.parseColor(card.status.color));
			} catch (Exception e) {
				Logger.e(e);
			}

			// Maps "large"/"medium"/"small" (any case) to 18/16/14 dip; any other value keeps the
			// inflated size.
			if (card.status.fontSize.equalsIgnoreCase("large"))
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			else if (card.status.fontSize.equalsIgnoreCase("medium"))
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			else if (card.status.fontSize.equalsIgnoreCase("small"))
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

			contentLayout.addView(statusLayout);
		}

		if (card.image != null && !card.image.afterContent) {
			populateImage(card.image);
		}

		if (!Util.isEmpty(card.content)) {
			CustomTextView contentView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_content_layout, contentLayout, false);
			contentView.setText(Util.getSpannedString(card.content));
			contentLayout.addView(contentView);
		}

		if (card.image != null && card.image.afterContent) {
			populateImage(card.image);
		}

		if (card.keyVals != null) {
			for (KeyValJSON kv : card.keyVals) {
				LinearLayout keyValLayout = (LinearLayout) Common.inflater.inflate(R.layout.card_element_key_val_layout, contentLayout, false);
				CustomTextView contentView = (CustomTextView) keyValLayout.findViewById(R.id.keyText);
				// Overrides the height from the inflated layout so the row grows with its text.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyValLayout.getLayoutParams();
				layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				keyValLayout.setLayoutParams(layoutParams);

				if (kv.key != null)
					contentView.setText(kv.key);
				contentView = (CustomTextView) keyValLayout.findViewById(R.id.valText);
				if (kv.val != null) {
					// Replaces the model's value with the app_about string, so the change persists
					// on the KeyValJSON itself.
					if (kv.isAppAbout()) {
						kv.val = context.getString(R.string.app_about);
					}
					contentView.setText(kv.val);
				}
				// Only the value text becomes clickable; linkClick reads the LinkJSON back from
				// the view tag.
				if (kv.link != null) {
					contentView.setTextColor(Util.getColorsFromSelector(context, R.drawable.element_link_selector));
					contentView.setTag(kv.link);
					contentView.setOnClickListener(linkClick);
				}
				contentLayout.addView(keyValLayout);
			}
		}

		if (card.inputs != null) {
			inputs = new LinkedList<>();
			for (InputJSON i : card.inputs) {
				RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.card_element_input_layout, contentLayout, false);
				CustomTextView labelView = (CustomTextView) inputLayout.findViewById(R.id.labelText);
				labelView.setText(i.label);
				// This generic field is used only on the default path; the textArea and phone
				// branches inflate their own layouts and replace inputLayout.
				EditText inputField = (EditText) inputLayout.findViewById(R.id.inputField);
				if (i.type.equalsIgnoreCase("textArea")) {
					// Size picks the layout: "medium" gives the second, "large" the third,
					// anything else the first.
					int layout = R.layout.element_text_area_1;
					if (i.size.equalsIgnoreCase("medium"))
						layout = R.layout.element_text_area_2;
					else if (i.size.equalsIgnoreCase("large"))
						layout = R.layout.element_text_area_3;
					inputLayout = (RelativeLayout) Common.inflater.inflate(layout, contentLayout, false);

					EditText editText = (EditText) inputLayout.findViewById(R.id.editText);
					if (i.maxChars != null) {
						// maxChars is parsed as an integer, e.g. "160" caps the text at 160
						// characters.
						editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(i.maxChars)) });
					}
					if (i.value != null)
						editText.setText(i.value);
					editText.setTypeface(CustomFonts.getByName("r"));
					// The tag is the input id that linkClick compares, ignoring case, with a
					// link's inputsRef entries.
					editText.setTag(i.id);
					inputs.add(editText);
					// The continue below skips the shared tail, which would otherwise register and
					// add the unused generic layout.
					contentLayout.addView(inputLayout);
					// the text area layout is already added
					continue;
				} else if (i.type.equalsIgnoreCase("phone")) {
					inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_contact_input_layout, contentLayout, false);
					inputField = (EditText) inputLayout.findViewById(R.id.inputField);
					inputField.setTypeface(CustomFonts.getByName("r"));
					inputField.setTag(i.id);
					if (i.value != null)
						inputField.setText(i.value);
					ImageButton contactButton = (ImageButton) inputLayout.findViewById(R.id.contactButton);
					contactButton.setOnClickListener(contactClick);
					// Tagging the button with its own row lets contactClick find that row's
					// inputField.
					contactButton.setTag(inputLayout);
					inputLayout.setTag(i);
					inputs.add(inputField);

					contentLayout.addView(inputLayout);
					// the contact input layout is already added
					continue;
				} else if (!Util.isEmpty(i.format)) {
					// "numeric" gives a number keyboard and any other non-empty format a text one;
					// an empty format keeps the layout's input type.
					if (i.format.equalsIgnoreCase("numeric")) {
						inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
					} else if (i.format.equalsIgnoreCase("string")) {
						inputField.setInputType(InputType.TYPE_CLASS_TEXT);
					} else {
						inputField.setInputType(InputType.TYPE_CLASS_TEXT);
					}
				}
				inputField.setTypeface(CustomFonts.getByName("r"));
				inputField.setTag(i.id);
				inputs.add(inputField);

				contentLayout.addView(inputLayout);
			}
		}

		if (card.links != null) {
			for (LinkJSON link : card.links) {
				if (link.display != null) {
					// Display "button" uses the button layout, "button-with-texts" the button with
					// text lines, and any other value the plain link layout; a null display is
					// handled in the final else branch.
					int layout = R.layout.card_element_link_button_layout;
					if (link.display.equalsIgnoreCase("button"))
						layout = R.layout.card_element_link_button_layout;
					else if (link.display.equalsIgnoreCase("button-with-texts"))
						layout = R.layout.element_link_button_with_text;
					else
						layout = R.layout.card_element_link_link_layout;

					if (layout == R.layout.element_link_button_with_text) {
						RelativeLayout rl = (RelativeLayout) Common.inflater.inflate(layout, contentLayout, false);
						if (link.displayProps != null) {
							LinearLayout contentLayout = (LinearLayout) rl.findViewById(R.id.contentLayout);
							PercentRelativeLayout.LayoutParams contentLayoutParams = (PercentRelativeLayout.LayoutParams) contentLayout.getLayoutParams();
							// Cast to float before dividing keeps the fraction: "80" becomes 0.8f
							// of the parent width, where integer division would give 0.
							contentLayoutParams.getPercentLayoutInfo().widthPercent = (float) Integer.parseInt(link.displayProps.widthPercent) / 100;
							// Only "left", "center" and "right" add a rule; other values keep the
							// layout's placement.
							if (link.displayProps.align != null) {
								if (link.displayProps.align.equalsIgnoreCase("left")) {
									contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
								} else if (link.displayProps.align.equalsIgnoreCase("center")) {
									contentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
								} else if (link.displayProps.align.equalsIgnoreCase("right")) {
									contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
								}
							}
							// The button is labelled and made clickable only when displayProps
							// exist; otherwise it keeps the layout's defaults with no listener.
							Button contentButton = (Button) rl.findViewById(R.id.button);
							contentButton.setTextColor(Color.parseColor(link.displayProps.textColor));
							contentButton.setText(link.title);
							if (link.displayProps.bgColor != null)
								contentButton.getBackground().setColorFilter(Color.parseColor(link.displayProps.bgColor), PorterDuff.Mode.SRC_ATOP);
							contentButton.setTag(link);
							contentButton.setOnClickListener(linkClick);
						}

						// text1 and text2 are hidden with GONE when absent, so they take no space
						// in the row.
						CustomTextView textView = (CustomTextView) rl.findViewById(R.id.text1);
						if (link.displayProps != null && link.displayProps.text1 != null) {
							TextJSON text = link.displayProps.text1;
							textView.setText(text.content);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(dialog.getContext(), text.size));
							textView.setTextColor(Color.parseColor(text.color));
							textView.setGravity(Util.getTextAligment(text.align));
						} else {
							textView.setVisibility(View.GONE);
						}

						textView = (CustomTextView) rl.findViewById(R.id.text2);
						if (link.displayProps != null && link.displayProps.text2 != null) {
							TextJSON text = link.displayProps.text2;
							textView.setText(text.content);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getTextSize(dialog.getContext(), text.size));
							textView.setTextColor(Color.parseColor(text.color));
							textView.setGravity(Util.getTextAligment(text.align));
						} else {
							textView.setVisibility(View.GONE);
						}
						
						linksContentLayout.addView(rl);
					} else {
						View linkView = Common.inflater.inflate(layout, linksContentLayout, false);
						TextView linkButton = (TextView) linkView.findViewById(R.id.linkButton);
						// Plain links get the upper-cased title plus an arrow glyph; button styles
						// show only the title.
						if (layout == R.layout.card_element_link_link_layout)
							linkButton.setText(Util.upperCase(link.title) + " \u276d");
						else
							linkButton.setText(Util.upperCase(link.title));
						linksContentLayout.addView(linkView);
						// Gravity comes from displayProps.align when present, otherwise center.
						if (link.displayProps != null)
							linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
						else
							linkButton.setGravity(Util.getTextAligment("center"));
						linkButton.setTag(link);
						linkButton.setOnClickListener(linkClick);
					}
				} else {
					// A link without display is drawn like the plain link style, with the arrow
					// suffix.
					RelativeLayout linkLayout = (RelativeLayout) Common.inflater.inflate(R.layout.card_element_link_link_layout, linksContentLayout, false);
					TextView linkButton = (TextView) linkLayout.findViewById(R.id.linkButton);
					linkButton.setText(Util.upperCase(link.title) + " \u276d");
					if (link.displayProps != null)
						linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
					else
						linkButton.setGravity(Util.getTextAligment("center"));
					linksContentLayout.addView(linkLayout);
					linkButton.setTag(link);
					linkButton.setOnClickListener(linkClick);
				}
			}
		}
	}

	/**
	 * Starts the image download with an empty drawable as placeholder and, when the image has a
	 * link, opens it on click.
	 */
	private void populateImage(final ImageElementJSON image) {
		LinearLayout imageLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_image, contentLayout, false);
		DownloadableImage img = (DownloadableImage) imageLayout.findViewById(R.id.image);
		img.downloadImage(image.url, R.drawable.empty);
		if (image.link != null) {
			imageLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Unlike linkClick, no input parameters are appended and no on-close state is
					// set for image links.
					if (image.link.type.equalsIgnoreCase("webview")) {
						startWebView(image.link.url, false);
					} else if (image.link.type.equalsIgnoreCase("webviewSecure")) {
						startWebView(image.link.url, true);
					} else if (image.link.type.equalsIgnoreCase("webviewSecureBrowserUA")) {
						startWebViewUA(image.link.url, true);
					} else {
						LinkManager.execute(v.getContext(), handler, image.link);
					}
				}
			});
		}

		contentLayout.addView(imageLayout);
	}

	public View.OnClickListener closeClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// LinkManager.linkOnClose and cardToClose, set in linkClick, are the shared state
			// LinkManager holds for this close step.
			LinkManager.executeOnWebViewClose(context);
			dismiss();
		}
	};

	private View.OnClickListener linkClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final LinkJSON link = (LinkJSON) v.getTag();
			// jumpToSheet closes the raw dialog right after executing; externalLaunch leaves the
			// card open.
			if (link.type.equalsIgnoreCase("jumpToSheet")) {
				LinkManager.execute(v.getContext(), handler, link);
				dialog.dismiss();
			} else if (link.type.equalsIgnoreCase("externalLaunch")) {
				LinkManager.execute(v.getContext(), handler, link);
			} else {
				if (link.jumpOnClose != null)
					LinkManager.linkOnClose = link.jumpOnClose;

				// Assigned after jumpOnClose, so refreshOnClose wins when both are set.
				if (link.refreshOnClose) {
					LinkJSON _linkJSON = new LinkJSON();
					_linkJSON.type = "refreshSheet";
					LinkManager.linkOnClose = _linkJSON;
				}
				LinkManager.cardToClose = Card6Controller.this;

				String paramsValue = "";
				// Chooses the first separator: empty url gives "?", a url already holding "?"
				// gives "&", otherwise "?". For url "page?a=1", inputsRef ["pin"] and a field
				// tagged "pin" holding "12", params become "&pin=12".
				String firstOrConcat = Util.isEmpty(link.url) ? "?" : (link.url.contains("?") ? "&" : "?");
				if (link.inputsRef != null) {
					// Outer loop over refs keeps the parameter order of inputsRef; a ref matching
					// several fields adds each of them.
					for (String ref : link.inputsRef) {
						for (EditText input : inputs) {
							String tag = (String) input.getTag();
							if (ref.equalsIgnoreCase(tag)) {
								String tagValue = input.getText().toString();
								paramsValue += ((paramsValue.length() == 0 ? firstOrConcat : "&") + tag + "=" + tagValue);
							}
						}
					}
				}
				// Stored on the link so LinkManager.execute also receives the gathered parameters
				// for non-webview types.
				link.params = paramsValue;
				if (link.type.equalsIgnoreCase("webview")) {
					startWebView(link.url + link.params, false);
				} else if (link.type.equalsIgnoreCase("webviewSecure")) {
					startWebView(link.url + link.params, true);
				} else if (link.type.equalsIgnoreCase("webviewSecureBrowserUA")) {
					startWebViewUA(link.url + link.params, true);
				} else {
					LinkManager.execute(v.getContext(), handler, link);
					// After executing, "sheet" and "refreshSheet" links close this card through
					// the controller.
					if (link.type.equalsIgnoreCase("sheet"))
						dismiss();

					if (link.type.equalsIgnoreCase("refreshSheet")) {
						dismiss();
					}
				}
			}
		}
	};

	private View.OnClickListener contactClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Points MainActivity's contact callback at this card before launching the picker with
			// request code 1.
			MainActivity.mainActivity.contactListener = Card6Controller.this;
			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
			MainActivity.mainActivity.startActivityForResult(intent, 1);
			// The pick result arrives later on the main thread, so recording the row's field after
			// the launch still precedes setContact.
			currentEdit = (EditText) ((View) v.getTag()).findViewById(R.id.inputField);
		}
	};

	/**
	 * Per card, so responses go to the controller that built it.
	 */
	private ResponseHandler handler;

	@Override
	public void handleResponse(Message msg) {
		// The wait dialog is closed for every message, including codes with no case below.
		Dialogs.dismissWaitDialog();
		switch (msg.what) {
		case 4:
			String responseString = (String) msg.obj;
			// Only a response that MainActivity accepts is parsed; the card closes before the
			// refresh message dialog shows.
			if (((MainActivity) context).isProperServerResponse(responseString)) {
				ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
				dismiss();
				Dialogs.showRefreshMessageDialog(context, serverResponse.message, serverResponse.refresh);
			}
			break;
		case 104:
			// server not reachable
			Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
			break;
		}
	}

	/**
	 * Normalizes the URL, shows the WebView and loads the page, with extra headers in secure mode.
	 */
	private void startWebView(String url, boolean isSecure) {
		try {
			URL urlObj = new URL(url);
			// Rebuilding through the multi-argument URI constructor quotes illegal characters,
			// e.g. a space in the path becomes %20; if parsing fails the original string is kept.
			url = new URI(urlObj.getProtocol(), urlObj.getUserInfo(), urlObj.getHost(), urlObj.getPort(), urlObj.getPath(), urlObj.getQuery(), urlObj.getRef()).toString();
		} catch (Exception e) {
			Logger.e(e);
		}
		webView.setVisibility(View.VISIBLE);

		webView = (WebView) dialog.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// Sets the app's user agent on the WebView settings.
		webView.getSettings().setUserAgentString(AppLinks.getUserAgent());

		// Downloads are handed to the system as an ACTION_VIEW intent on the file URL.
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				context.startActivity(i);
			}
		});

		if (isSecure) {
			final Map<String, String> headers = new HashMap<String, String>();
			headers.put("X-TELENOR-API-ID", "YOUR_API_ID");
			headers.put("X-TELENOR-API-VERSION", "1.24");
			headers.put("User-Agent", AppLinks.getUserAgent());
			headers.put("X-TELENOR-APP-VERSION", "1.24");
			// The token header is added only when a non-empty token is stored, and the slave
			// header only when slaveMsisdn is set.
			if (!Util.isEmpty(AppPreferences.getToken())) {
				headers.put("X-TELENOR-API-TOKEN", AppPreferences.getToken());
			}
			if (MainActivity.slaveMsisdn != null)
				headers.put("X_TELENOR_MSISDN_SLAVE", MainActivity.slaveMsisdn);

			// The normalized start URL is captured for the same-origin check in the client below.
			final String startUrl = url;
			webView.loadUrl(url, headers);
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Headers are repeated only for pages with the start URL's host and scheme;
					// other pages load without them. Returning true means the WebView loads every
					// link itself.
					if (isSameOrigin(startUrl, url))
						view.loadUrl(url, headers);
					else
						view.loadUrl(url);
					return true;
				}
			});
		} else {
			// Without secure mode every page, including followed links, loads in this WebView with
			// no extra headers.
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
	 * Same flow as startWebView, but this method sets no user agent string and no User-Agent
	 * header itself.
	 */
	private void startWebViewUA(String url, boolean isSecure) {
		try {
			URL urlObj = new URL(url);
			url = new URI(urlObj.getProtocol(), urlObj.getUserInfo(), urlObj.getHost(), urlObj.getPort(), urlObj.getPath(), urlObj.getQuery(), urlObj.getRef()).toString();
		} catch (Exception e) {
			Logger.e(e);
		}
		webView.setVisibility(View.VISIBLE);

		webView = (WebView) dialog.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				context.startActivity(i);
			}
		});

		if (isSecure) {
			final Map<String, String> headers = new HashMap<String, String>();
			headers.put("X-TELENOR-API-ID", "YOUR_API_ID");
			headers.put("X-TELENOR-API-VERSION", "1.24");
			headers.put("X-TELENOR-APP-VERSION", "1.24");
			if (!Util.isEmpty(AppPreferences.getToken())) {
				headers.put("X-TELENOR-API-TOKEN", AppPreferences.getToken());
			}
			if (MainActivity.slaveMsisdn != null)
				headers.put("X_TELENOR_MSISDN_SLAVE", MainActivity.slaveMsisdn);

			final String startUrl = url;
			webView.loadUrl(url, headers);
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (isSameOrigin(startUrl, url))
						view.loadUrl(url, headers);
					else
						view.loadUrl(url);
					return true;
				}
			});
		} else {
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

	private static boolean isSameOrigin(String baseUrl, String url) {
		if (baseUrl == null || url == null)
			return false;
		Uri base = Uri.parse(baseUrl);
		Uri target = Uri.parse(url);
		return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
				&& base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
	}

	@Override
	public void setContact(String name) {
		currentEdit.setText(name);
	}
}
