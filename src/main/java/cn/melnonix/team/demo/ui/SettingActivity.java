/*
 * A settings screen that shows the app version and offers two rows: one logs out and one opens the
 * policy screen. No presenter is created (newP returns null). The click handlers are attached
 * through the generated SettingActivity_ViewBinding when onCreate calls ButterKnife.bind.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.AppUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.root_out)
    LinearLayout rootOut;
    @BindView(R.id.root_out1)
    LinearLayout rootOut1;

    @Override
    public void initData(Bundle savedInstanceState) {
        String versionName = AppUtils.getAppVersionName();
        // For a version name "1.2.0" this shows "v1.2.0".
        tvVer.setText("v" + versionName);

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        this.setTitlebarText("设置");
        // The screen makes no request, so any loading indicator is hidden at once.
        hideLoading();
    }

    @Override
    public void resultData(int tag, int page, Object data) {

    }


    @OnClick(R.id.root_out)
    public void onClick() {
        // Logout wipes everything stored through SharedPref, opens the login screen, and closes
        // this activity. It then posts the string "finish" on the default RxBus so that any
        // subscriber listening for it can close too.
        SharedPref.getInstance(this).clear();
        Router.newIntent(this).to(LoginActivity.class)
                .launch();
        finish();
        RxBus.getDefault().post("finish");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the SettingActivity_ViewBinding, which fills the @BindView fields and attaches
        // the @OnClick handlers below.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.root_out1)
    public void onClick1() {
        Router.newIntent(this).to(PolicyActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {
    }
}
