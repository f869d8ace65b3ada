// Stand-in for XDroidMvp's XActivity: lifecycle-aware activity with a lazily made presenter,
// a toast delegate and RxPermissions.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class XActivity<P> extends RxAppCompatActivity {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        bindUI();
        initData(savedInstanceState);
    }

    /** Puts the screen's views in place; BaseActivity wraps them in its base layout. */
    protected void bindUI() {
        // The library's XActivity sets the content view only when getLayoutId() is above zero;
        // this stub always does.
        setContentView(getLayoutId());
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) ((XPresent<Object>) p).attachV(this);
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) vDelegate = new VDelegateBase(this);
        return vDelegate;
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
        p = null;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();
}
