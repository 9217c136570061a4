/*
 * Connects WDTSXQActivity's view fields to the views found by id under a source view, and sends
 * clicks on the back view to the activity's onc method. unbind reverses every step: it nulls the
 * fields, removes the click listener and drops the target, so the binding can be cleared once.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WDTSXQActivity_ViewBinding<T extends WDTSXQActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296466;

  @UiThread
  public WDTSXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", TextView.class);
    target.et_pj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'et_pj'", TextView.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "method 'onc'");
    view2131296466 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap calls onc once.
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
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_service_name = null;
    target.tv_appointment_time = null;
    target.tv_person_count = null;
    target.et_pj = null;
    target.et_lxfs = null;
    target.iv_cover = null;

    // Removing the listener drops the view's reference to the activity through the click handler.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    this.target = null;
  }
}
