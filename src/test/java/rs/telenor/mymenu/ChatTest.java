/*
 * Drives the app's chat panel end to end. Helpers open the chat, type and send messages, hand the
 * conversation to an agent and wait for the typing status. Tests then check the views,
 * FrontEngine's chat state and the HTTP and websocket requests the app made. In agent tests,
 * runMapPage replays the last JavaScript call the app handed the map WebView through map.html,
 * once per call a test expects. The field lastChatCall is shared between successive runMapPage
 * calls so that each one replays a new call.
 */
package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quavelia.frontengine.core.elements.fechattypingstatus.FEChatTypingStatus;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import rs.telenor.mymenu.databinding.LeftContentViewLayoutBinding;
import standin.StandIn;

/** The chat panel talks to the stand-in's bot, and to its agent over the websocket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ChatTest {
    /**
     * The last script runMapPage replayed. It is null until the first run, and the next run waits
     * for a script different from it.
     */
    String lastChatCall;

    /** Logs in and taps the chat button: the bot's chat opens in the left panel. */
    static App openChat(App app) {
        app.activity().rootController.mainView.binding.chatButton.performClick();
        app.waitForText("Ja sam virtuelni asistent");
        return app;
    }

    /**
     * Read fresh from the current activity each time, so it still works after the chat panel is
     * closed and opened again.
     */
    static LeftContentViewLayoutBinding chat(App app) {
        return app.activity().rootController.leftView.binding;
    }

    /**
     * Types into the field App.type finds under "Poruka", then taps send without waiting for any
     * reply.
     */
    static void send(App app, String text) {
        app.type("Poruka", text);
        chat(app).sendButton.performClick();
    }

    /** The bot hands the chat over to the agent (the stand-in's handover sends the chat submit with chatOperator agent). */
    static void toAgent(App app) {
        // Counts the agent calls made so far, so the wait below needs a new one rather than an
        // earlier handover. In the second session of the last test this count starts at one.
        int opened = app.requests("/api/chat/agent").size();
        send(app, "Hocu agenta");
        // Also waits for the progress bar to go, so the handover has finished before agentMode is
        // checked.
        app.waitUntil(() -> app.requests("/api/chat/agent").size() > opened && chat(app).progressBar.getVisibility() != View.VISIBLE);
        assertTrue(FrontEngine.instance.agentMode);
    }

    /**
     * Only a typing status element whose JSON has visibility true counts. A hidden typing element
     * still in the list does not.
     */
    static boolean typingListed(App app) {
        return app.activity().rootController.leftView.chatAdapter.elements.stream()
                .anyMatch(e -> e instanceof FEChatTypingStatus && JsonParser.toJson(e).contains("\"visibility\":true"));
    }

    /** Runs the main thread's tasks one at a time until the chat list holds the typing status shown (the next page may hide it). */
    static void awaitTyping(App app) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Polls for at most 20 seconds. When the main looper has work, it runs one task and checks
        // again at once, so a status shown and then hidden by the next task is still caught. It
        // sleeps 5 ms only when the looper is idle.
        for (long end = System.currentTimeMillis() + 20000; !typingListed(app); Thread.sleep(main.isIdle() ? 5 : 0)) {
            assertTrue("typing status not shown", System.currentTimeMillis() < end);
            if (!main.isIdle()) main.runOneTask();
        }
    }

    /** The chat call FEMap hands its WebView, run as the WebView runs map.html. */
    void runMapPage(App app) throws Exception {
        ShadowWebView map = shadowOf(app.activity().gateway.map.webView);
        // Needs a script other than the one replayed last time, so two runs in a row replay two
        // separate calls.
        app.waitUntil(() -> map.getLastEvaluatedJavascript() != null && !map.getLastEvaluatedJavascript().equals(lastChatCall));
        lastChatCall = map.getLastEvaluatedJavascript();
        // Reads map.html from the app assets as UTF-8 and runs it with the WebView's "Android"
        // JavaScript interface and the captured call.
        String html = new String(app.activity().getAssets().open("map.html").readAllBytes(), StandardCharsets.UTF_8);
        WebPage.run(html, map.getJavascriptInterface("Android"), lastChatCall);
    }

    static List<StandIn.Request> socket(App app) {
        // Requests on the chat websocket path, in the order they were recorded.
        return app.requests("/ws/chat/");
    }

    @Test
    public void chatButtonOpensTheChatWithItsFooter() throws Exception {
        try (App app = openChat(ActionsTest.home())) {
            assertEquals(View.VISIBLE, chat(app).chatList.getVisibility());
            assertEquals(View.VISIBLE, chat(app).chatFooter.getVisibility());
            assertEquals("Zatvori", chat(app).closeChatButton.getText().toString());
            app.type("Poruka", "Zdravo");
            // The counter shows the characters left: 240 minus the 6 of "Zdravo" gives 234.
            assertEquals("234/240", chat(app).charCounter.getText().toString());
            assertTrue(chat(app).sendButton.isEnabled());
            assertEquals(1, FrontEngine.instance.chatMode);
            assertEquals("/api/chat/ff@/api/chat/ff", FrontEngine.instance.chatUri);
            assertTrue(FrontEngine.instance.chatClient.getUrl().matches("ws://127\\.0\\.0\\.1:\\d+/ws/chat/\\w+"));
            assertEquals(1, app.requests("/api/chat/bot").size());
        }
    }

    @Test
    public void theBotAnswersFromItsDataWhileTypingShows() throws Exception {
        try (App app = openChat(ActionsTest.home())) {
            // Tapping send with nothing typed leaves the button disabled.
            chat(app).sendButton.performClick();
            assertFalse(chat(app).sendButton.isEnabled());
            app.type("Poruka", "Koje je moje stanje?");
            chat(app).sendButton.performClick();
            awaitTyping(app);
            app.waitForText("Vaše stanje je 1.250,00 RSD.");
            assertFalse(typingListed(app));
            assertEquals("", chat(app).chatInput.getText().toString());
            // The "/api/chat" lookup returns more than the exact path: first the bot call made on
            // opening, then the message, then the plain chat call.
            assertEquals(List.of("/api/chat/bot", "/api/chat/message", "/api/chat"), app.requests("/api/chat").stream().map(StandIn.Request::uri).toList());
            assertEquals("Koje je moje stanje?", app.requests("/api/chat/message").get(0).form().get("text"));
        }
    }

    @Test
    public void anAgentAnswersOverTheWebsocketThroughTheChatBackend() throws Exception {
        try (App app = openChat(ActionsTest.home())) {
            toAgent(app);
            send(app, "Pitanje o racunu");
            awaitTyping(app);
            runMapPage(app);
            app.waitForText("Račun stiže do 10. u mesecu");
            assertFalse(typingListed(app));
            List<StandIn.Request> socket = socket(app);
            // Reduces each websocket body to its action value. The session setup comes first, then
            // the user's message.
            assertEquals(List.of("configureSession", "onMessage"), socket.stream().map(r -> r.body().replaceAll(".*\"action\":\"(\\w+)\".*", "$1")).toList());
            assertTrue(socket.get(1).body().contains("\"text\":\"Pitanje o racunu\""));
            StandIn.Request backend = app.requests("/api/chat/backend/").get(0);
            assertEquals("agent", backend.form().get("chatOperator"));
            assertEquals("wss", backend.form().get("dataOrigin"));
            // The forward to /api/chat/ff may be recorded after the reply shows, so the test waits
            // for it.
            app.waitUntil(() -> !app.requests("/api/chat/ff").isEmpty());
            assertEquals(Map.of("action", "message", "value", "Račun stiže do 10. u mesecu, a možete ga preuzeti i u aplikaciji.", "source", "agentUser"),
                    app.requests("/api/chat/ff").get(0).form());
        }
    }

    @Test
    public void afterTheAgentLeavesOrTheAppIsLeftTheNextMessageStartsANewSession() throws Exception {
        try (App app = openChat(ActionsTest.home())) {
            toAgent(app);
            send(app, "Zdravo");
            // One replay after each send, plus a third before the agent's leaving message is
            // expected.
            runMapPage(app);
            send(app, "Hvala");
            runMapPage(app);
            runMapPage(app);
            app.waitForText("Agent je napustio razgovor.");
            assertFalse(chat(app).chatInput.isEnabled());
            app.activity().onBackPressed();
            app.waitUntil(() -> app.activity().rootController.leftView.rootLayout.getParent() == null);
            // Leaving the chat with back sends no Clear presence on the socket.
            assertFalse(socket(app).stream().anyMatch(r -> r.body().contains("Clear")));

            openChat(app);
            toAgent(app);
            send(app, "Opet ja");
            runMapPage(app);
            // Three requests come from the first session (setup and two messages). Index 3 is the
            // new session's setup, and index 4 is its message.
            app.waitUntil(() -> socket(app).size() == 5);
            String token = socket(app).get(3).body().replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
            assertNotEquals(socket(app).get(0).body().replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"), token);
            // Pausing the app sends a sixth request: a Clear presence carrying the current
            // session's token.
            app.controller.pause();
            app.waitUntil(() -> socket(app).size() == 6);
            assertTrue(socket(app).get(5).body().contains("\"presence\":{\"type\":\"Clear\"}"));
            assertTrue(socket(app).get(5).body().contains(token));
        }
    }
}
