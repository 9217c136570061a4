/*
 * Links XQActivity's view fields and its onc click handler to the views of an inflated hierarchy,
 * and later undoes the link. The constructor looks up each required id under source, casts it to
 * the field's type and assigns it to target. For eight clickable ids it also keeps the View in a
 * private field and attaches a DebouncingOnClickListener that forwards to target.onc. unbind
 * reverses these steps in order: it nulls the target fields, detaches the eight listeners, then
 * drops target. A second call throws.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.util.ObservableScrollView;

public class XQActivity_ViewBinding<T extends XQActivity> implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The eight private View fields exist only so unbind can detach the listeners. iv_bac and rl_vp
   * are also stored on target. The other six clickable views are reachable only through these
   * fields.
   */
  private View view2131296466;

  private View view2131296665;

  private View view2131296885;

  private View view2131296857;

  private View view2131296659;

  private View view2131296662;

  private View view2131296634;

  private View view2131296670;

  @UiThread
  public XQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rj = Utils.findRequiredViewAsType(source, R.id.tv_rj, "field 'tv_rj'", TextView.class);
    target.tv_df = Utils.findRequiredViewAsType(source, R.id.tv_df, "field 'tv_df'", TextView.class);
    target.tv_pjfs = Utils.findRequiredViewAsType(source, R.id.tv_pjfs, "field 'tv_pjfs'", TextView.class);
    target.tv_cds = Utils.findRequiredViewAsType(source, R.id.tv_cds, "field 'tv_cds'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_xxdz = Utils.findRequiredViewAsType(source, R.id.tv_xxdz, "field 'tv_xxdz'", TextView.class);
    target.tv_jje = Utils.findRequiredViewAsType(source, R.id.tv_jje, "field 'tv_jje'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_yysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tv_yysj'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_gyth = Utils.findRequiredViewAsType(source, R.id.tv_gyth, "field 'tv_gyth'", TextView.class);
    target.tv_hpl = Utils.findRequiredViewAsType(source, R.id.tv_hpl, "field 'tv_hpl'", TextView.class);
    target.rl_yhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rl_yhq'", RelativeLayout.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.rating_bar_yh = Utils.findRequiredViewAsType(source, R.id.rating_bar_yh, "field 'rating_bar_yh'", RatingBar.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    view2131296466 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being dispatched, so rapid double taps reach onc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onc with the clicked view, so onc has to switch on
        // v.getId() to tell them apart.
        target.onc(p0);
      }
    });
    target.iv_bac2 = Utils.findRequiredViewAsType(source, R.id.iv_bac2, "field 'iv_bac2'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_share2 = Utils.findRequiredViewAsType(source, R.id.iv_share2, "field 'iv_share2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView_pl = Utils.findRequiredViewAsType(source, R.id.rv_pj, "field 'mRecyclerView_pl'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rl_vp' and method 'onc'");
    target.rl_vp = Utils.castView(view, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'mObservableScrollView'", ObservableScrollView.class);
    // Bound for its click only. No target field is set, and the view is kept solely in the private
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_qbpj, "method 'onc'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lqq, "method 'onc'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tolocation, "method 'onc'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_totell, "method 'onc'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allpj, "method 'onc'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xmfu, "method 'onc'");
    view2131296670 = view;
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
    // The first unbind ends by nulling target, so a repeated call fails here with
    // IllegalStateException instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields means the activity no longer holds the views after unbind.
    target.tv_title_top = null;
    target.tv_title = null;
    target.tv_rj = null;
    target.tv_df = null;
    target.tv_pjfs = null;
    target.tv_cds = null;
    target.tv_yy = null;
    target.tv_xxdz = null;
    target.tv_jje = null;
    target.tv_m = null;
    target.tv_yysj = null;
    target.tv_jl = null;
    target.tv_gyth = null;
    target.tv_hpl = null;
    target.rl_yhq = null;
    target.rating_bar = null;
    target.rating_bar_yh = null;
    target.iv_bac = null;
    target.iv_bac2 = null;
    target.iv_share = null;
    target.iv_share2 = null;
    target.mRecyclerView = null;
    target.mRecyclerView_pl = null;
    target.mPager = null;
    target.rl_vp = null;
    target.rl_top = null;
    target.convenientBanner = null;
    target.tv_close = null;
    target.mObservableScrollView = null;

    // Each listener is removed before the reference is dropped, so the views can no longer call
    // back into the target.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;

    // Cleared last. The guard at the top checks this field.
    this.target = null;
  }
}
