/*
 * Attaches WDJFActivity's annotated fields to their views under the given root, and sends clicks
 * on iv_bac, tv_hqjf and tv_jfmx to the activity's onc method. Each lookup is required, so a
 * layout missing any of these ids fails construction. unbind clears the four activity fields,
 * detaches the three click listeners, and then nulls target, so a second call throws.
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

public class WDJFActivity_ViewBinding<T extends WDJFActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  /**
   * tv_hqjf and tv_jfmx exist only as click sources; this binding holds the only references to
   * them.
   */
  private View tvHqjfView;

  private View tvJfmxView;

  @UiThread
  public WDJFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_total_points = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tv_total_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hqjf, "method 'onc'");
    tvHqjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jfmx, "method 'onc'");
    tvJfmxView = view;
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
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_total_points = null;
    target.iv_bac = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references go, because after nulling the views could not be
    // reached.
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvHqjfView.setOnClickListener(null);
    tvHqjfView = null;
    tvJfmxView.setOnClickListener(null);
    tvJfmxView = null;

    this.target = null;
  }
}
