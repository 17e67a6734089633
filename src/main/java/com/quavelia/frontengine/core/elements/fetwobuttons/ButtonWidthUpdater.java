package com.quavelia.frontengine.core.elements.fetwobuttons;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

/**
 * Posted to contentLayout above API 23. It repeats, for one button, the width work the
 * controller's global-layout listeners do.
 */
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
				int totalWidth = controller.binding.e.getMeasuredWidth();
				// Same doubling as the controller: a totalWidth of 300 px with minWidth 25 gives
				// 150 px.
				int minWidth = totalWidth * buttons.content.buttonLeft.minWidth * 2 / 100;
				int maxWidth = totalWidth * buttons.content.buttonLeft.maxWidth * 2 / 100;

				controller.binding.c.setMinimumWidth(minWidth);
				controller.binding.c.setMaxWidth(maxWidth);
				controller.binding.c.setVisibility(View.VISIBLE);
				controller.binding.c.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxWidth));
				break;
			}
			default: {
				int totalWidth = controller.binding.f.getMeasuredWidth();
				int minWidth = totalWidth * buttons.content.buttonRight.minWidth * 2 / 100;
				int maxWidth = totalWidth * buttons.content.buttonRight.maxWidth * 2 / 100;

				controller.binding.d.setMinimumWidth(minWidth);
				controller.binding.d.setMaxWidth(maxWidth);
				controller.binding.d.setVisibility(View.VISIBLE);
				controller.binding.d.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxWidth));
				break;
			}
		}
	}
}
