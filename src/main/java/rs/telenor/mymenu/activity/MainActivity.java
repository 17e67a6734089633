/*
 * Acts as the app's main screen. It reads a deep link from the launching intent and asks for
 * location and phone-state permissions. Then it either starts authentication or runs a background
 * startup request, whose JSON reply arrives in handleResponse and builds the navigation drawer,
 * bottom menu, inbox button and number selector. The parsed StartupJSON is the state most methods
 * share, so populateDrawers and everything it calls need it set first, while clearDrawers,
 * executeDrawer, jumpToSheet and onBackPressed change its drawer list and the currentDrawer index.
 * A timer started in onPause and cancelled in onResume finishes the activity after 30 seconds in
 * the background.
 */
package rs.telenor.mymenu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Iterator;
import java.util.LinkedList;

import me.leolin.shortcutbadger.ShortcutBadger;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.adapters.DrawersAdapter;
import rs.telenor.mymenu.application.MojTelenorApplication;
import rs.telenor.mymenu.cards.Authentication;
import rs.telenor.mymenu.cards.WidgetCardController;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.GoogleAnalyticsController;
import rs.telenor.mymenu.firebase.StatController;
import rs.telenor.mymenu.jsondata.DrawerJSON;
import rs.telenor.mymenu.jsondata.ErrorResponse;
import rs.telenor.mymenu.jsondata.MsisdnJSON;
import rs.telenor.mymenu.jsondata.SheetJSON;
import rs.telenor.mymenu.jsondata.StartupJSON;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.net.ApiUrl;
import rs.telenor.mymenu.net.AppLinks;
import rs.telenor.mymenu.net.Startup;
import rs.telenor.mymenu.net.StatManager;
import rs.telenor.mymenu.push.RegistrationIntentService;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ContactListener;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.GoogleLocationUtil;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.LocationUtil;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.PermissionListener;
import rs.telenor.mymenu.util.SqlImageCache;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class MainActivity extends AppCompatActivity implements ResponseListener {
    public static final int PICK_CONTACT = 1;
    public static final int STORAGE_PERMISSION = 999;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Holds a single column, the phone number, so onActivityResult reads each picked contact's
     * number from cursor column 0.
     */
    private static final String[] phoneProjection;

    static {
        phoneProjection = new String[]{Phone.NUMBER};
    }

    /**
     * Receives every number read in onActivityResult, which calls it without a null check, so it
     * must be assigned before a RESULT_OK result arrives.
     */
    public ContactListener contactListener;
    public ViewFlipper viewFlipper;
    /**
     * Null until a proper startup reply is parsed in handleResponse, and replaced on each startup.
     * onBackPressed, clearDrawers, executeDrawer, startInbox and populateDrawers all dereference
     * it.
     */
    private StartupJSON startupJSON;
    /**
     * Set in startup and subtracted in handleResponse case 3 to give the load time sent as a
     * timing hit.
     */
    private long startTime;
    private LinearLayout msisdnList;
    private ImageView arrowImage;
    private DrawersAdapter drawersAdapter;
    private RelativeLayout leftDrawerLayout;
    private ActionBarDrawerToggle toggle;
    /**
     * Index into startupJSON.drawers of the drawer on screen. It is -1 while the inbox sheet,
     * which is not in that list, is shown. Any value other than 0 makes back return to the first
     * drawer.
     */
    private int currentDrawer;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ListView drawersList;
    private LocationUtil locationUtil;
    private GoogleLocationUtil googleLocationUtil;
    /**
     * Either "?s=" plus the intent extra or "?d=" plus the trimmed URI, and handed to Startup.
     * Picking a number in the selector clears it, so the reload does not reopen the link.
     */
    private String deepLink;
    /**
     * Created on the first onPause and only restarted on later pauses.
     */
    private CountDownTimer closeTimer;
    /**
     * Shared by the location and SMS requests, so a later request replaces the listener of an
     * earlier one that has not answered yet.
     */
    private PermissionListener permissionListener;
    private LinearLayout bottomMenuLayout;
    private CustomTextView headerText;

    /**
     * Copied from startupJSON.msisdn in populateDrawers.
     */
    public static String masterMsisdn;
    /**
     * Null means the main number is in use. It is cleared when a deep link arrives, when a startup
     * reply is not proper, and when the main number is picked in the selector.
     */
    public static String slaveMsisdn;
    public static int headerColor;
    public static int tabColor;
    public static int selectedTabColor;
    public static int navigationColor;
    /**
     * Points at the latest created instance, assigned first thing in onCreate.
     */
    public static MainActivity mainActivity;

    /**
     * Wraps this activity as its ResponseListener. Startup and the inbox ApiUrl request get it, so
     * their results come back through handleResponse.
     */
    private ResponseHandler handler;
    /**
     * Attached to the inbox button only when the startup reply has an inbox. The slave-number
     * branch of populateDrawers swaps it for a toast listener.
     */
    private View.OnClickListener inboxClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startInbox();
        }
    };
    /**
     * The list position is passed on unchanged as an index into startupJSON.drawers, which is the
     * list given to DrawersAdapter.
     */
    private AdapterView.OnItemClickListener drawerItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            executeDrawer(position);
        }
    };

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }

    /**
     * Static helpers are initialised before anything else reads them. Then the deep link is taken
     * from the extras and the data URI, the layout and default colors are set, and permissions are
     * requested. init runs here only if phone-state access is already granted; otherwise it runs
     * from onRequestPermissionsResult with code 3.
     */
    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        mainActivity = this;
        AppPreferences.initialize(this);
        FirebaseController.initialize(this);

        GoogleAnalyticsController.application = getApplication();

        try {
            // The stored badge count is reset only when removeCount does not throw. Any failure is
            // logged and startup continues.
            ShortcutBadger.removeCount(this);
            AppPreferences.setBadge(0);
        } catch (Exception e) {
            Logger.e(e);
        }

        ExecutorManager.initialize();

        // The instance is not kept; only the construction happens here, before Common.context is
        // read two lines below.
        Common common = new Common(this);
        JSONParser.initialize();

        SqlImageCache.getInstance(Common.context);

        handler = new ResponseHandler(this);
        CustomFonts.initialize(this);

        // Deep link passed through the intent extras
        try {
            // getExtras() can return null for a launch without extras. The resulting exception is
            // logged and deepLink stays null. For example, an extra "abc" gives "?s=abc".
            String extraLink = getIntent().getExtras().getString("deepLink");
            if (extraLink != null) {
                deepLink = "?s=" + extraLink;
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        // Deep link passed through the intent data
        try {
            // A launch without a data URI makes uri null, so uri.toString() throws and is logged.
            // deepLinkUri is already set to null by then, and any "?s=" value from the extras is
            // kept.
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri uri = intent.getData();

            GoogleAnalyticsController.deepLinkUri = uri;

            // A URI on the web link host has its host prefix stripped. Any other URI has the app
            // scheme stripped, and both end up as "?d=" plus the remainder.
            if (uri.toString().startsWith("http://links.example")) {
                deepLink = "?d=" + uri.toString().replace("http://links.example/", "");
            } else {
                String link = uri.toString().replace("mojtelenor://", "");

                // replace removes every "?", not only the leading one. For example, "?a=1" becomes
                // "a=1" and then "?d=a=1".
                if (link.startsWith("?")) {
                    link = link.replace("?", "");
                }

                // Only all-lowercase or all-uppercase "utm" is matched, so "Utm" sends no event.
                // The event label is the link with its question marks removed.
                if (link.contains("utm") || link.contains("UTM")) {
                    GoogleAnalyticsEvent analyticsEvent = new GoogleAnalyticsEvent();
                    analyticsEvent.category = "UTM_Deeplink";
                    analyticsEvent.action = "open";
                    analyticsEvent.label = link;
                    analyticsEvent.value = "1";

                    GoogleAnalyticsController.sendEvent(getApplication(), analyticsEvent);
                }

                deepLink = "?d=" + link;
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        // A deep link always opens for the main number.
        if (deepLink != null) {
            slaveMsisdn = null;
        }

        setContentView(R.layout.old_main_activity_layout);

        // These resource defaults hold until populateDrawers replaces the header, tab and
        // selected-tab colors with server values. navigationColor is never overwritten.
        headerColor = getResources().getColor(R.color.status_bar_color);
        tabColor = getResources().getColor(R.color.status_bar_color);
        selectedTabColor = getResources().getColor(R.color.selected_tab);
        navigationColor = getResources().getColor(R.color.navgation_bar_color);

        colorStatusBar(headerColor, navigationColor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        leftDrawerLayout = (RelativeLayout) findViewById(R.id.leftDrawerLayout);

        drawersList = (ListView) findViewById(R.id.drawersList);

        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        toggle.setDrawerIndicatorEnabled(true);

        drawerLayout.setDrawerListener(toggle);
        viewFlipper = (ViewFlipper) findViewById(R.id.mainViewFlipper);

        headerText = (CustomTextView) leftDrawerLayout.findViewById(R.id.headerText);

        // Posted so the toggle syncs after the layout pass. onPostCreate and populateDrawers sync
        // it again.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                toggle.syncState();
            }
        });

        try {
            // The answer arrives in onRequestPermissionsResult under code 2, which calls
            // startLocation whether or not access was granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        // Phone-state access gates init. If it is granted, init runs now; if not, the request with
        // code 3 leads to init in onRequestPermissionsResult whatever the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
            }
        } else {
            init();
        }
    }


    /**
     * An open drawer is closed first. Otherwise any drawer other than the first, including the
     * inbox at -1, has all sheets cleared and drawer 0 rebuilt, and only at drawer 0 does back
     * fall through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
                drawerLayout.closeDrawer(leftDrawerLayout);
            } else {
                if (currentDrawer != 0) {
                    clearDrawers();
                    currentDrawer = 0;
                    new Drawer(this, startupJSON.drawers.get(0));
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (toggle != null)
            toggle.syncState();
    }

    /**
     * Does nothing below API 21. From API 21 the window must draw system bar backgrounds and must
     * not be translucent, or the status bar color is not applied.
     */
    private void colorStatusBar(int headerColor, int navigationColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // set color
            window.setStatusBarColor(headerColor);

            // set color
            window.setNavigationBarColor(navigationColor);
        }
    }

    /**
     * Returns true only on SUCCESS. An error the user cannot recover from also finishes the
     * activity, and any other error just returns false so the caller uses LocationUtil.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Hides the soft keyboard, then flips the left drawer between open and closed.
     */
    private void slideDrawer() {
        Util.hideKeyboard(this);
        if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
            drawerLayout.closeDrawer(leftDrawerLayout);
        } else {
            drawerLayout.openDrawer(leftDrawerLayout);
        }
    }

    /**
     * The SIM check runs only with phone-state access, because init is also reached after that
     * access was refused. With no stored token it starts location and authentication; with a token
     * it goes straight to startup.
     */
    private void init() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            AppPreferences.checkSimCard(this);
        }

        if (AppPreferences.getToken() == null) {
            startLocation();
            new Authentication(this);
        } else {
            Logger.i("Token found");
            startup();
        }
    }

    /**
     * Can run more than once, for example after a number is picked in the selector. The country
     * must be non-null. "RS" and "ME" pick a link set and a currency unit, and any other code
     * leaves both as they were. The wait dialog stays until handleResponse dismisses it.
     */
    public void startup() {
        String country = AppPreferences.getCountry();

        if (country.equalsIgnoreCase("RS")) {
            AppLinks.configureSerbia();
            AppPreferences.unit = getString(R.string.rsd);
        } else if (country.equalsIgnoreCase("ME")) {
            AppLinks.configureMontenegro();
            AppPreferences.unit = getString(R.string.eur);
        }

        // Only ever sets the flag to true; a stored true is left alone.
        if (!AppPreferences.getFirstTime()) {
            AppPreferences.setFirstTime(true);
        }

        Dialogs.showWaitDialog(this);
        startTime = System.currentTimeMillis();

        Tracker mTracker = ((MojTelenorApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Startup");

        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The Startup job reads deepLink as it is at this moment and reports back through handler.
        ExecutorManager.execute(new Startup(handler, deepLink));
    }

    /**
     * The wait dialog is dismissed for every message, including codes that match no case.
     */
    @Override
    public void handleResponse(Message msg) {
        Dialogs.dismissWaitDialog();

        switch (msg.what) {
            case 3: {
                // For example, startTime 1000 and a reply at 3500 give a timing value of 2500 ms.
                long timeSpent = System.currentTimeMillis() - startTime;

                Tracker mTracker = ((MojTelenorApplication) getApplication()).getDefaultTracker();
                mTracker.send(new HitBuilders.TimingBuilder()
                        .setCategory("app")
                        .setValue(timeSpent)
                        .setVariable("index load")
                        .setLabel(null)
                        .build());

                String jsonData = (String) msg.obj;

                // When the reply is not proper, isProperServerResponse has already shown a dialog
                // or restarted authentication. Clearing slaveMsisdn makes the next startup use the
                // main number.
                if (isProperServerResponse(jsonData)) {
                    startupJSON = JSONParser.parse(jsonData, StartupJSON.class);
                    if (startupJSON != null) {
                        StatController.loadStats();
                        StatController.sendStats();

                        registerDeviceGCM();

                        // A non-empty pin shows the confirm-pin dialog instead of the drawers. A
                        // null or empty pin goes straight to populateDrawers. If parsing yields
                        // null, nothing is shown.
                        if (startupJSON.pin != null) {
                            if (startupJSON.pin.length() > 0) {
                                Dialogs.showConfirmPinDialog(this, startupJSON.pin, startupJSON.pinReset);
                            } else {
                                populateDrawers();
                            }
                        } else {
                            populateDrawers();
                        }
                    }
                } else {
                    slaveMsisdn = null;
                }

                break;
            }
            case 103: {
                Dialogs.showMessageDialog(this, getString(R.string.service_unavailable));

                break;
            }
            // 107 is the failure code passed with the inbox request in startInbox.
            case 107: {
                Dialogs.showMessageDialog(this, getString(R.string.service_unavailable));

                break;
            }
            // The inbox reply, requested with code 7, is parsed as one sheet and wrapped in a new
            // DrawerJSON that takes the sheet's title. currentDrawer -1 marks that no listed
            // drawer is shown, so back returns to drawer 0. The unread badge is hidden.
            case 7: {
                String json = (String) msg.obj;
                SheetJSON sheet = JSONParser.parse(json, SheetJSON.class);

                if (sheet != null) {
                    currentDrawer = -1;

                    DrawerJSON drawerJSON = new DrawerJSON();
                    drawerJSON.title = sheet.title;
                    drawerJSON.sheets = new LinkedList<>();
                    drawerJSON.sheets.add(sheet);

                    Drawer drawer = new Drawer(this, drawerJSON);

                    findViewById(R.id.unreadText).setVisibility(View.GONE);
                    findViewById(R.id.unreadImage).setVisibility(View.GONE);
                }

                break;
            }
        }
    }

    /**
     * The flipper is emptied before Authentication is created.
     */
    public void startAuthenthication() {
        viewFlipper.removeAllViews();
        new Authentication(this);
    }


    /**
     * ErrorResponse.check returning 0 is the only case that gives true. 401 restarts
     * authentication; 500, 400 and 999 each show their own message; any other code shows the
     * generic unavailable message. For example, a 401 reply returns false after the flipper has
     * been cleared.
     */
    public boolean isProperServerResponse(String jsonData) {
        boolean proper = false;

        int code = ErrorResponse.check(jsonData);

        if (code == 0) {
            proper = true;
        } else {
            if (code == 401) {
                startAuthenthication();
            } else if (code == 500) {
                Dialogs.showMessageDialog(this, getString(R.string.error_500));
            } else if (code == 400) {
                Dialogs.showMessageDialog(this, getString(R.string.error_400));
            } else if (code == 999) {
                Dialogs.showMessageDialog(this, getString(R.string.error_999));
            } else {
                Dialogs.showMessageDialog(this, getString(R.string.service_unavailable));
            }
        }

        return proper;
    }

    /**
     * Needs startupJSON to be non-null. All three color parses share one try. A bad headerColor
     * leaves every color and the toolbar unchanged, and a bad tabColor leaves header and selected
     * colors updated but the status bar and toolbar not recolored.
     */
    public void populateDrawers() {
        try {
            headerColor = Color.parseColor(startupJSON.headerColor);
            selectedTabColor = Color.parseColor(startupJSON.selectedTabColor);
            tabColor = Color.parseColor(startupJSON.tabColor);

            colorStatusBar(headerColor, navigationColor);

            toolbar.setBackgroundColor(headerColor);
        } catch (Exception e) {
            Logger.e(e);
        }
        msisdnList = (LinearLayout) leftDrawerLayout.findViewById(R.id.msisdnList);
        arrowImage = (ImageView) leftDrawerLayout.findViewById(R.id.arrowImage);

        // The list is hidden and the arrow cleared here. msisdnList later serves only as the
        // inflation parent for the rows in the selector dialog.
        arrowImage.setImageDrawable(null);
        msisdnList.setVisibility(View.GONE);

        if (startupJSON.userType != null) {
            if (startupJSON.userType.equalsIgnoreCase("business")) {
                ((ImageView) leftDrawerLayout.findViewById(R.id.imageView1)).setImageResource(R.drawable.menu_logo_biznis);
            }
        }

        if (startupJSON.inbox != null) {
            findViewById(R.id.inboxButton).setOnClickListener(inboxClick);

            // A missing or non-numeric unread value counts as 0 and the non-numeric case is
            // logged. For example, "3" shows the badge with "3" and "0" hides it. The button is
            // visible either way. With no inbox at all, none of these views change.
            int unread = 0;

            if (startupJSON.inbox.unread != null) {
                try {
                    unread = Integer.parseInt(startupJSON.inbox.unread);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }

            if (unread > 0) {
                findViewById(R.id.inboxButton).setVisibility(View.VISIBLE);
                findViewById(R.id.unreadText).setVisibility(View.VISIBLE);
                findViewById(R.id.unreadImage).setVisibility(View.VISIBLE);
                ((CustomTextView) findViewById(R.id.unreadText)).setText(startupJSON.inbox.unread);
            } else {
                findViewById(R.id.inboxButton).setVisibility(View.VISIBLE);
                findViewById(R.id.unreadText).setVisibility(View.GONE);
                findViewById(R.id.unreadImage).setVisibility(View.GONE);
            }
        }

        // The bar is rebuilt from scratch. Only drawers with a bottomMenu get an item, and at most
        // five. Each item carries the drawer id under link_tag for selectBottomDrawer and its list
        // index as the plain tag for clicks. For example, if drawers 1, 3 and 4 have a bottomMenu,
        // three items tagged 1, 3 and 4 are added.
        if (startupJSON.drawers != null) {
            bottomMenuLayout = (LinearLayout) findViewById(R.id.bottomMenuLayout);
            bottomMenuLayout.removeAllViews();
            int itemNumber = 0;

            for (final DrawerJSON drawerJSON : startupJSON.drawers) {
                if (drawerJSON.bottomMenu != null) {
                    itemNumber++;
                    LinearLayout imageTextLayoutView = (LinearLayout) Common.inflater.inflate(R.layout.bottom_menu_item, bottomMenuLayout, false);
                    imageTextLayoutView.setTag(R.id.link_tag, drawerJSON.id);

                    ImageView itemImage = (ImageView) imageTextLayoutView.findViewById(R.id.itemImage);
                    CustomTextView itemText = (CustomTextView) imageTextLayoutView.findViewById(R.id.itemText);

                    itemText.setTextColor(getResources().getColor(R.color.text));

                    // Glide loads the icon asynchronously. The color filter set on the ImageView
                    // also applies to the drawable set later.
                    Glide.with(this).load(drawerJSON.bottomMenu.icon).into(itemImage);

                    itemImage.setColorFilter(getResources().getColor(R.color.text), PorterDuff.Mode.SRC_ATOP);

                    // indexOf returns the first drawer that equals this one.
                    imageTextLayoutView.setTag(new Integer(startupJSON.drawers.indexOf(drawerJSON)));
                    imageTextLayoutView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Integer position = (Integer) v.getTag();

                            executeDrawer(position);

                        }
                    });

                    itemText.setText(drawerJSON.bottomMenu.title);
                    bottomMenuLayout.addView(imageTextLayoutView);

                    // At most five items fit into the bottom menu
                    if (itemNumber == 5) {
                        break;
                    }
                }
            }

            // Each item has an equal share of the weight. For example, three items give a
            // weightSum of 3. With no items the bar is hidden. If drawers is null, this block is
            // skipped and bottomMenuLayout keeps its earlier value, which may be null.
            if (itemNumber > 0) {
                bottomMenuLayout.setVisibility(View.VISIBLE);
                bottomMenuLayout.setWeightSum(itemNumber);
            } else {
                bottomMenuLayout.setVisibility(View.GONE);
            }
        }

        drawersAdapter = new DrawersAdapter(startupJSON.drawers);

        drawersList.setAdapter(drawersAdapter);
        drawersList.setOnItemClickListener(drawerItemClick);

        // Shows the main number; the slave branch below overwrites it when a slave number is
        // active.
        headerText.setText(startupJSON.msisdn);

        masterMsisdn = startupJSON.msisdn;

        // With a number list, the toolbar selector opens a full-screen translucent dialog listing
        // every number. The dialog is built anew on each tap from startupJSON as it stands at that
        // time.
        if (startupJSON.msisdns != null) {
            final RelativeLayout slaveLayout = (RelativeLayout) toolbar.findViewById(R.id.slaveLayout);
            slaveLayout.setVisibility(View.VISIBLE);

            final View rectangleView = toolbar.findViewById(R.id.rectangleView);
            CustomTextView slaveTypeText = (CustomTextView) toolbar.findViewById(R.id.slaveTypeText);
            CustomTextView slaveNumberText = (CustomTextView) toolbar.findViewById(R.id.slaveNumberText);

            if (!TextUtils.isEmpty(startupJSON.msisdn)) {
                slaveNumberText.setText(startupJSON.msisdn);
            }

            if (!TextUtils.isEmpty(startupJSON.tp)) {
                slaveTypeText.setText(startupJSON.tp);
            }

            final ImageView slaveArrowImage = (ImageView) slaveLayout.findViewById(R.id.slaveArrowImage);

            slaveLayout.setOnClickListener(v -> {
                final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(R.layout.dialog_select_number_layout);

                LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout slaveLayoutContent = (LinearLayout) dialog.findViewById(R.id.slaveLayoutContent);

                for (final MsisdnJSON msisdnJSON : startupJSON.msisdns) {
                    // The dialog's list serves only as the layout parent (attachToRoot is false).
                    // The row is added to the dialog content.
                    View numberLayoutView = layoutInflater.inflate(R.layout.number_layout, msisdnList, false);

                    CustomTextView tariffText = (CustomTextView) numberLayoutView.findViewById(R.id.tariffText);
                    CustomTextView numberText = (CustomTextView) numberLayoutView.findViewById(R.id.numberText);

                    numberText.setText(msisdnJSON.msisdn);
                    tariffText.setText(msisdnJSON.tp);

                    slaveLayoutContent.addView(numberLayoutView);
                    numberLayoutView.setTag(msisdnJSON.msisdn);
                    // A row without a tag is ignored. A number equal, ignoring case, to the main
                    // msisdn clears slaveMsisdn, and any other number becomes the slave. The deep
                    // link is dropped and startup reloads everything, even when the main number is
                    // picked again.
                    numberLayoutView.setOnClickListener(v1 -> {
                        String msisdn = (String) v1.getTag();

                        if (msisdn != null) {
                            deepLink = null;
                            if (msisdn.equalsIgnoreCase(startupJSON.msisdn)) {
                                slaveMsisdn = null;
                            } else {
                                slaveMsisdn = msisdn;
                            }

                            Util.hideKeyboard(mainActivity);
                            if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
                                drawerLayout.closeDrawer(leftDrawerLayout);
                            }

                            dialog.dismiss();

                            startup();
                        }
                    });
                }

                // A tap on the dialog's outer layout dismisses it. The dismiss listener turns the
                // arrow back down after it was set up when the dialog was shown.
                dialog.findViewById(R.id.selectNumberLayout).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });

                dialog.setOnDismissListener(dialog1 -> slaveArrowImage.setImageResource(R.drawable.arrow_down));

                dialog.show();

                slaveArrowImage.setImageResource(R.drawable.arrow_up);
            });

            // While a slave number is active, the header and toolbar show its number and tariff
            // and the bell shows the disabled icon. The inbox button stays enabled but only shows
            // a toast.
            if (startupJSON.msisdnSlave != null) {
                headerText.setText(startupJSON.msisdnSlave);

                try {
                    slaveTypeText.setText(startupJSON.tpSlave);
                    slaveNumberText.setText(startupJSON.msisdnSlave);

                    findViewById(R.id.inboxButton).setEnabled(true);

                    final ImageView image = (ImageView) findViewById(R.id.bellImage);
                    image.setImageResource(R.drawable.zvono_disabled);

                    findViewById(R.id.inboxButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(MainActivity.this, "Inbox je dostupan samo za povezani broj", Toast.LENGTH_SHORT).show();
                        }
                    });

                    // The rectangle color is parsed after the inbox listener is replaced, so an
                    // unparsable rectangleColor only leaves the rectangle's color as it was.
                    rectangleView.setBackgroundColor(Color.parseColor(startupJSON.rectangleColor));
                } catch (Exception e) {
                    Logger.e(e);
                }

            } else {
                // The main number is active, so the bell gets its normal icon. The inbox listener
                // set earlier is left in place.
                findViewById(R.id.inboxButton).setEnabled(true);
                try {
                    rectangleView.setBackgroundColor(Color.parseColor(startupJSON.rectangleColor));
                } catch (Exception e) {
                    Logger.e(e);
                }

                final ImageView image = (ImageView) findViewById(R.id.bellImage);
                image.setImageResource(R.drawable.zvono);
            }
        } else {
            // Without a number list the selector still shows the main number and tariff. Empty
            // strings replace missing values so text from an earlier startup does not linger, and
            // the arrow is hidden.
            findViewById(R.id.inboxButton).setEnabled(true);

            final ImageView image = (ImageView) findViewById(R.id.bellImage);
            image.setImageResource(R.drawable.zvono);

            RelativeLayout slaveLayout = (RelativeLayout) toolbar.findViewById(R.id.slaveLayout);
            CustomTextView slaveTypeText = (CustomTextView) toolbar.findViewById(R.id.slaveTypeText);
            CustomTextView slaveNumberText = (CustomTextView) toolbar.findViewById(R.id.slaveNumberText);

            if (!TextUtils.isEmpty(startupJSON.tp)) {
                slaveTypeText.setText(startupJSON.tp);
            } else {
                slaveTypeText.setText("");
            }

            if (!TextUtils.isEmpty(startupJSON.msisdn)) {
                slaveNumberText.setText(startupJSON.msisdn);
            } else {
                slaveNumberText.setText("");
            }

            slaveLayout.findViewById(R.id.slaveArrowImage).setVisibility(View.INVISIBLE);

            slaveLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
        }
        // Runs after the bottom menu is built, because startupSheet highlights the matching bottom
        // item through selectBottomDrawer.
        startupSheet();
        startupWidget();

        toggle.syncState();
    }

    /**
     * The codes 7 and 107 route the reply to the matching cases of handleResponse.
     * startupJSON.inbox must be non-null, which holds because inboxClick is only attached when it
     * is.
     */
    public void startInbox() {
        ExecutorManager.execute(new ApiUrl(handler, startupJSON.inbox.link, 7, 107));
        Dialogs.showWaitDialog(this);
    }

    private void startupWidget() {
        // Widget cards are built only for a non-null, non-empty list.
        if (startupJSON.widgetCards != null && startupJSON.widgetCards.size() > 0) {
            WidgetCardController cardController = new WidgetCardController(this, startupJSON.widgetCards);
        }
    }

    private void startupSheet() {
        // startupIndex is 1-based, so valid values run from 1 to drawers.size(), and drawers must
        // be non-null. For example, with four drawers and startupIndex 2, drawer 1 opens and
        // currentDrawer becomes 1. A value of 0 or one out of range opens nothing and leaves
        // currentDrawer as it was.
        if (startupJSON.startupIndex <= startupJSON.drawers.size() && startupJSON.startupIndex > 0) {

            currentDrawer = startupJSON.startupIndex - 1;

            Drawer drawer;

            if (startupJSON.startupSheet != null) {
                drawer = new Drawer(this, startupJSON.drawers.get(startupJSON.startupIndex - 1), startupJSON.startupSheet);
            } else {
                drawer = new Drawer(this, startupJSON.drawers.get(startupJSON.startupIndex - 1));
            }

            selectBottomDrawer(startupJSON.drawers.get(startupJSON.startupIndex - 1));
        }
    }

    /**
     * Records the drawer's stats, then either shares its title and apiUrl, leaving the current
     * drawer as it is, or clears every drawer's sheets, highlights the item and opens this drawer.
     * Any exception, such as a bad index, is printed. The keyboard is hidden and the side drawer
     * closed in every case.
     */
    private void executeDrawer(int drawerPosition) {
        try {
            DrawerJSON drawer = startupJSON.drawers.get(drawerPosition);

            if (drawer.statUrl != null) {
                StatManager.executeStat(drawer.statUrl);
            }

            if (drawer.stat != null) {
                StatController.addStat(drawer.stat);
            }

            if (drawer.type != null && drawer.type.equalsIgnoreCase("share")) {
                Util.share(this, drawer.title, drawer.apiUrl);
            } else {
                clearDrawers();
                currentDrawer = drawerPosition;
                selectBottomDrawer(drawer);

                Drawer d = new Drawer(this, startupJSON.drawers.get(drawerPosition));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Util.hideKeyboard(MainActivity.this);

        if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
            drawerLayout.closeDrawer(leftDrawerLayout);
        }
    }

    /**
     * Every item is first reset to the text color. Then the item whose link_tag matches drawer.id,
     * ignoring case, gets bottomMenu.color. A null drawer only resets. If the color does not
     * parse, the item stays in the text color, since the first parse throws before anything is
     * set.
     */
    private void selectBottomDrawer(DrawerJSON drawer) {
        if (bottomMenuLayout != null) {
            for (int i = 0; i < bottomMenuLayout.getChildCount(); i++) {
                View view = bottomMenuLayout.getChildAt(i);

                String drawerId = (String) view.getTag(R.id.link_tag);

                ImageView itemImage = (ImageView) view.findViewById(R.id.itemImage);
                itemImage.setColorFilter(getResources().getColor(R.color.text), PorterDuff.Mode.SRC_ATOP);

                CustomTextView itemText = (CustomTextView) view.findViewById(R.id.itemText);
                itemText.setTextColor(getResources().getColor(R.color.text));

                if (drawerId != null && drawer != null) {
                    if (drawerId.equalsIgnoreCase(drawer.id)) {
                        try {
                            itemImage.setColorFilter(Color.parseColor(drawer.bottomMenu.color), PorterDuff.Mode.SRC_ATOP);
                            itemText.setTextColor(Color.parseColor(drawer.bottomMenu.color));
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first drawer whose id matches, ignoring case, then fetches apiUrl with its own
     * handler and codes 4 and 104. On success the fetched drawer replaces the list entry and opens
     * at sheetIndex. The sheets are cleared and currentDrawer is set before the fetch, so a failed
     * fetch still leaves them changed.
     */
    public void jumpToSheet(String apiUrl, String id, final String sheetIndex) {
        selectBottomDrawer(null);

        if (startupJSON.drawers != null) {
            DrawerJSON drawer = null;
            int position = -1;

            for (int i = 0; i < startupJSON.drawers.size(); i++) {
                drawer = startupJSON.drawers.get(i);

                if (drawer.id.equalsIgnoreCase(id)) {
                    position = i;
                    break;
                }
            }

            if (position >= 0) {
                clearDrawers();
                currentDrawer = position;
                Dialogs.showWaitDialog(mainActivity);
                final int finalPosition = position;
                ExecutorManager.execute(new ApiUrl(new ResponseHandler(new ResponseListener() {
                    @Override
                    public void handleResponse(Message msg) {
                        // These replies go to this listener, not to handleResponse. Code 4 carries
                        // the drawer JSON, and the wait dialog is dismissed for every code.
                        switch (msg.what) {
                            case 4:
                                DrawerJSON drawer = JSONParser.parse((String) msg.obj, DrawerJSON.class);

                                if (drawer != null) {
                                    startupJSON.drawers.set(finalPosition, drawer);

                                    selectBottomDrawer(drawer);
                                    Drawer d = new Drawer(MainActivity.this, startupJSON.drawers.get(finalPosition), sheetIndex);
                                } else {
                                    Dialogs.showMessageDialog(mainActivity, "Traženi sadržaj ne postoji (error 601)");
                                }
                                break;
                            case 104:
                                Dialogs.showMessageDialog(mainActivity, "Traženi sadržaj ne postoji (error 601)");
                                break;
                        }

                        Dialogs.dismissWaitDialog();
                    }
                }), apiUrl, 4, 104));
            } else {
                Dialogs.showMessageDialog(this, "Traženi sadržaj ne postoji (error 601)");
            }
        } else {
            Dialogs.showMessageDialog(this, "Traženi sadržaj ne postoji (error 601)");
        }
    }

    /**
     * Drops the sheets of every drawer but keeps the entries. Every drawer switch calls it first,
     * and it needs startupJSON.drawers to be non-null.
     */
    public void clearDrawers() {
        Iterator<DrawerJSON> it = startupJSON.drawers.iterator();

        while (it.hasNext()) {
            DrawerJSON d = it.next();
            d.sheets = null;
        }
    }

    /**
     * Stops the background executor before finishing the activity.
     */
    public void closeApplication() {
        ExecutorManager.stop();
        finish();
    }

    /**
     * Returning within the 30 seconds cancels the pending close.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

    private void registerDeviceGCM() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

    /**
     * Statistics are saved on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Closes the application after 30 seconds in the background
        if (closeTimer != null) {
            closeTimer.start();
        } else {
            // The tick interval equals the 30000 ms total, so onTick has nothing to do. Later
            // pauses call start() on this same timer, which restarts the full countdown.
            closeTimer = new CountDownTimer(30000, 30000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    closeApplication();
                }
            };
            closeTimer.start();
        }

        StatController.saveStats();
    }

    /**
     * With access already granted, location starts at once. Otherwise request code 2 leads back to
     * startLocation through onRequestPermissionsResult.
     */
    public void requestLocationPermission(PermissionListener listener) {
        this.permissionListener = listener;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
        } else {
            startLocation();
        }
    }

    /**
     * Uses GoogleLocationUtil when Play services are available and LocationUtil otherwise, and any
     * exception is logged. checkPlayServices may also finish the activity. In every case
     * executeLocation reports whether access was granted.
     */
    private void startLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (checkPlayServices()) {
                    googleLocationUtil = new GoogleLocationUtil(this);
                    googleLocationUtil.start();
                } else {
                    locationUtil = new LocationUtil(this);
                }
            } catch (Exception e) {
                Logger.e(e);
            }
            executeLocation(true);
        } else {
            executeLocation(false);
        }
    }

    /**
     * Shows the wait dialog, then after 3000 ms reports request code 2 and the granted flag to any
     * stored listener. The answer comes at that fixed time whether or not a location was obtained.
     */
    private void executeLocation(final boolean permission) {
        Dialogs.showWaitDialog(this);
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (permissionListener != null) {
                    permissionListener.permissionAnswer(2, permission);
                }
                Dialogs.dismissWaitDialog();
            }
        }.start();
    }

    /**
     * With access already granted, readSms answers true at once. Otherwise the result returns
     * under request code 4.
     */
    public void requestReadSmsPermission(PermissionListener listener) {
        permissionListener = listener;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 4);
            }
        } else {
            readSms();
        }
    }

    /**
     * Reports request code 4 as granted. permissionListener must be non-null, which holds when it
     * is reached through requestReadSmsPermission.
     */
    public void readSms() {
        permissionListener.permissionAnswer(4, true);
    }

    /**
     * Code 2 calls startLocation, which checks the permission again itself. Code 3 calls init
     * whatever the answer, and init checks phone-state access again. Code 4 forwards whether the
     * first result was granted, and an empty grantResults array, as from a cancelled request,
     * counts as refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                startLocation();
                break;
            case 3:
                init();
                break;
            case 4:
                if (permissionListener != null) {
                    permissionListener.permissionAnswer(4, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                }
                break;
        }
    }

    /**
     * Any RESULT_OK is handled as a contact pick whatever the requestCode. Every row's number goes
     * to contactListener, the cursor is closed in finally, and any exception is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            if (contactData == null) return;

            try {
                Cursor c = getContentResolver().query(contactData, phoneProjection, null, null, null);
                if (c == null) return;
                try {
                    while (c.moveToNext()) {
                        String contact = c.getString(0);
                        contactListener.setContact(contact);
                    }
                } finally {
                    c.close();
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }
}
