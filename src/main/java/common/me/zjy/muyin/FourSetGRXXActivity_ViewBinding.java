/*
 * Connects FourSetGRXXActivity to its layout. The constructor looks up six views into the
 * activity's fields and gives six clickable views a listener that forwards each tap to the
 * activity's onc. It keeps those clickable views in its own fields so that unbind can detach the
 * listeners and clear every reference, after which the binding can't be used again.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FourSetGRXXActivity_ViewBinding<T extends FourSetGRXXActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296466;

  private View view2131296653;

  private View view2131296675;

  private View view2131296672;

  private View view2131296644;

  private View view2131296656;

  @UiThread
  public FourSetGRXXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or its view has another type; the quoted
    // text names the field in that error.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'tv_dq'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tb_birthday = Utils.findRequiredViewAsType(source, R.id.tb_birthday, "field 'tb_birthday'", TextView.class);
    // iv_bac is both a field and a click target, so it is found once, cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap calls onc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    // The rows are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_qchc, "method 'onc'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'onc'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xxts, "method 'onc'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grxx, "method 'onc'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sr, "method 'onc'");
    view2131296656 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_dq = null;
    target.tv_nickname = null;
    target.tb_birthday = null;
    target.iv_bac = null;
    target.civ = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;

    this.target = null;
  }
}
