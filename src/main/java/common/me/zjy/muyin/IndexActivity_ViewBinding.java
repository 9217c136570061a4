/*
 * Connects IndexActivity's image and countdown label to its fields. A debounced tap on the image
 * calls onc(). unbind() nulls both fields, removes the listener and clears the target, so it can
 * run only once.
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

/**
 * Binds IndexActivity's ad image and countdown label; a tap on the image goes to onc().
 */
public class IndexActivity_ViewBinding<T extends IndexActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  @UiThread
  public IndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onc takes no argument here, so the tapped view is not forwarded.
        target.onc();
      }
    });
    // tv_jump must be a TextView or the typed lookup throws.
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bac = null;
    target.tv_jump = null;

    // Removing the listener releases the activity reference held by the click handler.
    ivBacView.setOnClickListener(null);
    ivBacView = null;

    this.target = null;
  }
}
