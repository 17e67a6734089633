package com.quavelia.frontengine.core.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.telenor.mymenu.settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FEPageTest {
    @Test
    public void pageSubmitsAreFoundIgnoringCaseAndStoredSettingsReadBack() {
        FEPage page = new Gson().fromJson("{\"header\":{\"URI\":\"home@/api/home\"},"
                + "\"submits\":[{\"key\":\"nextPageURI\",\"value\":\"home@/api/a\"},{\"key\":\"NEXTPAGEURI\",\"value\":\"second\"}]}", FEPage.class);
        assertEquals("home@/api/a", page.findSubmit("nextpageuri").value);
        assertNull(page.findSubmit("feTransition"));

        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("", preferences.getString("baseUrl"));
        preferences.putString("baseUrl", "http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", new AppPreferences(RuntimeEnvironment.getApplication()).getString("baseUrl"));
    }
}
