package cn.melnonix.team.demo.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.ui.BaseActivity;
import cn.melnonix.team.demo.ui.LoginActivity;

/**
 * Base of the tab fragments: binds the views, runs initView, and reports results through
 * resultData / resultError like BaseActivity. The loading indicator and popup are the host screen's.
 */
public abstract class BaseLazyFragment<P> extends XLazyFragment<P> {

    @Override
    protected void bindUI(View rootView) {
        ButterKnife.bind(this, rootView);
        initView();
    }

    public abstract void initView();

    public abstract void resultData(int code, int page, Object data);

    public abstract void getNetData();

    public abstract void notifyClearUI();

    /** Ends the loading shown and toasts the message; an auth error also logs the user out. */
    public void resultError(int code, NetError error) {
        hideLoading();
        hideloadingPopup();
        getvDelegate().toastShort(error.getMessage());
        if (error.getType() == NetError.AuthError) {
            SharedPref.getInstance(getContext()).remove("token");
            Router.newIntent(getActivity()).to(LoginActivity.class).launch();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).hideLoading();
    }

    public void hideloadingPopup() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).hideloadingPopup();
    }

    /** True with a stored token; otherwise opens the login screen. */
    public boolean isLogin() {
        if (!TextUtils.isEmpty(SharedPref.getInstance(getContext()).getString("token", ""))) return true;
        Router.newIntent(getActivity()).to(LoginActivity.class).launch();
        return false;
    }
}
