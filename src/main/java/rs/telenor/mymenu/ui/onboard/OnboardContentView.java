/*
 * Drives the onboard screen. bindPage takes an FEPage and lists its elements in a vertical
 * RecyclerView through MainContentViewAdapter. It then builds the header from the first navigation
 * whose header URI names the navigation header, and adds a language picker popup when that header
 * defines one. Submits from the content and from the picker all go through submitValue to the
 * RootController under the screen name "onboard". The activity and binding fields must be set
 * before bindPage, and rootController before any submit; page is replaced on each bind and read by
 * submitValue and getText.
 */
package rs.telenor.mymenu.ui.onboard;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavelia.frontengine.core.common.FEHeader;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.mtaccountpicker.DismissOnClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.OnboardContentViewLayoutBinding;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;
import rs.telenor.mymenu.util.RecyclerViewHelper;

public class OnboardContentView implements FEContentViewModel, UIListener {

    public MainActivity activity;
    public RootController rootController;
    public MainContentViewAdapter contentAdapter;
    public FEPage page;
    public ConstraintLayout constraintLayout;
    public OnboardContentViewLayoutBinding binding;
    /**
     * Raw list passed to FrontEngine.findNavigations when bindPage looks for the header
     * navigation.
     */
    public ArrayList navigations;


    @Override
    public String getScreenName() {
        return "onboard";
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

        // Hiding this screen finishes the whole hosting activity.
        activity.finish();
    }

    @Override
    public void submitValue(FESubmit submit, String value) {
        // Every submit carries the current page, the "onboard" screen name and this view.
        rootController.handleSubmit(page, submit, value, "onboard", this);
    }

    @Override
    public void onAction(String s) {

    }

    @Override
    public String getText(String name) {
        // Returns the value of the page's submit with this name, or null when the page has none.
        if (page.findSubmit(name) != null) {
            return page.findSubmit(name).value;
        }
        return null;
    }

    @Override
    public void onLink(String message) {
        rootController.showOkDialog(message);
    }

    /**
     * Does nothing for a null page. Otherwise it rebuilds the content list and resets the header
     * to the built-in logo. It then styles the header from the onboard navigation header and wires
     * up the language picker if that header has one.
     */
    public void bindPage(FEPage page) {
        MainActivity activity = this.activity;
        OnboardContentViewLayoutBinding binding = this.binding;
        if (page != null) {
            this.page = page;

            FirebaseController.trackPageEvents(page);

            ArrayList<FEElement> elements = page.content.elements;
            // A new adapter is built on every bind, so the rows reflect the latest page's
            // elements.
            contentAdapter = new MainContentViewAdapter(this, elements);
            if (page.content.backgroundColor != null) {
                binding.contentRecyclerView.setBackgroundColor(FEColor.resolve(page.content.backgroundColor));
            }
            binding.contentRecyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.content_view_text_item);
            binding.contentRecyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.content_view_enter_value_layout);
            binding.contentRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            RecyclerViewHelper.configureRecyclerView(binding.contentRecyclerView);
            binding.contentRecyclerView.setAdapter(contentAdapter);
            binding.contentRecyclerView.setVisibility(View.VISIBLE);

            binding.contentBackground.setBackgroundColor(FEColor.resolve(page.content.backgroundColor));
            // Built-in defaults: HeaderUpdater overrides them when an onboard header navigation is
            // found, otherwise they stay.
            binding.headerBackground.setBackgroundResource(R.drawable.telenor_logo_white_bg);
            binding.logoImage.setImageResource(R.drawable.telenor_logo_primary_color);


            // On API 23 and lower, OnboardLayoutListener pins the submit button to the bottom once
            // the list becomes scrollable; newer versions post a task to the list instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.contentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new OnboardLayoutListener(this));
            } else {
                binding.contentRecyclerView.post(new androidx.lifecycle.a_2(17, this));
            }


            // find the navigation whose header is the onboard navigation header
            ArrayList list = FrontEngine.instance.findNavigations(navigations);
            // Takes the first match; null navigations and null headers are skipped, and the URI
            // comparison ignores case.
            FENavigation onboardHeader = null;
            for (int i = 0; i < list.size(); i++) {
                FENavigation navigation = (FENavigation) list.get(i);
                if (navigation == null) {
                    continue;
                }
                FEHeader navHeader = navigation.header;
                if (navHeader == null) {
                    continue;
                }
                String uri = navHeader.URI;
                if (uri != null && uri.equalsIgnoreCase("MTNavigationHeader@MTNavigationHeader")) {
                    onboardHeader = navigation;
                    break;
                }
            }

            // Invisible rather than gone, so the button keeps its layout space; it becomes visible
            // only when the header has a language picker.
            binding.langPickerButton.setVisibility(View.INVISIBLE);

            if (onboardHeader == null) {
                return;
            }

            YHeaderOnboard header = (YHeaderOnboard) JsonParser.fromJsonElement(onboardHeader.content, YHeaderOnboard.class);


            // runOnUiThread runs this at once when already on the UI thread and queues it
            // otherwise; either way it follows the defaults set above.
            activity.runOnUiThread(new HeaderUpdater(this, header));

            if (header.onboardViewHeader.langPickerMenu != null) {
                binding.langPickerButton.setVisibility(View.VISIBLE);

                // The picker's own submit is stored as the button's tag, and LanguageClickListener
                // reads it back to send after the chosen language's submit.
                binding.langPickerButton.setTag(header.onboardViewHeader.langPickerMenu.submit);

                // The first language's icon is shown on the button, so the list must hold at least
                // one entry or get(0) throws.
                ImageHelper.loadImage(binding.langPickerIcon, header.onboardViewHeader.langPickerMenu.languages.get(0).iconURL);

                ImageHelper.loadImage(binding.langPickerArrow, "#expanddown");


                LangPickerMenuData langPickerMenu = header.onboardViewHeader.langPickerMenu;

                GradientDrawable shape = new GradientDrawable();

                // The popup background uses the menu's colour with 8 dp rounded corners.
                shape.setColor(FEColor.resolve(langPickerMenu.langPickerBackColor));
                shape.setCornerRadius(UIHelper.dpToPx(8, activity));

                shape.setStroke((int) UIHelper.dpToPx(0, activity), Color.WHITE);

                ListPopupWindow popup = new ListPopupWindow(activity, null, R.attr.listPopupWindowStyle, 0);

                // Popup width is a third of the screen, for example 360 px on a 1080 px wide
                // display.
                int deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
                popup.setWidth(deviceWidth / 3);

                popup.setAnchorView(binding.langPickerButton);

                int maxPopupHeight = 7;

                popup.setBackgroundDrawable(shape);

                // The number of rows shown is capped at maxPopupHeight (7).
                int heightInItems = langPickerMenu.languages.size();
                if (heightInItems > maxPopupHeight) {
                    heightInItems = maxPopupHeight;
                }

                // Height in dp is 48 per row plus 2: 3 languages give 146 dp, and 10 languages are
                // capped at 7 rows and give 338 dp, which is then converted to pixels.
                int langListHeight = heightInItems * 48 + 2;

                langListHeight = (int) UIHelper.dpToPx(langListHeight, activity);

                popup.setHeight(langListHeight);

                final int finalDeviceWidth = deviceWidth;
                binding.langPickerButton.post(new PopupAlignRunnable(this, binding.langPickerButton,
                        finalDeviceWidth, popup, 2));

                ArrayList<LanguageData> languages = langPickerMenu.languages;
                LangPickerMenuAdapter adapter = new LangPickerMenuAdapter();
                adapter.languages = languages;
                // The adapter needs a context to inflate its rows, and both fields are set before
                // setAdapter.
                adapter.context = this.activity;


                // attach the adapter to the list popup window
                popup.setAdapter(adapter);

                // attach click listener
                popup.setOnItemClickListener(new LanguageClickListener(this, langPickerMenu, popup));


                binding.langPickerButton.setOnClickListener(new DismissOnClickListener(popup, 2));

            }
        }
    }

}
