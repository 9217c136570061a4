/*
 * Links XWTActivity's view fields, its one text handler and its onc click handler to the inflated
 * views, and later undoes the link. et_ask is both a field and the source of a TextWatcher whose
 * afterTextChanged calls target.one. tv_to_yk gets a debouncing click listener that calls
 * target.onc. unbind nulls the fields, removes that exact watcher and listener, then clears
 * target, and throws if called twice.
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

public class XWTActivity_ViewBinding<T extends XWTActivity> implements Unbinder {
  protected T target;

  /**
   * The EditText and its watcher are both kept so unbind can remove the very same watcher instance
   * that was added.
   */
  private View view2131296399;

  private TextWatcher view2131296399TextWatcher;

  private View view2131296916;

  @UiThread
  public XWTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_bac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_ask, "field 'et_ask' and method 'one'");
    target.et_ask = Utils.castView(view, R.id.et_ask, "field 'et_ask'", EditText.class);
    view2131296399 = view;
    // Only afterTextChanged forwards, so one receives the Editable once per edit, after the change
    // is applied. The other two callbacks are empty.
    view2131296399TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296399TextWatcher);
    // Bound only for its click. There is no target field, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    view2131296916 = view;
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
    // target is nulled at the end of a successful unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title_top = null;
    target.tv_title = null;
    target.iv_bac = null;
    target.et_ask = null;

    ((TextView) view2131296399).removeTextChangedListener(view2131296399TextWatcher);
    // The watcher was removed from the EditText just above before its reference is dropped, so
    // later edits no longer reach one.
    view2131296399TextWatcher = null;
    view2131296399 = null;

    view2131296916.setOnClickListener(null);
    view2131296916 = null;

    // Cleared last. The guard checks this field.
    this.target = null;
  }
}
