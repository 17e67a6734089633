/*
 * Fills the two-icon item view from an FEItemTwoIcon and turns taps on its icons into submits.
 * initView runs first: it checks the layout for every required view, builds the binding and
 * attaches one shared click listener to both icons. updateElement then shows the error view or, on
 * first bind only, applies styling, title text and images, and stores each icon's element and
 * submit as view tags. The listener reads those tags back on tap.
 */
package com.quavelia.frontengine.core.elements.feitemtwoicon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemTwoIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemTwoIconController extends FEElementController {
	/**
	 * Holds only the title text and the two icons, and is set by initView.
	 */
	public FeItemTwoIconLayoutBinding binding;
	/**
	 * Shared by both icons, it reads the tags that updateElement stored on the tapped view.
	 */
	public final View.OnClickListener clickListener = v -> {
		// Send user interaction event

		FESubmit submit = (FESubmit) v.getTag(R.id.feElementSubmit);
		FEElement feElement = (FEElement) v.getTag(R.id.feElementSource);

		// A tap before the first bind, or on an icon whose JSON has no submit, finds a null submit
		// tag and sends nothing.
		if (submit != null) viewModel.submitValue(submit, feElement.header.URI);
	};

	@Override
	public final void updateElement(FEElement element) {
		FEItemTwoIcon feItemTwoIcon = (FEItemTwoIcon) element;

		// When the error view is added, nothing else is applied and bound keeps its value, so a
		// later call can still fill the view.
		if (!UIHelper.addErrorView(rootLayout, feItemTwoIcon.content.errorInfo)) {

			UIHelper.addDebugLabel(rootLayout, feItemTwoIcon);

			// Fill view if it's not bound yet
			if (!bound) {
				// Runs once per controller because bound is set at the end, so repeated updates
				// keep the first element's content and tags.
				contentLayout.setBackgroundColor(FEColor.resolve(feItemTwoIcon.content.backgroundColor));
				BorderHelper.applyBorder(feItemTwoIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

				UIHelper.applyPadding(contentLayout, feItemTwoIcon.content.padding);

				TextViewHelper.applyTextInfo(binding.titleText, feItemTwoIcon.content.label.textInfo, false);

				ImageHelper.loadImage(binding.leftIcon, feItemTwoIcon.content.imageLeft.imageURL);
				// The source tag gives the listener the element's header URI, and the submit tag
				// may be null.
				binding.leftIcon.setTag(R.id.feElementSource, feItemTwoIcon);
				binding.leftIcon.setTag(R.id.feElementSubmit, feItemTwoIcon.content.imageLeft.submit);

				ImageHelper.loadImage(binding.rightIcon, feItemTwoIcon.content.imageRight.imageURL);
				binding.rightIcon.setTag(R.id.feElementSource, feItemTwoIcon);
				binding.rightIcon.setTag(R.id.feElementSubmit, feItemTwoIcon.content.imageRight.submit);

				bound = true;
			}
		}
	}

	@Override
	public final void initView(FEContentViewModel feContentViewModel, View view) {
		// Runs before the lookups, so it has already run if a required view is missing.
		bindViews(feContentViewModel, view);
		// Look up the required views; the first missing one is reported
		int id;
		// Each failed lookup breaks out with id holding that view's id; for example, a missing
		// titleText leaves id = R.id.titleText for the message below.
		missingId:
		{
			id = R.id.divider0;
			ImageView divider0 = ViewBindings.findChildViewById(view, id);
			if (divider0 == null) {
				break missingId;
			}
			id = R.id.feGuideline;
			ConstraintLayout feGuideline = ViewBindings.findChildViewById(view, id);
			if (feGuideline == null) {
				break missingId;
			}
			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(view, id);
			if (titleText == null) {
				break missingId;
			}
			id = R.id.topIcon;
			ImageView topIconView = ViewBindings.findChildViewById(view, id);
			if (topIconView == null) {
				break missingId;
			}
			id = R.id.leftIcon;
			ImageView leftIconView = ViewBindings.findChildViewById(view, id);
			if (leftIconView == null) {
				break missingId;
			}
			id = R.id.texts_lin;
			ImageView textsLin = ViewBindings.findChildViewById(view, id);
			if (textsLin == null) {
				break missingId;
			}
			id = R.id.rightIcon;
			ImageView rightIconView = ViewBindings.findChildViewById(view, id);
			if (rightIconView == null) {
				break missingId;
			}
			ConstraintLayout rootView = (ConstraintLayout) view;
			id = R.id.badgeIcon;
			ImageView badgeIconView = ViewBindings.findChildViewById(view, id);
			if (badgeIconView == null) {
				break missingId;
			}
			// The other views are only checked for presence, and the binding keeps just the title
			// and the two icons.
			binding = new FeItemTwoIconLayoutBinding(titleText, leftIconView, rightIconView);
			leftIconView.setOnClickListener(clickListener);
			binding.rightIcon.setOnClickListener(clickListener);
			return;
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
