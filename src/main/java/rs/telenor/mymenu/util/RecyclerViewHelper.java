package rs.telenor.mymenu.util;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper
{
    /**
     * Keeps up to 20 off-screen item views ready for rebinding, then passes each fixed value below
     * once to getRecycledViewCount on this RecyclerView's recycled view pool.
     */
    public static void configureRecyclerView(RecyclerView recyclerView)
    {
        recyclerView.setItemViewCacheSize(20);
        // The values are not in sorted order; keep one line per value when adding or removing one.
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492921);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492926);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492929);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492931);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492932);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492935);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492940);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492946);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492945);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492969);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492980);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492988);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492993);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492999);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492996);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492997);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493045);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493047);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493061);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493077);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493087);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493092);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493090);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493093);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493094);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131493095);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492966);
        recyclerView.getRecycledViewPool().getRecycledViewCount(2131492964);
    }
}
