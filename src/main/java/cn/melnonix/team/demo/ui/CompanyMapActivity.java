/*
 * Shows a fixed company location on a Baidu map as one marker and centres the map on it at zoom
 * 18. Tapping the marker starts navigation in an installed map app: the com.autonavi.minimap
 * package is tried first, then com.baidu.BaiduMap, otherwise a toast asks for one. The MapView
 * lifecycle is forwarded from onResume, onPause and onDestroy. On the first onResume only, a
 * LocationClient is created and configured, and onDestroy stops it.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;

import butterknife.BindView;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.demo.utils.MapUtil;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;

public class CompanyMapActivity extends BaseActivity<PBase> {
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Created in initLocation on the first onResume and stopped in onDestroy.
     */
    private LocationClient mLocationClient; // 声明LocationClient类
    /**
     * Guards onResume so the location client is built once, even though onResume runs on every
     * return to the screen.
     */
    boolean isInitLocation = false;
    String Lat = "";
    String Lng = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public PBase newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setTitlebarText("公司地址");
        hideLoading();
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);

        // Removes existing overlays so the map holds exactly the one marker added below.
        mapView.getMap().clear();
        // The coordinates are kept as strings and parsed with new Double below, so "37.17869"
        // becomes the latitude 37.17869.
        Lat = new String("37.17869");
        Lng = new String("119.9221");
        //覆盖物的信息
        final LatLng latLng = new LatLng(new Double(Lat), new Double(Lng));
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .perspective(true);
        //将Marker添加到地图上
        mapView.getMap().addOverlay(option);
        mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // The navigation target is the same latLng as the marker, not the tapped marker's
                // own position. That is equivalent here because only one marker is added.
                if (MapUtil.checkMapAppsIsExist(CompanyMapActivity.this, "com.autonavi.minimap")) {
                    MapUtil.openGaoDe(CompanyMapActivity.this, latLng.latitude, latLng.longitude);
                } else if (MapUtil.checkMapAppsIsExist(CompanyMapActivity.this, "com.baidu.BaiduMap")) {
                    MapUtil.openBaidu(CompanyMapActivity.this, latLng.latitude, latLng.longitude);
                } else {
                    ToastUtils.showLong("请安装第三方导航");
                }
                return false;
            }
        });
        // Centres on the same point as the marker, so the marker is in view when the screen opens.
        setUserMapCenter(latLng);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();
        // The flag is set only after initLocation returns, and initLocation catches its own
        // exceptions, so the setup is still attempted only once.
        if (!isInitLocation) {
            initLocation();
            isInitLocation = true;
        }
    }

    private void initLocation() {
        try {
            // Any exception thrown while building or configuring the client is caught and ignored.
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //可选，是否需要地址信息，默认为不需要，即参数为false
            //如果开发者需要获得当前点的地址信息，此处必须为true
            option.setIsNeedAddress(true);
            option.setNeedDeviceDirect(true);
            //可选，是否需要地址描述，默认不需要
            option.setIsNeedLocationDescribe(true);
            //可选，是否打开gps进行定位，默认false
            option.setOpenGps(true);
            //尽可能返回所有的数据
            option.setAddrType("all");
            //坐标的类型
            option.setCoorType("bd09ll");
            option.setIsNeedLocationPoiList(true);


            //重新设置定位参数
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
        // Turns off the my-location layer before the MapView is destroyed, while the map object
        // still exists.
        mapView.getMap().setMyLocationEnabled(false);
        mapView.onDestroy();
        mLocationClient.stop();
    }

    /**
     * 根据经纬度设置地图中心
     *
     * @param latLng
     */
    private void setUserMapCenter(LatLng latLng) {
        // The zoom is always 18, whatever point is passed in.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(18).build());
        mapView.getMap().setMapStatus(msu);
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int tag, int page, Object data) {

    }

    @Override
    public void notifyClearUI() {

    }
}
