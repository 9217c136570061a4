/*
 * Finds the four views ThreeFragment uses by id and stores them in its fields, checking each
 * view's type. unbind nulls those fields and drops the fragment, and a second unbind throws
 * IllegalStateException.
 */
package common.me.zjy.muyin.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import common.me.zjy.muyin.R;

public class ThreeFragment_ViewBinding<T extends ThreeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ThreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the quoted field name in the
    // exception message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tl_time = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tl_time'", CommonTabLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tl_time = null;
    target.rl_top = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
