// Stand-in for the titlebar library's KeyboardConflictCompat: keeps input fields above the soft keyboard.
package com.wuhenzhizao.titlebar.utils;

import android.view.Window;
import android.view.WindowManager;

public class KeyboardConflictCompat {
    /** Makes the window's content resize when the keyboard shows. */
    public static void assistWindow(Window window) {
        int mode = window.getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        window.setSoftInputMode(mode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
