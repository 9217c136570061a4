/*
 * Wires CKLXActivity's annotated fields and handlers to its inflated layout. The constructor looks
 * up each required view and assigns the five view fields on the target. It connects the back
 * button and the three mode buttons to onc through debouncing click listeners, and the iv_switch
 * toggle to onced. Each view that carries a listener is kept in its own field. unbind reverses all
 * of this and drops the target, so a second call throws.
 */
package common.me.zjy.muyin.baidu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class CKLXActivity_ViewBinding<T extends CKLXActivity> implements Unbinder {
  protected T target;

  private View view2131296466;

  private View view2131296488;

  private View view2131296475;

  private View view2131296468;

  private View view2131296494;

  @UiThread
  public CKLXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    // iv_bac is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    // The debouncing listener ignores a click that closely follows another, so a quick double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onced'");
    view2131296488 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button itself is dropped.
        target.onced(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gj, "method 'onc'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bx, "method 'onc'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zj, "method 'onc'");
    view2131296494 = view;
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
    // Calling unbind again after the target has been cleared throws instead of failing silently
    // later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_wz = null;
    target.tv_to = null;
    target.iv_bac = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views holding anonymous classes that reference the
    // activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    ((CompoundButton) view2131296488).setOnCheckedChangeListener(null);
    view2131296488 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;

    this.target = null;
  }
}
