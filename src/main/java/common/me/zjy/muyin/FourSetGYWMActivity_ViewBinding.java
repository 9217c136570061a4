/*
 * Binds a FourSetGYWMActivity's title text and back image into the target. Clicks on the back
 * image and on tv_yhxy both go to target.onc through debouncing listeners. The two listened-to
 * views are kept so unbind can detach their listeners and clear the fields. A second unbind
 * throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FourSetGYWMActivity_ViewBinding<T extends FourSetGYWMActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  private View tvYhxyView;

  @UiThread
  public FourSetGYWMActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    // tv_yhxy gets a click handler but no target field, so only its view reference is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onc'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;

    this.target = null;
  }
}
