/*
 * Fills nine view fields of UsedCarDetailedActivity from its layout. Seven are plain lookups by
 * id. tv_wechat and tv_tel are each looked up once, cast into their fields and given debouncing
 * listeners that pass the tapped view to onViewClicked. unbind nulls every field, detaches both
 * listeners and clears target, after which another unbind throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.youth.banner.Banner;

/**
 * Binds the used-car detail views onto UsedCarDetailedActivity fields and routes taps on the chat and
 * call buttons to onViewClicked.
 */
public class UsedCarDetailedActivity_ViewBinding<T extends UsedCarDetailedActivity> implements Unbinder {
  protected T target;

  /**
   * Raw clickable views kept so unbind can detach their listeners.
   */
  private View tvWechatView;
  private View tvTelView;

  @UiThread
  public UsedCarDetailedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_cardTime, "field 'tvCardTime'", TextView.class);
    target.tvKilometres = Utils.findRequiredViewAsType(source, R.id.tv_kilometres, "field 'tvKilometres'", TextView.class);
    target.tvNewCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_newCarPrice, "field 'tvNewCarPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_carTitle, "field 'tvCarTitle'", TextView.class);
    target.tvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsDetails, "field 'tvGoodsDetails'", TextView.class);
    // One lookup serves both the field and the click binding; the message names both uses, so a
    // missing id reports each.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell the chat button from the call
        // button by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tvCardTime = null;
    target.tvKilometres = null;
    target.tvNewCarPrice = null;
    target.tvPrice = null;
    target.tvCarTitle = null;
    target.tvGoodsDetails = null;
    target.tvWechat = null;
    target.tvTel = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity.
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;

    this.target = null;
  }
}
