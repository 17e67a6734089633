/*
 * Binds a label-badge element to its views. initView looks up each required view and builds the
 * binding, throwing when one is missing. updateElement then applies the content once, guarded by
 * bound, in one of two modes: a flex mode with the badge text between two colored flex views, or a
 * label-and-badge mode with a positioned badge and click handlers. Clicks go through one shared
 * listener that reads its data from view tags, and a posted setGuidelineHeight resizes the flex
 * views after layout.
 */
package com.quavelia.frontengine.core.elements.felabelbadge;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLabelBadgeLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELabelBadgeController extends FEElementController {

    /**
     * Built by initView from the found views; updateElement uses it without a null check, so
     * initView must run first.
     */
    public FeLabelBadgeLayoutBinding binding;

    /**
     * Shared by the label and badge text views; each view carries its own FESubmit and element in
     * tags set in updateElement, and the element's header URI is sent with the submit to the view
     * model.
     */
    public final View.OnClickListener clickListener = view -> {
        FESubmit feSubmit = (FESubmit) view.getTag(R.id.fe_submit);
        FEElement feElement = (FEElement) view.getTag(R.id.fe_element);
        assert feSubmit != null;
        viewModel.submitValue(feSubmit, feElement.header.URI);
    };

    @Override
    public final void initView(final FEContentViewModel viewModel, final View rootView) {
        bindViews(viewModel, rootView);

        // look up every view of the layout; the first missing one is reported
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that was not found.
        missingId:
        {
            id = R.id.backgroundView;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) break missingId;
            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) break missingId;
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence and are not passed to the binding.
            id = R.id.leftIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.boxView;
            View box = ViewBindings.findChildViewById(rootView, id);
            if (box == null) break missingId;
            id = R.id.contentLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.flexContainer;
            ConstraintLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
            if (flexContainer == null) break missingId;
            id = R.id.flexText;
            TextView flexText = ViewBindings.findChildViewById(rootView, id);
            if (flexText == null) break missingId;
            id = R.id.labelTextView;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = R.id.rightIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.labelContainer;
            ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) break missingId;
            id = R.id.firstFlexView;
            View firstFlexView = ViewBindings.findChildViewById(rootView, id);
            if (firstFlexView == null) break missingId;
            id = R.id.badgeIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            // label2Layout is held in the binding as badgeContainer, the parent whose constraints
            // the badge position code edits.
            id = R.id.label2Layout;
            ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) break missingId;
            id = R.id.secondFlexView;
            View secondFlexView = ViewBindings.findChildViewById(rootView, id);
            if (secondFlexView == null) break missingId;
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.topIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;

            // Reaching this point means every lookup succeeded; the return skips the exception
            // below.
            binding = new FeLabelBadgeLayoutBinding(background, badgeText, box, flexContainer, flexText,
                    labelText, labelContainer, firstFlexView, badgeContainer, secondFlexView);
            return;
        }
        // Reached only through a break; for example, a layout without flexText gives a message
        // naming the flexText resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(final FEElement feElement) {
        FELabelBadge feLabelBadge = (FELabelBadge) feElement;

        // When an error view is added, bound stays false, so a later call without an error runs
        // the full setup.
        if (UIHelper.addErrorView(rootLayout, feLabelBadge.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(rootLayout, feLabelBadge);

        // View setup runs only on the first call that passes the error check; after that, later
        // elements leave the views as they are.
        if (!bound) {
            binding.background.setBackgroundColor(FEColor.resolve(feLabelBadge.content.backgroundColor));

            FEBoxHelper.applyBox(feLabelBadge.content.box, binding.box);
            BorderHelper.applyBorder(feLabelBadge.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, feLabelBadge.content.padding);

            // with a flex color only the flex views are shown
            if (feLabelBadge.content.badge.flexColor != null) {
                // The label's widthPercent sets the bias even though the label text is hidden in
                // this mode.
                UIHelper.setBiasPercent(binding.labelContainer, feLabelBadge.content.label.widthPercent);

                binding.labelText.setVisibility(View.GONE);
                binding.badgeContainer.setVisibility(View.GONE);
                binding.flexText.setVisibility(View.VISIBLE);
                binding.secondFlexView.setVisibility(View.VISIBLE);
                binding.firstFlexView.setVisibility(View.VISIBLE);
                // A width percent of 0 or less leaves flexContainer's padding unchanged; otherwise
                // 4dp, converted to pixels and truncated to int, goes on its left.
                if (feLabelBadge.content.label.widthPercent > 0) {
                    float padding = UIHelper.dpToPx(4, rootLayout.getContext());
                    binding.flexContainer.setPadding((int) padding, 0, 0, 0);
                }

                TextViewHelper.applyTextInfo(binding.flexText, feLabelBadge.content.badge.textInfo, feLabelBadge.content.badge.htmlText);

                // lineSpacing is a multiplier: 1.0 is normal spacing, and a value missing from the
                // JSON gives 0, for which the normal 1 is used.
                binding.flexText.setLineSpacing(0, feLabelBadge.content.badge.lineSpacing == 0 ? 1 : feLabelBadge.content.badge.lineSpacing);
                // Underlining replaces the text set by applyTextInfo with the raw textInfo.text,
                // spanned over its full length, so textInfo must be present when underline is
                // true.
                if (feLabelBadge.content.badge.underline) {
                    SpannableString raw = new SpannableString(feLabelBadge.content.badge.textInfo.text);
                    UnderlineSpan underline = new UnderlineSpan();
                    raw.setSpan(underline, 0, raw.length(), 0);
                    binding.flexText.setText(raw);
                }
                // Both flex views take the badge's flexColor; no click listener is attached in
                // this mode.
                binding.firstFlexView.setBackgroundColor(FEColor.resolve(feLabelBadge.content.badge.flexColor));
                binding.secondFlexView.setBackgroundColor(FEColor.resolve(feLabelBadge.content.badge.flexColor));
                binding.labelContainer.post(this::setGuidelineHeight);
            } else {
                UIHelper.setBiasPercent(binding.labelContainer, feLabelBadge.content.label.widthPercent);

                TextViewHelper.applyTextInfo(binding.labelText, feLabelBadge.content.label.textInfo, feLabelBadge.content.label.htmlText);

                binding.labelText.setLineSpacing(0, feLabelBadge.content.label.lineSpacing == 0 ? 1 : feLabelBadge.content.label.lineSpacing);
                if (feLabelBadge.content.label.underline) {
                    SpannableString raw = new SpannableString(feLabelBadge.content.label.textInfo.text);
                    UnderlineSpan underline = new UnderlineSpan();
                    raw.setSpan(underline, 0, raw.length(), 0);
                    binding.labelText.setText(raw);
                }

                // Without a submit the label gets no tags or listener, so the shared clickListener
                // never sees it.
                if (feLabelBadge.content.label.submit != null) {
                    binding.labelText.setTag(R.id.fe_element, feLabelBadge);
                    binding.labelText.setTag(R.id.fe_submit, feLabelBadge.content.label.submit);
                    binding.labelText.setOnClickListener(clickListener);
                }


                TextViewHelper.applyTextInfo(binding.badgeText, feLabelBadge.content.badge.textInfo, feLabelBadge.content.badge.htmlText);
                // With backColor set, the badge gets a new GradientDrawable filled with that color
                // and rounded by roundness; without it, the badge keeps its layout background.
                if (feLabelBadge.content.badge.backColor != null) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(FEColor.resolve(feLabelBadge.content.badge.backColor));
                    CornerRadiusHelper.applyCornerRadius(rootLayout, feLabelBadge.content.badge.roundness, drawable);
                    binding.badgeText.setBackground(drawable);
                }

                binding.badgeText.setLineSpacing(0, feLabelBadge.content.badge.lineSpacing == 0 ? 1 : feLabelBadge.content.badge.lineSpacing);
                if (feLabelBadge.content.badge.underline) {
                    SpannableString raw = new SpannableString(feLabelBadge.content.badge.textInfo.text);
                    UnderlineSpan underline = new UnderlineSpan();
                    raw.setSpan(underline, 0, raw.length(), 0);
                    binding.badgeText.setText(raw);
                }

                if (feLabelBadge.content.badge.submit != null) {
                    binding.badgeText.setTag(R.id.fe_element, feLabelBadge);
                    binding.badgeText.setTag(R.id.fe_submit, feLabelBadge.content.badge.submit);
                    binding.badgeText.setOnClickListener(clickListener);
                }

                // Starts from badgeContainer's current constraints and edits only those of the
                // view with ID tvBadge; target 0 is ConstraintSet.PARENT_ID, so every anchor is to
                // the container's own edge.
                ConstraintSet set = new ConstraintSet();
                set.clone(binding.badgeContainer);
                // vPosition must not be null here. Top and bottom anchor one edge and clear the
                // other, while middle anchors both, which centers the badge at the default bias.
                if (feLabelBadge.content.badge.vPosition.equalsIgnoreCase("top")) {
                    set.connect(R.id.tvBadge, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    set.clear(R.id.tvBadge, ConstraintSet.BOTTOM);
                } else if (feLabelBadge.content.badge.vPosition.equalsIgnoreCase("bottom")) {
                    set.connect(R.id.tvBadge, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                    set.clear(R.id.tvBadge, ConstraintSet.TOP);
                } else if (feLabelBadge.content.badge.vPosition.equalsIgnoreCase("middle")) {
                    set.connect(R.id.tvBadge, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                    set.connect(R.id.tvBadge, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                }
                // The same scheme applies horizontally; for example, "RIGHT" clears the left
                // constraint and pins the badge to the right edge, while center anchors both
                // sides.
                if (feLabelBadge.content.badge.hPosition.equalsIgnoreCase("left")) {
                    set.connect(R.id.tvBadge, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    set.clear(R.id.tvBadge, ConstraintSet.RIGHT);
                } else if (feLabelBadge.content.badge.hPosition.equalsIgnoreCase("center")) {
                    set.connect(R.id.tvBadge, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                    set.connect(R.id.tvBadge, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
                } else if (feLabelBadge.content.badge.hPosition.equalsIgnoreCase("right")) {
                    set.clear(R.id.tvBadge, ConstraintSet.LEFT);
                    set.connect(R.id.tvBadge, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
                }
                set.applyTo(binding.badgeContainer);

                // Posted so it runs after layout, when the heights are known. It is also scheduled
                // in the flex branch.
                binding.labelContainer.post(this::setGuidelineHeight);
            }

            // A separator is added only when present, and is given the box and padding along with
            // both layouts.
            if (feLabelBadge.content.separator != null) {
                UIHelper.addSeparator(
                        rootLayout,
                        contentLayout,
                        feLabelBadge.content.separator,
                        feLabelBadge.content.box,
                        feLabelBadge.content.padding
                );
            }

            // Set only after every step above succeeds; an exception earlier leaves bound false.
            bound = true;
        }
    }

    /**
     * Makes both flex views half as tall as labelContainer unless the first flex view is already
     * at least that tall. For example, a 121px container and a 40px first flex view give both
     * views 60px, since 60.5 is truncated. Before layout both heights are 0, so the early return
     * skips the change, which is why it is posted.
     */
    private void setGuidelineHeight() {
        if (binding.firstFlexView.getHeight() >= binding.labelContainer.getHeight()) return;
        int guidelineHeight = (int) (binding.labelContainer.getHeight() / 2f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.firstFlexView.getLayoutParams();
        params.height = guidelineHeight;
        binding.firstFlexView.setLayoutParams(params);
        // The second flex view's own height is not checked; it gets the same value as the first.
        ConstraintLayout.LayoutParams paramsSecond = (ConstraintLayout.LayoutParams) binding.secondFlexView.getLayoutParams();
        paramsSecond.height = guidelineHeight;
        binding.secondFlexView.setLayoutParams(paramsSecond);
    }
}
