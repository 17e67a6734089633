/*
 * Drives a card screen shown as a bottom sheet. The constructor finds the child views in the given
 * layout, styles them for the current FEColor.themeMode, and starts the sheet collapsed and
 * invisible. Sheet state changes tie the card to RootController: when the sheet is expanded the
 * card registers as a listener, and when it is collapsed it hides its container and the overlay
 * and unregisters. Submits and text lookups read `page`, while show() reopens `pendingPage`
 * through the controller.
 */
package rs.telenor.mymenu.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.page.FEPage;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.CardContentViewLayoutBinding;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;

public class CardContentView implements FEContentViewModel, UIListener {

    public final CardContentViewLayoutBinding binding;
    public final RootController rootController;
    public final BottomSheetBehavior sheetBehavior;

    public final MainActivity activity;
    /**
     * Page read by getText and submitValue; nothing in this class assigns it, so it must be set
     * from outside before either is called.
     */
    public FEPage page;
    /**
     * Page that show() asks the controller to open; it is also set only from outside.
     */
    public FEPage pendingPage;
    public MainContentViewAdapter adapter;

    /**
     * Each view is looked up only after every earlier one has been found, so the exception names
     * the first missing one.
     */
    public CardContentView(final MainActivity act, final RootController rootController, ConstraintLayout layout) {
        this.activity = act;
        this.rootController = rootController;

        // look up the views by hand; id holds the last one looked up, reported when it is missing
        int id = R.id.sheetRootLayout;
        ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(layout, R.id.sheetRootLayout);
        if (rootLayout != null) {
            id = R.id.exitButton;
            ImageView exitButton = (ImageView) ViewBindings.findChildViewById(layout, R.id.exitButton);
            if (exitButton != null) {
                id = R.id.lineView;
                View background = ViewBindings.findChildViewById(layout, R.id.lineView);
                if (background != null) {
                    id = R.id.loader;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.loader);
                    if (progressBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(layout, R.id.recyclerView);
                        if (recyclerView != null) {
                            this.binding = new CardContentViewLayoutBinding(rootLayout, layout, exitButton, background, progressBar, recyclerView);
                            // A themeMode of 0 picks the light drawables; any other value picks
                            // the dark ones, here and for the close icon.
                            rootLayout.setBackground(activity.getDrawable(FEColor.themeMode == 0 ? R.drawable.card_background : R.drawable.card_background_dark));
                            background.setBackground(activity.getDrawable(FEColor.themeMode == 0 ? R.drawable.card_inner_background_light : R.drawable.card_inner_background_dark));

                            // BottomSheetBehavior.from throws unless the layout's params carry a
                            // BottomSheetBehavior, which in practice means it is a child of a
                            // CoordinatorLayout.
                            sheetBehavior = BottomSheetBehavior.from(layout);

                            layout.setVisibility(View.INVISIBLE);
                            // A peek height of 0 means the collapsed state leaves nothing of the
                            // sheet on screen.
                            sheetBehavior.setPeekHeight(0);
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            exitButton.setImageResource(FEColor.themeMode == 0 ? R.drawable.close_light : R.drawable.close_dark);
                            // Collapsing triggers the STATE_COLLAPSED branch below, which does the
                            // cleanup.
                            exitButton.setOnClickListener(event -> collapse());

                            sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                @Override
                                public void onSlide(View bottomSheet, float slideOffset) {
                                }

                                @Override
                                public void onStateChanged(View bottomSheet, int newState) {
                                    // Dragging, settling and other intermediate states are
                                    // ignored; only the final expanded or collapsed state changes
                                    // listener registration.
                                    switch (newState) {
                                        case BottomSheetBehavior.STATE_EXPANDED:
                                            rootController.addListener(CardContentView.this);
                                            break;
                                        case BottomSheetBehavior.STATE_COLLAPSED:
                                            // GONE rather than INVISIBLE, so the collapsed
                                            // container takes no space in the layout.
                                            CardContentView.this.binding.container.setVisibility(View.GONE);
                                            rootController.overlay.setVisibility(View.INVISIBLE);
                                            rootController.removeListener(CardContentView.this);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // The only path that skips the exception below; every field has been
                            // assigned by this point.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show() {
        // When autoRefresh is inactive this does nothing, so the card is not reopened.
        if (rootController.autoRefresh.active)
            rootController.openPage(pendingPage, "card", this);
    }

    @Override
    public void onLink(String status) {
        rootController.showOkDialog(status);
    }

    @Override
    public String getText(String submitLabel) {
        // Returns null when the page has no submit with that label; a null page throws here.
        return page.findSubmit(submitLabel) != null ? page.findSubmit(submitLabel).value : null;
    }

    @Override
    public void onAction(String message) {
    }

    @Override
    public void submitValue(FESubmit submitData, String value) {
        final FEPage page_ = this.page;

        // The screen name "card" and this instance are passed so that the controller can route the
        // result back to the card.
        rootController.handleSubmit(page_, submitData, value, "card", this);
    }

    @Override
    public void hide() {
        // Hiding only collapses the sheet, and the collapse callback then unregisters the card
        // from the controller.
        collapse();
    }

    @Override
    public String getScreenName() {
        return "card";
    }

    public void collapse() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
