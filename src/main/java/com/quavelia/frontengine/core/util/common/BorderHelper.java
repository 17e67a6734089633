/*
 * Turns an FEBorder into four edge ImageViews. Each side reads its own integer code: 0 collapses
 * that edge, and a known code sets a drawable background. The sides are handled one after another
 * (top, bottom, left, right), and their chains are independent. The drawable chosen follows the
 * side letter and the code in the resource name. For some codes, FEColor.themeMode picks between a
 * white and a black variant.
 */
package com.quavelia.frontengine.core.util.common;

import android.widget.ImageView;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.HashMap;

public class BorderHelper {
    public static HashMap borderShapeCache;
    public static HashMap borderSizeCache;
    public static HashMap borderColorCache;
    public static HashMap borderImageCache;

    /**
     * border must be non-null because each side reads its field. A code that matches no branch
     * leaves that view untouched. No branch restores a size zeroed earlier or clears an earlier
     * background, so a reused view keeps what a previous call set unless the new code overwrites
     * it.
     */
    public static void applyBorder(FEBorder border, ImageView left, ImageView top, ImageView right, ImageView bottom) {
        //top
        if (border.top == 0) {
            // Code 0 sets the height field of the view's existing layout params to 0 and does not
            // touch its background.
            top.getLayoutParams().height = 0;
        } else if (border.top == 1) {
            // Codes 1, 5, 7 and 8 pick the white drawable when FEColor.themeMode is 0 and the black
            // one for any other theme. All other codes always use black.
            top.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_t_1_1_white : R.drawable.b_t_1_1_black);
        } else if (border.top == 2) {
            // From code 2 on, only the codes listed in the branches are handled; for the top edge
            // 3 and 4 have no branch. For example, top 4 leaves the view as it was, and top 17
            // does the same.
            top.setBackgroundResource(R.drawable.b_t_2_1_black);
        } else if (border.top == 5) {
            // Worked example: top 5 with themeMode 0 gives b_t_5_1_white, and with themeMode 1
            // gives b_t_5_1_black.
            top.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_t_5_1_white : R.drawable.b_t_5_1_black);
        } else if (border.top == 6) {
            top.setBackgroundResource(R.drawable.b_t_6_1_black);
        } else if (border.top == 7) {
            top.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_t_7_1_white : R.drawable.b_t_7_1_black);
        } else if (border.top == 8) {
            top.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_t_8_1_white : R.drawable.b_t_8_1_black);
        } else if (border.top == 9) {
            // Codes 9 to 16 each map to a single black drawable, whatever the theme.
            top.setBackgroundResource(R.drawable.b_t_9_1_black);
        } else if (border.top == 10) {
            top.setBackgroundResource(R.drawable.b_t_10_1_black);
        } else if (border.top == 11) {
            top.setBackgroundResource(R.drawable.b_t_11_1_black);
        } else if (border.top == 12) {
            top.setBackgroundResource(R.drawable.b_t_12_1_black);
        } else if (border.top == 13) {
            top.setBackgroundResource(R.drawable.b_t_13_1_black);
        } else if (border.top == 14) {
            top.setBackgroundResource(R.drawable.b_t_14_1_black);
        } else if (border.top == 15) {
            top.setBackgroundResource(R.drawable.b_t_15_1_black);
        } else if (border.top == 16) {
            top.setBackgroundResource(R.drawable.b_t_16_1_black);
        }

        //bottom
        if (border.bottom == 0) {
            // For bottom, code 0 zeroes the height the same way as for top.
            bottom.getLayoutParams().height = 0;
        } else if (border.bottom == 1) {
            // The bottom edge picks by theme for codes 1, 3, 5, 7 and 8. Bottom accepts 3, which
            // top lacks, and like top it has no branch for 4.
            bottom.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_b_1_1_white : R.drawable.b_b_1_1_black);
        } else if (border.bottom == 2) {
            bottom.setBackgroundResource(R.drawable.b_b_2_1_black);
        } else if (border.bottom == 3) {
            // Example: bottom 3 gives b_b_3_1_white when themeMode is 0, and the black variant for
            // any other theme.
            bottom.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_b_3_1_white : R.drawable.b_b_3_1_black);
        } else if (border.bottom == 5) {
            bottom.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_b_5_1_white : R.drawable.b_b_5_1_black);
        } else if (border.bottom == 6) {
            bottom.setBackgroundResource(R.drawable.b_b_6_1_black);
        } else if (border.bottom == 7) {
            bottom.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_b_7_1_white : R.drawable.b_b_7_1_black);
        } else if (border.bottom == 8) {
            bottom.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_b_8_1_white : R.drawable.b_b_8_1_black);
        } else if (border.bottom == 9) {
            bottom.setBackgroundResource(R.drawable.b_b_9_1_black);
        } else if (border.bottom == 10) {
            bottom.setBackgroundResource(R.drawable.b_b_10_1_black);
        } else if (border.bottom == 11) {
            bottom.setBackgroundResource(R.drawable.b_b_11_1_black);
        } else if (border.bottom == 12) {
            bottom.setBackgroundResource(R.drawable.b_b_12_1_black);
        } else if (border.bottom == 13) {
            bottom.setBackgroundResource(R.drawable.b_b_13_1_black);
        } else if (border.bottom == 14) {
            bottom.setBackgroundResource(R.drawable.b_b_14_1_black);
        } else if (border.bottom == 15) {
            bottom.setBackgroundResource(R.drawable.b_b_15_1_black);
        } else if (border.bottom == 16) {
            bottom.setBackgroundResource(R.drawable.b_b_16_1_black);
        }

        // left
        if (border.left == 0) {
            // Left and right are vertical edges, so code 0 zeroes the width instead of the height.
            left.getLayoutParams().width = 0;
        } else if (border.left == 1) {
            left.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_l_1_1_white : R.drawable.b_l_1_1_black);
        } else if (border.left == 2) {
            // The left edge handles 4 with a single black drawable and has no branch for 3, the
            // opposite of bottom. Its theme-dependent codes are 1, 5, 7 and 8.
            left.setBackgroundResource(R.drawable.b_l_2_1_black);
        } else if (border.left == 4) {
            left.setBackgroundResource(R.drawable.b_l_4_1_black);
        } else if (border.left == 5) {
            left.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_l_5_1_white : R.drawable.b_l_5_1_black);
        } else if (border.left == 6) {
            left.setBackgroundResource(R.drawable.b_l_6_1_black);
        } else if (border.left == 7) {
            left.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_l_7_1_white : R.drawable.b_l_7_1_black);
        } else if (border.left == 8) {
            left.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_l_8_1_white : R.drawable.b_l_8_1_black);
        } else if (border.left == 9) {
            left.setBackgroundResource(R.drawable.b_l_9_1_black);
        } else if (border.left == 10) {
            left.setBackgroundResource(R.drawable.b_l_10_1_black);
        } else if (border.left == 11) {
            left.setBackgroundResource(R.drawable.b_l_11_1_black);
        } else if (border.left == 12) {
            left.setBackgroundResource(R.drawable.b_l_12_1_black);
        } else if (border.left == 13) {
            left.setBackgroundResource(R.drawable.b_l_13_1_black);
        } else if (border.left == 14) {
            left.setBackgroundResource(R.drawable.b_l_14_1_black);
        } else if (border.left == 15) {
            left.setBackgroundResource(R.drawable.b_l_15_1_black);
        } else if (border.left == 16) {
            left.setBackgroundResource(R.drawable.b_l_16_1_black);
        }

        // right
        if (border.right == 0) {
            // Right mirrors left: code 0 zeroes the width.
            right.getLayoutParams().width = 0;
        } else if (border.right == 1) {
            right.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_r_1_1_white : R.drawable.b_r_1_1_black);
        } else if (border.right == 2) {
            right.setBackgroundResource(R.drawable.b_r_2_1_black);
        } else if (border.right == 4) {
            // As on the left, code 4 is handled and code 3 is not, so right 3 leaves the view
            // unchanged.
            right.setBackgroundResource(R.drawable.b_r_4_1_black);
        } else if (border.right == 5) {
            right.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_r_5_1_white : R.drawable.b_r_5_1_black);
        } else if (border.right == 6) {
            right.setBackgroundResource(R.drawable.b_r_6_1_black);
        } else if (border.right == 7) {
            right.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_r_7_1_white : R.drawable.b_r_7_1_black);
        } else if (border.right == 8) {
            right.setBackgroundResource(FEColor.themeMode == 0 ? R.drawable.b_r_8_1_white : R.drawable.b_r_8_1_black);
        } else if (border.right == 9) {
            right.setBackgroundResource(R.drawable.b_r_9_1_black);
        } else if (border.right == 10) {
            right.setBackgroundResource(R.drawable.b_r_10_1_black);
        } else if (border.right == 11) {
            right.setBackgroundResource(R.drawable.b_r_11_1_black);
        } else if (border.right == 12) {
            right.setBackgroundResource(R.drawable.b_r_12_1_black);
        } else if (border.right == 13) {
            right.setBackgroundResource(R.drawable.b_r_13_1_black);
        } else if (border.right == 14) {
            right.setBackgroundResource(R.drawable.b_r_14_1_black);
        } else if (border.right == 15) {
            right.setBackgroundResource(R.drawable.b_r_15_1_black);
        } else if (border.right == 16) {
            right.setBackgroundResource(R.drawable.b_r_16_1_black);
        }
    }

}
