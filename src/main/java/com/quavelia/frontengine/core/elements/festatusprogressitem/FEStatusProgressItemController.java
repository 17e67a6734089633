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

/**
 * Binds a status progress item once per controller. While an error view is shown, nothing else is
 * applied.
 */
public class FEStatusProgressItemController extends FEElementController
{
	public FeStatusProgressItemLayoutBinding binding;

	public final e clickListener = new e(25, this);

	@Override
	public final void updateElement(FEElement element)
	{
		FEStatusProgressItem item = (FEStatusProgressItem) element;

		if (!UIHelper.addErrorView(rootLayout, item.content.errorInfo))
		{
			UIHelper.addDebugLabel(rootLayout, item);

			// With bound, styling, tags and listeners are applied only on the first successful
			// update, so later content changes are not shown.
			if (!bound)
			{
				contentLayout.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));

				BorderHelper.applyBorder(item.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
				UIHelper.applyPadding(contentLayout, item.content.padding);
				// The icon's placement also sets where the content layout draws its vertical line.
				UIHelper.setBiasPercent(binding.statusIcon, item.content.image.widthPercent);

				TextViewHelper.applyTextInfo(binding.statusText, item.content.label.textInfo, item.content.label.htmlText);
				binding.progressTrack.setBackgroundColor(FEColor.resolve(item.content.label.innerBackColor));

				// Both clickable views carry the element and their own submit as tags, so one
				// shared listener serves both.
				binding.statusText.setTag(R.id.elementTag, item);
				binding.statusText.setTag(R.id.submitTag, item.content.label.submit);
				binding.statusText.setOnClickListener(clickListener);

				ImageHelper.loadImage(binding.statusIcon, item.content.image.imageURL);
				binding.statusIcon.setTag(R.id.elementTag, item);
				binding.statusIcon.setTag(R.id.submitTag, item.content.image.submit);
				binding.statusIcon.setOnClickListener(clickListener);

				((FEStatusProgressItemConstraintLayout) contentLayout).setLineColor(item.content.image.lineColor);

				String.valueOf(UIHelper.dpToPx(item.content.padding.left, rootLayout.getContext()));

				// This is reached only if every step above succeeds, including the cast of
				// contentLayout to FEStatusProgressItemConstraintLayout. An exception leaves bound
				// false, so the next update retries.
				bound = true;
			}
		}
	}

	/**
	 * Checks each required child in order. missingId is updated before every lookup, so the thrown
	 * NullPointerException names the first child that is missing.
	 */
	@Override
	public final void initView(FEContentViewModel viewModel, View view)
	{
		bindViews(viewModel, view);

		// Id of the first required child view that could not be found
		int missingId = 2131296381;
		if ((ImageView) ViewBindings.findChildViewById(view, 2131296381) != null)
		{
			missingId = 2131296479;
			if ((FEStatusProgressItemConstraintLayout) ViewBindings.findChildViewById(view, 2131296479) != null)
			{
				missingId = 2131296645;
				ImageView statusIcon = ViewBindings.findChildViewById(view, 2131296645);
				if (statusIcon != null)
				{
					missingId = 2131296676;
					View progressTrack = ViewBindings.findChildViewById(view, 2131296676);
					if (progressTrack != null)
					{
						missingId = 2131296677;
						TextView statusText = ViewBindings.findChildViewById(view, 2131296677);
						if (statusText != null)
						{
							missingId = 2131296684;
							if ((ImageView) ViewBindings.findChildViewById(view, 2131296684) != null)
							{
								missingId = 2131296891;
								if ((ImageView) ViewBindings.findChildViewById(view, 2131296891) != null)
								{
									ConstraintLayout rootView = (ConstraintLayout) view;
									missingId = 2131297080;
									if ((ImageView) ViewBindings.findChildViewById(view, 2131297080) != null)
									{
										// Only the icon, track and text are kept; the other
										// children are only checked for presence.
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

		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
