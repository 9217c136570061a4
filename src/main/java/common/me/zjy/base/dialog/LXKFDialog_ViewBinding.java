/*
 * Binds a dialog's views to its fields and click handler. The constructor looks up two text views
 * and two clickable views in the given root, and keeps the clickable ones so that unbind can
 * detach their listeners later. Construct first, then call unbind at most once.
 */
package common.me.zjy.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

/**
 * Wires two text views and sends clicks on both tv_ok and tv_qx to the same onc(View). The
 * target must tell them apart by the view it receives.
 */
public class LXKFDialog_ViewBinding<T extends LXKFDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on tv_ok.
   */
  private View view2131296875;

  /**
   * Kept only so that unbind can remove the listener set on tv_qx.
   */
  private View view2131296886;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than at first
   * use. The listeners are debounced, so quick repeated taps produce a single onc call.
   */
  @UiThread
  public LXKFDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_service_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tv_service_phone'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onc'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qx, "method 'onc'");
    view2131296886 = view;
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
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_phone = null;
    target.tv_title = null;

    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
