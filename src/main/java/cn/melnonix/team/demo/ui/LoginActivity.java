/*
 * Validates the phone and password, plus the SMS code in register mode, before calling the
 * presenter's login, registerUser or snedSmsCode. The register flag decides which checks run and
 * which call is made. tv_switch flips the flag and rewrites the title, button, link text and code
 * row to match.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Login;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;

/**
 * 登录 / 注册. One screen with two modes: register shows the SMS code row. Either way the reply
 * is a Login, whose token and profile fields are kept in SharedPref before the screen closes,
 * opening the launcher first when the screen is the task's root.
 */
public class LoginActivity extends BaseActivity<PBase> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.root_code)
    LinearLayout rootCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * false at start, which means login mode and matches initView's title. Every tv_switch tap
     * flips it.
     */
    private boolean register;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setTitlebarText("登录");
        hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }

    @OnClick({R.id.tv_sendCode, R.id.btn_submit, R.id.tv_switch})
    public void onClick(View view) {
        // Read once for all branches and not trimmed, so a phone of only spaces passes the empty
        // checks.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_switch:
                register = !register;
                rootCode.setVisibility(register ? View.VISIBLE : View.GONE);
                setTitlebarText(register ? "注册" : "登录");
                btnSubmit.setText(register ? "注册" : "登录");
                tvSwitch.setText(register ? "已有账号？去登录" : "没有账号？立即注册");
                break;
            case R.id.tv_sendCode:
                if (TextUtils.isEmpty(phone)) {
                    getvDelegate().toastShort("请输入手机号");
                    return;
                }
                // Only requires a non-empty phone; the code row's visibility is not checked here.
                getP().snedSmsCode(phone);
                break;
            case R.id.btn_submit:
                // Checks run in order: phone, then the code (register only), then the password.
                // The first failure toasts and returns without a request. For example, in register
                // mode with a phone and password but no code, it shows "请输入验证码".
                RegisterUser user = new RegisterUser();
                user.phone = phone;
                user.password = etPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    getvDelegate().toastShort("请输入手机号");
                    return;
                }
                if (register) {
                    // In login mode smsCode is never set on the user.
                    user.smsCode = etCode.getText().toString();
                    if (TextUtils.isEmpty(user.smsCode)) {
                        getvDelegate().toastShort("请输入验证码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(user.password)) {
                    getvDelegate().toastShort("请输入密码");
                    return;
                }
                if (register) {
                    getP().registerUser(user);
                } else {
                    getP().login(user);
                }
                break;
        }
    }

    /**
     * 10 login and 11 register both bring a Login; 12 is the sent SMS code.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 10:
            case 11:
                Login login = (Login) data;
                // Each Login field is written under a fixed key as received, overwriting any
                // earlier value.
                SharedPref pref = SharedPref.getInstance(this);
                pref.putString("token", login.token);
                pref.putString("head", login.headIcon);
                pref.putString("name", login.nickName);
                pref.putString("phone", login.phone);
                pref.putString("sex", login.sex);
                pref.putString("carNo", login.carNo);
                // The same handler serves both replies, so only the toast text depends on code.
                getvDelegate().toastShort(code == 10 ? "登录成功" : "注册成功");
                // After a logout nothing lies behind this screen: open the launcher again.
                if (isTaskRoot()) {
                    Router.newIntent(this).to(MainActivity.class).launch();
                }
                finish();
                break;
            // Only toasts; the screen stays open and register mode is unchanged.
            case 12:
                getvDelegate().toastShort("验证码已发送");
                break;
        }
    }
}
