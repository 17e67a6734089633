/*
 * Connects a bubble bar element's data to its inflated layout. The layout holds a progress bar
 * with start, end and progress texts, plus an optional top bubble and bottom bubble, each with
 * three labels and a triangular pointer. initView checks that every expected child view exists and
 * stores seventeen of them in a binding. updateElement shows an error view if one applies.
 * Otherwise, on its first pass past that check, it styles the container, rebuilds constraints to
 * place each bubble and pointer, sizes the bar and posts a runnable. The inherited bound flag
 * limits that setup to once per controller.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtBubbleBarLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTBubbleBarController extends FEElementController {

    /**
     * Assigned only when initView finds every view. updateElement uses its views, so it must not
     * run before initView has returned normally.
     */
    public MtBubbleBarLayoutBinding binding;
    
    @Override
    public final void initView(FEContentViewModel feContentViewModel, View view) {
        bindViews(feContentViewModel, view);
        // every view of the layout must be present; the first missing one is reported
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.progressView;
            // A view under this id whose class is not MTBubbleBarProgressView throws
            // ClassCastException here rather than being reported as missing.
            MTBubbleBarProgressView progressView = (MTBubbleBarProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
            if (progressView != null) {
                missingId = R.id.leftIcon;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                    missingId = R.id.bottomLabelLeft;
                    TextView bottomLabelLeft = (TextView) ViewBindings.findChildViewById(view, R.id.bottomLabelLeft);
                    if (bottomLabelLeft != null) {
                        missingId = R.id.bottomLabelRight;
                        TextView bottomLabelRight = (TextView) ViewBindings.findChildViewById(view, R.id.bottomLabelRight);
                        if (bottomLabelRight != null) {
                            missingId = R.id.bottomLabelTop;
                            TextView bottomLabelTop = (TextView) ViewBindings.findChildViewById(view, R.id.bottomLabelTop);
                            if (bottomLabelTop != null) {
                                missingId = R.id.bottomInnerLayout;
                                ConstraintLayout bottomInnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomInnerLayout);
                                if (bottomInnerLayout != null) {
                                    missingId = R.id.mtBubbleBarGuideline;
                                    // Guidelines are only checked for existence, not bound.
                                    // updateElement moves them by id through a ConstraintSet.
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtBubbleBarGuideline) != null) {
                                        missingId = R.id.bottomPointer;
                                        MTBubbleBarPointerView bottomPointer = (MTBubbleBarPointerView) ViewBindings.findChildViewById(view, R.id.bottomPointer);
                                        if (bottomPointer != null) {
                                            missingId = R.id.boxView;
                                            if (ViewBindings.findChildViewById(view, R.id.boxView) != null) {
                                                missingId = R.id.contentLayout;
                                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                                                if (contentLayout != null) {
                                                    missingId = R.id.endTextView;
                                                    TextView endTextView = (TextView) ViewBindings.findChildViewById(view, R.id.endTextView);
                                                    if (endTextView != null) {
                                                        missingId = R.id.rightIcon;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                                            missingId = R.id.spacerView;
                                                            View spacerView = ViewBindings.findChildViewById(view, R.id.spacerView);
                                                            if (spacerView != null) {
                                                                missingId = R.id.progressTextView;
                                                                TextView progressTextView = (TextView) ViewBindings.findChildViewById(view, R.id.progressTextView);
                                                                if (progressTextView != null) {
                                                                    missingId = R.id.badgeIcon;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                                                        // The root view must itself be a ConstraintLayout,
                                                                        // or this cast throws ClassCastException.
                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                        missingId = R.id.startTextView;
                                                                        TextView startTextView = (TextView) ViewBindings.findChildViewById(view, R.id.startTextView);
                                                                        if (startTextView != null) {
                                                                            missingId = R.id.topIcon;
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                                                missingId = R.id.topLabelLeft;
                                                                                TextView topLabelLeft = (TextView) ViewBindings.findChildViewById(view, R.id.topLabelLeft);
                                                                                if (topLabelLeft != null) {
                                                                                    missingId = R.id.topLabelRight;
                                                                                    TextView topLabelRight = (TextView) ViewBindings.findChildViewById(view, R.id.topLabelRight);
                                                                                    if (topLabelRight != null) {
                                                                                        missingId = R.id.topLabelTop;
                                                                                        TextView topLabelTop = (TextView) ViewBindings.findChildViewById(view, R.id.topLabelTop);
                                                                                        if (topLabelTop != null) {
                                                                                            missingId = R.id.topInnerLayout;
                                                                                            ConstraintLayout topInnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topInnerLayout);
                                                                                            if (topInnerLayout != null) {
                                                                                                missingId = R.id.mtBubbleBarGuideline2;
                                                                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtBubbleBarGuideline2) != null) {
                                                                                                    missingId = R.id.topPointer;
                                                                                                    MTBubbleBarPointerView topPointer = (MTBubbleBarPointerView) ViewBindings.findChildViewById(view, R.id.topPointer);
                                                                                                    if (topPointer != null) {
                                                                                                        // Icons, boxView and both guidelines stay out of the
                                                                                                        // binding. The remaining seventeen views are passed
                                                                                                        // in the order the binding's constructor takes them.
                                                                                                        binding = new MtBubbleBarLayoutBinding(backgroundView,
                                                                                                                progressView, bottomLabelLeft, bottomLabelRight,
                                                                                                                bottomLabelTop, bottomInnerLayout, bottomPointer,
                                                                                                                contentLayout, endTextView, spacerView,
                                                                                                                progressTextView, startTextView, topLabelLeft,
                                                                                                                topLabelRight, topLabelTop, topInnerLayout,
                                                                                                                topPointer);
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. missingId holds that id, because each check
        // assigns it just before its lookup. For example, a layout without topPointer passes every
        // other check and the message names topPointer's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // Assumes an MTBubbleBar whose content and content.bar are non-null, since both are
        // dereferenced without checks. topBubble, bottomBubble and separator may be null.
        MTBubbleBar data = (MTBubbleBar) element;
        // When addErrorView returns true, the debug label and every step below are skipped,
        // including setting bound. The setup can still run on a later call for which addErrorView
        // returns false.
        if (!UIHelper.addErrorView(rootLayout, data.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, data);
            // Setup runs once. After bound is set, later calls only repeat the error and
            // debug-label handling, even if the element's data changed.
            if (!bound) {
                // The content background colour goes on the binding's backgroundView. The border
                // goes on the four inherited icon views and the padding on the inherited
                // contentLayout field.
                binding.backgroundView.setBackgroundColor(FEColor.resolve(data.content.backgroundColor));
                BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon ,leftIcon);
                UIHelper.applyPadding(contentLayout, data.content.padding);

                // Only a configured separator is added, and it also receives the content padding.
                if (data.content.separator != null)
                {
                    UIHelper.addSeparator(rootLayout, contentLayout, data.content.separator, null, data.content.padding);
                }
                
                //top bubble

                if (data.content.topBubble != null){

                    // Cloning copies the current constraints of every child of
                    // binding.contentLayout. applyTo below then changes only what is edited here
                    // and keeps every other constraint.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.contentLayout);
                    // align must be non-null, since equalsIgnoreCase is called on it. "left" in
                    // any case pins the bubble's left edge to the parent and drops its right
                    // constraint. Any other value, such as "right" or "center", pins it to the
                    // right instead.
                    if (data.content.topBubble.align.equalsIgnoreCase("left")){
                        set.connect(R.id.topInnerLayout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                        set.clear(R.id.topInnerLayout, ConstraintSet.RIGHT);
                    }
                    else{
                        set.clear(R.id.topInnerLayout, ConstraintSet.LEFT);
                        set.connect(R.id.topInnerLayout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                    }

                    float topPointerPosition = data.content.topBubble.pointerPosition;
                    // Float division turns the pointer position in percent into the guideline's
                    // fraction. For example, pointerPosition 25 becomes 25f / 100 = 0.25, which
                    // places the guideline a quarter of the way along contentLayout.
                    float topPointerPositionPercent = topPointerPosition / 100;
                    set.getConstraint(R.id.mtBubbleBarGuideline2).layout.guidePercent = topPointerPositionPercent;
                    // In ConstraintLayout a guideline's begin or end offset takes priority over
                    // its percent. Both are unset so that the percent is what positions the
                    // guideline.
                    set.getConstraint(R.id.mtBubbleBarGuideline2).layout.guideEnd = ConstraintSet.UNSET;
                    set.getConstraint(R.id.mtBubbleBarGuideline2).layout.guideBegin = ConstraintSet.UNSET;
                    // Applied before the helper calls below, so layout changes those helpers make
                    // are not replaced by the constraints cloned above.
                    set.applyTo(binding.contentLayout);

                    UIHelper.setBiasPercent(binding.topInnerLayout, data.content.topBubble.widthPercent);
                
                    // Without innerBackColor the bubble keeps the background from its layout. With
                    // it, a new rounded GradientDrawable filled with that colour replaces the
                    // background.
                    if (data.content.topBubble.innerBackColor != null){
                        GradientDrawable shape = new GradientDrawable();
                        int color = FEColor.resolve(data.content.topBubble.innerBackColor);
                        shape.setColor(color);
                        CornerRadiusHelper.applyCornerRadius(rootLayout, 3.0F, shape);
                        binding.topInnerLayout.setBackground(shape);
                    }
                    // Inner padding is applied whether or not an inner colour was set.
                    UIHelper.applyPadding(binding.topInnerLayout, data.content.topBubble.innerPadding);

                    // labelTop, labelLeft and labelRight must all be present, since their textInfo
                    // is read without null checks. Each label uses its own htmlText flag.
                    TextViewHelper.applyTextInfo(binding.topLabelTop, data.content.topBubble.labelTop.textInfo, data.content.topBubble.labelTop.htmlText);
                    TextViewHelper.applyTextInfo(binding.topLabelLeft, data.content.topBubble.labelLeft.textInfo, data.content.topBubble.labelLeft.htmlText);
                    // Only the left label's widthPercent is applied. The widthPercent of labelTop
                    // and labelRight is not read anywhere in this class.
                    UIHelper.setBiasPercent(binding.topLabelLeft, data.content.topBubble.labelLeft.widthPercent);
                    TextViewHelper.applyTextInfo(binding.topLabelRight, data.content.topBubble.labelRight.textInfo, data.content.topBubble.labelRight.htmlText);
                    // The pointer builds its path on its first draw from pointsDown, so this must
                    // be set before that draw. The top pointer is drawn pointing down.
                    binding.topPointer.pointsDown = true;
                    Paint topPaint = binding.topPointer.paint;
                    // The pointer paint takes the bubble's inner colour and FILL style, so the
                    // triangle is drawn as a solid shape in the bubble's colour.
                    topPaint.setColor(FEColor.resolve(data.content.topBubble.innerBackColor));
                    topPaint.setStyle(Paint.Style.FILL);
                }
                else{
                    // With no top bubble, its box and pointer are GONE and take no space in the
                    // layout.
                    binding.topInnerLayout.setVisibility(View.GONE);
                    binding.topPointer.setVisibility(View.GONE);

                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.contentLayout);
                    // Pinning the bar's top to the parent top keeps the bar at the top of
                    // contentLayout once the top bubble no longer takes space above it.
                    set.connect(R.id.progressView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    set.applyTo(binding.contentLayout);
                }
                //bottom bubble

                if (data.content.bottomBubble != null){
                    // Repeats the top bubble's steps against bottomInnerLayout,
                    // mtBubbleBarGuideline and bottomPointer. The guideline ids are crossed:
                    // mtBubbleBarGuideline2 serves the top bubble and mtBubbleBarGuideline the
                    // bottom one.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.contentLayout);
                    // Same rule as for the top bubble: a non-null align equal to "left", ignoring
                    // case, pins left, and anything else pins right.
                    if (data.content.bottomBubble.align.equalsIgnoreCase("left")){
                        set.connect(R.id.bottomInnerLayout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                        set.clear(R.id.bottomInnerLayout, ConstraintSet.RIGHT);
                    }
                    else{
                        set.clear(R.id.bottomInnerLayout, ConstraintSet.LEFT);
                        set.connect(R.id.bottomInnerLayout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                    }

                    float bottomPointerPosition = data.content.bottomBubble.pointerPosition;
                    // For example, pointerPosition 80 gives 80f / 100 = 0.8, so the bottom
                    // guideline sits 80% along contentLayout. Begin and end are unset below for
                    // the same reason as on top.
                    float bottomPointerPositionPercent = bottomPointerPosition / 100;
                    set.getConstraint(R.id.mtBubbleBarGuideline).layout.guidePercent = bottomPointerPositionPercent;
                    set.getConstraint(R.id.mtBubbleBarGuideline).layout.guideEnd = ConstraintSet.UNSET;
                    set.getConstraint(R.id.mtBubbleBarGuideline).layout.guideBegin = ConstraintSet.UNSET;
                    set.applyTo(binding.contentLayout);

                    UIHelper.setBiasPercent(binding.bottomInnerLayout, data.content.bottomBubble.widthPercent);
                    
                    // Only a configured inner colour replaces the bottom bubble's background. The
                    // padding below is applied either way.
                    if (data.content.bottomBubble.innerBackColor != null){
                        GradientDrawable shape = new GradientDrawable();
                        int color = FEColor.resolve(data.content.bottomBubble.innerBackColor);
                        shape.setColor(color);
                        CornerRadiusHelper.applyCornerRadius(rootLayout, 3.0F, shape);
                        binding.bottomInnerLayout.setBackground(shape);
                    }
                    UIHelper.applyPadding(binding.bottomInnerLayout, data.content.bottomBubble.innerPadding);

                    // All three bottom labels are required. As on top, only labelLeft's
                    // widthPercent is applied.
                    TextViewHelper.applyTextInfo(binding.bottomLabelTop, data.content.bottomBubble.labelTop.textInfo, data.content.bottomBubble.labelTop.htmlText);
                    TextViewHelper.applyTextInfo(binding.bottomLabelLeft, data.content.bottomBubble.labelLeft.textInfo, data.content.bottomBubble.labelLeft.htmlText);
                    UIHelper.setBiasPercent(binding.bottomLabelLeft, data.content.bottomBubble.labelLeft.widthPercent);
                    TextViewHelper.applyTextInfo(binding.bottomLabelRight, data.content.bottomBubble.labelRight.textInfo, data.content.bottomBubble.labelRight.htmlText);
                    // Must be set before the pointer's first draw, so that its cached path is the
                    // upward triangle.
                    binding.bottomPointer.pointsDown = false;
                    Paint bottomPaint = binding.bottomPointer.paint;
                    // Filled with the bottom bubble's inner colour, to match the bubble.
                    bottomPaint.setColor(FEColor.resolve(data.content.bottomBubble.innerBackColor));
                    bottomPaint.setStyle(Paint.Style.FILL);
                }
                else{
                    // Unlike the top case, no constraint changes when the bottom bubble is
                    // missing. Its views are only hidden.
                    binding.bottomInnerLayout.setVisibility(View.GONE);
                    binding.bottomPointer.setVisibility(View.GONE);
                }
                        //barBubble Progress

                binding.progressView.setBar(data.content.bar);
                // The progress view already holds the whole bar block through setBar. Here only
                // widthPecent is passed on to setBiasPercent.
                UIHelper.setBiasPercent(binding.progressView, data.content.bar.widthPecent);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.progressView.getLayoutParams();
                // The dp height is scaled by 6/4 in integer arithmetic before conversion. Height
                // 10 gives 60 / 4 = 15 dp, while height 5 gives 30 / 4 = 7 dp, with the fraction
                // dropped.
                int height = (int) UIHelper.dpToPx(data.content.bar.height*6/4, rootLayout.getContext());
                // The params object is edited in place, and the view reads this height the next
                // time it is measured.
                layoutParams.height = height;

                // The three bar texts are always applied with HTML turned off.
                TextViewHelper.applyTextInfo(binding.progressTextView, data.content.bar.progressText.textInfo, false);
                TextViewHelper.applyTextInfo(binding.startTextView, data.content.bar.startText.textInfo, false);
                TextViewHelper.applyTextInfo(binding.endTextView, data.content.bar.endText.textInfo, false);

                // Posting queues the runnable on the progress view's message queue, and a view
                // that is not yet attached holds it until attachment. It therefore runs on the UI
                // thread after this method has returned, with this controller and the element
                // data.
                binding.progressView.post(new ProgressFillRunnable(this, data));

                // Reached only if every step above completed. An earlier exception leaves bound
                // false, so the next call retries the whole setup.
                bound = true;
            }
        }
    }

}
