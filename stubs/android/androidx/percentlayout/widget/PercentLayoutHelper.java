// Stand-in for the part of androidx.percentlayout (not in the local Maven cache) that the older
// screens use: a child's width as a fraction of its PercentRelativeLayout parent, set from code.
package androidx.percentlayout.widget;

public class PercentLayoutHelper {

    public static class PercentLayoutInfo {
        /**
         * Fraction of the parent's width (0.5f is half); below 0 the child's own width stays.
         */
        public float widthPercent = -1f;
    }
}
