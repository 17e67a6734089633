/*
 * Starts and routes a server-driven screen engine: onCreate seeds stored preferences (base URL, a
 * persistent random float, image size, theme), fills the static engine state
 * (FrontEngine.instance, BorderHelper caches, FEColor.themeMode), builds each content-view
 * controller from its layout and wires them all into one RootController, then passes the launch
 * intent to onNewIntent. onNewIntent picks one route (auth-flow start, onboarding, new session,
 * push page, authorization-code exchange for host MTAC, or deep link for host mt) and expresses
 * page routes as an FEPage of FEPageSubmit entries handed to RootController.openPage. The paused
 * flag and a handler-posted timeout runnable are shared by onPause, onResume and onNewIntent.
 * Permission and activity results are forwarded to CustomStatement callbacks that callers must
 * store in fields or pendingCallbacks before starting the request. Back presses hide whichever
 * UIListener is last in rootController.uiListeners.
 */
package rs.telenor.mymenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FELocation;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.main.FrontEngineActivityModel;
import com.quavelia.frontengine.core.map.FEMap;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;
import com.quavelia.frontengine.core.util.json.JsonParser;

import app.navigation.ButtonClickListener;
import app.navigation.PageUiCallback;
import app.navigation.TokenExchangeTask;
import app.navigation.UriHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import rs.telenor.mymenu.auth.Biometrics;
import rs.telenor.mymenu.auth.SmsAuth;
import rs.telenor.mymenu.databinding.MainContentViewLayoutBinding;
import rs.telenor.mymenu.databinding.OnboardContentViewLayoutBinding;
import rs.telenor.mymenu.databinding.RecommendationContentViewLayoutBinding;
import rs.telenor.mymenu.databinding.SearchContentViewLayoutBinding;
import rs.telenor.mymenu.fe.AutoRefresh;
import rs.telenor.mymenu.fe.ChatWebSocketClient;
import rs.telenor.mymenu.fe.Gateway;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.MyFirebaseMessagingService;
import rs.telenor.mymenu.net.APIClient;
import rs.telenor.mymenu.net.APIServiceInterface;
import rs.telenor.mymenu.settings.AppPreferences;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;
import rs.telenor.mymenu.ui.card.CardContentView;
import rs.telenor.mymenu.ui.left.LeftContentView;
import rs.telenor.mymenu.ui.main.MainContentView;
import rs.telenor.mymenu.ui.onboard.OnboardContentView;
import rs.telenor.mymenu.ui.recommendation.RecommendationContentView;
import rs.telenor.mymenu.ui.search.SearchClickListener;
import rs.telenor.mymenu.ui.search.SearchContentView;
import rs.telenor.mymenu.ui.webview.WebviewContentView;

public class MainActivity extends AppCompatActivity implements FrontEngineActivityModel {
    /**
     * Delay in minutes between onPause and the timeout runnable; onResume sets it back to 15, so
     * any other value set while running only applies to the next pause.
     */
    public int timeoutMinutes = 15;
    /**
     * The one RootController built in onCreate; onNewIntent, the back handlers and every
     * content-view controller reach the views through it, so it must be assigned before
     * onNewIntent first runs.
     */
    public RootController rootController;
    public APIServiceInterface apiService;
    /**
     * Holds the FEMap built in onCreate; the same object is also published as
     * FrontEngine.instance.gateway.
     */
    public Gateway gateway;
    /**
     * The mainLayout frame into which content views are attached and detached; InsetsListener pads
     * it by the system bar insets.
     */
    public FrameLayout rootLayout;
    /**
     * Same client as FrontEngine.instance.chatClient; onPause disconnects it.
     */
    public ChatWebSocketClient chatClient;

    /**
     * True between onPause and the next onResume or successfully parsed intent; onNewIntent only
     * routes an intent without a data URI while this is false.
     */
    public boolean paused = false;
    /**
     * Written by InsetsListener on every insets pass; true only while the IME inset is taller than
     * 40 dp.
     */
    public boolean keyboardVisible = false;
    /**
     * Run with a null argument by onRequestPermissionsResult for request codes 100 and 101 when
     * the first result is not granted; it must be set before such a request is made.
     */
    public CustomStatement permissionDeniedStatement;
    /**
     * Run with a null argument for request codes 100 and 101 when the first permission result is
     * granted; it must be set before the request is made.
     */
    public CustomStatement permissionGrantedStatement;
    /**
     * Created in onCreate on the thread that runs it; used only to post and cancel
     * timeoutRunnable.
     */
    public Handler handler;
    /**
     * Bitmap to save once the document picker for request code 102 returns a URI; it must be set
     * before that picker is launched.
     */
    public Bitmap pendingBitmap;
    /**
     * Raw map from a request code (1001, 1002 or 1003, boxed as Integer) to the CustomStatement
     * that onActivityResult calls with the picked result; entries are read, not removed.
     */
    public HashMap pendingCallbacks;

    /**
     * Posted by onPause and cancelled by onResume; the same instance has to be used both times so
     * removeCallbacks matches the posted one.
     */
    public final androidx.lifecycle.a_2 timeoutRunnable = new androidx.lifecycle.a_2(16, this);

    /**
     * Builds all state in a fixed order: preferences and theme first, because the image
     * registrations and view colours below read FEColor.themeMode; then the controllers; then
     * rootController is assigned before onNewIntent routes the launch intent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity_layout);

        // AppPreferences wraps SharedPreferences; its raw preferences field is used directly below
        // for the float value that the wrapper is not asked for.
        AppPreferences preferences = new AppPreferences(MainActivity.this);

        // One Retrofit-backed service instance, created before any route can issue a request.
        apiService = APIClient.createRetrofit().create(APIServiceInterface.class);

        FirebaseController.analytics = FirebaseAnalytics.getInstance(this);


        this.handler = new Handler();

        this.pendingCallbacks = new HashMap();

        String baseUrl = preferences.getString("baseUrl");

        // A missing or empty base URL means no stored configuration yet, so empty base URL and
        // endpoint values are written and authFlow is turned off; onNewIntent later reads all
        // three keys.
        if (TextUtils.isEmpty(baseUrl)) {
            preferences.putString("baseUrl", "");
            preferences.putString("endpoint", "");
            preferences.putBoolean("authFlow", false);
        } else {
            // a stored base URL of the former host is moved to the current one
            if (baseUrl.equalsIgnoreCase("https://api.former-carrier.example/portal")) {
                preferences.putString("baseUrl", "https://api.carrier.example/portal");
            }
        }

        // Must run before FrontEngine is constructed, since the engine parses JSON through
        // JsonParser.
        JsonParser.ensureGson();

        // Replaces the static engine singleton on every onCreate; every later write in this method
        // configures this new instance.
        FrontEngine.instance = new FrontEngine(MainActivity.this);

        // The engine's active flag mirrors the stored "debug" preference, which reads as false
        // when unset.
        FrontEngine.instance.active = preferences.getBoolean("debug");

        FrontEngine.instance.preferences = preferences;

        Biometrics biometrics = new Biometrics();
        // Biometrics.activity is a static field and smsAuth.activity below is an instance field;
        // both point at this activity.
        Biometrics.activity = this;
        FrontEngine.instance.biometrics = biometrics;

        SmsAuth smsAuth = new SmsAuth();
        smsAuth.activity = this;
        FrontEngine.instance.smsAuth = smsAuth;

        JsonParser.ensureGson();

        // A negative value (the -1 default) means no float is stored yet; a random value in [0, 1)
        // is then saved once and reused on every later launch, including by the FEMap built below.
        if (preferences.preferences.getFloat("abFloat", -1.0f) < 0) {
            Random rand = new Random();

            float f = rand.nextFloat();

            SharedPreferences sp = preferences.preferences;
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat("abFloat", f);
            editor.apply();

        }

        // An unset theme is treated as "system"; any stored value other than "dark" or "system"
        // keeps the light mode 0.
        String theme = FrontEngine.instance.preferences.getString("appTheme");

        if (TextUtils.isEmpty(theme)) {
            theme = "system";
        }

        // themeMode 0 selects the light colours and 1 the dark ones in every ternary below.
        FEColor.themeMode = 0;

        if (theme.equalsIgnoreCase("dark")) {
            FEColor.themeMode = 1;

        } else if (theme.equalsIgnoreCase("system")) {

            // Below API 29, "system" keeps light mode; UI_MODE_NIGHT_UNDEFINED also keeps the 0
            // set above.
            if (Build.VERSION.SDK_INT >= 29) {


                int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        FEColor.themeMode = 1;
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        FEColor.themeMode = 0;
                        break;

                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        break;
                }
            }
        }

        // The width in pixels decides the image size the server is asked for: 1080 or more gives
        // "large", 720 to 1079 gives "medium", less gives "small"; for example 900 gives "medium".
        android.graphics.Point size = new android.graphics.Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // The engine's counter field is given the display width in pixels.
        FrontEngine.instance.counter = size.x;

        if (size.x >= 1080) {
            FrontEngine.instance.preferences.putString("imageSize", "large");
        } else if (size.x >= 720) {
            FrontEngine.instance.preferences.putString("imageSize", "medium");
        } else {
            FrontEngine.instance.preferences.putString("imageSize", "small");
        }

        // Static border drawables keyed by style index are rebuilt on every onCreate; indexes 1
        // and 2 have all four kinds, index 3 only a colour, so lookups of other indexes or kinds
        // return null.
        BorderHelper.borderImageCache = new HashMap();
        BorderHelper.borderColorCache = new HashMap();
        BorderHelper.borderShapeCache = new HashMap();
        BorderHelper.borderSizeCache = new HashMap();

        BorderHelper.borderImageCache.put(1, this.getDrawable(R.drawable.mtnavigation_icon_bg_white));
        BorderHelper.borderColorCache.put(1, this.getDrawable(R.drawable.mtnavigation_border_color_white));
        BorderHelper.borderShapeCache.put(1, this.getDrawable(R.drawable.bg_border_circle));
        BorderHelper.borderSizeCache.put(1, this.getDrawable(R.drawable.mtnavigation_border_size_mid));

        BorderHelper.borderImageCache.put(2, this.getDrawable(R.drawable.mtnavigation_icon_bg));
        BorderHelper.borderColorCache.put(2, this.getDrawable(R.drawable.mtnavigation_border_light_blue_circle));
        BorderHelper.borderShapeCache.put(2, this.getDrawable(R.drawable.bg_border_rounded));
        BorderHelper.borderSizeCache.put(2, this.getDrawable(R.drawable.mtnavigation_border_size_small));

        BorderHelper.borderColorCache.put(3, this.getDrawable(R.drawable.mtnavigation_border_orange));

        // An exception from any asset load skips the remaining registrations in this block, but
        // startup goes on without those fonts.
        try {
            FrontEngine.instance.registerFont("default1-light", Typeface.createFromAsset(this.getAssets(), "fonts/Yettel-Light.ttf"));
            FrontEngine.instance.registerFont("default1-regular", Typeface.createFromAsset(this.getAssets(), "fonts/Yettel-Regular.ttf"));
            FrontEngine.instance.registerFont("default1-bold", Typeface.createFromAsset(this.getAssets(), "fonts/Yettel-Bold.ttf"));

            FrontEngine.instance.registerFont("default2-regular", Typeface.createFromAsset(this.getAssets(), "fonts/Yettel-Bold.ttf"));
            FrontEngine.instance.registerFont("default2-bold", Typeface.createFromAsset(this.getAssets(), "fonts/Yettel-Bold.ttf"));

        } catch (Exception e) {

        }

        // Images are registered under "#"-prefixed names; "#arrowbutton" picks its drawable from
        // themeMode, so this block depends on the theme being resolved above.
        try {
            FrontEngine.instance.registerImage("#menu1", R.drawable.header1);
            FrontEngine.instance.registerImage("#menu2", R.drawable.header2);
            FrontEngine.instance.registerImage("#menu3", R.drawable.header3);
            FrontEngine.instance.registerImage("#menu4", R.drawable.header4);
            FrontEngine.instance.registerImage("#menu5", R.drawable.header5);
            FrontEngine.instance.registerImage("#menu6", R.drawable.header6);
            FrontEngine.instance.registerImage("#bell", R.drawable.notification);
            // Light mode (0) gets the white-filled arrow and dark mode the blue one.
            FrontEngine.instance.registerImage("#arrowbutton", FEColor.themeMode == 0 ? R.drawable.arrow_right_circle_primary_white : R.drawable.arrow_right_circle_primary_blue);
            FrontEngine.instance.registerImage("#errorimage", R.drawable.error);
            FrontEngine.instance.registerImage("#check", R.drawable.check_black);
            FrontEngine.instance.registerImage("#yettel", R.drawable.yettel);
            FrontEngine.instance.registerImage("#back", R.drawable.back);
            FrontEngine.instance.registerImage("#backdark", R.drawable.back_white);
            FrontEngine.instance.registerImage("#belldark", R.drawable.notification_white);
            FrontEngine.instance.registerImage("#person", R.drawable.person);
            FrontEngine.instance.registerImage("#persondark", R.drawable.person_white);
            FrontEngine.instance.registerImage("#yetteldark", R.drawable.yettel_white);
            FrontEngine.instance.registerImage("#arrowup", R.drawable.arrow_up);
            FrontEngine.instance.registerImage("#arrowdown", R.drawable.arrow_down);
            FrontEngine.instance.registerImage("#empty", R.drawable.empty);
            FrontEngine.instance.registerImage("#emptyline", R.drawable.empty_lines);
            FrontEngine.instance.registerImage("#yettelsearch", R.drawable.yettel_search);
            FrontEngine.instance.registerImage("#search", R.drawable.search);
            FrontEngine.instance.registerImage("#questionmark", R.drawable.questionmark);
            FrontEngine.instance.registerImage("#faqbackdark", R.drawable.faq_back_dark);
            FrontEngine.instance.registerImage("#faqbacklight", R.drawable.faq_back_light);
            FrontEngine.instance.registerImage("#expandup-l", R.drawable.expand_up_light);
            FrontEngine.instance.registerImage("#expandup-d", R.drawable.expand_up_dark);
            FrontEngine.instance.registerImage("#expanddown-l", R.drawable.expand_down_light);
            FrontEngine.instance.registerImage("#expanddown-d", R.drawable.expand_down_dark);
            FrontEngine.instance.registerImage("#checkmark", R.drawable.checkmark);
            FrontEngine.instance.registerImage("#crossmark", R.drawable.crossmark);

            FrontEngine.instance.registerImage("#whitearrow", R.drawable.mtstickybutton_icon_forward_arrow_white);

            FrontEngine.instance.registerImage("#yettellight", R.drawable.yettel_light);

            FrontEngine.instance.registerImage("#bulletmark", R.drawable.bullet_point);

            FrontEngine.instance.registerImage("#chat_active",R.drawable.chat_icon_active);
            FrontEngine.instance.registerImage("#chat_inactive-l",R.drawable.chat_icon_inactive_light);
            FrontEngine.instance.registerImage("#chat_inactive-d",R.drawable.chat_icon_inactive_dark);
            FrontEngine.instance.registerImage("#reviewstar", R.drawable.rating_star);


            FrontEngine.instance.registerImage("#chatemoji",R.drawable.chatemoji);
            FrontEngine.instance.registerImage("#chatsend",R.drawable.chatsend);
            FrontEngine.instance.registerImage("#chatavatar.gif",R.drawable.chatavatar);
            FrontEngine.instance.registerImage("#agentavatar",R.drawable.agentavatar);
            FrontEngine.instance.registerImage("#typing",R.drawable.typing);

        } catch (Exception e) {

        }

        rootLayout = findViewById(R.id.mainLayout);

        Gateway gw = new Gateway();
        gw.activity = MainActivity.this;

        // The map runs inside this WebView; UTF-8 is set as the default encoding before any page
        // loads.
        WebView webView = findViewById(R.id.mapWebView);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // The stored "function" flag switches the map between "demo" and "main" mode.
        boolean demo = FrontEngine.instance.preferences.getBoolean("function");

        String mode = demo ? "demo" : "main";

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Width in density-independent pixels, rounded: for example 1080 px at density 2.625 is
        // 411.43, which rounds to 411.
        int screenWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);

        // The map receives the endpoint, mode, image size, the persistent random float and the dp
        // width computed above.
        FEMap map = new FEMap(webView, FrontEngine.instance.preferences.getString("endpoint"), mode, FrontEngine.instance.preferences.getString("imageSize"), FrontEngine.instance.preferences.preferences.getFloat("abFloat", -1.0f), screenWidth);
        gw.map = map;

        boolean useRemoteJS = FrontEngine.instance.preferences.getBoolean("useRemoteJS");

        // The "useRemoteJS" flag picks which bundled asset page hosts the map; both are loaded
        // from the APK assets.
        String url = useRemoteJS ? "file:///android_asset/remote_map.html" : "file:///android_asset/map.html";
        webView.loadUrl(url);


        this.gateway = gw;

        // Runs after the new engine is set up and before the gateway and chat client are published
        // to it.
        FrontEngine.instance.clearCache();

        FrontEngine.instance.gateway = this.gateway;

        // A fresh chat client starts in state 0 with the agent-disconnected and new-session flags
        // cleared, and is shared with the engine.
        ChatWebSocketClient chatClient = new ChatWebSocketClient();
        chatClient.setState(0);
        chatClient.setAgentDisconnected(false);
        chatClient.setNewSession(false);
        this.chatClient = chatClient;
        FrontEngine.instance.chatClient = chatClient;

        RootController rootController = new RootController();
        // The UriHandler is given the controller it belongs to; the 0 is passed through unchanged.
        rootController.handler = new UriHandler(rootController, 0);

        rootController.activity = this;
        // The back handlers hide the last element of this list, so listeners must be added in
        // display order.
        rootController.uiListeners = new ArrayList();

        // Inflated with attachToRoot false, so the onboarding view is not shown yet; the MTAC
        // route in onNewIntent attaches it when it has no parent.
        ConstraintLayout onboardingView = (ConstraintLayout) this.getLayoutInflater().inflate(R.layout.onboard_content_view_layout, rootLayout, false);
        OnboardContentView onboardController = new OnboardContentView();
        onboardController.activity = this;
        onboardController.rootController = rootController;
        onboardController.constraintLayout = onboardingView;

        // Each requireView call throws if the child is missing; calls whose result is discarded
        // still check that the layout has that view.
        ImageView onboardBackground = requireView(onboardingView, R.id.contentBackground);
        requireView(onboardingView, R.id.backButton);
        ImageView onboardDivider = requireView(onboardingView, R.id.headerBackground);
        ConstraintLayout onboardConstraintLayout = requireView(onboardingView, R.id.headerButton1);
        ImageView onboardImageView = requireView(onboardingView, R.id.headerButtonImage1);
        ImageView onboardLogo = requireView(onboardingView, R.id.logo);
        ProgressBar onboardProgressBar = requireView(onboardingView, R.id.loader);
        RecyclerView onboardRecyclerView = requireView(onboardingView, R.id.recyclerView);
        requireView(onboardingView, R.id.titleLabel);
        ConstraintLayout onboardContainer = requireView(onboardingView, R.id.topBar);
        onboardController.binding = new OnboardContentViewLayoutBinding(onboardingView, onboardBackground, onboardDivider, onboardConstraintLayout, onboardImageView, onboardLogo, onboardProgressBar, onboardRecyclerView, onboardContainer);

        // Top bar colour follows themeMode: light grey in mode 0, near-black blue otherwise.
        onboardContainer.setBackgroundColor(FEColor.themeMode == 0 ? Color.parseColor("#f2f4f5") : Color.parseColor("#010f1a"));

        onboardContainer.setOnClickListener(new CarouselClickListener(7));

        onboardDivider.setBackgroundResource(R.drawable.horizontal_divider);
        onboardLogo.setImageResource(R.drawable.yettel_white);

        onboardRecyclerView.setBackgroundColor(FEColor.themeMode == 0 ? this.getColor(R.color.fe_white) : Color.parseColor("#00182c"));
        onboardingView.setBackgroundColor(FEColor.themeMode != 0 ? Color.parseColor("#010f1a") : Color.parseColor("#f2f4f5"));
        onboardController.navigations = new ArrayList();
        // Navigation keys are written as "name@name" pairs, the same form used for the main and
        // left panels below.
        onboardController.navigations.add("MTNavigationHeader@MTNavigationHeader");

        rootController.onboardView = onboardController;

        // The main view is the only inflated layout added to rootLayout here (at the addView
        // below); it becomes rootController.layout.
        ConstraintLayout mainView = (ConstraintLayout) this.getLayoutInflater().inflate(R.layout.main_content_view_layout, rootLayout, false);
        rootController.layout = mainView;
        MainContentView mainContentView = new MainContentView();
        mainContentView.chatStyle = "basic";
        mainContentView.activity = this;
        mainContentView.rootController = rootController;

        requireView(mainView, R.id.mainTopSpace);
        LinearLayout mainLinearLayout = requireView(mainView, R.id.toolbarLayout);
        requireView(mainView, R.id.mainBottomSpace);
        ConstraintLayout constraintLayout = requireView(mainView, R.id.headerButton1);
        ConstraintLayout constraintLayout2 = requireView(mainView, R.id.headerButton2);
        ConstraintLayout constraintLayout3 = requireView(mainView, R.id.headerButton3);
        ConstraintLayout constraintLayout4 = requireView(mainView, R.id.headerButton4);
        ImageView mainBackground = requireView(mainView, R.id.mainBackground);
        requireView(mainView, R.id.headerButtonImage1);
        requireView(mainView, R.id.headerButtonImage2);
        requireView(mainView, R.id.headerButtonImage3);
        requireView(mainView, R.id.headerButtonImage4);
        ImageView mainLogo = requireView(mainView, R.id.logo);
        ProgressBar mainProgressBar = requireView(mainView, R.id.loader);
        SwipeRefreshLayout swipeRefreshLayout = requireView(mainView, R.id.swipeRefreshLayout);
        View recommendationView = requireView(mainView, R.id.recommendationLayout);
        RecommendationContentViewLayoutBinding.bind(recommendationView);
        RecyclerView mainRecyclerView = requireView(mainView, R.id.recyclerView);
        requireView(mainView, R.id.separatorView);
        View overlayView = requireView(mainView, R.id.recommendationOverlay);
        ConstraintLayout headerLayout = requireView(mainView, R.id.header);
        requireView(mainView, R.id.unreadText1);
        requireView(mainView, R.id.unreadText2);
        requireView(mainView, R.id.unreadText3);
        requireView(mainView, R.id.unreadText4);
        mainContentView.binding = new MainContentViewLayoutBinding(mainLinearLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, mainBackground, mainLogo, mainProgressBar, swipeRefreshLayout, mainRecyclerView, overlayView, headerLayout);
        mainContentView.navigations = new ArrayList();

        // Nine keys in a fixed order; MTNavigationHeader appears here as it does for the
        // onboarding and left panels.
        mainContentView.navigationKeys = new ArrayList();
        mainContentView.navigationKeys.add("MTNavigationNumbers@MTNavigationNumbers");
        mainContentView.navigationKeys.add("MTNavigationButton@MTNavigationButton");
        mainContentView.navigationKeys.add("MTNavigationNotification@MTNavigationNotification");
        mainContentView.navigationKeys.add("MTNavigationToolbar@MTNavigationToolbar");
        mainContentView.navigationKeys.add("MTNavigationRecommendation@MTNavigationRecommendation");
        mainContentView.navigationKeys.add("MTBusinessButton@MTBusinessButton");
        mainContentView.navigationKeys.add("MTTopNavigation@MTTopNavigation");
        mainContentView.navigationKeys.add("MTNavigationHeader@MTNavigationHeader");
        mainContentView.navigationKeys.add("chatStickyButton@chatStickyButton");

        overlayView.setOnClickListener(new CarouselClickListener(7));

        // The main view is registered as the first UI listener, so before any other view is added
        // the back handlers hide it.
        rootController.addListener(mainContentView);

        rootController.mainView = mainContentView;

        rootLayout.addView(rootController.layout);

        // The left panel is inflated without being attached; bindViews looks up its children from
        // this view.
        ConstraintLayout leftPanelView = (ConstraintLayout) this.getLayoutInflater().inflate(R.layout.left_content_view_layout, rootLayout, false);
        LeftContentView leftPanelController = new LeftContentView();
        leftPanelController.recreateChat = false;
        leftPanelController.activity = this;
        leftPanelController.rootController = rootController;
        leftPanelController.navigations = new ArrayList();

        leftPanelController.headerUris = new ArrayList();
        leftPanelController.headerUris.add("MTNavigationHeader@MTNavigationHeader");
        // Besides the shared header, the left panel also takes the "chatFooter@chat" entry.
        leftPanelController.headerUris.add("chatFooter@chat");

        leftPanelController.bindViews(leftPanelView);

        rootController.leftView = leftPanelController;

        // The card, webview and recommendation controllers wrap layouts already present in the
        // activity layout, found with findViewById, not inflated.
        rootController.cardView = new CardContentView(this, rootController, (ConstraintLayout) this.findViewById(R.id.cardLayout));
        rootController.webviewView = new WebviewContentView(this, rootController, (ConstraintLayout) findViewById(R.id.webviewLayout));
        rootController.recommendationView = new RecommendationContentView(this, rootController, (ConstraintLayout) findViewById(R.id.recommendationLayout));

        // The search layout is likewise part of the activity layout; its children are checked and
        // bound the same way as the inflated views.
        ConstraintLayout searchConstraintLayout = findViewById(R.id.searchLayout);
        SearchContentView searchView = new SearchContentView();
        searchView.clickListener = new SearchClickListener(searchView, 0);
        searchView.activity = this;
        searchView.rootController = rootController;
        searchView.layout = searchConstraintLayout;

        View searchBackground = requireView(searchConstraintLayout, R.id.dimView);
        ImageView backImage = requireView(searchConstraintLayout, R.id.backButton);
        ImageView clearImage = requireView(searchConstraintLayout, R.id.blurImage);
        TextView messageText = requireView(searchConstraintLayout, R.id.noResultText);
        LinearLayout resultsLayout = requireView(searchConstraintLayout, R.id.resultsLayout);
        TextInputEditText searchEditText = requireView(searchConstraintLayout, R.id.searchInput);
        TextInputLayout searchInputLayout = requireView(searchConstraintLayout, R.id.searchInputLayout);
        TextView titleText = requireView(searchConstraintLayout, R.id.titleText);
        searchView.binding = new SearchContentViewLayoutBinding(searchBackground, backImage, clearImage, messageText, resultsLayout, searchEditText, searchInputLayout, titleText);

        searchConstraintLayout.setOnClickListener(new CarouselClickListener(7));

        rootController.searchView = searchView;

        rootController.overlay = findViewById(R.id.overlay);
        rootController.overlay.setVisibility(View.INVISIBLE);

        rootController.overlay = findViewById(R.id.overlay);
        rootController.overlay.setVisibility(View.INVISIBLE);

        // Tapping the overlay is handled by a ButtonClickListener bound to the root controller;
        // the overlay stays hidden until something makes it visible.
        rootController.overlay.setOnClickListener(new ButtonClickListener(rootController, 1));

        // One AutoRefresh instance is shared by the root controller and the engine.
        rootController.autoRefresh = new AutoRefresh();
        FrontEngine.instance.autoRefresh = rootController.autoRefresh;


        this.rootController = rootController;

        // Insets are handled on rootLayout, which the status bar style below draws behind on API
        // 30 and up.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new InsetsListener(this));
        // The launch intent goes through the same routing as later intents; paused is still false
        // here, so a route is always chosen.
        onNewIntent(getIntent());

        // The startup status bar uses the same dark blue for both colour slots and asks for light
        // icons.
        applyStatusBarStyle(new FEColor("#002340", "#002340"), true);

        // On API 30 and up, the navigation bar and the bottomView strip are coloured together:
        // dark blue with light icons in dark mode, white with dark icons otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = getWindow();
            WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            if (FEColor.isDarkMode()) {
                controllerCompat.setAppearanceLightNavigationBars(false);
                window.setNavigationBarColor(Color.parseColor("#00182c"));
                this.findViewById(R.id.bottomView).setBackgroundColor(Color.parseColor("#00182c"));

            } else {
                controllerCompat.setAppearanceLightNavigationBars(true);
                window.setNavigationBarColor(Color.parseColor("#ffffff"));
                this.findViewById(R.id.bottomView).setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        // The callback is registered enabled and tied to this activity's lifecycle; it hides the
        // top UI listener, as onBackPressed does.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
    }

    // Looks up a required child view and fails the way a generated view binding does.
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the resource in "package:type/entry" form, which says which layout
            // entry is missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * On API 30 and up the window is drawn edge to edge and both the status bar and the
     * statusbarIndicator view (sized by InsetsListener) take the resolved colour, with light icons
     * whatever night is. Below that, night clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (light icons)
     * and false sets it (dark icons), leaving the other visibility bits as they were.
     */
    public final void applyStatusBarStyle(FEColor feColor, boolean night) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = this.getWindow();
            // With the decor no longer fitting system windows, content runs under the bars, so the
            // padding from InsetsListener is what keeps it clear of them.
            window.setDecorFitsSystemWindows(false);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(FEColor.resolve(feColor));
            findViewById(R.id.statusbarIndicator).setBackgroundColor(FEColor.resolve(feColor));
            WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            controllerCompat.setAppearanceLightStatusBars(false);
            return;
        }

        Window window = this.getWindow();
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        window.addFlags(flags);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(FEColor.resolve(feColor));

        View view = getWindow().getDecorView();
        if (night) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * Reads a push deep link or a "link" extra plus the intent's data URI, then picks one route.
     * With the stored authFlow flag on, it opens the configured start page; otherwise, without a
     * data URI it chooses onboarding, a new session or a push page, and with one it branches on
     * the URI host.
     */
    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        Uri internalUri = null;

        String pushUri = null;

        try {
            BaseBundle extras = intent.getExtras();
            String deepLink = null;


            if (extras != null) {
                // A "pushDeepLink" extra is used as the push URI as is; the "link" extra below is
                // only read when this is empty.
                deepLink = extras.getString("pushDeepLink");
                pushUri = deepLink;
            }

            internalUri = intent.getData();

            if (TextUtils.isEmpty(deepLink)) {
                String uri = extras.getString("link");
                if (!TextUtils.isEmpty(uri)) {

                    // Every extra that is not a reserved key is appended as a URL-encoded query
                    // parameter. For example, link "/offers" with extras id=5 and name="a b"
                    // becomes "/offers?id=5&name=a+b", in keySet order.
                    Set<String> keys = extras.keySet();

                    for (String key : keys) {
                        if (MyFirebaseMessagingService.isReservedKey(key)) {
                            continue;
                        }

                        Object value = extras.get(key);

                        try {
                            // The first parameter starts with "?" and later ones with "&"; a link
                            // that already has a query therefore only gets "&" pairs.
                            if (uri.contains("?")) {
                                uri += "&" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                            } else {
                                uri += "?" + key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
                            }
                        } catch (Exception e) {
                        }
                    }
                    pushUri = uri;

                }
            }
            // Only reached when parsing finished without an exception; a failure above leaves
            // paused as it was.
            paused = false;
        } catch (Exception e) {
        }


        // A data URI is always routed; an intent without one is routed only while the activity is
        // not paused.
        if (internalUri != null || !this.paused) {
            boolean authFlow = FrontEngine.instance.preferences.getBoolean("authFlow");

            if (authFlow) {
                RootController rootController = this.rootController;
                // The messaging token is requested for the activity before the start page opens.
                MyFirebaseMessagingService.retrieveToken(rootController.activity);

                FEPage page = new FEPage();
                page.submits = new ArrayList();

                String startView = FrontEngine.instance.preferences.getString("startView");

                // All page routes build the same four submits and add them in one order:
                // transition target, submit view, composer context, next page URI.
                FEPageSubmit peTransition = new FEPageSubmit("feSubmitView", "contentView", "");

                FEPageSubmit root;
                // An empty startView or "onboard" (any case) opens the onboarding view; any other
                // stored value opens the main view, and the same test picks the openPage target
                // below.
                if (!TextUtils.isEmpty(startView) && !startView.equalsIgnoreCase("onboard")) {
                    root = new FEPageSubmit("feTransition", "main", "");
                } else {
                    root = new FEPageSubmit("feTransition", "onboard", "");

                }

                FEPageSubmit context = new FEPageSubmit("feComposerContext", "nextPage", "");

                String baseUrl = FrontEngine.instance.preferences.getString("baseUrl");
                String endpoint = FrontEngine.instance.preferences.getString("endpoint");

                // The next page URI is the stored base URL with the stored endpoint appended
                // directly, with no separator added; both are empty after a first launch.
                String nextPageURI = baseUrl + endpoint;

                FEPageSubmit nextPage = new FEPageSubmit("nextPageURI", nextPageURI, "");

                page.submits.add(root);
                page.submits.add(peTransition);
                page.submits.add(context);
                page.submits.add(nextPage);

                if (!TextUtils.isEmpty(startView) && !startView.equalsIgnoreCase("onboard")) {
                    rootController.openPage(page, "main", rootController.mainView);
                } else {
                    rootController.openPage(page, "onboard", rootController.onboardView);
                }

            } else {
                String token = FrontEngine.instance.preferences.getString("token");

                if (internalUri == null) {
                    // Without a stored token, onboarding starts whatever push data came in; with a
                    // token and no push URI, a new session starts.
                    if (TextUtils.isEmpty(token)) {
                        this.rootController.startOnboarding();
                    } else if (TextUtils.isEmpty(pushUri)) {
                        this.rootController.onNewSession();
                    } else {
                        RootController rootController = this.rootController;

                        FEPage page = new FEPage();
                        page.submits = new ArrayList();

                        FEPageSubmit peTransition = new FEPageSubmit("feSubmitView", "contentView", "");
                        FEPageSubmit root = new FEPageSubmit("feTransition", "onboard", "");
                        FEPageSubmit context = new FEPageSubmit("feComposerContext", "nextPage", "");

                        // The push URI is appended after a slash already in the prefix: pushUri
                        // "offers?id=5" gives "/api/push/@/api/push/offers?id=5".
                        String nextPageURI = "/api/push/@/api/push/" + pushUri;
                        FEPageSubmit nextPage = new FEPageSubmit("nextPageURI", nextPageURI, "");

                        page.submits.add(root);
                        page.submits.add(peTransition);
                        page.submits.add(context);
                        page.submits.add(nextPage);

                        // Marks the opening as coming from a push before the page is requested.
                        rootController.openedFromPush = true;
                        rootController.openPage(page, "onboard", rootController.onboardView);
                    }
                } else {
                    String host = internalUri.getHost();

                    // Host comparisons ignore case, so "mtac" and "MTAC" take the same branch.
                    if (host.equalsIgnoreCase("MTAC")) {

                        RootController rootController = this.rootController;

                        OnboardContentView onboard = rootController.onboardView;
                        // The onboarding list is hidden and the loader shown while the code
                        // exchange runs in the background.
                        onboard.binding.contentRecyclerView.setVisibility(View.INVISIBLE);

                        View layout = onboard.constraintLayout;

                        // The onboarding view is attached and registered as a listener only if it
                        // has no parent, so a repeated redirect does not add it twice.
                        if (layout.getParent() == null) {
                            onboard.activity.rootLayout.addView(layout);
                            onboard.rootController.addListener(onboard);
                        }

                        rootController.onboardView.binding.progressBar.setVisibility(View.VISIBLE);

                        FEUIRequestObject uiRequestObject = new FEUIRequestObject();
                        uiRequestObject.callback = new PageUiCallback(rootController, 1);

                        String code = internalUri.getQueryParameter("code");
                        String state = internalUri.getQueryParameter("state");
                        String deviceIdentifier = internalUri.getQueryParameter("device_identifier");

                        // The code verifier must already be stored from the step that started
                        // authorization; it is sent with the returned code and device identifier.
                        String codeVerifier = FrontEngine.instance.preferences.getString("codeVerifier");
                        TokenExchangeTask task = new TokenExchangeTask(rootController, codeVerifier, code, deviceIdentifier, uiRequestObject);
                        // The exchange runs through ExecutorManager, and its result reaches the UI
                        // through the PageUiCallback in the request object.
                        ExecutorManager.execute(task);

                    } else if (host.equalsIgnoreCase("mt")) {
                        // A deep link without a stored token starts onboarding and drops the
                        // link's path.
                        if (TextUtils.isEmpty(token)) {
                            this.rootController.startOnboarding();
                        } else {
                            String path = internalUri.getPath();
                            RootController rootController = this.rootController;

                            FEPage page = new FEPage();
                            page.submits = new ArrayList();

                            FEPageSubmit peTransition = new FEPageSubmit("feSubmitView", "contentView", "");
                            FEPageSubmit root = new FEPageSubmit("feTransition", "onboard", "");
                            FEPageSubmit context = new FEPageSubmit("feComposerContext", "nextPage", "");

                            // The path keeps its leading slash and is appended to a prefix without
                            // one: path "/offers/5" gives "/api/deeplink/@/api/deeplink/offers/5".
                            String nextPageURI = "/api/deeplink/@/api/deeplink" + path;
                            FEPageSubmit nextPage = new FEPageSubmit("nextPageURI", nextPageURI, "");

                            page.submits.add(root);
                            page.submits.add(peTransition);
                            page.submits.add(context);
                            page.submits.add(nextPage);

                            rootController.openPage(page, "onboard", rootController.onboardView);

                        }
                    } else {
                        // A data URI with any other host just starts a new session.
                        this.rootController.onNewSession();
                    }
                }
            }
        }
    }

    /**
     * Marks the activity paused, closes the chat connection and schedules the timeout runnable,
     * which runs only if onResume does not cancel it first.
     */
    @Override
    public final void onPause() {
        super.onPause();

        this.paused = true;

        if (this.chatClient != null) {
            long time = System.currentTimeMillis();
            this.chatClient.disconnect();

        }

        // The delay is int arithmetic in milliseconds: 15 minutes is 15 * 60 * 1000 = 900000 ms;
        // values up to 35791 minutes stay within int range.
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMinutes * 60 * 1000);
    }

    /**
     * Clears paused, restores the 15-minute timeout and cancels every pending post of
     * timeoutRunnable, so a pause shorter than the timeout never triggers it.
     */
    @Override
    public final void onResume() {
        super.onResume();

        paused = false;
        this.timeoutMinutes = 15;

        this.handler.removeCallbacks(this.timeoutRunnable);

    }

    /**
     * Request codes 100 and 101 are handled the same way, and only the first result is checked; an
     * empty result array, as from a cancelled request, counts as denied. Other codes call nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {

        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        if (requestCode == 100) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                this.permissionGrantedStatement.accept(null);
            } else {
                this.permissionDeniedStatement.accept(null);

            }
        } else if (requestCode == 101) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                this.permissionGrantedStatement.accept(null);
            } else {
                this.permissionDeniedStatement.accept(null);
            }
        }

    }

    /**
     * Only RESULT_OK results are handled; a cancelled pick leaves the stored callback uncalled.
     * Each code looks up its own CustomStatement in pendingCallbacks.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                CustomStatement peCallback = (CustomStatement) this.pendingCallbacks.get(1001);

                // Only the phone-number column is requested, and the callback is called once for
                // each returned row.
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

                Uri contactUri = data.getData();
                if (contactUri != null) {
                    try {
                        Cursor cursor = this.getContentResolver().query(contactUri, projection, null, null, null);
                        if (cursor != null) {
                            try {
                                while (cursor.moveToNext()) {
                                    String number = cursor.getString(0);
                                    peCallback.accept(number);
                                }
                            } finally {
                                // The cursor is closed even when a callback throws; that exception
                                // then reaches the catch below, which also calls the callback with
                                // the error text.
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                        if (peCallback != null) {
                            // On a failure the callback receives a fixed error string in place of
                            // a number.
                            peCallback.accept("Greška");
                        }
                    }
                }
            } else if (requestCode == 1002) {
                CustomStatement peCallback = (CustomStatement) this.pendingCallbacks.get(1002);

                try {
                    InputStream inputStream = this.getContentResolver().openInputStream(data.getData());
                    // decodeStream returns null for data it cannot decode, so the callback can
                    // receive null either from that or from the catch below.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    peCallback.accept(bitmap);
                } catch (Exception e) {
                    if (peCallback != null) {
                        peCallback.accept(null);
                    }
                }
            } else if (requestCode == 1003) {
                CustomStatement peCallback = (CustomStatement) this.pendingCallbacks.get(1003);
                try {
                    Uri selectedContentUri = data.getData();
                    // The picked content URI is handed over as is, without being opened here.
                    peCallback.accept(selectedContentUri);

                } catch (Exception e) {
                    if (peCallback != null) {
                        peCallback.accept(null);
                    }
                }
            } else if (requestCode == 102) {

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        Bitmap bitmap = this.pendingBitmap;
                        try {
                            OutputStream out = this.getContentResolver().openOutputStream(uri);
                            // PNG is lossless, so the quality value 100 has no effect; the stream
                            // opened for the returned URI is closed after writing.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the most recently added UI listener, the same step BackPressCallback performs.
     */
    @Override
    public final void onBackPressed() {
        UIListener uiListener = (UIListener) this.rootController.uiListeners.get(this.rootController.uiListeners.size() - 1);
        uiListener.hide();
    }

    /**
     * Detaches a view from the root frame; views added elsewhere are not affected.
     */
    public void removeView(View view) {
        this.rootLayout.removeView(view);
    }

    /**
     * One shared callback instance, so repeated requests all write into the same static origin
     * fields.
     */
    public final LocationCallback locationCallback = new OriginLocationCallback();

    /**
     * Does nothing without coarse location permission. With it, one update is requested
     * (setNumUpdates(1)) and delivered on the calling thread's Looper, which must exist for the
     * request to be made.
     */
    public final void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(5L);
            locationRequest.setFastestInterval(0L);
            locationRequest.setNumUpdates(1);
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            client.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    /**
     * Pads the root frame by the system bar insets, sizes the statusbarIndicator view to the top
     * inset, and records whether the soft keyboard is shown.
     */
    static class InsetsListener implements OnApplyWindowInsetsListener {
        public final MainActivity activity;

        public InsetsListener(MainActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
            // 7: status, navigation and caption bars
            Insets systemInsets = windowInsets.getInsets(7);

            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);

            MainActivity mainActivity = this.activity;

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mainActivity.findViewById(R.id.statusbarIndicator).getLayoutParams();
            // The status bar strip takes exactly the top inset, so the colour set in
            // applyStatusBarStyle fills the area under the status bar.
            lp.height = systemInsets.top;

            Insets keyboardInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

            // The keyboard counts as visible only above 40 dp: at density 2.625 that is 105 px, so
            // an IME inset of 80 px counts as hidden.
            if (keyboardInset.bottom > 0 && keyboardInset.bottom > UIHelper.dpToPx(40.0f, mainActivity)) {
                mainActivity.keyboardVisible = true;
            } else {
                mainActivity.keyboardVisible = false;
            }

            // The insets are returned unconsumed, so child views still receive them.
            return windowInsets;
        }
    }

    /**
     * Registered enabled (super(true)), so it handles every back press while the activity is at
     * least started.
     */
    static class BackPressCallback extends OnBackPressedCallback {
        public final MainActivity activity;

        public BackPressCallback(MainActivity activity) {
            super(true);
            this.activity = activity;
        }

        @Override
        public final void handleOnBackPressed() {
            UIListener uiListener = (UIListener) activity.rootController.uiListeners.get(activity.rootController.uiListeners.size() - 1);
            uiListener.hide();
        }
    }

    /**
     * Stores the newest location's latitude and longitude in FELocation's static origin fields; a
     * null result is ignored.
     */
    static class OriginLocationCallback extends LocationCallback {
        @Override
        public final void onLocationResult(@Nullable LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            // the most recent location is the last one in the result
            List locations = locationResult.getLocations();
            int size = locations.size();
            Location location;
            if (size == 0) {
                location = null;
            } else {
                location = (Location) locations.get(size - 1);
            }
            FELocation.originLat = location.getLatitude();
            FELocation.originLon = location.getLongitude();
        }
    }
}
