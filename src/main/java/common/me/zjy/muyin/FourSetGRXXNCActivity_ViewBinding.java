/*
 * Binds a FourSetGRXXNCActivity's views from a source view. The title text and back image go into
 * the target's fields, and taps on the back image and on tv_to_yk go to target.onc. Each finished
 * edit of et_nickname goes to target.one. The constructor keeps every view it listens to, plus the
 * text watcher, in private fields so that unbind can detach exactly those listeners. After unbind
 * clears everything, a second call throws.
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

public class FourSetGRXXNCActivity_ViewBinding<T extends FourSetGRXXNCActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  private View tvToYkView;

  /**
   * Stored only so unbind can reach the nickname view and take its watcher off again.
   */
  private View etNicknameView;

  /**
   * Kept as a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher etNicknameTextWatcher;

  @UiThread
  public FourSetGRXXNCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    View view;
    // A required lookup raises an error when the id is absent from the source view. The
    // description string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap calls onc once.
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
    view = Utils.findRequiredView(source, R.id.et_nickname, "method 'one'");
    etNicknameView = view;
    // Only afterTextChanged forwards anything, and it hands over the Editable with the whole
    // current text. The other two callbacks are left empty on purpose.
    etNicknameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNicknameTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvToYkView.setOnClickListener(null);
    tvToYkView = null;
    ((TextView) etNicknameView).removeTextChangedListener(etNicknameTextWatcher);
    etNicknameTextWatcher = null;
    etNicknameView = null;

    this.target = null;
  }
}
