/*
 * Binds a FourSetGRXXTSActivity's views from a source view. It fills the title, back image and
 * three SwitchButton fields on the target. Back-image taps go to target.onc. Each switch's checked
 * change goes to the single target.onCheckedChanged, which tells the switches apart by view id.
 * Every listened-to view is kept in a private field so unbind can remove its listener. Once
 * unbound, a repeat call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

public class FourSetGRXXTSActivity_ViewBinding<T extends FourSetGRXXTSActivity> implements Unbinder {
  protected T target;

  private View ivBacView;

  /**
   * Together with sbDdtxView and sbKqtxView, kept only so unbind can clear that switch's
   * checked-change listener.
   */
  private View sbXttxView;

  private View sbDdtxView;

  private View sbKqtxView;

  @UiThread
  public FourSetGRXXTSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    // The same view serves as both the sb_xttx field and the event source. A missing id raises an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.sb_xttx, "field 'sb_xttx' and method 'onCheckedChanged'");
    target.sb_xttx = Utils.castView(view, R.id.sb_xttx, "field 'sb_xttx'", SwitchButton.class);
    sbXttxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three switches call the same target method with the button and its new state. The
        // method relies on the button's id to decide which setting changed.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_ddtx, "field 'sb_ddtx' and method 'onCheckedChanged'");
    target.sb_ddtx = Utils.castView(view, R.id.sb_ddtx, "field 'sb_ddtx'", SwitchButton.class);
    sbDdtxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_kqtx, "field 'sb_kqtx' and method 'onCheckedChanged'");
    target.sb_kqtx = Utils.castView(view, R.id.sb_kqtx, "field 'sb_kqtx'", SwitchButton.class);
    sbKqtxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.iv_bac = null;
    target.sb_xttx = null;
    target.sb_ddtx = null;
    target.sb_kqtx = null;

    ivBacView.setOnClickListener(null);
    ivBacView = null;
    ((CompoundButton) sbXttxView).setOnCheckedChangeListener(null);
    sbXttxView = null;
    ((CompoundButton) sbDdtxView).setOnCheckedChangeListener(null);
    sbDdtxView = null;
    ((CompoundButton) sbKqtxView).setOnCheckedChangeListener(null);
    sbKqtxView = null;

    this.target = null;
  }
}
