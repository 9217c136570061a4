/*
 * Looks up the views of an XZCityActivity layout, stores them in the activity's fields, and routes
 * taps on the back icon and on the ll_lcity view to the activity's onc method. The constructor
 * does all of the binding. unbind clears the fields and listeners, and it may be called only once:
 * a second call finds target null and throws.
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

public class XZCityActivity_ViewBinding<T extends XZCityActivity> implements Unbinder {
  protected T target;

  private View viewIvBac;

  private View viewLlLcity;

  @UiThread
  public XZCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    // One lookup serves both the iv_bac field and its click handler. The quoted text only names
    // the binding in the error thrown when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    viewIvBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onc(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_rm = Utils.findRequiredViewAsType(source, R.id.rv_rm, "field 'rv_rm'", RecyclerView.class);
    // ll_lcity has no field on the activity, so the view is kept here only to detach its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ll_lcity, "method 'onc'");
    viewLlLcity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onc(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_dw = null;
    target.iv_bac = null;
    target.mRecyclerView = null;
    target.rv_rm = null;

    viewIvBac.setOnClickListener(null);
    viewIvBac = null;
    viewLlLcity.setOnClickListener(null);
    viewLlLcity = null;

    this.target = null;
  }
}
