/*
 * Binds three clickable views in a dialog's layout to three no-argument handlers, matching each
 * view id to the method of the same name. The views are kept in fields so that unbind can remove
 * the listeners and drop the references. Unbind must follow construction and may run only once.
 */
package common.me.zjy.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class TakePhotoDialog_ViewBinding<T extends TakePhotoDialog> implements Unbinder {
  protected T target;

  private View view2131296668;

  private View view2131296676;

  private View view2131296669;

  /**
   * Each required lookup throws if its id is absent from source. The listeners are debounced, so
   * quick repeated taps trigger only one handler call.
   */
  @UiThread
  public TakePhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_wydl, "method 'rl_wydl'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yydl, "method 'rl_yydl'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_yydl();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xfqh, "method 'rl_xfqh'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_xfqh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
