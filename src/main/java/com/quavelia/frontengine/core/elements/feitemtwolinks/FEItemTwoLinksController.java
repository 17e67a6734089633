/*
 * Fills the two-links item view from an FEItemTwoLinks and sends a submit when a link that has one
 * is tapped. initView must run first: it checks the layout for every required view and keeps the
 * links and separator in the binding. updateElement then shows the error view or, on first bind
 * only, applies styling, split bias, both labels, line colour and an optional separator, and
 * attaches the click listener per link.
 */
package com.quavelia.frontengine.core.elements.feitemtwolinks;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemTwoLinksLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemTwoLinksController extends FEElementController {
	public FeItemTwoLinksLayoutBinding binding;
	/**
	 * It is attached only to links whose label has a submit, so the submit tag read here is not
	 * null.
	 */
	public final View.OnClickListener clickListener = v -> {
		// Send user interaction event

		FESubmit submit = (FESubmit) v.getTag(R.id.feElementSubmit);
		FEElement feElement = (FEElement) v.getTag(R.id.feElementSource);

		viewModel.submitValue(submit, feElement.header.URI);
	};

	@Override
	public final void updateElement(FEElement element) {
		FEItemTwoLinks feItemTwoLinks = (FEItemTwoLinks) element;

		// If the error view is added, nothing below runs and bound keeps its value.
		if (!UIHelper.addErrorView(rootLayout, feItemTwoLinks.content.errorInfo)) {

			UIHelper.addDebugLabel(rootLayout, feItemTwoLinks);

			// Fill view if it's not bound yet
			if (!bound) {
				// Runs once per controller, because bound is set only after every step below has
				// run.
				contentLayout.setBackgroundColor(FEColor.resolve(feItemTwoLinks.content.backgroundColor));
				BorderHelper.applyBorder(feItemTwoLinks.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

				UIHelper.applyPadding(contentLayout, feItemTwoLinks.content.padding);

				// splitPercent is passed straight to the helper for the first link.
				UIHelper.setBiasPercent(binding.firstLink, feItemTwoLinks.content.splitPercent);

				// Tags and the listener are set only when this label has a submit; without one, no
				// listener is attached here.
				if (feItemTwoLinks.content.labelLeft.submit != null) {

					binding.firstLink.setTag(R.id.feElementSource, feItemTwoLinks);
					binding.firstLink.setTag(R.id.feElementSubmit, feItemTwoLinks.content.labelLeft.submit);
					binding.firstLink.setOnClickListener(clickListener);
				}
				TextViewHelper.applyTextInfo(binding.firstLink, feItemTwoLinks.content.labelLeft.textInfo, feItemTwoLinks.content.labelLeft.htmlText);
				// Underlining replaces the text that applyTextInfo set with the plain
				// textInfo.text, spanned over its full length; for "Terms" the span covers 0 to 5.
				if (feItemTwoLinks.content.labelLeft.underline) {
					SpannableString underlinedText = new SpannableString(feItemTwoLinks.content.labelLeft.textInfo.text);
					underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
					binding.firstLink.setText(underlinedText);
				}

				// These are the same steps as the left label, and the underline below again
				// overrides the text set here.
				TextViewHelper.applyTextInfo(binding.secondLink, feItemTwoLinks.content.labelRight.textInfo, feItemTwoLinks.content.labelRight.htmlText);
				if (feItemTwoLinks.content.labelRight.submit != null) {

					binding.secondLink.setTag(R.id.feElementSource, feItemTwoLinks);
					binding.secondLink.setTag(R.id.feElementSubmit, feItemTwoLinks.content.labelRight.submit);
					binding.secondLink.setOnClickListener(clickListener);
				}
				if (feItemTwoLinks.content.labelRight.underline) {
					SpannableString underlinedText = new SpannableString(feItemTwoLinks.content.labelRight.textInfo.text);
					underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
					binding.secondLink.setText(underlinedText);
				}

				// lineColor colours the layout's separator view, which exists whether or not a
				// content separator is given.
				binding.separator.setBackgroundColor(FEColor.resolve(feItemTwoLinks.content.lineColor));

				// The optional JSON separator is added to rootLayout, using the content padding.
				if (feItemTwoLinks.content.separator != null) {
					UIHelper.addSeparator(rootLayout, contentLayout, feItemTwoLinks.content.separator, null, feItemTwoLinks.content.padding);
				}

				bound = true;
			}
		}
	}

	@Override
	public final void initView(FEContentViewModel feContentViewModel, View view) {
		// Base-class binding runs first, so it has already run if a required view turns out to be
		// missing.
		bindViews(feContentViewModel, view);
		// Look up the required views; the first missing one is reported
		int id;
		// Each failed lookup breaks here with id set to that view's id; for example, a missing
		// secondLink throws with the resource name for R.id.secondLink.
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
			id = R.id.firstLink;
			TextView firstLink = ViewBindings.findChildViewById(view, id);
			if (firstLink == null) {
				break missingId;
			}
			id = R.id.secondLink;
			TextView secondLink = ViewBindings.findChildViewById(view, id);
			if (secondLink == null) {
				break missingId;
			}
			id = R.id.topIcon;
			ImageView topIconView = ViewBindings.findChildViewById(view, id);
			if (topIconView == null) {
				break missingId;
			}
			id = R.id.separator;
			View separator = ViewBindings.findChildViewById(view, id);
			if (separator == null) {
				break missingId;
			}
			id = R.id.texts_lin;
			ImageView textsLin = ViewBindings.findChildViewById(view, id);
			if (textsLin == null) {
				break missingId;
			}
			ConstraintLayout rootView = (ConstraintLayout) view;
			id = R.id.badgeIcon;
			ImageView badgeIconView = ViewBindings.findChildViewById(view, id);
			if (badgeIconView == null) {
				break missingId;
			}
			// Only the separator and the two links are kept, the other views are checked for
			// presence only, and no listener is set here.
			binding = new FeItemTwoLinksLayoutBinding(separator, firstLink, secondLink);
			return;
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
