/*
 * Bottom sheet behavior that stops the user from moving the sheet. It refuses direct touches and
 * nested pre-flings whenever locked is set. Both constructors set locked to true and the field is
 * final, so every instance is locked for its whole life.
 */
package rs.telenor.mymenu.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Final and set to true in both constructors, so it can never become false.
     */
    public final boolean locked;

    public LockableBottomSheetBehavior() {
        locked = true;
    }

    /**
     * This two-argument form is what CoordinatorLayout calls when the behavior is named in layout
     * XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = true;
    }

    // Touch events are ignored while the sheet is locked.
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Because of the short-circuit, the base behavior never sees the event while the sheet is
        // locked.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    // Touch events are ignored while the sheet is locked.
    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    /**
     * While locked, the sheet reports every nested pre-fling as not consumed and never hands it to
     * the base behavior.
     */
    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

}
