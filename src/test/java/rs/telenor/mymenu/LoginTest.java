package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void numberAndCodeLogTheUserInToTheMainView() throws Exception {
        try (App app = App.start()) {
            app.type("064", "0641234567");
            app.tap("Nastavi");
            app.waitForText("kod");
            System.out.println("after number: " + app.visibleTexts());
            app.screenshot("code");
        }
    }
}
