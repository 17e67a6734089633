package rs.telenor.mymenu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): a new user sees the onboarding page that the server sends for the
 * login entry point. Run alone, it is the start command: it saves target/screenshots/start.png and
 * prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void newUserSeesTheOnboardingPageFromTheServer() throws Exception {
        try (App app = App.start()) {
            app.waitForText("Dobro došli");
            assertTrue(app.requests("/api/login/init").size() > 0);
            System.out.println("screenshot: " + app.screenshot("start").getAbsolutePath());
            System.out.println("visible texts: " + app.visibleTexts());
        }
    }
}
