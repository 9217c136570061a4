/*
 * Binds MainActivity's views and click handlers. The constructor looks up each view by id in
 * source and stores it in the matching activity field. For clickable views it also attaches a
 * debouncing listener that calls on1 to on4 or onc. The clickable views are kept in private fields
 * here, so unbind can detach their listeners after clearing the activity fields. Unbind then drops
 * target, so a second unbind call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.arclayout.ArcLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and the null check there
   * uses that to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these private View fields keeps a clicked view, so unbind can remove its listener even
   * after the activity's own field has been nulled.
   */
  private View radiobuttonSelect1View;

  private View radiobuttonSelect2View;

  private View radiobuttonSelect3View;

  private View radiobuttonSelect4View;

  private View centerImageView;

  private View llS1View;

  private View llS2View;

  private View llS3View;

  private View menuLayoutView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up in source and casts it to the given class. The quoted
    // description is only used in the error raised when the id is missing or has the wrong type.
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
    // A view with a handler is found once as a plain View and then cast for the activity field.
    // The same reference therefore serves the field, the private copy and the listener.
    view = Utils.findRequiredView(source, R.id.radiobutton_select_1, "field 'radiobutton_select_1' and method 'on1'");
    target.radiobutton_select_1 = Utils.castView(view, R.id.radiobutton_select_1, "field 'radiobutton_select_1'", RadioButton.class);
    radiobuttonSelect1View = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its queued re-enable step
    // runs, so a fast double tap reaches on1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1();
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_select_2, "field 'radiobutton_select_2' and method 'on2'");
    target.radiobutton_select_2 = Utils.castView(view, R.id.radiobutton_select_2, "field 'radiobutton_select_2'", RadioButton.class);
    radiobuttonSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_select_3, "field 'radiobutton_select_3' and method 'on3'");
    target.radiobutton_select_3 = Utils.castView(view, R.id.radiobutton_select_3, "field 'radiobutton_select_3'", RadioButton.class);
    radiobuttonSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on3();
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_select_4, "field 'radiobutton_select_4' and method 'on4'");
    target.radiobutton_select_4 = Utils.castView(view, R.id.radiobutton_select_4, "field 'radiobutton_select_4'", RadioButton.class);
    radiobuttonSelect4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4();
      }
    });
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
    // iv_center, the three ll_s views and menu_layout all route to the single onc method. It
    // receives the clicked view, so the activity can branch on its id.
    view = Utils.findRequiredView(source, R.id.iv_center, "field 'iv_center' and method 'onc'");
    target.iv_center = Utils.castView(view, R.id.iv_center, "field 'iv_center'", ImageView.class);
    centerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tv_s1 = Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'tv_s1'", TextView.class);
    target.tv_s2 = Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'tv_s2'", TextView.class);
    target.tv_s3 = Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'tv_s3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_s1, "field 'll_s1' and method 'onc'");
    target.ll_s1 = Utils.castView(view, R.id.ll_s1, "field 'll_s1'", LinearLayout.class);
    llS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_s2, "field 'll_s2' and method 'onc'");
    target.ll_s2 = Utils.castView(view, R.id.ll_s2, "field 'll_s2'", LinearLayout.class);
    llS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_s3, "field 'll_s3' and method 'onc'");
    target.ll_s3 = Utils.castView(view, R.id.ll_s3, "field 'll_s3'", LinearLayout.class);
    llS3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout' and method 'onc'");
    // menuLayout is a plain View field in the activity, so no cast is made here.
    target.menuLayout = view;
    menuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
  }

  /**
   * Reverses the constructor in three steps: it nulls every bound activity field, detaches each
   * click listener, then drops target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content_frame = null;
    target.radiobutton_select_1 = null;
    target.radiobutton_select_2 = null;
    target.radiobutton_select_3 = null;
    target.radiobutton_select_4 = null;
    target.arcLayout = null;
    target.rg_button = null;
    target.iv_center = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tv_s1 = null;
    target.tv_s2 = null;
    target.tv_s3 = null;
    target.ll_s1 = null;
    target.ll_s2 = null;
    target.ll_s3 = null;
    target.menuLayout = null;

    // Listeners are cleared through the binding's own references, because the activity fields were
    // nulled just above.
    radiobuttonSelect1View.setOnClickListener(null);
    radiobuttonSelect1View = null;
    radiobuttonSelect2View.setOnClickListener(null);
    radiobuttonSelect2View = null;
    radiobuttonSelect3View.setOnClickListener(null);
    radiobuttonSelect3View = null;
    radiobuttonSelect4View.setOnClickListener(null);
    radiobuttonSelect4View = null;
    centerImageView.setOnClickListener(null);
    centerImageView = null;
    llS1View.setOnClickListener(null);
    llS1View = null;
    llS2View.setOnClickListener(null);
    llS2View = null;
    llS3View.setOnClickListener(null);
    llS3View = null;
    menuLayoutView.setOnClickListener(null);
    menuLayoutView = null;

    // Clearing target last is what makes a repeat unbind fail at the null check.
    this.target = null;
  }
}
