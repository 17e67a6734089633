/*
 * Keeps the main screen in step with the recommendation sheet. Expanding (state 3) shows the main
 * view's overlay, registers the owner with RootController, sends the owner's navigation submit
 * with an empty value when one is set, and shows the close image. Collapsing (state 4) undoes this
 * and empties the adapter. Other states, such as dragging or settling, change nothing.
 */
package rs.telenor.mymenu.ui.recommendation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import rs.telenor.mymenu.ui.RootController;

class RecommendationSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final RecommendationContentView owner;
    public final RootController rootController;

    public RecommendationSheetCallback(RecommendationContentView owner, RootController rootController) {
        this.owner = owner;
        this.rootController = rootController;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        if (i == 3) {
            this.rootController.mainView.binding.recommendationOverlay.setVisibility(View.VISIBLE);
            // The owner stays registered from expanding until the next collapse, where
            // removeListener pairs with this call.
            this.rootController.addListener(this.owner);
            if (this.owner.navigation != null) {
                RecommendationContentView recommendationContentView = this.owner;
                recommendationContentView.submitValue(recommendationContentView.navigation.submit, "");
            }
            this.owner.binding.imageView.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            this.owner.binding.imageView.setVisibility(View.INVISIBLE);
            if (this.owner.adapter != null) {
                this.owner.adapter.elements.clear();
                this.owner.adapter.notifyDataSetChanged();
                this.owner.adapter.notifyDataSetChanged();
            }
            this.rootController.mainView.binding.recommendationOverlay.setVisibility(View.GONE);
            this.rootController.removeListener(this.owner);
        }
    }
}
