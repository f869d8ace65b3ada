/*
 * Collects a new delivery address. initData reads the region data once into three parallel lists,
 * which feed a three-column picker; the picked names are joined into the region text. save checks
 * the inputs in order and hands an Address to the presenter. Result code 24 marks the save as done
 * and closes the screen.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.Address;
import cn.melnonix.team.demo.model.ShengBean;
import cn.melnonix.team.demo.present.PBase;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增收货地址；省市区取自 assets/province.json
 */
public class CreateAddressActivity extends BaseActivity<PBase> {
    @BindView(R.id.et_addrName)
    EditText etAddrName;
    @BindView(R.id.et_addrPhone)
    EditText etAddrPhone;
    @BindView(R.id.tv_ssq)
    TextView tvSsq;
    @BindView(R.id.et_addrDetail)
    EditText etAddrDetail;

    /**
     * provinces, cities and areas are parallel: cities[i] holds the city names of provinces[i],
     * and areas[i][j] holds the districts of city j in province i.
     */
    private List<ShengBean> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> areas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_address;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        hideLoading();
        setTitlebarText("新增收货地址");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // try-with-resources closes the reader even when parsing fails. On any exception the
        // method returns before filling cities and areas, so both stay empty.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("province.json"), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ShengBean>>() {
            }.getType());
        } catch (Exception e) {
            getvDelegate().toastShort("省市区数据读取失败");
            return;
        }
        // One pass per province builds that province's city-name list and its list of district
        // lists. Each city's area list is added as is, not copied.
        for (ShengBean sheng : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (ShengBean.Shi shi : sheng.city) {
                cityNames.add(shi.name);
                cityAreas.add(shi.area);
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
    }

    @OnClick({R.id.tv_ssq, R.id.tv_addrSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ssq:
                // A new picker is built on every tap, so it does not reuse a picker from an
                // earlier tap.
                OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker hands back one index per column, which reads the same
                        // positions in the three lists. For example, (1, 2, 0) gives
                        // provinces[1].name + cities[1][2] + areas[1][2][0], joined with no
                        // separator.
                        tvSsq.setText(provinces.get(options1).name + cities.get(options1).get(options2)
                                + areas.get(options1).get(options2).get(options3));
                    }
                }).build();
                picker.setPicker(provinces, cities, areas);
                picker.setTitleText("请选择省市区");
                picker.show();
                break;
            case R.id.tv_addrSave:
                save();
                break;
        }
    }

    /**
     * Only the first empty field is reported, in on-screen order. Name, phone and detail are
     * trimmed, so text of only spaces counts as empty; the region text is checked as shown.
     */
    private void save() {
        Address address = new Address();
        address.name = etAddrName.getText().toString().trim();
        address.phone = etAddrPhone.getText().toString().trim();
        address.ssq = tvSsq.getText().toString();
        address.address = etAddrDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address.name)) {
            getvDelegate().toastShort("请输入收货人姓名");
        } else if (TextUtils.isEmpty(address.phone)) {
            getvDelegate().toastShort("请输入手机号码");
        } else if (TextUtils.isEmpty(address.ssq)) {
            getvDelegate().toastShort("请选择省市区");
        } else if (TextUtils.isEmpty(address.address)) {
            getvDelegate().toastShort("请输入详细地址");
        } else {
            getP().saveAddress(address);
        }
    }

    /**
     * Only code 24 is handled; any other code leaves the screen open.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 24:
                getvDelegate().toastShort("保存成功");
                // AddressActivity 在 onResume 中重新加载列表
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }
}
