package com.google.android.material.datepicker;

import android.view.View;

/**
 * Click listeners of the element controllers; kind picks the body and target is the controller.
 */
public final class e implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                return;
        }
    }
}
