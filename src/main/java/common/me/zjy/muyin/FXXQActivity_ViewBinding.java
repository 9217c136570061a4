/*
 * Connects FXXQActivity's views to a root view. The constructor fills seven view fields by id and
 * gives iv_bac and tv_xwt debounced click listeners, and both call the activity's cli with the
 * clicked view. unbind undoes this once by nulling the fields and listeners, and it throws if
 * called again.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FXXQActivity_ViewBinding<T extends FXXQActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  private View tvXwtView;

  @UiThread
  public FXXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ty_tm = Utils.findRequiredViewAsType(source, R.id.tv_ty_tm, "field 'tv_ty_tm'", TextView.class);
    // iv_bac serves as both field and click source, so it is found once as a View and cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'cli'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mWebView'", WebView.class);
    // The view under this id must implement the RefreshLayout interface, or the lookup fails with
    // the quoted description.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xwt, "method 'cli'");
    tvXwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_title = null;
    target.tv_ty_tm = null;
    target.iv_bac = null;
    target.mRecyclerView = null;
    target.mWebView = null;
    target.refreshLayout = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvXwtView.setOnClickListener(null);
    tvXwtView = null;

    this.target = null;
  }
}
