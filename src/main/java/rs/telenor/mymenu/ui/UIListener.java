/*
 * Contract for a screen that can be shown or hidden and can report its name.
 */
package rs.telenor.mymenu.ui;

public interface UIListener {
    void show();
    void hide();

    String getScreenName();
}
