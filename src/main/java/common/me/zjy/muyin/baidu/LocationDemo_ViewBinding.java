/*
 * Wires LocationDemo's annotated fields and click handler to its inflated layout. The constructor
 * assigns the map view, button1, the two text views and iv_bac on the target. It sends clicks on
 * iv_bac, ll_lx and ll_dt to onc through debouncing listeners. unbind clears those fields and
 * listeners and drops the target, so a second call throws.
 */
package common.me.zjy.muyin.baidu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import common.me.zjy.muyin.R;

public class LocationDemo_ViewBinding<T extends LocationDemo> implements Unbinder {
  protected T target;

  private View view2131296466;

  private View view2131296529;

  private View view2131296519;

  @UiThread
  public LocationDemo_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // button1 is only stored on the target; it gets no listener here.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", ImageView.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    // ll_lx and ll_dt have no field on the target. They are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onc'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dt, "method 'onc'");
    view2131296519 = view;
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
    // Calling unbind again after the target has been cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.button1 = null;
    target.tv_merchant_name = null;
    target.tv_location = null;
    target.iv_bac = null;

    // Removing the listeners stops these views holding anonymous classes that reference the
    // activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;

    this.target = null;
  }
}
