/*
 * Static screen: initView sets the title and hides the loading view, and with no presenter
 * initData and resultData do nothing.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;

import cn.melnonix.team.demo.R;

/**
 * 用户协议及隐私政策: the text comes from the policy_text string. There is no presenter.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    public Object newP() {
        // No presenter is created, and none of the methods here send requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initView() {
        setTitlebarText("用户协议及隐私政策");
        hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int code, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }
}
