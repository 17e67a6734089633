/*
 * Builds a pay-summary element from deserialized MTYPaySummary data. initView wraps the root and
 * its content container, then updateElement inflates one row per bill plus a final total row into
 * that container, wiring borders, padding, text, icons and click tags. Shown bill switches feed
 * updateTotal, which sums the selected bills, shows the formatted sum, enables or disables the pay
 * button and writes the joined bill identifiers into the button's submit under CustomUrlParams.
 * That stored value is read on the next build to restore the switches. initView must run first,
 * and the bound flag limits view building to once per controller.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtyPaySummaryLayoutBinding;
import com.quavelia.frontengine.core.databinding.MtyPaySummaryTotalLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MTYPaySummaryController extends FEElementController {
	/**
	 * Wraps the content container found in initView; every bill row and the total row are appended
	 * to binding.container.
	 */
	public MtyPaySummaryLayoutBinding binding;
	/**
	 * Holds only the switches that are shown, each tagged with its BillData; when switches are
	 * hidden it stays empty.
	 */
	public ArrayList<SwitchCompat> switchList;
	/**
	 * Set during updateElement before any updateTotal call, which reaches the pay button and the
	 * total value view through it.
	 */
	public MtyPaySummaryTotalLayoutBinding totalBinding;
	/**
	 * Normal and pressed selector for the pay button; updateTotal swaps it with disabledBackground
	 * when the total is zero.
	 */
	public StateListDrawable buttonBackground;
	public GradientDrawable disabledBackground;
	/**
	 * One handler is shared by every clickable view here; each view carries its own submit and
	 * element under the R.id.submit and R.id.feRemoteElement tags.
	 */
	public final ClickHandler clickListener = new ClickHandler(24, this);

	@Override
	public final void updateElement(final FEElement fe_element) {
		FEElement fe_element2 = (MTYPaySummary) fe_element;
		// Stops when UIHelper.addErrorView reports true for content.errorInfo, or when this
		// controller already built its views, so repeated updates do not append duplicate rows.
		if (UIHelper.addErrorView(rootLayout, ((MTYPaySummary) fe_element2).content.errorInfo) || bound) return;

		final LayoutInflater inflater = (LayoutInflater) rootLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Rebuilt on each full build; only visible switches are added below.
		switchList = new ArrayList<>();

		FEColor activeColor = new FEColor();
		activeColor.light = "#54BF78";
		activeColor.dark = "#8ACC8C";
		FEColor inactiveColor = new FEColor();
		inactiveColor.light = "#FEC8DA";
		inactiveColor.dark = "#FEC8DA";

		// The thumb stays white in both states; only the track color follows the checked state,
		// using the two FEColor pairs above.
		ColorStateList buttonTintList = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_checked}, // checked
						new int[]{-android.R.attr.state_checked}  // unchecked
				},
				new int[]{
						Color.WHITE, // Thumb color when checked
						Color.WHITE  // Thumb color when unchecked
				}
		);

		ColorStateList trackTintList = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_checked}, // checked
						new int[]{-android.R.attr.state_checked}  // unchecked
				},
				new int[]{
						FEColor.resolve(activeColor), // Track color when checked
						FEColor.resolve(inactiveColor)  // Track color when unchecked
				}
		);

		for (final BillData data : ((MTYPaySummary) fe_element2).content.bills) {
			// Inflated without attaching, so the row can be filled in before addView at the end of
			// the loop.
			View billView = inflater.inflate(R.layout.mty_pay_summary_bill_layout, binding.container, false);
			View billAction = ViewBindings.findChildViewById(billView, R.id.billAction);
			// Border images are taken by their layout IDs: leftIcon feeds the bottom border,
			// rightIcon the left, badgeIcon the right and topIcon the top, as passed to
			// BorderHelper.applyBorder.
			ImageView bottomBorder = ViewBindings.findChildViewById(billView, R.id.leftIcon);
			ConstraintLayout billContainer = ViewBindings.findChildViewById(billView, R.id.contentLayout);
			TextView descTextView = ViewBindings.findChildViewById(billView, R.id.descTextView);
			ImageView iconImage = ViewBindings.findChildViewById(billView, R.id.iconImageView);
			TextView label1TextView = ViewBindings.findChildViewById(billView, R.id.label1TextView);
			TextView label2TextView = ViewBindings.findChildViewById(billView, R.id.label2TextView);
			TextView label3TextView = ViewBindings.findChildViewById(billView, R.id.label3TextView);
			TextView label4TextView = ViewBindings.findChildViewById(billView, R.id.label4TextView);
			ImageView leftBorder = ViewBindings.findChildViewById(billView, R.id.rightIcon);
			View lineView = ViewBindings.findChildViewById(billView, R.id.lineView);
			ImageView pdfIcon = ViewBindings.findChildViewById(billView, R.id.pdfIcon);
			ImageView rightBorder = ViewBindings.findChildViewById(billView, R.id.badgeIcon);
			SwitchCompat billSwitch = ViewBindings.findChildViewById(billView, R.id.switchView);
			TextView titleTextView = ViewBindings.findChildViewById(billView, R.id.titleText);
			ImageView topBorder = ViewBindings.findChildViewById(billView, R.id.topIcon);

			// the first missing view, in layout id order, is reported
			int missingId = 0;
			// themeImage and mtyPaySummaryBillIcon are only checked for presence; no later step
			// uses them.
			if (billAction == null) missingId = R.id.billAction;
			else if (ViewBindings.findChildViewById(billView, R.id.themeImage) == null) missingId = R.id.themeImage;
			else if (bottomBorder == null) missingId = R.id.leftIcon;
			else if (billContainer == null) missingId = R.id.contentLayout;
			else if (descTextView == null) missingId = R.id.descTextView;
			else if (iconImage == null) missingId = R.id.iconImageView;
			else if (ViewBindings.findChildViewById(billView, R.id.mtyPaySummaryBillIcon) == null) missingId = R.id.mtyPaySummaryBillIcon;
			else if (label1TextView == null) missingId = R.id.label1TextView;
			else if (label2TextView == null) missingId = R.id.label2TextView;
			else if (label3TextView == null) missingId = R.id.label3TextView;
			else if (label4TextView == null) missingId = R.id.label4TextView;
			else if (leftBorder == null) missingId = R.id.rightIcon;
			else if (lineView == null) missingId = R.id.lineView;
			else if (pdfIcon == null) missingId = R.id.pdfIcon;
			else if (rightBorder == null) missingId = R.id.badgeIcon;
			else if (billSwitch == null) missingId = R.id.switchView;
			else if (titleTextView == null) missingId = R.id.titleText;
			else if (topBorder == null) missingId = R.id.topIcon;
			if (missingId != 0) {
				throw new NullPointerException("Missing required view with ID: ".concat(billView.getResources().getResourceName(missingId)));
			}

			BorderHelper.applyBorder(data.border, leftBorder, topBorder, rightBorder, bottomBorder);
			UIHelper.applyPadding(billContainer, data.padding);
			// Every row and the total row share content.backgroundColor rather than a per-bill
			// color.
			billContainer.setBackgroundColor(FEColor.resolve(((MTYPaySummary) fe_element2).content.backgroundColor));
			ImageHelper.loadImage(iconImage, data.icon);
			// data.pdf and each LabelData below are dereferenced directly, so a bill missing pdf,
			// title, desc or any of label1 to label4 throws NullPointerException.
			ImageHelper.loadImage(pdfIcon, data.pdf.pdfIcon);
			lineView.setBackgroundColor(FEColor.resolve(data.lineColor));
			TextViewHelper.applyTextInfo(titleTextView, data.title.textInfo, data.title.htmlText);
			TextViewHelper.applyTextInfo(descTextView, data.desc.textInfo, data.desc.htmlText);
			TextViewHelper.applyTextInfo(label1TextView, data.label1.textInfo, data.label1.htmlText);
			TextViewHelper.applyTextInfo(label2TextView, data.label2.textInfo, data.label2.htmlText);
			TextViewHelper.applyTextInfo(label3TextView, data.label3.textInfo, data.label3.htmlText);
			TextViewHelper.applyTextInfo(label4TextView, data.label4.textInfo, data.label4.htmlText);
			billSwitch.setThumbTintList(buttonTintList);
			billSwitch.setTrackTintList(trackTintList);
			// A hidden switch is neither tagged nor listed, so updateTotal falls back to the
			// switchDefaultValue rule instead of switch state.
			if (!((MTYPaySummary) fe_element2).content.switchVisibility) {
				billSwitch.setVisibility(View.GONE);
			} else {
				// The default is set before the listener is attached, so it does not trigger
				// updateTotal; the call near the end computes the first total.
				billSwitch.setChecked(((MTYPaySummary) fe_element2).content.switchDefaultValue);
				billSwitch.setTag(data);
				switchList.add(billSwitch);
				billSwitch.setOnCheckedChangeListener((compoundButton, b) -> updateTotal());
			}
			// The PDF icon submits data.pdf.submit and the whole row area submits data.submit;
			// both also carry the element itself.
			pdfIcon.setTag(R.id.submit, data.pdf.submit);
			pdfIcon.setTag(R.id.feRemoteElement, fe_element2);
			pdfIcon.setOnClickListener(clickListener);
			billAction.setTag(R.id.submit, data.submit);
			billAction.setTag(R.id.feRemoteElement, fe_element2);
			billAction.setOnClickListener(clickListener);
			binding.container.addView(billView);
		}
		// Inflated after the loop, so the total row is appended below every bill row.
		View totalView = inflater.inflate(R.layout.mty_pay_summary_total_layout, binding.container, false);
		ImageView totalBottomBorder = ViewBindings.findChildViewById(totalView, R.id.leftIcon);
		ConstraintLayout totalContainer = ViewBindings.findChildViewById(totalView, R.id.contentLayout);
		TextView payButton = ViewBindings.findChildViewById(totalView, R.id.labelTextView);
		ImageView totalLeftBorder = ViewBindings.findChildViewById(totalView, R.id.rightIcon);
		ImageView totalRightBorder = ViewBindings.findChildViewById(totalView, R.id.badgeIcon);
		ImageView totalTopBorder = ViewBindings.findChildViewById(totalView, R.id.topIcon);
		TextView totalDescText = ViewBindings.findChildViewById(totalView, R.id.totalDescText);
		TextView totalValueText = ViewBindings.findChildViewById(totalView, R.id.totalValueText);
		TextView currencyText = ViewBindings.findChildViewById(totalView, R.id.currencyText);

		int missingTotalId = 0;
		if (totalBottomBorder == null) missingTotalId = R.id.leftIcon;
		else if (totalContainer == null) missingTotalId = R.id.contentLayout;
		else if (payButton == null) missingTotalId = R.id.labelTextView;
		else if (totalLeftBorder == null) missingTotalId = R.id.rightIcon;
		else if (totalRightBorder == null) missingTotalId = R.id.badgeIcon;
		else if (totalTopBorder == null) missingTotalId = R.id.topIcon;
		else if (totalDescText == null) missingTotalId = R.id.totalDescText;
		else if (totalValueText == null) missingTotalId = R.id.totalValueText;
		else if (currencyText == null) missingTotalId = R.id.currencyText;
		if (missingTotalId != 0) {
			throw new NullPointerException("Missing required view with ID: ".concat(totalView.getResources().getResourceName(missingTotalId)));
		}

		totalBinding = new MtyPaySummaryTotalLayoutBinding(totalBottomBorder, totalContainer, payButton, totalLeftBorder,
				totalRightBorder, totalTopBorder, totalDescText, totalValueText, currencyText);
		totalContainer.setBackgroundColor(FEColor.resolve(((MTYPaySummary) fe_element2).content.backgroundColor));
		FEBorder totalBorder = ((MTYPaySummary) fe_element2).content.total.border;
		MtyPaySummaryTotalLayoutBinding totalLayoutBinding = totalBinding;
		BorderHelper.applyBorder(totalBorder, totalLayoutBinding.leftBorder, totalLayoutBinding.topBorder, totalLayoutBinding.rightBorder, totalLayoutBinding.bottomBorder);
		UIHelper.applyPadding(totalBinding.container, ((MTYPaySummary) fe_element2).content.total.padding);
		// Both total labels pass false for HTML, so their htmlText flags are ignored.
		TextViewHelper.applyTextInfo(totalBinding.totalDescText, ((MTYPaySummary) fe_element2).content.total.totalDesc.textInfo, false);
		TextViewHelper.applyTextInfo(totalBinding.totalValueText, ((MTYPaySummary) fe_element2).content.total.totalValue.textInfo, false);
		// The currency label reuses the total value's text style, is set 4 dip smaller (size 20
		// gives 16), and setText then replaces its text with RSD.
		TextViewHelper.applyTextInfo(totalBinding.currencyText, ((MTYPaySummary) fe_element2).content.total.totalValue.textInfo, false);
		totalBinding.currencyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * (((MTYPaySummary) fe_element2).content.total.totalValue.textInfo.size - 4));
		totalBinding.currencyText.setText("RSD");

		int cornerRadius = 25; // default corner radius for main action button

		// Only cornerStyle 1 changes the radius, to 8; every other value, including 0, keeps 25.
		switch (((MTYPaySummary) fe_element2).content.total.button.cornerStyle) {
			case 1:
				cornerRadius = 8;
				break;
		}

		// normal
		final GradientDrawable normalDrawable = new GradientDrawable();
		normalDrawable.setColor(FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.backColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, normalDrawable);
		// All three backgrounds use a 3 dp stroke converted to pixels for the current display.
		normalDrawable.setStroke((int) UIHelper.dpToPx(3.0f, rootLayout.getContext()), FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.frameColor));

		// pressed
		final GradientDrawable pressedDrawable = new GradientDrawable();
		pressedDrawable.setColor(FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.pressedColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, pressedDrawable);
		pressedDrawable.setStroke((int) UIHelper.dpToPx(3.0f, rootLayout.getContext()), FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.frameColor));

		// disabled
		disabledBackground = new GradientDrawable();
		disabledBackground.setColor(FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.disabledColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, disabledBackground);
		disabledBackground.setStroke((int) UIHelper.dpToPx(3.0f, rootLayout.getContext()), FEColor.resolve(((MTYPaySummary) fe_element2).content.total.button.disabledFrameColor));

		// apply drawable to selector
		buttonBackground = new StateListDrawable();
		// The two states are mutually exclusive, so the selector shows normalDrawable when
		// released and pressedDrawable when pressed.
		buttonBackground.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
		buttonBackground.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		totalBinding.payButton.setBackground(buttonBackground);
		TextViewHelper.applyTextInfo(totalBinding.payButton, ((MTYPaySummary) fe_element2).content.total.button.textInfo, false);
		// Overrides the size from applyTextInfo with one 1 dip smaller, e.g. 17 becomes 16.
		totalBinding.payButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * (((MTYPaySummary) fe_element2).content.total.button.textInfo.size - 1));

		// On API 23 and lower, widths are set once the root has been laid out; newer versions post
		// MTYPaySummaryWidthUpdater on the root instead.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			if (rootLayout != null) {
				rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int rootLayoutWidth = rootLayout.getMeasuredWidth();
						// minWidth and maxWidth are percentages of the measured root width with
						// integer division, e.g. width 1080 and minWidth 33 give 1080*33/100 = 356
						// px.
						int min = rootLayoutWidth * ((MTYPaySummary) fe_element).content.total.button.minWidth / 100;
						int max = rootLayoutWidth * ((MTYPaySummary) fe_element).content.total.button.maxWidth / 100;
						totalBinding.payButton.setMinimumWidth(min);
						totalBinding.payButton.setMaxWidth(max);
						totalBinding.payButton.setVisibility(View.VISIBLE);

						// Replaces the percentage maximum set above with the value
						// LayoutWidthHelper.widthMinusDp derives from the root, 48 dp and that
						// maximum.
						totalBinding.payButton.setMaxWidth(
								(int) LayoutWidthHelper.widthMinusDp(rootLayout, 48f, max)
						);

						contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
			}
		} else {
			rootLayout.post(new MTYPaySummaryWidthUpdater(this, (MTYPaySummary) fe_element));
		}

		// The element tag read back by updateTotal must be set before the restore step below,
		// because its setChecked calls fire updateTotal.
		totalBinding.payButton.setTag(R.id.submit, ((MTYPaySummary) fe_element2).content.total.button.submit);
		totalBinding.payButton.setTag(R.id.feRemoteElement, fe_element2);
		totalBinding.payButton.setOnClickListener(clickListener);
		ConstraintLayout.LayoutParams buttonLayoutParams = (ConstraintLayout.LayoutParams) totalBinding.payButton.getLayoutParams();
		// marginTop is in dp; the layout params object is changed in place before the total row is
		// added.
		buttonLayoutParams.topMargin = (int) UIHelper.dpToPx(((MTYPaySummary) fe_element2).content.total.button.marginTop, rootLayout.getContext());
		binding.container.addView(totalView);
		UIHelper.addDebugLabel(totalBinding.container, fe_element2);

		// Reads the selection last written by updateTotal into the button's submit; an empty or
		// null value leaves the switch defaults in place.
		String customParams = ((MTYPaySummary) fe_element2).content.total.button.submit.getParamValue("CustomUrlParams");
		if (!TextUtils.isEmpty(customParams)) {
			String[] paramsArray = customParams.split(",");
			// All switches are cleared first, then each comma-separated item turns on the first
			// switch whose bill getValue matches ignoring case. For example, a,B turns on bills A
			// and b. Items are not trimmed and unmatched items are skipped, and each change fires
			// updateTotal.
			for (SwitchCompat activeSwitch : switchList) activeSwitch.setChecked(false);
			for (String item : paramsArray) {
				for (SwitchCompat activeSwitch : switchList) {
					BillData data = ((BillData) activeSwitch.getTag());
					if (data.getValue.equalsIgnoreCase(item)) {
						activeSwitch.setChecked(true);
						break;
					}
				}
			}
		}
		// Makes the total match the final state even when no switch changed, as with hidden
		// switches or no stored selection.
		updateTotal();

		// Marks the views as built so later calls return at the first check.
		bound = true;
	}

	@Override
	public final void initView(FEContentViewModel fe_contentViewModel, View view) {
		viewModel = fe_contentViewModel;
		// The root must be a ConstraintLayout holding a contentLayout LinearLayout; updateElement
		// adds its rows to that container.
		rootLayout = (ConstraintLayout) view;
		LinearLayout container = ViewBindings.findChildViewById(view, R.id.contentLayout);
		if (container == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.contentLayout)));
		}
		binding = new MtyPaySummaryLayoutBinding(container);
	}

	/**
	 * Recomputes from the element stored on the pay button's tag, so updateElement must already
	 * have set that tag, totalBinding and both backgrounds.
	 */
	public final void updateTotal() {
		float total = 0f;
		String paramsValue = "";

		MTYPaySummary element = (MTYPaySummary) totalBinding.payButton.getTag(R.id.feRemoteElement);

		// With switches hidden and defaulting to on, every bill counts; otherwise only checked
		// switches in switchList count, so hidden switches defaulting to off give 0.
		if (element.content.switchDefaultValue && !element.content.switchVisibility) {
			for (BillData data : element.content.bills) {
				total += data.value;
				// Identifiers are joined with commas in bill order, e.g. A then B gives A,B, the
				// same format the restore step in updateElement splits.
				paramsValue += (paramsValue.length() > 0 ? "," + data.getValue : data.getValue);
			}
		} else {
			for (SwitchCompat activeSwitch : switchList) {
				BillData data = ((BillData) activeSwitch.getTag());

				if (activeSwitch.isChecked()) {
					total += data.value;
					paramsValue += (paramsValue.length() > 0 ? "," + data.getValue : data.getValue);
				}
			}
		}

		// A zero total disables the button, swaps in the disabled background and uses
		// disabledTextColor; any nonzero total, even a negative one, enables it.
		totalBinding.payButton.setEnabled(total != 0);
		totalBinding.payButton.setBackground(total == 0 ? disabledBackground : buttonBackground);
		totalBinding.payButton.setTextColor(FEColor.resolve(total == 0 ? element.content.total.button.disabledTextColor : element.content.total.button.textInfo.color));
		// Two decimals with grouping, e.g. 1500.5 becomes 1,500.50 in an English default locale;
		// the separators follow the default locale.
		String formattedTotal = new DecimalFormat("#,##0.00").format(total);
		// Written back even when empty, replacing any earlier selection for the next restore.
		element.content.total.button.submit.setParamValue("CustomUrlParams", paramsValue);
		totalBinding.totalValueText.setText(formattedTotal);
	}
}
