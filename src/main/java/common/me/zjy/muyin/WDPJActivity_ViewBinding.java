/*
 * Connects WDPJActivity's annotated fields to views found under the given source view. It sends
 * clicks on both the back button and tv_close to onc, the same handler, which tells them apart by
 * id. unbind nulls the fields, removes both listeners and throws if called a second time.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WDPJActivity_ViewBinding<T extends WDPJActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View ivBacView;

  /**
   * tv_close has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View tvCloseView;

  @UiThread
  public WDPJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the expected class.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.rl_vp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Looked up without a cast because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onc'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.mRecyclerView = null;
    target.mPager = null;
    target.rl_vp = null;
    target.refreshLayout = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    // Both listeners are removed so neither view calls into the activity after unbind.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
