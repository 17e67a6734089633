/*
 * Binds and styles a row holding a label, a two-sided switch and a button from a
 * FESwitchWithButton element. initView must run first: it looks up the layout's views and builds
 * the binding that the other methods use. updateElement applies colors, box, border, padding,
 * label links, switch tints and button clicks once, guarded by the bound flag, and schedules
 * button sizing after layout. The switch's checked state doubles as the button's enabled state.
 * updateButtonStyle is called with it at setup and again by SwitchCheckedListener after each user
 * toggle, which submits only when userTouched is set.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.quavelia.frontengine.core.databinding.FeSwitchWithButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

public class FESwitchWithButtonController extends FEElementController {

    public FeSwitchWithButtonLayoutBinding binding;
    /**
     * Cleared by SwitchCheckedListener when it handles a change; a checked change while this is
     * false is ignored.
     */
    public boolean userTouched = false;
    /**
     * One instance is shared by the label and the button, each of which carries its element and
     * submit in view tags.
     */
    public final e clickListener = new e(26, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // Look up the required views, failing on the first one that is missing
        int id = R.id.backgroundView;
        // id always holds the ID being looked up, so when a lookup fails the exception below names
        // that view; e.g. if labelTextView is missing, id is R.id.labelTextView when the chain
        // stops.
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            id = R.id.leftIcon;
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence; they are not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                id = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (boxView != null) {
                    id = R.id.submitButton;
                    TextView buttonView = (TextView) ViewBindings.findChildViewById(rootView, R.id.submitButton);
                    if (buttonView != null) {
                        id = R.id.contentLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                            id = R.id.labelTextView;
                            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTextView);
                            if (labelView != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    id = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                        // rootView itself must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                        id = R.id.switchView;
                                        SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchView);
                                        if (switchView != null) {
                                            id = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                binding = new FeSwitchWithButtonLayoutBinding(backgroundView, boxView,
                                                        buttonView, labelView, switchView);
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
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement originalElement) {
        FESwitchWithButton element = (FESwitchWithButton) originalElement;
        UIHelper.addDebugLabel(rootLayout, element);

        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;
        // bound is set at the end of this method, so the styling below runs once per controller
        // and later calls return here.
        if (bound) return;

        // Set the colors
        binding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));

        // Show box
        FEBoxHelper.applyBox(element.content.box, binding.boxView);

        // Show border
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Show padding
        UIHelper.applyPadding(contentLayout, element.content.padding);

        // Show label
        TextViewHelper.applyTextInfo(binding.labelView, element.content.label.textInfo, element.content.label.htmlText);

        if (element.content.label.partialLink) {
            // If partial link was set, show the label as text with a link on part of the text.
            int sub_start = element.content.label.textInfo.text.indexOf("<a>");
            int sub_end = element.content.label.textInfo.text.indexOf("</a>");

            // if either <a> or </a> are missing, then don't turn anything into a link
            if (sub_start == -1 || sub_end == -1) {
                TextViewHelper.applyTextInfo(binding.labelView, element.content.label.textInfo, element.content.label.htmlText);
            } else {
                // The substring runs from the start of <a> up to but not including </a>, and the
                // replaces drop the marker; e.g. "Read <a>terms</a> now" gives sub_start 5,
                // sub_end 13, substring "<a>terms" and linkPart "terms".
                String linkPart = element.content.label.textInfo.text.substring(sub_start, sub_end)
                        .replace("<a>", "").replace("</a>", "");

                SpannableStringBuilder spannableString = HtmlHelper.fromHtml(rootLayout.getContext(), element.content.label.textInfo.text);

                Spannable s = new SpannableString(spannableString);

                // The span is placed by searching the rendered text for the link words, so it
                // covers their first occurrence there; if they are not found, the label is shown
                // without a link.
                int startIndexOfLink = spannableString.toString().indexOf(linkPart);
                if (startIndexOfLink != -1) {
                    s.setSpan(new LabelLinkSpan(this, element), startIndexOfLink,
                            startIndexOfLink + linkPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                binding.labelView.setText(s);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                binding.labelView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // If partial link was not set, then make the whole label into a link
            binding.labelView.setTag(R.id.frontengineinternal, element);
            binding.labelView.setTag(R.id.submitKey, element.content.label.submit);

            binding.labelView.setOnClickListener(clickListener);
        }

        // Set colors of two sided switch
        var thumbStates = new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_checked },
                        new int[] { -android.R.attr.state_checked }
                },
                new int[] {
                        Color.WHITE,
                        Color.WHITE
                }
        );

        FEColor.resolve(element.content.switchData.selectedColor);

        // Row order pairs states with colors: checked uses selectedColor, unchecked uses
        // unselectedColor, while the thumb above stays white in both.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        int selectedColor = FEColor.resolve(element.content.switchData.selectedColor);
        int unselectedColor = FEColor.resolve(element.content.switchData.unselectedColor);
        int[] trackColors = new int[] {
                selectedColor,
                unselectedColor
        };
        var trackStates = new ColorStateList(states, trackColors);

        binding.switchView.setThumbTintList(thumbStates);
        binding.switchView.setTrackTintList(trackStates);

        // Prevent crop of shadow
        contentLayout.setClipToPadding(false);
        contentLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        rootLayout.setClipChildren(false);

        // Apply touch ripple
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, outValue.resourceId holds the drawable resource behind the theme
        // attribute.
        binding.switchView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless,
                outValue, true);

        // View.setForeground exists only from API 23, so older devices get no ripple on the
        // switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.switchView.setForeground(binding.switchView.getContext().getDrawable(outValue.resourceId));
        }
        binding.switchView.setBackground(null); // Remove unneeded background

        // Track touches so that only changes made by the user are submitted
        binding.switchView.setOnTouchListener(new ElementTouchListener(2, this));

        // Set the switch change listener
        binding.switchView.setOnCheckedChangeListener(new SwitchCheckedListener(this, element));

        // Update the button style
        updateButtonStyle(element, binding.switchView.isChecked());

        // Without a submit the button gets no click listener here.
        if(element.content.button.submit != null){
            binding.buttonView.setTag(R.id.frontengineinternal,element);
            binding.buttonView.setTag(R.id.submitKey, element.content.button.submit);
            binding.buttonView.setOnClickListener(clickListener);
        }

        // Size the button once the layout has been measured: after a layout pass up to API 23,
        // by posting to the content layout on newer versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // The listener removes itself after its first callback, so sizing runs once.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ButtonWidthLayoutListener(this, element));
        } else {
            contentLayout.post(new ButtonLayoutRunnable(this, element));
        }

        // Set only after all setup has succeeded; the check near the top then skips setup on later
        // updates.
        bound = true;
    }

    /**
     * Updates the UI according to the button's enabled state.
     * @param element the two-sided switch element that the button is a part of
     * @param isEnabled true if the button is currently enabled for pressing, false if it is disabled
     */
    public final void updateButtonStyle(FESwitchWithButton element, boolean isEnabled) {
        binding.buttonView.setEnabled(isEnabled);
        // Radius passed to CornerRadiusHelper; e.g. cornerStyle 2 matches no case and keeps 25.
        int cornerRadius = 25;

        switch (element.content.button.cornerStyle) {
            case 0:
                cornerRadius = 25; //Round
                break;

            case 1:
                //Rounded
                cornerRadius = 8;
                break;
        }

        // The button text is shown one size smaller than the size in its text info
        TextViewHelper.applyTextInfo(binding.buttonView, element.content.button.textInfo, false);
        // Called after applyTextInfo so this size is the one that stays; e.g. a text info size of
        // 16 is shown at 15 dip.
        binding.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (element.content.button.textInfo.size - 1) * 1.0f);

        if (isEnabled) {
            GradientDrawable gdNotPressed = new GradientDrawable();
            gdNotPressed.setColor(FEColor.resolve(element.content.button.backColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, gdNotPressed);
            // Both drawables share a 3 dp stroke in frameColor, so only the fill changes on press.
            gdNotPressed.setStroke((int)UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.frameColor));

            GradientDrawable gdPressed = new GradientDrawable();
            gdPressed.setColor(FEColor.resolve(element.content.button.pressedColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, gdPressed);
            gdPressed.setStroke((int)UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.frameColor));

            StateListDrawable states = new StateListDrawable();
            // The two states are exclusive, so exactly one drawable matches whether or not the
            // view is pressed.
            states.addState(new int[] {-android.R.attr.state_pressed}, gdNotPressed);
            states.addState(new int[] {android.R.attr.state_pressed}, gdPressed);

            binding.buttonView.setBackground(states);

        } else {
            // A disabled button gets a single drawable with no pressed variant, and its text color
            // is overridden with disabledTextColor.
            GradientDrawable gdNotPressed = new GradientDrawable();
            gdNotPressed.setColor(FEColor.resolve(element.content.button.disabledColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, gdNotPressed);
            gdNotPressed.setStroke((int)UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(element.content.button.disabledFrameColor));

            binding.buttonView.setBackground(gdNotPressed);
            binding.buttonView.setTextColor(FEColor.resolve(element.content.button.disabledTextColor));
        }
    }

    /**
     * Span for the linked words of a partial-link label: a tap submits the label's submit action
     * with the element's URI, and the words are drawn underlined in the label's text color instead
     * of the default link color.
     */
    static class LabelLinkSpan extends ClickableSpan {

        final FESwitchWithButtonController controller;
        final FESwitchWithButton button;

        LabelLinkSpan(FESwitchWithButtonController controller, FESwitchWithButton button) {
            this.controller = controller;
            this.button = button;
        }

        @Override
        public void onClick(View widget) {
            controller.viewModel.submitValue(button.content.label.submit, button.header.URI);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so its link styling is then overridden by the label color.
            super.updateDrawState(ds);
            ds.setColor(FEColor.resolve((button.content.label.textInfo.color)));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Sizing path up to API 23: the same width steps as ButtonLayoutRunnable, run from a global
     * layout callback on the content layout.
     */
    static final class ButtonWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final FESwitchWithButtonController controller;
        final FESwitchWithButton button;

        ButtonWidthLayoutListener(FESwitchWithButtonController controller, FESwitchWithButton button) {
            this.controller = controller;
            this.button = button;
        }

        @Override
        public void onGlobalLayout() {
            int screenWidth = controller.rootLayout.getMeasuredWidth();
            int minwidth = (screenWidth * button.content.button.minWidth) / 100;
            int maxwidth = (screenWidth * button.content.button.maxWidth) / 100;

            controller.binding.buttonView.setMinimumWidth(minwidth);
            controller.binding.buttonView.setMaxWidth(maxwidth);

            // Show the button once its width limits are set
            controller.binding.buttonView.setVisibility(View.VISIBLE);

            // Reset the max width relative to the content layout, 48dp less
            controller.binding.buttonView.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxwidth));
            // Removed from the same observer it was added to; otherwise every later layout pass
            // would apply the widths again.
            controller.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
