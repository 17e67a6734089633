/*
 * Sets one button's width limits later, from contentLayout's message queue, on Android versions
 * above API 23. When it runs, it reads the matching container's measured width and turns the
 * button's minWidth and maxWidth settings into pixels. It then applies them and makes the button
 * visible.
 */
package com.quavelia.frontengine.core.elements.fetwobuttons;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class ButtonWidthUpdater implements Runnable {

	public final FETwoButtonsController controller;
	public final FETwoButtons buttons;
	public final int side;   // 0 for the left button, anything else for the right

	public ButtonWidthUpdater(FETwoButtonsController instance, FETwoButtons buttons, int side) {
		this.side = side;
		controller = instance;
		this.buttons = buttons;
	}

	@Override
	public final void run() {
		switch (side) {
			case 0 : {
				int totalWidth = controller.binding.leftContainer.getMeasuredWidth();
				// Integer math on a value that counts two-percent steps: a 400 px container with
				// minWidth 15 gives 400*15*2/100 = 120 px.
				int minWidth = totalWidth * buttons.content.buttonLeft.minWidth * 2 / 100;
				int maxWidth = totalWidth * buttons.content.buttonLeft.maxWidth * 2 / 100;

				controller.binding.leftButton.setMinimumWidth(minWidth);
				controller.binding.leftButton.setMaxWidth(maxWidth);
				controller.binding.leftButton.setVisibility(View.VISIBLE);
				// Replaces the max width set two lines up with the value widthMinusDp derives from
				// contentLayout, 48 and the computed maxWidth.
				controller.binding.leftButton.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxWidth));
				break;
			}
			default: {
				int totalWidth = controller.binding.rightContainer.getMeasuredWidth();
				int minWidth = totalWidth * buttons.content.buttonRight.minWidth * 2 / 100;
				int maxWidth = totalWidth * buttons.content.buttonRight.maxWidth * 2 / 100;

				controller.binding.rightButton.setMinimumWidth(minWidth);
				controller.binding.rightButton.setMaxWidth(maxWidth);
				controller.binding.rightButton.setVisibility(View.VISIBLE);
				controller.binding.rightButton.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxWidth));
				break;
			}
		}
	}
}
