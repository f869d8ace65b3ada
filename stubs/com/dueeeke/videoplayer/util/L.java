// Plain stand-in for the DK video player (a renderer, not rebuilt): only the members this app calls.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("DKPlayer", msg);
    }
}
