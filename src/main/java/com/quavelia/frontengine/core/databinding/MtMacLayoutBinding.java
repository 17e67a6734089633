/*
 * Binds a six-field MAC entry layout. The static bind method looks up child views by ID one at a
 * time, in a fixed order, and stops at the first one that is missing, throwing with that view's
 * resource name. Only when every lookup succeeds does it build the binding. The binding keeps six
 * EditTexts and one separator view, and getRoot walks up from the first field instead of keeping
 * the root.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavelia.frontengine.core.R;

public final class MtMacLayoutBinding implements ViewBinding {

    public final EditText macPart1;

    public final EditText macPart2;

    public final EditText macPart3;

    public final EditText macPart4;

    public final EditText macPart5;

    public final EditText macPart6;

    /**
     * Filled from the view with ID deleteButton, not from an ID of its own.
     */
    public final View separator;

    public MtMacLayoutBinding(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, View view) {
        this.macPart1 = editText;
        this.macPart2 = editText2;
        this.macPart3 = editText3;
        this.macPart4 = editText4;
        this.macPart5 = editText5;
        this.macPart6 = editText6;
        this.separator = view;
    }

    /**
     * Requires view to be a ConstraintLayout that contains every ID below; the icon and
     * contentLayout lookups only gate success, since the constructor receives none of them.
     */
    public static MtMacLayoutBinding bind(View view) {
        // i holds the ID of the lookup in progress, so the final throw can name whichever lookup
        // failed; for example, if pinPart3 is absent, the message ends with the resource name of
        // R.id.pinPart3.
        int i = R.id.leftIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon);
        if (imageView != null) {
            i = R.id.contentLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
            if (constraintLayout != null) {
                i = R.id.rightIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                if (imageView2 != null) {
                    i = R.id.pinPart1;
                    // The four pinPart IDs feed macPart1 to macPart4, and editText5 and editText6
                    // feed macPart5 and macPart6.
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart1);
                    if (editText != null) {
                        i = R.id.pinPart2;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart2);
                        if (editText2 != null) {
                            i = R.id.pinPart3;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart3);
                            if (editText3 != null) {
                                i = R.id.pinPart4;
                                EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.pinPart4);
                                if (editText4 != null) {
                                    i = R.id.editText5;
                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.editText5);
                                    if (editText5 != null) {
                                        i = R.id.editText6;
                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.editText6);
                                        if (editText6 != null) {
                                            i = R.id.deleteButton;
                                            View viewFindViewById = ViewBindings.findChildViewById(view, R.id.deleteButton);
                                            if (viewFindViewById != null) {
                                                i = R.id.badgeIcon;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon);
                                                if (imageView3 != null) {
                                                    // This cast runs before the topIcon check, so a root
                                                    // that is not a ConstraintLayout throws
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                    i = R.id.topIcon;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.topIcon);
                                                    if (imageView4 != null) {
                                                        return new MtMacLayoutBinding(editText, editText2, editText3, editText4, editText5, editText6, viewFindViewById);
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
        // Reached when any lookup returned null; i is always set to the ID of that lookup before
        // it runs, so getResourceName receives a real ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // The root is found as the grandparent of macPart1, two levels up, rather than the view
        // that was passed to bind.
        return (View) macPart1.getParent().getParent();
    }
}
