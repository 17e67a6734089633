/*
 * Drives a six-box one-time-code entry. initView creates the generated binding. The first
 * updateElement call styles the boxes, stores the element as a tag on the first box, chains the
 * boxes together and sets their keyboards; the bound flag stops that setup from running again.
 * Typing one character in a box moves focus to the next box. Any text change in the last box joins
 * all six boxes, and once the result is six characters long it hides the keyboard and submits the
 * code through the view model.
 */
package com.quavelia.frontengine.core.elements.mtotp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtMacLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.elements.mtmac.DeleteKeyListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTOtpController extends FEElementController {


	/**
	 * Set in initView from the inflated view; updateElement and the text watchers dereference it,
	 * so initView must run first.
	 */
	public MtMacLayoutBinding binding;


	/**
	 * Maps keyboardType to an input class. Null or empty gives plain text, and "numeric" in any
	 * letter case gives the phone keypad (for example "Numeric" becomes TYPE_CLASS_PHONE). Every
	 * other value gives plain text.
	 */
	public static void applyInputType(@NonNull final EditText editText, @Nullable final String keyboardType) {
		if (TextUtils.isEmpty(keyboardType)) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			if (keyboardType.equalsIgnoreCase("numeric")) {
				editText.setInputType(InputType.TYPE_CLASS_PHONE);
			} else {
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		}
		// Applied on every path, so each box shows a Done action on the soft keyboard.
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/**
	 * Wires one box into the chain: previousField goes to the backspace listener and nextField to
	 * the text watcher. A null nextField marks the last box, which is the only one that submits;
	 * currentField must not be null.
	 */
	public final void linkField(final @NonNull EditText currentField, final EditText previousField, final EditText nextField) {
		currentField.setOnKeyListener(new DeleteKeyListener(previousField, 1));
		currentField.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Middle boxes only move focus forward and never assemble the code. Pasting two
				// characters gives length 2, so focus stays where it is.
				if (nextField != null) {
					if (s.length() == 1) {
						nextField.requestFocus();
					}
				} else {
					final MTOtpController controller = MTOtpController.this;
					// All six boxes are read again on each change of the last box, so earlier
					// edits in any box are included.
					final String pin = controller.binding.macPart1.getText().toString() +
									   controller.binding.macPart2.getText().toString() +
									   controller.binding.macPart3.getText().toString() +
									   controller.binding.macPart4.getText().toString() +
									   controller.binding.macPart5.getText().toString() +
									   controller.binding.macPart6.getText().toString();
					// Exactly six joined characters are required. With one character per box, that
					// means every box is filled; 5 characters in total sends nothing.
					if (pin.length() == 6) {
						final InputMethodManager imm =
							(InputMethodManager) controller.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

						// The token only identifies the window that holds the boxes, and all six
						// boxes share that window.
						imm.hideSoftInputFromWindow(controller.binding.macPart4.getWindowToken(), 0);

						// updateElement stores the element in this tag before any watcher is
						// attached, so the tag is present whenever this code runs.
						final MTOtp element = (MTOtp) controller.binding.macPart1.getTag(R.id.relative_element);

						// The submit's userAction map names, under "input", the parameter key that
						// receives the code. The code is stored there before submitValue sends the
						// submit for this element's URI.
						final String paramKey = element.content.submit.userAction.get("input");
						element.content.submit.setParamValue(paramKey, pin);

						controller.viewModel.submitValue(element.content.submit, element.header.URI);
					}
				}
			}
		});
	}

	@Override
	public final void updateElement(@NonNull final FEElement element) {
		final MTOtp otp = (MTOtp) element;

		// When addErrorView returns true, the error is shown and the whole setup is skipped.
		// Otherwise the debug label is added on every call.
		if (!UIHelper.addErrorView(rootLayout, otp.content.errorInfo)) {
			UIHelper.addDebugLabel(rootLayout, otp);

			// One-time setup. bound is set only at the end, so later calls on a bound controller
			// keep the existing listeners and styling.
			if (!bound) {
				contentLayout.setBackgroundColor(FEColor.resolve(otp.content.backgroundColor));
				BorderHelper.applyBorder(otp.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
				UIHelper.applyPadding(contentLayout, otp.content.padding);

				// One rounded drawable with 8 dp corners and the input background colour; in dark
				// mode it also gets a 1 dp grey stroke.
				final GradientDrawable editTextRoundCorner = new GradientDrawable();
				editTextRoundCorner.setColor(FEColor.resolve(otp.content.input.backgroundColor));
				editTextRoundCorner.setCornerRadius(UIHelper.dpToPx(8.0F, rootLayout.getContext()));

				if (FEColor.isDarkMode()) {
					final int strokeColor = Color.parseColor("#999999");
					editTextRoundCorner.setStroke((int) UIHelper.dpToPx(1.0F, rootLayout.getContext()), strokeColor);
				}

				// The same drawable instance backs all six boxes, so any change to it shows in
				// every box.
				binding.macPart1.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart1, otp.content.input.textInfo, false);

				binding.macPart2.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart2, otp.content.input.textInfo, false);

				binding.macPart3.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart3, otp.content.input.textInfo, false);

				binding.macPart4.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart4, otp.content.input.textInfo, false);

				binding.macPart5.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart5, otp.content.input.textInfo, false);

				binding.macPart6.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.macPart6, otp.content.input.textInfo, false);

				// Must come before linkField, because the last box's watcher reads the element
				// back from this tag.
				binding.macPart1.setTag(R.id.relative_element, otp);

				// Chain order is 1 to 6: the first box has no previous box for backspace, and only
				// the sixth, with no next box, submits.
				linkField(binding.macPart1, null, binding.macPart2);
				linkField(binding.macPart2, binding.macPart1, binding.macPart3);
				linkField(binding.macPart3, binding.macPart2, binding.macPart4);
				linkField(binding.macPart4, binding.macPart3, binding.macPart5);
				linkField(binding.macPart5, binding.macPart4, binding.macPart6);
				linkField(binding.macPart6, binding.macPart5, null);

				// keyboardType is read through textInfo, so a null textInfo throws here.
				applyInputType(binding.macPart1, otp.content.input.textInfo.keyboardType);
				applyInputType(binding.macPart2, otp.content.input.textInfo.keyboardType);
				applyInputType(binding.macPart3, otp.content.input.textInfo.keyboardType);
				applyInputType(binding.macPart4, otp.content.input.textInfo.keyboardType);
				applyInputType(binding.macPart5, otp.content.input.textInfo.keyboardType);
				applyInputType(binding.macPart6, otp.content.input.textInfo.keyboardType);

				binding.separator.setOnClickListener(new ClickHandler(16, this));

				// Focuses the first box and forces the soft keyboard open, so typing can start at
				// once.
				if (otp.content.autoFocus) {
					binding.macPart1.requestFocus();
					final InputMethodManager imm = (InputMethodManager) contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}

				// The SMS helper on FrontEngine.instance starts listening and gets a new listener
				// tied to this controller, replacing any listener set before.
				if (otp.content.input.smsRead) {
					FrontEngine.instance.smsAuth.startListening();
					FrontEngine.instance.smsAuth.listener = new ViewUpdateStatement(4, this);
				}

				bound = true;
			}
		}
	}

	@Override
	public final void initView(final FEContentViewModel contentViewModel, @NonNull final View view) {
		bindViews(contentViewModel, view);
		// Created from the same inflated view, after bindViews.
		binding = MtMacLayoutBinding.bind(view);
	}
}
