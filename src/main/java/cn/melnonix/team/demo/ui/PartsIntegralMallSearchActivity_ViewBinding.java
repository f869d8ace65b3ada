/*
 * Connects the search activity to its layout: it assigns the root, list container, cart icon and
 * search field, and routes cart-icon taps to onViewClicked. unbind nulls those fields and detaches
 * the icon's listener, and it can run only once.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.melnonix.team.demo.R;

public class PartsIntegralMallSearchActivity_ViewBinding<T extends PartsIntegralMallSearchActivity> implements Unbinder {
  protected T target;

  private View ivAddCartView;

  @UiThread
  public PartsIntegralMallSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.xRecycler, "field 'contentLayout'", XRecyclerContentLayout.class);
    // The cart icon is looked up once, used for both the field and the click listener, and kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_addCart, "field 'ivAddCart' and method 'onViewClicked'");
    target.ivAddCart = Utils.castView(view, R.id.iv_addCart, "field 'ivAddCart'", ImageView.class);
    ivAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View because this screen has only one click target.
        target.onViewClicked();
      }
    });
    target.etNam = Utils.findRequiredViewAsType(source, R.id.et_nam, "field 'etNam'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.contentLayout = null;
    target.ivAddCart = null;
    target.etNam = null;

    // The listener is removed before the reference is dropped, so the icon no longer calls the
    // activity.
    ivAddCartView.setOnClickListener(null);
    ivAddCartView = null;

    this.target = null;
  }
}
