/*
 * Binds a FESwitchWithIcon element to its inflated layout and turns user toggles into submissions.
 * initView must run first: it checks that each required child view exists and builds the binding
 * that updateElement uses. updateElement styles the views, sets the initial checked state from the
 * view model and attaches the listeners just once, guarded by the bound flag; later calls only
 * refresh the debug label and the error view. A SwitchCheckedListener shares the
 * awaitingUserChange flag with this controller and submits only while that flag is set.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeSwitchWithIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FESwitchWithIconController extends FEElementController {
    // Only changes flagged by this field are submitted; the checked listener clears it
    public boolean awaitingUserChange = false;
    /**
     * Built once in the constructor and attached to the icon view on the first bind.
     */
    public final e iconClickListener;
    public FeSwitchWithIconLayoutBinding binding;


    public FESwitchWithIconController() {
        this.iconClickListener = new e(28,this);
    }

    @Override
    public final void updateElement(FEElement feElement) {

        FESwitchWithIcon element = (FESwitchWithIcon) feElement;
        UIHelper.addDebugLabel(this.rootLayout, element);
        // When addErrorView returns true the method stops here, so nothing is styled and bound
        // stays false; a later call can still bind.
        if (UIHelper.addErrorView(this.rootLayout, element.content.errorInfo)) {
            return;
        }

        // This block runs at most once per controller, since bound is set at its end.
        if (!this.bound) {

            this.contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            BorderHelper.applyBorder(element.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(this.contentLayout, element.content.padding);
            Context context = this.rootLayout.getContext();
            ((ConstraintLayout.LayoutParams) this.binding.rootLayout.getLayoutParams()).height = (int) UIHelper.dpToPx(element.content.height, context);
            TextViewHelper.applyTextInfo(this.binding.labelText, element.content.label.textInfo, false);
            ((ConstraintLayout.LayoutParams) this.binding.iconView.getLayoutParams()).rightMargin = (int) UIHelper.dpToPx(element.content.icon.spacing, this.rootLayout.getContext());

            ImageHelper.loadImage(this.binding.iconView, element.content.icon.imageURL);

            // The icon's submit data and the element are stored on the view itself as tags under
            // tagSubmit and tagElement.
            this.binding.iconView.setTag(R.id.tagSubmit, element.content.icon.submit);
            this.binding.iconView.setTag(R.id.tagElement, element);
            this.binding.iconView.setOnClickListener(this.iconClickListener);

            // Both state sets get the same color, so the thumb keeps its color whatever the switch
            // state; the second set is the negation of the first, so any state matches one entry.
            ColorStateList createFromAttrs = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{-1, -1});

            FEColor.resolve(element.content.switchData.selectedColor);
            // The track takes selectedColor for the first state set and unselectedColor for its
            // negation.
            ColorStateList createFromAttrs2 = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{FEColor.resolve(element.content.switchData.selectedColor), FEColor.resolve(element.content.switchData.unselectedColor)});

            this.binding.switchControl.setThumbTintList(createFromAttrs);
            this.binding.switchControl.setTrackTintList(createFromAttrs2);

            // With clipping off on both layouts, child drawing can extend past the children's
            // bounds and the padding.
            this.contentLayout.setClipToPadding(false);
            this.contentLayout.setClipChildren(false);

            this.rootLayout.setClipToPadding(false);
            this.rootLayout.setClipChildren(false);

            // Get ripple effect for the switch
            TypedValue outValue = new TypedValue();
            // With resolveRefs true, outValue.resourceId holds the theme's borderless selectable
            // background, which then becomes the switch's foreground.
            this.binding.switchControl.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            binding.switchControl.setForeground(binding.switchControl.getContext().getDrawable(outValue.resourceId));
            binding.switchControl.setBackground(null); // Remove default background

            // The userAction entry "switch" is a key into the view model's text; the same key
            // names the param that SwitchCheckedListener submits.
            String value = this.viewModel.getText(element.content.switchData.submit.userAction.get("switch"));

            // The match ignores case, so "TRUE" checks the switch; any other text leaves it
            // unchecked.
            if(value.equalsIgnoreCase("true")){
                binding.switchControl.setChecked(true);
            }
            else{
                binding.switchControl.setChecked(false);
            }

            binding.switchControl.setOnTouchListener(new ElementTouchListener(4, this));
            // The checked listener is attached after the setChecked calls above, so setting the
            // initial state submits nothing.
            binding.switchControl.setOnCheckedChangeListener(new SwitchCheckedListener(this, element));

            this.bound = true;
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);

        // i holds the id of the view under check, so the exception below names the first one
        // missing: if rightIcon is absent, i is R.id.rightIcon when the checks stop.
        int i = R.id.leftIcon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon)) != null) {
            i = R.id.contentLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (constraintLayout != null) {
                i = R.id.iconImageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImageView);
                if (imageView != null) {
                    i = R.id.labelTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                    if (textView != null) {
                        i = R.id.rightIcon;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon)) != null) {
                            i = R.id.badgeIcon;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon)) != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                i = R.id.switchView;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchView);
                                if (switchCompat != null) {
                                    i = R.id.topIcon;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon)) != null) {
                                        // Only contentLayout, iconImageView, labelTextView and
                                        // switchView go into the binding; the other children are
                                        // checked for presence only.
                                        this.binding = new FeSwitchWithIconLayoutBinding(constraintLayout, imageView, textView, switchCompat);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; getResourceName turns the id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
