/*
 * Runs the bottom-sheet recommendation panel on the main screen. The constructor binds the layout,
 * styles it for the current theme and starts the sheet collapsed with a 110 dp peek. It then
 * attaches two RecommendationClickListener instances and a RecommendationSheetCallback, which
 * reacts when the sheet expands or collapses. As an FEContentViewModel it sends submits through
 * RootController under the screen name "sticky", creating the page they go into on first use.
 */
package rs.telenor.mymenu.ui.recommendation;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.RecommendationContentViewLayoutBinding;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.main.MTNavigationRecommendation;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;

public class RecommendationContentView implements FEContentViewModel, UIListener {

    public final MainActivity activity;
    public final RootController rootController;
    public final RecommendationContentViewLayoutBinding binding;
    public final BottomSheetBehavior bottomSheet;
    /**
     * The sheet callback reads adapter and navigation: it clears the adapter's elements on
     * collapse and sends navigation's submit when the sheet expands.
     */
    public MainContentViewAdapter adapter;
    public MTNavigationRecommendation navigation;
    public FEPage page;


    public RecommendationContentView(MainActivity activity, RootController rootController, ConstraintLayout layout) {
        this.activity = activity;
        this.rootController = rootController;
        binding = RecommendationContentViewLayoutBinding.bind(layout);

        binding.titleText.setTypeface(FontsHelper.getTypeface("default2", "bold"));

        // The title color follows isDarkMode, while the backgrounds below use their light
        // drawables when themeMode is 0.
        if (FEColor.isDarkMode()) {
            binding.titleText.setTextColor(Color.parseColor("#E5E9EC"));
        } else {
            binding.titleText.setTextColor(Color.parseColor("#002340"));
        }

        binding.rootLayout.setBackground(activity.getDrawable(
                FEColor.themeMode == 0?R.drawable.main_recommendation_background_light:R.drawable.main_recommendation_background_dark)
                        );
        binding.separatorView.setBackground(activity.getDrawable(
                FEColor.themeMode == 0?R.drawable.main_recommendation_separator_light:R.drawable.main_recommendation_separator_dark)
                        );

        bottomSheet = BottomSheetBehavior.from(layout);
        // This 110 dp strip stays visible while the sheet is collapsed.
        bottomSheet.setPeekHeight((int) UIHelper.dpToPx(110, activity));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Index 0 on the empty area expands a collapsed sheet; index 1 on the image collapses it
        // through hide3.
        binding.emptyView.setOnClickListener(new RecommendationClickListener(this, 0));
        binding.imageView.setOnClickListener(new RecommendationClickListener(this, 1));
        bottomSheet.addBottomSheetCallback(new RecommendationSheetCallback(this, rootController));


    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // Collapsing changes the sheet state, which lets the callback clear the results and
        // unregister this listener.
        hide3();
    }

    @Override
    public String getScreenName() {
        return "sticky";
    }

    @Override
    public void onLink(String link) {
        rootController.showOkDialog(link);
    }

    @Override
    public String getText(String id) {
        // Requires page to be set, which the first submitValue call does; returns null when no
        // submit has that id.
        return page.findSubmit(id) != null ? page.findSubmit(id).value : null;
    }

    @Override
    public void onAction(String link) {

    }

    @Override
    public void submitValue(FESubmit submit, String value) {
        // The page is created on the first submit so that handleSubmit always gets a page with a
        // submits list.
        if (page == null) {
            page = new FEPage();
            page.submits = new ArrayList<>();
        }
        rootController.handleSubmit(page, submit, value, "sticky", this);
    }

    // Hides the close button and collapses the sheet
    public void hide3() {
        binding.imageView.setVisibility(View.INVISIBLE);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

}
