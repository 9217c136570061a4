/*
 * Connects LoginAboutActivity's annotated fields and handlers to the views under a given root. The
 * constructor looks up each view by id and fills the four TextView fields. It also adds listeners
 * that forward text changes, taps and checkbox changes to afterTextChanged, onButtonClick and
 * onCheckedChanged. Each view and watcher is kept so unbind can detach exactly those listeners and
 * clear the fields, and a second unbind throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAboutActivity_ViewBinding<T extends LoginAboutActivity> implements Unbinder {
  protected T target;

  private View tvXmView;
  private TextWatcher tvXmWatcher;
  private View tvXxView;
  private TextWatcher tvXxWatcher;
  private View tvYzmView;
  private View tvToYkView;
  private View cbMmView;
  private View tvXyView;

  @UiThread
  public LoginAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_xm, "field 'tv_xm' and method 'afterTextChanged'");
    target.tv_xm = Utils.castView(view, R.id.tv_xm, "field 'tv_xm'", TextView.class);
    tvXmView = view;
    // Only onTextChanged forwards to the activity; castParam converts the CharSequence into the
    // Editable that afterTextChanged declares.
    tvXmWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvXmWatcher);
    // The second field gets its own watcher, but it calls the same afterTextChanged, which
    // re-checks both fields.
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tv_xx' and method 'afterTextChanged'");
    target.tv_xx = Utils.castView(view, R.id.tv_xx, "field 'tv_xx'", TextView.class);
    tvXxView = view;
    tvXxWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvXxWatcher);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onButtonClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so fast
    // double taps do not run onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "field 'tv_to_yk' and method 'onButtonClick'");
    target.tv_to_yk = Utils.castView(view, R.id.tv_to_yk, "field 'tv_to_yk'", TextView.class);
    tvToYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // cb_mm has no matching field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.cb_mm, "method 'onCheckedChanged'");
    cbMmView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged", 0), p1);
      }
    });
    // tv_xy likewise only gets a click listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onButtonClick'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails here
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_xm = null;
    target.tv_xx = null;
    target.tv_yzm = null;
    target.tv_to_yk = null;

    ((TextView) tvXmView).removeTextChangedListener(tvXmWatcher);
    tvXmWatcher = null;
    tvXmView = null;
    ((TextView) tvXxView).removeTextChangedListener(tvXxWatcher);
    tvXxWatcher = null;
    tvXxView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvToYkView.setOnClickListener(null);
    tvToYkView = null;
    ((CompoundButton) cbMmView).setOnCheckedChangeListener(null);
    cbMmView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;

    // Clearing the target is what makes any later unbind call throw.
    this.target = null;
  }
}
