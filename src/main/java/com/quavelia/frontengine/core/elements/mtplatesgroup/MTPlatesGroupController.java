/*
 * Builds the plates-group view once and handles selection through shared state. initView checks
 * that the inflated layout has each required child, then creates the binding over the container.
 * updateElement styles the content area and inflates one plate view per plate into that container,
 * storing them in plateViews in plate order. The shared selection listener later uses plateViews
 * to redraw frames and dots and submit the chosen key. After the first full build, the bound flag
 * stops updateElement just after the error and debug-label steps.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtPlatesGroupLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class MTPlatesGroupController extends FEElementController {

    /**
     * One instance is shared by every plate's layout; it learns which plate was tapped from the
     * view tags that updateElement sets.
     */
    public final SelectionClickListener plateClickListener;

    /**
     * Set by initView; updateElement adds plate views to binding.container, so initView must run
     * before updateElement.
     */
    public MtPlatesGroupLayoutBinding binding;

    /**
     * Raw list in which index i holds the inflated view for plates.get(i); SelectionClickListener
     * reads it by that index.
     */
    public ArrayList plateViews;

    public MTPlatesGroupController() {
        super();
        // Passing this controller lets the listener reach plateViews, rootLayout and viewModel
        // when a plate is tapped.
        plateClickListener = new SelectionClickListener(this);
    }

    @Override
    public final void initView(FEContentViewModel feContentViewModel, View view) {
        this.bindViews(feContentViewModel, view);

        // Check the layout's required views; the first missing one is reported by its resource name.
        LinearLayout container = ViewBindings.findChildViewById(view, R.id.mtPlatesGroupContainer);
        int missingId;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) == null) {
            missingId = R.id.leftIcon;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) == null) {
            missingId = R.id.contentLayout;
        } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) == null) {
            missingId = R.id.rightIcon;
        } else if (container == null) {
            missingId = R.id.mtPlatesGroupContainer;
        } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) == null) {
            missingId = R.id.badgeIcon;
        } else {
            ConstraintLayout root = (ConstraintLayout) view;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                // The binding is created only when all six checked views exist; otherwise the
                // exception below names the first missing id, in the order checked.
                this.binding = new MtPlatesGroupLayoutBinding(container);
                return;
            }
            missingId = R.id.topIcon;
        }
        // getResourceName gives the package-qualified name, so the message shows which id the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // The cast is unchecked; MTPlatesGroup is the element that creates this controller type.
        MTPlatesGroup mtPlatesGroup = (MTPlatesGroup) element;

        // When addErrorView returns true, the method stops before the debug label and the plate
        // build.
        if (UIHelper.addErrorView(rootLayout, mtPlatesGroup.content.errorInfo)) {
            return;
        }
        UIHelper.addDebugLabel(rootLayout, mtPlatesGroup);

        // Plates are built once per controller; without this guard, each update would append
        // another full set of plate views to the container and replace plateViews.
        if (bound) {
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(mtPlatesGroup.content.backgroundColor));

        BorderHelper.applyBorder(
                mtPlatesGroup.content.border,
                rightIcon,
                topIcon,
                this.badgeIcon,
                leftIcon
        );

        UIHelper.applyPadding(contentLayout, mtPlatesGroup.content.padding);

        // userAction maps "radio" to an entry whose current text, resolved by viewModel.getText,
        // is the key of the plate to preselect. A key such as "A" matches a plate keyed "a"; if
        // getText returns null, equalsIgnoreCase is false for every plate and none starts
        // selected.
        String selectedKey = viewModel.getText(mtPlatesGroup.content.submit.userAction.get("radio"));

        plateViews = new ArrayList();
        for (Plate plate : mtPlatesGroup.content.plates) {
            boolean isSelected = plate.key.equalsIgnoreCase(selectedKey);

            // attachToRoot is false, so the container supplies the layout params while the view is
            // added explicitly at the end of the loop, after styling.
            View plateView = ((LayoutInflater)rootLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mt_plate_layout, this.binding.container,false);

            // Look up the plate's child views; the first missing one is reported by its resource name.
            TextView tvLabel = ViewBindings.findChildViewById(plateView, R.id.tvLabel);
            TextView tvLink = ViewBindings.findChildViewById(plateView, R.id.tvLink);
            View lineView = ViewBindings.findChildViewById(plateView, R.id.mtPlatesGroupLineView);
            ConstraintLayout layout = ViewBindings.findChildViewById(plateView, R.id.layout);
            ConstraintLayout circle = ViewBindings.findChildViewById(plateView, R.id.circle);
            // Zero means nothing is missing; the checks run in order, so only the first missing id
            // is reported.
            int missingId = 0;
            if (tvLabel == null) {
                missingId = R.id.tvLabel;
            } else if (tvLink == null) {
                missingId = R.id.tvLink;
            } else if (lineView == null) {
                missingId = R.id.mtPlatesGroupLineView;
            } else if (layout == null) {
                missingId = R.id.layout;
            } else if (circle == null) {
                missingId = R.id.circle;
            } else if (ViewBindings.findChildViewById(plateView, R.id.circle_selected) == null) {
                missingId = R.id.circle_selected;
            }
            if (missingId != 0) {
                String resourceName = plateView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ConstraintLayout plateRoot = (ConstraintLayout) plateView;
            // titleLabel is checked after the others and reported the same way.
            TextView tvTitle = ViewBindings.findChildViewById(plateView, R.id.titleLabel);
            if (tvTitle == null) {
                String resourceName = plateView.getResources().getResourceName(R.id.titleLabel);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Only the bottom padding is replaced, with plate.paddingBottom converted from dp to
            // px; the inflated left, top and right padding stay.
            plateView.setPadding(
                    plateView.getPaddingLeft(),
                    plateView.getPaddingTop(),
                    plateView.getPaddingRight(),
                    (int) UIHelper.dpToPx(plate.paddingBottom, rootLayout.getContext())
            );

            TextViewHelper.applyTextInfo(tvTitle, plate.title.textInfo, false);

            // Without a link, tvLink keeps its layout defaults and gets no click listener.
            if(plate.link != null) {
                TextViewHelper.applyTextInfo(tvLink, plate.link.textInfo, false);
                tvLink.setOnClickListener(new PlateLinkClickListener(this, plate, mtPlatesGroup));
            }

            TextViewHelper.applyTextInfo(tvLabel, plate.label.textInfo, false);

            // Plate frame: fill from backgroundColor, corners from CornerRadiusHelper, and a 2dp
            // stroke in selectedFrameColor for the preselected plate or frameColor for the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(FEColor.resolve(plate.backgroundColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, plate.cornerRadius, shape);
            shape.setStroke((int) UIHelper.dpToPx(2, rootLayout.getContext()), FEColor.resolve(isSelected ? mtPlatesGroup.content.selectedFrameColor : plate.frameColor));
            layout.setBackground(shape);

            GradientDrawable viewShape = new GradientDrawable();
            viewShape.setColor(FEColor.resolve(plate.lineColor));
            // Only the left corners of the line are rounded
            float cornerRadius = UIHelper.dpToPx(plate.cornerRadius, rootLayout.getContext());
            // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. For example, cornerRadius 8 gives 8dp in px on the first and last pairs
            // and 0 elsewhere.
            viewShape.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
            lineView.setBackground(viewShape);

            // With radio buttons hidden, the circle is INVISIBLE rather than GONE, so it still
            // takes up its space in the layout.
            if (mtPlatesGroup.content.radioButtonVisibility) {
                circle.setVisibility(View.VISIBLE);
                GradientDrawable circleShape = new GradientDrawable();
                circleShape.setShape(GradientDrawable.OVAL);
                circleShape.setStroke((int) UIHelper.dpToPx(2, contentLayout.getContext()), Color.parseColor("#abbcbf"));
                circle.setBackground(circleShape);

                // circle_selected is looked up inside layout, so it must be a descendant of
                // R.id.layout, not only of the plate root.
                final View circleSelected = layout.findViewById(R.id.circle_selected);
                if (isSelected) {
                    circleSelected.setVisibility(View.VISIBLE);
                    GradientDrawable circleSelectedShape = new GradientDrawable();
                    circleSelectedShape.setShape(GradientDrawable.OVAL);
                    circleSelectedShape.setColor(Color.parseColor("#01233e"));
                    circleSelected.setBackground(circleSelectedShape);
                } else {
                    // INVISIBLE keeps the dot's space, so the plate does not shift when selection
                    // changes.
                    circleSelected.setVisibility(View.INVISIBLE);
                }
            } else {
                circle.setVisibility(View.INVISIBLE);
            }

            // SelectionClickListener reads these three tags back: the group and submit under keyed
            // tags, and the plate as the default tag.
            layout.setTag(R.id.tag_element, mtPlatesGroup);
            layout.setTag(R.id.tag_submit, mtPlatesGroup.content.submit);
            layout.setTag(plate);
            // Only the frame layout is clickable for selection; the link keeps its own listener.
            layout.setOnClickListener(plateClickListener);

            this.binding.container.addView(plateView);
            // Plate views are added in plate order, so plateViews index i matches plates.get(i),
            // which the selection listener relies on.
            plateViews.add(plateView);
        }

        // Set only after every plate is built, so an exception inside the loop leaves bound false.
        bound = true;
    }
}
