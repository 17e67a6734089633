/*
 * Binds the two-buttons layout and styles it from an FETwoButtons element. initView must run
 * first: it checks that every required child view exists and builds the binding that updateElement
 * relies on. updateElement refreshes the error view and debug label on every call. It applies the
 * background, box, border, padding and button styling only once, guarded by the bound flag. Each
 * button gets a pressed/unpressed selector, an optional click listener and text styling, and its
 * width limits are set after this method returns.
 */
package com.quavelia.frontengine.core.elements.fetwobuttons;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTwoButtonsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETwoButtonsController extends FEElementController {
	/**
	 * Null until initView completes; updateElement and ButtonWidthUpdater read its views, so
	 * initView has to run before either of them.
	 */
	public FeTwoButtonsLayoutBinding binding;
	/**
	 * One listener instance serves both buttons; each button carries its own element and submit
	 * object as view tags.
	 */
	public final ClickHandler clickListener = new ClickHandler(5, this);

	@Override
	public final void initView(FEContentViewModel vm, View view) {
		// Runs before the child lookups, so it has already run when a required view turns out to
		// be missing and initView throws.
		bindViews(vm, view);

		// Look up every required child view; the id of the first missing one is reported
		int missingId = R.id.backgroundView;
		View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
		if (background != null) {
			missingId = R.id.leftIcon;
			if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
				missingId = R.id.boxView;
				View boxView = ViewBindings.findChildViewById(view, R.id.boxView);
				if (boxView != null) {
					missingId = R.id.contentLayout;
					if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
						missingId = R.id.labelLeft;
						TextView leftButton = (TextView) ViewBindings.findChildViewById(view, R.id.labelLeft);
						if (leftButton != null) {
							missingId = R.id.labelRight;
							TextView rightButton = (TextView) ViewBindings.findChildViewById(view, R.id.labelRight);
							if (rightButton != null) {
								missingId = R.id.rightIcon;
								if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
									missingId = R.id.leftContainer;
									ConstraintLayout leftContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.leftContainer);
									if (leftContainer != null) {
										missingId = R.id.badgeIcon;
										if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
											missingId = R.id.feTwoButtonsConstraintLayout;
											// The right container is the view with id
											// feTwoButtonsConstraintLayout.
											ConstraintLayout rightContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
													R.id.feTwoButtonsConstraintLayout);
											if (rightContainer != null) {
												ConstraintLayout rootView = (ConstraintLayout) view;
												missingId = R.id.topIcon;
												if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
													missingId = R.id.feTwoButtonsGuideline;
													if ((Guideline) ViewBindings.findChildViewById(view, R.id.feTwoButtonsGuideline) != null) {
														// The icons, contentLayout and the guideline only
														// have to exist; the binding is built from six of
														// the views found.
														binding = new FeTwoButtonsLayoutBinding(background, boxView, leftButton,
																rightButton, leftContainer, rightContainer);
														return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null, so missingId names that view: if both labels
		// are looked up and only labelRight is absent, the message names R.id.labelRight.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void updateElement(FEElement element) {
		FETwoButtons buttons = (FETwoButtons) element;
		// When addErrorView returns true, none of the styling below is applied and bound stays
		// unset.
		if (UIHelper.addErrorView(rootLayout, buttons.content.errorInfo)) {
			return;
		}

		UIHelper.addDebugLabel(rootLayout, element);

		// bound is set at the end of the first full pass, so later calls only refresh the error
		// view and debug label and never restyle the buttons.
		if (bound) {
			return;
		}
		binding.background.setBackgroundColor(FEColor.resolve(buttons.content.backgroundColor));
		FEBoxHelper.applyBox(buttons.content.box, binding.boxView);
		BorderHelper.applyBorder(buttons.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
		UIHelper.applyPadding(contentLayout, buttons.content.padding);

		// region Left button styling

		int radiusLeft = 25;
		// Only cornerStyle 1 selects the tighter radius 8; 0 and every other value keep 25.
		if (buttons.content.buttonLeft.cornerStyle != 0 && buttons.content.buttonLeft.cornerStyle == 1) {
			radiusLeft = 8;
		}
		GradientDrawable unpressedLeft = new GradientDrawable();
		unpressedLeft.setColor(FEColor.resolve(buttons.content.buttonLeft.backColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, radiusLeft, unpressedLeft);
		// The 3 dp frame is converted to pixels for setStroke; the pressed drawable below uses the
		// same width and frame color, so only the fill changes on press.
		int pixelWidth3LeftUnpressed = (int) UIHelper.dpToPx(3, rootLayout.getContext());
		int borderColorLeftUnpressed = FEColor.resolve(buttons.content.buttonLeft.frameColor);
		unpressedLeft.setStroke(pixelWidth3LeftUnpressed, borderColorLeftUnpressed);

		GradientDrawable pressedLeft = new GradientDrawable();
		pressedLeft.setColor(FEColor.resolve(buttons.content.buttonLeft.pressedColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, radiusLeft, pressedLeft);
		int pixelWidth3LeftPressed = (int) UIHelper.dpToPx(3, rootLayout.getContext());
		int borderColorLeftPressed = FEColor.resolve(buttons.content.buttonLeft.frameColor);
		pressedLeft.setStroke(pixelWidth3LeftPressed, borderColorLeftPressed);

		StateListDrawable selectorLeft = new StateListDrawable();
		// A StateListDrawable uses the first entry whose states match: a released button matches
		// the negated pressed state, a pressed one falls through to the second entry.
		selectorLeft.addState(new int[]{-android.R.attr.state_pressed}, unpressedLeft);
		selectorLeft.addState(new int[]{android.R.attr.state_pressed}, pressedLeft);
		binding.leftButton.setBackground(selectorLeft);

		// endregion

		if (buttons.content.buttonLeft.submit != null) {
			binding.leftButton.setTag(R.id.feRemoteElement, buttons);
			binding.leftButton.setTag(R.id.submit, buttons.content.buttonLeft.submit);
			binding.leftButton.setOnClickListener(clickListener);
		}

		TextViewHelper.applyTextInfo(binding.leftButton, buttons.content.buttonLeft.textInfo, false);
		// Runs after applyTextInfo, so this is the size that stays, one dp below the configured
		// one: size 16 becomes 15 dp. textInfo must be non-null here.
		binding.leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (buttons.content.buttonLeft.textInfo.size - 1) * 1.0F);

		// Up to API 23 the widths come from a global layout listener that removes itself after its
		// first call; newer versions post a ButtonWidthUpdater with side 0. Both paths compute the
		// same values.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int totalWidth = binding.leftContainer.getMeasuredWidth();
						// Settings count in two-percent steps of the container's measured width:
						// 500 px with maxWidth 40 gives 500*40*2/100 = 400 px.
						int minWidth = totalWidth * buttons.content.buttonLeft.minWidth * 2 / 100;
						int maxWidth = totalWidth * buttons.content.buttonLeft.maxWidth * 2 / 100;

						binding.leftButton.setMinimumWidth(minWidth);
						binding.leftButton.setMaxWidth(maxWidth);
						binding.leftButton.setVisibility(View.VISIBLE);
						// Replaces the max width set above with the result of widthMinusDp for
						// contentLayout, 48 and maxWidth.
						binding.leftButton.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(contentLayout, 48, maxWidth));

						// Removed on first use, so the widths are applied once and later layout
						// passes leave them alone.
						contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			);
		} else {
			// Side 0 makes the updater size the left button from leftContainer.
			contentLayout.post(new ButtonWidthUpdater(this, buttons, 0));
		}

		// region Right button styling

		int radiusRight = 25;
		if (buttons.content.buttonRight.cornerStyle != 0 && buttons.content.buttonRight.cornerStyle == 1) {
			radiusRight = 8;
		}
		GradientDrawable unpressedRight = new GradientDrawable();
		unpressedRight.setColor(FEColor.resolve(buttons.content.buttonRight.backColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, radiusRight, unpressedRight);
		int pixelWidth3RightUnpressed = (int) UIHelper.dpToPx(3, rootLayout.getContext());
		int borderColorRightUnpressed = FEColor.resolve(buttons.content.buttonRight.frameColor);
		unpressedRight.setStroke(pixelWidth3RightUnpressed, borderColorRightUnpressed);

		GradientDrawable pressedRight = new GradientDrawable();
		pressedRight.setColor(FEColor.resolve(buttons.content.buttonRight.pressedColor));
		CornerRadiusHelper.applyCornerRadius(rootLayout, radiusRight, pressedRight);
		int pixelWidth3RightPressed = (int) UIHelper.dpToPx(3, rootLayout.getContext());
		int borderColorRightPressed = FEColor.resolve(buttons.content.buttonRight.frameColor);
		pressedRight.setStroke(pixelWidth3RightPressed, borderColorRightPressed);

		StateListDrawable selectorRight = new StateListDrawable();
		selectorRight.addState(new int[]{-android.R.attr.state_pressed}, unpressedRight);
		selectorRight.addState(new int[]{android.R.attr.state_pressed}, pressedRight);

		binding.rightButton.setBackground(selectorRight);

		// endregion

		if (buttons.content.buttonRight.submit != null) {
			binding.rightButton.setTag(R.id.feRemoteElement, buttons);
			binding.rightButton.setTag(R.id.submit, buttons.content.buttonRight.submit);
			binding.rightButton.setOnClickListener(clickListener);
		}

		TextViewHelper.applyTextInfo(binding.rightButton, buttons.content.buttonRight.textInfo, false);
		binding.rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (buttons.content.buttonRight.textInfo.size - 1) * 1.0F);

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The right side takes its total from binding.rightContainer, where the left uses
						// binding.leftContainer.
						int totalWidth = binding.rightContainer.getMeasuredWidth();
						int minWidth = totalWidth * buttons.content.buttonRight.minWidth * 2 / 100;
						int maxWidth = totalWidth * buttons.content.buttonRight.maxWidth * 2 / 100;

						binding.rightButton.setMinimumWidth(minWidth);
						binding.rightButton.setMaxWidth(maxWidth);
						binding.rightButton.setVisibility(View.VISIBLE);
						binding.rightButton.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(contentLayout, 48, maxWidth));

						// Each side registers and removes its own listener, so removing one leaves
						// the other in place.
						contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			);
		} else {
			// Side 1, like any non-zero value, makes the updater size the right button.
			contentLayout.post(new ButtonWidthUpdater(this, buttons, 1));
		}

		// Set only after both buttons are styled and their width updates scheduled; an exception
		// before this point leaves bound false.
		bound = true;
	}
}
