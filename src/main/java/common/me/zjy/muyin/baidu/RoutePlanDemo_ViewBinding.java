/*
 * Connects RoutePlanDemo's annotated fields and handlers to the views in a layout root. The
 * constructor looks up each required view by id, assigns it to the activity's field, and attaches
 * listeners: clicks on iv_bac and button1 go to onc, and checkbox_c changes go to onChecked. The
 * views that carry listeners are kept in private fields so that unbind can detach the listeners
 * before clearing every reference.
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

import com.baidu.mapapi.map.MapView;

import common.me.zjy.muyin.R;

public class RoutePlanDemo_ViewBinding<T extends RoutePlanDemo> implements Unbinder {
  protected T target;

  private View ivBacView;

  private View button1View;

  private View checkboxCView;

  /**
   * Each lookup fails with a message naming the field or method if the id is missing or the view
   * has the wrong type, so a changed layout shows up when the views are bound rather than later.
   */
  @UiThread
  public RoutePlanDemo_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    // The click goes through a debouncing listener, so rapid repeated taps are collapsed before
    // onc is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onc'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", ImageView.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    // This view is needed only for its handler, so it is not stored on the activity; it is cast to
    // CompoundButton to receive check changes.
    view = Utils.findRequiredView(source, R.id.checkbox_c, "method 'onChecked'");
    checkboxCView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p1);
      }
    });
  }

  /**
   * A second call finds target already null and throws. Listeners are detached so the views no
   * longer hold the activity through their callbacks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mRecyclerView = null;
    target.iv_bac = null;
    target.button1 = null;
    target.tv_des = null;
    target.tv_dis = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    ((CompoundButton) checkboxCView).setOnCheckedChangeListener(null);
    checkboxCView = null;

    this.target = null;
  }
}
