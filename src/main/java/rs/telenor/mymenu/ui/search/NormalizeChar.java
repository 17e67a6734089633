package rs.telenor.mymenu.ui.search;

import java.util.HashMap;

/**
 * Shared transliteration table that maps Serbian letters to plain Latin for search matching.
 */
public class NormalizeChar {

    /**
     * Null until SearchTextWatcher first sees a query of three or more characters.
     */
    public static NormalizeChar instance;
    public HashMap charMap;
}
