/*
 * Holds a RadioGroup and three radio buttons for light, dark and system modes, and finds the root
 * ConstraintLayout two levels above the group.
 */
package com.quavelia.frontengine.core.databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtDarkModeSwitchLayoutBinding implements ViewBinding {

    @NonNull
    public final RadioButton darkModeButton;

    @NonNull
    public final RadioGroup modeGroup;

    @NonNull
    public final RadioButton lightModeButton;

    @NonNull
    public final RadioButton systemModeButton;

    /**
     * The arguments go light, dark, group, system, with the group between the second and third
     * buttons. The buttons share a type, so misordering them compiles without error.
     */
    public MtDarkModeSwitchLayoutBinding(@NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton3) {
        this.lightModeButton = radioButton;
        this.darkModeButton = radioButton2;
        this.modeGroup = radioGroup;
        this.systemModeButton = radioButton3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) modeGroup.getParent().getParent();
    }
}
