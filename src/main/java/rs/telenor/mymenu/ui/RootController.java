/*
 * Routes pages of a server-described UI to the app's content views and runs submit actions behind
 * optional dialogs. openPage reads a page's "feSubmitView" and "feTransition" entries and checks
 * the transition against the TransitionHelper set for the calling view. It then attaches or
 * reveals the chosen view, shows its progress bar and passes the page to FrontEngine.requestUI
 * with a PageUiCallback. startOnboarding and onNewSession build pages in code and set
 * onboardPending, so the first onboarding request is deferred. handleSubmit uses a submit's
 * dialogPopup type to confirm, inform, authenticate, compare a PIN or ask for location before
 * running a SubmitActionHandler statement.
 */
package rs.telenor.mymenu.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEDialogPopup;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FESubmitParam;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.DismissClickListener;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.loader.ChatMessageHandler;
import app.loader.LocationCallback2;
import app.loader.NoOpStatement;

import app.navigation.ButtonClickListener;
import app.navigation.FrontEngineRequestTask;
import app.navigation.PageUiCallback;
import app.navigation.StatementClickListener;
import app.navigation.SubmitActionHandler;
import app.navigation.UriHandler;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.auth.Biometrics;
import rs.telenor.mymenu.fe.AutoRefresh;
import rs.telenor.mymenu.firebase.MyFirebaseMessagingService;
import rs.telenor.mymenu.ui.card.CardContentView;
import rs.telenor.mymenu.ui.left.LeftContentView;
import rs.telenor.mymenu.ui.main.MainContentView;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;
import rs.telenor.mymenu.ui.onboard.OnboardContentView;
import rs.telenor.mymenu.ui.recommendation.RecommendationContentView;
import rs.telenor.mymenu.ui.search.SearchContentView;
import rs.telenor.mymenu.ui.webview.WebviewContentView;

/**
 * One instance reads the activity, layout and every content view directly through these public
 * fields, so they must be assigned before openPage, handleSubmit or any dialog method runs.
 */
public class RootController {
    public String lastUri;
    public String pageName;
    public boolean loading;
    public MainActivity activity;
    public ConstraintLayout layout;
    /**
     * Raw list of UIListener entries kept in insertion order; removeListener re-shows whichever
     * entry is last, so the order acts as the visible-view history.
     */
    public ArrayList uiListeners;
    public UriHandler handler;
    public OnboardContentView onboardView;
    public MainContentView mainView;
    public CardContentView cardView;
    public RecommendationContentView recommendationView;
    public WebviewContentView webviewView;
    public AutoRefresh autoRefresh;
    public LeftContentView leftView;
    public View overlay;
    /**
     * Static, so it is shared by all instances; each dialog method overwrites it, and
     * dismissDialog closes only the most recently created dialog.
     */
    public static AppCompatDialog dialog;
    /**
     * Set just before an onboarding openPage call; the onboard branch of openPage reads it once to
     * defer the first request by 500 ms, then clears it.
     */
    public boolean onboardPending;
    public SearchContentView searchView;
    public boolean openedFromPush;


    /**
     * Builds a four-entry page and routes it to the onboarding view. openPage is called with
     * "onboard" and transition "onboard": if mainAndOnboardScreens contains "onboard" it is kept,
     * otherwise the transition falls back to the placing view "onboard", so both paths reach the
     * onboard branch.
     */
    public final void startOnboarding() {
        FEPage page = new FEPage();
        page.submits = new ArrayList();
        FEPageSubmit feSubmitView = new FEPageSubmit("feSubmitView","contentView","");
        FEPageSubmit transition = new FEPageSubmit("feTransition","onboard","");
        FEPageSubmit composerContext = new FEPageSubmit("feComposerContext","nextPage","");
        FEPageSubmit nextPageUri = new FEPageSubmit("nextPageURI",loginUri(),"");
        page.submits.add(transition);
        page.submits.add(feSubmitView);
        page.submits.add(composerContext);
        page.submits.add(nextPageUri);
        onboardPending = true;
        openPage(page,"onboard",onboardView);
        // Notification permission is a runtime permission only from API 33. The request (code 1)
        // is made after openPage has already posted the deferred onboarding request.
        if (Build.VERSION.SDK_INT >= 33){
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},1);
            }
        }
    }


    /**
     * The login entry point; the "loginUri" setting can point it at another server.
     */
    public static String loginUri() {
        return FrontEngine.instance.preferences.preferences.getString("loginUri", "https://api.example/api/login/init");
    }

    /**
     * Merges each submit param into the page by key, ignoring case. Every matching entry gets the
     * new value and URI, and a new entry is appended only when none matched. Example: page has
     * "Amount"=5 and a param is "amount"=7; the entry keeps key "Amount", its value becomes 7, its
     * URI becomes uri, and nothing is appended. A duplicate param key later in the list overwrites
     * the entry the earlier one added.
     */
    public static void applySubmitParams(FEPage page,FESubmit submit,String uri) {
        for(FESubmitParam param : submit.params) {
            boolean alreadyExists = false;
            for(FEPageSubmit pageSubmit : page.submits) {
                if(pageSubmit.key.equalsIgnoreCase(param.key)){
                    alreadyExists = true;
                    pageSubmit.value = param.value;
                    pageSubmit.URI = uri;
                }
            }
            if( !alreadyExists) {
                FEPageSubmit pageSubmit = new FEPageSubmit(param.key,param.value,uri);
                page.submits.add(pageSubmit);
            }
        }
    }

    /**
     * Single-pair form of applySubmitParams: key1 is stored as the URI, and all case-insensitive
     * matches are updated. newSubmit is only appended when nothing matched; otherwise it is used
     * just to carry the key and value.
     */
    public static void applyPageSubmit(final FEPage page1, String key, String value, String key1){
        FEPageSubmit newSubmit = new FEPageSubmit(key,value,key1);
        boolean alreadyExists = false;
        for(FEPageSubmit pageSubmit: page1.submits){
            if(pageSubmit.key.equalsIgnoreCase(newSubmit.key)){
                alreadyExists = true;
                pageSubmit.value = newSubmit.value;
                pageSubmit.URI = key1;
            }
        }
        if(!alreadyExists) {
            page1.submits.add(newSubmit);
        }
    }

    public final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A null page, or a page with no "feSubmitView" entry, is ignored without hiding anything
     * else; the keyboard is hidden only for a non-null page.
     */
    public final void openPage(FEPage page, String placingView, FEContentViewModel feContentView) {
        if(page != null) {
            hideKeyboard();
            boolean placed = false;
            // The scan only tests whether the key is present, case-insensitively; the entry itself
            // is fetched again through findSubmit below.
            for(FEPageSubmit pageSubmit : page.submits){
                if(pageSubmit.key.equalsIgnoreCase("feSubmitView")){
                    placed = true;
                    break;
                }
            }
            if(!placed) return;
            FEPageSubmit pageSubmit = page.findSubmit("feSubmitView");
            // "contentView" routes into one of the content views and "Webview" opens the web
            // sheet; any other value, in any case, shows nothing.
            if(pageSubmit.value.equalsIgnoreCase("contentView")){
                String placingTransition = page.findSubmit("feTransition").value;
                boolean found = false;
                // Each calling view accepts only the transitions in its own TransitionHelper set.
                // Example: a page with transition "card" opened from "left" goes to the card only
                // if leftAndCardScreens contains "card"; otherwise it is placed back in "left".
                switch(placingView){
                    case"card":
                        found = TransitionHelper.cardScreens.contains(placingTransition);
                        break;
                    case"main":
                        found = TransitionHelper.allScreens.contains(placingTransition);
                        break;
                    case"left":
                        found = TransitionHelper.leftAndCardScreens.contains(placingTransition);
                        break;
                    case"webview":
                        found = TransitionHelper.allScreensAlt.contains(placingTransition);
                        break;
                    case"onboard":
                        found = TransitionHelper.mainAndOnboardScreens.contains(placingTransition);
                        break;
                    case"sticky":
                        found = TransitionHelper.stickyScreens.contains(placingTransition);
                        break;
                    // An unlisted placing view leaves found false, so the transition becomes the
                    // placing view's own name; a name such as "search" then matches no branch
                    // below and nothing is requested.
                    default:
                        break;


                }
                if(!found){
                    placingTransition = placingView;
                }
                // All branch names are compared ignoring case, so "Main" and "main" take the same
                // path.
                if(placingTransition.equalsIgnoreCase("main")){
                    //remove the onboarding view
                    if(placingView.equalsIgnoreCase("onboard")){
                        onboardView.activity.rootLayout.removeView(onboardView.constraintLayout);
                        onboardView.rootController.removeListener(onboardView);
                    }
                    mainView.binding.progressBar.setVisibility(View.VISIBLE);
                    FEUIRequestObject requestObject = new FEUIRequestObject();
                    requestObject.callback = new PageUiCallback(this,0);
                    requestObject.page = page;
                    FrontEngine.instance.requestUI(requestObject);
                }else if(placingTransition.equalsIgnoreCase("left")){
                    // The flag is reset to false before reading "footerVisibility", so a page
                    // without that entry leaves chat inactive. isChatFooterEnabled, by contrast,
                    // keeps its previous value when "chatFooterVisibility" is absent.
                    LeftContentView.isLeftChatActive = false;
                    FEPageSubmit footerVisibilitySubmit = page.findSubmit("footerVisibility");
                    if(footerVisibilitySubmit != null){
                        if(footerVisibilitySubmit.value.equalsIgnoreCase("true")){
                            LeftContentView.isLeftChatActive = true;
                        }else{
                            LeftContentView.isLeftChatActive = false;
                        }
                    }
                    FEPageSubmit chatfooterVisibilitySubmit = page.findSubmit("chatFooterVisibility");
                    if(chatfooterVisibilitySubmit != null){
                        if(chatfooterVisibilitySubmit.value.equalsIgnoreCase("true")){
                            LeftContentView.isChatFooterEnabled = true;
                        }else{
                            LeftContentView.isChatFooterEnabled = false;
                        }
                    }

                    // The list stays hidden while the request runs; the progress bar below is the
                    // only visible content until a callback fills the view.
                    leftView.binding.mainList.setVisibility(View.INVISIBLE);
                    ViewGroup rootLayout =leftView.activity.rootLayout;
                    // The topmost child of rootLayout is tested for the "left" tag to decide
                    // whether a left screen is already showing; this read needs rootLayout to have
                    // at least one child. A left screen already on top is reused, and no second
                    // copy is inflated.
                    View currentView = rootLayout.getChildAt(rootLayout.getChildCount() - 1);
                    Object tag =  currentView.getTag();
                    boolean noView = true;
                    if(tag != null && !TextUtils.isEmpty((String)tag)){
                        noView = !((String)tag).equalsIgnoreCase("left");
                    }
                    // A new left screen takes its layout and background from themeMode.
                    // isLeftPanelOpen forces the landing layout and is reset to false, so only
                    // this one inflation uses it.
                    if(noView){
                        int backgroundColor =  Color.parseColor("#f2f4f5");
                        int layout = FEColor.themeMode == 0 ? R.layout.content_root_left : R.layout.content_root_left_landing;
                        int layout_c = R.layout.content_root_left_landing;
                        int nColor = Color.parseColor("#010f1a");
                        backgroundColor = FEColor.themeMode == 0 ? backgroundColor : nColor;
                        if(LeftContentView.isLeftPanelOpen){
                            layout = layout_c;
                            backgroundColor = Color.parseColor("#010f1a");
                            LeftContentView.isLeftPanelOpen = false;
                        }
                        LayoutInflater inflater = leftView.activity.getLayoutInflater();
                        ConstraintLayout rootView = (ConstraintLayout) inflater
                                .inflate(layout, leftView.activity.rootLayout, false);
                        FrameLayout parentLayout = leftView.activity.rootLayout;
                        // This tag lets the next openPage call find this screen as the top child
                        // and reuse it.
                        rootView.setTag( "left");
                        rootView.setBackgroundColor(backgroundColor);
                        leftView.bindViews(rootView);
                        leftView.rootLayout.setBackgroundColor(backgroundColor);
                        Slide slide = new Slide();
                        slide.setSlideEdge(Gravity.BOTTOM);
                        // The second setSlideEdge replaces the first, so the slide runs from the
                        // right edge.
                        slide.setSlideEdge(Gravity.RIGHT);
                        TransitionManager.beginDelayedTransition(parentLayout,slide);
                        leftView.activity.rootLayout.addView(rootView);
                        // Width and height are set on the params object the view already holds
                        // after addView, so both dimensions match the parent.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)rootView.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        leftView.rootController.addListener(leftView);
                        leftView.recreateChat = true;
                    }

                    leftView.binding.progressBar.setVisibility(View.VISIBLE);
                    FEUIRequestObject requestObject = new FEUIRequestObject();
                    // Two separate PageUiCallback instances are used: one is stored as the
                    // request's handler and the other as its callback.
                    requestObject.handler = new PageUiCallback(this,2);
                    requestObject.callback = new PageUiCallback(this,3);
                    requestObject.page = page;
                    // When a screen was just inflated, the request is posted to activity.handler
                    // and runs 100 ms later. An existing left screen is requested at once.
                    if(noView){
                        activity.handler.postDelayed(new FrontEngineRequestTask(requestObject,0),100);
                    }else{
                        FrontEngine.instance.requestUI(requestObject);
                    }
                }else if(placingTransition.equalsIgnoreCase("card")){
                    // A non-empty "refreshPageUri" is first passed to feContentView.onAction and
                    // an auto refresh is requested. feContentView must therefore be non-null on
                    // this path; it is used nowhere else.
                    FEPageSubmit submit = page.findSubmit("refreshPageUri");
                    if(submit != null){
                        String refreshPageUri = submit.value;
                        if(!TextUtils.isEmpty(refreshPageUri)){
                            feContentView.onAction(refreshPageUri);
                            FrontEngine.instance.autoRefresh.requestRefresh();
                        }
                    }
                    showOverlay();
                    // Old card elements are cleared before the sheet expands, so the previous
                    // page's content is not shown under the progress bar. The adapter may still be
                    // null if the card has never loaded.
                    MainContentViewAdapter adapter = cardView.adapter;
                    if(adapter != null){
                        adapter.elements.clear();
                        adapter.notifyDataSetChanged();
                    }
                    cardView.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    cardView.binding.container.setVisibility(View.VISIBLE);
                    cardView.binding.progressBar.setVisibility(View.VISIBLE);
                    FEUIRequestObject requestObject = new FEUIRequestObject();
                    requestObject.callback = new PageUiCallback(this,4);
                    requestObject.page = page;
                    FrontEngine.instance.requestUI(requestObject);
                }else if(placingTransition.equalsIgnoreCase("onboard")){
                    onboardView.binding.contentRecyclerView.setVisibility(View.INVISIBLE);
                    // The onboarding layout is attached only when it has no parent: adding a view
                    // that already has a parent throws IllegalStateException, and the listener
                    // would also be registered twice.
                    if(onboardView.constraintLayout.getParent() == null){
                        onboardView.activity.rootLayout.addView(onboardView.constraintLayout);
                        onboardView.rootController.addListener(onboardView);
                    }
                    onboardView.binding.progressBar.setVisibility(View.VISIBLE);
                    FEUIRequestObject requestObject = new FEUIRequestObject();
                    requestObject.callback = new PageUiCallback(this,5);
                    requestObject.page = page;
                    // Only the first request after startOnboarding or onNewSession is deferred by
                    // 500 ms; clearing the flag makes later onboarding pages go straight to
                    // requestUI.
                    if(onboardPending){
                        activity.handler.postDelayed(new FrontEngineRequestTask(requestObject,1),500);
                        onboardPending = false;
                    }else {
                        FrontEngine.instance.requestUI(requestObject);
                    }
                }else if(placingTransition.equalsIgnoreCase("sticky")){
                    // Clears the sticky recommendation sheet the same way as the card, so stale
                    // elements are gone before the new request fills it.
                    MainContentViewAdapter adapter = recommendationView.adapter;
                    if(adapter != null){
                        adapter.elements.clear();
                        adapter.notifyDataSetChanged();
                    }
                    recommendationView.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    recommendationView.binding.progressBar.setVisibility(View.VISIBLE);

                    FEUIRequestObject requestObject = new FEUIRequestObject();
                    requestObject.callback = new PageUiCallback(this,6);
                    requestObject.page = page;
                    FrontEngine.instance.requestUI(requestObject);
                }
            }
            else if(pageSubmit.value.equalsIgnoreCase("Webview")){
                // The web branch ignores the transition and placing view; it shows the overlay and
                // sheet and calls load with a null first argument and a NoOpStatement.
                showOverlay();
                webviewView.showSheet();
                webviewView.progressBar.setVisibility(View.VISIBLE);
                webviewView.load(null,false,new NoOpStatement());
            }
        }
    }


    /**
     * Only a non-empty "stickyButtonMode" overwrites mainView.chatStyle; a missing or empty value
     * keeps the current style.
     */
    public final void applyStickyMode(FESubmit submit) {
        String stickyButtonMode = submit.getParamValue("stickyButtonMode");
        if(!TextUtils.isEmpty(stickyButtonMode)){
            mainView.chatStyle = stickyButtonMode;
        }
        submit.getParamValue("chatFooterMode");
    }

    /**
     * Duplicates are detected with contains, so adding a listener that is already present does not
     * change its position in the list.
     */
    public final void addListener(UIListener l){
        if(!uiListeners.contains(l)) {
            uiListeners.add(l);
        }
    }

    public final void showOverlay(){
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * After removal, the listener that is now last is shown. The list must still hold at least one
     * listener after the removal.
     */
    public final void removeListener(UIListener l){
        uiListeners.remove(l);
        ((UIListener)uiListeners.get(uiListeners.size() - 1)).show();
    }

    /**
     * Does nothing when the activity is missing, finishing or destroyed. Any exception while
     * building the dialog is caught and not reported to the caller.
     */
    public final void showOkDialog(String title){
        Context context =activity;
        try{
            if(activity != null ) {
                if(activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
                // The new dialog is stored in the static field so the OK button's listener and
                // dismissDialog can reach it. It is not cancelable, so only its button closes it.
                dialog = new AppCompatDialog(context, 0);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_ok_button);

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.setCancelable(false);
                dialog.show();
                View bg = dialog.findViewById(R.id.bg);
                bg.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.popup_line_light : R.drawable.popup_line_dark);


                int colorInt1 = Color.parseColor("#01233f");
                int colorInt2 = Color.parseColor("#b5ff41");
                // themeMode 0 selects the first color and any other mode the second. The same
                // value fills the button background and colors the title.
                colorInt1 = FEColor.themeMode == 0 ? colorInt1 : colorInt2;

                ConstraintLayout okLayout = dialog.findViewById(R.id.ok_layout);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(colorInt1);
                // The button background is a rounded rectangle with a 31 dp radius, converted to
                // pixels for this context, and a zero-width stroke.
                gradientDrawable.setCornerRadius(UIHelper.dpToPx(31,context));
                gradientDrawable.setStroke((int)UIHelper.dpToPx(0,context),colorInt1);
                okLayout.setBackground(gradientDrawable);

                TextView titleView = dialog.findViewById(R.id.tv_title);
                titleView.setTypeface(FontsHelper.getTypeface("default1","bold"));
                // An empty or null title hides the title view instead of showing an empty line.
                if(!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                    titleView.setTextColor(colorInt1);
                }else{
                    titleView.setVisibility(View.GONE);
                }

                TextView okButton = dialog.findViewById(R.id.okButton);
                int color = Color.parseColor("#01233f");
                int whiteColor = Color.parseColor("#ffffff");
                okButton.setTextColor(FEColor.themeMode == 0 ? whiteColor : color);
                okButton.setTypeface(FontsHelper.getTypeface("default1","regular"));
                okButton.setText("OK");
                okButton.setOnClickListener(new ButtonClickListener(this,0));

            }
        }catch(Exception ex){

        }
    }
    /**
     * Same layout and styling as showOkDialog. Here the title and button text come from the popup,
     * and the button runs okButtonStatement through a StatementClickListener.
     */
    public final void showInfoDialog(FEDialogPopup popup,CustomStatement okButtonStatement){
        Context context =activity;
        try{
            if(activity != null ) {
                if(activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
                dialog = new AppCompatDialog(context, 0);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_ok_button);

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.setCancelable(false);
                dialog.show();
                View bg = dialog.findViewById(R.id.bg);
                bg.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.popup_line_light : R.drawable.popup_line_dark);


                int colorInt1 = Color.parseColor("#01233f");
                int colorInt2 = Color.parseColor("#b5ff41");
                colorInt1 = FEColor.themeMode == 0 ? colorInt1 : colorInt2;

                ConstraintLayout okLayout = dialog.findViewById(R.id.ok_layout);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(colorInt1);
                gradientDrawable.setCornerRadius(UIHelper.dpToPx(31,context));
                gradientDrawable.setStroke((int)UIHelper.dpToPx(0,context),colorInt1);
                okLayout.setBackground(gradientDrawable);

                TextView titleView = dialog.findViewById(R.id.tv_title);
                titleView.setTypeface(FontsHelper.getTypeface("default1","bold"));
                // A popup with an empty title shows only the button; popup itself must be non-null
                // or the exception is caught and no dialog content is set up.
                if(!TextUtils.isEmpty(popup.title)) {
                    titleView.setText(popup.title);
                    titleView.setTextColor(colorInt1);
                }else{
                    titleView.setVisibility(View.GONE);
                }

                TextView okButton = dialog.findViewById(R.id.okButton);
                int color = Color.parseColor("#01233f");
                int whiteColor = Color.parseColor("#ffffff");
                okButton.setTextColor(FEColor.themeMode == 0 ? whiteColor : color);
                okButton.setTypeface(FontsHelper.getTypeface("default1","regular"));
                okButton.setText(popup.okButton);
                okButton.setOnClickListener(new StatementClickListener(this,okButtonStatement,0));
            }
        }catch(Exception ex){

        }
    }

    /**
     * Dismisses whatever dialog was stored last in the static field, even one shown by another
     * instance. An exception, such as one from a null dialog, is caught.
     */
    public final void dismissDialog(){
        try{
            if(activity != null && !activity.isFinishing()){
                dialog.dismiss();
            }
        }catch(Exception ex){

        }
    }

    /**
     * Copies the content behind a URI into a new temp file and returns it. Its extension comes
     * from the resolver's MIME type through MimeTypeMap, with "jpg" used when the type or mapping
     * is missing. Example: "application/pdf" gives ".pdf", and createTempFile makes a file named
     * "image" plus generated digits plus ".pdf" in the Facebook SDK cache directory.
     */
    public final File copyUriToTempFile(Uri uri) throws IOException {
        ContentResolver contentResolver = activity.getContentResolver();
        String mimeType = contentResolver.getType(uri);
        String extension = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        if (extension == null) {
            extension = "jpg";
        }
        extension = "." + extension;

        File tempFile = File.createTempFile("image", extension, FacebookSdk.getCacheDir());
        // Both streams are closed by try-with-resources, including when a read or write throws;
        // the IOException then reaches the caller.
        try (InputStream inputStream = contentResolver.openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(tempFile)) {

            byte[] buffer = new byte[4096];
            int bytesRead;

            // read returns -1 only at end of stream. Writing just bytesRead bytes keeps a final
            // partial chunk, for example 1000 bytes of a 5096-byte source, from being padded with
            // stale buffer data.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }

        return tempFile;
    }

    /**
     * Starts a new session by refreshing the messaging token, then builds a page from the
     * "newSessionSubmit" JSON stored in preferences. Each param becomes a submit with an empty URI
     * and is appended without merging, so duplicate keys are kept. The page is routed to
     * onboarding with the first-request deferral.
     */
    public final void onNewSession(){
        MyFirebaseMessagingService.retrieveToken(activity);
        FEPage page = new FEPage();
        page.submits = new ArrayList<>();
        FESubmit submit = (FESubmit) JsonParser.fromJson(FESubmit.class,
                FrontEngine.instance.preferences.getString("newSessionSubmit"));
        for(FESubmitParam param:submit.params){
            FEPageSubmit pageSubmit = new FEPageSubmit(param.key,param.value,"");
            page.submits.add(pageSubmit);
        }
        onboardPending = true;
        openPage(page,"onboard",onboardView);
    }

    public final void handleSubmit(FEPage currentPage, FESubmit submit, String projectKey, String placingField, FEContentViewModel event) {
        Context context =activity;
        // With the "submitParams" preference on, the current page's submits are shown as JSON in a
        // separate alert. The submit flow below runs anyway; it does not wait for this alert.
        if(FrontEngine.instance.preferences.getBoolean("submitParams")) {
            new AlertDialog.Builder(context)
                    .setTitle("Element json")
                    .setMessage(JsonParser.toJson(currentPage.submits))

                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DismissClickListener(1))

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        // Built once and shared by every branch. Running it is the single step that carries out
        // the submit, either directly or from a dialog button or permission result.
        CustomStatement okButtonStatement = new SubmitActionHandler(this,submit,currentPage,projectKey,event,placingField);
        if (submit.dialogPopup != null) {
            // Popup types are compared ignoring case; an unrecognised type runs nothing, not even
            // the statement.
            if (submit.dialogPopup.type.equalsIgnoreCase("confirm")) {
                FEDialogPopup popup = submit.dialogPopup;
                if(activity != null) {
                    try {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // The confirm dialog uses the two-button layout and is stored in the
                        // shared static field like the other dialogs. Any exception while building
                        // it is caught, and the statement then does not run.
                        dialog = new AppCompatDialog(context, 0);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.dialog_ok_cancel_button);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        dialog.setCancelable(false);
                        dialog.show();
                        View bg = dialog.findViewById(R.id.bg);
                        bg.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.popup_line_light : R.drawable.popup_line_dark);
                        int colorInt1 = Color.parseColor("#01233f");
                        int colorInt2 = Color.parseColor("#b5ff41");
                        colorInt1 = FEColor.themeMode == 0 ? colorInt1 : colorInt2;

                        TextView title = dialog.findViewById(R.id.tv_title);
                        int titleColor = colorInt1;
                        if (!TextUtils.isEmpty(popup.title)) {
                            title.setText(popup.title);
                            title.setTypeface(FontsHelper.getTypeface("default1", "regular"));
                            title.setTextColor(titleColor);
                        } else {
                            title.setVisibility(View.GONE);
                        }

                        ConstraintLayout okLayout = dialog.findViewById(R.id.confirmOkLayout);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(colorInt1);
                        gradientDrawable.setCornerRadius(UIHelper.dpToPx(31,context));
                        gradientDrawable.setStroke((int)UIHelper.dpToPx(0,context),colorInt1);
                        okLayout.setBackground(gradientDrawable);

                        TextView okButton = dialog.findViewById(R.id.confirmOkButton);
                        TextView cancelButton = dialog.findViewById(R.id.cancelButton);
                        okButton.setText(popup.okButton);
                        int color = Color.parseColor("#01233f");
                        int whiteColor = Color.parseColor("#ffffff");
                        okButton.setTextColor(FEColor.themeMode == 0 ? whiteColor : color);
                        okButton.setTypeface(FontsHelper.getTypeface("default1", "regular"));
                        okButton.setOnClickListener(new StatementClickListener(this, okButtonStatement, 1));
                        String text = popup.cancelButton;

                        // The underline spans the whole cancel text; cancelling goes through
                        // ButtonClickListener and never runs okButtonStatement.
                        SpannableString spanString = new SpannableString(text);
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        spanString.setSpan(underlineSpan, 0, spanString.length(), 0);
                        cancelButton.setText(spanString);
                        cancelButton.setTextColor(colorInt1);
                        cancelButton.setTypeface(FontsHelper.getTypeface("default1", "regular"));
                        cancelButton.setOnClickListener(new ButtonClickListener(this, 2));
                    } catch (Exception ex) {
                    }
                }
            } else if (submit.dialogPopup.type.equalsIgnoreCase("info")) {
                showInfoDialog(submit.dialogPopup,okButtonStatement);
            } else if (submit.dialogPopup.type.equalsIgnoreCase("biometric")) {
                // The statement runs directly unless the device reports biometrics as available
                // and the "biometrics" preference is on. In that case it runs only through the
                // ViewUpdateStatement passed as the first statement to Biometrics.authenticate.
                // Example: available true and preference false runs it immediately.
                boolean biometricsAvailable = FrontEngine.instance.biometrics.getStatus().available;

                if (biometricsAvailable){
                    final boolean status = FrontEngine.instance.preferences.getBoolean("biometrics");
                    if (status){
                        Biometrics.authenticate(activity, new ViewUpdateStatement(6,okButtonStatement), new NoOpStatement(), new NoOpStatement());
                    }else{
                        okButtonStatement.accept(null);
                    }
                }
                else{
                    okButtonStatement.accept(null);
                }
            } else if (submit.dialogPopup.type.equalsIgnoreCase("pin")) {
                // The PIN typed by the user is the submit param whose name is the userAction
                // "input" value. It is compared with the page's "originalPIN", ignoring case.
                // Example: input names "pinField", that param holds "1234" and originalPIN is
                // "1234", so the statement runs. A mismatch shows the same popup as an info dialog
                // with a NoOpStatement, and a missing or empty originalPIN does nothing.
                FEPageSubmit pageSubmit = currentPage.findSubmit("originalPIN");
                String OriginalPIN = pageSubmit != null ? pageSubmit.value : null;
                if (!TextUtils.isEmpty(OriginalPIN)){
                   String PIN = submit.getParamValue(submit.userAction.get("input"));
                   if (OriginalPIN.equalsIgnoreCase(PIN)){
                       okButtonStatement.accept(null);
                   }else{
                       showInfoDialog(submit.dialogPopup,new NoOpStatement());
                   }
                }

            }
            else if (submit.dialogPopup.type.equalsIgnoreCase("locationPermission")) {


                // With fine location granted, location updates are requested and the statement
                // runs whether or not coarse location is also granted. The last-location lookup
                // happens only when both are granted, and its success listener is empty.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                        Task<Location> location = fusedLocationClient.getLastLocation();
                        location.addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {

                            }
                        });
                    }
                    activity.requestLocationUpdates();

                    okButtonStatement.accept(null);
                } else {
                    // Without fine location, both permissions are requested with code 100. The
                    // activity then holds a LocationCallback2 wrapping the statement as the
                    // granted statement and a ChatMessageHandler with the submit as the denied
                    // statement.
                    activity.requestPermissions( new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                    activity.permissionGrantedStatement = new LocationCallback2(this,1,okButtonStatement);
                    final FESubmit submit1 = submit;
                    activity.permissionDeniedStatement = new ChatMessageHandler(this,submit1,okButtonStatement,2);
                }
            }
        } else {
            // A submit with no dialogPopup runs its action immediately.
            okButtonStatement.accept(null);
        }

    }
}
