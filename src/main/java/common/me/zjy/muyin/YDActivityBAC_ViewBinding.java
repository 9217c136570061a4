/*
 * Connects a YDActivity-BAC screen to its layout: the constructor looks up each required view in
 * source, stores it in a field of target, and routes clicks on six views to target.onc and edits
 * in two text fields to target.one and target.onere. unbind reverses this by clearing the 20
 * target fields, detaching every listener it added and dropping target. The views that get
 * listeners are also kept in private fields, because unbind needs them after the target's own
 * fields are cleared. Construct once on the UI thread and call unbind at most once.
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

public class YDActivityBAC_ViewBinding<T extends YDActivityBAC> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "still bound" flag and clears
   * it last.
   */
  protected T target;

  /**
   * This and the other private View fields are the views that got a listener; unbind uses them to
   * detach listeners. rl_alljs, tv_zf, rl_dyq, rl_gbsjh and et_remark have no field on target, so
   * these are their only references.
   */
  private View rlSexView;

  private View etCustomerNameView;

  /**
   * Kept so unbind can pass the exact instance that was added to removeTextChangedListener.
   */
  private TextWatcher etCustomerNameWatcher;

  private View ivBacView;

  private View rlAlljsView;

  private View tvZfView;

  private View rlDyqView;

  private View rlGbsjhView;

  private View etRemarkView;

  private TextWatcher etRemarkWatcher;

  /**
   * Each Utils lookup throws IllegalStateException with its description string if the id is
   * missing or the view has the wrong type. A failure midway leaves target partly filled.
   */
  @UiThread
  public YDActivityBAC_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.rl_ydrs = Utils.findRequiredViewAsType(source, R.id.rl_ydrs, "field 'rl_ydrs'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the description names both uses.
    View view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onc'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", TextView.class);
    rlSexView = view;
    // A DebouncingOnClickListener click disables all such listeners until a re-enable posted to
    // the main thread runs, so a second tap in the same frame on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler captures the final constructor parameter, not this.target, so clearing the
        // field does not stop it; only detaching in unbind does.
        target.onc(p0);
      }
    });
    target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.view_ydrs = Utils.findRequiredView(source, R.id.view_ydrs, "field 'view_ydrs'");
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_tojs = Utils.findRequiredViewAsType(source, R.id.tv_tojs, "field 'tv_tojs'", TextView.class);
    target.tv_ctime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tv_ctime'", TextView.class);
    target.tv_tk_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_tk_lasttime, "field 'tv_tk_lasttime'", TextView.class);
    target.tv_tk_kf = Utils.findRequiredViewAsType(source, R.id.tv_tk_kf, "field 'tv_tk_kf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_customer_name, "field 'et_customer_name' and method 'one'");
    target.et_customer_name = Utils.castView(view, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
    etCustomerNameView = view;
    // Only afterTextChanged forwards, handing target.one the live Editable after each change is
    // applied; the other two callbacks do nothing.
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
    // Listener-only binding: the view is not stored on target, just kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_alljs, "method 'onc'");
    rlAlljsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onc(p0);
      }
    });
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

  /**
   * Calling this twice throws IllegalStateException on the second call, because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these stops the activity from holding views after unbind; the private copies below
    // still reach them for detaching.
    target.tv_title_top = null;
    target.tv_total_price = null;
    target.rl_ydrs = null;
    target.rl_sex = null;
    target.tv_contact_number = null;
    target.tv_coupon = null;
    target.view_ydrs = null;
    target.tv_unit_price = null;
    target.tv_service_name = null;
    target.tv_duration = null;
    target.tv_num = null;
    target.tv_tojs = null;
    target.tv_ctime = null;
    target.tv_tk_lasttime = null;
    target.tv_tk_kf = null;
    target.et_customer_name = null;
    target.iv_bac = null;
    target.ll_is_technician = null;
    target.mRecyclerView = null;
    target.mAmountView = null;

    rlSexView.setOnClickListener(null);
    rlSexView = null;
    ((TextView) etCustomerNameView).removeTextChangedListener(etCustomerNameWatcher);
    etCustomerNameWatcher = null;
    etCustomerNameView = null;
    ivBacView.setOnClickListener(null);
    ivBacView = null;
    rlAlljsView.setOnClickListener(null);
    rlAlljsView = null;
    tvZfView.setOnClickListener(null);
    tvZfView = null;
    rlDyqView.setOnClickListener(null);
    rlDyqView = null;
    rlGbsjhView.setOnClickListener(null);
    rlGbsjhView = null;
    ((TextView) etRemarkView).removeTextChangedListener(etRemarkWatcher);
    etRemarkWatcher = null;
    etRemarkView = null;

    // Cleared last so that the check at the top rejects any later call.
    this.target = null;
  }
}
