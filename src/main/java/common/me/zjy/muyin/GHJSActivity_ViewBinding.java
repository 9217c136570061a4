/*
 * Binds the title, back-button and list views of GHJSActivity from a source view and routes clicks
 * on iv_bac and ll_btn to its onc method through debouncing listeners; unbind reverses all of it.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GHJSActivity_ViewBinding<T extends GHJSActivity> implements Unbinder {
  protected T target;

  /**
   * Both clicked views are kept so that unbind can detach their listeners.
   */
  private View ivBacView;

  private View llBtnView;

  @UiThread
  public GHJSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    // DebouncingOnClickListener lets rapid repeated taps call onc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn, "method 'onc'");
    llBtnView = view;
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
    // A second unbind call throws, because the target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.mRecyclerView = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    llBtnView.setOnClickListener(null);
    llBtnView = null;

    this.target = null;
  }
}
