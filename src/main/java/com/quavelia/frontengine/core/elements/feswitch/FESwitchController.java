/*
 * Controller that binds a FESwitch to its layout. initView finds the label and switch;
 * updateElement, once per controller unless an error view is shown, places the switch left or
 * right of the label, styles it, sets its starting state, then attaches the touch and checked
 * listeners. submitSwitchState turns a checked change into a submit through the view model.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintSet;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmitParam;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FESwitchController extends FEElementController
{
	public TextView label;
	public SwitchCompat switchView;

	public boolean interactive;

	@Override
	public final void updateElement(FEElement element)
	{
		FESwitch switch_ = (FESwitch) element;
		UIHelper.addDebugLabel(rootLayout, switch_);

		// An added error view or an earlier bind skips all styling and listener setup.
		if (!UIHelper.addErrorView(rootLayout, switch_.content.errorInfo) && !bound)
		{
			contentLayout.setBackgroundColor(FEColor.resolve(switch_.content.backgroundColor));

			BorderHelper.applyBorder(switch_.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
			UIHelper.applyPadding(contentLayout, switch_.content.padding);

			ConstraintSet cs = new ConstraintSet();
			cs.clone(contentLayout);

			// Only "left", in any case, puts the switch on the left; every other value puts it on
			// the right, and position must not be null.
			if (switch_.content.switchData.position.equalsIgnoreCase("left"))
			{
				cs.connect(R.id.feswitch_switch, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
				cs.connect(R.id.feswitch_switch, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				cs.connect(R.id.feswitch_switch, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

				// The label sits 8 dp from the switch and stretches to the opposite edge.
				cs.connect(R.id.feswitch_label, ConstraintSet.LEFT, R.id.feswitch_switch, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8, rootLayout.getContext()));
				cs.connect(R.id.feswitch_label, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				cs.connect(R.id.feswitch_label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				cs.connect(R.id.feswitch_label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
			} else
			{
				cs.connect(R.id.feswitch_switch, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
				cs.connect(R.id.feswitch_switch, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				cs.connect(R.id.feswitch_switch, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

				cs.connect(R.id.feswitch_label, ConstraintSet.RIGHT, R.id.feswitch_switch, ConstraintSet.LEFT, (int) UIHelper.dpToPx(8, rootLayout.getContext()));
				cs.connect(R.id.feswitch_label, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
				cs.connect(R.id.feswitch_label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
				cs.connect(R.id.feswitch_label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
			}

			cs.applyTo(contentLayout);

			// Label text is never treated as HTML here.
			TextViewHelper.applyTextInfo(label, switch_.content.label.textInfo, false);

			int[][] states = {{android.R.attr.state_checked},
					{-android.R.attr.state_checked}};

			// -1 as a colour int is opaque white, so the thumb is white whether checked or not.
			ColorStateList thumbColor = new ColorStateList(states, new int[]{-1, -1});
			FEColor.resolve(switch_.content.switchData.selectedColor);
			// The colours follow the states array: selectedColor when checked, unselectedColor
			// when unchecked.
			ColorStateList selectedColor = new ColorStateList(states, new int[]{FEColor.resolve(switch_.content.switchData.selectedColor),
					FEColor.resolve(switch_.content.switchData.unselectedColor)});

			switchView.setThumbTintList(thumbColor);
			switchView.setTrackTintList(selectedColor);

			// Clipping is turned off on both layouts so the borderless ripple set below can draw
			// past the switch's bounds.
			contentLayout.setClipToPadding(false);
			contentLayout.setClipChildren(false);

			rootLayout.setClipToPadding(false);
			rootLayout.setClipChildren(false);

			TypedValue outValue = new TypedValue();
			switchView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
			switchView.setForeground(switchView.getContext().getDrawable(outValue.resourceId));

			switchView.setBackground(null);

			// A biometric switch takes its state from the stored "biometrics" preference; any
			// other takes it from the view model text under the "switch" key, where only "true",
			// in any case, checks it.
			if (switch_.content.switchData.biometric)
			{
				boolean value = FrontEngine.instance.preferences.getBoolean("biometrics");
				switchView.setChecked(value);
			} else
			{
				String selectedResult = viewModel.getText(switch_.content.submit.userAction.get("switch"));

				if (selectedResult.equalsIgnoreCase("true"))
					switchView.setChecked(true);
				else
					switchView.setChecked(false);
			}

			// Listeners are attached after setChecked, so the starting state does not trigger a
			// submit.
			switchView.setOnTouchListener(new ElementTouchListener(1, this));

			switchView.setOnCheckedChangeListener(new FESwitchCheckedChangeListener(this, switch_));

			bound = true;
		}
	}

	@Override
	public final void initView(FEContentViewModel viewModel, View view)
	{
		// Views are looked up without checks; a missing id leaves the field null.
		bindViews(viewModel, view);

		label = view.findViewById(R.id.feswitch_label);
		switchView = view.findViewById(R.id.feswitch_switch);
	}

	/**
	 * Sends the new state under the key that userAction maps to "switch". For fireforgetPost, a
	 * param with that key is added to submit.params, if none is there yet, before its value is set.
	 */
	public final void submitSwitchState(FESwitch sw, boolean state)
	{
		if (sw.content.submit.submitAction.equalsIgnoreCase("fireforgetPost"))
		{
			String key = sw.content.submit.userAction.get("switch");

			boolean present = false;
			// No early exit: present is ORed over every param, and Objects.equals also matches a
			// null key.
			for (FESubmitParam existing : sw.content.submit.params)
				present |= Objects.equals(existing.key, key);

			if (!present)
			{
				FESubmitParam param = new FESubmitParam();
				param.key = key;

				sw.content.submit.params.add(param);
			}
			// The state is sent as "true" or "false"; e.g. userAction switch to notif, empty
			// params and a checked state add a notif param with value "true".
			sw.content.submit.setParamValue(key, String.valueOf(state));

			// Both branches submit the same submit object with the element's header URI.
			viewModel.submitValue(sw.content.submit, sw.header.URI);
		} else
		{
			String key = sw.content.submit.userAction.get("switch");
			sw.content.submit.setParamValue(key, String.valueOf(state));

			viewModel.submitValue(sw.content.submit, sw.header.URI);
		}
	}
}
