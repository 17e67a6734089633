/*
 * Draws a line chart from an Item10 table into two bitmaps: a fixed left scale strip and a wider
 * plot shown inside a horizontal scroll view. Row 0 of table.data holds the column labels, and
 * each later row is one coloured series. Columns are drawn in reverse, so column 0 sits at the
 * right edge. initialize redraws only when it receives an item different from the last one drawn.
 * After drawing, the scroll view is linked to the slider layout and scrolled toward its right end.
 */
package rs.telenor.mymenu.items;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.jsondata.elements.ColStyleJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item10.Item10;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.SliderLayout;

public class Item10Controller extends ItemController {
	private ItemJSON itemJSON;
	private RelativeLayout layout;
	private ImageView contentImage, scaleImage;
	private HorizontalScrollView scrollView;
	private SliderLayout sliderLayout;
	private Paint paint, whitePaint, textPaint, dashPaint;

	/**
	 * The view must be a RelativeLayout holding the four ids below. The four paints are built once
	 * and reused by every populate call, which changes their colours and strokes as it goes.
	 */
	public Item10Controller(View view) {
		layout = (RelativeLayout) view;

		contentImage = (ImageView) layout.findViewById(R.id.contentImage);
		scaleImage = (ImageView) layout.findViewById(R.id.scaleImage);
		scrollView = (HorizontalScrollView) layout.findViewById(R.id.scrollView);
		sliderLayout = (SliderLayout) layout.findViewById(R.id.sliderLayout);
		sliderLayout.setVisibility(View.GONE);

		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);

		whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);

		textPaint = new Paint();
		textPaint.setColor(view.getResources().getColor(R.color.text_white));
		textPaint.setTypeface(CustomFonts.getByName("b"));
		textPaint.setTextSize(Common.dipToPixels(view.getContext(), 14));
		textPaint.setAntiAlias(true);

		dashPaint = new Paint();
		// Dash intervals are raw pixels (5 on, 5 off), not dips. Stroke width 0 gives a one-pixel
		// hairline at any density.
		dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
		dashPaint.setAntiAlias(true);
		dashPaint.setStyle(Paint.Style.STROKE);
		dashPaint.setStrokeWidth(0);
		dashPaint.setColor(view.getResources().getColor(R.color.blue));
	}

	private void populate(ItemJSON itemJSON) {
		Item10 item10 = (Item10) itemJSON.itemData;
		if (item10.table != null && item10.table.data != null) {
			TableJSON table = item10.table;

			// innerRows is the number of points per series and sets both the plot width and the
			// label count.
			int innerRows = Util.stringToInt(table.rows);

			// get max value
			double maxVal = 0;
			// Starts at row 1 to skip the label row. Since maxVal starts at 0, negative values
			// never raise it.
			for (int i = 1; i < table.data.length; i++) {
				for (int j = 0; j < table.data[i].length; j++) {
					double val = Util.stringToDouble(table.data[i][j]);
					if (val > maxVal) {
						maxVal = val;
					}
				}
			}

			// The plot top becomes five steps of delta. For example, if delta is 20, maxVal is 100
			// and a value of 50 maps to 200 - 200*50/100 = 100 dp.
			int delta = Util.getPlotPart(maxVal, 5);
			maxVal = delta * 5;

			Context context = layout.getContext();

			// left side scale image
			Bitmap bitmap = Bitmap.createBitmap((int) Common.dipToPixels(context, 40), (int) Common.dipToPixels(context, 230), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawRGB(0xFF, 0xFF, 0xFF);

			paint.setColor(layout.getResources().getColor(R.color.id_10_x));
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, canvas.getHeight() - Common.dipToPixels(context, 30), canvas.getWidth(), canvas.getHeight(), paint);

			textPaint.setColor(layout.getResources().getColor(R.color.title));
			// Each label's baseline sits 5 dp below the height its value maps to: delta maps to
			// 160 dp, 2*delta to 120 dp, and so on. The top value 5*delta is not labelled.
			canvas.drawText(String.valueOf(delta), Common.dipToPixels(context, 5), Common.dipToPixels(context, 200 - 35), textPaint);
			canvas.drawText(String.valueOf(delta * 2), Common.dipToPixels(context, 5), Common.dipToPixels(context, 200 - 75), textPaint);
			canvas.drawText(String.valueOf(delta * 3), Common.dipToPixels(context, 5), Common.dipToPixels(context, 200 - 115), textPaint);
			canvas.drawText(String.valueOf(delta * 4), Common.dipToPixels(context, 5), Common.dipToPixels(context, 200 - 155), textPaint);

			textPaint.setColor(layout.getResources().getColor(R.color.text_white));
			scaleImage.setImageBitmap(bitmap);

			// content
			int width = (innerRows - 1) * 60 + 60;
			bitmap = Bitmap.createBitmap((int) Common.dipToPixels(context, width), (int) Common.dipToPixels(context, 230), Bitmap.Config.RGB_565);
			canvas = new Canvas(bitmap);
			canvas.drawRGB(0xFF, 0xFF, 0xFF);

			// Label baseline at 215 dp falls inside the 200–230 dp band painted below the plot
			// area.
			int textHeight = (int) Common.dipToPixels(context, 200 + 15);

			for (int i = 0; i < innerRows; i++) {
				int x = 30 + i * 60;
				// Rounding and adding 0.5 centres each hairline on a pixel column so it renders as
				// one crisp pixel.
				float px = Math.round(Common.dipToPixels(context, x)) + 0.5f;
				canvas.drawLine(px, 0, px, Common.dipToPixels(context, 200) + 0.5f, dashPaint);
			}

			// Ten lines at 0, 20, ... 180 dp. The 200 dp edge is covered by the band instead.
			for (int i = 0; i < 10; i++) {
				int y = 200 * i / 10;
				float py = Math.round(Common.dipToPixels(context, y)) + 0.5f;
				canvas.drawLine(0, py, canvas.getWidth(), py, dashPaint);
			}

			paint.setColor(layout.getResources().getColor(R.color.id_10_x));
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, canvas.getHeight() - Common.dipToPixels(context, 30), canvas.getWidth(), canvas.getHeight(), paint);

			paint.setStyle(Paint.Style.STROKE);

			for (int i = 1; i < table.data.length; i++) {
				// Series i takes its colour from column style i. Color.parseColor throws
				// IllegalArgumentException on a colour string it cannot parse.
				ColStyleJSON colStyle = table.getColStyle(i);
				paint.setColor(Color.parseColor(colStyle.color));

				// Segment j joins column inner to column inner - 1, so data runs right to left on
				// screen.
				for (int j = 0; j < innerRows - 1; j++) {
					int inner = innerRows - 1 - j;

					paint.setStrokeWidth(Common.dipToPixels(context, 2));

					double val1 = Util.stringToDouble(table.data[i][inner]);
					double val2 = Util.stringToDouble(table.data[i][inner - 1]);

					int x1 = (int) Common.dipToPixels(context, 30 + j * 60);
					int x2 = (int) Common.dipToPixels(context, 30 + (j + 1) * 60);
					int y1 = (int) Common.dipToPixels(context, (float) (200 - 200 * val1 / maxVal));
					int y2 = (int) Common.dipToPixels(context, (float) (200 - 200 * val2 / maxVal));

					canvas.drawLine(x1, y1, x2, y2, paint);

					paint.setStrokeWidth(Common.dipToPixels(context, 4));

					// A white filled disc is drawn first, then a coloured ring on top, so the
					// marker hides the line ends beneath it.
					canvas.drawCircle(x1, y1, Common.dipToPixels(context, 5), whitePaint);
					canvas.drawCircle(x1, y1, Common.dipToPixels(context, 5), paint);

					// Marks the final point with a larger ring when the row has innerRows values.
					// For example, with 4 columns the last segment is j = 2 and its end point,
					// column 0, lands at 210 dp.
					if (j == table.data[i].length - 2) {
						paint.setStrokeWidth(Common.dipToPixels(context, 6));
						canvas.drawCircle(x2, y2, Common.dipToPixels(context, 8), whitePaint);
						canvas.drawCircle(x2, y2, Common.dipToPixels(context, 8), paint);
					}
				}
			}

			for (int i = 0; i < innerRows; i++) {
				int x = (int) Common.dipToPixels(context, 30 + i * 60);
				Util.drawTextCentred(canvas, textPaint, table.data[0][innerRows - 1 - i], x, textHeight);
			}

			contentImage.setImageBitmap(bitmap);

			// The 500 ms delay gives the layout time to measure contentImage. The target is its
			// full width, which the scroll view limits to its furthest right position, showing
			// column 0.
			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					sliderLayout.setScrollView(scrollView, Drawer.current, R.color.id_10_x);
					// ObjectAnimator exists only from API 11. Older devices fall back to
					// smoothScrollTo.
					if (Build.VERSION.SDK_INT >= 11) {
						int interval = 800;
						ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", contentImage.getWidth());
						animator.setDuration(interval);
						animator.start();
					} else {
						scrollView.smoothScrollTo(contentImage.getWidth(), 0);
					}
				}
			}, 500);
		}
	}

	@Override
	public void initialize(View itemView, ItemJSON itemJSON) {
		// Skips redrawing when the item equals the one already shown, so neither bitmap is rebuilt
		// on a repeated bind.
		if (!itemJSON.equals(this.itemJSON)) {
			populate(itemJSON);
			this.itemJSON = itemJSON;
		}
	}
}
