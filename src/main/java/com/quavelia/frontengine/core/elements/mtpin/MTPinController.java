/*
 * Drives a four-box PIN entry. The first updateElement call clears and styles the boxes, tags the
 * first box with the element, and chains the boxes with PinKeyListener and a text watcher; it may
 * also submit a biometric override at once. A complete four-character PIN in the last box is
 * submitted once, and submitted stays true until PinKeyListener clears a box or a fresh bind
 * resets it. initView checks every required child view and throws with the resource name of the
 * first one missing.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtPinLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTPinController extends FEElementController {

	public MtPinLayoutBinding binding;
	/**
	 * Blocks a repeat submit. Set after submitValue, and cleared by PinKeyListener on backspace
	 * and by the first updateElement.
	 */
	public boolean submitted;

	/**
	 * keyboardType is dereferenced at once, so null throws. "numericPassword" in any case reaches
	 * TextViewHelper as "numeric", while any other value passes through unchanged. PinKeyListener
	 * calls this again after clearing a box.
	 */
	public static void applyInputType(@NonNull final EditText editText, @NonNull final String keyboardType) {
		if (keyboardType.equalsIgnoreCase("numericPassword")) {
			TextViewHelper.applyInputType(editText, "numeric");
		} else {
			TextViewHelper.applyInputType(editText, keyboardType);
		}
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/**
	 * A null nextField marks the last box, which alone submits. keyboardType is compared inside
	 * the watcher, so it must not be null.
	 */
	public final void linkField(final EditText currentField, final EditText previousField, final EditText nextField, final String keyboardType) {
		currentField.setOnKeyListener(new PinKeyListener(this, previousField, currentField, keyboardType));
		currentField.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				if (nextField != null) {
					// The focus check stops text set while the box is unfocused from moving focus.
					// Exactly one character moves focus forward.
					if (currentField.hasFocus() && s.length() == 1) {
						// For numericPassword, a task is posted on this box to run 300 ms later,
						// and then focus moves on.
						if (keyboardType.equalsIgnoreCase("numericPassword"))
							currentField.postDelayed(new androidx.lifecycle.a_2(13, currentField), 300L);
						nextField.requestFocus();
					}
				} else {
					final MTPinController controller = MTPinController.this;
					final String pin = controller.binding.pinPart1.getText().toString() +
									   controller.binding.pinPart2.getText().toString() +
									   controller.binding.pinPart3.getText().toString() +
									   controller.binding.pinPart4.getText().toString();
					// The joined length must be exactly 4; for example, three filled boxes give
					// length 3 and nothing is sent.
					if (pin.length() == 4) {
						// Later changes that still total four characters are not sent until
						// submitted is cleared.
						if (!controller.submitted) {

							final InputMethodManager imm =
								(InputMethodManager) controller.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(controller.binding.pinPart4.getWindowToken(), 0);

							final MTPin element = (MTPin) controller.binding.pinPart1.getTag(R.id.relative_element);

							final String paramKey = element.content.submit.userAction.get("input");
							element.content.submit.setParamValue(paramKey, pin);

							controller.viewModel.submitValue(element.content.submit, element.header.URI);

							// Set only after submitValue returns, so an exception there leaves the
							// flag false.
							controller.submitted = true;
						}
						// Runs whether or not this change submitted, so the last box also gets the
						// delayed task for numericPassword.
						if (keyboardType.equalsIgnoreCase("numericPassword"))
							currentField.postDelayed(new androidx.lifecycle.a_2(13, currentField), 300L);
					}
				}
			}
		});
	}

	@Override
	public final void updateElement(@NonNull final FEElement element) {
		final MTPin pin = (MTPin) element;

		if (!UIHelper.addErrorView(rootLayout, pin.content.errorInfo)) {
			UIHelper.addDebugLabel(rootLayout, pin);

			if (!bound) {
				contentLayout.setBackgroundColor(FEColor.resolve(pin.content.backgroundColor));
				BorderHelper.applyBorder(pin.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
				UIHelper.applyPadding(contentLayout, pin.content.padding);

				final GradientDrawable editTextRoundCorner = new GradientDrawable();
				editTextRoundCorner.setColor(FEColor.resolve(pin.content.input.backgroundColor));
				editTextRoundCorner.setCornerRadius(UIHelper.dpToPx(8.0F, rootLayout.getContext()));

				if (FEColor.isDarkMode()) {
					final int strokeColor = Color.parseColor("#999999");
					editTextRoundCorner.setStroke((int) UIHelper.dpToPx(1.0F, rootLayout.getContext()), strokeColor);
				}

				binding.pinPart1.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.pinPart1, pin.content.input.textInfo, false);

				binding.pinPart2.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.pinPart2, pin.content.input.textInfo, false);

				binding.pinPart3.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.pinPart3, pin.content.input.textInfo, false);

				binding.pinPart4.setBackground(editTextRoundCorner);
				TextViewHelper.applyTextInfo(binding.pinPart4, pin.content.input.textInfo, false);

				// Cleared before this controller attaches its watchers, so these setText calls
				// cannot reach the PIN watcher or trigger a submit.
				binding.pinPart1.setText("");
				binding.pinPart2.setText("");
				binding.pinPart3.setText("");
				binding.pinPart4.setText("");
				binding.pinPart1.setTag(R.id.relative_element, pin);

				// Chain order is 1 to 4; only the fourth box, with no next box, submits.
				// keyboardType is read through textInfo, so textInfo must be set.
				linkField(binding.pinPart1, null, binding.pinPart2, pin.content.input.textInfo.keyboardType);
				linkField(binding.pinPart2, binding.pinPart1, binding.pinPart3, pin.content.input.textInfo.keyboardType);
				linkField(binding.pinPart3, binding.pinPart2, binding.pinPart4, pin.content.input.textInfo.keyboardType);
				linkField(binding.pinPart4, binding.pinPart3, null, pin.content.input.textInfo.keyboardType);

				applyInputType(binding.pinPart1, pin.content.input.textInfo.keyboardType);
				applyInputType(binding.pinPart2, pin.content.input.textInfo.keyboardType);
				applyInputType(binding.pinPart3, pin.content.input.textInfo.keyboardType);
				applyInputType(binding.pinPart4, pin.content.input.textInfo.keyboardType);

				binding.deleteButton.setOnClickListener(new ClickHandler(17, this));

				// With an override present and the "biometrics" preference true, its submit is
				// sent during binding, before the user can type.
				if (pin.content.biometricOverride != null) {
					if (FrontEngine.instance.preferences.getBoolean("biometrics")) {
						viewModel.submitValue(pin.content.biometricOverride.submit, pin.header.URI);
					}
				}

				// Focuses the first box and forces the soft keyboard open.
				if (pin.content.autoFocus) {
					binding.pinPart1.requestFocus();
					final InputMethodManager imm = (InputMethodManager) contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}

				// Reset on bind, so the first complete PIN after setup is submitted.
				submitted = false;
				bound = true;
			}
		}
	}

	@Override
	public final void initView(final FEContentViewModel contentViewModel, @NonNull final View view) {
		bindViews(contentViewModel, view);
		// Resolves every required child view; the first missing one is reported by its resource name.
		int missingId = R.id.leftIcon;
		// Lookups run in this order: leftIcon, contentLayout, rightIcon, pinPart1 to pinPart4,
		// deleteButton, badgeIcon, topIcon. missingId is set just before each lookup, so a missing
		// pinPart3, for example, leaves R.id.pinPart3 at the throw.
		if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
			missingId = R.id.contentLayout;
			if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
				missingId = R.id.rightIcon;
				if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
					missingId = R.id.pinPart1;
					final EditText pinPart1 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart1);
					if (pinPart1 != null) {
						missingId = R.id.pinPart2;
						final EditText pinPart2 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart2);
						if (pinPart2 != null) {
							missingId = R.id.pinPart3;
							final EditText pinPart3 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart3);
							if (pinPart3 != null) {
								missingId = R.id.pinPart4;
								final EditText pinPart4 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart4);
								if (pinPart4 != null) {
									missingId = R.id.deleteButton;
									final View deleteButton = ViewBindings.findChildViewById(view, R.id.deleteButton);
									if (deleteButton != null) {
										missingId = R.id.badgeIcon;
										if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
											// Assumes the root is a ConstraintLayout; any other
											// root type throws ClassCastException here.
											final ConstraintLayout layout = (ConstraintLayout) view;
											missingId = R.id.topIcon;
											if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
												// Only the four boxes and the delete button go into
												// the binding; the icon lookups serve only as
												// presence checks.
												binding = new MtPinLayoutBinding(pinPart1, pinPart2, pinPart3, pinPart4, deleteButton);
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
		// Reached only after some lookup returned null, so the message names that view.
		final String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
