/*
 * Binds SearchOneActivity's views and handlers. The constructor finds each view by id in source,
 * stores it into the activity field, and attaches click or text listeners that call cli or one.
 * unbind undoes all of this. The private fields hold the views and the text watcher, so unbind can
 * detach the exact listener objects after the activity fields are cleared. A second unbind call
 * throws, because target is null after the first.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchOneActivity_ViewBinding<T extends SearchOneActivity> implements Unbinder {
  protected T target;

  private View titleTopView;

  private View backView;

  private View etContentView;

  /**
   * Kept so unbind can pass the same instance to removeTextChangedListener, since a new watcher
   * would not match.
   */
  private TextWatcher etContentTextWatcher;

  private View clearView;

  @UiThread
  public SearchOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_top, "field 'tv_title_top' and method 'cli'");
    target.tv_title_top = Utils.castView(view, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    titleTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'cli'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'one'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    etContentView = view;
    // Only afterTextChanged forwards, so one receives the field's text after each edit.
    etContentTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // iv_clear has only a handler and no activity field, so its reference lives only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'cli'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.et_content = null;
    target.mRecyclerView = null;

    // Listener removal uses the binding's own references, since the activity fields were nulled
    // just above.
    titleTopView.setOnClickListener(null);
    titleTopView = null;
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
