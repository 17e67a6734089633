/*
 * Drives the round button's view. initView confirms that every view the layout needs is present
 * and builds the binding from the container and the label. updateElement then styles those views
 * from an MTRoundButton, so initView must run first, because updateElement reads binding. Styling
 * happens once per controller: after the inherited bound flag is set, later updates only refresh
 * the error view and the debug label. One click listener is reused, and it finds its element
 * through a tag on the container.
 */
package com.quavelia.frontengine.core.elements.mtroundbutton;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtRoundButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTRoundButtonController extends FEElementController
{
	/**
	 * Built with this controller so that, on a click, the listener can reach the controller's
	 * viewModel.
	 */
	public final SubmitClickListener clickListener = new SubmitClickListener(this);
	public MtRoundButtonLayoutBinding binding;

	@Override
	public final void initView(FEContentViewModel viewModel, View view)
	{
		bindViews(viewModel, view);

		// Each required view is checked in turn; the id of the first missing one is reported
		int missingId = R.id.leftIcon;
		if((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
		{
			missingId = R.id.container;
			ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
			if(container != null)
			{
				missingId = R.id.contentLayout;
				if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
				{
					missingId = R.id.labelTextView;
					TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
					if(label != null)
					{
						missingId = R.id.rightIcon;
						if((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
						{
							missingId = R.id.badgeIcon;
							if((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
							{
								ConstraintLayout rootView = (ConstraintLayout) view;
								missingId = R.id.topIcon;
								if((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null)
								{
									// Only the container and the label are kept in the binding;
									// the other views are checked for presence only.
									binding = new MtRoundButtonLayoutBinding(container, label);
									return;
								}
							}
						}
					}
				}
			}
		}

		// Reached as soon as any lookup returns null. For example, if the label view is absent,
		// missingId still holds R.id.labelTextView, and that resource name goes into the exception
		// message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void updateElement(FEElement element)
	{
		MTRoundButton button = (MTRoundButton) element;

		// When addErrorView reports true for this errorInfo, no debug label or styling follows.
		if(UIHelper.addErrorView(rootLayout, button.content.errorInfo))
		{
			return;
		}

		UIHelper.addDebugLabel(rootLayout, button);

		// The debug label comes before this check, so it is handled on every update, while the
		// styling below runs only on the first call that gets this far.
		if(bound)
		{
			return;
		}

		contentLayout.setBackgroundColor(FEColor.resolve(button.content.backgroundColor));
		BorderHelper.applyBorder(button.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
		UIHelper.applyPadding(contentLayout, button.content.padding);
		UIHelper.setBiasPercent(binding.container, button.content.size);

		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(FEColor.resolve(button.content.backgroundColor));
		// The container background reuses contentLayout's colour and adds a corner radius of 32
		// and a 2 dp frame stroke in frameColor.
		CornerRadiusHelper.applyCornerRadius(rootLayout, 32.0f, drawable);
		drawable.setStroke((int) UIHelper.dpToPx(2.0f, rootLayout.getContext()), FEColor.resolve(button.content.frameColor));

		binding.container.setBackground(drawable);

		if(button.content.submit != null)
		{
			// The element is stored on the container so that SubmitClickListener can read its
			// submit action and header when the container is clicked.
			binding.container.setTag(R.id.submit_tag, button);
			binding.container.setOnClickListener(clickListener);
		}

		TextViewHelper.applyTextInfo(binding.label, button.content.label.textInfo, button.content.label.htmlText);
		// content.label and its textInfo must be non-null here. The font size is one less than
		// textInfo.size, in dip: a size of 14 gives 13 dip.
		binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (button.content.label.textInfo.size - 1) * 1.0f);

		// Set last, so a call that throws partway through leaves bound false and the styling runs
		// again on the next update.
		bound = true;
	}
}
