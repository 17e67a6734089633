/*
 * Backspace handler for one PIN box. If the box is empty and a previous box exists, focus moves
 * back. Otherwise the box is cleared, its input type and plain display are reapplied, and the
 * controller's submitted flag is cleared so the PIN can be sent again.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class PinKeyListener implements View.OnKeyListener {

	public final MTPinController controller;
	public final EditText previousField;
	public final EditText currentField;
	public final String keyboardType;

	public PinKeyListener(final MTPinController controller, final EditText previousField, final EditText currentField, final String keyboardType) {
		this.controller = controller;
		this.previousField = previousField;
		this.currentField = currentField;
		this.keyboardType = keyboardType;
	}

	@Override
	public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			if (previousField != null && currentField.length() == 0) {
				previousField.requestFocus();
			} else {
				currentField.setText("");
				MTPinController.applyInputType(currentField, keyboardType);
				currentField.setTransformationMethod(null);

				controller.submitted = false;
			}
		}
		// Returning false lets the key event continue to the EditText's own handling.
		return false;
	}
}
