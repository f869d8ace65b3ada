package cn.melnonix.team.demo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a destination to an installed map app (Gaode / Baidu) for navigation. The app's coordinates
 * are Baidu's (bd09ll); Gaode expects gcj02, so they are converted before they go to Gaode.
 */
public class MapUtil {

    /** True when the app with this package name is installed. */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 高德地图导航到 (lat, lng)（百度坐标）. */
    public static void openGaoDe(Context context, double lat, double lng) {
        double[] gcj = bd09ToGcj02(lat, lng);
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&lat=" + gcj[0] + "&lon=" + gcj[1] + "&dev=0&style=2");
        start(context, uri, "com.autonavi.minimap");
    }

    /** 百度地图驾车导航到 (lat, lng)（百度坐标）. */
    public static void openBaidu(Context context, double lat, double lng) {
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode("目的地") + "&coord_type=bd09ll&mode=driving&src="
                + Uri.encode(context.getPackageName()));
        start(context, uri, "com.baidu.BaiduMap");
    }

    private static void start(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /** Baidu bd09 -> gcj02 (the published inverse of Baidu's offset). Returns {lat, lng}. */
    private static double[] bd09ToGcj02(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
