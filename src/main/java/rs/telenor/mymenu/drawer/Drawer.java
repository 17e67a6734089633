/*
 * Shows one drawer of sheets inside the activity's view flipper as a ViewPager with sliding tabs,
 * and keeps drawerJSON in step with server replies. A drawer without sheets shows a wait layout
 * and fetches itself from its apiUrl; a drawer with sheets builds the pager, selects a start sheet
 * and loads any sheet whose items are null through a SheetLoader. Drawer and each SheetLoader are
 * ResponseListeners that receive message codes from ApiUrl tasks run by ExecutorManager: 4 and 104
 * for whole drawers and single sheets, 6 and 106 for adhoc sheets. Each constructor publishes
 * itself in the static current field, which Dialogs uses to trigger refreshes.
 */
package rs.telenor.mymenu.drawer;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.adapters.SheetsAdapter;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.firebase.GoogleAnalyticsController;
import rs.telenor.mymenu.firebase.StatController;
import rs.telenor.mymenu.items.ItemsAdapter;
import rs.telenor.mymenu.jsondata.DrawerJSON;
import rs.telenor.mymenu.jsondata.SheetJSON;
import rs.telenor.mymenu.net.ApiUrl;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.SlidingTabLayout;
import rs.telenor.mymenu.view.WaitImage;

public class Drawer implements ResponseListener {

    private MainActivity activity;
    private DrawerJSON drawerJSON;
    private CustomTextView toolbarTitle;
    private int sheetPosition;
    private ResponseHandler handler;
    private SheetsAdapter sheetsAdapter;
    /**
     * Overwritten by both constructors, so static callers such as Dialogs reach the newest drawer.
     */
    public static Drawer current;
    private SlidingTabLayout slidingTabLayout;
    public ViewPager sheetViewPager;
    /**
     * Id of the sheet to open first, matched case-insensitively; when null, the pager opens at
     * sheetPosition instead.
     */
    private String jumpToSheet;

    public Drawer(MainActivity activity, DrawerJSON drawerJSON) {
        current = this;
        this.activity = activity;
        this.drawerJSON = drawerJSON;
        // The jump-to constructor never assigns sheetPosition, so it stays at its default of 0
        // unless jumpToSheet finds a sheet.
        sheetPosition = 0;
        handler = new ResponseHandler(this);
        // Events are logged before initialize, so they are sent even when the drawer must first be
        // fetched from the server.
        logStat();
        initialize();
    }

    public Drawer(MainActivity activity, DrawerJSON drawerJSON, String jumpTo) {
        current = this;
        this.activity = activity;
        this.drawerJSON = drawerJSON;
        this.jumpToSheet = jumpTo;
        handler = new ResponseHandler(this);
        logStat();
        initialize();
    }

    /**
     * Each event is sent only if present. This also runs at the start of every drag in the pager,
     * not just when the drawer is built.
     */
    private void logStat() {
        if(drawerJSON.firebaseEvent!=null)
            FirebaseController.logEvent(drawerJSON.firebaseEvent);
        if(drawerJSON.googleAnalyticsEvent!=null)
            GoogleAnalyticsController.sendEvent(activity.getApplication(), drawerJSON.googleAnalyticsEvent);
    }

    private void initialize() {
        toolbarTitle = (CustomTextView)activity.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(drawerJSON.title);
        // Null sheets means the content is not known yet and must be fetched. handleResponse
        // replaces a null list with an empty one before calling initialize again, so a reply
        // without sheets goes to populate rather than fetching in a loop.
        if(this.drawerJSON.sheets==null) {
            populateEmpty();
        } else {
            populate();
        }

    }


    private void populateEmpty() {
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout;
        activity.viewFlipper.removeAllViews();
        // Here the wait layout is the flipper's only child, rather than the wait dialog, so the
        // spinner fills the drawer area.
        linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_wait_layout, activity.viewFlipper, false);
        activity.viewFlipper.addView(linearLayout);
        activity.viewFlipper.setDisplayedChild(0);
        ((WaitImage)linearLayout.findViewById(R.id.waitImage)).loading = true;
        // 4 is the success message code, 104 the error one
        ExecutorManager.execute(new ApiUrl(handler, drawerJSON.apiUrl, 4, 104));
    }

    private void populate() {
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) inflater.inflate(R.layout.sheet_layout, activity.viewFlipper, false);
        // Earlier views are removed, so this drawer's sheet layout is the flipper's single child
        // at index 0.
        activity.viewFlipper.removeAllViews();
        activity.viewFlipper.addView(linearLayout);
        activity.viewFlipper.setDisplayedChild(0);
        slidingTabLayout = (SlidingTabLayout) linearLayout.findViewById(R.id.slidingTabs);
        slidingTabLayout.setCustomTabView(R.layout.tab_layout, R.id.tabText);
        slidingTabLayout.setBackgroundColor(MainActivity.tabColor);
        sheetViewPager = (ViewPager) linearLayout.findViewById(R.id.sheetViewPager);
        // Keeps up to 15 pages on each side of the current one alive instead of recreating them
        // while swiping.
        sheetViewPager.setOffscreenPageLimit(15);
        // Every sheet is parsed before the adapter builds pages from it.
        for (SheetJSON sheetJSON : drawerJSON.sheets) {
            sheetJSON.parse();
        }
        // One sheet hides the tab strip and puts the listener on the pager; several sheets hand
        // the pager and the listener to the tab layout. With zero sheets no adapter is set.
        if(drawerJSON.sheets.size()==1) {
            sheetsAdapter = new SheetsAdapter(activity, drawerJSON.sheets);
            sheetViewPager.setAdapter(sheetsAdapter);
            sheetViewPager.setOnPageChangeListener(viewPagerChange);
            slidingTabLayout.setVisibility(View.GONE);
        } else if(drawerJSON.sheets.size()>1) {
            sheetsAdapter = new SheetsAdapter(activity, drawerJSON.sheets);
            sheetViewPager.setAdapter(sheetsAdapter);
            slidingTabLayout.setViewPager(sheetViewPager);
            slidingTabLayout.setOnPageChangeListener(viewPagerChange);
            slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    return (activity.getResources().getColor(R.color.white));
                }
            });
        }
        // The last matching id wins, and no match leaves -1. For example, jumpToSheet "news"
        // against ids [home, NEWS] gives position 1.
        if(jumpToSheet!=null) {
            sheetPosition = -1;
            for(int i=0 ; i<drawerJSON.sheets.size() ; i++) {
                if(jumpToSheet.equalsIgnoreCase(drawerJSON.sheets.get(i).id))
                    sheetPosition=i;
            }
        }
        // A negative position shows a fixed error message instead of selecting a page.
        if(sheetPosition<0 || sheetPosition>drawerJSON.sheets.size()) {
                Dialogs.showMessageDialog(activity, "Traženi sadržaj ne postoji (error 602)");
        } else {
            // Selection is posted so it runs after the new adapter is attached. showPage is also
            // called directly, so the start sheet is loaded and its stat counted even when
            // setCurrentItem does not change the page.
            sheetViewPager.post(new Runnable() {
                @Override
                public void run() {
                    sheetViewPager.setCurrentItem(sheetPosition);
                    showPage(sheetPosition);
                }
            });
        }
    }


    /**
     * One listener instance is shared by the pager, the tab layout and populateAdhoc.
     */
    private ViewPager.OnPageChangeListener viewPagerChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires on every frame of a swipe, so the drawer events are logged once
            // per swipe in onPageScrollStateChanged instead.
        }

        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Drawer events are logged once per drag start rather than once per scroll frame.
            if(state == ViewPager.SCROLL_STATE_DRAGGING)
                logStat();
        }
    };

    /**
     * Loading is lazy: a sheet whose items are null is fetched when it is shown. The sheet's stat
     * is recorded on every visit. Positions past the list are ignored.
     */
    private void showPage(int position) {
        Util.hideKeyboard(activity);
        if(drawerJSON.sheets==null || position>=drawerJSON.sheets.size())
            return;
        if (drawerJSON.sheets.get(position).items == null) {
            new SheetLoader(position);
        }
        if(drawerJSON.sheets.get(position).stat!=null)
            StatController.addStat(drawerJSON.sheets.get(position).stat);
    }


    /**
     * An apiUrl already present, compared byte for byte, only moves the pager to that sheet.
     * Otherwise adhoc sheets are counted, and at exactly five the one at index 4 is dropped before
     * the fetch starts. New adhoc sheets are inserted with addFirst, so they fill the front
     * positions newest first and index 4 holds the oldest. The drop happens even if the later
     * fetch fails.
     */
    public void addAdhocList(String apiUrl) {
        int adhocCount = 0;
        for(SheetJSON sheetJSON : drawerJSON.sheets) {
            if(sheetJSON.isAdhoc) {
                adhocCount++;
            }
            if(Arrays.equals(apiUrl.getBytes(), sheetJSON.apiUrl.getBytes())) {
                int index = drawerJSON.sheets.indexOf(sheetJSON);
                sheetViewPager.setCurrentItem(index);
                return;
            }
        }
        if(adhocCount==5)
            drawerJSON.sheets.remove(4);

        // 6 is the success message code, 106 the error one
        ExecutorManager.execute(new ApiUrl(handler, apiUrl, 6, 106));
    }

    /**
     * The sheet is removed and the whole pager is rebuilt through initialize, all on the calling
     * thread, with the wait dialog shown only around that rebuild. sheetPosition is not adjusted
     * for the removal.
     */
    public void closeAdhocList(int position) {
        Dialogs.showWaitDialog(activity);
        drawerJSON.sheets.remove(position);
        initialize();
        Dialogs.dismissWaitDialog();
    }

    /**
     * Returns false instead of failing when the drawer, its sheet list or the given position is
     * missing.
     */
    public boolean isAdhoc(int position) {
        if(this.drawerJSON!=null && this.drawerJSON.sheets!=null && drawerJSON.sheets.size()>position) {
            return this.drawerJSON.sheets.get(position).isAdhoc;
        } else return false;
    }

    /**
     * Every sheet's items are cleared, so each one is fetched again by showPage when next shown;
     * the current sheet is reloaded immediately.
     */
    public void refreshSheet() {
        int sheetPosition = sheetViewPager.getCurrentItem();
        for(SheetJSON sheetJSON : this.drawerJSON.sheets) {
            sheetJSON.items = null;
        }
        new SheetLoader(sheetPosition);
    }

    /**
     * Loads a different URL into the current position. The wait dialog shown here is dismissed by
     * SheetLoader.handleResponse, and the reply replaces the sheet at that index.
     */
    public void refreshSheet(String apiUrl) {
        Dialogs.showWaitDialog(activity);
        int sheetPosition = sheetViewPager.getCurrentItem();
        new SheetLoader(sheetPosition, apiUrl);
    }

    /**
     * Receives replies to this drawer's own handler: 4/104 from fetching the whole drawer and
     * 6/106 from addAdhocList. Every code first dismisses the wait dialog. Replies that fail
     * isProperServerResponse are dropped silently.
     */
    @Override
    public void handleResponse(Message message) {
        Dialogs.dismissWaitDialog();
        String jsonResponse = (String) message.obj;
        switch (message.what) {
            // The parsed drawer replaces the current one entirely; a null sheet list becomes empty
            // so initialize takes the populate path.
            case 4: {
                if(activity.isProperServerResponse(jsonResponse)) {
                    drawerJSON = JSONParser.parse(jsonResponse, DrawerJSON.class);
                    if (drawerJSON != null) {
                        if(drawerJSON.sheets==null)
                            drawerJSON.sheets = new LinkedList<SheetJSON>();
                        initialize();
                    }
                }
            } break;
            // The new sheet is marked adhoc and given a non-null item list, so showPage never
            // refetches it. It is put in front of all other sheets, and the pager is rebuilt
            // around it.
            case 6: {
                if(activity.isProperServerResponse(jsonResponse)) {
                    SheetJSON sheetJSON = JSONParser.parse((String) message.obj, SheetJSON.class);
                    if (sheetJSON != null) {
                        sheetJSON.isAdhoc = true;
                        sheetJSON.parse();
                        if(sheetJSON.items==null)
                            sheetJSON.items = new LinkedList<>();
                        drawerJSON.sheets.addFirst(sheetJSON);
                        populateAdhoc();
                    }
                }
            } break;
            case 104:
            case 106:
            {
                Dialogs.showMessageDialog(activity, activity.getString(R.string.service_unavailable));
            } break;
        }
    }

    /**
     * Rebuilds the pager like populate, but keeps 10 offscreen pages and does not call showPage.
     * Items of non-adhoc sheets are cleared so they are reloaded when viewed, while adhoc sheets
     * keep theirs. sheetPosition is not shifted after the addFirst, so with the usual 0 the pager
     * lands on the sheet just inserted.
     */
    private void populateAdhoc() {
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) inflater.inflate(R.layout.sheet_layout, activity.viewFlipper, false);
        activity.viewFlipper.removeAllViews();
        activity.viewFlipper.addView(linearLayout);
        activity.viewFlipper.setDisplayedChild(0);
        slidingTabLayout = (SlidingTabLayout) linearLayout.findViewById(R.id.slidingTabs);
        slidingTabLayout.setCustomTabView(R.layout.tab_layout, R.id.tabText);
        slidingTabLayout.setBackgroundColor(MainActivity.tabColor);
        sheetViewPager = (ViewPager) linearLayout.findViewById(R.id.sheetViewPager);
        sheetViewPager.setOffscreenPageLimit(10);
        for (SheetJSON sheetJSON : drawerJSON.sheets) {
            if(!sheetJSON.isAdhoc) {
                sheetJSON.items = null;
            }
        }
        if(drawerJSON.sheets.size()==1) {
            sheetsAdapter = new SheetsAdapter(activity, drawerJSON.sheets);
            sheetViewPager.setAdapter(sheetsAdapter);
            sheetViewPager.setOnPageChangeListener(viewPagerChange);
            slidingTabLayout.setVisibility(View.GONE);
        } else if(drawerJSON.sheets.size()>1) {
            sheetsAdapter = new SheetsAdapter(activity, drawerJSON.sheets);
            sheetViewPager.setAdapter(sheetsAdapter);
            slidingTabLayout.setViewPager(sheetViewPager);
            slidingTabLayout.setOnPageChangeListener(viewPagerChange);
            slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    return (activity.getResources().getColor(R.color.white));
                }
            });
        }
        if(jumpToSheet!=null) {
            sheetPosition = -1;
            for(int i=0 ; i<drawerJSON.sheets.size() ; i++) {
                if(jumpToSheet.equalsIgnoreCase(drawerJSON.sheets.get(i).id))
                    sheetPosition=i;
            }
        }
        if(sheetPosition<0 || sheetPosition>drawerJSON.sheets.size()) {
            Dialogs.showMessageDialog(activity, "Traženi sadržaj ne postoji (error 602)");
        } else {
            sheetViewPager.post(() -> {
                sheetViewPager.setCurrentItem(sheetPosition);
                sheetViewPager.invalidate();
            });
        }
    }


    /**
     * One loader per request: the constructor starts the fetch at once, and its own handler routes
     * the reply here instead of to Drawer.handleResponse. The remembered position decides which
     * entry the reply replaces.
     */
    private class SheetLoader implements ResponseListener {
        private ResponseHandler handler;
        private int position;

        public SheetLoader(int sheetPosition) {
            this.position = sheetPosition;
            handler = new ResponseHandler(this);
            ExecutorManager.execute(new ApiUrl(handler, drawerJSON.sheets.get(sheetPosition).apiUrl, 4, 104));
        }

        public SheetLoader(int sheetPosition, String apiUrl) {
            this.position = sheetPosition;
            handler = new ResponseHandler(this);
            ExecutorManager.execute(new ApiUrl(handler, apiUrl, 4, 104));
        }

        @Override
        public void handleResponse(Message message) {
            Dialogs.dismissWaitDialog();
            String jsonResponse;
            switch (message.what) {
                case 4: {
                    jsonResponse = (String) message.obj;
                    if (activity.isProperServerResponse(jsonResponse)) {
                        SheetJSON sheetJSON = JSONParser.parse((String) message.obj, SheetJSON.class);
                        if (sheetJSON != null) {
                            sheetJSON.parse();
                            if(sheetJSON.items==null)
                                sheetJSON.items = new LinkedList<>();
                            // The adhoc flag is copied from the entry being replaced, since a
                            // freshly parsed sheet does not have it set.
                            sheetJSON.isAdhoc = drawerJSON.sheets.get(position).isAdhoc;
                            drawerJSON.sheets.set(position, sheetJSON);
                            // If the pager has a child at this index, that child is cast to a
                            // ListView and given a new adapter; otherwise the updated sheet stays
                            // in drawerJSON for the adapter to use. A non-empty sheet takes its
                            // background colour from its last item.
                            View itemView = sheetViewPager.getChildAt(position);
                            if (itemView != null) {
                                ListView listView = ((ListView) itemView);
                                ItemsAdapter itemsAdapter = new ItemsAdapter(activity, sheetJSON);
                                listView.setAdapter(itemsAdapter);
                                if(sheetJSON.items.size()>0) {
                                    listView.setBackgroundColor(activity.getResources().getColor(sheetJSON.items.getLast().getItemSheetColor()));
                                }
                            }
                            // A sheet's card is parsed and started only after the sheet itself has
                            // been stored.
                            if (sheetJSON.card != null) {
                                sheetJSON.card.parseData();
                                CardLoader.startCard(activity, sheetJSON.card);
                            }
                        }
                    }
                }
                break;
                // A failed sheet load only shows the service-unavailable message; the sheet's
                // items stay null, so showPage fetches it again on the next visit.
                case 104:
                {
                    Dialogs.showMessageDialog(activity, activity.getString(R.string.service_unavailable));
                }
                break;
            }
        }
    }
}
