/*
 * Finds views in a fragment's inflated layout by id, writes twenty-one of them into fields of the
 * target OneFragment, and sends clicks on sixteen views to the target's single cli(View) handler.
 * That handler must tell the views apart by the clicked view it receives. The constructor does
 * every lookup and attaches every listener in one pass, so the fragment's fields can be used only
 * after it has run with the root view. unbind undoes this work: it nulls the fragment's fields,
 * detaches each listener it attached and drops its own references, and it may be called once per
 * binding.
 */
package common.me.zjy.muyin.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wkp.sticklayout_lib.widget.StickLayout;

import common.me.zjy.muyin.R;

/**
 * Works for OneFragment or any subclass, because it reaches the fields and cli through T.
 */
public class OneFragment_ViewBinding<T extends OneFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener. For wdxx
   * and the ll_search through ll4 views, this is the only reference kept, because the fragment has
   * no field for them.
   */
  private View ivTHomeExtendView;

  private View rlOkView;

  private View radiobuttonSx1View;

  private View radiobuttonSx2View;

  private View radiobuttonSx3View;

  private View radiobuttonSx4View;

  private View llSearchView;

  private View llCityView;

  private View wdxxView;

  private View llCzView;

  private View llOkView;

  private View llBacView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  /**
   * Must run on the main thread with the root view of the fragment's layout. Each required lookup
   * throws an exception whose message includes the quoted field or method description if the id is
   * absent or the view has another type. A layout change that drops or retypes one of these ids
   * therefore breaks binding for the whole fragment.
   */
  @UiThread
  public OneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for every view that gets a click listener, so each view is copied
    // into its own field before the next lookup overwrites it.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", LinearLayout.class);
    // icl_sx and v_totop are stored as plain View, so no type check is made for them.
    target.icl_sx = Utils.findRequiredView(source, R.id.icl_sx, "field 'icl_sx'");
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rl_topbtn = Utils.findRequiredViewAsType(source, R.id.rl_topbtn, "field 'rl_topbtn'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // A view that is both a field and a click source is found once. castView then checks its type
    // before storing it, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_tHomeExtend, "field 'iv_tHomeExtend' and method 'cli'");
    target.iv_tHomeExtend = Utils.castView(view, R.id.iv_tHomeExtend, "field 'iv_tHomeExtend'", ImageView.class);
    ivTHomeExtendView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it calls doClick.
    // Every listener here forwards the view to target.cli, so cli receives the view it must switch
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rl_ok' and method 'cli'");
    target.rl_ok = Utils.castView(view, R.id.rl_ok, "field 'rl_ok'", RelativeLayout.class);
    rlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.ll_incl = Utils.findRequiredViewAsType(source, R.id.ll_incl, "field 'll_incl'", LinearLayout.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", StickLayout.class);
    target.tv_tq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tv_tq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radiobutton_sx_1, "field 'radiobutton_sx_1' and method 'cli'");
    target.radiobutton_sx_1 = Utils.castView(view, R.id.radiobutton_sx_1, "field 'radiobutton_sx_1'", CheckBox.class);
    radiobuttonSx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    target.v_totop = Utils.findRequiredView(source, R.id.v_totop, "field 'v_totop'");
    view = Utils.findRequiredView(source, R.id.radiobutton_sx_2, "field 'radiobutton_sx_2' and method 'cli'");
    target.radiobutton_sx_2 = Utils.castView(view, R.id.radiobutton_sx_2, "field 'radiobutton_sx_2'", CheckBox.class);
    radiobuttonSx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_sx_3, "field 'radiobutton_sx_3' and method 'cli'");
    target.radiobutton_sx_3 = Utils.castView(view, R.id.radiobutton_sx_3, "field 'radiobutton_sx_3'", CheckBox.class);
    radiobuttonSx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_sx_4, "field 'radiobutton_sx_4' and method 'cli'");
    target.radiobutton_sx_4 = Utils.castView(view, R.id.radiobutton_sx_4, "field 'radiobutton_sx_4'", CheckBox.class);
    radiobuttonSx4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    // From here on the views only need a click handler: no fragment field is written, and the
    // private field below is the one reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'cli'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'cli'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdxx, "method 'cli'");
    wdxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cz, "method 'cli'");
    llCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'cli'");
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bac, "method 'cli'");
    llBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'cli'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'cli'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'cli'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'cli'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, since target is null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the old view tree be freed even while the fragment
    // object lives on.
    target.mRecyclerView = null;
    target.rv_top = null;
    target.rg_button = null;
    target.icl_sx = null;
    target.convenientBanner = null;
    target.ll_top = null;
    target.rl_topbtn = null;
    target.tv_city = null;
    target.iv_tHomeExtend = null;
    target.refreshLayout = null;
    target.rv_sx = null;
    target.rl_ok = null;
    target.ll_btn = null;
    target.ll_incl = null;
    target.sl = null;
    target.tv_tq = null;
    target.radiobutton_sx_1 = null;
    target.v_totop = null;
    target.radiobutton_sx_2 = null;
    target.radiobutton_sx_3 = null;
    target.radiobutton_sx_4 = null;

    // Each listener is an anonymous class holding target, so removing it cuts the link from the
    // view back to the fragment. The private field is nulled right after, in pairs.
    ivTHomeExtendView.setOnClickListener(null);
    ivTHomeExtendView = null;
    rlOkView.setOnClickListener(null);
    rlOkView = null;
    radiobuttonSx1View.setOnClickListener(null);
    radiobuttonSx1View = null;
    radiobuttonSx2View.setOnClickListener(null);
    radiobuttonSx2View = null;
    radiobuttonSx3View.setOnClickListener(null);
    radiobuttonSx3View = null;
    radiobuttonSx4View.setOnClickListener(null);
    radiobuttonSx4View = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    wdxxView.setOnClickListener(null);
    wdxxView = null;
    llCzView.setOnClickListener(null);
    llCzView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
    llBacView.setOnClickListener(null);
    llBacView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
