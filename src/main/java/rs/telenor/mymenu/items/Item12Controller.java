/*
 * Builds an option picker for an item: up to four rows of choices taken from the item's inputs, a
 * running total price, and an activate button that sends the chosen options through LinkManager.
 * initialize calls populate only for a new ItemJSON. populate rebuilds the rows and resets the
 * per-row param and price strings, which the four select listeners then update before calling
 * setPrice. linkClick joins the four param strings into the link's query, and the result comes
 * back through the ResponseHandler to handleResponse, which shows a dialog and then dismisses the
 * wait dialog.
 */
package rs.telenor.mymenu.items;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item12.Item12;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleButton;
import rs.telenor.mymenu.view.items.Item12CircleView;

public class Item12Controller extends ItemController implements ResponseListener {

	private CustomTextView titleText;
	private CustomTextView contentText;

	private CustomTextView priceText;
	private CustomTextView unitText;

	private ItemJSON itemJSON;

	private RelativeLayout masterLayout;
	private LinearLayout layout;
	/**
	 * Number of children the content layout has before populate adds anything. populate removes
	 * every child from this index on, so rows and the price block from an earlier item don't pile
	 * up.
	 */
	private int baseChildCount;

	private LinearLayout row1Layout;
	private LinearLayout row2Layout;
	private LinearLayout row3Layout;
	private LinearLayout row4Layout;

	/**
	 * Each rowNParams holds one "id=key" pair for the selected value of that row, or is empty when
	 * nothing is selected; linkClick joins all four.
	 */
	private String row1Params;
	private String row2Params;
	private String row3Params;
	private String row4Params;

	String params = "";
	private String price;
	/**
	 * Price string of the selected value in each row, "0" when none is selected; setPrice sums all
	 * four.
	 */
	private String row1Price;
	private String row2Price;
	private String row3Price;
	private String row4Price;

	private String url;
	/**
	 * Passed to LinkManager by linkClick; results arrive in handleResponse of this controller.
	 */
	private ResponseHandler handler;

	public Item12Controller(View view) {
		masterLayout = (RelativeLayout) view;
		layout = (LinearLayout) masterLayout.findViewById(R.id.contentLayout);
		titleText = (CustomTextView) layout.findViewById(R.id.titleText);
		contentText = (CustomTextView) layout.findViewById(R.id.contentText);
		// Taken before any dynamic row is added, so it counts only the views that come from the
		// layout resource.
		baseChildCount = layout.getChildCount();
		handler = new ResponseHandler(this);
	}

	private void populate(View view, ItemJSON itemJSON) {
		final Item12 item12 = (Item12) itemJSON.itemData;
		// Clears the rows and price block of the previous item; the params and prices are reset
		// next so no choice carries over.
		layout.removeViews(baseChildCount, layout.getChildCount() - baseChildCount);
		row1Params = "";
		row2Params = "";
		row3Params = "";
		row4Params = "";
		row1Price = "0";
		row2Price = "0";
		row3Price = "0";
		row4Price = "0";

		if (!Util.isEmpty(item12.title)) {
			titleText.setText(item12.title);
			titleText.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.GONE);
		}

		if (!Util.isEmpty(item12.content)) {
			contentText.setText(item12.content);
			contentText.setVisibility(View.VISIBLE);
		} else {
			contentText.setVisibility(View.GONE);
		}

		// With no inputs, nothing is built below the title and content, not even the price block
		// or the activate button.
		if (item12.inputs != null) {

			if (item12.inputs.size() > 0) {
				InputJSON inputJSON = item12.inputs.get(0);

				row1Layout = (LinearLayout) Common.inflater.inflate(
						R.layout.item_12_row_layout, layout, false);
				CustomTextView labelText = (CustomTextView) row1Layout
						.findViewById(R.id.labelText);
				labelText.setText(inputJSON.label);
				labelText.setTextColor(layout.getResources().getColor(
						R.color.cyan));

				// Only the first four values of an input get a view; later ones are skipped. Each
				// view gets weight 1 and width 0, so the row splits its width equally, e.g. three
				// values take a third each.
				for (int i = 0; i < inputJSON.values.size(); i++) {
					if (i < 4) {
						Item12CircleView v = new Item12CircleView(
								layout.getContext());
						ValueJSON valueJSON = inputJSON.values.get(i);
						v.set(valueJSON.val, R.color.cyan);
						row1Layout.addView(v);

						LayoutParams params = (LayoutParams) v
								.getLayoutParams();
						params.weight = 1;
						params.width = 0;
						params.height = LayoutParams.MATCH_PARENT;
						v.setLayoutParams(params);
						v.setTag(valueJSON);
						v.setOnClickListener(select1Click);

						// A required input starts with its first value selected, so its price and
						// id=key count before any tap. An optional input starts with nothing
						// selected and price "0".
						if (i == 0
								&& inputJSON.required.equalsIgnoreCase("true")) {
							v.setSelected(true);
							row1Price = valueJSON.price;
							row1Params = inputJSON.id + "=" + valueJSON.key;
						}
					}
				}

				layout.addView(row1Layout);
			}

			// Rows two and three repeat the first row's build with yellow and purple circles and
			// their own listeners; the input index decides which rowN fields are filled.
			if (item12.inputs.size() > 1) {
				InputJSON inputJSON = item12.inputs.get(1);

				row2Layout = (LinearLayout) Common.inflater.inflate(
						R.layout.item_12_row_layout, layout, false);
				CustomTextView labelText = (CustomTextView) row2Layout
						.findViewById(R.id.labelText);
				labelText.setText(inputJSON.label);
				labelText.setTextColor(layout.getResources().getColor(
						R.color.yellow));

				for (int i = 0; i < inputJSON.values.size(); i++) {
					if (i < 4) {
						Item12CircleView v = new Item12CircleView(
								layout.getContext());
						ValueJSON valueJSON = inputJSON.values.get(i);
						v.set(valueJSON.val, R.color.yellow);
						row2Layout.addView(v);
						LayoutParams params = (LayoutParams) v
								.getLayoutParams();
						params.weight = 1;
						params.width = 0;
						params.height = LayoutParams.MATCH_PARENT;
						v.setLayoutParams(params);
						v.setTag(valueJSON);
						v.setOnClickListener(select2Click);

						if (i == 0
								&& inputJSON.required.equalsIgnoreCase("true")) {
							v.setSelected(true);
							row2Price = valueJSON.price;
							row2Params = inputJSON.id + "=" + valueJSON.key;
						}
					}
				}

				layout.addView(row2Layout);
			}

			if (item12.inputs.size() > 2) {
				InputJSON inputJSON = item12.inputs.get(2);

				row3Layout = (LinearLayout) Common.inflater.inflate(
						R.layout.item_12_row_layout, layout, false);
				CustomTextView labelText = (CustomTextView) row3Layout
						.findViewById(R.id.labelText);
				labelText.setText(inputJSON.label);
				labelText.setTextColor(layout.getResources().getColor(
						R.color.purple));

				for (int i = 0; i < inputJSON.values.size(); i++) {
					if (i < 4) {
						Item12CircleView v = new Item12CircleView(
								layout.getContext());
						ValueJSON valueJSON = inputJSON.values.get(i);
						v.set(valueJSON.val, R.color.purple);
						row3Layout.addView(v);
						LayoutParams params = (LayoutParams) v
								.getLayoutParams();
						params.weight = 1;
						params.width = 0;
						params.height = LayoutParams.MATCH_PARENT;
						v.setLayoutParams(params);
						v.setTag(valueJSON);
						v.setOnClickListener(select3Click);

						if (i == 0
								&& inputJSON.required.equalsIgnoreCase("true")) {
							v.setSelected(true);
							row3Price = valueJSON.price;
							row3Params = inputJSON.id + "=" + valueJSON.key;
						}
					}
				}

				layout.addView(row3Layout);
			}

			if (item12.inputs.size() > 3) {
				InputJSON inputJSON = item12.inputs.get(3);

				row4Layout = (LinearLayout) Common.inflater.inflate(
						R.layout.item_12_row_layout, layout, false);
				CustomTextView labelText = (CustomTextView) row4Layout
						.findViewById(R.id.labelText);
				labelText.setText(inputJSON.label);
				labelText.setTextColor(layout.getResources().getColor(
						R.color.text));

				// The fourth row shows each value as an image tile rather than a circle. A value
				// with a null image keeps the tile as inflated, with nothing downloaded.
				for (int i = 0; i < inputJSON.values.size(); i++) {
					if (i < 4) {
						LinearLayout subLayout = (LinearLayout) Common.inflater
								.inflate(R.layout.item_12_digital_layout,
										layout, false);
						DownloadableImage image = (DownloadableImage) subLayout
								.findViewById(R.id.image);

						ValueJSON valueJSON = inputJSON.values.get(i);

						if (valueJSON.image != null) {
							image.downloadImage(valueJSON.image,
									R.drawable.empty);
						}
						row4Layout.addView(subLayout);
						LayoutParams params = (LayoutParams) subLayout
								.getLayoutParams();
						params.weight = 1;
						params.width = 0;
						params.height = LayoutParams.MATCH_PARENT;
						subLayout.setLayoutParams(params);
						subLayout.setTag(valueJSON);
						subLayout.setOnClickListener(select4Click);

						if (i == 0
								&& inputJSON.required.equalsIgnoreCase("true")) {
							subLayout.setSelected(true);
							row4Price = valueJSON.price;
							row4Params = inputJSON.id + "=" + valueJSON.key;
						}
					}
				}

				layout.addView(row4Layout);
			}

			// Attached straight into layout, so the findViewById calls below find its priceText
			// and unitText. This relies on the old price block having been removed at the top of
			// populate.
			Common.inflater.inflate(R.layout.item_12_price_layout, layout, true);

			priceText = (CustomTextView) layout.findViewById(R.id.priceText);
			unitText = (CustomTextView) layout.findViewById(R.id.unitText);
			unitText.setText(AppPreferences.unit);
			// The first total already includes the preselected values of required rows.
			setPrice();

			RippleButton activateButton = (RippleButton) layout
					.findViewById(R.id.activateButton);
			LinkJSON linkJSON;

			// Only the first link drives the button. With no links, the button keeps its layout
			// text and has no listener.
			if (item12.links != null && item12.links.size() > 0) {
				linkJSON = item12.links.get(0);
				url = linkJSON.url;

				activateButton.setText(Util.upperCase(linkJSON.title));
				activateButton.setOnClickListener(linkClick);
				activateButton.setTag(linkJSON);
			}
		}
	}

	/**
	 * Example: prices "1.5", "1.5", "0", "0" give 3; only the total is cut to an integer.
	 */
	private void setPrice() {

		int price = 0;
		float start = 0;
		try {
			// any parse failure leaves 0
			price = (int) (start + Float.parseFloat(row1Price)
					+ Float.parseFloat(row2Price)
					+ Float.parseFloat(row3Price)
					+ Float.parseFloat(row4Price));
		} catch (Exception e) {
			Logger.e(e);
		}

		priceText.setText(String.valueOf(price));
	}

	/**
	 * Tap rule for row one: in a required row the tapped view always ends selected, while in an
	 * optional row it toggles. Every other child of the row is deselected, so at most one value
	 * stays chosen. The row's params and price then follow the tapped view's new state, and the
	 * total is recomputed.
	 */
	private OnClickListener select1Click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			row1Price = "0";
			ValueJSON valueJSON = (ValueJSON) v.getTag();
			Item12 item12 = (Item12) itemJSON.itemData;
			for (int i = 0; i < row1Layout.getChildCount(); i++) {
				View view = row1Layout.getChildAt(i);
				if (view == v) {
					if (item12.inputs.get(0).required
							.equalsIgnoreCase("true")) {
						v.setSelected(true);
					} else {
						view.setSelected(!view.isSelected());
					}
				} else {
					view.setSelected(false);
				}
			}
			if (v.isSelected()) {
				row1Params = item12.inputs.get(0).id + "=" + valueJSON.key;
				row1Price = valueJSON.price;
			} else {
				row1Params = "";
				row1Price = "0";
			}

			setPrice();
		}
	};

	
	/**
	 * Same rule as select1Click, applied to row two and inputs index 1; select3Click and
	 * select4Click do the same for rows three and four.
	 */
	private OnClickListener select2Click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			row2Price = "0";
			ValueJSON valueJSON = (ValueJSON) v.getTag();
			Item12 item12 = (Item12) itemJSON.itemData;
			for (int i = 0; i < row2Layout.getChildCount(); i++) {
				View view = row2Layout.getChildAt(i);
				if (view == v) {
					if (item12.inputs.get(1).required
							.equalsIgnoreCase("true")) {
						v.setSelected(true);
					} else {
						view.setSelected(!view.isSelected());
					}
				} else {
					view.setSelected(false);
				}
			}
			if (v.isSelected()) {
				row2Params = item12.inputs.get(1).id + "=" + valueJSON.key;
				row2Price = valueJSON.price;
			} else {
				row2Params = "";
				row2Price = "0";
			}

			setPrice();
		}
	};

	private OnClickListener select3Click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			row3Price = "0";
			ValueJSON valueJSON = (ValueJSON) v.getTag();
			Item12 item12 = (Item12) itemJSON.itemData;
			for (int i = 0; i < row3Layout.getChildCount(); i++) {
				View view = row3Layout.getChildAt(i);
				if (view == v) {
					if (item12.inputs.get(2).required
							.equalsIgnoreCase("true")) {
						v.setSelected(true);
					} else {
						view.setSelected(!view.isSelected());
					}
				} else {
					view.setSelected(false);
				}
			}
			if (v.isSelected()) {
				row3Params = item12.inputs.get(2).id + "=" + valueJSON.key;
				row3Price = valueJSON.price;
			} else {
				row3Params = "";
				row3Price = "0";
			}

			setPrice();
		}
	};

	private OnClickListener select4Click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			row4Price = "0";
			ValueJSON valueJSON = (ValueJSON) v.getTag();
			Item12 item12 = (Item12) itemJSON.itemData;
			for (int i = 0; i < row4Layout.getChildCount(); i++) {
				View view = row4Layout.getChildAt(i);
				if (view == v) {
					if (item12.inputs.get(3).required
							.equalsIgnoreCase("true")) {
						v.setSelected(true);
					} else {
						view.setSelected(!view.isSelected());
					}
				} else {
					view.setSelected(false);
				}
			}
			if (v.isSelected()) {
				row4Params = item12.inputs.get(3).id + "=" + valueJSON.key;
				row4Price = valueJSON.price;
			} else {
				row4Params = "";
				row4Price = "0";
			}

			setPrice();
		}
	};

	/**
	 * Builds the query suffix from all four rows. It starts with "?" unless the URL already
	 * contains one, in which case it starts with "&"; the rows are then joined with "&", empty
	 * rows included. For a URL without "?" and rows "a=1", "", "b=2", "", the result is
	 * "?a=1&&b=2&".
	 */
	private OnClickListener linkClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			LinkJSON linkJSON = (LinkJSON) v.getTag();
			params = "?";
			if (linkJSON.url != null && linkJSON.url.contains("?")) {
				params = "&";
			}
			params = params + row1Params + "&" + row2Params + "&" + row3Params
					+ "&" + row4Params;

			linkJSON.inputsRef = null;
			// The suffix is stored on the LinkJSON held in the button's tag, replacing the value
			// from any earlier tap.
			linkJSON.params = params;

			LinkManager.execute(v.getContext(), handler, linkJSON);
		}
	};

	@Override
	public void initialize(View view, ItemJSON itemJSON) {
		// populate runs only when the item differs by equals from the one shown, so binding the
		// same item again keeps the user's selections.
		if (!itemJSON.equals(this.itemJSON)) {
			populate(view, itemJSON);
			this.itemJSON = itemJSON;
		}
	}

	@Override
	public void handleResponse(Message msg) {
		switch (msg.what) {
		// For code 4, the body is parsed only after MainActivity accepts it; the view's context
		// must be a MainActivity for this cast to succeed.
		case 4:
			String serverResponse = (String) msg.obj;
			if (((MainActivity) layout.getContext())
					.isProperServerResponse(serverResponse)) {
				ServerResponse data = JSONParser.parse((String) msg.obj,
						ServerResponse.class);
				Dialogs.showRefreshMessageDialog(layout.getContext(),
						data.message, data.refresh);
			}
			break;
		case 104:
			Dialogs.showMessageDialog(layout.getContext(), layout.getContext()
					.getString(R.string.service_unavailable));
			break;
		}
		
		// Runs after every message code, including codes not handled above.
		Dialogs.dismissWaitDialog();
	}
}
