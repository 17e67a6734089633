/*
 * Draws a status element: initView finds the layout's child views and builds the binding, then
 * updateElement styles the bound views from the element's content. initView must run first, since
 * updateElement reads binding without checking it. Styling runs only while bound is false and sets
 * it at the end, so later updates only repeat the error check and debug label. Outer padding,
 * width, the four labels, the block background with its clipping, and the separator are all set in
 * that one pass.
 */
package com.quavelia.frontengine.core.elements.feblockstatus;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeBlockStatusLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEBlockStatusController extends FEElementController {

  /**
   * Views kept from initView for styling; null until initView completes.
   */
  public FeBlockStatusLayoutBinding binding;

  /**
   * Each lookup sets missingId before it searches, so a break out of the labeled block leaves
   * missingId naming the first view not found, and the method then throws NullPointerException
   * with that id's resource name. Views such as leftIcon, badgeIcon and label2Layout are only
   * checked for presence, not kept.
   */
  @Override
  public final void initView(FEContentViewModel viewModel, View view) {
    bindViews(viewModel, view);

    // Look up every required view; the first one missing is reported by its id
    int missingId;
    lookup:
    {
      missingId = R.id.blockLayout;
      ConstraintLayout blockLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.blockLayout);
      if (blockLayout == null) break lookup;

      missingId = R.id.leftIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) == null) break lookup;

      missingId = R.id.contentLayout;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) == null) break lookup;

      missingId = R.id.label1TextView;
      TextView label1TextView = (TextView) ViewBindings.findChildViewById(view, R.id.label1TextView);
      if (label1TextView == null) break lookup;

      missingId = R.id.label2TextView;
      TextView label2TextView = (TextView) ViewBindings.findChildViewById(view, R.id.label2TextView);
      if (label2TextView == null) break lookup;

      missingId = R.id.label3TextView;
      TextView label3TextView = (TextView) ViewBindings.findChildViewById(view, R.id.label3TextView);
      if (label3TextView == null) break lookup;

      missingId = R.id.label4TextView;
      TextView label4TextView = (TextView) ViewBindings.findChildViewById(view, R.id.label4TextView);
      if (label4TextView == null) break lookup;

      missingId = R.id.rightIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) == null) break lookup;

      missingId = R.id.labelContainer;
      ConstraintLayout widthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.labelContainer);
      if (widthLayout == null) break lookup;

      missingId = R.id.badgeIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) == null) break lookup;

      missingId = R.id.label2Layout;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.label2Layout) == null) break lookup;

      // The root view passed in must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout rootView = (ConstraintLayout) view;

      missingId = R.id.topIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) == null) break lookup;

      // Reached only when every lookup found its view; the labelContainer view is stored as
      // widthLayout.
      binding = new FeBlockStatusLayoutBinding(blockLayout, label1TextView, label2TextView,
          label3TextView, label4TextView, widthLayout);
      return;
    }

    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * When addErrorView reports the content's errorInfo as invalid, nothing else is drawn; otherwise
   * the debug label is added on each call and the styling below runs once.
   */
  @Override
  public final void updateElement(FEElement element) {
    var e = (FEBlockStatus) element;

    boolean invalidElement = UIHelper.addErrorView(rootLayout, e.content.errorInfo);
    if (!invalidElement) {
      UIHelper.addDebugLabel(rootLayout, e);

      if (!bound) {

        // CONTENT
        contentLayout.setBackgroundColor(FEColor.resolve(e.content.backgroundColor));
        BorderHelper.applyBorder(e.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, e.content.padding);
        // Both paddings start at 10 before dpToPx and go on blockLayout as left, top, right and
        // bottom.
        var padSize = (int)UIHelper.dpToPx(10, rootLayout.getContext());
        var verticalPadSize = (int)UIHelper.dpToPx(10, rootLayout.getContext());
        binding.blockLayout.setPadding(padSize, verticalPadSize, padSize, verticalPadSize);


        // WIDTH
        UIHelper.setBiasPercent(binding.widthLayout, e.content.block.widthPercent);

        // LABEL 1
        TextViewHelper.applyTextInfo(binding.label1TextView, e.content.block.label1.textInfo, false);
        // Each of the four labels gets its text style, its own inner padding and a one-line limit,
        // in the same three steps.
        UIHelper.applyPadding(binding.label1TextView, e.content.block.label1.innerPadding);
        binding.label1TextView.setMaxLines(1);

        // LABEL 2
        TextViewHelper.applyTextInfo(binding.label2TextView, e.content.block.label2.textInfo, false);
        UIHelper.applyPadding(binding.label2TextView, e.content.block.label2.innerPadding);
        binding.label2TextView.setMaxLines(1);

        // LABEL 3
        TextViewHelper.applyTextInfo(binding.label3TextView, e.content.block.label3.textInfo, false);
        UIHelper.applyPadding(binding.label3TextView, e.content.block.label3.innerPadding);
        binding.label3TextView.setMaxLines(1);

        // LABEL 4
        TextViewHelper.applyTextInfo(binding.label4TextView, e.content.block.label4.textInfo, false);
        UIHelper.applyPadding(binding.label4TextView, e.content.block.label4.innerPadding);
        binding.label4TextView.setMaxLines(1);

        // BLOCK
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Fill from innerBackColor and a stroke of frameSize, converted with dpToPx and truncated
        // to int, in frameColor.
        gradientDrawable.setColor(FEColor.resolve(e.content.block.innerBackColor));
        var strokeWidth = (int)UIHelper.dpToPx(e.content.block.frameSize, rootLayout.getContext());
        gradientDrawable.setStroke(strokeWidth, FEColor.resolve(e.content.block.frameColor));
        float cornerRadius = e.content.block.frameRadius;
        // The single frameRadius is used for all four corners; rootLayout only supplies the
        // context for the conversion.
        CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadius, gradientDrawable);
        // Set before the outline step, because the BACKGROUND provider takes its outline from this
        // rounded drawable.
        binding.blockLayout.setBackground(gradientDrawable);

        // CROP BACKGROUND
        binding.blockLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        // Clipping to that outline keeps the block's children inside the rounded corners.
        binding.blockLayout.setClipToOutline(true);

        // SEPARATOR
        if (e.content.separator != null)
          UIHelper.addSeparator(rootLayout, contentLayout, e.content.separator, null, e.content.padding);

        // Set only after every step above completes; an exception earlier leaves bound false.
        bound = true;
      }
    }
  }
}
