/*
 * Applies one fixed RecyclerView setup through a single stateless static method. The method first
 * sets the item view cache size and then queries the recycled view pool once for each view type in
 * a fixed list. Most types are given as R.layout constants and three as plain integers. The method
 * works on whatever pool getRecycledViewPool returns at call time, so a pool shared between
 * several RecyclerViews is read the same way.
 */
package rs.telenor.mymenu.util;

import androidx.recyclerview.widget.RecyclerView;
import rs.telenor.mymenu.R;

public class RecyclerViewHelper
{
    /**
     * Keeps up to 20 off-screen item views ready for rebinding, then passes each fixed value below
     * once to getRecycledViewCount on this RecyclerView's recycled view pool.
     */
    public static void configureRecyclerView(RecyclerView recyclerView)
    {
        // Views in the item view cache stay tied to their adapter positions, so scrolling back to
        // one reattaches it without a new bind; views pushed out of this cache go into the pool,
        // sorted by view type.
        recyclerView.setItemViewCacheSize(20);
        // The pool keys its entries by the view type the adapter returns, so these queries match
        // an entry only when the adapter uses the same integer as its view type.
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_actionlink_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_button_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_carousel_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_checkbox_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_contact_picker_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_date_picker_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_dropdown_item_1line_layout);
        // These three calls pass bare integers instead of R.layout constants; the pool treats them
        // exactly like the resource-based calls around them.
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492946);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492945);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492969);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_switch_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_table_4_col_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_textinput_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_two_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_text_with_button_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_account_balance_details_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_account_balance_money_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_big_offer_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_item_with_button_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_profile_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_small_offer_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_small_offer2_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_switch2col_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_telenor_for_you_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.mt_white_button_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_plus_link_layout);
        recyclerView.getRecycledViewPool().getRecycledViewCount(R.layout.fe_line_layout);
    }
}
