/*
 * Connects ALLYHPJActivity's annotated fields to views found under a root view and routes clicks
 * on seven views to its onc method. The constructor looks up every view once and assigns it into
 * the activity. Views that also take clicks are kept in private fields so that unbind can detach
 * their listeners. unbind clears the activity's view fields, removes the listeners and drops the
 * target, so a second call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ALLYHPJActivity_ViewBinding<T extends ALLYHPJActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Seven fields like this one each hold one view whose clicks go to onc, so that unbind can
   * remove its listener later.
   */
  private View view2131296466;

  private View view2131296921;

  private View view2131296953;

  private View view2131296830;

  private View view2131296818;

  private View view2131296870;

  private View view2131296797;

  @UiThread
  public ALLYHPJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tvfavorable_rate = Utils.findRequiredViewAsType(source, R.id.tvfavorable_rate, "field 'tvfavorable_rate'", TextView.class);
    // Clickable views are first found untyped so that the same View can be stored for unbind, cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    // The debouncing listener filters rapid repeat clicks and then passes the view to onc, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.mRecyclerView_pl = Utils.findRequiredViewAsType(source, R.id.rv_pj, "field 'mRecyclerView_pl'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.rl_vp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num' and method 'onc'");
    target.tv_total_num = Utils.castView(view, R.id.tv_total_num, "field 'tv_total_num'", RadioButton.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tv_zx' and method 'onc'");
    target.tv_zx = Utils.castView(view, R.id.tv_zx, "field 'tv_zx'", RadioButton.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imgs_num, "field 'tv_imgs_num' and method 'onc'");
    target.tv_imgs_num = Utils.castView(view, R.id.tv_imgs_num, "field 'tv_imgs_num'", RadioButton.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorable_num, "field 'tv_favorable_num' and method 'onc'");
    target.tv_favorable_num = Utils.castView(view, R.id.tv_favorable_num, "field 'tv_favorable_num'", RadioButton.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative_num, "field 'tv_negative_num' and method 'onc'");
    target.tv_negative_num = Utils.castView(view, R.id.tv_negative_num, "field 'tv_negative_num'", RadioButton.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // tv_close has no field in the activity. It is bound only so that its click reaches onc, which
    // hides the image overlay.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onc'");
    view2131296797 = view;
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
    // Stops a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_score = null;
    target.tvfavorable_rate = null;
    target.iv_bac = null;
    target.mRecyclerView_pl = null;
    target.mPager = null;
    target.rl_vp = null;
    target.tv_total_num = null;
    target.tv_zx = null;
    target.tv_imgs_num = null;
    target.tv_favorable_num = null;
    target.tv_negative_num = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;

    this.target = null;
  }
}
