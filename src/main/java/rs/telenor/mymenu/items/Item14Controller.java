/*
 * Shows a title and a horizontally scrolling list of image subitems, one per link. Each subitem
 * opens its link through LinkManager when tapped, and its flag view is selected when the link's
 * flag is "1". initialize rebuilds only for a different ItemJSON, and populate binds the slider to
 * the scroll view half a second after adding the subitems.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item14.Item14;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.SliderLayout;

public class Item14Controller extends ItemController {

	private ItemJSON itemJSON;

	private RelativeLayout layout;
	private CustomTextView titleText;
	private HorizontalScrollView scrollView;
	private LinearLayout contentLayout;
	private SliderLayout sliderLayout;

	public Item14Controller(View view) {
		layout = (RelativeLayout) view;

		titleText = (CustomTextView) layout.findViewById(R.id.titleText);
		scrollView = (HorizontalScrollView) layout.findViewById(R.id.scrollView);
		contentLayout = (LinearLayout) layout.findViewById(R.id.contentLayout);
		sliderLayout = (SliderLayout) layout.findViewById(R.id.sliderLayout);

		// Hidden here; populate only binds it to the scroll view and does not change its
		// visibility.
		sliderLayout.setVisibility(View.GONE);
	}

	private void populate(View view, ItemJSON itemJSON) {
		Item14 item14 = (Item14) itemJSON.itemData;

		// An empty title leaves the text view as it was; it is neither cleared nor hidden.
		if (!Util.isEmpty(item14.title)) {
			titleText.setText(item14.title);
		}

		contentLayout.removeAllViews();
		if (item14.links != null) {
			for (LinkJSON linkJSON : item14.links) {
				LinearLayout subitem = (LinearLayout) Common.inflater.inflate(R.layout.item_14_subitem_layout, layout, false);
				DownloadableImage image = (DownloadableImage) subitem.findViewById(R.id.image);
				image.downloadImage(linkJSON.image, R.drawable.empty);
				image.setTag(R.id.link_tag, linkJSON);
				image.setOnClickListener(linkClick);

				View flagView = subitem.findViewById(R.id.flagView);
				flagView.setSelected(false);
				// flag is compared case-insensitively with "1"; null or any other value leaves the
				// flag view unselected.
				if (linkJSON.flag != null && linkJSON.flag.equalsIgnoreCase("1")) {
					flagView.setSelected(true);
				}

				contentLayout.addView(subitem);
			}
			
			// Scheduled only when links is non-null, 500 ms after the subitems are added.
			scrollView.postDelayed(new Runnable() {
				public void run() {
					sliderLayout.setScrollView(scrollView, Drawer.current, R.color.telenor_blue);
				}
			}, 500);
		}
	}

	private OnClickListener linkClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			LinkJSON linkJSON = (LinkJSON) v.getTag(R.id.link_tag);
			LinkManager.execute(v.getContext(), null, linkJSON);
		}
	};

	@Override
	public void initialize(View view, ItemJSON itemJSON) {
		if (!itemJSON.equals(this.itemJSON)) {
			populate(view, itemJSON);
			this.itemJSON = itemJSON;
		}
	}
}
