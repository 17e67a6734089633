/*
 * View binding for the two-label block layout, holding six final view references; getRoot derives
 * the root two levels above blockLayout rather than storing it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeBlockTwoLabelsLayoutBinding implements ViewBinding {

	public final ConstraintLayout blockLayout;

	public final TextView label1TextView;

	public final TextView label2TextView;

	public final ConstraintLayout widthLayout;

	public final ConstraintLayout label2Layout;

	public final View separatorView;

	/**
	 * Holds the views in the order initView finds them. blockLayout sits inside contentLayout,
	 * which is a direct child of the root.
	 */
	public FeBlockTwoLabelsLayoutBinding(ConstraintLayout blockLayout, TextView label1TextView, TextView label2TextView, ConstraintLayout widthLayout, ConstraintLayout label2Layout, View separatorView) {
		this.blockLayout = blockLayout;
		this.label1TextView = label1TextView;
		this.label2TextView = label2TextView;
		this.widthLayout = widthLayout;
		this.label2Layout = label2Layout;
		this.separatorView = separatorView;
	}

	/**
	 * widthLayout plays no part here; only blockLayout's place under contentLayout matters, so
	 * moving blockLayout changes the result, and detaching it makes the second getParent throw
	 * NullPointerException.
	 */
	@Override
	public View getRoot() {
		return (View) blockLayout.getParent().getParent();
	}

}
