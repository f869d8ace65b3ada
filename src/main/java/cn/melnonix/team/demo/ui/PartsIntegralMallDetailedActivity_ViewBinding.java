/*
 * Connects the detail activity to its layout: it looks up each required view, assigns it to the
 * matching field and routes taps on six ids to onViewClicked. References to the clickable views
 * are kept so that unbind can remove their listeners and null every field. The constructor has to
 * run before any field is read, and unbind can run only once.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.dueeeke.videoplayer.player.VideoView;
import com.youth.banner.Banner;

public class PartsIntegralMallDetailedActivity_ViewBinding<T extends PartsIntegralMallDetailedActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind fail.
   */
  protected T target;

  /**
   * These six fields keep the clickable views even though the activity has no field for most of
   * them, so unbind can detach the listeners.
   */
  private View videoView;

  private View tvWechatView;

  private View tvCallView;

  private View tvAddCartView;

  private View tvSubmitView;

  private View colseView;

  @UiThread
  public PartsIntegralMallDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice, "field 'tvRetailPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails, "field 'tvGoodsDetails'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.vedioRoot = Utils.findRequiredViewAsType(source, R.id.vedioRoot, "field 'vedioRoot'", RelativeLayout.class);
    // R.id.video is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", LinearLayout.class);
    videoView = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCart, "method 'onViewClicked'");
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colse, "method 'onViewClicked'");
    colseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields stops the activity from holding views after unbinding.
    target.banner = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvRetailPrice = null;
    target.tvSalesVolume = null;
    target.tvGoodsDetails = null;
    target.player = null;
    target.vedioRoot = null;
    target.video = null;

    // Each listener is removed before its reference is dropped, so the views stop calling the
    // activity.
    videoView.setOnClickListener(null);
    videoView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    colseView.setOnClickListener(null);
    colseView = null;

    this.target = null;
  }
}
