/*
 * Exercises the main view and the layers above it in a launched app. back and click act, then give
 * the app a wait. tapRow picks a row in the latest popup list. seek scrolls a RecyclerView one
 * position at a time until a text is found. pull fakes a finger drag on a SwipeRefreshLayout. The
 * tests check what appears on screen and how many times each page path was requested. Those counts
 * show whether an action reloaded a page or only changed the view.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rs.telenor.mymenu.databinding.LeftContentViewLayoutBinding;
import rs.telenor.mymenu.databinding.MainContentViewLayoutBinding;
import rs.telenor.mymenu.ui.recommendation.RecommendationContentView;

/**
 * The main view and the views above it: tab bar, header and quick menu,
 * pull to refresh, card and recommendation sheets, left panel, elements that cannot be drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewsTest {
    static MainContentViewLayoutBinding main(App app) {
        // The main view's binding gives the tests its header buttons, list, overlay and refresh
        // layout.
        return app.activity().rootController.mainView.binding;
    }

    static void back(App app) {
        app.activity().getOnBackPressedDispatcher().onBackPressed();
        // The condition is always true, so the call matters only for the work App.waitUntil does
        // before it checks the condition.
        app.waitUntil(() -> true);
    }

    static void click(App app, View view) {
        view.performClick();
        app.waitUntil(() -> true);
    }

    /** Taps the row with this text in the popup list on screen (the quick menu). */
    static void tapRow(App app, String text) {
        // The popup is the latest one the application showed, and it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row must hold an R.id.text view, and its text is compared exactly.
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(text)) {
                // Position and id are both the row index.
                list.performItemClick(row, i, i);
                app.waitUntil(() -> true);
                // Picking a row must close the popup.
                assertTrue(!popup.isShowing());
                return;
            }
        }
        // An AssertionError names the text when no row matches.
        throw new AssertionError("no row " + text);
    }

    /** Scrolls the list as a finger would until the text shows. */
    static void seek(App app, RecyclerView list, String text) {
        // The loop stops when the text is found or the last position is passed. For a 10-item list
        // it scrolls at most to positions 0 through 9. If the text is still missing, the helper
        // returns quietly and a later wait reports it.
        for (int i = 0; app.find(text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.waitUntil(() -> true);
        }
    }

    /**
     * Drags a finger down the list from its top. Robolectric does not draw the spinner's view
     * animation, so its end, on which the layout calls its refresh listener, is delivered here.
     */
    static void pull(App app, SwipeRefreshLayout layout) throws Exception {
        long now = SystemClock.uptimeMillis();
        // The finger goes down at x 100, y 10.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Thirty-one moves go from y 30 to y 630 in steps of 20. Each event time grows with y, so
        // the drag lasts about as many milliseconds as pixels.
        for (int y = 30; y <= 630; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts at y 630, 700 ms after the down event.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 630, 0));
        // A long enough drag must have started the refresh before the animation end is delivered.
        assertTrue(layout.isRefreshing());
        // View.onAnimationEnd is protected, so it is reached through reflection.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Only a child that has an animation gets the end call.
            if (layout.getChildAt(i).getAnimation() != null) {
                end.invoke(layout.getChildAt(i));
            }
        }
        app.waitUntil(() -> true);
    }

    @Test
    public void tabsLoadTheirPagesAndBackReturnsToTheFirstThenLeaves() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Nalog");
            app.waitForText("Koristi broj 381651234568");
            assertEquals(1, app.requests("/api/page/account").size());
            // Back from the second tab returns to the first and requests the home page a second
            // time.
            back(app);
            app.waitForText("Zdravo, Ana");
            assertEquals(2, app.requests("/api/page/home").size());
            assertTrue(!app.activity().isFinishing());
            // Back on the first tab finishes the activity.
            back(app);
            assertTrue(app.activity().isFinishing());
        }
    }

    @Test
    public void headerShowsCountersAndItsButtonsAndQuickMenuSendTheirSubmits() throws Exception {
        try (App app = ActionsTest.home()) {
            MainContentViewLayoutBinding main = main(app);
            assertTrue(main.headerLogo.getDrawable() != null);
            // Child 1 of header button 1 shows the counter "2".
            assertEquals("2", ((TextView) main.headerButton1.getChildAt(1)).getText().toString());
            // Button 3's badge is hidden.
            assertEquals(View.INVISIBLE, main.headerButton3.getChildAt(1).getVisibility());
            click(app, main.headerButton2);
            app.waitForText("Dodaci");
            assertEquals(1, app.requests("/api/page/addons").size());
            app.tap("Početna");
            // After the return to Početna, button 2's badge becomes hidden.
            app.waitUntil(() -> main.headerButton2.getChildAt(1).getVisibility() == View.INVISIBLE);
            click(app, main.headerButton4);
            // Header button 4 opens the quick menu, a popup list.
            tapRow(app, "Podešavanja");
            app.waitForText("Tema");
            assertEquals(1, app.requests("/api/page/settings").size());
        }
    }

    @Test
    public void pullToRefreshReloadsTheCurrentPage() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Usluge");
            app.waitForText("Dodaci");
            pull(app, main(app).swipeRefreshLayout);
            // The pull requests the addons page a second time.
            app.waitUntil(() -> app.requests("/api/page/addons").size() == 2);
            app.waitForText("Dodaci");
            // After the reload the spinner must have stopped.
            assertTrue(!main(app).swipeRefreshLayout.isRefreshing());
        }
    }

    @Test
    public void cardOpensInTheSheetItsCloseCollapsesItAndTheMainPageReloads() throws Exception {
        try (App app = ActionsTest.home()) {
            // the run's first card: back collapses it, not the app, and the page below reloads
            app.tap("Dopuna");
            app.waitForText("Dopuna kredita");
            back(app);
            app.waitUntil(() -> app.find("Dopuna kredita") == null);
            assertTrue(!app.activity().isFinishing());
            // The progress bar must be gone before the card is tapped again.
            app.waitUntil(() -> app.requests("/api/page/home").size() == 2 && main(app).progressBar.getVisibility() != View.VISIBLE);
            // it opens again with its page; its close button collapses it
            app.tap("Dopuna");
            app.tap("Dopuni 500 RSD");
            app.waitForText("Dopunjeno");
            // The card's exit button collapses the sheet.
            click(app, app.activity().rootController.cardView.binding.exitButton);
            app.waitForText("1.750,00 RSD");
            assertEquals(null, app.find("Dopuna kredita"));
            // The third home request is the reload after the card closed.
            assertEquals(3, app.requests("/api/page/home").size());
        }
    }

    @Test
    public void recommendationPeeksWithItsTitleExpandsToItsPageAndCollapses() throws Exception {
        try (App app = ActionsTest.home()) {
            RecommendationContentView sticky = app.activity().rootController.recommendationView;
            app.waitForText("Preporuka: Roming 1 GB");
            // At first the sheet is collapsed, showing only the title.
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sticky.bottomSheet.getState());
            // A click on the empty view expands the sheet and loads the offer page once.
            click(app, sticky.binding.emptyView);
            app.waitForText("1 GB za 600,00 RSD");
            assertEquals(1, app.requests("/api/page/offer").size());
            app.tap("Uključi");
            app.waitForText("Dodatak Roming 1 GB je uključen.");
            // The image view collapses the sheet, and the page's text leaves the screen.
            click(app, sticky.binding.imageView);
            app.waitUntil(() -> app.find("1 GB za 600,00 RSD") == null);
            assertEquals(View.GONE, main(app).recommendationOverlay.getVisibility());
        }
    }

    @Test
    public void leftPanelShowsHeaderListAndFooterWhosePartsSendTheirSubmitsAndBackClosesIt() throws Exception {
        try (App app = ActionsTest.home()) {
            app.tap("Podešavanja");
            app.waitForText("Tema");
            LeftContentViewLayoutBinding left = app.activity().rootController.leftView.binding;
            // The title label shows the name of the main page.
            assertEquals("Početna", left.titleLabel.getText().toString());
            // the label's link
            Spanned label = (Spanned) left.footerLabel.getText();
            assertEquals("Uslovi korišćenja: pročitajte", label.toString());
            // The first clickable span covers only the word "pročitajte", not the whole label.
            ClickableSpan[] links = label.getSpans(0, label.length(), ClickableSpan.class);
            assertEquals("pročitajte", label.subSequence(label.getSpanStart(links[0]), label.getSpanEnd(links[0])).toString());
            // Calling the span's onClick starts the browser on the info page.
            links[0].onClick(left.footerLabel);
            Intent browser = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(app.url("/web/info"), browser.getDataString());
            // the switch, as a finger turns it
            ActionsTest.touch(app, left.footerSwitch);
            app.waitUntil(() -> app.requests("/api/event/notifications").size() == 1);
            // The status field sent is the switch's new state as "true" or "false".
            assertEquals(String.valueOf(left.footerSwitch.isChecked()), app.requests("/api/event/notifications").get(0).form().get("status"));
            // the button, enabled with the switch on, closes the panel; back closes it too
            assertTrue(left.footerSwitch.isChecked() && left.footerButton.isEnabled());
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("Tema") == null);
            app.tap("Podešavanja");
            app.waitForText("Tema");
            back(app);
            app.waitUntil(() -> app.find("Tema") == null);
            app.waitForText("Zdravo, Ana");
            assertTrue(!app.activity().isFinishing());
            // a left page without footerVisibility has no footer
            click(app, main(app).headerButton1);
            app.waitForText("Poruke");
            assertTrue(app.activity().rootController.leftView.binding.footerLayout.getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void unknownElementsAndElementErrorsShowAsTheEngineDrawsThem() throws Exception {
        try (App app = ActionsTest.home()) {
            // The row sits below the first screen of the main list, so the list is scrolled until
            // it shows.
            seek(app, main(app).recyclerView, "Dokumenti i veb");
            app.tap("Dokumenti i veb");
            app.waitForText("Sačuvaj QR kod");
            // The error elements are further down the left panel's list.
            seek(app, app.activity().rootController.leftView.binding.mainList, "Element nije dostupan");
            app.waitForText("Pokušaj ponovo");
            app.waitForText("Missing element");
            app.waitForText("Element is null");
            // The close button is at the end of the left list.
            seek(app, app.activity().rootController.leftView.binding.mainList, "Zatvori");
            app.tap("Zatvori");
            app.waitUntil(() -> app.find("Element nije dostupan") == null);
        }
    }
}
