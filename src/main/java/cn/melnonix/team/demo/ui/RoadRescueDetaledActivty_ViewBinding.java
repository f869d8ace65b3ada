/*
 * Butter Knife binding for the rescue detail screen. The constructor finds each required view by
 * id in source and assigns it to the activity's package-visible fields, so they can be used once
 * binding is done. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.melnonix.team.demo.R;

import com.baidu.mapapi.map.MapView;

public class RoadRescueDetaledActivty_ViewBinding<T extends RoadRescueDetaledActivty> implements Unbinder {
    protected T target;

    @UiThread
    public RoadRescueDetaledActivty_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view is of
        // another type, and its error message includes the description string.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFuyq = Utils.findRequiredViewAsType(source, R.id.tv_fuyq, "field 'tvFuyq'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
        target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'snplMomentAddPhotos'", BGANinePhotoLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvPhone = null;
        target.tvName = null;
        target.tvFuyq = null;
        target.mapView = null;
        target.snplMomentAddPhotos = null;

        // Clearing target here is what makes any later unbind call throw.
        this.target = null;
    }
}
