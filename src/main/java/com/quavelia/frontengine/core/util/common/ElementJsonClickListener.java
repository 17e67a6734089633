/*
 * Click handler that opens an alert dialog showing a stored timestamp and the JSON form of an
 * element. The layout only supplies the context. The dialog is rebuilt on every click, so the JSON
 * reflects the element at click time, while the timestamp stays the one fixed at construction.
 */
package com.quavelia.frontengine.core.util.common;

import android.app.AlertDialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.util.json.JsonParser;

public final class ElementJsonClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    /**
     * Shown exactly as given; UIHelper.addDebugLabel passes seconds since the epoch here.
     */
    public final long timeMillis;
    public final FEElement element;

    public ElementJsonClickListener(ConstraintLayout view, long currentDateTime, FEElement element) {
        this.layout = view;
        this.timeMillis = currentDateTime;
        this.element = element;
    }

    @Override
    public final void onClick(View ignored) {
        new AlertDialog.Builder(this.layout.getContext())
                .setTitle("Element json")
                .setMessage("Current time: " + this.timeMillis + "\n" +
                        "\n" + JsonParser.toJson(element))

                .setPositiveButton(android.R.string.yes, new DismissClickListener(0))
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
