/*
 * Refreshes the left chat list on the LeftContentView it holds. Kinds 0 and 1 both hand the
 * current chatPage to chatAdapter, and any other kind scrolls chatList to its last element and
 * then 100 px further.
 */
package rs.telenor.mymenu.ui.left;

public final class LeftRefreshRunnable implements Runnable {
    public final LeftContentView contentView;
    public final int switching_field;

    public LeftRefreshRunnable(LeftContentView leftContentView, int i) {
        this.switching_field = i;
        this.contentView = leftContentView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                LeftContentView leftContentView = this.contentView;
                leftContentView.chatAdapter.setPage(leftContentView.chatPage);
                return;
            case 1:
                LeftContentView leftContentView2 = this.contentView;
                leftContentView2.chatAdapter.setPage(leftContentView2.chatPage);
                return;
            default:
                LeftContentView leftContentView3 = this.contentView;
                // Needs chatAdapter and its elements list to be set. The scrollBy that follows
                // moves past the point where scrollToPosition stops.
                leftContentView3.binding.chatList.scrollToPosition(leftContentView3.chatAdapter.elements.size() - 1);
                leftContentView3.binding.chatList.scrollBy(0, 100);
                return;
        }
    }
}
