/*
 * Connects XYActivity to its layout on the UI thread: the title, back arrow and content text are
 * written into the activity's fields, and back-arrow clicks call the activity's onc(). onc() takes
 * no argument, so the clicked view is not passed on. unbind() clears the three fields and the
 * listener; calling it again throws IllegalStateException.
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

public class XYActivity_ViewBinding<T extends XYActivity> implements Unbinder {
  protected T target;

  /**
   * The back arrow, held so unbind can remove its listener after target.iv_bac is cleared.
   */
  private View view2131296466;

  @UiThread
  public XYActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.tv_content = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    this.target = null;
  }
}
