package cn.melnonix.team.demo;

import android.app.Application;
import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps the application context for the network layer and starts the shared stores.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Made here so screens that read it before they are attached get the same store.
        SharedPref.getInstance(this);
        // AppUtils, ToastUtils and KeyboardUtils need it.
        Utils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
