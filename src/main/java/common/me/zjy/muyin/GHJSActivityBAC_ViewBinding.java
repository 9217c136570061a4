/*
 * Connects GHJSActivityBAC's list, back icon and title to its fields, and sends back-icon clicks
 * to onc through a debounced listener. unbind() nulls those fields, removes the click listener and
 * clears the target, so a second call throws.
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

/**
 * Binds GHJSActivityBAC's list and title bar; iv_bac clicks go to onc.
 */
public class GHJSActivityBAC_ViewBinding<T extends GHJSActivityBAC> implements Unbinder {
  protected T target;

  private View ivBacView;

  @UiThread
  public GHJSActivityBAC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView fails if iv_bac is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.iv_bac = null;
    target.tv_title_top = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    ivBacView.setOnClickListener(null);
    ivBacView = null;

    this.target = null;
  }
}
