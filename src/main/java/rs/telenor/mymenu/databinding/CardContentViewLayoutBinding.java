/*
 * Holds the views of the card sheet in final fields, each one handed to the constructor already
 * found, with no lookups done here. Callers read the fields directly and reach the outer view
 * through getRoot.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the card sheet: rootLayout is the sheet's content, container the sheet itself.
 */
public final class CardContentViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout container;
    public final ImageView exitButton;
    public final View background;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public CardContentViewLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout container, ImageView exitButton, View background, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.exitButton = exitButton;
        this.background = background;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root handed out is container, not rootLayout, so anything that adds, removes or
        // measures the binding's root acts on container.
        return container;
    }
}
