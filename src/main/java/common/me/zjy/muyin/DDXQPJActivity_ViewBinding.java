/*
 * Wires DDXQPJActivity's views to its fields and forwards the submit click to onc and the review
 * box's after-change text to one. unbind then clears those fields, removes both listeners and
 * drops the target, and it may be called only once.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.util.ObservableScrollView;

/**
 * T is the activity receiving the bindings; target stays set until unbind clears it.
 */
public class DDXQPJActivity_ViewBinding<T extends DDXQPJActivity> implements Unbinder {
  protected T target;

  /**
   * The click and text views are kept so unbind can remove the listeners attached to them.
   */
  private View submitView;
  private View pjView;
  private TextWatcher pjTextWatcher;

  @UiThread
  public DDXQPJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent from the layout or has a different type.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.iv_bac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.mRecyclerView_pl = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView_pl'", RecyclerView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.sv_main_content = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'sv_main_content'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "method 'onc'");
    submitView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the main thread has handled
    // the previous one, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pj, "method 'one'");
    pjView = view;
    // Only afterTextChanged forwards the text; the other two callbacks are empty.
    pjTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(pjTextWatcher);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title_top = null;
    target.iv_bac = null;
    target.iv_cover = null;
    target.mRecyclerView_pl = null;
    target.rating_bar = null;
    target.sv_main_content = null;

    // Detaching listeners stops the views from calling into the released activity.
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) pjView).removeTextChangedListener(pjTextWatcher);
    pjTextWatcher = null;
    pjView = null;

    this.target = null;
  }
}
