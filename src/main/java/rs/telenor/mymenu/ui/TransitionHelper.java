/*
 * Fixed groups of screen names, matching names such as "card" that screens return from
 * getScreenName. The fields are final, but they hold ordinary mutable ArrayLists, so a change made
 * by one caller is seen by every other user of the same list.
 */
package rs.telenor.mymenu.ui;

import java.util.ArrayList;
import java.util.Arrays;

public class TransitionHelper {

    public static final ArrayList<String> allScreens = new ArrayList<>(Arrays.asList(
            "main",
            "onboard",
            "left",
            "card",
            "sticky"));

    public static final ArrayList<String> leftAndCardScreens = new ArrayList<>(Arrays.asList(
            "left",
            "card"));

    public static final ArrayList<String> cardScreens = new ArrayList<>(Arrays.asList("card"));
    public static final ArrayList<String> mainAndOnboardScreens = new ArrayList<>(Arrays.asList(
            "main",
            "onboard"));
    public static final ArrayList<String> stickyScreens = new ArrayList<>(Arrays.asList("sticky"));

    /**
     * Holds the same five names in the same order as allScreens, but as a separate list object.
     */
    public static final ArrayList<String> allScreensAlt = new ArrayList<>(Arrays.asList(
            "main",
            "onboard",
            "left",
            "card",
            "sticky"));
}
