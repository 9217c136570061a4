/*
 * Binds JSXQActivity's views in ButterKnife's generated style. The constructor looks up each
 * required view in source, casts it to its type and stores it in the matching field of target. It
 * also wires rl_toxq to target.onc. unbind clears those fields and the click listener, and calling
 * it a second time throws IllegalStateException.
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

import common.me.zjy.base.view.RatingBar;

public class JSXQActivity_ViewBinding<T extends JSXQActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installs.
   */
  private View rlToxqView;

  @UiThread
  public JSXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the view is missing or has
    // another type.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_technician_name = Utils.findRequiredViewAsType(source, R.id.tv_technician_name, "field 'tv_technician_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_technician_score = Utils.findRequiredViewAsType(source, R.id.tv_technician_score, "field 'tv_technician_score'", TextView.class);
    target.iv_bac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_toxq, "method 'onc'");
    rlToxqView = view;
    // The debouncing listener lets rapid repeated taps reach onc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_technician_name = null;
    target.tv_level = null;
    target.tv_introduction = null;
    target.tv_technician_score = null;
    target.iv_bac = null;
    target.iv_cover = null;
    target.rating_bar = null;

    rlToxqView.setOnClickListener(null);
    rlToxqView = null;

    // Nulling target last makes any later unbind call throw.
    this.target = null;
  }
}
