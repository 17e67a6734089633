/*
 * Renders the two-label element. initView finds each required child of the inflated root and
 * builds the view binding. updateElement then styles the background, two optional rounded boxes,
 * both labels and an optional separator from the element's Content. updateElement needs binding,
 * so initView must run first. Styling happens once: the inherited bound flag is set at the end, so
 * later calls repeat only the error-view and debug-label steps, and if an error view is added
 * nothing is styled and bound stays false.
 */
package com.quavelia.frontengine.core.elements.fetwolabelswithbox;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTwoLabelsWithBoxLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

public class FETwoLabelsWithBoxController extends FEElementController {

	/**
	 * Null until initView succeeds; updateElement reads it without checks.
	 */
	public FeTwoLabelsWithBoxLayoutBinding binding;
	/**
	 * Both labels share this listener. It tells taps apart through the element and submit tags
	 * set on each TextView.
	 */
	public final ClickHandler clickListener = new ClickHandler(8, this);

	@Override
	public final void updateElement(FEElement feElement) {
		// Any FEElement other than FETwoLabelsWithBox throws ClassCastException here.
		FETwoLabelsWithBox element = (FETwoLabelsWithBox) feElement;
		// When an error view is added, bound is left false, so a later call with no error info can
		// still run the full setup.
		if (!UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
			UIHelper.addDebugLabel(rootLayout, element);
			// Without this guard, every update would repeat all of the setup below, including the
			// addSeparator call and the listener registration.
			if (!bound) {
				binding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
				// The outer padding mixes the two boxes: left, top and bottom come from label1's
				// box and right from label2's box. It is applied only when both boxes are
				// present.
				if (element.content.label1.box != null && element.content.label2.box != null) {
					// Example: label1's box padding left 8, top 4, bottom 6 and label2's box right
					// 10 give boxesLayout 8, 4, 10 and 6 dp, each converted to pixels and
					// truncated to int.
					binding.boxesLayout.setPadding(
							((int)UIHelper.dpToPx(element.content.label1.box.padding.left, rootLayout.getContext())),
							((int)UIHelper.dpToPx(element.content.label1.box.padding.top, rootLayout.getContext())),
							((int)UIHelper.dpToPx(element.content.label2.box.padding.right, rootLayout.getContext())),
							((int)UIHelper.dpToPx(element.content.label1.box.padding.bottom, rootLayout.getContext()))
					);
				}

				// label1's widthPercent drives both label1Box and label1Layout; label2's
				// widthPercent is never read in this method.
				UIHelper.setBiasPercent(binding.label1Box, element.content.label1.widthPercent);
				if (element.content.label1.box != null) {
					FEBox box = element.content.label1.box;
					View boxView = binding.label1Box;
					// A given box must carry roundness and elevation, as both are dereferenced
					// below.
					GradientDrawable drawable = new GradientDrawable();
					drawable.setShape(GradientDrawable.RECTANGLE);
					drawable.setColor(FEColor.resolve(box.color));
					// GradientDrawable takes an x and a y radius per corner, in the order
					// top-left, top-right, bottom-right, bottom-left, so each dp radius appears
					// twice.
					drawable.setCornerRadii(new float[]{
							UIHelper.dpToPx(box.roundness.topLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomLeft, boxView.getContext())});
					boxView.setBackground(drawable);
					boxView.setElevation(UIHelper.dpToPx(box.elevation.height, boxView.getContext()));
					boxView.setVisibility(View.VISIBLE);
				} else {
					// GONE rather than INVISIBLE, so the missing box takes no space in the layout.
					binding.label1Box.setVisibility(View.GONE);
				}

				// Mirrors the label1 block, using label2's box and view.
				if (element.content.label2.box != null) {
					FEBox box = element.content.label2.box;
					View boxView = binding.label2Box;
					GradientDrawable drawable = new GradientDrawable();
					drawable.setShape(GradientDrawable.RECTANGLE);
					drawable.setColor(FEColor.resolve(box.color));
					drawable.setCornerRadii(new float[]{
							UIHelper.dpToPx(box.roundness.topLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.topRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomRight, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomLeft, boxView.getContext()),
							UIHelper.dpToPx(box.roundness.bottomLeft, boxView.getContext())});
					boxView.setBackground(drawable);
					boxView.setElevation(UIHelper.dpToPx(box.elevation.height, boxView.getContext()));
					boxView.setVisibility(View.VISIBLE);
				} else {
					binding.label2Box.setVisibility(View.GONE);
				}

				// Border and outer padding go to the inherited icon views and contentLayout, not
				// to the binding's views.
				BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
				UIHelper.applyPadding(contentLayout, element.content.padding);

				UIHelper.setBiasPercent(binding.label1Layout, element.content.label1.widthPercent);
				// textInfo must be non-null for both labels; it is read again when the text is
				// underlined.
				TextViewHelper.applyTextInfo(binding.textView1, element.content.label1.textInfo, element.content.label1.htmlText);
				// Without backColor, the TextView keeps the background the layout gives it.
				if (element.content.label1.backColor != null) {
					binding.textView1.setBackgroundColor(FEColor.resolve(element.content.label1.backColor));
				}
				// Builds a new FEPadding from innerPadding and adds one to its top and bottom; for
				// example, a top and bottom of 2 are applied as 3 and 3.
				FEPadding feTextPadding = new FEPadding(element.content.label1.innerPadding);
				feTextPadding.bottom++;
				feTextPadding.top++;
				UIHelper.applyPadding(binding.textView1, feTextPadding);
				// A lineSpacing of 0, which is also what Gson leaves when the field is absent,
				// becomes a multiplier of 1, and the added spacing is always 0.
				binding.textView1.setLineSpacing(0, element.content.label1.lineSpacing == 0 ? 1 : element.content.label1.lineSpacing);
				// Underlining overwrites the text set by applyTextInfo with the raw or HTML-parsed
				// text, spanned over its full length; for "Help" the span runs from 0 to 4.
				if (element.content.label1.underline) {
					CharSequence text1 = element.content.label1.htmlText ? HtmlHelper.fromHtml(rootLayout.getContext(), element.content.label1.textInfo.text) : element.content.label1.textInfo.text;
					SpannableString spannableString = new SpannableString(text1);
					spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
					binding.textView1.setText(spannableString);
				}
				// clickListener needs both tags; a label without a submit gets no listener.
				if (element.content.label1.submit != null) {
					binding.textView1.setTag(R.id.feRemoteElement, element);
					binding.textView1.setTag(R.id.submit, element.content.label1.submit);
					binding.textView1.setOnClickListener(clickListener);
				}

				ConstraintSet set = new ConstraintSet();
				// label1Layout is the view that initView found as labelContainer, and textView1
				// must be its direct child for these constraints to take effect.
				set.clone(binding.label1Layout);
				// verticalAlign must be non-null. A value other than top, bottom or middle,
				// compared ignoring case, keeps the layout's own constraints.
				if (element.content.label1.verticalAlign.equalsIgnoreCase("top")) {
					set.connect(R.id.textView1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
					set.clear(R.id.textView1, ConstraintSet.BOTTOM);
				} else if (element.content.label1.verticalAlign.equalsIgnoreCase("bottom")) {
					set.connect(R.id.textView1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
					set.clear(R.id.textView1, ConstraintSet.TOP);
				} else if (element.content.label1.verticalAlign.equalsIgnoreCase("middle")) {
					// Anchoring both ends centres the text, unless the layout sets a different
					// bias.
					set.connect(R.id.textView1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
					set.connect(R.id.textView1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
				}
				set.applyTo(binding.label1Layout);

				// Label2 repeats label1's styling, but no width bias is set for label2Layout.
				TextViewHelper.applyTextInfo(binding.textView2, element.content.label2.textInfo, element.content.label2.htmlText);
				if (element.content.label2.backColor != null) {
					binding.textView2.setBackgroundColor(FEColor.resolve(element.content.label2.backColor));
				}
				FEPadding feTextPadding2 = new FEPadding(element.content.label2.innerPadding);
				feTextPadding2.bottom++;
				feTextPadding2.top++;
				UIHelper.applyPadding(binding.textView2, feTextPadding2);
				binding.textView2.setLineSpacing(0, element.content.label2.lineSpacing == 0 ? 1 : element.content.label2.lineSpacing);
				if (element.content.label2.underline) {
					SpannableString spannableString = new SpannableString(element.content.label2.textInfo.text);
					// When htmlText is false, the first SpannableString is the text. Either way it
					// is wrapped again before the underline is added, which gives the same result
					// as label1's branch.
					CharSequence text = element.content.label2.htmlText ? HtmlHelper.fromHtml(rootLayout.getContext(), element.content.label2.textInfo.text) : spannableString;
					spannableString = new SpannableString(text);
					spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
					binding.textView2.setText(spannableString);
				}
				if (element.content.label2.submit != null) {
					binding.textView2.setTag(R.id.feRemoteElement, element);
					binding.textView2.setTag(R.id.submit, element.content.label2.submit);
					binding.textView2.setOnClickListener(clickListener);
				}

				ConstraintSet set2 = new ConstraintSet();
				set2.clone(binding.label2Layout);
				// Same alignment rules as label1, applied to textView2 inside label2Layout.
				if (element.content.label2.verticalAlign.equalsIgnoreCase("top")) {
					set2.connect(R.id.textView2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
					set2.clear(R.id.textView2, ConstraintSet.BOTTOM);
				} else if (element.content.label2.verticalAlign.equalsIgnoreCase("bottom")) {
					set2.connect(R.id.textView2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
					set2.clear(R.id.textView2, ConstraintSet.TOP);
				} else if (element.content.label2.verticalAlign.equalsIgnoreCase("middle")) {
					set2.connect(R.id.textView2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
					set2.connect(R.id.textView2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
				}
				set2.applyTo(binding.label2Layout);

				if (element.content.separator != null) {
					// The separator is placed using label1's box, which may be null here, and the
					// outer padding; label2's box is not passed.
					UIHelper.addSeparator(rootLayout, contentLayout, element.content.separator, element.content.label1.box, element.content.padding);
				}

				// Posting queues a second layout request for label1Layout after the current pass;
				// bound is set before that runnable runs.
				binding.label1Layout.post(() -> binding.label1Layout.requestLayout());
				bound = true;
			}
		}
	}

	@Override
	public final void initView(FEContentViewModel viewModel, View root) {
		// bindViews runs before any lookup, so it has already run when the method throws for a
		// missing view.
		bindViews(viewModel, root);
		// Look up every required child view; the first missing one is reported by its resource name
		int missingId = R.id.backgroundView;
		// missingId always holds the id being checked, so a failed lookup reaches the throw with
		// that id; for example, if label2Box is absent the message names label2Box.
		View backgroundView = ViewBindings.findChildViewById(root, R.id.backgroundView);
		if (backgroundView != null) {
			// leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
			// presence and are not passed to the binding.
			missingId = R.id.leftIcon;
			if (ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
				missingId = R.id.label1Box;
				View label1Box = ViewBindings.findChildViewById(root, R.id.label1Box);
				if (label1Box != null) {
					missingId = R.id.label2Box;
					View label2Box = ViewBindings.findChildViewById(root, R.id.label2Box);
					if (label2Box != null) {
						missingId = R.id.boxesLayout;
						ConstraintLayout boxesLayout = ViewBindings.findChildViewById(root, R.id.boxesLayout);
						if (boxesLayout != null) {
							missingId = R.id.contentLayout;
							if (ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
								missingId = R.id.textView1;
								TextView textView1 = ViewBindings.findChildViewById(root, R.id.textView1);
								if (textView1 != null) {
									missingId = R.id.textView2;
									TextView textView2 = ViewBindings.findChildViewById(root, R.id.textView2);
									if (textView2 != null) {
										missingId = R.id.rightIcon;
										if (ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
											missingId = R.id.labelContainer;
											// The labelContainer view becomes the binding's
											// label1Layout, which updateElement uses for label1's
											// bias and constraints.
											ConstraintLayout label1Layout = ViewBindings.findChildViewById(root, R.id.labelContainer);
											if (label1Layout != null) {
												missingId = R.id.badgeIcon;
												if (ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
													missingId = R.id.label2Layout;
													ConstraintLayout label2Layout = ViewBindings.findChildViewById(root, R.id.label2Layout);
													if (label2Layout != null) {
														// root must be a ConstraintLayout, or this cast
														// throws ClassCastException before topIcon is
														// checked.
														ConstraintLayout rootView = (ConstraintLayout) root;
														missingId = R.id.topIcon;
														if (ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
															// The argument order must match the binding's
															// constructor. A successful build returns and skips
															// the throw.
															binding = new FeTwoLabelsWithBoxLayoutBinding(backgroundView, label1Box,
																	label2Box, boxesLayout, textView1, textView2, label1Layout, label2Layout);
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
		// getResourceName gives the package:type/name form of the missing id.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
