// Stand-in for XDroidMvp's SharedPref: one app-wide key/value store over SharedPreferences.
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static SharedPref instance;
    private final Context app;
    private final SharedPreferences sp;

    private SharedPref(Context app) {
        this.app = app;
        sp = app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** One store per application; a null context (a fragment not yet attached) gets the current one. */
    public static synchronized SharedPref getInstance(Context context) {
        if (context != null && (instance == null || instance.app != context.getApplicationContext())) {
            instance = new SharedPref(context.getApplicationContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
