/*
 * Attaches FourSetActivity's views to a root view. Two fields are filled by id. Seven views, the
 * back icon plus six settings rows, each get a debounced click listener that forwards the clicked
 * view to the activity's onc, which branches by id. Each click view is kept in its own field so
 * unbind can later detach its listener. unbind nulls the two activity fields, detaches all seven
 * listeners and clears the target, and throws on a second call.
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

public class FourSetActivity_ViewBinding<T extends FourSetActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can detach the listeners; apart from iv_bac, none of
   * these rows has a matching activity field.
   */
  private View ivBacView;

  private View rlGrxxView;

  private View rlQchcView;

  private View rlXxtsView;

  private View rlYhxyView;

  private View rlGywmView;

  private View rlTcdqView;

  @UiThread
  public FourSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // Found once as a View for its listener and cast to ImageView for the field; a missing id or a
    // wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grxx, "method 'onc'");
    rlGrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qchc, "method 'onc'");
    rlQchcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xxts, "method 'onc'");
    rlXxtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'onc'");
    rlYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'onc'");
    rlGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tcdq, "method 'onc'");
    rlTcdqView = view;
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
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;

    // Each listener is cleared before its reference is dropped, so the row views no longer hold
    // the activity through the listeners.
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    rlGrxxView.setOnClickListener(null);
    rlGrxxView = null;
    rlQchcView.setOnClickListener(null);
    rlQchcView = null;
    rlXxtsView.setOnClickListener(null);
    rlXxtsView = null;
    rlYhxyView.setOnClickListener(null);
    rlYhxyView = null;
    rlGywmView.setOnClickListener(null);
    rlGywmView = null;
    rlTcdqView.setOnClickListener(null);
    rlTcdqView = null;

    this.target = null;
  }
}
