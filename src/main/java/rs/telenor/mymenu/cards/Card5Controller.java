/*
 * Builds a dialog card from a Card5 model: optional title and content text, a column of toggleable
 * checkbox rows, and a set of link buttons. The constructor calls populate once, which inflates
 * rows into contentLayout and linksContentLayout and keeps the checkbox rows in inputs. Clicking a
 * link adds the on/off state of the rows that link refers to as query parameters, then passes the
 * link to LinkManager with this card's handler. Replies come back through handleResponse, which
 * closes the wait dialog and shows either the parsed server message or a service-unavailable
 * notice.
 */
package rs.telenor.mymenu.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.cards.card5.Card5;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.RippleButton;

public class Card5Controller extends Card implements ResponseListener {
	
	private Card5 card;
	private LinearLayout contentLayout;
	private LinearLayout linksContentLayout;
	/**
	 * Per card, so responses go to the controller that built it.
	 */
	private ResponseHandler handler;
	
	/**
	 * Checkbox rows in display order, each tagged with its input id and holding its checked state
	 * as the view's selected flag; created only when the card defines inputs.
	 */
	private LinkedList<RelativeLayout> inputs;
	
	public View.OnClickListener closeClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};
	
	private View.OnClickListener linkClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkJSON link = (LinkJSON) v.getTag();
			
			// append checkbox states to the link as query parameters
			String initParam = "?";
			if (!Util.isEmpty(link.url) && link.url.contains("?"))
				initParam = "&";
			
			String params = "";
			if (link.inputsRef != null)
				for (String inputRef2 : link.inputsRef) {
					for (RelativeLayout layoutRef : inputs) {
						String inputRef = (String) ((RelativeLayout) layoutRef).getTag();
						if (inputRef2.equalsIgnoreCase(inputRef)) {
							String inpVal = ((RelativeLayout) layoutRef).isSelected() ? "true" : "false";
							params += (params.length() == 0 ? initParam : "&") + inputRef + "=" + inpVal;
						}
					}
				}
			
			// Assigned on every click, even as an empty string, so a link never keeps parameters
			// from an earlier click.
			link.params = params;

			LinkManager.execute(v.getContext(), handler, link);
			
			// Both sheet and refreshSheet links close this card right after the link is started.
			if (link.type.equalsIgnoreCase("sheet"))
				dismiss();
			
			if (link.type.equalsIgnoreCase("refreshSheet"))
				dismiss();
		}
	};

	public Card5Controller(Context context, Card5 card) {
		super(context, R.layout.card_5_layout);
		
		this.card = card;
		
		dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);
		
		handler = new ResponseHandler(this);
		
		// The back key closes the card, but returning false leaves the event unconsumed, so the
		// dialog's default back handling can also run.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() { 
		    @Override
		    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		        if (keyCode == KeyEvent.KEYCODE_BACK) 
		        	dismiss();
		        
		        return false;
		    }
		});	
		
		populate();
	}
	
	private void populate() {
		
		contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
		linksContentLayout = (LinearLayout) dialog.findViewById(R.id.linksContentLayout);
		
		if (!Util.isEmpty(card.title)) {
			CustomTextView textView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_title_layout, contentLayout,
				false);
			textView.setText(Util.getSpannedString(card.title));
			contentLayout.addView(textView);
		}
		
		if (!Util.isEmpty(card.content)) {
			CustomTextView textView = (CustomTextView) Common.inflater.inflate(R.layout.card_element_content_layout, contentLayout,
				false);
			textView.setText(Util.getSpannedString(card.content));
			contentLayout.addView(textView);
		}
		
		if (card.inputs != null) {
			inputs = new LinkedList<RelativeLayout>();
			for (InputJSON input : card.inputs) {
				RelativeLayout cbLayout = (RelativeLayout) Common.inflater.inflate(R.layout.card_element_checkbox_input_layout,
					contentLayout, false);
				((CustomTextView) cbLayout.findViewById(R.id.textText)).setText(input.text);
				// Only a value equal to "true", ignoring case, starts the row checked; any other
				// value starts it unchecked.
				if (input.value.equalsIgnoreCase("true"))
					cbLayout.setSelected(true);
				else
					cbLayout.setSelected(false);

				ImageView imageView = (ImageView) cbLayout.findViewById(R.id.checkImage);
				if (cbLayout.isSelected())
					imageView.setImageResource(R.drawable.checked);
				else
					imageView.setImageResource(R.drawable.unchecked);
				
				cbLayout.setTag(input.id);
				// Toggling flips the selected flag that linkClick later reads, and swaps the icon
				// to match.
				cbLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.setSelected(!v.isSelected());
						ImageView imageView = (ImageView) v.findViewById(R.id.checkImage);
						if (v.isSelected())
							imageView.setImageResource(R.drawable.checked);
						else
							imageView.setImageResource(R.drawable.unchecked);
					}
				});
				
				inputs.add(cbLayout);
				contentLayout.addView(cbLayout);
			}
		}

		if (card.links != null) {
			for (LinkJSON link : card.links) {
				// With a display value, "button" picks the button layout and any other value picks
				// the text-link layout; the title is upper-cased and aligned from displayProps, or
				// centered when those are absent. Without display, a plain RippleButton shows the
				// title unchanged.
				if (link.display != null) {
					int layoutResource = R.layout.card_element_link_link_layout;
					if (link.display.equalsIgnoreCase("button"))
						layoutResource = R.layout.card_element_link_button_layout;

					RelativeLayout linkLayout = (RelativeLayout) Common.inflater.inflate(layoutResource, linksContentLayout,
						false);
					TextView linkButton = (TextView) linkLayout.findViewById(R.id.linkButton);
					linkButton.setText(Util.upperCase(link.title));

					if (link.displayProps != null)
						linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
					else
						linkButton.setGravity(Util.getTextAligment("center"));

					linksContentLayout.addView(linkLayout);

					linkButton.setTag(link);
					linkButton.setOnClickListener(linkClick);
				} else {
					RippleButton button = (RippleButton) Common.inflater.inflate(R.layout.card_element_link_layout,
						linksContentLayout, false);
					button.setText(link.title);
					
					linksContentLayout.addView(button);
					
					button.setTag(link);
					button.setOnClickListener(linkClick);
				}
			}
		}
	}

	@Override
	public void handleResponse(Message msg) {
		// The wait dialog is closed first for every message code, including codes not handled
		// below.
		Dialogs.dismissWaitDialog();
		
		switch (msg.what) {
			case 4:
				// The cast requires the card's context to be a MainActivity. If its check rejects
				// the reply, the card stays open and nothing further is shown.
				String toCheck = (String) msg.obj;
				
				if (((MainActivity)context).isProperServerResponse(toCheck)) {
				
					ServerResponse serverResponse = JSONParser.parse((String) msg.obj, ServerResponse.class);
					// The card is closed before the message dialog opens, and the dialog receives
					// the server's refresh flag.
					dismiss();
					Dialogs.showRefreshMessageDialog(context, serverResponse.message, serverResponse.refresh);
				}
				break;
				
			case 104:
				// On this code the card stays open behind the notice.
				Dialogs.showMessageDialog(context, context.getString(R.string.service_unavailable));
				break;
		}
	}
}
