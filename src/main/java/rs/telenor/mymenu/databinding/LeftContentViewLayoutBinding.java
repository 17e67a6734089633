/*
 * Holds the views of the left panel in final fields. Seventeen of them arrive through the
 * constructor, and the footer's layout and label are looked up under the root while the binding is
 * built. getRoot returns that same root, so the view tree that callers attach is the one the
 * lookups search.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rs.telenor.mymenu.R;

/**
 * Views of the left panel (content_root_left and content_root_left_landing); the footer's layout
 * and label are found under the root.
 */
public final class LeftContentViewLayoutBinding implements ViewBinding {
    public final ImageView backIcon;
    public final ImageView headerBackground;
    public final TextView footerButton;
    public final TextView charCounter;
    public final EditText chatInput;
    public final RecyclerView chatList;
    public final ConstraintLayout chatFooter;
    public final TextView closeChatButton;
    public final TextView infoLabel;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView mainList;
    public final ImageView sendButton;
    public final SwitchCompat footerSwitch;
    public final TextView titleLabel;
    public final ConstraintLayout topBar;
    /**
     * This field is not passed in. findViewById returns null when root has no descendant with this
     * id, and since the field is final it stays null for the life of the binding.
     */
    public final ConstraintLayout footerLayout;
    public final TextView footerLabel;

    /**
     * Several parameters share a type: four ConstraintLayouts, five TextViews and two
     * RecyclerViews. A call that swaps two of the same type still compiles, so the arguments must
     * follow this exact order.
     */
    public LeftContentViewLayoutBinding(ImageView backIcon, ImageView headerBackground, TextView footerButton, TextView charCounter, EditText chatInput, RecyclerView chatList, ConstraintLayout chatFooter, TextView closeChatButton, TextView infoLabel, ConstraintLayout headerLayout, ConstraintLayout root, ProgressBar progressBar, RecyclerView mainList, ImageView sendButton, SwitchCompat footerSwitch, TextView titleLabel, ConstraintLayout topBar) {
        this.backIcon = backIcon;
        this.headerBackground = headerBackground;
        this.footerButton = footerButton;
        this.charCounter = charCounter;
        this.chatInput = chatInput;
        this.chatList = chatList;
        this.chatFooter = chatFooter;
        this.closeChatButton = closeChatButton;
        this.infoLabel = infoLabel;
        this.headerLayout = headerLayout;
        this.root = root;
        this.progressBar = progressBar;
        this.mainList = mainList;
        this.sendButton = sendButton;
        this.footerSwitch = footerSwitch;
        this.titleLabel = titleLabel;
        this.topBar = topBar;
        // Both lookups search from the root parameter, not the field, so the order of the
        // assignments above does not matter. The root must already hold its inflated children
        // here, or both fields end up null.
        this.footerLayout = root.findViewById(R.id.footerLayout);
        this.footerLabel = root.findViewById(R.id.footerLabel);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
