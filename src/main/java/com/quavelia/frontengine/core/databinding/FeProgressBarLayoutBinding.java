/*
 * Holds the background, track, label and FEProgressBarView of a progress bar layout, all passed in
 * by the caller.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavelia.frontengine.core.elements.feprogressbar.FEProgressBarView;

public final class FeProgressBarLayoutBinding implements ViewBinding {

	public final View progressBackground;

	public final View progressTrack;

	public final TextView progressLabel;

	public final FEProgressBarView progressBar;

	/**
	 * Views are stored as given; getRoot relies only on progressBackground.
	 */
	public FeProgressBarLayoutBinding(View progressBackground, View progressTrack, TextView progressLabel, FEProgressBarView progressBar) {
		this.progressBackground = progressBackground;
		this.progressTrack = progressTrack;
		this.progressLabel = progressLabel;
		this.progressBar = progressBar;
	}

	/**
	 * The root is the direct parent of progressBackground, which must therefore sit directly under
	 * a ConstraintLayout root.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) progressBackground.getParent();
	}
}
