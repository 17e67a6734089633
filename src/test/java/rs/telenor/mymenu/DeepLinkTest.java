/*
 * Checks that app links and push links open their pages through backend calls. A logged-out launch
 * shows onboarding and makes no deeplink request. A logged-in launch requests /api/deeplink plus
 * the link path. Push links request /api/push plus the link and its query.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links into the app (acme://mt/...) and push links open their pages through the backend. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void aLinkOpensItsPageForALoggedInUserAndOnboardingOtherwise() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("acme://mt/addons"));
        try (App app = App.prepare().launch(link)) {
            app.waitForText("Dobro došli");
            // Logged out, no request under /api/deeplink is made.
            assertTrue(app.requests("/api/deeplink").isEmpty());
        }
        try (App app = App.prepare().loggedIn("381641234567").launch(link)) {
            app.waitForText("Dodaci");
            assertEquals(1, app.requests("/api/deeplink/addons").size());
        }
    }

    @Test
    public void pushLinksOpenTheirPages() throws Exception {
        // tapped while the app is on screen
        try (App app = App.prepare().loggedIn("381641234567").launch(new Intent().putExtra("pushDeepLink", "account?x=1"))) {
            app.waitForText("Novo ime");
            // The pushDeepLink extra carries the path with its query, which reaches /api/push
            // unchanged.
            assertEquals(1, app.requests("/api/push/account?x=1").size());
        }
        // tapped from the background: the message's other data come as extras
        try (App app = ActionsTest.home()) {
            // Pausing first makes newIntent arrive as it would for an app in the background.
            app.controller.pause();
            // Here the link extra gives the path and the extra x becomes the query x=1, so the
            // request is account?x=1.
            app.controller.newIntent(new Intent().putExtra("link", "account").putExtra("x", "1"));
            app.controller.resume();
            app.waitForText("Novo ime");
            assertEquals(1, app.requests("/api/push/account?x=1").size());
        }
    }
}
