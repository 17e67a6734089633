/*
 * Holds the views of the recommendation sheet. Instances come only from bind, which takes the
 * inflated sheet view and looks each child up under it. The view passed to bind becomes both
 * rootLayout and the value getRoot returns.
 */
package rs.telenor.mymenu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import rs.telenor.mymenu.R;

/**
 * Views of the recommendation ("sticky") sheet.
 */
public final class RecommendationContentViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View separatorView;
    public final View emptyView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * The constructor is private, so bind is the only way to build a binding, and every field
     * comes from lookups under one view.
     */
    private RecommendationContentViewLayoutBinding(ConstraintLayout rootLayout, TextView titleText, View separatorView, View emptyView, ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * The view must itself be a ConstraintLayout or the cast throws ClassCastException, and a
     * child id missing under it leaves that field null. The progressBar field is filled from the
     * id loader, not from an id named after the field.
     */
    public static RecommendationContentViewLayoutBinding bind(View view) {
        return new RecommendationContentViewLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.titleText), view.findViewById(R.id.separatorView),
                view.findViewById(R.id.emptyView), view.findViewById(R.id.imageView), view.findViewById(R.id.recyclerView), view.findViewById(R.id.loader));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
