// Stand-in for utilcode 1.30.7's ToastUtils: only the member this app calls. The served one does not
// run beside the support library: from API 23 each toast asks PermissionUtils about overlays, which
// loads androidx AppCompatActivity (not part of this app), so it throws NoClassDefFoundError.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
