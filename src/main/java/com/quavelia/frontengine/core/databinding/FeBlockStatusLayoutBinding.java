/*
 * View binding for the block status layout, holding six final view references; the root is not
 * stored but is found two levels above widthLayout.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeBlockStatusLayoutBinding implements ViewBinding {

	public final ConstraintLayout blockLayout;

	public final TextView label1TextView;

	public final TextView label2TextView;

	public final TextView label3TextView;

	public final TextView label4TextView;

	public final ConstraintLayout widthLayout;

	/**
	 * Holds the views in the order initView finds them. widthLayout sits inside contentLayout,
	 * which is a direct child of the root.
	 */
	public FeBlockStatusLayoutBinding(ConstraintLayout blockLayout, TextView label1TextView, TextView label2TextView, TextView label3TextView, TextView label4TextView, ConstraintLayout widthLayout) {
		this.blockLayout = blockLayout;
		this.label1TextView = label1TextView;
		this.label2TextView = label2TextView;
		this.label3TextView = label3TextView;
		this.label4TextView = label4TextView;
		this.widthLayout = widthLayout;
	}

	/**
	 * Depends on the nesting that the constructor comment gives; if widthLayout is detached, the
	 * second getParent call throws NullPointerException, and a changed nesting returns the wrong
	 * view.
	 */
	@Override
	public View getRoot() {
		return (View) widthLayout.getParent().getParent();
	}

}
