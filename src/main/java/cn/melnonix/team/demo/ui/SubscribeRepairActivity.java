/*
 * Collects a repair booking from text fields, a row of checkboxes and any picked photos, and
 * submits it through the presenter. saveData checks the required fields and the ticked boxes,
 * checks login, then builds a SubscribeRepair. It either saves that bean at once or uploads the
 * photos first and keeps the bean in subscribeRepair. resultData attaches the uploaded URLs and
 * saves on the upload reply, and closes the screen on the save reply. The title bar's right text
 * opens MySubscribeRepairActivity, but only for a logged-in user.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.SubscribeRepair;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.PickUtil;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约维修: car and contact fields, the ticked 预约内容 labels (comma-joined into yynr) and fault
 * photos, uploaded first and saved in clgzPic.
 */
public class SubscribeRepairActivity extends BaseActivity<PBase> {
    /**
     * Picker request code matched in onActivityResult to recognise the returned photos.
     */
    private static final int REQUEST_PHOTO = 1004;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_cph)
    EditText tvCph;
    @BindView(R.id.tv_carType)
    EditText tvCarType;
    @BindView(R.id.tv_pp)
    EditText tvPp;
    @BindView(R.id.tv_cx)
    EditText tvCx;
    @BindView(R.id.tv_fdj)
    EditText tvFdj;
    @BindView(R.id.tv_cjh)
    EditText tvCjh;
    @BindView(R.id.tv_xslc)
    EditText tvXslc;
    /**
     * Every child of this container must be a CheckBox, because saveData casts each child to
     * CheckBox.
     */
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.tv_fuyq)
    EditText tvFuyq;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout snplMomentAddPhotos;
    /**
     * Picked photo paths in pick order; each pick adds more, and the whole list is uploaded on
     * submit.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Booking built by the last submit that passed every check, kept for the upload reply so
     * clgzPic can be set before saving.
     */
    private SubscribeRepair subscribeRepair;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_repair;
    }

    @Override
    public void initView() {
        setTitlebarText("预约维修");
        hideLoading();
        getToolbar().getRightTextView().setText("我的预约");
        // Left text closes; right text opens the bookings list only when isLogin() returns true,
        // since the && skips navigation otherwise.
        getToolbar().setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT && isLogin()) {
                Router.newIntent(this)
                        .to(MySubscribeRepairActivity.class)
                        .launch();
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
    public void notifyClearUI() {

    }

    @OnClick({R.id.tv_addPic, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addPic:
                PickUtil.pick(this, REQUEST_PHOTO, true);
                break;
            case R.id.btn_submit:
                saveData();
                break;
        }
    }

    /**
     * Every field but fdj, cjh and xslc is required; an empty one is toasted with its hint.
     */
    private void saveData() {
        // Checked in this order, and the first empty field stops the submit; its hint is shown as
        // the message, so each of these fields needs a hint set.
        for (EditText field : new EditText[]{tvName, tvPhone, tvCph, tvCarType, tvPp, tvCx, tvFuyq}) {
            if (TextUtils.isEmpty(field.getText())) {
                getvDelegate().toastShort(field.getHint().toString());
                return;
            }
        }
        List<String> yynr = new ArrayList<>();
        // Collects the labels of ticked boxes in layout order, e.g. ticking the first and third of
        // "A", "B", "C" gives "A,C" in yynr.
        for (int i = 0; i < checkBox.getChildCount(); i++) {
            CheckBox box = (CheckBox) checkBox.getChildAt(i);
            if (box.isChecked()) {
                yynr.add(box.getText().toString());
            }
        }
        if (yynr.isEmpty()) {
            getvDelegate().toastShort("请选择预约内容");
            return;
        }
        // Login is checked only after the form passes, so form errors show first.
        if (!isLogin()) {
            return;
        }
        SubscribeRepair bean = new SubscribeRepair();
        bean.name = tvName.getText().toString();
        bean.phone = tvPhone.getText().toString();
        bean.cph = tvCph.getText().toString();
        bean.carType = tvCarType.getText().toString();
        bean.pp = tvPp.getText().toString();
        bean.cx = tvCx.getText().toString();
        // The three optional fields are copied even when empty, as "".
        bean.fdj = tvFdj.getText().toString();
        bean.cjh = tvCjh.getText().toString();
        bean.xslc = tvXslc.getText().toString();
        bean.yyyq = tvFuyq.getText().toString();
        bean.yynr = TextUtils.join(",", yynr);
        subscribeRepair = bean;
        // With no photos the booking is saved now; otherwise the upload goes first and the save
        // waits for code 17.
        if (photos.isEmpty()) {
            getP().saveSubscribeRepair(subscribeRepair);
        } else {
            getP().uploadFiles(photos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            // Adds to the earlier picks instead of replacing them, and the grid is redrawn with
            // the whole list.
            photos.addAll(PickUtil.copyPicked(this, data));
            snplMomentAddPhotos.setData(photos);
        }
    }

    /**
     * 17 the photos are uploaded, 26 the booking is saved.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 17:
                // Uploaded URLs are joined with commas, e.g. ["a", "b"] becomes "a,b".
                subscribeRepair.clgzPic = TextUtils.join(",", (List<String>) data);
                getP().saveSubscribeRepair(subscribeRepair);
                break;
            case 26:
                getvDelegate().toastShort("预约成功");
                finish();
                break;
        }
    }
}
