/*
 * Binds a three-option theme switch of dark, light and system radio buttons. initView checks the
 * required children and builds the binding. updateElement then reads the stored appTheme
 * preference, styles each button from its ModeData, checks the button matching the preference,
 * tints the buttons in dark mode, and gives each a separator background. ModeCheckListener is
 * installed last, so a later user choice submits that mode's FESubmit through the view model.
 * initView must precede updateElement, and the inherited bound flag limits the full setup to the
 * first successful update.
 */
package com.quavelia.frontengine.core.elements.mtdarkmodeswitch;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtDarkModeSwitchLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTDarkModeSwitchController extends FEElementController {
    /**
     * Null until initView finds all required views; updateElement dereferences it.
     */
    public MtDarkModeSwitchLayoutBinding binding;


    /**
     * Builds a rectangle with a stroke of the given width in pixels and no fill set, inset by
     * left, top and right with a bottom inset of 0. Callers pass the negated height for the three
     * insets. With height 2, the insets -2, -2 and -2 push the left, top and right strokes outside
     * the bounds, leaving only the bottom edge visible as a separator line.
     */
    public static LayerDrawable createSeparatorDrawable(int color, int height, int left, int top, int right) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(height, color);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
        layerDrawable.setLayerInset(0, left, top, right, 0);
        return layerDrawable;
    }

    @Override
    public final void updateElement(FEElement element) {
        MTDarkModeSwitch mtDarkModeSwitch = (MTDarkModeSwitch) element;

        // The error check comes first. When it reports an error view, nothing else is applied in
        // this call.
        if (UIHelper.addErrorView(rootLayout, mtDarkModeSwitch.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, mtDarkModeSwitch);
        // Once bound is true, later calls only redo the error check and debug label.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(mtDarkModeSwitch.content.backgroundColor));
        BorderHelper.applyBorder(mtDarkModeSwitch.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, mtDarkModeSwitch.content.padding);

        // A missing or empty preference is written as "system" before use. Later reads then find a
        // stored value, and the system button is checked below.
        String currentTheme = FrontEngine.instance.preferences.getString("appTheme");
        if (TextUtils.isEmpty(currentTheme)) {
            FrontEngine.instance.preferences.putString("appTheme", "system");
            currentTheme = "system";
        }

        binding.darkModeButton.setText(mtDarkModeSwitch.content.dark.textInfo.text);
        binding.darkModeButton.setTextColor(FEColor.resolve(mtDarkModeSwitch.content.dark.textInfo.color));
        // Size is applied in dip. With one line and end ellipsizing, a long label is cut with an
        // ellipsis instead of wrapping.
        binding.darkModeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mtDarkModeSwitch.content.dark.textInfo.size * 1.0F);
        binding.darkModeButton.setTextAlignment(TextViewHelper.parseAlignment(mtDarkModeSwitch.content.dark.textInfo.align));
        binding.darkModeButton.setTypeface(FontsHelper.getTypeface(mtDarkModeSwitch.content.dark.textInfo.face, mtDarkModeSwitch.content.dark.textInfo.weight));
        binding.darkModeButton.setMaxLines(1);
        binding.darkModeButton.setEllipsize(TextUtils.TruncateAt.END);
        // The match ignores case and only ever checks a button; it never unchecks one. A stored
        // value other than dark, light or system leaves all three unchecked.
        if (currentTheme.equalsIgnoreCase("dark")) {
            binding.darkModeButton.setChecked(true);
        }
        // Each button carries its own mode's submit under the same tag key.
        binding.darkModeButton.setTag(R.id.fe_submit_tag_key, mtDarkModeSwitch.content.dark.submit);


        binding.lightModeButton.setText(mtDarkModeSwitch.content.light.textInfo.text);
        binding.lightModeButton.setTextColor(FEColor.resolve(mtDarkModeSwitch.content.light.textInfo.color));
        binding.lightModeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mtDarkModeSwitch.content.light.textInfo.size * 1.0F);
        binding.lightModeButton.setTextAlignment(TextViewHelper.parseAlignment(mtDarkModeSwitch.content.light.textInfo.align));
        binding.lightModeButton.setTypeface(FontsHelper.getTypeface(mtDarkModeSwitch.content.light.textInfo.face, mtDarkModeSwitch.content.light.textInfo.weight));
        binding.lightModeButton.setMaxLines(1);
        binding.lightModeButton.setEllipsize(TextUtils.TruncateAt.END);
        if (currentTheme.equalsIgnoreCase("light")) {
            binding.lightModeButton.setChecked(true);
        }
        binding.lightModeButton.setTag(R.id.fe_submit_tag_key, mtDarkModeSwitch.content.light.submit);


        binding.systemModeButton.setText(mtDarkModeSwitch.content.system.textInfo.text);
        binding.systemModeButton.setTextColor(FEColor.resolve(mtDarkModeSwitch.content.system.textInfo.color));
        binding.systemModeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mtDarkModeSwitch.content.system.textInfo.size * 1.0F);
        binding.systemModeButton.setTextAlignment(TextViewHelper.parseAlignment(mtDarkModeSwitch.content.system.textInfo.align));
        binding.systemModeButton.setTypeface(FontsHelper.getTypeface(mtDarkModeSwitch.content.system.textInfo.face, mtDarkModeSwitch.content.system.textInfo.weight));
        binding.systemModeButton.setMaxLines(1);
        binding.systemModeButton.setEllipsize(TextUtils.TruncateAt.END);
        if (currentTheme.equalsIgnoreCase("system")) {
            binding.systemModeButton.setChecked(true);
        }
        binding.systemModeButton.setTag(R.id.fe_submit_tag_key, mtDarkModeSwitch.content.system.submit);

        // The tint is applied only in dark mode; otherwise the buttons keep their default tint.
        // The ColorStateList uses the first matching state, so checked buttons get the first
        // colour and unchecked buttons the second.
        if (FEColor.isDarkMode()) {
            int[][] radioButtonStates = {
                    {android.R.attr.state_checked},
                    {-android.R.attr.state_checked}
            };

            int[] radioButtonColors = {
                    Color.parseColor("#b5ff41"),
                    Color.parseColor("#e0e0e0")
            };

            ColorStateList radioButtonColorList = new ColorStateList(radioButtonStates, radioButtonColors);
            binding.lightModeButton.setButtonTintList(radioButtonColorList);
            binding.darkModeButton.setButtonTintList(radioButtonColorList);
            binding.systemModeButton.setButtonTintList(radioButtonColorList);
        }


        // The listener is installed after the initial setChecked calls above. Checking the stored
        // theme therefore does not trigger a submit; only later changes to the group do.
        binding.modeGroup.setOnCheckedChangeListener(new ModeCheckListener(this, mtDarkModeSwitch));


        int darkHeight = mtDarkModeSwitch.content.dark.separator.height;
        int darkColor = FEColor.resolve(mtDarkModeSwitch.content.dark.separator.color);
        // The separator height is used directly as a pixel stroke width, and its negation as the
        // left, top and right insets.
        LayerDrawable darkLayerDrawable = createSeparatorDrawable(darkColor, darkHeight, -darkHeight, -darkHeight, -darkHeight);
        binding.darkModeButton.setBackground(darkLayerDrawable);

        int lightHeight = mtDarkModeSwitch.content.light.separator.height;
        int lightColor = FEColor.resolve(mtDarkModeSwitch.content.light.separator.color);
        LayerDrawable lightLayerDrawable = createSeparatorDrawable(lightColor, lightHeight, -lightHeight, -lightHeight, -lightHeight);
        binding.lightModeButton.setBackground(lightLayerDrawable);

        int systemHeight = mtDarkModeSwitch.content.system.separator.height;
        int systemColor = FEColor.resolve(mtDarkModeSwitch.content.system.separator.color);
        LayerDrawable systemLayerDrawable = createSeparatorDrawable(systemColor, systemHeight, -systemHeight, -systemHeight, -systemHeight);
        binding.systemModeButton.setBackground(systemLayerDrawable);


        // Set last, so a call that throws partway, for example on a null ModeData or separator,
        // leaves bound false for a full retry.
        bound = true;
    }


    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.leftIcon;
        // The nested checks visit the children in a fixed order, and id always names the one being
        // checked. The first missing child's id is the one reported by the exception below. The
        // icons and contentLayout are only checked for presence.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                id = R.id.rb_dark_mode_switch_dark;
                RadioButton rb_dark_mode_switch_dark = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_dark_mode_switch_dark);
                if (rb_dark_mode_switch_dark != null) {
                    id = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                        id = R.id.rb_dark_mode_switch_light;
                        RadioButton rb_dark_mode_switch_light = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_dark_mode_switch_light);
                        if (rb_dark_mode_switch_light != null) {
                            id = R.id.rg_dark_mode_switch_group;
                            RadioGroup rg_dark_mode_switch_group = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_dark_mode_switch_group);
                            if (rg_dark_mode_switch_group != null) {
                                id = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    id = R.id.rb_dark_mode_switch_system;
                                    RadioButton rb_dark_mode_switch_system = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_dark_mode_switch_system);
                                    if (rb_dark_mode_switch_system != null) {
                                        id = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                            // The binding constructor takes light, dark, group and
                                            // system in this order, which differs from the lookup
                                            // order.
                                            binding = new MtDarkModeSwitchLayoutBinding(rb_dark_mode_switch_light, rb_dark_mode_switch_dark, rg_dark_mode_switch_group, rb_dark_mode_switch_system);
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
        // This is reached only when a lookup returned null; the message names the last id
        // recorded.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
