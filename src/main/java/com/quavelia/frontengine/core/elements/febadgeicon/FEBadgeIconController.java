/*
 * Renders a badge-icon element: initView checks that the inflated layout contains every view it
 * expects and keeps six of them in binding, and updateElement then styles those views from the
 * element's Content. Styling runs only once per controller, guarded by the inherited bound flag,
 * and is skipped entirely when an error view is shown instead. The badge text gets its text, an
 * optional rounded background, line spacing, underline and click handling, and is then positioned
 * inside its container with a ConstraintSet; the icon image is loaded and aligned the same way.
 * The badge text view and the icon image share one click listener, attached only where a submit is
 * configured.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeBadgeIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEBadgeIconController extends FEElementController {
    /**
     * Null until initView finds all required views; updateElement dereferences it without a check,
     * so initView must run first.
     */
    public FeBadgeIconLayoutBinding binding;
    /**
     * A single instance, attached to both the badge text view and the icon image when each has a
     * submit.
     */
    public final e clickListener = new e(1, this);

    @Override
    public final void initView(FEContentViewModel viewModal, View root) {
        bindViews(viewModal, root);
        // Binds the layout's views; the first required view that is missing is reported by its id
        int missingId = R.id.backgroundView;
        // Fifteen views are checked in this fixed order; only six are kept, and the rest are
        // checked for presence alone.
        View backgroundView = ViewBindings.findChildViewById(root, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.badgeTextView;
            TextView badgeTextView = (TextView) ViewBindings.findChildViewById(root, R.id.badgeTextView);
            if (badgeTextView != null) {
                missingId = R.id.leftIcon;
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
                    missingId = R.id.boxView;
                    View boxView = ViewBindings.findChildViewById(root, R.id.boxView);
                    if (boxView != null) {
                        missingId = R.id.contentLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                            missingId = R.id.flexContainer;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.flexContainer) != null) {
                                missingId = R.id.flexText;
                                if ((TextView) ViewBindings.findChildViewById(root, R.id.flexText) != null) {
                                    missingId = R.id.iconImage;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iconImage);
                                    if (iconImage != null) {
                                        missingId = R.id.rightIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                            missingId = R.id.labelContainer;
                                            // The view with id labelContainer is kept as
                                            // badgeLayout, the container whose constraints
                                            // position the badge text.
                                            ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                                    R.id.labelContainer);
                                            if (badgeLayout != null) {
                                                missingId = R.id.firstFlexView;
                                                if (ViewBindings.findChildViewById(root, R.id.firstFlexView) != null) {
                                                    missingId = R.id.badgeIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                                        missingId = R.id.label2Layout;
                                                        // The view with id label2Layout is kept as
                                                        // iconLayout, whose constraints align iconImage.
                                                        ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                                                R.id.label2Layout);
                                                        if (iconLayout != null) {
                                                            missingId = R.id.secondFlexView;
                                                            if (ViewBindings.findChildViewById(root, R.id.secondFlexView) != null) {
                                                                // The root view has to be a ConstraintLayout
                                                                ConstraintLayout rootView = (ConstraintLayout) root;
                                                                missingId = R.id.topIcon;
                                                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // returning here skips the exception below.
                                                                    binding = new FeBadgeIconLayoutBinding(backgroundView, badgeTextView,
                                                                            boxView, iconImage, badgeLayout, iconLayout);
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
        // getResourceName gives the package:type/entry form, so a missing labelContainer yields a
        // message ending in id/labelContainer after the package name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The cast assumes the element is an FEBadgeIcon; content and its badge and icon are
        // dereferenced without null checks.
        FEBadgeIcon feBadgeIcon = (FEBadgeIcon) element;
        // When addErrorView returns true for errorInfo, the method returns without touching any
        // other view, and bound stays unchanged.
        if (!UIHelper.addErrorView(rootLayout, feBadgeIcon.content.errorInfo)) {

            UIHelper.addDebugLabel(rootLayout, feBadgeIcon);

            // bound is set only at the very end, so once a call completes, later calls skip all
            // styling and new element data is not applied; if a step throws first, bound stays
            // false and the next call starts over.
            if (!bound) {
                binding.backgroundView.setBackgroundColor(FEColor.resolve(feBadgeIcon.content.backgroundColor));
                FEBoxHelper.applyBox(feBadgeIcon.content.box, binding.boxView);

                BorderHelper.applyBorder(feBadgeIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, feBadgeIcon.content.padding);

                UIHelper.setBiasPercent(binding.badgeLayout, feBadgeIcon.content.badge.widthPercent);

                // Text is set first because the underline step below may replace it.
                TextViewHelper.applyTextInfo(binding.badgeTextView, feBadgeIcon.content.badge.textInfo, feBadgeIcon.content.badge.htmlText);
                // Without backColor the text view keeps its layout background; with it, roundness
                // must be present because its four corners are read.
                if (feBadgeIcon.content.badge.backColor != null) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(FEColor.resolve(feBadgeIcon.content.badge.backColor));

                    // setCornerRadii reads four x/y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left; copying each x into its y makes every corner
                    // circular, e.g. if dpToPx returns 16 for topLeft, indices 0 and 1 both hold
                    // 16.
                    final float[] roundCorners = new float[8];
                    roundCorners[0] = UIHelper.dpToPx(feBadgeIcon.content.badge.roundness.topLeft, rootLayout.getContext());
                    roundCorners[1] = roundCorners[0];
                    roundCorners[2] = UIHelper.dpToPx(feBadgeIcon.content.badge.roundness.topRight, rootLayout.getContext());
                    roundCorners[3] = roundCorners[2];
                    roundCorners[4] = UIHelper.dpToPx(feBadgeIcon.content.badge.roundness.bottomRight, rootLayout.getContext());
                    roundCorners[5] = roundCorners[4];
                    roundCorners[6] = UIHelper.dpToPx(feBadgeIcon.content.badge.roundness.bottomLeft, rootLayout.getContext());
                    roundCorners[7] = roundCorners[6];

                    shape.setCornerRadii(roundCorners);
                    binding.badgeTextView.setBackground(shape);
                }
                // The second argument is a line-height multiplier; a lineSpacing absent from JSON
                // stays 0, so 0 is mapped to 1 for normal spacing, while e.g. 1.5 spaces lines at
                // one and a half times.
                binding.badgeTextView.setLineSpacing(0, feBadgeIcon.content.badge.lineSpacing == 0 ? 1 : feBadgeIcon.content.badge.lineSpacing);

                // The underline covers the whole of textInfo.text, from 0 to its length, and this
                // plain spanned string replaces the text set by applyTextInfo.
                if (feBadgeIcon.content.badge.underline) {
                    SpannableString content = new SpannableString(feBadgeIcon.content.badge.textInfo.text);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    binding.badgeTextView.setText(content);
                }

                // The element and its submit are stored under the two tag keys on the view that
                // gets clickListener; with no submit, no listener or tags are set here.
                if (feBadgeIcon.content.badge.submit != null) {
                    binding.badgeTextView.setTag(R.id.id_fe_element, feBadgeIcon);
                    binding.badgeTextView.setTag(R.id.id_fe_submit, feBadgeIcon.content.badge.submit);
                    binding.badgeTextView.setOnClickListener(clickListener);
                }

                // clone copies badgeLayout's current constraints so only the anchors changed below
                // differ; the target id 0 is ConstraintSet.PARENT_ID, so each connect pins the
                // badge to an edge of its container.
                ConstraintSet badgeSet = new ConstraintSet();
                badgeSet.clone(binding.badgeLayout);
                // Matching ignores case, so TOP and top both pin to the top; vPosition must be
                // non-null, and any value other than the three words leaves the vertical
                // constraints as cloned.
                if (feBadgeIcon.content.badge.vPosition.equalsIgnoreCase("top")) {
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    badgeSet.clear(R.id.badgeTextView, ConstraintSet.BOTTOM);

                } else if (feBadgeIcon.content.badge.vPosition.equalsIgnoreCase("bottom")) {
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                    badgeSet.clear(R.id.badgeTextView, ConstraintSet.TOP);

                } else if (feBadgeIcon.content.badge.vPosition.equalsIgnoreCase("middle")) {
                    // Connecting both top and bottom to the parent centers the badge vertically.
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                }

                // LEFT and RIGHT, unlike START and END, are not mirrored in right-to-left layouts;
                // center connects both sides so the badge sits midway.
                if (feBadgeIcon.content.badge.hPosition.equalsIgnoreCase("left")) {
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    badgeSet.clear(R.id.badgeTextView, ConstraintSet.RIGHT);

                } else if (feBadgeIcon.content.badge.hPosition.equalsIgnoreCase("center")) {
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);

                } else if (feBadgeIcon.content.badge.hPosition.equalsIgnoreCase("right")) {
                    badgeSet.clear(R.id.badgeTextView, ConstraintSet.LEFT);
                    badgeSet.connect(R.id.badgeTextView, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
                }
                // Nothing changes on screen until applyTo writes the edited constraints back to
                // badgeLayout.
                badgeSet.applyTo(binding.badgeLayout);

                ImageHelper.loadImage(binding.iconImage, feBadgeIcon.content.icon.imageURL);

                // The same clone, edit and apply steps align iconImage inside iconLayout; align
                // must be non-null, and an unrecognised value keeps the cloned constraints.
                ConstraintSet iconSet = new ConstraintSet();
                iconSet.clone(binding.iconLayout);
                if (feBadgeIcon.content.icon.align.equalsIgnoreCase("left")) {
                    iconSet.connect(R.id.iconImage, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    iconSet.clear(R.id.iconImage, ConstraintSet.RIGHT);

                } else if (feBadgeIcon.content.icon.align.equalsIgnoreCase("center")) {
                    iconSet.connect(R.id.iconImage, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    iconSet.connect(R.id.iconImage, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);

                } else if (feBadgeIcon.content.icon.align.equalsIgnoreCase("right")) {
                    iconSet.clear(R.id.iconImage, ConstraintSet.LEFT);
                    iconSet.connect(R.id.iconImage, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
                }
                iconSet.applyTo(binding.iconLayout);

                // As with the badge text, the icon becomes clickable only when it has a submit.
                if (feBadgeIcon.content.icon.submit != null) {
                    binding.iconImage.setTag(R.id.id_fe_element, feBadgeIcon);
                    binding.iconImage.setTag(R.id.id_fe_submit, feBadgeIcon.content.icon.submit);
                    binding.iconImage.setOnClickListener(clickListener);
                }

                // post queues the runnable on the main thread to run after this method returns,
                // rather than inline during styling.
                binding.badgeLayout.post(new a_2(3, this));

                // The separator is optional; the box and padding are passed along with it to
                // addSeparator.
                if (feBadgeIcon.content.separator != null) {
                    UIHelper.addSeparator(rootLayout, contentLayout,
                            feBadgeIcon.content.separator,
                            feBadgeIcon.content.box,
                            feBadgeIcon.content.padding);
                }
                bound = true;
            }
        }
    }
}
