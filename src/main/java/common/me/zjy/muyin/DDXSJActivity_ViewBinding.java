/*
 * Wires DDXSJActivity's title, back icon and number box to its fields, and sends back and submit
 * clicks to onc and the box's after-change text to one. unbind removes every listener it added and
 * nulls the fields, and a second call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T is the activity receiving the bindings; target is cleared by unbind.
 */
public class DDXSJActivity_ViewBinding<T extends DDXSJActivity> implements Unbinder {
  protected T target;

  private View backView;
  private View nicknameView;
  private TextWatcher nicknameTextWatcher;
  private View submitView;

  @UiThread
  public DDXSJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // iv_bac is both a field and a click source, so one lookup is cast into the field and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    // et_nickname is found once, stored in the field and given the text watcher.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'one'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    nicknameView = view;
    // Only afterTextChanged calls one; the other two callbacks are empty.
    nicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.one(s);
      }
    };
    ((TextView) view).addTextChangedListener(nicknameTextWatcher);
    // tv_to_yk has no field, only the click handler, which shares onc with the back icon.
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title_top = null;
    target.iv_bac = null;
    target.et_nickname = null;

    // Each listener is detached before its view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) nicknameView).removeTextChangedListener(nicknameTextWatcher);
    nicknameTextWatcher = null;
    nicknameView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
