/*
 * Shows one repair booking: initData asks the presenter for the booking whose id arrived in the
 * "repairId" intent extra, and the answer comes back through resultData, which passes request type
 * 0 to showUI. showUI copies the booking's text fields onto the bound views, gives comma-separated
 * photo paths to the nine-photo grid, and ticks each check box in the checkBox container whose
 * label is in the comma-separated yynr list. The views are set by the generated binding class, so
 * they can be used only between binding and unbind.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.SubscribeRepair;
import cn.melnonix.team.demo.present.PBase;

import com.allen.library.SuperButton;

import java.util.ArrayList;

public class SubscribeRepairDetailed extends BaseActivity<PBase> {
    @BindView(R.id.tv_cph)
    TextView tvCph;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.tv_pp)
    TextView tvPp;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_fdj)
    TextView tvFdj;
    @BindView(R.id.tv_cjh)
    TextView tvCjh;
    @BindView(R.id.tv_xslc)
    TextView tvXslc;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.tv_fuyq)
    EditText tvFuyq;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.btn_login)
    SuperButton btnLogin;
    @Override
    public void notifyClearUI() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is passed on unchanged; if the extra is absent, getStringExtra returns null and
        // that null is what the presenter receives.
        getP().getSubscribeRepairDetailed(getIntent().getStringExtra("repairId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.detailed_subscribe_repair;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {
        setTitlebarText("预约维修详情");
    }

    @Override
    public void resultData(int requestType, int currentPage, Object result) {
        // Only request type 0 is handled; results of any other type are ignored.
        switch (requestType) {
            case 0:
                showUI((SubscribeRepair) result);
                break;
        }
    }

    private void showUI(SubscribeRepair result) {
        tvCph.setText(result.cph);
        tvPhone.setText(result.phone);
        tvName.setText(result.name);
        tvCarType.setText(result.carType);
        tvPp.setText(result.pp);
        tvCx.setText(result.cx);
        tvFdj.setText(result.fdj);
        tvCjh.setText(result.cjh);
        tvXslc.setText(result.xslc);
        tvFuyq.setText(result.yyyq);
        // Paths are split on commas without trimming, so "a.jpg,b.jpg" gives two grid entries; a
        // null or empty string leaves the grid untouched.
        if (!TextUtils.isEmpty(result.clgzPic)) {
            String[] paths = result.clgzPic.split(",");
            ArrayList<String> pics = new ArrayList<>();
            // The length check matters for strings made only of commas: ",".split(",") drops the
            // trailing empty parts and returns an empty array, so the grid is left unchanged.
            if (paths.length > 0) {
                for (int i = 0; i < paths.length; i++) {
                    pics.add(paths[i]);
                }
                snplMomentAddPhotos.setData(pics);
            }
        }
        // Each label is compared with the text of every child, so "a,b" ticks the boxes whose text
        // equals "a" or "b". Boxes that are not named keep their current state, and labels with no
        // matching box are skipped.
        if (!TextUtils.isEmpty(result.yynr)) {
            String[] labels = result.yynr.split(",");
            for (int j = 0; j < labels.length; j++) {
                int childCount = checkBox.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Every direct child of the container is cast to CheckBox.
                    CheckBox box = (CheckBox) checkBox.getChildAt(i);
                    if (box.getText().equals(labels[j])) {
                        box.setChecked(true);
                    }
                }
            }
        }

    }
}
