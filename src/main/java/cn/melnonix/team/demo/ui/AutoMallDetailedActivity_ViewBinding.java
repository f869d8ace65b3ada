/*
 * Connects AutoMallDetailedActivity's annotated view fields and click methods to the views found
 * under a root view. The constructor looks up each id, stores the typed view in the target's
 * field, and attaches debounced click listeners that forward to onViewClicked1, onViewClicked() or
 * onViewClicked(View). unbind reverses this: it nulls the target's fields, detaches every listener
 * and clears target, so a second unbind throws IllegalStateException.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;
import cn.melnonix.team.demo.widget.WrapContentHeightViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class AutoMallDetailedActivity_ViewBinding<T extends AutoMallDetailedActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  private View tvCallView;

  private View tvWechatView;

  private View colseView;

  private View videoView;

  @UiThread
  public AutoMallDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout, so the layout must contain every bound id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // One view serves both as the tvCall field and as the source of the call button's click.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked1'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_wechat goes to the no-argument onViewClicked, separate from the View-taking handler
        // that video and colse share.
        target.onViewClicked();
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", WrapContentHeightViewPager.class);
    target.vedioRoot = Utils.findRequiredViewAsType(source, R.id.vedioRoot, "field 'vedioRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    // colse has no field in the activity, only a click listener, so nothing is cast here.
    view = Utils.findRequiredView(source, R.id.colse, "method 'onViewClicked'");
    colseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tl2 = null;
    target.mScroll = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvOriginalPrice = null;
    target.tvCall = null;
    target.tvWechat = null;
    target.layoutRoot = null;
    target.vp = null;
    target.vedioRoot = null;
    target.video = null;
    target.player = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    colseView.setOnClickListener(null);
    colseView = null;
    videoView.setOnClickListener(null);
    videoView = null;

    this.target = null;
  }
}
