/*
 * Holds the views of the main screen: twelve are passed to the constructor and the chat button is
 * looked up from the root. The root is never stored. It is derived from headerLayout's parent on
 * each call, so both the constructor lookup and getRoot need headerLayout attached to a
 * ConstraintLayout.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import rs.telenor.mymenu.R;

/**
 * Views of main_content_view_layout; the chat button is found under the root.
 */
public final class MainContentViewLayoutBinding implements ViewBinding {
    public final LinearLayout toolbarLayout;
    public final ConstraintLayout headerButton1;
    public final ConstraintLayout headerButton2;
    public final ConstraintLayout headerButton3;
    public final ConstraintLayout headerButton4;
    public final ImageView mainBackground;
    public final ImageView headerLogo;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final View recommendationOverlay;
    public final ConstraintLayout headerLayout;
    public final ImageView chatButton;

    public MainContentViewLayoutBinding(LinearLayout toolbarLayout, ConstraintLayout headerButton1, ConstraintLayout headerButton2, ConstraintLayout headerButton3, ConstraintLayout headerButton4, ImageView mainBackground, ImageView headerLogo, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, View recommendationOverlay, ConstraintLayout headerLayout) {
        this.toolbarLayout = toolbarLayout;
        this.headerButton1 = headerButton1;
        this.headerButton2 = headerButton2;
        this.headerButton3 = headerButton3;
        this.headerButton4 = headerButton4;
        this.mainBackground = mainBackground;
        this.headerLogo = headerLogo;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.recommendationOverlay = recommendationOverlay;
        this.headerLayout = headerLayout;
        // This line must stay after headerLayout is assigned, because getRoot reads that field;
        // called earlier it would see null and throw. The chat button is then searched in the
        // whole parent tree, not only in the header.
        this.chatButton = getRoot().findViewById(R.id.chatButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Read fresh on each call, so the root follows wherever headerLayout is attached. A
        // detached headerLayout gives null, and a parent of another type throws
        // ClassCastException.
        return (ConstraintLayout) headerLayout.getParent();
    }
}
