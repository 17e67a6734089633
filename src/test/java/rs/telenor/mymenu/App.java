package rs.telenor.mymenu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandIn;

/**
 * Runs the app as a user does, under Robolectric, against the stand-in backend: the fixed login URL
 * and hosts point at it through the app's settings; the test taps and types on what the screen
 * shows and waits for the answers.
 */
final class App implements AutoCloseable {
    final StandIn server;
    final SharedPreferences preferences;
    ActivityController<MainActivity> controller;

    private App() throws Exception {
        startProviders();
        server = StandIn.start(0, Path.of("stubs/server/data"));
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MojTelenorFE", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("loginUri", url("/api/login/init"))
                .putString("accountUri", url("/nalog/api/auth"))
                .putString("tokenUri", url("/nalog/api/token"))
                .putString("widgetUri", url("/app/api/widget/"))
                .commit();
    }

    /** The stand-in, with the app's settings pointing at it; the app is not launched yet. */
    static App prepare() throws Exception {
        return new App();
    }

    static App start() throws Exception {
        return prepare().launch(null);
    }

    App launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        return this;
    }

    /** Logs the number in on the stand-in and stores the session as the app's login would. */
    App loggedIn(String msisdn) {
        String token = server.token(msisdn);
        preferences.edit()
                .putString("baseUrl", url(""))
                .putString("token", token)
                .putString("endpoint", "/api/page/home")
                .putString("newSessionSubmit", "{\"submitAction\":\"composer\",\"params\":["
                        + "{\"key\":\"feSubmitView\",\"value\":\"contentView\"},{\"key\":\"feTransition\",\"value\":\"main\"},"
                        + "{\"key\":\"feComposerContext\",\"value\":\"nextPage\"},{\"key\":\"nextPageURI\",\"value\":\"/api/page/home@/api/page/home\"}]}")
                .commit();
        return this;
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.port() + path;
    }

    MainActivity activity() {
        return controller.get();
    }

    /** Runs the main looper until the condition holds, letting background work post to it. */
    void waitUntil(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            // the app's own delays (postDelayed) run on Robolectric's clock, which moves only here
            main.idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            long left = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
            if (left <= 0) {
                throw new AssertionError("not on screen in time; visible: " + (controller == null ? "no activity" : visibleTexts()));
            }
            main.poll(Math.min(left, 50));
        }
    }

    /** The shown view whose text contains the given text. */
    TextView waitForText(String text) {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = find(text)) != null);
        return found[0];
    }

    TextView find(String text) {
        for (TextView view : textViews(activity().getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or the nearest clickable view around it). */
    void tap(String text) {
        View view = waitForText(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the shown input whose hint or text contains the label. */
    void type(String label, String text) {
        EditText[] input = new EditText[1];
        waitUntil(() -> {
            for (TextView view : textViews(activity().getWindow().getDecorView(), new ArrayList<>())) {
                if (view instanceof EditText && (String.valueOf(view.getHint()).contains(label) || view.getText().toString().contains(label))) {
                    input[0] = (EditText) view;
                }
            }
            return input[0] != null;
        });
        input[0].setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(activity().getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static List<TextView> textViews(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                textViews(group.getChildAt(i), out);
            }
        }
        return out;
    }

    List<StandIn.Request> requests(String pathPrefix) {
        List<StandIn.Request> found = new ArrayList<>();
        for (StandIn.Request request : server.requests()) {
            if (request.uri().startsWith(pathPrefix)) {
                found.add(request);
            }
        }
        return found;
    }

    File screenshot(String name) throws Exception {
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    @Override
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Types one character into each shown input in screen order, as into the boxes of a code. */
    void typeDigits(String digits) {
        List<EditText> boxes = new ArrayList<>();
        for (TextView view : textViews(activity().getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof EditText) {
                boxes.add((EditText) view);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            boxes.get(i).setText(digits.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's content providers (highest initOrder first), as Android does before the first activity. */
    static void startProviders() throws Exception {
        android.content.pm.ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        java.util.Arrays.sort(providers, (x, y) -> y.initOrder - x.initOrder);
        for (android.content.pm.ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }
}
