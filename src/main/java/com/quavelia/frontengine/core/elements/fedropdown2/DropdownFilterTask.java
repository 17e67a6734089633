/*
 * Runnable posted to the dropdown field so that a filter pass starts later from the main thread's
 * queue rather than inside the caller; each run builds a fresh AdapterFilter.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

public final class DropdownFilterTask implements Runnable {

    public final int mode;
    public final FEDropdown2Adapter adapter;
    public final CharSequence text;

    public DropdownFilterTask(FEDropdown2Adapter adapter, CharSequence text, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void run() {
        // Mode 0 filters by a preselected value, any other mode by the typed text
        switch (mode) {
            case 0:
                // The cast needs text to be a String; the controller passes one for mode 0.
                new AdapterFilter(adapter).filter((String) text);
                break;
            default:
                new AdapterFilter(adapter).filter(text.toString());
                break;
        }
    }

}
