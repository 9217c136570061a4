/*
 * Connects WDXXActivity to its inflated layout on the UI thread. The title, back arrow, list and
 * refresh layout are looked up by id and written into the activity's fields. Two views, the back
 * arrow and tv_title_r, send clicks to the same onc, which gets the clicked view so it can tell
 * them apart. Any required id missing from the layout, or of the wrong type, fails at
 * construction. unbind() clears the fields and both listeners, and throws if called a second time.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds WDXXActivity's message list; iv_bac and tv_title_r clicks go to onc.
 */
public class WDXXActivity_ViewBinding<T extends WDXXActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  private View tvTitleRView;

  @UiThread
  public WDXXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // tv_title_r is looked up only for its click: no activity field holds it, so tvTitleRView is
    // the one reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_title_r, "method 'onc'");
    tvTitleRView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvTitleRView.setOnClickListener(null);
    tvTitleRView = null;

    this.target = null;
  }
}
