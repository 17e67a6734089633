/*
 * Controller that binds a FEStatusProgressItem to its inflated layout. initView checks that every
 * required child view exists and builds the binding. updateElement then either shows the error
 * view or, once per controller, applies colours, border, padding, text, image and click handling
 * from the item's content. The status icon used here is the same avatar view the custom layout
 * centres its line on.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeStatusProgressItemLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEStatusProgressItemController extends FEElementController
{
	public FeStatusProgressItemLayoutBinding binding;

	/**
	 * The same instance is set on both the status text and the status icon; each view carries its
	 * own elementTag and submitTag.
	 */
	public final e clickListener = new e(25, this);

	@Override
	public final void updateElement(FEElement element)
	{
		FEStatusProgressItem item = (FEStatusProgressItem) element;

		// When an error view is added, nothing else is applied and bound stays false.
		if (!UIHelper.addErrorView(rootLayout, item.content.errorInfo))
		{
			UIHelper.addDebugLabel(rootLayout, item);

			// The styling runs at most once per controller; later calls with a changed item do not
			// restyle the row.
			if (!bound)
			{
				contentLayout.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));

				BorderHelper.applyBorder(item.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
				UIHelper.applyPadding(contentLayout, item.content.padding);
				UIHelper.setBiasPercent(binding.statusIcon, item.content.image.widthPercent);

				TextViewHelper.applyTextInfo(binding.statusText, item.content.label.textInfo, item.content.label.htmlText);
				binding.progressTrack.setBackgroundColor(FEColor.resolve(item.content.label.innerBackColor));

				binding.statusText.setTag(R.id.elementTag, item);
				binding.statusText.setTag(R.id.submitTag, item.content.label.submit);
				binding.statusText.setOnClickListener(clickListener);

				ImageHelper.loadImage(binding.statusIcon, item.content.image.imageURL);
				binding.statusIcon.setTag(R.id.elementTag, item);
				binding.statusIcon.setTag(R.id.submitTag, item.content.image.submit);
				binding.statusIcon.setOnClickListener(clickListener);

				((FEStatusProgressItemConstraintLayout) contentLayout).setLineColor(item.content.image.lineColor);

				String.valueOf(UIHelper.dpToPx(item.content.padding.left, rootLayout.getContext()));

				bound = true;
			}
		}
	}

	@Override
	public final void initView(FEContentViewModel viewModel, View view)
	{
		bindViews(viewModel, view);

		// Id of the first required child view that could not be found
		int missingId = R.id.leftIcon;
		if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
		{
			missingId = R.id.contentLayout;
			if ((FEStatusProgressItemConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
			{
				missingId = R.id.avatar;
				// avatar is also the view FEStatusProgressItemConstraintLayout centres its line
				// on.
				ImageView statusIcon = ViewBindings.findChildViewById(view, R.id.avatar);
				if (statusIcon != null)
				{
					missingId = R.id.progressTrack;
					View progressTrack = ViewBindings.findChildViewById(view, R.id.progressTrack);
					if (progressTrack != null)
					{
						missingId = R.id.labelTextView;
						TextView statusText = ViewBindings.findChildViewById(view, R.id.labelTextView);
						if (statusText != null)
						{
							missingId = R.id.rightIcon;
							if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
							{
								missingId = R.id.badgeIcon;
								if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
								{
									// The root view must be a ConstraintLayout, otherwise this
									// cast throws before topIcon is checked.
									ConstraintLayout rootView = (ConstraintLayout) view;
									missingId = R.id.topIcon;
									if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null)
									{
										// Only the icon, track and text go into the binding; the
										// other checked views are reached through the base
										// controller.
										binding = new FeStatusProgressItemLayoutBinding(statusIcon, progressTrack, statusText);
										return;
									}
								}
							}
						}
					}
				}
			}
		}

		// Turns the failing id into its full resource name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
