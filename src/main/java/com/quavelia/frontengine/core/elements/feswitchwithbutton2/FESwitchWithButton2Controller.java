/*
 * Binds the switch-with-button element to its views. initView checks that each view it looks up
 * exists and builds the binding. updateElement then styles the background, label, link, switch and
 * button once, guarded by the bound flag. Toggling the switch goes through SwitchCheckedListener,
 * which submits the new state and calls back into updateButtonStyle, so the button is enabled only
 * while the switch is checked. The button's width bounds are set after layout, through a global
 * layout listener on API 23 and below and a posted ButtonWidthUpdater otherwise.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeSwitchWithButton2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

public class FESwitchWithButton2Controller extends FEElementController {
    public FeSwitchWithButton2LayoutBinding binding;

    /**
     * One listener instance is shared by the label, link and button. Each of those views is tagged
     * with its element and submit data before the listener is attached.
     */
    public final e clickListener = new e(27, this);

    /**
     * SwitchCheckedListener checks and clears this flag. A check change is submitted only while it
     * is true; changes arriving while it is false are not sent.
     */
    public boolean userToggled = false;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // Look up the layout's views; the first missing one is reported by its id
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence; the binding keeps six views.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(view, R.id.boxView);
                if (boxView != null) {
                    missingId = R.id.submitButton;
                    TextView buttonView = ViewBindings.findChildViewById(view, R.id.submitButton);
                    if (buttonView != null) {
                        missingId = R.id.contentLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                            missingId = R.id.labelTextView;
                            TextView labelView = ViewBindings.findChildViewById(view, R.id.labelTextView);
                            if (labelView != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                    missingId = R.id.linkView;
                                    TextView linkView = ViewBindings.findChildViewById(view, R.id.linkView);
                                    if (linkView != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                            // The root itself must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            missingId = R.id.switchView;
                                            SwitchCompat switchView = ViewBindings.findChildViewById(view, R.id.switchView);
                                            if (switchView != null) {
                                                missingId = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                    this.binding = new FeSwitchWithButton2LayoutBinding(backgroundView,
                                                            boxView, buttonView, labelView, linkView, switchView);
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
        // Reached only when a lookup returned null, with missingId holding the id being sought.
        // For example, if the background and left icon exist but the box does not, it holds
        // boxView.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The cast relies on this controller only receiving its own element type, which
        // createController pairs with it.
        FESwitchWithButton2 newElement = (FESwitchWithButton2) element;

        UIHelper.addDebugLabel(rootLayout, newElement);
        // When addErrorView returns true, binding stops before bound is set. A later call without
        // the error can therefore still bind.
        if (UIHelper.addErrorView(rootLayout, newElement.content.errorInfo)) return;

        // Styling and listeners are applied once per controller. Later updates only refresh the
        // debug label and the error check, and every listener keeps the element captured on the
        // first pass.
        if (bound) return;

        //Content Layout
        binding.backgroundView.setBackgroundColor(FEColor.resolve(newElement.content.backgroundColor));
        FEBoxHelper.applyBox(newElement.content.box, binding.boxView);
        BorderHelper.applyBorder(newElement.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, newElement.content.padding);

        //TextView
        TextViewHelper.applyTextInfo(binding.labelView, newElement.content.label.textInfo, newElement.content.label.htmlText);
        // With partialLink, only the text between the first <a> and </a> becomes clickable.
        // Without it, the whole label submits through clickListener.
        if (newElement.content.label.partialLink) {
            // Determine the start and end positions of the substring between <a> and </a>
            int startIndex = newElement.content.label.textInfo.text.indexOf("<a>");
            int endIndex = newElement.content.label.textInfo.text.indexOf("</a>");

            // For "Accept <a>terms</a> now", startIndex is 7 and endIndex is 15, so substring
            // yields "<a>terms" and the replaces leave "terms". If either tag is absent, the label
            // keeps its plain formatted text.
            if (startIndex != -1 && endIndex != -1) {
                // Text between the <a> and </a> tags
                String getMatch = newElement.content.label.textInfo.text.substring(startIndex, endIndex).replace("<a>", "").replace("</a>", "");

                // Use HtmlHelper to parse the entire string
                SpannableStringBuilder fullText = HtmlHelper.fromHtml(rootLayout.getContext(), newElement.content.label.textInfo.text);

                SpannableString spannableString = new SpannableString(fullText);

                // Find the position of the substring in the full text
                int substringStart = fullText.toString().indexOf(getMatch);

                if (substringStart != -1) {
                    // Create a ClickableSpan for the substring
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Submit the label's action
                            viewModel.submitValue(newElement.content.label.submit, newElement.header.URI);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in the label's own color, underlined, over whatever
                            // the superclass call set.
                            ds.setColor(FEColor.resolve(newElement.content.label.textInfo.color));
                            ds.setUnderlineText(true);
                        }
                    };

                    // Apply the ClickableSpan to the substring
                    spannableString.setSpan(clickableSpan, substringStart, substringStart + getMatch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                binding.labelView.setText(spannableString);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                binding.labelView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                TextViewHelper.applyTextInfo(binding.labelView, newElement.content.label.textInfo, newElement.content.label.htmlText);
            }
        } else {
            binding.labelView.setTag(R.id.element_root, newElement);
            binding.labelView.setTag(R.id.submit_data, newElement.content.label.submit);
            binding.labelView.setOnClickListener(clickListener);
        }

        //TextView
        TextViewHelper.applyTextInfo(binding.linkView, newElement.content.link.textInfo, false);
        // With no submit, the link is display-only and gets no click listener.
        if (newElement.content.link.submit != null) {
            binding.linkView.setTag(R.id.element_root, newElement);
            binding.linkView.setTag(R.id.submit_data, newElement.content.link.submit);
            binding.linkView.setOnClickListener(clickListener);
        }

        //Switch
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };

        // ColorStateList takes the first matching state set, so checked maps to selectedColor and
        // unchecked to unselectedColor.
        int[] tintColors = new int[]{
                FEColor.resolve(newElement.content.switchData.selectedColor),
                FEColor.resolve(newElement.content.switchData.unselectedColor)
        };

        // -1 is the ARGB int 0xFFFFFFFF, so the thumb is opaque white in both states.
        ColorStateList colorStateListThumb = new ColorStateList(states, new int[]{-1, -1});
        FEColor.resolve(newElement.content.switchData.selectedColor);
        ColorStateList colorStateListTrack = new ColorStateList(states, tintColors);
        binding.switchView.setThumbTintList(colorStateListThumb);
        binding.switchView.setTrackTintList(colorStateListTrack);

        // Clipping is turned off on both layouts so children may draw outside their bounds and
        // padding.
        contentLayout.setClipToPadding(false);
        contentLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        rootLayout.setClipChildren(false);

        TypedValue outValue = new TypedValue();

        // Retrieve the selectableItemBackgroundBorderless drawable resource ID from the theme
        Resources.Theme theme = binding.switchView.getContext().getTheme();
        // Passing true resolves references, so resourceId holds the drawable the theme attribute
        // finally points to.
        theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);

        int version = Build.VERSION.SDK_INT;

        // Update the foreground drawable with the selectableItemBackgroundBorderless
        binding.switchView.setForeground(binding.switchView.getContext().getDrawable(outValue.resourceId));

        // With the background cleared, only the foreground drawable responds to touches.
        binding.switchView.setBackground(null);

        binding.switchView.setOnTouchListener(new ElementTouchListener(3, this));
        binding.switchView.setOnCheckedChangeListener(new SwitchCheckedListener(this, newElement));

        // Styles the button for the switch's current state right away, since the checked listener
        // only fires on later changes.
        updateButtonStyle(newElement, binding.switchView.isChecked());

        //Button
        if (newElement.content.button.submit != null) {
            binding.buttonView.setTag(R.id.element_root, newElement);
            binding.buttonView.setTag(R.id.submit_data, newElement.content.button.submit);
            binding.buttonView.setOnClickListener(clickListener);
        }

        // On API 23 and below, a one-shot global layout listener sets the widths. Newer levels
        // post ButtonWidthUpdater, which runs the same computation.
        if (version <= 23) {
            ViewTreeObserver vto = contentLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = rootLayout.getMeasuredWidth();

                    // Multiplying before dividing keeps precision: a width of 1050 with 33 gives
                    // 346. Dividing first would give 330.
                    int mw = width * newElement.content.button.minWidth / 100;
                    int Mw = width * newElement.content.button.maxWidth / 100;

                    binding.buttonView.setMinimumWidth(mw);
                    binding.buttonView.setMaxWidth(Mw);
                    binding.buttonView.setVisibility(View.VISIBLE);

                    binding.buttonView.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(contentLayout, 48, Mw));

                    // Removed after the first pass so that later layouts do not reset the widths.
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else contentLayout.post(new ButtonWidthUpdater(this, newElement));

        // Set only after a full pass, so an exception above leaves the element unbound for the
        // next update.
        bound = true;
    }

    /**
     * Called on bind and after each submitted user toggle. The button is enabled only while
     * isChecked is true, and its text and background are rebuilt from the button data on each
     * call.
     */
    public final void updateButtonStyle(FESwitchWithButton2 newElement, boolean isChecked) {
        binding.buttonView.setEnabled(isChecked);

        // A cornerStyle of 1 gives radius 8; 0 and every other value give 25. The radius is
        // applied through CornerRadiusHelper with rootLayout.
        int cornerStyleRadius = newElement.content.button.cornerStyle == 0 ? 25 : newElement.content.button.cornerStyle == 1 ? 8 : 25;
        TextViewHelper.applyTextInfo(binding.buttonView, newElement.content.button.textInfo, false);
        // Overrides the size that applyTextInfo set, making it one dip smaller. A textInfo size of
        // 16 renders at 15 dip.
        binding.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newElement.content.button.textInfo.size - 1);

        GradientDrawable shape2 = new GradientDrawable();
        // Enabled style with a pressed state, otherwise the disabled style
        if (isChecked) {
            shape2.setColor(FEColor.resolve(newElement.content.button.backColor));

            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerStyleRadius, shape2);
            // Both states use a 3 dp frame in frameColor; only the fill changes when pressed.
            shape2.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(newElement.content.button.frameColor));

            GradientDrawable pressedShape = new GradientDrawable();
            pressedShape.setColor(FEColor.resolve(newElement.content.button.pressedColor));

            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerStyleRadius, pressedShape);
            pressedShape.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(newElement.content.button.frameColor));

            // Set a selector state list for pressed and default states
            StateListDrawable selectorDrawable = new StateListDrawable();
            // StateListDrawable uses the first entry that matches. The not-pressed entry matches
            // whenever the view is not pressed, and the pressed entry covers the rest.
            selectorDrawable.addState(new int[]{-android.R.attr.state_pressed}, shape2);
            selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedShape);

            binding.buttonView.setBackground(selectorDrawable);
        } else {
            shape2.setColor(FEColor.resolve(newElement.content.button.disabledColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerStyleRadius, shape2);

            shape2.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(newElement.content.button.disabledFrameColor));

            binding.buttonView.setBackground(shape2);
            // Only this branch sets a text color here. The checked branch sets none, though each
            // call first reapplies textInfo through applyTextInfo.
            binding.buttonView.setTextColor(FEColor.resolve(newElement.content.button.disabledTextColor));
        }
    }
}
