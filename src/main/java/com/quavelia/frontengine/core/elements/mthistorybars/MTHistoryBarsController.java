/*
 * Builds the history bar chart view from an MTHistoryBars element. initView checks that the
 * layout's required views exist and creates the binding, so it must run before updateElement.
 * updateElement then lays out y-axis labels in a constraint layout. It renders the highlight band,
 * grid lines and stacked bars into a bitmap sized from the screen width and the bars area height,
 * and adds equal-width x-axis labels. The inherited bound flag keeps later updates from adding the
 * labels and bitmap a second time.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtHistoryBarsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTHistoryBarsController extends FEElementController
{
	/**
	 * Set only by initView once every required view is found; updateElement reads it.
	 */
	public MtHistoryBarsLayoutBinding binding;

	@Override
	public final void initView(FEContentViewModel viewModel, View root)
	{
		bindViews(viewModel, root);

		// Checking that all the required views exist; the id of the first missing one is reported
		int missingId;
		findViews:
		{
			missingId = R.id.backgroundView;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.barsImage;
			ImageView barsImage = ViewBindings.findChildViewById(root, missingId);
			if(barsImage == null) break findViews;
			missingId = R.id.leftIcon;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.boxView;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.contentLayout;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.rightIcon;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.badgeIcon;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.topIcon;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.xAxisLabelsLayout;
			LinearLayout xAxisLabelsLayout = ViewBindings.findChildViewById(root, missingId);
			if(xAxisLabelsLayout == null) break findViews;
			missingId = R.id.mtHistoryBarsYAxis;
			if(ViewBindings.findChildViewById(root, missingId) == null) break findViews;
			missingId = R.id.yAxisLabelsLayout;
			ConstraintLayout yAxisLabelsLayout = ViewBindings.findChildViewById(root, missingId);
			if(yAxisLabelsLayout == null) break findViews;

			// Returning here is the only way to skip the throw below.
			binding = new MtHistoryBarsLayoutBinding(barsImage, xAxisLabelsLayout, yAxisLabelsLayout);
			return;
		}

		// Reached only through a break; the message carries the resource name rather than the raw
		// integer id.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void updateElement(FEElement element)
	{
		MTHistoryBars data = (MTHistoryBars) element;

		// When addErrorView returns true the method stops before any chart content is built.
		if(UIHelper.addErrorView(rootLayout, data.content.errorInfo)) return;
		UIHelper.addDebugLabel(rootLayout, element);

		// Everything inside adds views and draws exactly once; bound is set only at the very end,
		// so an exception partway through leaves it false.
		if(!bound)
		{
			// Applying the general data
			contentLayout.setBackgroundColor(FEColor.resolve(data.content.backgroundColor));
			BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
			UIHelper.applyPadding(contentLayout, data.content.padding);




			// Creating yAxis labels
			UIHelper.setBiasPercent(binding.rootLayout, data.content.yAxis.widthPercent);

			ConstraintLayout.LayoutParams barsAreaLayoutParams = (ConstraintLayout.LayoutParams) binding.rootLayout.getLayoutParams();


			for(LabelData labelData : data.content.yAxis.labels)
			{
				// Creating a text view for label
				TextView labelView = new TextView(rootLayout.getContext());
				// A generated id is needed because ConstraintSet addresses views by id.
				labelView.setId(View.generateViewId());

				TextViewHelper.applyTextInfo(labelView, labelData.textInfo, labelData.htmlText);


				// Width 0, with both the left and right edges tied to the parent, makes the label
				// span the full axis width.
				ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
				binding.rootLayout.addView(labelView, layoutParams);

				ConstraintSet mConstraintSet = new ConstraintSet();
				// Cloning after addView includes the new label, so its constraints can be set and
				// applied back; each label needs a fresh clone.
				mConstraintSet.clone(binding.rootLayout);
				mConstraintSet.connect(labelView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
				mConstraintSet.connect(labelView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				mConstraintSet.connect(labelView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				// The label's position becomes its bottom margin, so positions count upward from
				// the bottom of the axis.
				mConstraintSet.connect(labelView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, (int) UIHelper.dpToPx(labelData.position, rootLayout.getContext()));
				mConstraintSet.applyTo(binding.rootLayout);
			}

			// Creating yAxis labels (END)

			// Drawing the bar chart
			// 1. Creating a bitmap
			int viewWidth = rootLayout.getContext().getResources().getDisplayMetrics().widthPixels;
			// Example: a 1080 px wide screen with widthPercent 20 gives 1080 - 216 = 864 px for
			// the bars; integer division truncates the share.
			viewWidth = viewWidth - (viewWidth * data.content.yAxis.widthPercent / 100);
			BarsAreaData barsAreaData = data.content.barsArea;
			int viewHeight = (int) UIHelper.dpToPx(data.content.barsArea.height, rootLayout.getContext());

			// Bitmap.createBitmap throws if either size is 0 or less.
			Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

			// 2. Creating a canvas
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);


			// 3. Drawing a highlighted background

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			// The band spans the full width from the bottom edge up to the converted height and is
			// painted with the color's light value.
			if(barsAreaData.highlightedArea != null && barsAreaData.highlightedArea.height > 0)
			{
				paint.setColor(Color.parseColor(barsAreaData.highlightedArea.color.light));
				canvas.drawRect(0, viewHeight - UIHelper.dpToPx(barsAreaData.highlightedArea.height, rootLayout.getContext()), viewWidth, viewHeight, paint);
			}

			// 4. Drawing the grays
			paint.setStrokeWidth(UIHelper.dpToPx(1, rootLayout.getContext()));
			// Each line runs across the full width at its position measured up from the bottom, 1
			// dp thick from the stroke width set above.
			if(barsAreaData.lines != null)
				for(LineData gray : barsAreaData.lines)
				{
					int grayPosition = (int) UIHelper.dpToPx(gray.position, rootLayout.getContext());
					paint.setColor(Color.parseColor(gray.color.light));
					canvas.drawLine(0, viewHeight - grayPosition, viewWidth, viewHeight - grayPosition, paint);
				}

			// 5. Drawing the bars
			int itemCount = barsAreaData.bars.length;
			int barWidth = (int) UIHelper.dpToPx(barsAreaData.barWidth, rootLayout.getContext());
			// indent centers the first and last bars in slots of viewWidth / itemCount, and the
			// bars between them share the rest with equal gaps. Example: 1000 px and 4 bars 100 px
			// wide give indent (250 - 100) / 2 = 75, workableWidth 850 and gap (850 - 400) / 3 =
			// 150, so the bars start at 75, 325, 575 and 825.
			int indent = (viewWidth / itemCount - barWidth) / 2;

			int left;
			int gap;

			int workableWidth = viewWidth - 2 * indent;

			// With a single bar there is no gap to divide by; indent alone centers it.
			if(itemCount > 1)
				gap = (workableWidth - (itemCount * barWidth)) / (itemCount - 1);
			else gap = 0;

			// xStart = indent + itemNumber * (gap + barWidth)


			for(int itemNumber = 0; itemNumber < itemCount; itemNumber++)
			{
				BarData barData = barsAreaData.bars[itemNumber];

				// Drawing the bars
				left = indent + itemNumber * (gap + barWidth);
				// Both edges start at the bitmap's bottom, so parts stack upward from there.
				int top = viewHeight;
				int bottom = top;

				if(barData.parts != null)
					for(int barPartNumber = 0, partsLength = barData.parts.length; barPartNumber < partsLength; barPartNumber++)
					{
						BarPartData barPartData = barData.parts[barPartNumber];

						// Each part is filled first, then outlined with a 1.5 dp stroke in its
						// border color.
						top = bottom - (int) UIHelper.dpToPx(barPartData.height, rootLayout.getContext());

						paint.setStyle(Paint.Style.FILL);
						paint.setColor(FEColor.resolve(barPartData.color));
						canvas.drawRect(left, top, left + barWidth, bottom, paint);

						paint.setStyle(Paint.Style.STROKE);
						paint.setStrokeWidth(UIHelper.dpToPx(1.5f, rootLayout.getContext()));
						paint.setColor(FEColor.resolve(barPartData.border));
						canvas.drawRect(left, top, left + barWidth, bottom, paint);

						// Restoring FILL keeps the next part's fill from being drawn as an
						// outline.
						paint.setStyle(Paint.Style.FILL);

						// The next part sits on this one: parts of 20 and 30 px in a 200 px bitmap
						// cover 180 to 200 and 150 to 180.
						bottom = top;
					}

			}

			// The finished bitmap is shown in the icon view, whose minimum height is then set to
			// the same converted bars area height.
			binding.icon.setImageBitmap(bitmap);
			// Drawing the bar chart (END)

			binding.icon.setMinimumHeight((int) UIHelper.dpToPx(data.content.barsArea.height, rootLayout.getContext()));

			// Creating xAxis labels

			binding.barsContainer.setWeightSum(data.content.xAxis.labels.length);

			for(LabelData labelData : data.content.xAxis.labels)
			{
				// Creating a text view for label
				TextView labelView = new TextView(rootLayout.getContext());
				labelView.setId(View.generateViewId());
				// Centers the text by writing into the element's own textInfo before it is
				// applied.
				labelData.textInfo.align = "center";

				TextViewHelper.applyTextInfo(labelView, labelData.textInfo, labelData.htmlText);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
				binding.barsContainer.addView(labelView, layoutParams);
			}

			// Creating xAxis labels (END)

			bound = true;
		}
	}
}
