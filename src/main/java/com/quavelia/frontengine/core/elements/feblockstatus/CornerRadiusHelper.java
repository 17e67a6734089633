/*
 * Applies one corner radius to all corners of a drawable after running it through UIHelper.dpToPx;
 * the layout argument only supplies the context for that conversion.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.util.common.UIHelper;

public abstract class CornerRadiusHelper {

  public static void applyCornerRadius(ConstraintLayout contentLayout, float cornerRadius, GradientDrawable gradientDrawable) {
    cornerRadius = UIHelper.dpToPx(cornerRadius, contentLayout.getContext());
    gradientDrawable.setCornerRadius(cornerRadius);
  }

}
