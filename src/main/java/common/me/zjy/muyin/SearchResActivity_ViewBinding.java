/*
 * Binds the views of a search-results layout into the fields of a SearchResActivity and routes
 * user input back to it. The constructor looks up each view by id under the given root, stores it
 * on the activity, and for interactive views attaches a listener. Clicks on nine views go to
 * target.cli, and edits in et_content go to target.one. The binding keeps its own references to
 * every view that got a listener, so unbind can detach exactly those listeners, clear the
 * activity's fields, and then refuse any second call.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The type parameter lets one binding serve SearchResActivity or any subclass of it, with target
 * typed as that subclass.
 */
public class SearchResActivity_ViewBinding<T extends SearchResActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here as its already-unbound
   * marker.
   */
  protected T target;

  /**
   * This field and the other View fields below are held only so unbind can remove the listener it
   * set; ll_ok, ll_cz and ll_bac are reachable nowhere else, because the activity has no field for
   * them.
   */
  private View tvTitleTopView;

  private View ivBacView;

  private View radiobuttonSx1View;

  private View radiobuttonSx2View;

  private View radiobuttonSx3View;

  private View radiobuttonSx4View;

  private View etContentView;

  /**
   * Kept so unbind can remove this very instance, since a TextWatcher is removed by identity.
   */
  private TextWatcher etContentTextWatcher;

  private View llOkView;

  private View llCzView;

  private View llBacView;

  @UiThread
  public SearchResActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_top, "field 'tv_title_top' and method 'cli'");
    target.tv_title_top = Utils.castView(view, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    tvTitleTopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so cli sees at
    // most one of a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'cli'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
    // Views that only need a field and no listener are found and cast in one call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RecyclerView.class);
    target.rl_ok = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rl_ok'", RelativeLayout.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.ll_incl = Utils.findRequiredViewAsType(source, R.id.ll_incl, "field 'll_incl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.radiobutton_sx_1, "field 'radiobutton_sx_1' and method 'cli'");
    target.radiobutton_sx_1 = Utils.castView(view, R.id.radiobutton_sx_1, "field 'radiobutton_sx_1'", CheckBox.class);
    radiobuttonSx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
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
    target.fr_bac = Utils.findRequiredViewAsType(source, R.id.fr_bac, "field 'fr_bac'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'one'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", EditText.class);
    etContentView = view;
    // Only afterTextChanged forwards, handing target.one the full Editable after each edit; the
    // other two callbacks are deliberately empty.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.one(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    // Bound for clicks only; the description has no field part, and nothing is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'cli'");
    llOkView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_bac, "method 'cli'");
    llBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cli(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and all clears work on one snapshot.
    T target = this.target;
    // A second unbind, or one after construction failed partway, ends here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the activity keeps no view references after unbinding.
    target.tv_title_top = null;
    target.iv_bac = null;
    target.mRecyclerView = null;
    target.rv_sx = null;
    target.rl_ok = null;
    target.ll_btn = null;
    target.ll_incl = null;
    target.refreshLayout = null;
    target.ll_nodata = null;
    target.iv_nodata = null;
    target.radiobutton_sx_1 = null;
    target.radiobutton_sx_2 = null;
    target.radiobutton_sx_3 = null;
    target.radiobutton_sx_4 = null;
    target.fr_bac = null;
    target.et_content = null;

    // Each listener is detached before its reference is dropped, because after the null assignment
    // the view could no longer be reached to detach it.
    tvTitleTopView.setOnClickListener(null);
    tvTitleTopView = null;
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    radiobuttonSx1View.setOnClickListener(null);
    radiobuttonSx1View = null;
    radiobuttonSx2View.setOnClickListener(null);
    radiobuttonSx2View = null;
    radiobuttonSx3View.setOnClickListener(null);
    radiobuttonSx3View = null;
    radiobuttonSx4View.setOnClickListener(null);
    radiobuttonSx4View = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
    llCzView.setOnClickListener(null);
    llCzView = null;
    llBacView.setOnClickListener(null);
    llBacView = null;

    // Set last, so that target stays usable while the clears above run.
    this.target = null;
  }
}
