package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rs.telenor.mymenu.databinding.MainContentViewLayoutBinding;

/** The main view: tab bar, header, pull to refresh (issue 4, jobs 3-5). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewsTest {
    /** What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers. */
    @Before
    public void firebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    static App home() throws Exception {
        App app = App.prepare().loggedIn("381641234567").launch(null);
        app.waitForText("Zdravo, Ana");
        return app;
    }

    static MainContentViewLayoutBinding main(App app) {
        return app.activity().rootController.mainView.binding;
    }

    static void back(App app) {
        app.activity().getOnBackPressedDispatcher().onBackPressed();
        app.waitUntil(() -> true);
    }

    static void click(App app, View view) {
        view.performClick();
        app.waitUntil(() -> true);
    }

    /** Taps the row with this text in the popup list on screen (the quick menu). */
    static void tapRow(App app, String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.ListView list = (android.widget.ListView) popup.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.text)).getText().toString().equals(text)) {
                list.performItemClick(row, i, i);
                app.waitUntil(() -> true);
                assertTrue(!popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void tabsLoadTheirPagesAndBackReturnsToTheFirstThenLeaves() throws Exception {
        try (App app = home()) {
            app.tap("Nalog");
            app.waitForText("Koristi broj 381651234568");
            assertEquals(1, app.requests("/api/page/account").size());
            back(app);
            app.waitForText("Zdravo, Ana");
            assertEquals(2, app.requests("/api/page/home").size());
            assertTrue(!app.activity().isFinishing());
            back(app);
            assertTrue(app.activity().isFinishing());
        }
    }

    @Test
    public void headerShowsCountersAndItsButtonsAndQuickMenuSendTheirSubmits() throws Exception {
        try (App app = home()) {
            MainContentViewLayoutBinding main = main(app);
            assertEquals("2", ((android.widget.TextView) main.headerButton1.getChildAt(1)).getText().toString());
            assertEquals(View.INVISIBLE, main.headerButton3.getChildAt(1).getVisibility());
            click(app, main.headerButton2);
            app.waitForText("Dodaci");
            assertEquals(1, app.requests("/api/page/addons").size());
            app.tap("Početna");
            app.waitUntil(() -> main.headerButton2.getChildAt(1).getVisibility() == View.INVISIBLE);
            click(app, main.headerButton4);
            tapRow(app, "Podešavanja");
            app.waitForText("Tema");
            assertEquals(1, app.requests("/api/page/settings").size());
        }
    }

    @Test
    public void pullToRefreshReloadsTheCurrentPage() throws Exception {
        try (App app = home()) {
            app.tap("Usluge");
            app.waitForText("Dodaci");
            pull(app, main(app).swipeRefreshLayout);
            app.waitUntil(() -> app.requests("/api/page/addons").size() == 2);
            app.waitForText("Dodaci");
            assertTrue(!main(app).swipeRefreshLayout.isRefreshing());
        }
    }

    @Test
    public void cardOpensInTheSheetItsCloseCollapsesItAndTheMainPageReloads() throws Exception {
        try (App app = home()) {
            // the run's first card: back collapses it, not the app, and the page below reloads
            app.tap("Dopuna");
            app.waitForText("Dopuna kredita");
            back(app);
            app.waitUntil(() -> app.find("Dopuna kredita") == null);
            assertTrue(!app.activity().isFinishing());
            app.waitUntil(() -> app.requests("/api/page/home").size() == 2 && main(app).progressBar.getVisibility() != View.VISIBLE);
            // it opens again with its page; its close button collapses it
            app.tap("Dopuna");
            app.tap("Dopuni 500 RSD");
            app.waitForText("Dopunjeno");
            click(app, app.activity().rootController.cardView.binding.exitButton);
            app.waitForText("1.750,00 RSD");
            assertEquals(null, app.find("Dopuna kredita"));
            assertEquals(3, app.requests("/api/page/home").size());
        }
    }

    @Test
    public void recommendationPeeksWithItsTitleExpandsToItsPageAndCollapses() throws Exception {
        try (App app = home()) {
            rs.telenor.mymenu.ui.recommendation.RecommendationContentView sticky = app.activity().rootController.recommendationView;
            app.waitForText("Preporuka: Roming 1 GB");
            assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED, sticky.bottomSheet.getState());
            click(app, sticky.binding.emptyView);
            app.waitForText("1 GB za 600,00 RSD");
            assertEquals(1, app.requests("/api/page/offer").size());
            app.tap("Uključi");
            app.waitForText("Dodatak Roming 1 GB je uključen.");
            click(app, sticky.binding.imageView);
            app.waitUntil(() -> app.find("1 GB za 600,00 RSD") == null);
            assertEquals(View.GONE, main(app).recommendationOverlay.getVisibility());
            app.screenshot("sticky");
        }
    }

    @Test
    public void leftPanelShowsHeaderListAndFooterWhosePartsSendTheirSubmitsAndBackClosesIt() throws Exception {
        try (App app = home()) {
            app.tap("Podešavanja");
            app.waitForText("Tema");
            rs.telenor.mymenu.databinding.LeftContentViewLayoutBinding left = app.activity().rootController.leftView.binding;
            assertEquals("Početna", left.titleLabel.getText().toString());
            // the label's link
            android.text.Spanned label = (android.text.Spanned) left.footerLabel.getText();
            assertEquals("Uslovi korišćenja: pročitajte", label.toString());
            android.text.style.ClickableSpan[] links = label.getSpans(0, label.length(), android.text.style.ClickableSpan.class);
            assertEquals("pročitajte", label.subSequence(label.getSpanStart(links[0]), label.getSpanEnd(links[0])).toString());
            links[0].onClick(left.footerLabel);
            android.content.Intent browser = org.robolectric.Shadows.shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(app.url("/web/info"), browser.getDataString());
            // the switch, as a finger turns it
            touch(app, left.footerSwitch);
            app.waitUntil(() -> app.requests("/api/event/notifications").size() == 1);
            assertEquals(String.valueOf(left.footerSwitch.isChecked()), app.requests("/api/event/notifications").get(0).form().get("status"));
            // the button closes the panel; back closes it too
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("Tema") == null);
            app.tap("Podešavanja");
            app.waitForText("Tema");
            back(app);
            app.waitUntil(() -> app.find("Tema") == null);
            app.waitForText("Zdravo, Ana");
            assertTrue(!app.activity().isFinishing());
        }
    }

    /** Scrolls the list as a finger would until the text shows. */
    static void seek(App app, androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; app.find(text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.waitUntil(() -> true);
        }
    }

    /**
     * Drags a finger down the list from its top. Robolectric does not draw the spinner's view
     * animation, so its end, on which the layout calls its refresh listener, is delivered here.
     */
    static void pull(App app, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 630; y += 20) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 700, android.view.MotionEvent.ACTION_UP, 100, 630, 0));
        assertTrue(layout.isRefreshing());
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                end.invoke(layout.getChildAt(i));
            }
        }
        app.waitUntil(() -> true);
    }

    static void touch(App app, View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        app.waitUntil(() -> true);
    }

    @Test
    public void unknownElementsAndElementErrorsShowAsTheEngineDrawsThem() throws Exception {
        try (App app = home()) {
            seek(app, main(app).recyclerView, "Dokumenti i veb");
            app.tap("Dokumenti i veb");
            app.waitForText("Sačuvaj QR kod");
            seek(app, app.activity().rootController.leftView.binding.mainList, "Element nije dostupan");
            assertEquals("Pokušaj ponovo", app.waitForText("Pokušaj ponovo").getText().toString());
            app.waitForText("Missing element");
            app.waitForText("Element is null");
            seek(app, app.activity().rootController.leftView.binding.mainList, "Zatvori");
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("Element nije dostupan") == null);
        }
    }
}
