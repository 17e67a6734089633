/*
 * Drives the full-screen search overlay. show captures the current screen, reveals the overlay,
 * posts a BackgroundBlurTask to blur that capture behind it and styles the input box. It then
 * either loads the search content in the background or reuses the cached copy. A SearchTextWatcher
 * handles typing: it filters content into result views under resultsLayout and reads and writes
 * the currentLength and previousLength fields kept here. hide logs the visible results to Firebase
 * Analytics, closes the keyboard, hides the overlay and unregisters from RootController.
 */
package rs.telenor.mymenu.ui.search;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.databinding.SearchContentViewLayoutBinding;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;

public class SearchContentView implements UIListener {

    public MainActivity activity;
    public ConstraintLayout layout;
    public FEPage page;
    public SearchContentData content;
    public SearchContentViewLayoutBinding binding;
    public RootController rootController;
    public SearchClickListener clickListener;
    /**
     * currentLength is the query length at the latest edit, and previousLength is the length of
     * the last search the watcher ran. A previousLength of 0 forces a full rebuild of the result
     * views.
     */
    public int currentLength;
    public int previousLength;
    /**
     * Kept so that show can detach the previous watcher; otherwise each reopening would add
     * another watcher, and every keystroke would run one search per earlier show.
     */
    private SearchTextWatcher searchTextWatcher;

    @Override
    public void show() {
    }

    @Override
    public void hide() {

        // Runs first, while the input and result views still hold the last query.
        logItemList("search_close");

        rootController.hideKeyboard();
        layout.setVisibility(View.GONE);
        rootController.removeListener(this);
    }

    /**
     * Builds one "view_item_list" event. item_list_name is the lowercased query, and items holds
     * one bundle per match in each visible result group, with the group's section title as
     * category and the given item_id. Example: visible groups with 3 and 1 matches give 4 item
     * bundles, while a group the watcher hid through its section rule adds none.
     */
    public void logItemList(String item_id){

            Bundle bundle = new Bundle();

            String keyword= binding.searchInput.getText().toString();

            bundle.putString("item_list_name", keyword.toLowerCase());

            ArrayList<Parcelable> bundles = new ArrayList<Parcelable>();

            for(int i=0;i<binding.resultsLayout.getChildCount();i++) {
                View child = binding.resultsLayout.getChildAt(i);
                if (child.getVisibility()== View.VISIBLE) {
                    // Result groups are tagged with their SearchData; children without a tag are
                    // skipped.
                    SearchData sd = (SearchData) child.getTag();

                    if (sd != null) {
                        // found is the list the watcher filled for the last search, so the event
                        // reflects the matches currently displayed.
                        for (ContentData ch : sd.found){

                            Bundle bduble = new Bundle();

                            bduble.putString("item_name", ch.t);
                            bduble.putString("item_id", item_id);
                            bduble.putString("item_category", sd.title);

                            bundles.add(bduble);

                        }
                    }

                }
            }

            Parcelable[] array = bundles.toArray(new Parcelable[bundles.size()]);

            bundle.putString("screen_name_cp", "Search");

            bundle.putParcelableArray("items", array);

            FirebaseController.analytics.logEvent("view_item_list", bundle);
    }

    @Override
    public String getScreenName() {
        return "search";
    }

    public void show(FEPage page, String json) {

        Bitmap bitmap;
        SearchContentViewLayoutBinding binding = this.binding;
        this.page = page;

        Activity activity = this.activity;
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        // Capture the current screen so the search overlay can show it blurred
        View rootView = decorView.getRootView();
        // The screen is captured before the overlay becomes visible, so the image shows only what
        // lies behind it.
        rootView.setDrawingCacheEnabled(true);

        bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        final Bitmap bitmap2 = bitmap;


        // Stays registered only while the overlay is open; hide removes it.
        layout.setVisibility(View.VISIBLE);
        rootController.addListener(this);
        if (Build.VERSION.SDK_INT >= 31) {
            // Uses a lighter dim on API 31 and later, because BackgroundBlurTask blurs only there.
            binding.dimView.setAlpha(0.8f);
        } else {
            binding.dimView.setAlpha(0.95f);
        }

        // Posted so that it runs after the overlay's next layout pass, when the blur view has a
        // size and a screen position to crop by.
        layout.post(new BackgroundBlurTask(this, bitmap2));

        final float radius = UIHelper.dpToPx(4, activity);
        int themeMode =  FEColor.themeMode;
        int color = Color.parseColor("#cccccc");
        // All seven state sets map to the same grey, so the box outline keeps one color whether
        // the box is focused, hovered, enabled or not.
        int[][] states = new int[][]{new int[]{android.R.attr.state_active}, new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_focused}, new int[]{android.R.attr.state_hovered}, new int[]{-android.R.attr.state_hovered}, new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        final SearchContentViewLayoutBinding searchContentViewLayoutBinding = binding;
        searchContentViewLayoutBinding.searchInputLayout.setBoxStrokeColorStateList(new ColorStateList(states, new int[]{color, color, color, color, color, color, color}));
        TextInputLayout inputLayout = searchContentViewLayoutBinding.searchInputLayout;
        inputLayout.setBoxCornerRadii(radius, radius, radius, radius);
        inputLayout.setBoxStrokeWidth((int) UIHelper.dpToPx((float) 1, activity));
        inputLayout.setBoxBackgroundColor(Color.parseColor("#ffffff"));
        TextInputEditText editText = searchContentViewLayoutBinding.searchInput;
        editText.setTextColor(Color.parseColor("#3c3c3c"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 16);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        editText.setTypeface(FontsHelper.getTypeface("default1", "regular"));
        final SearchContentViewLayoutBinding searchContentViewLayoutBinding2 = binding;

        // Content is loaded only once. The first show resolves the json path against the stored
        // baseUrl and queues an a_2 task with that URL and a TitleUpdateStatement on
        // ExecutorManager. Later shows reuse the parsed content and post the same title task that
        // TitleUpdateStatement posts. The watcher ignores input until content is set.
        if (this.content == null) {
            CustomStatement statement = new TitleUpdateStatement(this);
            String begin = FrontEngine.instance.preferences.getString("baseUrl");
            String url = FEGateway.resolveUrl(json, begin);
            ExecutorManager.execute(new com.google.firebase.perf.session.a_2(this, url, statement, 8));
        } else {
            String newTitle = this.content.title;
            searchContentViewLayoutBinding2.titleText.post(new androidx.core.content.res.a_2(this, 9, newTitle));
        }
        if (searchTextWatcher != null) {
            editText.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new SearchTextWatcher(this);
        editText.addTextChangedListener(searchTextWatcher);

        binding.backButton.setOnClickListener(new SearchClickListener(this, 1));
        // This is set immediately; the tasks posted above run later from the message queue.
        binding.titleText.setText("-");

        // Zero makes the first search after opening rebuild the result list instead of narrowing
        // views left from an earlier session.
        previousLength = 0;
    }

}
