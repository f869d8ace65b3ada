/*
 * Looks up the EditText with id nickName in the source view and stores it in CarNoActivity's
 * nickName field. unbind clears that field and the held target, so calling unbind a second time
 * throws.
 */
package cn.melnonix.team.demo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melnonix.team.demo.R;

/**
 * Binds the car-number input onto CarNoActivity's field.
 */
public class CarNoActivity_ViewBinding<T extends CarNoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarNoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming "field 'nickName'", when the layout lacks that id or
    // the view there is not an EditText.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickName = null;

    this.target = null;
  }
}
