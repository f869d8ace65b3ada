// Stand-in for XDroidMvp's XLazyFragment: lifecycle-aware fragment that inflates getLayoutId(),
// runs initData once its view exists and reports onStartLazy/onStopLazy as it becomes
// visible/invisible to the user (user-visible hint together with resume/pause).
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class XLazyFragment<P> extends RxFragment {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private boolean resumed;
    private boolean started;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = (Activity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI(view);
        initData(savedInstanceState);
    }

    /** Called once the view exists, before initData; BaseLazyFragment binds its views here. */
    protected void bindUI(View rootView) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateLazy();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateLazy();
    }

    @Override
    public void onPause() {
        resumed = false;
        updateLazy();
        super.onPause();
    }

    private void updateLazy() {
        boolean visible = resumed && getView() != null && getUserVisibleHint();
        if (visible != started) {
            started = visible;
            if (visible) onStartLazy();
            else onStopLazy();
        }
    }

    protected void onStartLazy() {
    }

    protected void onStopLazy() {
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
        if (vDelegate == null) vDelegate = new VDelegateBase(getActivity());
        return vDelegate;
    }

    public RxPermissions getRxPermissions() {
        return new RxPermissions(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) ((XPresent<?>) p).detachV();
        p = null;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();
}
