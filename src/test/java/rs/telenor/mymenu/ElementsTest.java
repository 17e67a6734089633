package rs.telenor.mymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.cache.FEMapResponse;
import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.common.DateHelper;
import com.quavelia.frontengine.core.util.json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rs.telenor.mymenu.ui.main.MainContentView;

/**
 * Every element type of the front engine, one small element each (test resource elements.json),
 * shown on the main view of the logged-in app as a page of its own, assembled from a map response
 * as the app does: each string of the element that starts with its type shows on screen, and each
 * of its submits (a "params" submit whose key starts with "tap") reaches the page once the user
 * taps, toggles, picks and types on the element; a key "tap X" comes from a tap on the text X or
 * on a view that shows none of its texts (an icon).
 */
@RunWith(RobolectricTestRunner.class)
public class ElementsTest {
    private App app;
    private MainContentView main;
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyElementTypeShowsItsTextsAndSendsItsSubmits() throws Exception {
        String json = Files.readString(Path.of("src/test/resources/elements.json"));
        try (App started = ActionsTest.home()) {
            app = started;
            for (JsonElement item : JsonParser.gson.fromJson(json, JsonObject.class).getAsJsonArray("FEElements")) {
                String type = item.getAsJsonObject().getAsJsonObject("header").get("type").getAsString();
                try {
                    bindOnly(app, json, type);
                    TreeSet<String> texts = matches(item.getAsJsonObject().get("content"), "\"(" + type + "[^\"]*)\"");
                    TreeSet<String> shown = texts(main.binding.recyclerView, new TreeSet<>());
                    texts.removeAll(shown);
                    if (!texts.isEmpty()) {
                        faults.add(type + " does not show " + texts + "; shows " + shown);
                    }
                    act(main.binding.recyclerView, type);
                    app.waitUntil(() -> true);
                    TreeSet<String> taps = matches(item, "\"key\":\"(tap[^\"]*)\"");
                    taps.removeAll(sent());
                    if (!taps.isEmpty()) {
                        faults.add(type + " does not send " + taps);
                    }
                } catch (Throwable e) {
                    String at = "";
                    for (StackTraceElement frame : e.getStackTrace()) {
                        if (at.isEmpty() && frame.getClassName().startsWith("com.quavelia")) {
                            at = " at " + frame;
                        }
                    }
                    faults.add(type + " fails: " + e + at);
                    // a throw in a layout pass leaves the window unable to lay out again; its popups go too
                    for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.activity().getWindowManager())).getViews()) {
                        if (window.isAttachedToWindow()) {
                            app.activity().getWindowManager().removeViewImmediate(window);
                        }
                    }
                    app.launch(null).waitForText("Zdravo, Ana");
                }
            }
        }
        assertEquals("", String.join("\n", faults));
    }

    private static TreeSet<String> matches(JsonElement item, String regex) {
        TreeSet<String> found = new TreeSet<>();
        Matcher matcher = Pattern.compile(regex).matcher(item.toString());
        while (matcher.find()) {
            found.add(matcher.group(1));
        }
        return found;
    }

    private TreeSet<String> sent() {
        TreeSet<String> keys = new TreeSet<>();
        for (FEPageSubmit submit : main.page.submits) {
            keys.add(submit.key);
        }
        return keys;
    }

    /** The texts and hints of the shown text views that have room for them. */
    private static TreeSet<String> texts(View view, TreeSet<String> shown) {
        if (view.isShown() && view instanceof TextView && view.getWidth() > view.getPaddingLeft() + view.getPaddingRight()
                && view.getHeight() > view.getPaddingTop() + view.getPaddingBottom()) {
            shown.add(((TextView) view).getText().toString());
            shown.add(String.valueOf(((TextView) view).getHint()));
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), shown);
        }
        return shown;
    }

    /** Types into each input, key by key, and taps each clickable view, confirming what it opens. */
    private void act(View view, String type) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText && !(view instanceof AutoCompleteTextView) && view.requestFocus()) {
            // into the field that has the focus, as the fields pass it on
            for (int i = 0; i < 12 && view.getRootView().findFocus() instanceof EditText; i++) {
                ((EditText) view.getRootView().findFocus()).append("1");
            }
        } else if (view.isClickable()) {
            TreeSet<String> before = sent();
            TreeSet<String> texts = texts(view, new TreeSet<>());
            texts.removeIf(text -> !text.startsWith(type));
            long time = SystemClock.uptimeMillis(); // a finger down and up: the tap that also focuses a field
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
            app.waitUntil(() -> true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            pick();
            app.waitUntil(() -> true);
            for (String key : sent()) {
                if (!before.contains(key) && key.startsWith("tap ") && !texts.isEmpty() && !texts.contains(key.substring(4))) {
                    faults.add(type + ": a tap on " + texts + " sends " + key);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            act(((ViewGroup) view).getChildAt(i), type);
        }
    }

    /** Picks the last entry of a list that a tap opened in a window of its own (drop-down, popup). */
    private void pick() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.activity().getWindowManager());
        for (View window : windows.getViews()) {
            for (View view : window.getTouchables()) {
                while (!(view instanceof ListView) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view instanceof ListView && view.isShown() && ((ListView) view).getCount() > 0) {
                    int last = ((ListView) view).getCount() - 1;
                    ((ListView) view).performItemClick(((ListView) view).getChildAt(last), last, last);
                    return;
                }
            }
        }
    }

    /** Under the same-month limit and with empty bounds, a left pick pulls a right end of another year into the picked month. */
    @Test
    public void aLeftPickUnderTheSameMonthLimitMovesTheRightEndIntoItsMonth() throws Exception {
        String json = Files.readString(Path.of("src/test/resources/elements.json"))
                .replace("01-02-2024,02-02-2024", "01-02-2024,02-02-2025")
                .replace("\"datePickerRight\":{", "\"intervalLimitedSameMonth\":true,\"datePickerRight\":{");
        try (App started = ActionsTest.home()) {
            bindOnly(started, json, "FEDatePickerInterval");
            main.binding.recyclerView.findViewById(R.id.datePickerLeftClickArea).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            started.waitUntil(() -> true);
            TextView right = main.binding.recyclerView.findViewById(R.id.feDatePickerIntervalTextInputEditText);
            assertEquals(DateHelper.formatDate(DateHelper.parseDate("29-02-2024")), right.getText().toString());
        }
    }

    /** An address whose domain has a subdomain takes the valid label while typing. */
    @Test
    public void anEmailFieldShowsAnAddressWithASubdomainAsValid() throws Exception {
        try (App started = ActionsTest.home()) {
            app = started;
            View view = bindElement("{\"header\":{\"URI\":\"E\",\"type\":\"FEInputVerification\"},\"content\":{\"desc\":{\"textInfo\":{\"text\":\"Email\",\"align\":\"left\"}},"
                    + "\"input\":{\"textInfo\":{\"align\":\"left\"},\"submit\":{\"submitAction\":\"params\",\"params\":[],\"userAction\":{\"input\":\"input\"}}},"
                    + "\"formatStatus\":{\"formatType\":\"email\",\"valid\":{\"textInfo\":{\"text\":\"Valid\",\"align\":\"left\"}},\"invalid\":{\"textInfo\":{\"text\":\"Invalid\",\"align\":\"left\"}}},\"border\":{}}}");
            find(view, EditText.class, new ArrayList<>()).get(0).setText("ana.petrovic@mail.example.rs");
            app.waitUntil(() -> true);
            TreeSet<String> shown = texts(view, new TreeSet<>());
            assertEquals(shown.toString(), List.of(true, false), List.of(shown.contains("Valid"), shown.contains("Invalid")));
        }
    }

    /** A tap on the button of an option marked disabled leaves the chosen option as it was. */
    @Test
    public void anOptionMarkedDisabledCannotBeChosen() throws Exception {
        try (App started = ActionsTest.home()) {
            app = started;
            View view = bindElement("{\"header\":{\"URI\":\"E\",\"type\":\"FERadioButtonIconGroup\"},\"content\":{\"radio\":{\"values\":["
                    + "{\"key\":\"a\",\"value\":{\"textInfo\":{\"text\":\"A\",\"align\":\"left\"}}},{\"key\":\"b\",\"disabled\":true,\"value\":{\"textInfo\":{\"text\":\"B\",\"align\":\"left\"}}}]},"
                    + "\"submit\":{\"submitAction\":\"params\",\"params\":[],\"userAction\":{\"radio\":\"radio\"}},\"border\":{}}}");
            for (RadioButton button : find(view, RadioButton.class, new ArrayList<>())) {
                long time = SystemClock.uptimeMillis();
                button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
                button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
                app.waitUntil(() -> true);
            }
            String chosen = null;
            for (FEPageSubmit submit : main.page.submits) {
                chosen = submit.key.equals("radio") ? submit.value : chosen;
            }
            assertEquals("a", chosen);
        }
    }

    /** Shows a page holding only the given element (URI "E"), with "a" as the page's radio value. */
    private View bindElement(String element) {
        bindOnly(app, "{\"FEPages\":[{\"header\":{\"URI\":\"page\",\"type\":\"FEPage\"},\"content\":{},"
                + "\"submits\":[{\"key\":\"radio\",\"value\":\"a\"}]}],\"FEElements\":[" + element + "]}", "E");
        return main.binding.recyclerView;
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void aTimeRangeSliderWithoutStoredTimesIsDrawn() throws Exception {
        try (App started = ActionsTest.home()) {
            bindOnly(started, Files.readString(Path.of("src/test/resources/elements.json")).replace(
                    ",{\"key\":\"sliderLeft\",\"value\":\"9:00\"},{\"key\":\"sliderRight\",\"value\":\"18:00\"}", ""), "FETimeRangeSlider");
            started.screenshot("FETimeRangeSlider");
        }
    }

    @Test
    public void anOnboardTeaserTitleSendsTheShownPagesSubmit() throws Exception {
        String json = Files.readString(Path.of("src/test/resources/elements.json")).replace(
                "\"value\":\"1\"}]}}}]}}", "\"value\":\"1\"}]}}},{\"linkText\":{\"textInfo\":{\"text\":\"Teaser 2\",\"align\":\"left\"},"
                        + "\"submit\":{\"submitAction\":\"params\",\"params\":[{\"key\":\"tap Teaser 2\",\"value\":\"1\"}]}}}]}}");
        try (App started = ActionsTest.home()) {
            bindOnly(started, json, "MTOnboardTeaserCarousel");
            ((ViewPager) main.binding.recyclerView.findViewById(R.id.viewPager)).setCurrentItem(1);
            started.tap("Teaser 2");
            assertTrue(sent().toString(), sent().contains("tap Teaser 2"));
        }
    }

    /** Shows a page holding only the element of the given type from the map response json. */
    private void bindOnly(App started, String json, String type) {
        main = started.activity().rootController.mainView;
        FEMapResponse map = JsonParser.fromJson(FEMapResponse.class, json);
        FECacheResponse cache = new FECacheResponse();
        cache.addPages(map.FEPages, false);
        cache.addElements(map.FEElements);
        map.FEPages.get(0).content.elementsURI = new ArrayList<>(List.of(type));
        main.bindPage(FEComposer.assemblePage(cache));
        started.waitUntil(() -> true);
    }
}
