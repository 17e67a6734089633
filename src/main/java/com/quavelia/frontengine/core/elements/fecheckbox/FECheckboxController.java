/*
 * Draws a check box with a label and submits the user's changes. initView must run first: it
 * checks that each required child view exists, throwing if one is missing, and keeps the check box
 * and label in binding. updateElement shows an error view if the content has one. Otherwise it
 * applies colour, border, padding, check box side, label style and tint, sets the initial checked
 * state from the view model, and attaches the touch and checked-change listeners that together
 * submit user changes. Once bound is true, later calls stop after the debug label.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeCheckboxLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FECheckboxController extends FEElementController {
	
	/**
	 * Built by initView and read by updateElement and CheckboxCheckedListener, so initView must
	 * run first.
	 */
	public FeCheckboxLayoutBinding binding;
	// set when the user touches the check box, so only user changes are submitted
	public boolean touched;
	
	@Override
	public final void initView(FEContentViewModel vm, View v) {
		bindViews(vm, v);
		// bind the layout, remembering the id of the first required view that is missing
		int missingId = R.id.leftIcon;
		if ((ImageView) ViewBindings.findChildViewById(v, R.id.leftIcon) != null) {
			missingId = R.id.checkBox;
			AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(v, R.id.checkBox);
			if (checkBox != null) {
				missingId = R.id.contentLayout;
				if ((ConstraintLayout) ViewBindings.findChildViewById(v, R.id.contentLayout) != null) {
					missingId = R.id.checkBoxLabel;
					TextView checkBoxLabel = (TextView) ViewBindings.findChildViewById(v, R.id.checkBoxLabel);
					if (checkBoxLabel != null) {
						missingId = R.id.rightIcon;
						if ((ImageView) ViewBindings.findChildViewById(v, R.id.rightIcon) != null) {
							missingId = R.id.badgeIcon;
							if ((ImageView) ViewBindings.findChildViewById(v, R.id.badgeIcon) != null) {
								// The root view must itself be a ConstraintLayout, or this cast
								// throws ClassCastException.
								ConstraintLayout root = (ConstraintLayout) v;
								missingId = R.id.topIcon;
								if ((ImageView) ViewBindings.findChildViewById(v, R.id.topIcon) != null) {
									// Only the check box and label are kept. The icons and the
									// content layout are looked up only to prove they exist.
									binding = new FeCheckboxLayoutBinding(checkBox, checkBoxLabel);
									return;
								}
							}
						}
					}
				}
			}
		}
		String resourceName = v.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void updateElement(FEElement element) {
		FECheckbox feCheckbox = (FECheckbox) element;
		// An error view takes the place of the content, and the rest of the update, including
		// attaching the listeners, is skipped.
		if (UIHelper.addErrorView(rootLayout, feCheckbox.content.errorInfo))
			return;
		
		UIHelper.addDebugLabel(rootLayout, feCheckbox);
		
		// Once bound, later updates stop here, so the state and listeners from the first bind stay
		// as they are.
		if (bound) return;
		
		contentLayout.setBackgroundColor(FEColor.resolve(feCheckbox.content.backgroundColor));
		BorderHelper.applyBorder(feCheckbox.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
		UIHelper.applyPadding(contentLayout, feCheckbox.content.padding);
		
		{
			ConstraintSet set = new ConstraintSet();
			set.clone(contentLayout);
			
			// position is matched without regard to case. "left" puts the box at the left with the
			// label to its right, and any other value mirrors this with the box at the right. A
			// null position throws NullPointerException.
			if (feCheckbox.content.check.position.equalsIgnoreCase("left")) {
				set.connect(R.id.checkBox, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
				set.connect(R.id.checkBox, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				set.connect(R.id.checkBox, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
				
				// The label sits 8 dp from the box and stretches to the opposite edge of the
				// parent.
				set.connect(R.id.checkBoxLabel, ConstraintSet.LEFT, R.id.checkBox, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8.f, rootLayout.getContext()));
				set.connect(R.id.checkBoxLabel, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				set.connect(R.id.checkBoxLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				set.connect(R.id.checkBoxLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
				
			} else {
				set.connect(R.id.checkBox, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				set.connect(R.id.checkBox, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				set.connect(R.id.checkBox, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
				
				set.connect(R.id.checkBoxLabel, ConstraintSet.RIGHT, R.id.checkBox, ConstraintSet.LEFT, (int) UIHelper.dpToPx(8.f, rootLayout.getContext()));
				set.connect(R.id.checkBoxLabel, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
				set.connect(R.id.checkBoxLabel, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				set.connect(R.id.checkBoxLabel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
			}
			
			set.applyTo(contentLayout);
		}
		
		TextViewHelper.applyTextInfo(binding.checkBoxLabel, feCheckbox.content.label.textInfo, false);
		
		// check box tint for the checked and unchecked states
		ColorStateList colorStateList = new ColorStateList(new int[][]{
				new int[]{android.R.attr.state_checked},
				new int[]{-android.R.attr.state_checked},
		}, new int[]{FEColor.resolve(feCheckbox.content.check.selectedColor), Color.LTGRAY});
		
		binding.checkBox.setSupportButtonTintList(colorStateList);
		// Clipping is turned off on both layouts so the borderless ripple set below can draw
		// beyond the check box bounds.
		contentLayout.setClipToPadding(false);
		contentLayout.setClipChildren(false);
		
		rootLayout.setClipToPadding(false);
		rootLayout.setClipChildren(false);
		
		// The theme attribute is resolved to a drawable resource id, which becomes the check box
		// foreground; the default background is then removed.
		TypedValue selectableItemBackgroundBorderless = new TypedValue();
		binding.checkBox.getContext().getTheme()
						.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, selectableItemBackgroundBorderless, true);
		binding.checkBox.setForeground(binding.checkBox.getContext().getDrawable(selectableItemBackgroundBorderless.resourceId));
		binding.checkBox.setBackground(null);
		
		// Only the text "true", in any case, checks the box. Any other value leaves it unchecked,
		// and a null value throws NullPointerException.
		String checked = viewModel.getText(feCheckbox.content.submit.userAction.get("check"));
		binding.checkBox.setChecked(checked.equalsIgnoreCase("true"));
		
		// The listeners are attached after setChecked, so setting the initial state never submits.
		// For a change to be submitted, the touch listener must mark touched before the checked
		// listener fires.
		binding.checkBox.setOnTouchListener(new ElementTouchListener(0, this));
		binding.checkBox.setOnCheckedChangeListener(new CheckboxCheckedListener(this, feCheckbox));
		
		bound = true;
	}
}
