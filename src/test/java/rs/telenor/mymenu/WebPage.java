/*
 * Does for a page what a WebView would and Robolectric does not. fetch loads a page over
 * HttpURLConnection. run evaluates a page's inline script blocks in Rhino as ES6 in interpreted
 * mode. Before those scripts run, run binds Android to an object that exposes only the bridge's
 * @JavascriptInterface methods and installs a JavaScript fetch built on java.net.URL. It then
 * evaluates an optional call and drains the microtask queue, so promise callbacks finish before
 * the context exits.
 */
package rs.telenor.mymenu;

import android.webkit.JavascriptInterface;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a WebView does with a page, which Robolectric does not: fetches it and runs its scripts (in
 * Rhino), with `Android` bound to the bridge object the app added and a fetch over the network.
 */
final class WebPage {
    /**
     * The JavaScript fetch does its I/O synchronously inside the promise executor. It copies the
     * headers and writes any body as UTF-8. It resolves with ok true for statuses below 300, and
     * from 400 up it reads the error stream, so a 404 resolves with ok false and the error body as
     * text. window is the global scope, so window.x and a global x are the same value.
     */
    private static final String FETCH = "var window = this;"
            + "function fetch(url, init) { return new Promise(function (resolve) {"
            + "  var c = new java.net.URL(url).openConnection(), h = (init && init.headers) || {};"
            + "  for (var k in h) c.setRequestProperty(k, h[k]);"
            + "  if (init && init.body) { c.setDoOutput(true); c.getOutputStream().write(new java.lang.String(init.body).getBytes('UTF-8')); }"
            + "  var status = c.getResponseCode();"
            + "  var text = String(new java.lang.String((status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), 'UTF-8'));"
            + "  resolve({ok: status < 300, status: status, text: function () { return Promise.resolve(text); }});"
            + "}); }";

    /** The page as the WebView would get it: GET with the headers, or POST of the form. */
    static String fetch(String url, Map<String, String> headers, byte[] form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // All headers are set before the connection is made.
        headers.forEach(connection::setRequestProperty);
        // A non-null form turns the request into a POST, because setDoOutput makes
        // HttpURLConnection send a body.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form);
        }
        // Unlike the JavaScript fetch, getInputStream throws an IOException for statuses of 400
        // and up, so an error page fails the caller.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the page's scripts, then the given call (null for none), and the promises they start. */
    static void run(String html, Object bridge, String call) {
        Context cx = Context.enter();
        try {
            // Level -1 runs scripts in Rhino's interpreter instead of compiling them to classes.
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            Scriptable scope = cx.initStandardObjects();
            // as a WebView does, the page sees the bridge's @JavascriptInterface methods alone
            NativeObject android = new NativeObject();
            // getDeclaredMethods lists only methods declared on the bridge's own class, so
            // inherited annotated methods are not bound.
            for (Method method : bridge.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    method.setAccessible(true);
                    ScriptableObject.putProperty(android, method.getName(), new BaseFunction() {
                        @Override
                        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                            // The script must pass at least as many arguments as the method takes,
                            // and any extra arguments are ignored.
                            Object[] values = new Object[method.getParameterCount()];
                            for (int i = 0; i < values.length; i++) {
                                values[i] = Context.jsToJava(args[i], method.getParameterTypes()[i]);
                            }
                            try {
                                Object value = method.invoke(bridge, values);
                                // Strings go back unwrapped, and other values are wrapped for the
                                // script's scope.
                                return value instanceof String ? value : Context.javaToJS(value, scope);
                            } catch (ReflectiveOperationException e) {
                                // The reflection failure is rethrown unchecked, so it surfaces as
                                // a script error.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            }
            ScriptableObject.putProperty(scope, "Android", android);
            cx.evaluateString(scope, FETCH, "fetch", 1, null);
            // The pattern matches only bare <script> tags without attributes, lazily and across
            // lines. A tag such as <script src=...> is skipped.
            Matcher script = Pattern.compile("(?s)<script>(.*?)</script>").matcher(html);
            while (script.find()) {
                // All blocks share one scope and run in document order, so a later block sees an
                // earlier block's globals.
                cx.evaluateString(scope, script.group(1), "page", 1, null);
            }
            if (call != null) {
                cx.evaluateString(scope, call, "call", 1, null);
            }
            // The JavaScript fetch resolves during the scripts, so the then callbacks queued on it
            // run here, before the context exits.
            cx.processMicrotasks();
        } finally {
            Context.exit();
        }
    }
}
