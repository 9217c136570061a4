/*
 * Binds the views of DDXQActivity's layout to the activity's fields and wires their listeners, as
 * a Butter Knife view binding. The constructor looks up each id under source and assigns it to a
 * field of target. For the six clickable ids it attaches a debounced listener that forwards to
 * target.onc(View), so onc can only tell them apart by the View it receives. The check box instead
 * reports to onChecked(boolean). unbind() reverses all of this: it nulls the fields, detaches each
 * listener and clears target, so a binding can be undone only once.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.util.ObservableScrollView;

public class DDXQActivity_ViewBinding<T extends DDXQActivity> implements Unbinder {
  /**
   * Gives unbind() access to the bound fields. It becomes null after unbind(), and that null is
   * how a second call is detected.
   */
  protected T target;

  /**
   * These six View fields exist only so unbind() can remove the listeners. tv_close, tv_qbpj,
   * rl_allpj and tv_zf have no field on target, so these are the binding's only references to
   * them.
   */
  private View viewIvBac;

  private View viewCbCkqw;

  private View viewTvClose;

  private View viewTvQbpj;

  private View viewRlAllpj;

  private View viewTvZf;

  /**
   * Runs on the UI thread after the layout holding every id below has been inflated under source.
   * findRequiredView throws IllegalStateException, naming the quoted field or method, when an id
   * is missing. castView throws the same when the view is not of the given class.
   */
  @UiThread
  public DDXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_book_num = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tv_book_num'", TextView.class);
    target.tv_style_name = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tv_style_name'", TextView.class);
    target.tv_manipulation_name = Utils.findRequiredViewAsType(source, R.id.tv_manipulation_name, "field 'tv_manipulation_name'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.rating_bar_yh = Utils.findRequiredViewAsType(source, R.id.rating_bar_yh, "field 'rating_bar_yh'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_gyth = Utils.findRequiredViewAsType(source, R.id.tv_gyth, "field 'tv_gyth'", TextView.class);
    target.tv_duren = Utils.findRequiredViewAsType(source, R.id.tv_duren, "field 'tv_duren'", TextView.class);
    target.tv_topduren = Utils.findRequiredViewAsType(source, R.id.tv_topduren, "field 'tv_topduren'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_hpl = Utils.findRequiredViewAsType(source, R.id.tv_hpl, "field 'tv_hpl'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // iv_bac is both a field and clickable. It is looked up once as a plain View, cast for the
    // field, and the same object is kept in viewIvBac.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    viewIvBac = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks until a re-enable posted on the clicked view runs, so quick taps on
    // two of these views reach onc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.mRecyclerView_pl = Utils.findRequiredViewAsType(source, R.id.rv_pj, "field 'mRecyclerView_pl'", RecyclerView.class);
    target.rv_xq = Utils.findRequiredViewAsType(source, R.id.rv_xq, "field 'rv_xq'", RecyclerView.class);
    // Unlike the clicks, check changes are not debounced. The listener also fires when the state
    // is set from code, passing the new state to onChecked(boolean).
    view = Utils.findRequiredView(source, R.id.cb_ckqw, "field 'cb_ckqw' and method 'onChecked'");
    target.cb_ckqw = Utils.castView(view, R.id.cb_ckqw, "field 'cb_ckqw'", CheckBox.class);
    viewCbCkqw = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    target.sv_main_content = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'sv_main_content'", ObservableScrollView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.rl_vp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
    target.tv_tk_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_tk_lasttime, "field 'tv_tk_lasttime'", TextView.class);
    target.tv_tk_kf = Utils.findRequiredViewAsType(source, R.id.tv_tk_kf, "field 'tv_tk_kf'", TextView.class);
    // This id is bound for the click only, so no target field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onc'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qbpj, "method 'onc'");
    viewTvQbpj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allpj, "method 'onc'");
    viewRlAllpj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zf, "method 'onc'");
    viewTvZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_top = null;
    target.tv_title = null;
    target.tv_book_num = null;
    target.tv_style_name = null;
    target.tv_manipulation_name = null;
    target.tv_unit_price = null;
    target.rating_bar_yh = null;
    target.tv_score = null;
    target.tv_gyth = null;
    target.tv_duren = null;
    target.tv_topduren = null;
    target.tv_zj = null;
    target.tv_hpl = null;
    target.iv_cover = null;
    target.iv_bac = null;
    target.mRecyclerView_pl = null;
    target.rv_xq = null;
    target.cb_ckqw = null;
    target.sv_main_content = null;
    target.mPager = null;
    target.rl_vp = null;
    target.tv_tk_lasttime = null;
    target.tv_tk_kf = null;

    // Removing each listener drops the anonymous class that holds target. After that, no late
    // click or check change reaches onc or onChecked.
    viewIvBac.setOnClickListener(null);
    viewIvBac = null;
    ((CompoundButton) viewCbCkqw).setOnCheckedChangeListener(null);
    viewCbCkqw = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvQbpj.setOnClickListener(null);
    viewTvQbpj = null;
    viewRlAllpj.setOnClickListener(null);
    viewRlAllpj = null;
    viewTvZf.setOnClickListener(null);
    viewTvZf = null;

    // Cleared last. This is the value the null check at the top of unbind() reads.
    this.target = null;
  }
}
