// Stand-in for XDroidMvp's VDelegate: the view helper behind getvDelegate() (toasts only).
package cn.droidlover.xdroidmvp.mvp;

public interface VDelegate {
    void toastShort(String msg);

    void toastLong(String msg);
}
