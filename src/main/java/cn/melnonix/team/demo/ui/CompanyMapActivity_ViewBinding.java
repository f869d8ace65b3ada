/*
 * Finds the MapView with id mapView in the source view and assigns it to CompanyMapActivity's
 * mapView field. unbind nulls that field and then the held target, so only the first unbind
 * succeeds.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.baidu.mapapi.map.MapView;

/**
 * Binds the map view onto CompanyMapActivity's field.
 */
public class CompanyMapActivity_ViewBinding<T extends CompanyMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a wrong view type fails here at bind time with an exception that names
    // "field 'mapView'".
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;

    this.target = null;
  }
}
