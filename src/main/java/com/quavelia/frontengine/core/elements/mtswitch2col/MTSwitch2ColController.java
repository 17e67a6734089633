/*
 * Binds a two-column switch element to its view. initView looks up the two labels and the switch.
 * Unless an error view is shown, updateElement styles the container, places the switch and labels
 * with a ConstraintSet according to the switch position, styles the label text and tints the
 * switch. The styling runs once per controller, guarded by the inherited bound flag, and it needs
 * the views found by initView.
 */
package com.quavelia.frontengine.core.elements.mtswitch2col;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintSet;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTSwitch2ColController extends FEElementController {
    public TextView labelLeftView;
    public TextView labelRightView;
    public SwitchCompat switchView;

    @Override
    public final void initView(FEContentViewModel contentViewModel, View view) {
        bindViews(contentViewModel, view);
        // findViewById returns null when the id is absent, and nothing checks the result, so
        // updateElement relies on all three views existing.
        labelLeftView = view.findViewById(R.id.LabelLeft);
        labelRightView = view.findViewById(R.id.LabelRight);
        switchView = view.findViewById(R.id.Switch);
    }

    @Override
    public final void updateElement(FEElement feElement) {
        MTSwitch2Col element = (MTSwitch2Col) feElement;
        // If addErrorView returns true, nothing else is applied.
        if (!UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, element);
            if (!this.bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
                BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, element.content.padding);

                // Cloning copies the current constraints of contentLayout's children, so the
                // connects below replace only the anchors they name.
                ConstraintSet set = new ConstraintSet();
                set.clone(contentLayout);
                // Only "left", in any letter case, selects the left arrangement. Any other value,
                // including "right", puts the switch on the right. A null position throws here.
                if (element.content.switchData.position.equalsIgnoreCase("left")) {
                    // Left arrangement, from left to right: parent, switch, 8 dp, left label, 8
                    // dp, right label, 8 dp, parent. Each view is centered vertically by its top
                    // and bottom anchors.
                    set.connect(R.id.Switch, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                    set.connect(R.id.Switch, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.Switch, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.LabelLeft, ConstraintSet.LEFT, R.id.Switch, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.LabelLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.LabelRight, ConstraintSet.LEFT, R.id.LabelLeft, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelRight, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelRight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.LabelRight, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                } else {
                    // Right arrangement: parent, 8 dp, left label, 8 dp, right label, 8 dp,
                    // switch, 8 dp, parent.
                    set.connect(R.id.Switch, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.Switch, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.Switch, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.LabelLeft, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelLeft, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.LabelLeft, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    set.connect(R.id.LabelRight, ConstraintSet.LEFT, R.id.LabelLeft, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelRight, ConstraintSet.RIGHT, R.id.Switch, ConstraintSet.LEFT, (int) UIHelper.dpToPx(8f, rootLayout.getContext()));
                    set.connect(R.id.LabelRight, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.connect(R.id.LabelRight, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                }
                // Nothing changes on screen until the set is applied back to the layout it was
                // cloned from.
                set.applyTo(contentLayout);

                // Only the left label's widthPercent is applied here.
                UIHelper.setBiasPercent(labelLeftView, element.content.labelLeft.widthPercent);

                TextViewHelper.applyTextInfo(labelLeftView, element.content.labelLeft.textInfo, false);
                TextViewHelper.applyTextInfo(labelRightView, element.content.labelRight.textInfo, false);

                // A ColorStateList uses the first entry whose states match, so the checked entry
                // comes before the negated, unchecked one.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-(android.R.attr.state_checked)}
                };
                int[] thumbColors = new int[]{
                        FEColor.resolve(element.content.switchData.selectedColor),
                        Color.WHITE
                };
                ColorStateList thumbList = new ColorStateList(states, thumbColors);
                // OR-ing with 0x5f5f5f lifts each RGB channel to at least 0x5f and leaves alpha
                // unchanged, which lightens the track. For example, 0xFF1A73E8 becomes 0xFF5F7FFF.
                int[] trackColors = new int[]{
                        FEColor.resolve(element.content.switchData.selectedColor) | 0x5f5f5f,
                        Color.LTGRAY
                };
                int[][] statesTrack = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-(android.R.attr.state_checked)}
                };
                ColorStateList trackList = new ColorStateList(statesTrack, trackColors);
                switchView.setThumbTintList(thumbList);
                switchView.setTrackTintList(trackList);

                // Clipping is off at both levels, so drawing from the switch, such as its
                // borderless ripple, is not cut at the container edges.
                contentLayout.setClipToPadding(false);
                contentLayout.setClipChildren(false);
                rootLayout.setClipToPadding(false);
                rootLayout.setClipChildren(false);

                TypedValue outValue = new TypedValue();
                // With resolveRefs true, theme references are followed, so resourceId names the
                // actual drawable.
                switchView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                switchView.setForeground(switchView.getContext().getDrawable(outValue.resourceId));
                // Removing the background leaves the foreground ripple as the only touch feedback.
                switchView.setBackground(null);
                // Set last, so an exception above leaves the element to be styled again on the
                // next update.
                this.bound = true;
            }
        }
    }
}
