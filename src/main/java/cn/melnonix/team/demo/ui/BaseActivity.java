package cn.melnonix.team.demo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base of every screen: a plain title bar (back and title), a search title bar (hidden until a
 * screen shows it) and a content frame holding getLayoutId() with a loading indicator over it
 * until hideLoading(). Results come back through resultData / resultError.
 */
public abstract class BaseActivity<P> extends XActivity<P> {
    protected CommonTitleBar titlebar;
    protected CommonTitleBar titlebars;
    private View loading;
    private LoadingPopupView loadingPopup;

    @Override
    protected void bindUI() {
        setContentView(R.layout.activity_base);
        titlebar = findViewById(R.id.titlebar);
        titlebars = findViewById(R.id.titlebars);
        titlebars.setSearchMode(true);
        // The left text closes the screen unless the screen sets a listener of its own.
        CommonTitleBar.OnTitleBarListener back = (v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_TEXT) finish();
        };
        titlebar.setListener(back);
        titlebars.setListener(back);
        loading = findViewById(R.id.base_loading);
        FrameLayout content = findViewById(R.id.base_content);
        content.addView(getLayoutInflater().inflate(getLayoutId(), content, false), 0);
        ButterKnife.bind(this);
        initView();
    }

    public abstract void initView();

    public abstract void resultData(int code, int page, Object data);

    public abstract void getNetData();

    public abstract void notifyClearUI();

    /** Ends any loading shown and toasts the message; an auth error also logs the user out. */
    public void resultError(int code, NetError error) {
        hideLoading();
        hideloadingPopup();
        getvDelegate().toastShort(error.getMessage());
        if (error.getType() == NetError.AuthError) {
            SharedPref.getInstance(this).remove("token");
            Router.newIntent(this).to(LoginActivity.class).launch();
        }
    }

    public void setTitlebarText(String text) {
        titlebar.getCenterTextView().setText(text);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void showloadingPopup(String text) {
        hideloadingPopup();
        loadingPopup = new XPopup.Builder(this).asLoading(text);
        loadingPopup.show();
    }

    public void hideloadingPopup() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    public CommonTitleBar getToolbar() {
        return titlebar;
    }

    public CommonTitleBar getRightToolbar() {
        return titlebars;
    }

    /** True with a stored token; otherwise opens the login screen. */
    public boolean isLogin() {
        if (!TextUtils.isEmpty(SharedPref.getInstance(this).getString("token", ""))) return true;
        Router.newIntent(this).to(LoginActivity.class).launch();
        return false;
    }
}
