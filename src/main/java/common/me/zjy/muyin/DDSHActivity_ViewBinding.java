/*
 * Wires a `DDSHActivity` to its views. The constructor finds each view, fills the bound fields,
 * and routes debounced clicks on the back and submit views to `onc`. It also routes after-text
 * changes of the two edit boxes to `one` and `one1`. It keeps every view and watcher it attached
 * so `unbind` can detach them and null the target's fields. A second `unbind` call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DDSHActivity_ViewBinding<T extends DDSHActivity> implements Unbinder {
  /**
   * Set to null at the end of `unbind`, which is what lets a second call detect that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * These views and watchers are kept only so `unbind` can remove exactly the listeners attached
   * here.
   */
  private View ivBacView;

  private View tvToYkView;

  private TextWatcher etLxfsTextWatcher;

  private View etLxfsView;

  private TextWatcher etPjTextWatcher;

  private View etPjView;

  @UiThread
  public DDSHActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // One lookup serves both the `iv_bac` field and its click listener. `findRequiredView` throws
    // if the id is missing from the layout, and the description string names what needed it.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    // `DebouncingOnClickListener` drops a click that comes before the previous one has been
    // handled, so a double tap reaches `onc` once.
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
    view = Utils.findRequiredView(source, R.id.et_lxfs, "method 'one'");
    // Only `afterTextChanged` is forwarded, so `one` receives the whole edited text once per
    // change.
    etLxfsTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etLxfsTextWatcher);
    etLxfsView = view;
    view = Utils.findRequiredView(source, R.id.et_pj, "method 'one1'");
    etPjTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one1(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPjTextWatcher);
    etPjView = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when every reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvToYkView.setOnClickListener(null);
    tvToYkView = null;
    ((TextView) etLxfsView).removeTextChangedListener(etLxfsTextWatcher);
    etLxfsTextWatcher = null;
    etLxfsView = null;
    ((TextView) etPjView).removeTextChangedListener(etPjTextWatcher);
    etPjTextWatcher = null;
    etPjView = null;

    this.target = null;
  }
}
