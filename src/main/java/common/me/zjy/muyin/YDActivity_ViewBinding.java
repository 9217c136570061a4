/*
 * Binds YDActivity to its layout by looking up each required view in source and writing it to a
 * field of target. Clicks on seven views go through debounced listeners to target.onc, and edits
 * to the customer-name and remark fields go to target.one and target.onere. unbind clears all 24
 * target fields, removes each listener using the private view and watcher references kept at
 * construction, and then drops target. The constructor must run on the UI thread, and unbind is
 * valid only once per instance.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.base.view.AmountView;

public class YDActivity_ViewBinding<T extends YDActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value means unbind has already
   * run.
   */
  protected T target;

  private View rlSexView;

  /**
   * Like the other private View fields, it keeps the view only so unbind can clear its click
   * listener. tv_zf, rl_dyq, rl_gbsjh and et_remark are reachable only through these fields,
   * because target holds no field for them.
   */
  private View rlTotellView;

  private View rlAlljsView;

  private View etCustomerNameView;

  /**
   * The same watcher object must be passed to removeTextChangedListener, so it is stored here
   * rather than created inline.
   */
  private TextWatcher etCustomerNameWatcher;

  private View ivBacView;

  private View tvZfView;

  private View rlDyqView;

  private View rlGbsjhView;

  private View etRemarkView;

  private TextWatcher etRemarkWatcher;

  /**
   * A required id that is missing, or a view of the wrong class, makes the Utils call throw
   * IllegalStateException that quotes the description. Fields assigned before that point stay set.
   */
  @UiThread
  public YDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.rl_ydrs = Utils.findRequiredViewAsType(source, R.id.rl_ydrs, "field 'rl_ydrs'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onc'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", TextView.class);
    rlSexView = view;
    // Debounced: after any DebouncingOnClickListener handles a click, all of them ignore clicks
    // until a runnable posted to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so the handler keeps reaching the activity
        // until unbind removes it.
        target.onc(p0);
      }
    });
    target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.view_ydrs = Utils.findRequiredView(source, R.id.view_ydrs, "field 'view_ydrs'");
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    // rl_totell is both stored on target and wired to onc, using one lookup for both.
    view = Utils.findRequiredView(source, R.id.rl_totell, "field 'rl_totell' and method 'onc'");
    target.rl_totell = Utils.castView(view, R.id.rl_totell, "field 'rl_totell'", LinearLayout.class);
    rlTotellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.ll_ckqb = Utils.findRequiredViewAsType(source, R.id.ll_ckqb, "field 'll_ckqb'", LinearLayout.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_cnum = Utils.findRequiredViewAsType(source, R.id.tv_cnum, "field 'tv_cnum'", TextView.class);
    // Unlike a listener-only binding, rl_alljs here is also stored on target as a RelativeLayout,
    // so castView rejects any other view class at this id.
    view = Utils.findRequiredView(source, R.id.rl_alljs, "field 'rl_alljs' and method 'onc'");
    target.rl_alljs = Utils.castView(view, R.id.rl_alljs, "field 'rl_alljs'", RelativeLayout.class);
    rlAlljsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.tv_tojs = Utils.findRequiredViewAsType(source, R.id.tv_tojs, "field 'tv_tojs'", TextView.class);
    target.tv_ctime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tv_ctime'", TextView.class);
    target.tv_tk_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_tk_lasttime, "field 'tv_tk_lasttime'", TextView.class);
    target.tv_tk_kf = Utils.findRequiredViewAsType(source, R.id.tv_tk_kf, "field 'tv_tk_kf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_customer_name, "field 'et_customer_name' and method 'one'");
    target.et_customer_name = Utils.castView(view, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
    etCustomerNameView = view;
    // Forwards once per edit from afterTextChanged with the field's live Editable.
    // beforeTextChanged and onTextChanged are left empty, so target.one sees only the finished
    // change.
    etCustomerNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etCustomerNameWatcher);
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    ivBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    target.ll_is_technician = Utils.findRequiredViewAsType(source, R.id.ll_is_technician, "field 'll_is_technician'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.mAmountView, "field 'mAmountView'", AmountView.class);
    // The next three clicks and the remark watcher bind methods only, so their views are kept in
    // private fields and never set on target.
    view = Utils.findRequiredView(source, R.id.tv_zf, "method 'onc'");
    tvZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dyq, "method 'onc'");
    rlDyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gbsjh, "method 'onc'");
    rlGbsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_remark, "method 'onere'");
    etRemarkView = view;
    etRemarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      
      @Override
      public void afterTextChanged(Editable p0) {
        target.onere(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 fields set in the constructor are cleared here, so the activity no longer holds the
    // views.
    target.tv_title_top = null;
    target.tv_total_price = null;
    target.rl_ydrs = null;
    target.rl_sex = null;
    target.tv_contact_number = null;
    target.tv_coupon = null;
    target.view_ydrs = null;
    target.tv_unit_price = null;
    target.rl_totell = null;
    target.ll_ckqb = null;
    target.tv_service_name = null;
    target.tv_duration = null;
    target.tv_num = null;
    target.tv_cnum = null;
    target.rl_alljs = null;
    target.tv_tojs = null;
    target.tv_ctime = null;
    target.tv_tk_lasttime = null;
    target.tv_tk_kf = null;
    target.et_customer_name = null;
    target.iv_bac = null;
    target.ll_is_technician = null;
    target.mRecyclerView = null;
    target.mAmountView = null;

    // Detaches each click listener and text watcher through the private references. Without this,
    // the views would keep calling the captured target after unbind.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlTotellView.setOnClickListener(null);
    rlTotellView = null;
    rlAlljsView.setOnClickListener(null);
    rlAlljsView = null;
    ((TextView) etCustomerNameView).removeTextChangedListener(etCustomerNameWatcher);
    etCustomerNameWatcher = null;
    etCustomerNameView = null;
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    tvZfView.setOnClickListener(null);
    tvZfView = null;
    rlDyqView.setOnClickListener(null);
    rlDyqView = null;
    rlGbsjhView.setOnClickListener(null);
    rlGbsjhView = null;
    ((TextView) etRemarkView).removeTextChangedListener(etRemarkWatcher);
    etRemarkWatcher = null;
    etRemarkView = null;

    // Done last, so that a repeated unbind fails at the guard instead of running the clearing
    // again.
    this.target = null;
  }
}
