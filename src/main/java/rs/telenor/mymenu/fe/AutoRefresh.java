package rs.telenor.mymenu.fe;

/**
 * Which views reload their page when they come back on top, after a submit that changes what the
 * server shows: active for the card, refreshPending for the left panel, refreshRequested for main.
 * Main and left clear their own flag when they bind a page.
 */
public class AutoRefresh {
    public boolean active;
    public boolean refreshPending;
    public boolean refreshRequested;

    public void requestRefresh() {
        active = true;
        refreshPending = true;
        refreshRequested = true;
    }

    /**
     * A response has just been cached: the card's reload, if one was due, has happened.
     */
    public void reset() {
        active = false;
    }
}
