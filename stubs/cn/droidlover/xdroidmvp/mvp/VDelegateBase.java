// Stand-in for XDroidMvp's VDelegateBase: shows toasts for a screen.
package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;
import android.widget.Toast;

public class VDelegateBase implements VDelegate {
    private final Context context;

    public VDelegateBase(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void toastShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
