/*
 * Binds a radio group layout with bind, which checks the needed views by id under the given root
 * and keeps only the RadioGroup. getRoot later finds the root again from that group.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;

public final class FeRadioButtonGroupLayoutBinding implements ViewBinding {

	public final RadioGroup radioGroup;

	public FeRadioButtonGroupLayoutBinding(RadioGroup radioGroup) {
		this.radioGroup = radioGroup;
	}

	@NonNull
	public static FeRadioButtonGroupLayoutBinding bind(@NonNull View rootView) {
		// id tracks the lookup in progress, so a failure reports the first absent view; e.g. with
		// no left_icon, the message names left_icon.
		int id;
		missingId:
		{
			id = R.id.content_container;
			if (ViewBindings.findChildViewById(rootView, id) != null) {
				id = R.id.content_mask;
				ConstraintLayout contentContainer =
                        ViewBindings.findChildViewById(rootView, id);
				if (contentContainer != null) {
					id = R.id.right_icon;
					if (ViewBindings.findChildViewById(rootView, id) != null) {
						id = R.id.radio_group;
						RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
						if (radioGroup != null) {
							id = R.id.left_icon;
							if (ViewBindings.findChildViewById(rootView, id) != null) {
								// The cast requires rootView to be a ConstraintLayout and throws
								// ClassCastException otherwise, before right_spacer is checked.
								ConstraintLayout root = (ConstraintLayout) rootView;
								id = R.id.right_spacer;
								if (ViewBindings.findChildViewById(rootView, id) != null) {
									return new FeRadioButtonGroupLayoutBinding(radioGroup);
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a failed lookup; the failing id's resource name goes into the
		// exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root is the grandparent of radioGroup, not necessarily the view given to bind.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return (ConstraintLayout) radioGroup.getParent().getParent();
	}
}
