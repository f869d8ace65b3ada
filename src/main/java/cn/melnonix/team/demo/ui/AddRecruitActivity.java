/*
 * Collects a recruitment posting from a form, using two single-column option pickers for the
 * driving-age and salary ranges, and passes a filled Recruit to getP().saveRecruit when the submit
 * button is clicked. saveData checks the required fields in a fixed order and stops at the first
 * empty one with a toast, so the save call is reached only when every required field has text. The
 * save result comes back through resultData with type 1, which shows a toast, finishes this screen
 * and opens MyRecruitActivity. The ask field is the only input that may be left empty.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Recruit;
import cn.melnonix.team.demo.present.PBase;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.wuhenzhizao.titlebar.utils.KeyboardConflictCompat;

import java.util.ArrayList;
import java.util.List;

public class AddRecruitActivity extends BaseActivity<PBase> {

    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    /**
     * tvDrivingAge and tvPrice are TextViews, not EditTexts. They get text only from the pickers
     * in onViewClicked, so saveData rejects them until the user has picked an option.
     */
    @BindView(R.id.tv_drivingAge)
    TextView tvDrivingAge;
    @BindView(R.id.tv_ask)
    EditText tvAsk;
    @BindView(R.id.btn_login)
    SuperButton btnLogin;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    /**
     * These are the backing lists for the two pickers. Each list is cleared and refilled every
     * time its picker opens, so repeated clicks never duplicate entries, and the selected index
     * options1 maps straight back into the same list.
     */
    private List<String> drivingAgeList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    @Override
    public void notifyClearUI() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_recruit;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        setTitlebarText("发布招聘信息");
        hideLoading();
    }

    @Override
    public void resultData(int type, int page, Object data) {
        // Only type 1 is handled here; any other type is ignored. finish() is called before the
        // launch, so this form leaves the back stack and pressing back in MyRecruitActivity does
        // not return to it.
        if (type == 1) {
            getvDelegate().toastShort("发布成功");
            finish();
            Router.newIntent(this)
                    .to(MyRecruitActivity.class)
                    .launch();
        }
    }

    @OnClick({R.id.tv_drivingAge, R.id.btn_login,R.id.tv_price})
    public void onViewClicked(View view) {
        // This one handler serves all three clicks that the binding class routes here, and the
        // view id picks the branch.
        switch (view.getId()) {
            case R.id.tv_price:
                priceList.clear();
                priceList.add("1000-2000元/月");
                priceList.add("2000-3000元/月");
                priceList.add("3000-5000元/月");
                priceList.add("5000-7000元/月");
                priceList.add("7000-10000元/月");
                priceList.add("10000+元/月");
                OptionsPickerView worktimePicker= new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The list is read when the selection is made, so options1 indexes the
                        // same six entries the picker was shown. option2 and options3 go unused
                        // because only one column is set.
                        tvPrice.setText(priceList.get(options1));
                    }
                }).build();
                worktimePicker.setPicker(priceList);
                worktimePicker.setTitleText("请选择工资区间");
                worktimePicker.show();
                break;
            case R.id.tv_drivingAge:
                // Only the driving-age branch hides the soft keyboard before opening its picker;
                // the price branch opens its picker without doing so.
                hideKeyboard();
                drivingAgeList.clear();
                drivingAgeList.add("1-2年");
                drivingAgeList.add("2-3年");
                drivingAgeList.add("3-5年");
                drivingAgeList.add("5-7年");
                drivingAgeList.add("7-10年");
                drivingAgeList.add("10年以上");
                OptionsPickerView ageTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvDrivingAge.setText(drivingAgeList.get(options1));
                    }
                }).build();
                ageTimePicker.setPicker(drivingAgeList);
                ageTimePicker.setTitleText("请选择驾龄");
                ageTimePicker.show();
                break;
            case R.id.btn_login:
                saveData();
                break;
        }
    }


    /**
     * Fields are checked in this order: title, name, tel, number, driving age, price, address. For
     * example, with the title filled and the name empty, only the name toast appears and nothing
     * is saved. TextUtils.isEmpty counts only zero-length text as empty, so input made of spaces
     * passes.
     */
    private void saveData() {
        String title = tvTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            getvDelegate().toastLong("请输入标题");
            return;
        }
        String name = tvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            getvDelegate().toastLong("请输入联系人姓名");
            return;
        }

        String tel = tvTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            getvDelegate().toastLong("请输入联系电话");
            return;
        }

        String number = tvNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            getvDelegate().toastLong("请输入招聘人数");
            return;
        }

        String drivingAge = tvDrivingAge.getText().toString();
        if (TextUtils.isEmpty(drivingAge)) {
            getvDelegate().toastLong("请输入选择驾龄");
            return;
        }
        String price = tvPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            getvDelegate().toastLong("请选择工资区间");
            return;
        }
        String address = tvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            getvDelegate().toastLong("请输入工作地址");
            return;
        }
        // ask is copied without a check, so an empty string is stored as is.
        String ask = tvAsk.getText().toString();
        Recruit recruit = new Recruit();
        recruit.ask = ask;
        recruit.drivingAge = drivingAge;
        recruit.name = name;
        recruit.tel = tel;
        recruit.title = title;
        recruit.price = price;
        recruit.address = address;
        recruit.recruitNumber = number;
        getP().saveRecruit(recruit);
    }


    public void hideKeyboard() {
        // The soft input is hidden only when KeyboardUtils reports it as visible.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs after super once the window is attached, so getWindow() is the live window
        // handed to KeyboardConflictCompat.
        KeyboardConflictCompat.assistWindow(getWindow());
    }
}
