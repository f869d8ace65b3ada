/*
 * Collects a road-rescue request from a form, the device position and any picked photos, then
 * submits it through the presenter. initData starts a Baidu LocationClient whose listener keeps
 * lng and lat current and shows them on screen. onActivityResult appends picked photos to photos.
 * saveData validates the form and either saves at once or uploads the photos first. In the second
 * case it keeps the pending request in roadRescue until resultData gets the upload reply and sends
 * the save, and the save reply closes the screen.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.PickUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 道路救援: contact, note, car photos and the current position. Photos are uploaded first and
 * their URLs saved in carPic, comma-separated.
 */
public class RoadRescueActivity extends BaseActivity<PBase> {
    /**
     * Request code handed to PickUtil.pick and matched in onActivityResult to recognise the
     * picker's reply.
     */
    private static final int REQUEST_PHOTO = 1003;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_explains)
    EditText tvExplains;
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Local paths of picked photos in pick order; shown in the nine-photo grid and uploaded on
     * submit.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private LocationClient mLocationClient;
    /**
     * Latest coordinates from the location listener as strings; null until the first fix arrives,
     * which is what lets saveData refuse to submit too early.
     */
    private String lng, lat;
    /**
     * Request built by the last submit that passed every check, kept so the upload reply in
     * resultData can attach carPic to it and save it.
     */
    private RoadRescue roadRescue;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_rescue;
    }

    @Override
    public void initView() {
        setTitlebarText("道路救援");
        hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Asks for bd09ll coordinates, so the longitude and latitude the listener reports are in
        // that coordinate type.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Appending "" turns the double into its decimal text, e.g. 116.404 becomes
                // "116.404".
                lng = location.getLongitude() + "";
                lat = location.getLatitude() + "";
                tvLocation.setText("当前位置：" + lng + "，" + lat);
            }
        });
        // Starts location updates; each fix overwrites lng and lat, so the latest one is what gets
        // submitted.
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client so the listener no longer writes into the views after the activity is
        // destroyed.
        mLocationClient.stop();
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
                // Opens the picker; the chosen images come back through onActivityResult under
                // REQUEST_PHOTO.
                PickUtil.pick(this, REQUEST_PHOTO, true);
                break;
            case R.id.btn_submit:
                saveData();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: contact name, phone, a location fix, then
     * login; the note may be empty.
     */
    private void saveData() {
        RoadRescue bean = new RoadRescue();
        bean.name = tvName.getText().toString();
        bean.tel = tvPhone.getText().toString();
        bean.explains = tvExplains.getText().toString();
        if (TextUtils.isEmpty(bean.name)) {
            getvDelegate().toastShort("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(bean.tel)) {
            getvDelegate().toastShort("请输入联系电话");
            return;
        }
        // Only lat is tested because the listener always sets lng and lat together.
        if (TextUtils.isEmpty(lat)) {
            getvDelegate().toastShort("正在定位，请稍后再试");
            return;
        }
        if (!isLogin()) {
            return;
        }
        bean.lng = lng;
        bean.lat = lat;
        // roadRescue is replaced only once every check has passed, so a rejected tap leaves the
        // earlier pending request untouched.
        roadRescue = bean;
        // With no photos the save goes out now; otherwise only the upload is sent and the save
        // waits for code 17 in resultData.
        if (photos.isEmpty()) {
            getP().saveRoadRescue(roadRescue);
        } else {
            getP().uploadFiles(photos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            // Each pick adds to the list instead of replacing it, so picking 2 and then 3 photos
            // gives 5 paths.
            photos.addAll(PickUtil.copyPicked(this, data));
            snplMomentAddPhotos.setData(photos);
        }
    }

    /**
     * 17 the photos are uploaded, 25 the request is saved.
     */
    @Override
    public void resultData(int code, int page, Object data) {
        switch (code) {
            case 17:
                // Uploaded URLs are joined with commas, e.g. ["a", "b"] becomes "a,b".
                roadRescue.carPic = TextUtils.join(",", (List<String>) data);
                getP().saveRoadRescue(roadRescue);
                break;
            case 25:
                getvDelegate().toastShort("提交成功，请等待救援");
                finish();
                break;
        }
    }
}
