/*
 * Wires the views of a DDTKActivity layout into the activity's fields and sends clicks on the back
 * image, the four check boxes and tv_to_yk to the activity's onc method. The constructor looks
 * each view up by id in source and assigns it. Each clicked view also gets a debounced listener
 * and is kept in a private field. unbind must follow the constructor and run only once: it nulls
 * the activity's fields, detaches every listener and drops the target.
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

public class DDTKActivity_ViewBinding<T extends DDTKActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each private view field keeps a clicked view only so unbind can remove its listener; tv_to_yk
   * has one here although the activity gets no field for it.
   */
  private View viewIvBac;

  private View viewCheckbox1;

  private View viewCheckbox2;

  private View viewCheckbox3;

  private View viewCheckbox4;

  private View viewTvToYk;

  @UiThread
  public DDTKActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", TextView.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    viewIvBac = view;
    // The debouncing listener lets one click through and drops further clicks posted before the
    // main thread runs again, so a quick double tap calls onc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1' and method 'onc'");
    target.checkbox_1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox_1'", CheckBox.class);
    viewCheckbox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2' and method 'onc'");
    target.checkbox_2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox_2'", CheckBox.class);
    viewCheckbox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox_3' and method 'onc'");
    target.checkbox_3 = Utils.castView(view, R.id.checkbox_3, "field 'checkbox_3'", CheckBox.class);
    viewCheckbox3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox_4' and method 'onc'");
    target.checkbox_4 = Utils.castView(view, R.id.checkbox_4, "field 'checkbox_4'", CheckBox.class);
    viewCheckbox4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    // Only a click target: the view is looked up but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    viewTvToYk = view;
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
    // A second call finds target already null and fails instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_merchant_name = null;
    target.tv_service_name = null;
    target.tv_duration = null;
    target.tv_appointment_time = null;
    target.tv_person_count = null;
    target.tv_actual_price = null;
    target.iv_bac = null;
    target.checkbox_1 = null;
    target.checkbox_2 = null;
    target.checkbox_3 = null;
    target.checkbox_4 = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewIvBac.setOnClickListener(null);
    viewIvBac = null;
    viewCheckbox1.setOnClickListener(null);
    viewCheckbox1 = null;
    viewCheckbox2.setOnClickListener(null);
    viewCheckbox2 = null;
    viewCheckbox3.setOnClickListener(null);
    viewCheckbox3 = null;
    viewCheckbox4.setOnClickListener(null);
    viewCheckbox4 = null;
    viewTvToYk.setOnClickListener(null);
    viewTvToYk = null;

    this.target = null;
  }
}
