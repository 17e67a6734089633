/*
 * Gives direct access to the four EditText fields of a PIN entry and its delete view. The root is
 * not stored; it is looked up two levels above the first field whenever getRoot runs.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MtPinLayoutBinding implements ViewBinding {

    @NonNull
    public final EditText pinPart1;

    @NonNull
    public final EditText pinPart2;

    @NonNull
    public final EditText pinPart3;

    @NonNull
    public final EditText pinPart4;

    @NonNull
    public final View deleteButton;

    public MtPinLayoutBinding(@NonNull EditText pinPart1, @NonNull EditText pinPart2, @NonNull EditText pinPart3, @NonNull EditText pinPart4, @NonNull View deleteButton) {
        this.pinPart1 = pinPart1;
        this.pinPart2 = pinPart2;
        this.pinPart3 = pinPart3;
        this.pinPart4 = pinPart4;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Uses pinPart1 alone, so the first field must sit two levels below a ConstraintLayout at
        // call time; the other fields' placement does not affect the result.
        return (ConstraintLayout) pinPart1.getParent().getParent();
    }
}
