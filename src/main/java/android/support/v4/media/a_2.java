package android.support.v4.media;

import java.util.List;

/**
 * Static helpers that several callers share: list access from the end and string joining.
 */
public final class a_2 {
    /**
     * Returns the element n places from the end of the list; n of 1 gives the last element.
     */
    public static Object f(List list, int n) {
        return list.get(list.size() - n);
    }

    public static String y(String first, String second) {
        return first + second;
    }

    public static String m(String first, String second) {
        return first + second;
    }

    public static StringBuilder r(String start) {
        return new StringBuilder(start);
    }
}
