/*
 * Gives direct access to the views of the bubble bar: a background and progress view, start, end
 * and progress texts, a spacer, and two parallel groups of fields. One group is prefixed top and
 * one bottom, and each holds three labels, an inner layout and a pointer view. The root is not
 * stored; getRoot takes it from contentLayout's parent at each call, so contentLayout must be
 * attached under a ConstraintLayout before getRoot is used.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavelia.frontengine.core.elements.mtbubblebar.MTBubbleBarPointerView;
import com.quavelia.frontengine.core.elements.mtbubblebar.MTBubbleBarProgressView;

public final class MtBubbleBarLayoutBinding implements ViewBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final MTBubbleBarProgressView progressView;

    @NonNull
    public final TextView bottomLabelLeft;

    @NonNull
    public final TextView bottomLabelRight;

    @NonNull
    public final TextView bottomLabelTop;

    @NonNull
    public final ConstraintLayout bottomInnerLayout;

    @NonNull
    public final MTBubbleBarPointerView bottomPointer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView endTextView;

    /**
     * The spacer whose width marks the progress on the bar; the progress text follows its end.
     */
    @NonNull
    public final View fillView;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final TextView startTextView;

    @NonNull
    public final TextView topLabelLeft;

    @NonNull
    public final TextView topLabelRight;

    @NonNull
    public final TextView topLabelTop;

    @NonNull
    public final ConstraintLayout topInnerLayout;

    @NonNull
    public final MTBubbleBarPointerView topPointer;

    /**
     * Stores every argument under the field of the same name, except spacerView, which becomes
     * fillView. Callers pass the spacer in that tenth position, between endTextView and
     * progressTextView, and a swap there would put the wrong view behind fillView without any
     * compile error, because both are plain Views.
     */
    public MtBubbleBarLayoutBinding(@NonNull View backgroundView, @NonNull MTBubbleBarProgressView progressView, @NonNull TextView bottomLabelLeft, @NonNull TextView bottomLabelRight, @NonNull TextView bottomLabelTop, @NonNull ConstraintLayout bottomInnerLayout, @NonNull MTBubbleBarPointerView bottomPointer, @NonNull ConstraintLayout contentLayout, @NonNull TextView endTextView, @NonNull View spacerView, @NonNull TextView progressTextView, @NonNull TextView startTextView, @NonNull TextView topLabelLeft, @NonNull TextView topLabelRight, @NonNull TextView topLabelTop, @NonNull ConstraintLayout topInnerLayout, @NonNull MTBubbleBarPointerView topPointer) {
        this.backgroundView = backgroundView;
        this.progressView = progressView;
        this.bottomLabelLeft = bottomLabelLeft;
        this.bottomLabelRight = bottomLabelRight;
        this.bottomLabelTop = bottomLabelTop;
        this.bottomInnerLayout = bottomInnerLayout;
        this.bottomPointer = bottomPointer;
        this.contentLayout = contentLayout;
        this.endTextView = endTextView;
        // The only field whose name differs from its parameter. Code that sizes the progress reads
        // it as fillView.
        this.fillView = spacerView;
        this.progressTextView = progressTextView;
        this.startTextView = startTextView;
        this.topLabelLeft = topLabelLeft;
        this.topLabelRight = topLabelRight;
        this.topLabelTop = topLabelTop;
        this.topInnerLayout = topInnerLayout;
        this.topPointer = topPointer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Resolved at each call from contentLayout's current parent; if that parent is not a
        // ConstraintLayout, the cast throws a ClassCastException.
        return (ConstraintLayout) contentLayout.getParent();
    }
}
