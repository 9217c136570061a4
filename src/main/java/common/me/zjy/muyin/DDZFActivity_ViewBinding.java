/*
 * Wires a DDZFActivity's views and clicks to a given root view. The constructor looks up seven
 * views by id and stores them in the activity's fields. It then gives five views a debounced click
 * listener, and every one of them calls the activity's rl_wydl with the clicked view, so that
 * handler must tell them apart by id. unbind reverses this once: it nulls the fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.util.CountDownView;

public class DDZFActivity_ViewBinding<T extends DDZFActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five holds a view that received a click listener, so unbind can detach it later;
   * only iv_bac is also exposed as an activity field.
   */
  private View ivBacView;

  private View rlWxView;

  private View rlZfbView;

  private View tvToYkView;

  private View rlPView;

  @UiThread
  public DDZFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.cdv_ = Utils.findRequiredViewAsType(source, R.id.cdv_, "field 'cdv_'", CountDownView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    // iv_bac is both a field and a click source, so it is found once as a plain View and then cast
    // to ImageView for the field; the quoted description is what the failure names if the id is
    // absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'rl_wydl'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl(p0);
      }
    });
    target.checkbox_wx = Utils.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkbox_wx'", CheckBox.class);
    target.checkbox_zfb = Utils.findRequiredViewAsType(source, R.id.checkbox_zfb, "field 'checkbox_zfb'", CheckBox.class);
    // The four rows from here on carry only clicks, so they are looked up without a cast and
    // stored nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'rl_wydl'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'rl_wydl'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'rl_wydl'");
    tvToYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_p, "method 'rl_wydl'");
    rlPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_wydl(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_my = null;
    target.cdv_ = null;
    target.tv_service_name = null;
    target.iv_bac = null;
    target.checkbox_wx = null;
    target.checkbox_zfb = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the activity.
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvToYkView.setOnClickListener(null);
    tvToYkView = null;
    rlPView.setOnClickListener(null);
    rlPView = null;

    this.target = null;
  }
}
