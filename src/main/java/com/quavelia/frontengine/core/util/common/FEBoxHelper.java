/*
 * Styles a view from an FEBox. The box padding values, converted from dp to px, become the view's
 * ConstraintLayout margins. The background becomes a rounded rectangle in the resolved box color,
 * and the box elevation sets the view's elevation. The view is then shown. A null box hides the
 * view with GONE instead.
 */
package com.quavelia.frontengine.core.util.common;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

public class FEBoxHelper {
    public static void applyBox(FEBox box, View view) {
        if (box != null) {
            //Padding
            ConstraintLayout.LayoutParams lparams = (ConstraintLayout.LayoutParams) view.getLayoutParams();

            final int leftPadding = (int) UIHelper.dpToPx(box.padding.left, view.getContext());
            final int topPadding = (int) UIHelper.dpToPx(box.padding.top, view.getContext());
            final int rightPadding = (int) UIHelper.dpToPx(box.padding.right, view.getContext());
            final int bottomPadding = (int) UIHelper.dpToPx(box.padding.bottom, view.getContext());

            // The model's padding is written into margins, so the space lies outside the drawn
            // background. The margins go into the existing params object.
            lparams.leftMargin = leftPadding;
            lparams.topMargin = topPadding;
            lparams.rightMargin = rightPadding;
            lparams.bottomMargin = bottomPadding;

            //Background
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(FEColor.resolve(box.color));
            // setCornerRadii takes 8 values, an x and y radius for each corner in the order
            // top-left, top-right, bottom-right, bottom-left. Repeating each value gives circular
            // corners, e.g. topLeft 8dp at density 2 gives 16px, 16px.
            shape.setCornerRadii(new float[]{
                    UIHelper.dpToPx(box.roundness.topLeft, view.getContext()),
                    UIHelper.dpToPx(box.roundness.topLeft, view.getContext()),
                    UIHelper.dpToPx(box.roundness.topRight, view.getContext()),
                    UIHelper.dpToPx(box.roundness.topRight, view.getContext()),
                    UIHelper.dpToPx(box.roundness.bottomRight, view.getContext()),
                    UIHelper.dpToPx(box.roundness.bottomRight, view.getContext()),
                    UIHelper.dpToPx(box.roundness.bottomLeft, view.getContext()),
                    UIHelper.dpToPx(box.roundness.bottomLeft, view.getContext())
            });
            // apply
            view.setBackground(shape);

            //Elevation
            view.setElevation(UIHelper.dpToPx(box.elevation.height, view.getContext()));

            // show
            view.setVisibility(View.VISIBLE);
        } else {
            // hide
            view.setVisibility(View.GONE);
        }
    }
}
