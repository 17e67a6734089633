/*
 * Draws the chat typing indicator and hides it again after a delay. initView must run first: it
 * checks that the layout holds each required child view and builds binding, throwing if one is
 * missing. updateElement then applies visibility, colour, box, border, padding, icon alignment,
 * height and image from the element's content. Each update that passes the error check replaces
 * the pending HideTypingRunnable, so the indicator hides 5000 ms after the latest such update.
 */
package com.quavelia.frontengine.core.elements.fechattypingstatus;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeChatTypingStatusLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEChatTypingStatusController extends FEElementController {

    /**
     * Built by initView and read by updateElement and HideTypingRunnable, so neither may run
     * before initView.
     */
    public FeChatTypingStatusLayoutBinding binding;

    /**
     * The hide task last posted on rootLayout, kept so the next update can cancel it. It is null
     * until the first update.
     */
    private Runnable pendingHide;

    @Override
    public final void initView(FEContentViewModel vm, View v) {
        bindViews(vm, v);
        // bind the layout, remembering the id of the first required view that is missing
        int missingId = R.id.backgroundView;
        // The backgroundView child becomes the binding's dotOne, which updateElement paints with
        // the content's background colour.
        View dotOne = ViewBindings.findChildViewById(v, R.id.backgroundView);
        if (dotOne != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(v, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View dotTwo = ViewBindings.findChildViewById(v, R.id.boxView);
                if (dotTwo != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(v, R.id.contentLayout) != null) {
                        missingId = R.id.background;
                        if (ViewBindings.findChildViewById(v, R.id.background) != null) {
                            missingId = R.id.typingIcon;
                            ImageView typingIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.typingIcon);
                            if (typingIcon != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(v, R.id.rightIcon) != null) {
                                    missingId = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(v, R.id.badgeIcon) != null) {
                                        ConstraintLayout statusContainer = (ConstraintLayout) v;
                                        // missingId is set to topIcon only after this test fails,
                                        // not before it, which gives the same message as the other
                                        // checks.
                                        if ((ImageView) ViewBindings.findChildViewById(v, R.id.topIcon) != null) {
                                            // The binding keeps the root, backgroundView, boxView
                                            // and typingIcon. The other views are looked up only
                                            // to prove they exist.
                                            binding = new FeChatTypingStatusLayoutBinding(statusContainer, dotOne, dotTwo, typingIcon);
                                            return;
                                        }
                                        missingId = R.id.topIcon;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FEChatTypingStatus feChatTypingStatus = (FEChatTypingStatus) element;

        // An error view replaces the content. The early return also skips posting a new hide task,
        // so a task that is already pending still fires.
        if (UIHelper.addErrorView(rootLayout, feChatTypingStatus.content.errorInfo))
            return;

        UIHelper.addDebugLabel(rootLayout, feChatTypingStatus);

        // bound is cleared during the redraw and set again at the end. There is no early return on
        // bound here, so every call redraws everything.
        bound = false;

        if (feChatTypingStatus.content.visibility) {
            binding.statusContainer.setVisibility(View.VISIBLE);
        } else {
            binding.statusContainer.setVisibility(View.GONE);
        }

        binding.dotOne.setBackgroundColor(FEColor.resolve(feChatTypingStatus.content.backgroundColor));
        FEBoxHelper.applyBox(feChatTypingStatus.content.box, binding.dotTwo);
        BorderHelper.applyBorder(feChatTypingStatus.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, feChatTypingStatus.content.padding);

        {
            ConstraintSet set = new ConstraintSet();
            // Cloning keeps the current constraints; the icon's left and right sides are cleared
            // so only the sides connected below apply.
            set.clone(contentLayout);
            set.clear(R.id.typingIcon, ConstraintSet.LEFT);
            set.clear(R.id.typingIcon, ConstraintSet.RIGHT);
            // align is matched without regard to case. "left" pins only the left side, "center"
            // pins both sides so the icon is centred, and any other value, such as "right", pins
            // only the right side. A null align or image throws NullPointerException.
            if (feChatTypingStatus.content.image.align.equalsIgnoreCase("left")) {
                set.connect(R.id.typingIcon, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            } else if (feChatTypingStatus.content.image.align.equalsIgnoreCase("center")) {
                set.connect(R.id.typingIcon, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.typingIcon, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            } else {
                set.connect(R.id.typingIcon, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            }
            set.applyTo(contentLayout);
        }

        {
            // Only the height changes, set in place on the icon's existing layout params; the
            // width stays as the layout defines it.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.typingIcon.getLayoutParams();
            layoutParams.height = (int) UIHelper.dpToPx(feChatTypingStatus.content.height, contentLayout.getContext());
        }

        ImageHelper.loadImage(binding.typingIcon, feChatTypingStatus.content.image.imageURL);

        // A separator is added only when the content defines one, using the same padding as the
        // content layout.
        if (feChatTypingStatus.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, feChatTypingStatus.content.separator, null, feChatTypingStatus.content.padding);
        }

        // Earlier posts are removed, so the hide fires 5000 ms after the latest update.
        if (pendingHide != null) {
            rootLayout.removeCallbacks(pendingHide);
        }
        // The new task holds this element, so when it runs it also clears content.visibility. The
        // next update then keeps the indicator hidden until show is called.
        pendingHide = new HideTypingRunnable(this, feChatTypingStatus);
        rootLayout.postDelayed(pendingHide, 5000);

        bound = true;
    }
}
