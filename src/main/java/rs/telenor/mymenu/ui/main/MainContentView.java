/*
 * Binds a page and its navigations to the main screen and sends user actions on to the root
 * controller. bindPage fills the recycler list and merges freshly fetched navigations into the
 * cached list. From those navigations it then rebuilds the bottom toolbar, the header with its
 * buttons and quick-menu popups, and the chat button. The click and refresh listeners in this
 * package hold this view and call submitValue, which filters actions by connectivity before
 * passing them on. An action page built on each bind is reopened on pull-to-refresh and on show
 * when a refresh was requested, and onAction can retarget it.
 */
package rs.telenor.mymenu.ui.main;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.util.ArrayList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.MainContentViewLayoutBinding;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.recommendation.RecommendationContentView;
import rs.telenor.mymenu.util.RecyclerViewHelper;

/**
 * Serves both as the engine's content view model, which the adapter hands to every element
 * controller, and as the app's UI listener.
 */
public class MainContentView implements FEContentViewModel, UIListener {

    public MainActivity activity;
    /**
     * Last page passed to bindPage; submitValue forwards it with each submit and getText reads its
     * submits, so both expect a bind to have happened first.
     */
    public FEPage page;
    /**
     * Built anew by each bindPage and null until the first bind, which show checks for; it holds
     * the four submits that reopen the current page.
     */
    public FEPage actionPage;
    public MainContentViewLayoutBinding binding;
    /**
     * Keys fetched from the engine on every bind; must be non-null because bindPage iterates over
     * them.
     */
    public ArrayList<String> navigationKeys;
    /**
     * Cached navigations that bindPage merges fresh data into and that every lookup reads; must be
     * non-null before the first bind, since missing keys are appended to it.
     */
    public ArrayList<FENavigation> navigations;
    /**
     * Toolbar parsed on the latest bind that had one; until then it stays null, and hide and
     * toolbar clicks then do nothing.
     */
    public MTNavigationToolbar toolbar;
    /**
     * Index of the selected toolbar tab; bindPage colours that tab as selected and copies its
     * title to the root controller's page name, and hide treats any value but 0 as a step back to
     * the first tab.
     */
    public int tabIndex;
    /**
     * Compared case-insensitively with "basic", "lit" and "disabled"; must be set before bindPage
     * or show runs.
     */
    public String chatStyle;
    public RootController rootController;

    /**
     * Does nothing for a null page, leaving the previous page, list, toolbar and action page in
     * place.
     */
    public void bindPage(FEPage page) {

        if (page == null) {
            return;
        }

        this.page = page;
        FirebaseController.trackPageEvents(page);
        // Clearing the flag here means show does not reopen the page until the root controller
        // requests a refresh again.
        this.rootController.autoRefresh.refreshRequested = false;

        actionPage = new FEPage();
        actionPage.submits = new ArrayList<>();

        FEPageSubmit feSubmitContentView = new FEPageSubmit("feSubmitView", "contentView", "");
        FEPageSubmit feTransition = new FEPageSubmit("feTransition", "main", "");
        FEPageSubmit feComposerContextNextPage = new FEPageSubmit("feComposerContext", "nextPage", "");
        // The action page asks for this page's own URI, so a refresh reloads the same page until
        // onAction replaces the nextPageURI value.
        FEPageSubmit nextPageURI = new FEPageSubmit("nextPageURI", page.header.URI, "");

        actionPage.submits.add(feTransition);
        actionPage.submits.add(feSubmitContentView);
        actionPage.submits.add(feComposerContextNextPage);
        actionPage.submits.add(nextPageURI);

        // The page's elements become the list rows, with one view type per position, as set by the
        // adapter.
        ArrayList<FEElement> stretchedElement = page.content.elements;

        MainContentViewAdapter adapter = new MainContentViewAdapter(this, stretchedElement);

        RecyclerView mainView = this.binding.recyclerView;
        this.binding.recyclerView.setBackgroundColor(FEColor.resolve(page.content.backgroundColor));
        mainView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_layout);
        mainView.getRecycledViewPool().getRecycledViewCount(2131492946);
        mainView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        RecyclerViewHelper.configureRecyclerView(mainView);
        mainView.setAdapter(adapter);

        // Merges by key. A key with no cached entry gets the fresh entry appended, even a null
        // one, which findNavigation later skips. A cached entry keeps its object and only takes
        // the fresh header and content, so anything already holding it sees the new data. A key
        // the fresh list lacks leaves the cached entry unchanged.
        ArrayList<FENavigation> existingNavigations = navigations;
        ArrayList<FENavigation> freshNavigations = FrontEngine.instance.findNavigations(navigationKeys);

        for (String navigationKey : navigationKeys) {

            FENavigation existingNavigation = findNavigation(navigationKey, existingNavigations);
            FENavigation freshNavigation = findNavigation(navigationKey, freshNavigations);

            if (existingNavigation == null) {
                existingNavigations.add(freshNavigation);
            } else if (!existingNavigation.equals(freshNavigation)) {
                if (freshNavigation != null) {
                    existingNavigation.header = freshNavigation.header;
                    existingNavigation.content = freshNavigation.content;
                }
            }
        }

        // The recommendation navigation is parsed and handed to the root controller's
        // recommendation view, whose title is set here as well.
        FENavigation navRecommendationFEN = findNavigation("MTNavigationRecommendation@MTNavigationRecommendation", existingNavigations);
        if (navRecommendationFEN != null) {
            MTNavigationRecommendation navRecommendation = (MTNavigationRecommendation) JsonParser.fromJsonElement(navRecommendationFEN.content, MTNavigationRecommendation.class);
            RecommendationContentView recommendationView = rootController.recommendationView;
            recommendationView.navigation = navRecommendation;
            recommendationView.binding.titleText.setText(navRecommendation.title);
        }

        FENavigation navigationToolbarFEN = findNavigation("MTNavigationToolbar@MTNavigationToolbar", existingNavigations);
        if (navigationToolbarFEN != null) {
            toolbar = (MTNavigationToolbar) JsonParser.fromJsonElement(navigationToolbarFEN.content, MTNavigationToolbar.class);

            LinearLayout bar = this.binding.toolbarLayout;
            // Removing the old items first lets repeated binds rebuild the toolbar without piling
            // up duplicate tabs.
            bar.removeAllViews();

            // Only dark mode changes the background; otherwise it is left as it was.
            if (FEColor.isDarkMode()) {
                bar.setBackgroundColor(Color.parseColor("#00182c"));
            }

            if (toolbar.toolbars.size() > 0) {
                bar.setWeightSum(toolbar.toolbars.size());

                for (int i = 0; i < toolbar.toolbars.size(); ++i) {

                    ToolbarData data = toolbar.toolbars.get(i);
                    LayoutInflater shit = LayoutInflater.from(activity);
                    View view = shit.inflate(R.layout.toolbar_item_layout, bar, false);

                    ImageView image = view.findViewById(R.id.toolbarImage);
                    ImageHelper.loadImage(image, data.imageURL);
                    // With four tabs and tabIndex 2, only item 2 gets the selected tint and text
                    // colour and supplies the page name; items 0, 1 and 3 get the unselected
                    // colours.
                    if (this.tabIndex == i) {
                        image.setImageTintList(ColorStateList.valueOf(FEColor.resolve(data.selectedButtonColor)));
                    } else {
                        image.setImageTintList(ColorStateList.valueOf(FEColor.resolve(data.unselectedButtonColor)));
                    }

                    TextView title = view.findViewById(R.id.toolbarText);
                    title.setText(data.title);
                    title.setTypeface(FontsHelper.getTypeface("default2", "bold"));

                    // The position tag is how ToolbarClickListener in mode 0 finds which entry of
                    // toolbar.toolbars was tapped.
                    view.setTag(i);

                    if (this.tabIndex == i) {
                        this.rootController.pageName = data.title;
                        title.setTextColor(FEColor.resolve(data.selectedButtonColor));
                    } else {
                        title.setTextColor(FEColor.resolve(data.unselectedButtonColor));
                    }

                    view.setOnClickListener(new ToolbarClickListener(0,this));

                    bar.addView(view);
                }
            }
        }

        FENavigation headerMenuFEN = findNavigation("MTNavigationHeader@MTNavigationHeader", existingNavigations);
        if (headerMenuFEN != null) {
            YHeader header = (YHeader) JsonParser.fromJsonElement(headerMenuFEN.content, YHeader.class);

            this.binding.headerLayout.setBackgroundColor(FEColor.resolve(header.mainViewHeader.backgroundColor));
            // The status bar takes the left header's background, while its dark flag is set
            // whenever the main header's theme contains "dark", e.g. "darkBlue".
            this.activity.applyStatusBarStyle(header.leftViewHeader.backgroundColor, header.mainViewHeader.theme.contains("dark"));
            ImageHelper.loadImage(binding.headerLogo, header.mainViewHeader.logoURL);

            // Only the first four buttons get a slot, headerButton1 to headerButton4; any later
            // index hits continue and is skipped.
            if (header.mainViewHeader.buttons != null && header.mainViewHeader.buttons.size() > 0) {

                for (int i = 0; i < header.mainViewHeader.buttons.size(); ++i) {
                    ButtonData button = header.mainViewHeader.buttons.get(i);

                    ConstraintLayout container = null;

                    switch (i) {

                        case 0:
                            container = binding.headerButton1;
                            break;
                        case 1:
                            container = binding.headerButton2;
                            break;
                        case 2:
                            container = binding.headerButton3;
                            break;
                        case 3:
                            container = binding.headerButton4;
                            break;
                        default:
                            continue;
                    }

                    container.setVisibility(View.VISIBLE);

                    // Each slot's child 0 is the icon and child 1 the unread counter; with nothing
                    // unread the counter becomes INVISIBLE rather than GONE, so it keeps its
                    // space.
                    if (button.unreadFlag) {
                        TextView counter = (TextView) container.getChildAt(1);
                        counter.setVisibility(View.VISIBLE);
                        counter.setText(String.valueOf(button.unread));
                    } else {
                        container.getChildAt(1).setVisibility(View.INVISIBLE);
                    }

                    ImageHelper.loadImage((ImageView) container.getChildAt(0), button.imageURL);

                    // A "quickMenu" button opens a popup listing its quickMenu entries. Another
                    // button with a submit stores it under the R.id.submit tag for
                    // ToolbarClickListener mode 1. A button with neither gets no listener here.
                    if (button.type.equalsIgnoreCase("quickMenu")) {
                        
                        GradientDrawable popupBackground = new GradientDrawable();
                        popupBackground.setColor(FEColor.resolve(button.quickMenuBackColor));
                        popupBackground.setCornerRadius(UIHelper.dpToPx(8, this.activity));
                        popupBackground.setStroke((int) UIHelper.dpToPx(0, this.activity), Color.WHITE);

                        // The popup is half the screen width, and the offset posted below is the
                        // anchor width minus that half, which lines the popup's right edge up with
                        // the anchor's right edge; e.g. a 1080 px screen and a 120 px anchor give
                        // width 540 and offset -420.
                        int width = this.activity.getResources().getDisplayMetrics().widthPixels;

                        ListPopupWindow popupMenu = new ListPopupWindow(this.activity, null, 2130969302, 0);
                        popupMenu.setWidth(width / 2);
                        popupMenu.setAnchorView(container);
                        popupMenu.setBackgroundDrawable(popupBackground);

                        // The height fits at most seven rows of 48 dp plus 2 dp: 3 items give 146
                        // dp, and 10 items are capped at 7, giving 338 dp.
                        int itemCount = button.quickMenu.size();
                        if (itemCount > 7) {
                            itemCount = 7;
                        }

                        popupMenu.setHeight((int) UIHelper.dpToPx(48 * itemCount + 2, this.activity));

                        View anchor = container;
                        // Align the popup with the anchor once the anchor has been laid out
                        anchor.post(() -> popupMenu.setHorizontalOffset(anchor.getWidth() - width / 2));

                        // The adapter and the item listener share button.quickMenu, so a tapped
                        // position maps to the same entry that was drawn.
                        QuickMenuAdapter popupMenuAdapter = new QuickMenuAdapter();
                        popupMenuAdapter.quickMenus = button.quickMenu;
                        popupMenuAdapter.context = this.activity;

                        popupMenu.setAdapter(popupMenuAdapter);
                        popupMenu.setOnItemClickListener(new QuickMenuItemClickListener(this, button, popupMenu));
                        // Tapping the header button only shows the popup; the item listener
                        // submits the chosen entry and dismisses it.
                        container.setOnClickListener(new ToolbarClickListener(2,popupMenu));

                    } else if (button.submit != null) {
                        container.setTag(R.id.submit,button.submit);
                        container.setOnClickListener(new ToolbarClickListener(1,this));
                    }
                }
            }
        }

        // updateChatButton reads navigations, so it must run after the merge above.
        updateChatButton();
        // Replaced on every bind; a pull reopens actionPage through RefreshListener.
        this.binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Hides the chat button, then shows it only if a chatStickyButton navigation exists with
     * visibility set. chatStyle must be non-null. An unrecognised style shows the button but sets
     * no image or listener. "disabled" sets an image and clears the click listener.
     */
    public void updateChatButton() {
        ImageView chat = binding.chatButton;
        chat.setVisibility(View.INVISIBLE);

        // Reads the merged navigation list, so bindPage's merge shows up here; without this
        // navigation the button stays hidden.
        FENavigation chatStickyButtonNavigation = findNavigation("chatStickyButton@chatStickyButton", navigations);
        if (chatStickyButtonNavigation != null) {

            ChatStickyButton stickyButton = (ChatStickyButton) JsonParser.fromJsonElement(chatStickyButtonNavigation.content, ChatStickyButton.class);
            if (stickyButton != null && stickyButton.visibility) {
                chat.setVisibility(View.VISIBLE);

                if (chatStyle.equalsIgnoreCase("basic")) {
                    chat.setOnClickListener(new ChatButtonClickListener(this,stickyButton,0));

                    // themeMode 0 picks the light image and any other value the dark one, while
                    // "lit" below always uses one fixed image name.
                    if (FEColor.themeMode == 0) {
                        ImageHelper.loadImage(chat, stickyButton.imageLight);
                    } else {
                        ImageHelper.loadImage(chat, stickyButton.imageDark);
                    }

                } else if (chatStyle.equalsIgnoreCase("lit")) {
                    chat.setOnClickListener(new ChatButtonClickListener(this,stickyButton,1));

                    ImageHelper.loadImage(chat, "#chat_active");

                } else if (chatStyle.equalsIgnoreCase("disabled")) {
                    chat.setOnClickListener(null);

                    if (FEColor.themeMode == 0) {
                        ImageHelper.loadImage(chat, stickyButton.imageLight);
                    } else {
                        ImageHelper.loadImage(chat, stickyButton.imageDark);
                    }

                }
            }
        }
    }

    /**
     * Matches URIs case-insensitively and returns the first hit. Null lists, null entries and
     * entries without a header or URI are skipped, so a miss returns null rather than throwing.
     * Keys have the form "Name@Name", as used above.
     */
    public static FENavigation findNavigation(String symbol, ArrayList<FENavigation> navigations) {
        if (navigations != null) {
            for (FENavigation navigation : navigations) {
                if (navigation != null && navigation.header != null && navigation.header.URI != null) {
                     if (navigation.header.URI.equalsIgnoreCase(symbol)) {
                         return navigation;
                     }
                }
            }
        }

        return null;
    }

    /**
     * The submit and its submitAction must be non-null. "composer" and the eight actions listed in
     * the second group pass only while FrontEngine reports a connection; "params",
     * "copyToClipboard" and every other action always pass. A submit that fails the check is
     * dropped with no message.
     */
    @Override
    public void submitValue(FESubmit submit, String value) {
        boolean isValid;
        if (submit.submitAction.equalsIgnoreCase("composer")) {
            isValid = FrontEngine.isConnected();
        } else if (submit.submitAction.equalsIgnoreCase("params")
                || submit.submitAction.equalsIgnoreCase("copyToClipboard")) {
            isValid = true;
        } else if (submit.submitAction.equalsIgnoreCase("dialNumber")
                || submit.submitAction.equalsIgnoreCase("pdf")
                || submit.submitAction.equalsIgnoreCase("browser")
                || submit.submitAction.equalsIgnoreCase("webViewGet")
                || submit.submitAction.equalsIgnoreCase("fireforgetGet")
                || submit.submitAction.equalsIgnoreCase("fireforgetPost")
                || submit.submitAction.equalsIgnoreCase("mtTelenorAccount")
                || submit.submitAction.equalsIgnoreCase("secureWebviewGet")) {
            isValid = FrontEngine.isConnected();
        } else {
            // every other action, "secureWebviewPost" included, is always handled
            isValid = true;
        }
        if (isValid) {
            // Hands the root controller the bound page, the screen name "main" and this view along
            // with the submit and value.
            this.rootController.handleSubmit(this.page, submit, value, this.getScreenName(), this);
        }
    }

    /**
     * Reopens the action page only when the root controller flagged a refresh and a bind has built
     * that page. The chat button is checked again on every show, so a changed chatStyle takes
     * effect without a new bind.
     */
    @Override
    public void show() {
        if (rootController.autoRefresh.refreshRequested) {
            if (actionPage != null) {
                rootController.openPage(actionPage,this.getScreenName(),this);
            }
        }

        updateChatButton();
    }

    /**
     * Handles going back. On any tab but the first, a parsed toolbar switches back to tab 0 by
     * submitting that tab's entry. With tabIndex already 0 the activity finishes. If tabIndex is
     * not 0 and no toolbar was parsed, nothing happens. toolbars must hold at least one entry.
     */
    @Override
    public void hide() {
        if (tabIndex != 0) {
            if (toolbar != null) {
                tabIndex = 0;
                ToolbarData element = toolbar.toolbars.get(0);
                rootController.pageName = element.title;
                submitValue(element.submit, "");
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public String getScreenName() {
        return "main";
    }

    @Override
    public String getText(String source) {
        // Returns the value of the bound page's submit with the given name, or null when the page
        // has none; a page must have been bound.
        FEPageSubmit pageSubmit = page.findSubmit(source);
        if (pageSubmit != null) {
            return page.findSubmit(source).value;
        }

        return null;
    }

    @Override
    public void onLink(String uri) {
        this.rootController.showOkDialog(uri);
    }

    @Override
    public void onAction(String pageUri) {
        // Retargets the next refresh, so a swipe or show then opens pageUri instead of the bound
        // page; requires an earlier bindPage, since actionPage is null before that.
        actionPage.findSubmit("nextPageURI").value = pageUri;
    }

}
