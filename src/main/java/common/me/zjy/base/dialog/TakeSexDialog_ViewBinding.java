/*
 * Binds three clickable views of a dialog to three no-argument handlers and keeps the views so
 * that unbind can detach them. The ids and methods do not match by name: a click on rl_xfqh runs
 * rl_wydl(), a click on rl_wydl runs rl_xfqh(), and only rl_yydl runs its namesake.
 */
package common.me.zjy.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class TakeSexDialog_ViewBinding<T extends TakeSexDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_xfqh view, whose listener calls rl_wydl().
   */
  private View view2131296669;

  private View view2131296676;

  /**
   * Holds the rl_wydl view, whose listener calls rl_xfqh().
   */
  private View view2131296668;

  /**
   * Required lookups throw when an id is missing from source. The debounced listeners let quick
   * repeated taps through only once.
   */
  @UiThread
  public TakeSexDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_xfqh, "method 'rl_wydl'");
    view2131296669 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_wydl, "method 'rl_xfqh'");
    view2131296668 = view;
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
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
