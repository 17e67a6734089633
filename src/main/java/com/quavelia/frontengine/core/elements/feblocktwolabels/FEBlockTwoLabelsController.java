/*
 * Draws a two-label block and sends a submit when a tappable label is clicked. initView finds the
 * child views and builds the binding; updateElement then styles them once, guarded by bound: text,
 * padding, underline, click handling and vertical alignment for each label, then the rounded block
 * background and the separator. A label with a submit gets the element and the submit stored as
 * view tags and shares clickListener, which reads those tags back on a tap and hands the submit to
 * the view model.
 */
package com.quavelia.frontengine.core.elements.feblocktwolabels;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeBlockTwoLabelsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEBlockTwoLabelsController extends FEElementController {

  /**
   * Set by initView; updateElement and the click listener both read it, so initView must run
   * first.
   */
  public FeBlockTwoLabelsLayoutBinding binding;
  /**
   * Shared by both labels: the element tag identifies what was tapped, and a view without it is
   * ignored.
   */
  public final View.OnClickListener clickListener = v -> {
    var feBlockTwoLabels = (FEBlockTwoLabels) v.getTag(R.id.fe_tag_fe_element);
    if (feBlockTwoLabels == null) {
      return;
    }

    // Posted to the root view's queue, so the submit runs after the current click handling
    // returns.
    binding.getRoot().post(() -> {
      // The submit tag is read inside the posted task, when it runs; if it is null nothing is
      // sent.
      var fESubmit = (FESubmit) v.getTag(R.id.fe_submit_tag);
      if (fESubmit != null) {
        var viewModel = this.viewModel;
        // The element's header URI goes with the submit, so both labels of one element send the
        // same URI and differ only by their submit.
        viewModel.submitValue(fESubmit, feBlockTwoLabels.header.URI);
      }
    });
  };

  /**
   * Nothing is drawn when addErrorView reports errorInfo invalid; otherwise the debug label is
   * added on each call and the styling below runs only while bound is false.
   */
  @Override
  public final void updateElement(FEElement element) {
    var e = (FEBlockTwoLabels) element;

    boolean invalidElement = UIHelper.addErrorView(rootLayout, e.content.errorInfo);
    if (!invalidElement) {
      UIHelper.addDebugLabel(rootLayout, e);

      if (!bound) {

        // CONTENT
        contentLayout.setBackgroundColor(FEColor.resolve(e.content.backgroundColor));
        BorderHelper.applyBorder(e.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, e.content.padding);
        // Horizontal padding of 7 before dpToPx conversion; top and bottom padding are 0.
        var padSize = (int)UIHelper.dpToPx(7, rootLayout.getContext());
        binding.blockLayout.setPadding(padSize, 0, padSize, 0);


        // WIDTH
        UIHelper.setBiasPercent(binding.widthLayout, e.content.block.widthPercent);


        // LABEL 1
        TextViewHelper.applyTextInfo(binding.label1TextView, e.content.block.label1.textInfo, e.content.block.label1.htmlText);
        // Label padding is built from innerPadding and gains 1 at top and bottom before it is
        // applied: top 4 and bottom 6 become 5 and 7, while left and right are used as given.
        var label1Padding = new FEPadding(e.content.block.label1.innerPadding);
        label1Padding.bottom += 1;
        label1Padding.top += 1;
        UIHelper.applyPadding(binding.label1TextView, label1Padding);

        // Underline replaces the text applyTextInfo set with the plain textInfo.text wrapped in an
        // UnderlineSpan over its full length; "Pay" is spanned from 0 to 3.
        if (e.content.block.label1.underline) {
          var text = e.content.block.label1.textInfo.text;
          SpannableString content = new SpannableString(text);
          content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
          binding.label1TextView.setText(content);
        }

        // Without a submit the label gets no tags and no click listener from this code.
        if (e.content.block.label1.submit != null) {
          binding.label1TextView.setTag(R.id.fe_tag_fe_element, e);
          binding.label1TextView.setTag(R.id.fe_submit_tag, e.content.block.label1.submit);
          binding.label1TextView.setOnClickListener(clickListener);
        }

        // Align Label1
        {
          // The ConstraintSet cloned from widthLayout (the labelContainer view) carries its
          // current constraints; only label 1's top and/or bottom links change, and applyTo writes
          // them back.
          var label1Constraint = new ConstraintSet();
          label1Constraint.clone(binding.widthLayout);

          // verticalAlign is matched ignoring case: "top" pins to the parent top, "bottom" to the
          // parent bottom, "middle" to both, which centres the label; any other value keeps the
          // cloned constraints, and a null value throws NullPointerException.
          if (e.content.block.label1.verticalAlign.equalsIgnoreCase("top")) {
            label1Constraint.connect(R.id.label1TextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
          } else if (e.content.block.label1.verticalAlign.equalsIgnoreCase("bottom")) {
            label1Constraint.connect(R.id.label1TextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
          } else if (e.content.block.label1.verticalAlign.equalsIgnoreCase("middle")) {
            label1Constraint.connect(R.id.label1TextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            label1Constraint.connect(R.id.label1TextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
          }

          label1Constraint.applyTo(binding.widthLayout);
        }


        // LABEL 2
        TextViewHelper.applyTextInfo(binding.label2TextView, e.content.block.label2.textInfo, e.content.block.label2.htmlText);
        // Same padding rule as label 1: innerPadding with 1 added at top and bottom.
        var label2Padding = new FEPadding(e.content.block.label2.innerPadding);
        label2Padding.bottom += 1;
        label2Padding.top += 1;
        UIHelper.applyPadding(binding.label2TextView, label2Padding);

        // Underline and submit follow the same rules as label 1.
        if (e.content.block.label2.underline) {
          SpannableString spannableString = new SpannableString(e.content.block.label2.textInfo.text);
          spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
          binding.label2TextView.setText(spannableString);
        }

        if (e.content.block.label2.submit != null) {
          binding.label2TextView.setTag(R.id.fe_tag_fe_element, e);
          binding.label2TextView.setTag(R.id.fe_submit_tag, e.content.block.label2.submit);
          binding.label2TextView.setOnClickListener(clickListener);
        }

        // Align Label2
        {
          // Label 2 is aligned within label2Layout rather than widthLayout, so its top, bottom and
          // middle refer to that container.
          var label2Constraint = new ConstraintSet();
          label2Constraint.clone(binding.label2Layout);

          if (e.content.block.label2.verticalAlign.equalsIgnoreCase("top")) {
            label2Constraint.connect(R.id.label2TextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
          } else if (e.content.block.label2.verticalAlign.equalsIgnoreCase("bottom")) {
            label2Constraint.connect(R.id.label2TextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
          } else if (e.content.block.label2.verticalAlign.equalsIgnoreCase("middle")) {
            label2Constraint.connect(R.id.label2TextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            label2Constraint.connect(R.id.label2TextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
          }

          label2Constraint.applyTo(binding.label2Layout);
        }

        // BLOCK
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Fill from innerBackColor and a frameSize stroke in frameColor, the width converted with
        // dpToPx and truncated to int.
        gradientDrawable.setColor(FEColor.resolve(e.content.block.innerBackColor));
        gradientDrawable.setStroke((int)UIHelper.dpToPx(e.content.block.frameSize, rootLayout.getContext()), FEColor.resolve(e.content.block.frameColor));
        // Each corner is converted on its own and written as an x,y pair in the order
        // setCornerRadii expects: top-left, top-right, bottom-right, bottom-left; top radii 8 with
        // bottom radii 0 give {8,8,8,8,0,0,0,0} before conversion.
        float cornerRadiusTopLeft = UIHelper.dpToPx(e.content.block.topLeftRadius, rootLayout.getContext());
        float cornerRadiusTopRight = UIHelper.dpToPx(e.content.block.topRightRadius, rootLayout.getContext());
        float cornerRadiusBottomLeft = UIHelper.dpToPx(e.content.block.bottomLeftRadius, rootLayout.getContext());
        float cornerRadiusBottomRight = UIHelper.dpToPx(e.content.block.bottomRightRadius, rootLayout.getContext());
        gradientDrawable.setCornerRadii(new float[] {cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft});
        binding.blockLayout.setBackground(gradientDrawable);

        binding.blockLayout.getClipToPadding();

        // SEPARATOR
        if (e.content.block.separator != null) {
          // The separator view takes the separator's color and height; its left margin follows
          // label 1's left inner padding and its right margin label 2's right inner padding, both
          // read from innerPadding directly.
          binding.separatorView.setBackgroundColor(FEColor.resolve(e.content.block.separator.color));

          ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)binding.separatorView.getLayoutParams();
          layoutParams.height = (int)UIHelper.dpToPx(e.content.block.separator.height, rootLayout.getContext());
          layoutParams.leftMargin = (int)UIHelper.dpToPx(e.content.block.label1.innerPadding.left, rootLayout.getContext());
          layoutParams.rightMargin = (int)UIHelper.dpToPx(e.content.block.label2.innerPadding.right, rootLayout.getContext());
          // Setting the layout params back makes the new height and margins take effect.
          binding.separatorView.setLayoutParams(layoutParams);

          binding.separatorView.setVisibility(View.VISIBLE);
        } else {
          // With no separator the view is GONE, so it takes no space in the layout.
          binding.separatorView.setVisibility(View.GONE);
        }

        // Set only after every step above completes; an exception earlier leaves bound false.
        bound = true;
      }
    }
  }

  /**
   * Each lookup sets missingId before searching, so breaking out of the labeled block leaves it
   * naming the first missing view, reported as a NullPointerException with that resource name. The
   * icons and contentLayout are only checked; the views the styling needs are kept for the
   * binding.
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

      missingId = R.id.rightIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) == null) break lookup;

      missingId = R.id.labelContainer;
      ConstraintLayout widthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.labelContainer);
      if (widthLayout == null) break lookup;

      missingId = R.id.badgeIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) == null) break lookup;

      missingId = R.id.label2Layout;
      ConstraintLayout label2Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.label2Layout);
      if (label2Layout == null) break lookup;

      // The root view passed in must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout rootView = (ConstraintLayout) view;

      missingId = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(view, R.id.separatorView);
      if (separatorView == null) break lookup;

      missingId = R.id.topIcon;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) == null) break lookup;

      // Reached only when every lookup found its view; labelContainer is stored as widthLayout.
      binding = new FeBlockTwoLabelsLayoutBinding(blockLayout, label1TextView, label2TextView,
          widthLayout, label2Layout, separatorView);
      return;
    }

    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
