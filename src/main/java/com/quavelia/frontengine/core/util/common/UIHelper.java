/*
 * Builds and wires extra views for rendered elements inside ConstraintLayouts: separators, debug
 * labels, error views, submit click bindings, padding and percent widths. The methods that place a
 * child add it to the parent first, then clone the parent's constraints into a ConstraintSet,
 * connect the child and apply the set back. Every dp value passes through dpToPx.
 */
package com.quavelia.frontengine.core.util.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FrontEngine;

public class UIHelper {

    /**
     * Adds a line pinned to the bottom of layout. Its zero width combined with left and right
     * connections stretches it between them, inset by padding.left and padding.right. Both
     * branches of the upperBox check set the same margins, so a null box gives the same result.
     * Its height is the separator height in pixels.
     */
    public static void addSeparator(ConstraintLayout readyLayout, ConstraintLayout layout, FESeparator upperSeparator, @Nullable FEBox upperBox, FEPadding padding) {
        View separator = new View(readyLayout.getContext());
        separator.setId(View.generateViewId());
        separator.setBackgroundColor(FEColor.resolve(upperSeparator.color));
        separator.setLayoutParams(new ConstraintLayout.LayoutParams(0, (int) dpToPx(upperSeparator.height, readyLayout.getContext())));
        readyLayout.addView(separator);
        final var cs = new ConstraintSet();
        cs.clone(readyLayout);
        cs.connect(separator.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM, 0);
        if (upperBox != null) {
            cs.connect(separator.getId(), ConstraintSet.LEFT, layout.getId(), ConstraintSet.LEFT, (int) dpToPx(padding.left, readyLayout.getContext()));
            cs.connect(separator.getId(), ConstraintSet.RIGHT, layout.getId(), ConstraintSet.RIGHT, (int) dpToPx(padding.right, readyLayout.getContext()));
        } else {
            cs.connect(separator.getId(), ConstraintSet.LEFT, layout.getId(), ConstraintSet.LEFT, (int) dpToPx(padding.left, readyLayout.getContext()));
            cs.connect(separator.getId(), ConstraintSet.RIGHT, layout.getId(), ConstraintSet.RIGHT, (int) dpToPx(padding.right, readyLayout.getContext()));
        }
        cs.applyTo(readyLayout);
    }


    /**
     * Scales by densityDpi over the 160 dpi baseline: 10dp at 480 dpi gives 10 * 3 = 30px. Callers
     * cast the float to int, which truncates toward zero.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Only while the engine instance is active, pins a gray label naming the element type to the
     * layout's top-left corner. Tapping the label opens the element JSON dialog.
     */
    public static void addDebugLabel(ConstraintLayout view, FEElement element) {
        if (FrontEngine.instance.active) {
            var textView = new TextView(view.getContext());
            textView.setId(View.generateViewId());
            textView.setBackgroundColor(Color.GRAY);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(4, 4, 4, 4);
            textView.setText(element.header.type);
            textView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            view.addView(textView);
            final var cs = new ConstraintSet();
            cs.clone(view);
            cs.connect(textView.getId(), ConstraintSet.TOP, view.getId(), ConstraintSet.TOP, 0);
            cs.connect(textView.getId(), ConstraintSet.LEFT, view.getId(), ConstraintSet.LEFT, 0);
            cs.applyTo(view);
            // Seconds since the epoch, fixed when the label is created.
            var currentDateTime = System.currentTimeMillis() / 1000L;
            textView.setOnClickListener(new ElementJsonClickListener(view, currentDateTime, element));
        }
    }

    /**
     * Does nothing when feSubmit is null. Otherwise the element and the submit action are stored
     * under their own tag ids, where a listener can read them back from the clicked view.
     */
    public static void bindSubmit(View view, FEElement element, FESubmit feSubmit, View.OnClickListener listener) {
        if (feSubmit != null) {
            view.setTag(R.id.customListener, element);
            view.setTag(R.id.submitAction, feSubmit);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Sets the child's width as a fraction of its parent, e.g. 40 becomes 0.4. The view's layout
     * params must already be ConstraintLayout params, or the cast throws.
     */
    public static void setBiasPercent(View image, int biasPercent) {
        ((ConstraintLayout.LayoutParams) image.getLayoutParams()).matchConstraintPercentWidth = (float) biasPercent / 100f;
    }

    /**
     * Returns false and adds nothing when errorInfo is null. Otherwise it inflates the error
     * layout without attaching it, fills the title and button text, adds it to layout and returns
     * true.
     */
    public static boolean addErrorView(@NonNull ConstraintLayout layout, FEErrorInfo errorInfo) {
        if (errorInfo != null) {
            var view = LayoutInflater.from(layout.getContext()).inflate(R.layout.error_element, layout, false);
            view.setId(View.generateViewId());
            // i holds the id currently being looked up, so the exception below names whichever
            // required child was missing.
            int i = R.id.errorRetryButton;
            TextView errorRetryButton = ViewBindings.findChildViewById(view, i);
            if (errorRetryButton != null) {
                i = R.id.errorTitleText;
                TextView errorTitleText = ViewBindings.findChildViewById(view, i);
                if (errorTitleText != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    errorTitleText.setText(errorInfo.title);
                    errorRetryButton.setText(errorInfo.text);
                    layout.addView(view);
                    view.setOnClickListener(new CarouselClickListener(7));
                    return true;
                }
            }
            // Reached only when a required child is absent; the message includes that id's
            // resource name.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return false;
    }

    /**
     * A null padding leaves the view's padding unchanged. Each side is converted from dp and
     * truncated to whole pixels.
     */
    public static void applyPadding(View view, FEPadding padding) {
        if (padding == null) return;
        view.setPadding((int) dpToPx(padding.left, view.getContext()),
                (int) dpToPx(padding.top, view.getContext()),
                (int) dpToPx(padding.right, view.getContext()),
                (int) dpToPx(padding.bottom, view.getContext()));
    }

}
