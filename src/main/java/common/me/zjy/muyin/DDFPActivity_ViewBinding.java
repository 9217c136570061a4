/*
 * Connects DDFPActivity's views to its fields and handlers when constructed, and detaches them in
 * unbind(). Three labels are looked up and assigned to the activity's fields. Two clickable views
 * share one debounced handler, onc, which receives the tapped view so it can tell them apart. Four
 * text fields each get their own TextWatcher that forwards only afterTextChanged, each to a
 * separate method. Each listened view is kept in a field beside its watcher, so unbind() can
 * remove exactly those listeners. unbind() then nulls the target, which makes a second call throw.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DDFPActivity's labels, routes iv_bac and tv_to_yk to onc and the four invoice
 * fields' afterTextChanged to one to one4.
 */
public class DDFPActivity_ViewBinding<T extends DDFPActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null here is how unbind() detects
   * that it already ran.
   */
  protected T target;

  private View ivBacView;

  private View tvToYkView;

  /**
   * The watcher instance is kept so unbind() can pass the same object to
   * removeTextChangedListener; a new instance would not match.
   */
  private TextWatcher etFpttTextWatcher;

  private View etFpttView;

  private TextWatcher etSrTextWatcher;

  private View etSrView;

  private TextWatcher etDhTextWatcher;

  private View etDhView;

  private TextWatcher etDzTextWatcher;

  private View etDzView;

  @UiThread
  public DDFPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the quoted description names the field in that error.
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bac, "method 'onc'");
    ivBacView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first click has been
    // handled, so onc is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    tvToYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    // findRequiredView returns a plain View, which is cast to TextView before the watcher is
    // attached, so et_fptt must be a TextView or a subclass such as EditText.
    view = Utils.findRequiredView(source, R.id.et_fptt, "method 'one'");
    etFpttView = view;
    // The two other callbacks are left empty; only afterTextChanged forwards the finished Editable
    // to the activity.
    etFpttTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etFpttTextWatcher);
    // Same pattern as et_fptt, but this field reports to one2.
    view = Utils.findRequiredView(source, R.id.et_sr, "method 'one2'");
    etSrView = view;
    etSrTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one2(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSrTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_dh, "method 'one3'");
    etDhView = view;
    etDhTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one3(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etDhTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_dz, "method 'one4'");
    etDzView = view;
    etDzTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one4(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etDzTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_merchant_name = null;
    target.tv_service_name = null;
    target.tv_title_top = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, and the fields are nulled so this binder lets go of the views.
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvToYkView.setOnClickListener(null);
    tvToYkView = null;
    ((TextView) etFpttView).removeTextChangedListener(etFpttTextWatcher);
    etFpttTextWatcher = null;
    etFpttView = null;
    ((TextView) etSrView).removeTextChangedListener(etSrTextWatcher);
    etSrTextWatcher = null;
    etSrView = null;
    ((TextView) etDhView).removeTextChangedListener(etDhTextWatcher);
    etDhTextWatcher = null;
    etDhView = null;
    ((TextView) etDzView).removeTextChangedListener(etDzTextWatcher);
    etDzTextWatcher = null;
    etDzView = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
