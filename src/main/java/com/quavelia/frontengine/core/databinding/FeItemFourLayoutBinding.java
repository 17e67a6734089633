package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FeItemFourLayoutBinding implements ViewBinding {

	public final View background;

	public final View boxView;

	public final TextView label1;

	public final TextView label2;

	public final TextView label3;

	public final TextView label4;

	/**
	 * Holds the views in the order initView finds them; the box view is kept as boxView.
	 * background is a direct child of the root.
	 */
	public FeItemFourLayoutBinding(View background, View box, TextView label1, TextView label2, TextView label3, TextView label4) {
		this.background = background;
		this.boxView = box;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
	}

	@Override
	public View getRoot() {
		return (View) background.getParent();
	}

}
