/*
 * Wires the profile screen: four display views and two rows are written into MeFragment fields,
 * and nine tappable rows, including those two, all call the single onClick(View), which must tell
 * them apart by view id. Each clickable view is also kept in a private field here, because rows
 * bound only for a method have no target field, and unbind needs every one of them to detach the
 * listeners.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binds the profile views onto MeFragment fields and routes taps on every entry row to onClick.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * References read only by unbind, to remove the click listeners.
   */
  private View rootSettingView;
  private View jiuyuanView;
  private View persoanDataView;
  private View addressView;
  private View orderView;
  private View subscribeRepairView;
  private View roadRescueView;
  private View recruitView;
  private View cartView;

  /**
   * target is final so the anonymous listeners can capture it; they call it on every tap until
   * unbind removes them.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegralPoint = Utils.findRequiredViewAsType(source, R.id.tv_integralPoint, "field 'tvIntegralPoint'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tvCarNo'", TextView.class);
    // findRequiredView followed by castView checks presence and type separately, so the error
    // names the field or method the view was needed for.
    view = Utils.findRequiredView(source, R.id.root_setting, "field 'rootSetting' and method 'onClick'");
    target.rootSetting = Utils.castView(view, R.id.root_setting, "field 'rootSetting'", LinearLayout.class);
    rootSettingView = view;
    // The debouncing listener drops a second tap that arrives before the first one's re-enable has
    // run on the main thread, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiuyuan, "field 'jiuyuan' and method 'onClick'");
    target.jiuyuan = Utils.castView(view, R.id.jiuyuan, "field 'jiuyuan'", LinearLayout.class);
    jiuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows are bound only for the click, so the fragment gets no field for them,
    // only the shared onClick.
    view = Utils.findRequiredView(source, R.id.persoanData, "method 'onClick'");
    persoanDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribeRepair, "method 'onClick'");
    subscribeRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roadRescue, "method 'onClick'");
    roadRescueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit, "method 'onClick'");
    recruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the destroyed views be collected even while the fragment
    // object lives on.
    target.head = null;
    target.tvTitle = null;
    target.tvIntegralPoint = null;
    target.tvCarNo = null;
    target.rootSetting = null;
    target.jiuyuan = null;

    // Listeners are removed before the references are dropped; otherwise a retained view would
    // still call onClick on a fragment whose views are gone.
    rootSettingView.setOnClickListener(null);
    rootSettingView = null;
    jiuyuanView.setOnClickListener(null);
    jiuyuanView = null;
    persoanDataView.setOnClickListener(null);
    persoanDataView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    subscribeRepairView.setOnClickListener(null);
    subscribeRepairView = null;
    roadRescueView.setOnClickListener(null);
    roadRescueView = null;
    recruitView.setOnClickListener(null);
    recruitView = null;
    cartView.setOnClickListener(null);
    cartView = null;

    this.target = null;
  }
}
