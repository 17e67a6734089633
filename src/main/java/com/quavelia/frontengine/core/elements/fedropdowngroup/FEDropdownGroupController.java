/*
 * Drives a two-level dropdown pair: choosing a master entry fills the slave dropdown with the
 * option list whose masterKey matches, and each recognised selection is submitted to the view
 * model. initView must run first, because it resolves the required child views into binding and
 * throws when any is absent. updateElement then styles both input boxes and popup lists once,
 * installs click listeners that open the lists and text watchers that react to selections, and
 * restores the master choice stored in the view model. The two watchers share selectedValue: the
 * master watcher sets it and the slave watcher uses its key to find the slave options.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeDropdownGroupLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEDropdownGroupController extends FEElementController {

  /**
   * Set by initView; keeps only the two dropdowns, their input layouts and their click views,
   * while the icons are only checked for presence.
   */
  public FeDropdownGroupLayoutBinding binding;
  /**
   * Master entry whose value last matched the master text, or null when the text matched none.
   */
  public FEKeyValue selectedValue;

  @Override
  public final void initView(FEContentViewModel viewModel, View rootView) {
    bindViews(viewModel, rootView);
    // Resolves every required child view; the ID of the first missing one is reported.
    int missingId = R.id.leftIcon;
    // Each level assigns missingId before probing, so on failure it names the first view not
    // found; for example, with leftIcon and contentLayout present but rightIcon absent, the
    // message names rightIcon.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
      missingId = R.id.contentLayout;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
        missingId = R.id.rightIcon;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
          missingId = R.id.masterDropdown;
          AutoCompleteTextView masterDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.masterDropdown);
          if (masterDropdown != null) {
            missingId = R.id.masterInputLayout;
            TextInputLayout masterInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.masterInputLayout);
            if (masterInputLayout != null) {
              missingId = R.id.masterClickView;
              View masterClickView = ViewBindings.findChildViewById(rootView, R.id.masterClickView);
              if (masterClickView != null) {
                missingId = R.id.badgeIcon;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                  // The root itself must be a ConstraintLayout, otherwise this cast throws
                  // ClassCastException instead of reporting a missing view.
                  ConstraintLayout rootLayoutView = (ConstraintLayout) rootView;
                  missingId = R.id.slaveDropdown;
                  AutoCompleteTextView slaveDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.slaveDropdown);
                  if (slaveDropdown != null) {
                    missingId = R.id.slaveInputLayout;
                    TextInputLayout slaveInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.slaveInputLayout);
                    if (slaveInputLayout != null) {
                      missingId = R.id.slaveClickView;
                      View slaveClickView = ViewBindings.findChildViewById(rootView, R.id.slaveClickView);
                      if (slaveClickView != null) {
                        missingId = R.id.topIcon;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                          binding = new FeDropdownGroupLayoutBinding(masterDropdown, masterInputLayout, masterClickView,
                                  slaveDropdown, slaveInputLayout, slaveClickView);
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
    // Reached only when a lookup returned null; the ID is turned into its resource name for the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void updateElement(FEElement input) {
    // Only FEDropdownGroup input is accepted; any other element type throws ClassCastException
    // here.
    FEDropdownGroup element = (FEDropdownGroup) input;

    // When an error view is added, nothing else is set up and bound stays as it was.
    if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
      return;
    }
    UIHelper.addDebugLabel(rootLayout, element);

    // Setup runs only while bound is false and sets it true at the end, so repeated updates do not
    // add a second text watcher or click listener to the same views.
    if (!bound) {
      contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));

      BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
      UIHelper.applyPadding(contentLayout, element.content.padding);

      FEDropdownGroupAdapter masterAdapter = new FEDropdownGroupAdapter(rootLayout.getContext(), element.content.master.values);
      masterAdapter.textInfo = element.content.master.textInfo;

      // The dp radius is converted to pixels once and reused for all four box corners and for the
      // master popup background.
      float borderRadius = UIHelper.dpToPx(element.content.master.borderRadius, rootLayout.getContext());

      // Every state maps to the same master border colour, so the outline keeps that colour
      // whether focused, hovered or disabled, and the order of the state specs does not change the
      // result.
      ColorStateList borderColorState = new ColorStateList(
              new int[][]{
                      new int[]{android.R.attr.state_active},
                      new int[]{android.R.attr.state_focused},
                      new int[]{-android.R.attr.state_focused},
                      new int[]{android.R.attr.state_hovered},
                      new int[]{-android.R.attr.state_hovered},
                      new int[]{android.R.attr.state_enabled},
                      new int[]{-android.R.attr.state_enabled}
              },
              new int[]{
                      FEColor.resolve(element.content.master.borderColor), // active
                      FEColor.resolve(element.content.master.borderColor), // focused
                      FEColor.resolve(element.content.master.borderColor), // unfocused
                      FEColor.resolve(element.content.master.borderColor), // hovered
                      FEColor.resolve(element.content.master.borderColor), // not hovered
                      FEColor.resolve(element.content.master.borderColor), // enabled
                      FEColor.resolve(element.content.master.borderColor)  // not enabled
              }
      );

      binding.masterInputLayout.setBoxStrokeColorStateList(borderColorState);
      binding.masterInputLayout.setBoxCornerRadii(borderRadius, borderRadius, borderRadius, borderRadius);
      // Pixel width is truncated to int; for example, a borderSize of 1 at a density of 2.75 gives
      // 2.75, stored as 2.
      binding.masterInputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(element.content.master.borderSize, rootLayout.getContext()));
      binding.masterInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

      // Dark mode swaps in a different fixed box background and tints the end icon with the border
      // colours; light mode leaves the end icon tint untouched.
      if (FEColor.isDarkMode()) {
        binding.masterInputLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
        binding.masterInputLayout.setEndIconTintList(borderColorState);
      } else {
        binding.masterInputLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));
      }
      binding.masterDropdown.setEnabled(true);
      binding.masterDropdown.setTextColor(FEColor.resolve(element.content.master.textInfo.color));
      // The hint shares the text colour, so the placeholder looks the same as selected text.
      binding.masterDropdown.setHintTextColor(FEColor.resolve(element.content.master.textInfo.color));
      binding.masterDropdown.setTextAlignment(TextViewHelper.parseAlignment(element.content.master.textInfo.align));
      binding.masterDropdown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * element.content.master.textInfo.size);
      binding.masterDropdown.setTypeface(FontsHelper.getTypeface(element.content.master.textInfo.face, element.content.master.textInfo.weight));
      binding.masterDropdown.setHint(element.content.master.textInfo.placeholder);
      // Under large font scale the dropdown height is forced to 56 dp in pixels; otherwise the
      // layout's own height is kept.
      if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
        binding.masterDropdown.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
      }
      binding.masterDropdown.setAdapter(masterAdapter);
      // The master popup background uses the master corner radius and gets a 1 dp stroke only in
      // dark mode.
      GradientDrawable masterDrawable = new GradientDrawable();
      masterDrawable.setCornerRadius(borderRadius);
      if (FEColor.isDarkMode()) {
        masterDrawable.setStroke((int) UIHelper.dpToPx(1, rootLayout.getContext()), Color.parseColor("#f5f5f5"));
        masterDrawable.setColor(Color.parseColor("#00182c"));
      } else {
        masterDrawable.setColor(Color.parseColor("#f5f5f5"));
      }
      binding.masterDropdown.setDropDownBackgroundDrawable(masterDrawable);

      GradientDrawable slaveDrawable = new GradientDrawable();
      // The slave popup uses the slave's own radius, so the two lists can be rounded differently.
      slaveDrawable.setCornerRadius(UIHelper.dpToPx(element.content.slave.borderRadius, rootLayout.getContext()));
      if (FEColor.isDarkMode()) {
        slaveDrawable.setStroke((int) UIHelper.dpToPx(1, rootLayout.getContext()), Color.parseColor("#f5f5f5"));
        slaveDrawable.setColor(Color.parseColor("#00182c"));
      } else {
        slaveDrawable.setColor(Color.parseColor("#f5f5f5"));
      }
      binding.slaveDropdown.setDropDownBackgroundDrawable(slaveDrawable);

      // Index 0 makes the listener open the master list.
      binding.masterClickView.setOnClickListener(new DropdownClickListener(this, 0));
      // The element is stored as a tag under R.id.action so the watchers can read it back when
      // they submit.
      binding.masterDropdown.setTag(R.id.action, element);
      // The watcher is added after the adapter, so the master text restore below fires it and
      // fills the slave list.
      binding.masterDropdown.addTextChangedListener(new MasterTextWatcher(this, element));

      float borderRadius2 = UIHelper.dpToPx(element.content.slave.borderRadius, rootLayout.getContext());

      ColorStateList borderColorState2 = new ColorStateList(
              new int[][]{
                      new int[]{android.R.attr.state_active},
                      new int[]{android.R.attr.state_focused},
                      new int[]{-android.R.attr.state_focused},
                      new int[]{android.R.attr.state_hovered},
                      new int[]{-android.R.attr.state_hovered},
                      new int[]{android.R.attr.state_enabled},
                      new int[]{-android.R.attr.state_enabled}
              },
              new int[]{
                      FEColor.resolve(element.content.slave.borderColor), // active
                      FEColor.resolve(element.content.slave.borderColor), // focused
                      FEColor.resolve(element.content.slave.borderColor), // unfocused
                      FEColor.resolve(element.content.slave.borderColor), // hovered
                      FEColor.resolve(element.content.slave.borderColor), // not hovered
                      FEColor.resolve(element.content.slave.borderColor), // enabled
                      FEColor.resolve(element.content.slave.borderColor)  // not enabled
              }
      );

      binding.slaveInputLayout.setBoxStrokeColorStateList(borderColorState2);
      binding.slaveInputLayout.setBoxCornerRadii(borderRadius2, borderRadius2, borderRadius2, borderRadius2);
      binding.slaveInputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx(element.content.slave.borderSize, rootLayout.getContext()));
      binding.slaveInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
      if (FEColor.isDarkMode()) {
        binding.slaveInputLayout.setBoxBackgroundColor(Color.parseColor("#00182c"));
        binding.slaveInputLayout.setEndIconTintList(borderColorState2);
      } else {
        binding.slaveInputLayout.setBoxBackgroundColor(Color.parseColor("#f5f5f5"));
      }
      binding.slaveDropdown.setEnabled(true);
      binding.slaveDropdown.setTextColor(FEColor.resolve(element.content.slave.textInfo.color));
      binding.slaveDropdown.setHintTextColor(FEColor.resolve(element.content.slave.textInfo.color));
      binding.slaveDropdown.setTextAlignment(TextViewHelper.parseAlignment(element.content.slave.textInfo.align));
      binding.slaveDropdown.setTypeface(FontsHelper.getTypeface(element.content.slave.textInfo.face, element.content.slave.textInfo.weight));
      binding.slaveDropdown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1.0f * element.content.slave.textInfo.size);
      binding.slaveDropdown.setHint(element.content.slave.textInfo.placeholder);
      if (TextViewHelper.isLargeFontScale(contentLayout.getContext())) {
        binding.slaveDropdown.getLayoutParams().height = (int) UIHelper.dpToPx(56, contentLayout.getContext());
      }
      // Index 1 makes the listener open the slave list.
      binding.slaveClickView.setOnClickListener(new DropdownClickListener(this, 1));
      binding.slaveDropdown.setTag(R.id.action, element);
      binding.slaveDropdown.addTextChangedListener(new SlaveTextWatcher(this, element));

      // The "master" entry of the submit's userAction map is the key under which the view model
      // holds a previously stored master choice.
      String userActionFromViewModel = viewModel.getText(element.content.master.submit.userAction.get("master"));

      if (!TextUtils.isEmpty(userActionFromViewModel)) {

        // Every master entry whose key matches the stored value, ignoring case, sets the text, so
        // the last match wins; for example, stored "B" with keys "a" and "b" shows the value of
        // "b". The false argument sets the text without filtering, yet the text watcher still
        // fires and submits the choice.
        for (int i = 0; i < element.content.master.values.size(); i++) {
          if (element.content.master.values.get(i).key.equalsIgnoreCase(userActionFromViewModel)) {
            binding.masterDropdown.setText(element.content.master.values.get(i).value, false);
          }
        }
      }
      bound = true;
    }
  }

  /**
   * Reacts to each master text change: it records the matching master entry, submits its key, and
   * rebuilds the slave list for that key.
   */
  static class MasterTextWatcher implements TextWatcher {
      public final FEDropdownGroup group;

      public final FEDropdownGroupController controller;

      public MasterTextWatcher(FEDropdownGroupController controller, FEDropdownGroup group) {
          this.controller = controller;
          this.group = group;
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
          String val = s.toString();
          FEKeyValue selectedValue2 = null;
          // Finds the first master entry whose value equals the new text, ignoring case; partial
          // text matches nothing and leaves null.
          for(int i = 0; i< group.content.master.values.size(); i++) {
              if(group.content.master.values.get(i).value.equalsIgnoreCase(val)){
                  selectedValue2 = group.content.master.values.get(i);
                  break;
              }
          }

          // Stored on the controller so that SlaveTextWatcher can look up the slave options for
          // this master key.
          controller.selectedValue =selectedValue2;

          // Only a recognised entry is submitted: its key is put into the submit parameters under
          // the name from the "master" userAction entry, then sent with the element header's URI.
          if (controller.selectedValue != null) {
              String value = controller.selectedValue.key;
              FEDropdownGroup finalElement = (FEDropdownGroup) controller.binding.masterDropdown.getTag(R.id.action);
              String userAction = finalElement.content.master.submit.userAction.get("master");
              finalElement.content.master.submit.setParamValue(userAction, value);
              controller.viewModel.submitValue(finalElement.content.master.submit, finalElement.header.URI);
          }

          OptionsData values = null;
          // Picks the first slave option list whose masterKey equals the selected key, ignoring
          // case.
          for(OptionsData option : group.content.slave.options) {
              if(option.masterKey.equalsIgnoreCase(controller.selectedValue.key)) {
                  values = option;
                  break;
              }
          }

          // A fresh adapter replaces the slave list with the matching option values, styled with
          // the slave text settings.
          FEDropdownGroupAdapter adptr = new FEDropdownGroupAdapter(controller.rootLayout.getContext(), values.values);
          adptr.textInfo = group.content.slave.textInfo;
          controller.binding.slaveDropdown.setAdapter(adptr);

          // Showing the first slave value without filtering fires SlaveTextWatcher, which submits
          // it; for example, values ("1","One") and ("2","Two") show "One" and submit key "1".
          controller.binding.slaveDropdown.setText(values.values.get(0).value, false);
      }

      @Override
      public final void afterTextChanged(Editable s) {

      }
  }

  /**
   * Reacts to each slave text change by submitting the key of the matching slave entry under the
   * current master selection.
   */
  static class SlaveTextWatcher implements TextWatcher {
      public final FEDropdownGroup group;

      public final FEDropdownGroupController controller;

      public SlaveTextWatcher(FEDropdownGroupController controller, FEDropdownGroup group) {
          this.controller = controller;
          this.group = group;
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
          String val = s.toString();
          FEKeyValue keyValue = null;
          // Only option lists whose masterKey matches the current master key are searched, and the
          // labelled break leaves both loops at the first value equal to the text, ignoring case.
          OUTER:
          for (int i = 0; i < group.content.slave.options.size(); i++) {
              if (group.content.slave.options.get(i).masterKey.equalsIgnoreCase(controller.selectedValue.key)) {
                  for (int j = 0; j < group.content.slave.options.get(i).values.size(); j++) {
                      if (group.content.slave.options.get(i).values.get(j).value.equalsIgnoreCase(val)) {
                          keyValue = group.content.slave.options.get(i).values.get(j);
                          break OUTER;
                      }
                  }
              }
          }

          // Text that matches no entry submits nothing; a match is sent under the name from the
          // "slave" userAction entry with the element header's URI.
          if (keyValue != null) {
              String value = keyValue.key;
              FEDropdownGroup finalElement2 = (FEDropdownGroup) controller.binding.slaveDropdown.getTag(R.id.action);
              String userAction = finalElement2.content.slave.submit.userAction.get("slave");
              finalElement2.content.slave.submit.setParamValue(userAction, value);
              controller.viewModel.submitValue(finalElement2.content.slave.submit, finalElement2.header.URI);
          }
      }

      @Override
      public final void afterTextChanged(Editable s) {

      }
  }
}
