/*
 * Settings store that passes the Context straight to FESettings and adds nothing else.
 */
package rs.telenor.mymenu.settings;

import android.content.Context;

import com.quavelia.frontengine.core.settings.FESettings;

public class AppPreferences extends FESettings {
    public AppPreferences(Context context) {
        super(context);
    }
}
