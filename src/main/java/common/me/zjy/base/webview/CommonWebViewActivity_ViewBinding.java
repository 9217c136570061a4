/*
 * Connects a CommonWebViewActivity to its layout: the constructor looks up four views in the
 * source view, stores them on the target's fields, then wires clicks on the iv_bac view to
 * target.on1(). unbind() reverses this, so it must run once after the constructor; a second call
 * throws IllegalStateException.
 */
package common.me.zjy.base.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class CommonWebViewActivity_ViewBinding<T extends CommonWebViewActivity> implements Unbinder {
  protected T target;

  private View view2131296466;

  @UiThread
  public CommonWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'toolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webProgressBar, "field 'progressBar'", ProgressBar.class);
    target.ll_incl = Utils.findRequiredViewAsType(source, R.id.ll_incl, "field 'll_incl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bac, "method 'on1'");
    // Kept so unbind() can detach the listener later.
    view2131296466 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run on1() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target doubles as the "already unbound" flag checked below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.mWebView = null;
    target.progressBar = null;
    target.ll_incl = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is no
    // longer held through this view.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    this.target = null;
  }
}
