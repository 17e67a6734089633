/*
 * Renders an MTMac as six input fields that together hold a twelve-character MAC address. initView
 * binds the base views and the generated layout binding. updateElement either shows the content's
 * error view or, once per controller, styles the container and fields, prefills them from the
 * value stored in the view model under the submit parameter name, and chains them for focus and
 * deletion. The chain relies on FocusTextWatcher and DeleteKeyListener, and the element is stored
 * as a tag on the first field so the last field's watcher can submit it.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtMacLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTMacController extends FEElementController {
    /**
     * Generated binding for the MAC layout; set in initView and read both here and by
     * FocusTextWatcher.
     */
    public MtMacLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel model, View view) {
        this.bindViews(model, view);
        // The generated bind call throws if a view declared in the layout is missing.
        this.binding = MtMacLayoutBinding.bind(view);
    }

    @Override
    public final void updateElement(FEElement element) {
        MTMac mac = (MTMac) element;
        if (!UIHelper.addErrorView(this.rootLayout, mac.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, mac);
            // Setup runs once because text watchers are added, not replaced, so a second pass
            // would stack them.
            if (!this.bound) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(mac.content.backgroundColor));
                BorderHelper.applyBorder(mac.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
                UIHelper.applyPadding(this.contentLayout, mac.content.padding);
                // One drawable instance, with the input fill color and 8 dp corners, becomes the
                // background of all six fields.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(FEColor.resolve(mac.content.input.backgroundColor));
                drawable.setCornerRadius(UIHelper.dpToPx(8.0F, this.rootLayout.getContext()));
                // In dark mode the fields also get a 1 dp grey outline.
                if (FEColor.isDarkMode()) {
                    drawable.setStroke((int) UIHelper.dpToPx(1.0F, this.rootLayout.getContext()), Color.parseColor("#999999"));
                }

                this.binding.macPart1.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart1, mac.content.input.textInfo, false);
                this.binding.macPart2.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart2, mac.content.input.textInfo, false);
                this.binding.macPart3.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart3, mac.content.input.textInfo, false);
                this.binding.macPart4.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart4, mac.content.input.textInfo, false);
                this.binding.macPart5.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart5, mac.content.input.textInfo, false);
                this.binding.macPart6.setBackground(drawable);
                TextViewHelper.applyTextInfo(this.binding.macPart6, mac.content.input.textInfo, false);
                // The stored value is looked up by the parameter name held in submit.userAction
                // under "input", the same name FocusTextWatcher submits under.
                String value = this.viewModel.getText(mac.content.submit.userAction.get("input"));
                // Only a twelve-character value is split, two characters per field: "A1B2C3D4E5F6"
                // fills A1, B2, C3, D4, E5, F6; a null, empty or differently sized value clears
                // all six.
                if (!TextUtils.isEmpty(value) && value.length() == 12) {
                    this.binding.macPart1.setText(value.substring(0, 2));
                    this.binding.macPart2.setText(value.substring(2, 4));
                    this.binding.macPart3.setText(value.substring(4, 6));
                    this.binding.macPart4.setText(value.substring(6, 8));
                    this.binding.macPart5.setText(value.substring(8, 10));
                    this.binding.macPart6.setText(value.substring(10, 12));
                } else {
                    this.binding.macPart1.setText("");
                    this.binding.macPart2.setText("");
                    this.binding.macPart3.setText("");
                    this.binding.macPart4.setText("");
                    this.binding.macPart5.setText("");
                    this.binding.macPart6.setText("");
                }

                // FocusTextWatcher reads the element back from this tag when it submits.
                this.binding.macPart1.setTag(R.id.mode, mac);
                // Each field gets its neighbours: the first has no previous field and the last no
                // next one, which makes the last field's watcher the one that submits. Watchers
                // are attached after the prefill above, so those setText calls trigger neither
                // focus moves nor a submit.
                this.linkFields(this.binding.macPart1, (EditText) null, this.binding.macPart2);
                this.linkFields(this.binding.macPart2, this.binding.macPart1, this.binding.macPart3);
                this.linkFields(this.binding.macPart3, this.binding.macPart2, this.binding.macPart4);
                this.linkFields(this.binding.macPart4, this.binding.macPart3, this.binding.macPart5);
                this.linkFields(this.binding.macPart5, this.binding.macPart4, this.binding.macPart6);
                this.linkFields(this.binding.macPart6, this.binding.macPart5, (EditText) null);
                setKeyboardType(this.binding.macPart1, mac.content.input.textInfo.keyboardType);
                setKeyboardType(this.binding.macPart2, mac.content.input.textInfo.keyboardType);
                setKeyboardType(this.binding.macPart3, mac.content.input.textInfo.keyboardType);
                setKeyboardType(this.binding.macPart4, mac.content.input.textInfo.keyboardType);
                setKeyboardType(this.binding.macPart5, mac.content.input.textInfo.keyboardType);
                setKeyboardType(this.binding.macPart6, mac.content.input.textInfo.keyboardType);
                this.binding.separator.setOnClickListener(new ClickHandler(14, this));
                this.bound = true;
            }
        }
    }

    /**
     * previousField becomes the delete target and nextField the focus target; a null nextField
     * turns the watcher into the submitting one.
     */
    public final void linkFields(EditText field, EditText previousField, EditText nextField) {
        field.setOnKeyListener(new DeleteKeyListener(previousField, 0));
        field.addTextChangedListener(new FocusTextWatcher(this, nextField));
    }

    /**
     * "numeric" in any letter case selects the phone input class; null, empty or any other value
     * selects plain text. The IME action is set to Done in every case.
     */
    public static void setKeyboardType(EditText field, String keyboardType) {
        if (TextUtils.isEmpty(keyboardType)) {
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (keyboardType.equalsIgnoreCase("numeric")) {
            field.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
