/*
 * Puts the car-type RecyclerView into AutoMallFragment's field on bind and nulls it on unbind; a
 * missing view, or one of another type, throws at bind time with the field name in the message.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binds the car type list onto AutoMallFragment.
 */
public class AutoMallFragment_ViewBinding<T extends AutoMallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AutoMallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCarType = Utils.findRequiredViewAsType(source, R.id.rv_carType, "field 'rvCarType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCarType = null;

    // With target cleared, a repeated unbind throws.
    this.target = null;
  }
}
