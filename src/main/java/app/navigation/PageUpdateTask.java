/*
 * Applies a loaded page to one of the root controller's views, chosen by kind, and then hides that
 * view's progress bar. The onboarding, main and left views take the page through their own bind or
 * load methods. For the card and recommendation views, this task stores the page, reports its
 * events, builds a content adapter over its elements and sets up the recycler view itself. The
 * card branch also prepares a pending page whose submits point back at this page's URI.
 */
package app.navigation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.CardContentViewLayoutBinding;
import rs.telenor.mymenu.databinding.RecommendationContentViewLayoutBinding;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.card.CardContentView;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;
import rs.telenor.mymenu.ui.recommendation.RecommendationContentView;
import rs.telenor.mymenu.util.RecyclerViewHelper;

public final class PageUpdateTask implements Runnable {
    public final FEPage page;
    public final RootController controller;

    // Selects which view the page is applied to
    public final int kind;

    public PageUpdateTask(RootController controller, FEPage page, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.page = page;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 both go to onboarding, 2 to the card view, 3 to the main view, 4 to
        // recommendations, and any other value to the left view.
        switch (kind) {
            case 0:
            case 1:
                PageUpdateTask.updateOnboardingView(controller, page);
                break;
            case 2: {
                CardContentView cardView = controller.cardView;
                MainActivity activity = cardView.activity;
                CardContentViewLayoutBinding binding = cardView.binding;
                // A null page leaves the view's existing page, adapter and list untouched, and
                // only the progress bar is hidden below.
                if (page != null) {
                    cardView.page = page;
                    FirebaseController.trackPageEvents(page);
                    // Submits that request this page's URI as the next page in a card transition
                    (cardView.pendingPage = new FEPage()).submits = new ArrayList<>();
                    FEPageSubmit viewSubmit = new FEPageSubmit("feSubmitView", "contentView", "");
                    FEPageSubmit transitionSubmit = new FEPageSubmit("feTransition", "card", "");
                    FEPageSubmit contextSubmit = new FEPageSubmit("feComposerContext", "nextPage", "");
                    FEPageSubmit uriSubmit = new FEPageSubmit("nextPageURI", page.header.URI, "");
                    // Submits are added in the order transition, view, context, URI, which differs
                    // from the order in which they were built.
                    cardView.pendingPage.submits.add(transitionSubmit);
                    cardView.pendingPage.submits.add(viewSubmit);
                    cardView.pendingPage.submits.add(contextSubmit);
                    cardView.pendingPage.submits.add(uriSubmit);
                    // A new adapter replaces any previous one, so the list shows only this page's
                    // content elements.
                    cardView.adapter = new MainContentViewAdapter(cardView, page.content.elements);
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setBackgroundColor(FEColor.resolve(page.content.backgroundColor));
                    recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_layout);
                    recyclerView.getRecycledViewPool().getRecycledViewCount(2131492946);
                    // Orientation 1 is vertical and reverse layout is off, so elements stack from
                    // top to bottom in list order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    RecyclerViewHelper.configureRecyclerView(recyclerView);
                    // The adapter is attached last, once the layout manager and helper
                    // configuration are already in place.
                    recyclerView.setAdapter(cardView.adapter);
                }
                // This runs whether or not a page arrived, so the spinner stops even when loading
                // produced nothing.
                controller.cardView.binding.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 3:
                PageUpdateTask.updateMainView(controller, page);
                break;
            case 4: {
                RecommendationContentView recommendationView = controller.recommendationView;
                MainActivity activity = recommendationView.activity;
                RecommendationContentViewLayoutBinding binding = recommendationView.binding;
                if (page != null) {
                    recommendationView.page = page;
                    FirebaseController.trackPageEvents(page);
                    // Unlike the card branch, no pending page is built here, and the view only
                    // keeps the page and its new adapter.
                    recommendationView.adapter = new MainContentViewAdapter(recommendationView, page.content.elements);
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setBackgroundColor(FEColor.resolve(page.content.backgroundColor));
                    recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_layout);
                    recyclerView.getRecycledViewPool().getRecycledViewCount(2131492946);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    RecyclerViewHelper.configureRecyclerView(recyclerView);
                    recyclerView.setAdapter(recommendationView.adapter);
                }
                controller.recommendationView.binding.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            // Any kind outside 0 to 4, including negative values, lands here.
            default:
                PageUpdateTask.updateLeftView(controller, page);
                break;
        }
    }

    /**
     * Each helper hands the page, which may be null, to the view's own method and then hides that
     * view's progress bar.
     */
    private static void updateMainView(RootController controller, FEPage page) {
        controller.mainView.bindPage(page);
        controller.mainView.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    private static void updateLeftView(RootController controller, FEPage page) {
        controller.leftView.loadPage(page);
        controller.leftView.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    private static void updateOnboardingView(RootController controller, FEPage page) {
        controller.onboardView.bindPage(page);
        controller.onboardView.binding.progressBar.setVisibility(View.INVISIBLE);
    }
}
