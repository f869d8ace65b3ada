/*
 * Lets the user enter a licence plate number, prefilled from the "nickName" intent extra, and
 * submit it through the presenter. initView sets up the title bar: the left text closes the
 * screen, and the right "save" text checks the input, keeps it in carNo and calls setCarNo. When
 * resultData runs, it writes carNo to SharedPref under "carNo", sets result code 2000 and
 * finishes. resultData therefore relies on a save tap having set carNo first.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CarNoActivity extends BaseActivity<PBase> {


    @BindView(R.id.nickName)
    EditText nickName;
    /**
     * Set only by a save tap with non-empty input; resultData reads it back, so it is null if
     * resultData runs before any save.
     */
    private String carNo;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("车牌号");
        hideLoading();
        final TextView rightTextView = getToolbar().getRightTextView();
        rightTextView.setText("保存");
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        String intentName = getIntent().getStringExtra("nickName");
        nickName.setText(intentName);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    String text = nickName.getText().toString();
                    // Empty input shows a toast and sends nothing, so the presenter never receives
                    // a blank number.
                    if (TextUtils.isEmpty(text)) {
                        getvDelegate().toastShort("请输入车牌号");
                        return;
                    }
                    carNo = text;
                    RegisterUser param = new RegisterUser();
                    param.carNo = carNo;
                    getP().setCarNo(param);
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int tag, int page, Object data) {
        // Tag and data are ignored, so any callback here stores carNo and closes the screen with
        // code 2000.
        SharedPref.getInstance(getApplicationContext()).putString("carNo", carNo);
        setResult(2000);
        finish();
    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_no;
    }

}
