/*
 * Thin wrapper over one private SharedPreferences file. Reads return false or an empty string when
 * a key is missing. Writes use apply, which updates the in-memory value at once and saves to disk
 * asynchronously.
 */
package com.quavelia.frontengine.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class FESettings {

  public final SharedPreferences preferences;

  public FESettings(Context context) {
    // MODE_PRIVATE limits the file to this app.
    preferences = context.getSharedPreferences("MojTelenorFE", Context.MODE_PRIVATE);
  }

  // preferences

  public final boolean getBoolean(String key) {
    return preferences.getBoolean(key, false);
  }

  public final String getString(String key) {
    return preferences.getString(key, "");
  }

  public final void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public final void putString(String key, String value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }
}
