/*
 * Click handler for the two views wired up by RecommendationContentView, with the index choosing
 * the action. Index 0 expands the bottom sheet only when it is collapsed (state 4 to state 3) and
 * leaves other states as they are. Any other index collapses the sheet through hide3.
 */
package rs.telenor.mymenu.ui.recommendation;

import android.view.View;

public final class RecommendationClickListener implements View.OnClickListener {
    public final int index;
    public final RecommendationContentView owner;

    public RecommendationClickListener(RecommendationContentView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                RecommendationContentView owner = this.owner;
                if (owner.bottomSheet.getState() == 4) {
                    owner.bottomSheet.setState(3);
                    return;
                }
                return;
            default:
                this.owner.hide3();
                return;
        }
    }
}
