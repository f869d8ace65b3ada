/*
 * Connects PartsIntegralMallChildActivity's annotated fields and its cart-icon click to views
 * found in a source view, and undoes this in unbind. The constructor looks up each required view
 * by id, checks its type and stores it in the target. The cart icon's view is also kept so unbind
 * can detach its listener. unbind may run only once; a second call throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PartsIntegralMallChildActivity_ViewBinding<T extends PartsIntegralMallChildActivity> implements Unbinder {
  protected T target;

  private View ivAddCartView;

  @UiThread
  public PartsIntegralMallChildActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recRight = Utils.findRequiredViewAsType(source, R.id.rec_right, "field 'recRight'", RecyclerView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_addCart, "field 'ivAddCart' and method 'onViewClicked'");
    target.ivAddCart = Utils.castView(view, R.id.iv_addCart, "field 'ivAddCart'", ImageView.class);
    ivAddCartView = view;
    // The debouncing listener forwards clicks to onViewClicked while filtering rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a binding that is already undone, so a second unbind fails here
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.root = null;
    target.recRight = null;
    target.ivAddCart = null;

    // Removing the listener stops the view from keeping a reference back to the target.
    ivAddCartView.setOnClickListener(null);
    ivAddCartView = null;

    this.target = null;
  }
}
