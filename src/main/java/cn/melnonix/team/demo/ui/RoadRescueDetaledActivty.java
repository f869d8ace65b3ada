/*
 * Shows the details of one road rescue record. initData asks the presenter for the record named by
 * the "roadId" intent extra, and the presenter answers through resultData, where showUI fills in
 * the phone, name and explanation text, loads the comma-separated photo list into the nine-photo
 * grid, and puts one marker on the Baidu map centred on the record's coordinates. Tapping a grid
 * photo opens the library's preview screen at that index. onResume, onPause and onDestroy pass the
 * lifecycle on to the MapView, and a LocationClient is set up on the first resume.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.model.RoadRescue;
import cn.melnonix.team.demo.present.PBase;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RoadRescueDetaledActivty extends BaseActivity<PBase> implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fuyq)
    TextView tvFuyq;
    @BindView(R.id.bmapView)
    MapView mapView;

    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout snplMomentAddPhotos;


    private LocationClient mLocationClient;
    /**
     * Stops initLocation from running again each time the activity comes back to the foreground;
     * it is set after the first call in onResume.
     */
    boolean isInitLocation = false;
    /**
     * The record's coordinates as text, rewritten on each showUI call.
     */
    String Lat = "", Lng = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra's value is passed on as it is, and the record arrives later through resultData
        // with tag 0.
        getP().getRoadRescueDetailed(getIntent().getStringExtra("roadId"));
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("详情信息");
        // Sends taps on grid cells to onClickNinePhotoItem.
        snplMomentAddPhotos.setDelegate(this);
    }

    @Override
    public void resultData(int tag, int page, Object data) {
        // Only tag 0 is handled, and its data is cast straight to RoadRescue; any other tag does
        // nothing.
        switch (tag) {
            case 0:
                showUI((RoadRescue) data);
                break;
        }
    }


    private void showUI(RoadRescue r) {
        tvPhone.setText(r.tel);
        tvName.setText(r.name);
        tvFuyq.setText(r.explains);
        // When carPic is null or empty the grid is not touched and keeps what it showed before.
        // For example, "a.jpg,b.jpg" splits into two entries.
        if(!TextUtils.isEmpty(r.carPic)){
            String[] arr = r.carPic.split(",");
            ArrayList<String> pics = new ArrayList<>();
            // String.split drops trailing empty strings, so a carPic of only "," gives a
            // zero-length array, and this check then skips setData.
            if (arr.length > 0) {
                for (int j = 0; j < arr.length; j++) {
                    pics.add(arr[j]);
                }
                snplMomentAddPhotos.setData(pics);
            }
        }

        //定位
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);
        // Removes markers from earlier calls, so the map shows just this record's marker.
        mapView.getMap().clear();
        // The coordinates go through their string form and back into Double; text that is not a
        // number, such as "null", makes the Double constructor throw NumberFormatException.
        Lat= new String(r.lat+"");
        Lng= new String(r.lng+"");
        LatLng ll = new LatLng(new Double(Lat), new Double(Lng));
        MarkerOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmap)
                .perspective(true);
        mapView.getMap().addOverlay(option);
        // Moves the map onto the new marker at zoom 18.
        setUserMapCenter(ll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // The flag is only set after initLocation returns, and initLocation catches its own
        // exceptions, so the flag becomes true even when setup failed.
        if (!isInitLocation) {
            initLocation();
            isInitLocation = true;
        }
    }

    /**
     * 初始化位置
     */
    private void initLocation() {
        try {
            // Any exception while building or configuring the client is caught and ignored below.
            mLocationClient = new LocationClient(this);    //声明LocationClient类
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置是否需要设备方向结果
            option.setNeedDeviceDirect(true);
            option.setOpenGps(true);
            // This call and the three address options below ask for address, description and
            // nearby POI details along with the coordinates.
            option.setAddrType("all");
            //可选，默认gcj02，设置返回的定位结果坐标系
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);//获取当前位置信息
            option.setIsNeedLocationDescribe(true);//获取当前位置描述
            option.setIsNeedLocationPoiList(true);//获取附近的周边位置信息
            mLocationClient.setLocOption(option);
            mLocationClient.setLocOption(option);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed first, and then the location client is stopped.
        mapView.onDestroy();
        mLocationClient.stop();
        mapView.getMap().setMyLocationEnabled(false);
    }

    private void setUserMapCenter(LatLng latlng) {
        // Builds a map status that is only a target and a zoom level, then applies it in a single
        // step.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(18).build());
        mapView.getMap().setMapStatus(mapstatusupdate);
    }

    private void photoPreviewWrapper(int position) {
        // Returns quietly when the grid field is null, for example after the views have been
        // unbound.
        if (snplMomentAddPhotos == null) {
            return;
        }

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null); // 保存图片的目录
        // The preview takes the grid's own current list, so the tapped position refers to the same
        // list.
        photoPreviewIntentBuilder.previewPhotos(snplMomentAddPhotos.getData()) // 当前预览的图片路径集合
                .currentPosition(position);// 当前预览图片的索引

        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        photoPreviewWrapper(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_rescue_detaled;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

    }

}
