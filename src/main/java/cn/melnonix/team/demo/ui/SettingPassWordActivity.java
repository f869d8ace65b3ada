/*
 * Changes the account password for the phone number stored in SharedPref under "phone". initView
 * reads and shows that number. A tap on sendCode asks the presenter to send a code to it, and
 * confirm validates the form and submits a RegisterUser holding the number, the code and the new
 * password. The presenter answers through resultData, and success closes the screen.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;

/**
 * 修改密码: an SMS code sent to the stored phone and the new password typed twice.
 */
public class SettingPassWordActivity extends BaseActivity<PBase> {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tv_smsCode)
    EditText tvSmsCode;
    @BindView(R.id.tv_newPass)
    EditText tvNewPass;
    @BindView(R.id.tv_reNewPass)
    EditText tvReNewPass;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.sendCode)
    TextView sendCode;
    /**
     * Read once in initView; "" when nothing is stored, and then passed as is to both requests.
     */
    private String phoneNo;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pass_word;
    }

    @Override
    public void initView() {
        setTitlebarText("修改密码");
        hideLoading();
        // Read here instead of at click time, so both requests use the same number that is shown
        // on screen.
        phoneNo = SharedPref.getInstance(this).getString("phone", "");
        phone.setText("手机号：" + phoneNo);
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

    @OnClick({R.id.confirm, R.id.sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                // No local check on phoneNo; the stored number goes straight to the presenter.
                getP().snedSmsCode(phoneNo);
                break;
            case R.id.confirm:
                // Checks stop at the first failure: code, new password, then a match with the
                // repeat field; reNewPass runs only when all three pass.
                RegisterUser user = new RegisterUser();
                user.phone = phoneNo;
                user.smsCode = tvSmsCode.getText().toString();
                user.password = tvNewPass.getText().toString();
                if (TextUtils.isEmpty(user.smsCode)) {
                    getvDelegate().toastShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(user.password)) {
                    getvDelegate().toastShort("请输入新密码");
                    return;
                }
                // Compared with equals, so letter case and spaces count: "abc" and "abc " do not
                // match.
                if (!user.password.equals(tvReNewPass.getText().toString())) {
                    getvDelegate().toastShort("两次输入的密码不一致");
                    return;
                }
                getP().reNewPass(user);
                break;
        }
    }

    /**
     * 12 the code was sent, 13 the new password was accepted.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 12:
                getvDelegate().toastShort("验证码已发送");
                break;
            case 13:
                getvDelegate().toastShort("密码修改成功");
                finish();
                break;
        }
    }
}
