/*
 * Binds the XZKQLQActivity layout. It finds the title text, back icon and list and stores them in
 * the activity's fields, and it sends taps on the back icon and the tv_to_yk view to onc. unbind
 * undoes both, and it throws if the bindings were already cleared.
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

public class XZKQLQActivity_ViewBinding<T extends XZKQLQActivity> implements Unbinder {
  protected T target;

  private View viewIvBac;

  private View viewTvToYk;

  @UiThread
  public XZKQLQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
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
    // tv_to_yk is looked up only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    viewTvToYk = view;
    // DebouncingOnClickListener passes on one click and drops further ones until the main thread
    // has run again, so a double tap cannot post the event twice.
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
    target.iv_bac = null;
    target.mRecyclerView = null;

    viewIvBac.setOnClickListener(null);
    viewIvBac = null;
    viewTvToYk.setOnClickListener(null);
    viewTvToYk = null;

    this.target = null;
  }
}
