/*
 * Renders a three-label element onto a layout bound in initView, which must run first: it calls
 * bindViews, verifies every required child view, stores eleven of them in binding and registers
 * six image keys with FrontEngine. updateElement casts the element, stops on an error view, adds a
 * debug label and, only while bound is false, sets each label's background image, text, background
 * color, padding, line spacing, underline, click tags and vertical alignment, plus container bias
 * for the first two. It then adds optional separators and schedules a one-line font-padding change
 * before setting bound.
 */
package com.quavelia.frontengine.core.elements.fethreelabels;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeThreeLabelsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEThreeLabelsController extends FEElementController
{
    /**
     * Assigned only when initView finds every required view; updateElement reads it, so initView
     * must have succeeded first.
     */
    public FeThreeLabelsLayoutBinding binding;

    /**
     * Shared by every clickable label, built with 4 and this controller; the labels differ only in
     * the tags set on their text views.
     */
    public final ClickHandler clickListener = new ClickHandler(4, this);

    @Override
    public final void updateElement(FEElement uncasted_element) {
        // The cast throws ClassCastException for any other element type; content, all three labels
        // and each label's verticalAlign must be non-null, as they are dereferenced without
        // checks.
        FEThreeLabels target = (FEThreeLabels)uncasted_element;
        // When addErrorView returns true, nothing else is drawn, not even the debug label, and
        // bound stays unchanged.
        if(UIHelper.addErrorView(rootLayout, target.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, target);

        // Configuration runs once per controller: bound is set only at the end of this block, so
        // later updates only repeat the error check and debug label, and a throw midway leaves
        // bound false so the next update retries everything.
        if(!bound)
        {
            // divider is the view found under R.id.backgroundView, so this colors the element's
            // background view.
            binding.divider.setBackgroundColor(FEColor.resolve(target.content.backgroundColor));
            FEBoxHelper.applyBox(target.content.box, binding.boxView);

            // The border settings are handed to the four icon views inherited from the base
            // controller.
            BorderHelper.applyBorder(target.content.border,
                    rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, target.content.padding);
            // Only the label1 and label2 containers get setBiasPercent from widthPercent; no such
            // call is made for label3's container.
            UIHelper.setBiasPercent(binding.label1Container, target.content.label1.widthPercent);

            // A null backImage loads nothing, so image1 keeps whatever the layout gave it.
            String backImage = target.content.label1.backImage;
            if(backImage != null) ImageHelper.loadImage(binding.image1, backImage);

            // htmlText is passed through as the third argument, where the buttons controller
            // always passes false.
            TextViewHelper.applyTextInfo(binding.label1Text, target.content.label1.textInfo, target.content.label1.htmlText);

            // Without a backColor the text view keeps its existing background.
            if(target.content.label1.backColor != null)
            {
                binding.label1Text.setBackgroundColor(FEColor.resolve(target.content.label1.backColor));
            }

            // The padding is built from innerPadding with 1 added to top and bottom only, e.g. top
            // 4 and bottom 4 become 5 and 5 while left and right stay as given.
            FEPadding labelPadding = new FEPadding(target.content.label1.innerPadding);
            labelPadding.bottom++; labelPadding.top++;
            UIHelper.applyPadding(binding.label1Text, labelPadding);

            // setLineSpacing takes extra spacing 0 and a multiplier; a lineSpacing of 0 becomes 1,
            // normal spacing, while 1.5 gives one and a half times the line height.
            binding.label1Text.setLineSpacing(0, target.content.label1.lineSpacing == 0 ? 1 : target.content.label1.lineSpacing);

            // This runs after applyTextInfo, so setText replaces the view's text with
            // textInfo.text underlined from index 0 to its length; textInfo must be non-null here.
            if(target.content.label1.underline)
            {
                SpannableString spanString = new SpannableString(target.content.label1.textInfo.text);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                binding.label1Text.setText(spanString);
            }

            // Without a submit the label gets no tags and no listener; with one, the element and
            // the submit are tagged before the shared listener is attached.
            if(target.content.label1.submit != null)
            {
                binding.label1Text.setTag(R.id.feRemoteElement, target);
                binding.label1Text.setTag(R.id.submit, target.content.label1.submit);
                binding.label1Text.setOnClickListener(clickListener);
            }

            // The alignment constraints are cloned from label1Container and applied back to it.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.label1Container);

            // Matching ignores case. "top" connects label1Text's top to the parent (id 0 is
            // ConstraintSet.PARENT_ID) with margin 0 and clears its bottom; a value matching none
            // of the three, such as "center", leaves the cloned constraints as they were.
            if(target.content.label1.verticalAlign.equalsIgnoreCase("top")) {
                set.connect(binding.label1Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);

                set.clear(binding.label1Text.getId(), ConstraintSet.BOTTOM);
            }
            else if(target.content.label1.verticalAlign.equalsIgnoreCase("bottom")) {
                // "bottom" mirrors "top": the text is pinned to the parent's bottom and its top
                // constraint is cleared.
                set.connect(binding.label1Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

                set.clear(binding.label1Text.getId(), ConstraintSet.TOP);
            }
            else if(target.content.label1.verticalAlign.equalsIgnoreCase("middle")) {
                // "middle" connects both edges to the parent, so the text is placed between them
                // by its vertical bias.
                set.connect(binding.label1Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                set.connect(binding.label1Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }

            // Without this call the connect and clear calls above affect only the ConstraintSet,
            // not the container.
            set.applyTo(binding.label1Container);

            // label2 repeats label1's steps with its own container, image2 and text view.
            UIHelper.setBiasPercent(binding.label2Container, target.content.label2.widthPercent);

            backImage = target.content.label2.backImage;
            if(backImage != null) ImageHelper.loadImage(binding.image2, backImage);

            TextViewHelper.applyTextInfo(binding.label2Text, target.content.label2.textInfo, target.content.label2.htmlText);

            if(target.content.label2.backColor != null)
            {
                binding.label2Text.setBackgroundColor(FEColor.resolve(target.content.label2.backColor));
            }

            // label2 gets its own padding object with the same +1 rule on top and bottom.
            labelPadding = new FEPadding(target.content.label2.innerPadding);
            labelPadding.bottom++; labelPadding.top++;
            UIHelper.applyPadding(binding.label2Text, labelPadding);

            binding.label2Text.setLineSpacing(0, target.content.label2.lineSpacing == 0 ? 1 : target.content.label2.lineSpacing);

            if(target.content.label2.underline)
            {
                SpannableString spanString = new SpannableString(target.content.label2.textInfo.text);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                binding.label2Text.setText(spanString);
            }

            if(target.content.label2.submit != null)
            {
                binding.label2Text.setTag(R.id.feRemoteElement, target);
                binding.label2Text.setTag(R.id.submit, target.content.label2.submit);
                binding.label2Text.setOnClickListener(clickListener);
            }

            // A new ConstraintSet is cloned from label2's container, so label1's constraint
            // changes do not carry over.
            set = new ConstraintSet();
            set.clone(binding.label2Container);

            // Same case-insensitive top/bottom/middle handling as label1, here for label2Text.
            if(target.content.label2.verticalAlign.equalsIgnoreCase("top")) {
                set.connect(binding.label2Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);

                set.clear(binding.label2Text.getId(), ConstraintSet.BOTTOM);
            }
            else if(target.content.label2.verticalAlign.equalsIgnoreCase("bottom")) {
                set.connect(binding.label2Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

                set.clear(binding.label2Text.getId(), ConstraintSet.TOP);
            }
            else if(target.content.label2.verticalAlign.equalsIgnoreCase("middle")) {
                set.connect(binding.label2Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                set.connect(binding.label2Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }

            set.applyTo(binding.label2Container);

            // label3 begins without a setBiasPercent call; the remaining steps match label1's,
            // using image3 and label3Text.
            backImage = target.content.label3.backImage;
            if(backImage != null) ImageHelper.loadImage(binding.image3, backImage);

            TextViewHelper.applyTextInfo(binding.label3Text, target.content.label3.textInfo, target.content.label3.htmlText);

            if(target.content.label3.backColor != null)
            {
                binding.label3Text.setBackgroundColor(FEColor.resolve(target.content.label3.backColor));
            }

            // Same +1 top and bottom rule as for the other two labels.
            labelPadding = new FEPadding(target.content.label3.innerPadding);
            labelPadding.bottom++; labelPadding.top++;
            UIHelper.applyPadding(binding.label3Text, labelPadding);

            binding.label3Text.setLineSpacing(0, target.content.label3.lineSpacing == 0 ? 1 : target.content.label3.lineSpacing);

            if(target.content.label3.underline)
            {
                SpannableString spanString = new SpannableString(target.content.label3.textInfo.text);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                binding.label3Text.setText(spanString);
            }

            if(target.content.label3.submit != null)
            {
                binding.label3Text.setTag(R.id.feRemoteElement, target);
                binding.label3Text.setTag(R.id.submit, target.content.label3.submit);
                binding.label3Text.setOnClickListener(clickListener);
            }

            // A fresh clone of label3's container, for the same alignment handling as the other
            // labels.
            set = new ConstraintSet();
            set.clone(binding.label3Container);

            if(target.content.label3.verticalAlign.equalsIgnoreCase("top")) {
                set.connect(binding.label3Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);

                set.clear(binding.label3Text.getId(), ConstraintSet.BOTTOM);
            }
            else if(target.content.label3.verticalAlign.equalsIgnoreCase("bottom")) {
                set.connect(binding.label3Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);

                set.clear(binding.label3Text.getId(), ConstraintSet.TOP);
            }
            else if(target.content.label3.verticalAlign.equalsIgnoreCase("middle")) {
                set.connect(binding.label3Text.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                set.connect(binding.label3Text.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }

            set.applyTo(binding.label3Container);

            // Skipped when separator is null. One FEPadding is reused, its sides set before each
            // call: left 0 and right 8 for label1, left 8 and right 8 for label2 and label3; the
            // same new FEBox goes to all three calls, and each container is passed as both of the
            // first two arguments.
            if(target.content.separator != null) {
                FEPadding separatorPadding = new FEPadding();
                separatorPadding.left = 0; separatorPadding.right = 8;
                FEBox box = new FEBox();
                UIHelper.addSeparator(binding.label1Container, binding.label1Container, target.content.separator, box, separatorPadding);
                separatorPadding.left = 8; separatorPadding.right = 8;
                UIHelper.addSeparator(binding.label2Container, binding.label2Container, target.content.separator, box, separatorPadding);
                separatorPadding.left = 8; separatorPadding.right = 8;
                UIHelper.addSeparator(binding.label3Container, binding.label3Container, target.content.separator, box, separatorPadding);
            }

            // Posting defers the check to a later message on the view's queue, because
            // getLineCount returns 0 until the text view has a layout; only label1Text is checked.
            binding.label1Container.post(() -> {
                int count = binding.label1Text.getLineCount();

                // If text is in one line
                if(count == 1)
                {
                    // Font padding is switched off only for exactly one line; a count of 0 or of
                    // several lines leaves it unchanged.
                    binding.label1Text.setIncludeFontPadding(false);
                }
            });

            // bound is set once the post is queued, before the posted check has run.
            bound = true;
        }
    }

    @Override
    public final void initView(FEContentViewModel model, View view) {
        // bindViews runs before the lookups, so it is called even when a required view turns out
        // to be missing and the method throws.
        bindViews(model, view);

        // Look up every required view; the id checked last is reported if one is missing
        int missingId = R.id.backgroundView;
        // Checks run in the order backgroundView, leftIcon, boxView, image1, image2, image3,
        // contentLayout, label1Container, label1TextView, label2Container, label2TextView,
        // label3Container, label3TextView, rightIcon, badgeIcon, topIcon; the nesting stops at the
        // first null.
        View divider = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if(divider != null) {
            missingId = R.id.leftIcon;
            if(ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(view, R.id.boxView);
                if(boxView != null) {
                    missingId = R.id.image1;
                    ImageView image1 = ViewBindings.findChildViewById(view, R.id.image1);
                    if(image1 != null) {
                        missingId = R.id.image2;
                        ImageView image2 = ViewBindings.findChildViewById(view, R.id.image2);
                        if(image2 != null) {
                            missingId = R.id.image3;
                            ImageView image3 = ViewBindings.findChildViewById(view, R.id.image3);
                            if(image3 != null) {
                                missingId = R.id.contentLayout;
                                if(ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                                    missingId = R.id.label1Container;
                                    // Containers are looked up as ConstraintLayout because
                                    // updateElement clones and applies ConstraintSets on them.
                                    ConstraintLayout label1Container = ViewBindings.findChildViewById(view, R.id.label1Container);
                                    if(label1Container != null) {
                                        missingId = R.id.label1TextView;
                                        TextView label1Text = ViewBindings.findChildViewById(view, R.id.label1TextView);
                                        if(label1Text != null) {
                                            missingId = R.id.label2Container;
                                            ConstraintLayout label2Container = ViewBindings.findChildViewById(view, R.id.label2Container);
                                            if(label2Container != null) {
                                                missingId = R.id.label2TextView;
                                                TextView label2Text = ViewBindings.findChildViewById(view, R.id.label2TextView);
                                                if(label2Text != null) {
                                                    missingId = R.id.label3Container;
                                                    ConstraintLayout label3Container = ViewBindings.findChildViewById(view, R.id.label3Container);
                                                    if(label3Container != null) {
                                                        missingId = R.id.label3TextView;
                                                        TextView label3Text = ViewBindings.findChildViewById(view, R.id.label3TextView);
                                                        if(label3Text != null) {
                                                            missingId = R.id.rightIcon;
                                                            if(ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                                                missingId = R.id.badgeIcon;
                                                                if(ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                                                    // This cast throws ClassCastException, not the
                                                                    // missing-view exception, when the root view is not
                                                                    // a ConstraintLayout, and it runs before topIcon is
                                                                    // checked.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    missingId = R.id.topIcon;
                                                                    if(ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                                        // binding keeps eleven views; leftIcon,
                                                                        // contentLayout, rightIcon, badgeIcon and topIcon
                                                                        // are only checked for presence.
                                                                        binding = new FeThreeLabelsLayoutBinding(divider,
                                                                                boxView, image1, image2, image3, label1Container,
                                                                                label1Text, label2Container, label2Text, label3Container, label3Text);

                                                                        // Six string keys are registered with the
                                                                        // FrontEngine singleton, each mapped to a drawable
                                                                        // resource; this runs only after every view is
                                                                        // found, and again on each successful initView call.
                                                                        FrontEngine.instance.registerImage("#colfootergreen", R.drawable.test_footerimg_l_green);
                                                                        FrontEngine.instance.registerImage("#colfooterwhite", R.drawable.test_footerimg_l_white);
                                                                        FrontEngine.instance.registerImage("#colheadergreen", R.drawable.test_header1);
                                                                        FrontEngine.instance.registerImage("#colheaderwhite", R.drawable.test_headerimg_l_white);
                                                                        FrontEngine.instance.registerImage("#colrowgreen", R.drawable.test_icons_l_green);
                                                                        FrontEngine.instance.registerImage("#colrowwhite", R.drawable.test_icons_l_white);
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
        // getResourceName returns the package:type/entry form, so a missing label2Container yields
        // a message ending in "id/label2Container".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
