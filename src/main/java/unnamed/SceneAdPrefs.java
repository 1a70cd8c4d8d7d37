/*
 * Reads and writes strings in one app-private SharedPreferences file; a missing key reads as null,
 * and putString writes in the background through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>One SharedPreferences file, by name</p>
 **/
public class SceneAdPrefs {
    private final SharedPreferences prefs;

    public SceneAdPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
