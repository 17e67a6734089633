/*
 * Shows an item as a title, content text and a horizontal row of square image tiles, one per link,
 * each opening its link through LinkManager when tapped. populate sizes the tiles from the screen
 * width and hides the slider when there are three or fewer links. After 100 ms it binds the slider
 * to the scroll view again and scrolls back to the start. initialize rebuilds only when a
 * different ItemJSON arrives.
 */
package rs.telenor.mymenu.items;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item13.Item13;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomScrollView;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.JoystickImage;
import rs.telenor.mymenu.view.SliderLayout;

public class Item13Controller extends ItemController {

	private ItemJSON itemJSON;

	private LinearLayout layout;
	private CustomTextView titleText;
	private CustomTextView contentText;
	private LinearLayout joystickContentLayout;
	private CustomScrollView scrollView;

	private int screenWidth;
	private int screenHeight;

	private SliderLayout sliderLayout;

	public Item13Controller(View view) {
		layout = (LinearLayout) view;
		titleText = (CustomTextView) layout.findViewById(R.id.titleText);
		contentText = (CustomTextView) layout.findViewById(R.id.contentText);
		joystickContentLayout = (LinearLayout) layout
				.findViewById(R.id.joystickContent);
		scrollView = (CustomScrollView) layout.findViewById(R.id.scrollView);
		sliderLayout = (SliderLayout) layout.findViewById(R.id.sliderLayout);

		// The slider is bound here and again in populate's delayed task, after the tiles exist.
		sliderLayout.setScrollView(scrollView, Drawer.current, R.color.cyan);
	}

	private JoystickImage joystick1Image;
	private JoystickImage joystick2Image;
	private JoystickImage joystick3Image;

	private void populate(View view, ItemJSON itemJSON) {
		Item13 item13 = (Item13) itemJSON.itemData;

		if (!Util.isEmpty(item13.title)) {
			titleText.setText(item13.title);
			titleText.setVisibility(View.VISIBLE);
		} else {
			titleText.setVisibility(View.GONE);
		}

		if (!Util.isEmpty(item13.content)) {
			contentText.setText(item13.content);
			contentText.setVisibility(View.VISIBLE);
		} else {
			contentText.setVisibility(View.GONE);
		}

		Display display = ((WindowManager) view.getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();

		Point size = new Point();
		// getSize exists from API 13; older versions fall back to the display's width and height
		// getters.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}

		joystickContentLayout.removeAllViews();
		sliderLayout.setVisibility(View.VISIBLE);
		if (item13.links != null) {
			for (LinkJSON linkJSON : item13.links) {
				JoystickImage iv = new JoystickImage(view.getContext());
				joystickContentLayout.addView(iv);

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv
						.getLayoutParams();
				// Tiles are square, a fifth of the screen width, e.g. 216 px on a 1080 px wide
				// screen, with 10 dp on each side.
				params.width = screenWidth / 5;
				params.height = screenWidth / 5;
				params.leftMargin = (int) Common.dipToPixels(
						view.getContext(), 10);
				params.rightMargin = (int) Common.dipToPixels(
						view.getContext(), 10);
				iv.setLayoutParams(params);

				iv.downloadImage(linkJSON.image, R.drawable.empty);
				iv.setTag(R.id.link_tag, linkJSON);
				iv.setOnClickListener(linkClick);
			}
			// With three or fewer links the slider stays hidden. Each populate first makes it
			// visible again.
			if (item13.links.size() <= 3) {
				sliderLayout.setVisibility(View.GONE);
			}
		}

		// Runs 100 ms after populate. It resets the slider and animates the scroll position to x =
		// 0 over 800 ms, or scrolls smoothly instead below API 11, where ObjectAnimator is not
		// available.
		scrollView.postDelayed(new Runnable() {
			
			@Override
			public void run() {

				sliderLayout.setScrollView(scrollView, Drawer.current,
						R.color.cyan);
				sliderLayout.setStart();
				sliderLayout.invalidate();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					ObjectAnimator xTranslate = ObjectAnimator.ofInt(
							scrollView, "scrollX", 0);
					xTranslate.setDuration((long) 800);
					xTranslate.start();
				} else {
					scrollView.smoothScrollTo(0, 0);
				}
			}
		}, 100);
	}

	private OnClickListener linkClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			LinkJSON linkJSON = (LinkJSON) v.getTag(R.id.link_tag);
			// No response handler is passed, so no result comes back to this controller.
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
