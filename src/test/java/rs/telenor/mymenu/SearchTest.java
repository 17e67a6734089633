/*
 * Drives the search panel of a launched app. search() opens the panel with the header's third
 * button only when it is hidden, then sets the query text. result() walks the results layout for
 * the row with a given title. The tests type queries, click rows and check what each row opens: a
 * card, a browser intent, the web view with the saved token, or the FAQ answer. The FAQ answer
 * shows only after runMapPage runs map.html's scripts against the map WebView's Android bridge.
 * Request counts on /api/search show how many queries reached the server.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import rs.telenor.mymenu.ui.search.SearchContentView;
import standin.StandIn;

/** Search from the header's searchView submit, its results, the FAQ through the map page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SearchTest {

    /** Opens search with the header's search button, unless it is open, and types the query. */
    static SearchContentView search(App app, String query) {
        SearchContentView search = app.activity().rootController.searchView;
        // Only a hidden panel is opened, so later calls on an open panel just replace the query.
        if (search.layout.getVisibility() != View.VISIBLE) {
            app.activity().rootController.mainView.binding.headerButton3.performClick();
            // The input is filled only after the panel has content.
            app.waitUntil(() -> search.content != null);
        }
        search.binding.searchInput.setText(query);
        // The condition is always true, so this call matters only for the work App.waitUntil does
        // before it checks the condition.
        app.waitUntil(() -> true);
        return search;
    }

    /** The result row showing the text, or null. */
    static View result(App app, String text) {
        ViewGroup results = app.activity().rootController.searchView.binding.resultsLayout;
        for (int i = 0; i < results.getChildCount(); i++) {
            ViewGroup group = (ViewGroup) results.getChildAt(i);
            // Index 0 of each group is skipped. Every row from index 1 on is expected to hold a
            // title_text view, which is compared by its exact text.
            for (int j = 1; j < group.getChildCount(); j++) {
                if (((TextView) group.getChildAt(j).findViewById(R.id.title_text)).getText().toString().equals(text)) {
                    return group.getChildAt(j);
                }
            }
        }
        // Callers treat null as "no such row", as in assertFalse(result(...) == null).
        return null;
    }

    @Test
    public void lettersFindResultsThatOpenInTheirWay() throws Exception {
        try (App app = ActionsTest.home()) {
            SearchContentView search = search(app, "do");
            app.waitForText("Pretraga");
            // A two-letter query shows the heading but adds no result groups.
            assertEquals(0, search.binding.resultsLayout.getChildCount());
            search(app, "xyz");
            app.waitForText("Nema rezultata");
            search(app, "dop");
            assertFalse(result(app, "Dopuna") == null);
            // The query written with escaped characters must still list the row titled Dopuna.
            search(app, "\u0434\u043e\u043f");
            result(app, "Dopuna").performClick();
            app.waitForText("Dopuna kredita");
            // Opening a result hides the search panel.
            assertEquals(View.GONE, search.layout.getVisibility());
            // Clicking the overlay leaves the opened page, so the next search starts from the main
            // view.
            app.activity().rootController.overlay.performClick();

            search(app, "sajt");
            result(app, "Otvori sajt").performClick();
            // The browser intent is the next activity the row started, and its data is the page
            // URL.
            Intent browser = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(app.url("/web/info"), browser.getDataString());

            search(app, "web nalog");
            result(app, "Moj nalog na vebu").performClick();
            ShadowWebView web = shadowOf(app.activity().rootController.webviewView.webView);
            assertEquals(app.url("/web/secure"), web.getLastLoadedUrl());
            // The web view must get the token saved in preferences as a bearer Authorization
            // header.
            assertEquals("Bearer " + app.preferences.getString("token", ""), web.getLastAdditionalHttpHeaders().get("Authorization"));
            app.activity().rootController.overlay.performClick();

            search(app, "nalog");
            // Back closes the search panel without finishing the activity.
            app.activity().onBackPressed();
            assertEquals(View.GONE, search.layout.getVisibility());
            assertFalse(app.activity().isFinishing());
            // Across all the queries above, exactly one request reached /api/search.
            assertEquals(1, app.requests("/api/search").size());
        }
    }

    /** The FAQ result opens through the map page: its script runs as the map WebView would run it. */
    static void runMapPage(App app) throws Exception {
        ShadowWebView map = shadowOf(app.activity().gateway.map.webView);
        // Reloads are counted from the number already made, so only a reload caused by the FAQ
        // click ends the wait.
        int loads = map.getReloadInvocations();
        app.waitUntil(() -> map.getReloadInvocations() > loads);
        String html = new String(app.activity().getAssets().open("map.html").readAllBytes(), StandardCharsets.UTF_8);
        // A null call runs only the page's own scripts and the promises they start.
        WebPage.run(html, map.getJavascriptInterface("Android"), null);
    }

    @Test
    public void faqComesThroughTheMapPageAndANewLanguageReachesSearch() throws Exception {
        try (App app = ActionsTest.home()) {
            search(app, "roming");
            result(app, "Kako da uklju\u010dim roming?").performClick();
            runMapPage(app);
            app.waitForText("U delu Dodaci izaberite Roming 1 GB");
            app.activity().onBackPressed();

            // The language is switched in settings before searching again.
            app.tap("Pode\u0161avanja");
            app.tap("English");
            app.activity().onBackPressed();
            search(app, "roaming");
            app.waitForText("Search");
            result(app, "How do I activate roaming?").performClick();
            runMapPage(app);
            app.waitForText("Under Add-ons choose Roaming 1 GB");
            List<StandIn.Request> searches = app.requests("/api/search");
            // Two requests means one per language, because the language change made search ask the
            // server again.
            assertEquals(2, searches.size());
            // Index 1 is the request sent after English was chosen.
            assertEquals("en", searches.get(1).headers().get("accept-language"));
        }
    }

    @Test
    public void aQueryReplacedByALongerOneShowsItsOwnResults() throws Exception {
        try (App app = ActionsTest.home()) {
            // The "dop" results must give way to the results for "sajt" rather than stay on
            // screen.
            search(app, "dop");
            search(app, "sajt");
            assertFalse(result(app, "Otvori sajt") == null);
        }
    }
}
