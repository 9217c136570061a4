/*
 * Binds the views of DDXQDDActivity's layout to the activity's fields, as a Butter Knife view
 * binding. Thirteen of those views get a debounced click listener that calls target.onc(View).
 * Eight views are both a field and clickable; each is looked up once, cast for its field, and
 * saved in a private View field. The five bound only for clicks exist only in those private
 * fields. unbind() nulls every target field, detaches all thirteen listeners and clears target, so
 * it can succeed only once per binding.
 */
package common.me.zjy.muyin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.util.CountDownView;
import common.me.zjy.muyin.util.ObservableScrollView;

public class DDXQDDActivity_ViewBinding<T extends DDXQDDActivity> implements Unbinder {
  /**
   * Kept so unbind() can reach the bound fields. It is null after unbind(), which makes a repeated
   * call throw.
   */
  protected T target;

  /**
   * There is one field per clickable view, declared in the order the constructor binds them. They
   * are held only so unbind() can remove each listener.
   */
  private View viewRlSqsh;

  private View viewLlToFp;

  private View viewIvBac;

  private View viewTvMerchantName;

  private View viewTvToYk;

  private View viewTvServiceName;

  private View viewTvVerifyCodeDes;

  private View viewLlQxdd;

  private View viewRlLsj;

  private View viewLlTopay;

  private View viewRlTo;

  private View viewRlLkf;

  private View viewLlZlyd;

  /**
   * Must be called on the UI thread with the inflated layout as source. A missing id makes
   * findRequiredView throw IllegalStateException naming the quoted field or method. A view of the
   * wrong class makes castView throw the same. The listeners capture target even though the
   * parameter is not declared final, which Java allows because it is never reassigned.
   */
  @UiThread
  public DDXQDDActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title_top'", TextView.class);
    // rl_sqsh, like each id described as "field ... and method", is found once as a View. It is
    // then cast to its declared type for the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.rl_sqsh, "field 'rl_sqsh' and method 'onc'");
    target.rl_sqsh = Utils.castView(view, R.id.rl_sqsh, "field 'rl_sqsh'", RelativeLayout.class);
    viewRlSqsh = view;
    // Every listener here calls the same onc(View) with only the clicked view. The view's id or
    // identity is what separates the thirteen cases in that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_fp, "field 'll_to_fp' and method 'onc'");
    target.ll_to_fp = Utils.castView(view, R.id.ll_to_fp, "field 'll_to_fp'", LinearLayout.class);
    viewLlToFp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", TextView.class);
    // iv_bac appears in both binding classes with the same id and the same onc handler, but each
    // binding stores and releases its own reference.
    view = Utils.findRequiredView(source, R.id.iv_bac, "field 'iv_bac' and method 'onc'");
    target.iv_bac = Utils.castView(view, R.id.iv_bac, "field 'iv_bac'", ImageView.class);
    viewIvBac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.rv_js = Utils.findRequiredViewAsType(source, R.id.rv_js, "field 'rv_js'", RecyclerView.class);
    target.rv_ddje = Utils.findRequiredViewAsType(source, R.id.rv_ddje, "field 'rv_ddje'", RecyclerView.class);
    target.ll_yqx = Utils.findRequiredViewAsType(source, R.id.ll_yqx, "field 'll_yqx'", LinearLayout.class);
    target.ll_tk = Utils.findRequiredViewAsType(source, R.id.ll_tk, "field 'll_tk'", LinearLayout.class);
    target.ll_tkxx = Utils.findRequiredViewAsType(source, R.id.ll_tkxx, "field 'll_tkxx'", LinearLayout.class);
    target.ll_full_price = Utils.findRequiredViewAsType(source, R.id.ll_full_price, "field 'll_full_price'", LinearLayout.class);
    target.ll_dsy = Utils.findRequiredViewAsType(source, R.id.ll_dsy, "field 'll_dsy'", LinearLayout.class);
    target.ll_dzf = Utils.findRequiredViewAsType(source, R.id.ll_dzf, "field 'll_dzf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_name, "field 'tv_merchant_name' and method 'onc'");
    target.tv_merchant_name = Utils.castView(view, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    viewTvMerchantName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_yk, "field 'tv_to_yk' and method 'onc'");
    target.tv_to_yk = Utils.castView(view, R.id.tv_to_yk, "field 'tv_to_yk'", TextView.class);
    viewTvToYk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.tv_reduce_price = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tv_reduce_price'", TextView.class);
    target.tv_full_price = Utils.findRequiredViewAsType(source, R.id.tv_full_price, "field 'tv_full_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name' and method 'onc'");
    target.tv_service_name = Utils.castView(view, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    viewTvServiceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_time2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_time2, "field 'tv_pay_time2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code_des, "field 'tv_verify_code_des' and method 'onc'");
    target.tv_verify_code_des = Utils.castView(view, R.id.tv_verify_code_des, "field 'tv_verify_code_des'", TextView.class);
    viewTvVerifyCodeDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", TextView.class);
    target.tv_kfdh = Utils.findRequiredViewAsType(source, R.id.tv_kfdh, "field 'tv_kfdh'", TextView.class);
    target.tv_sjdh = Utils.findRequiredViewAsType(source, R.id.tv_sjdh, "field 'tv_sjdh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qxdd, "field 'll_qxdd' and method 'onc'");
    target.ll_qxdd = Utils.castView(view, R.id.ll_qxdd, "field 'll_qxdd'", LinearLayout.class);
    viewLlQxdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // tv_verify_code and tv_wczt are bound as ImageView. castView throws IllegalStateException if
    // the layout gives either id a different class, such as a TextView.
    target.tv_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tv_verify_code'", ImageView.class);
    target.tv_wczt = Utils.findRequiredViewAsType(source, R.id.tv_wczt, "field 'tv_wczt'", ImageView.class);
    target.sv_main_content = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'sv_main_content'", ObservableScrollView.class);
    target.tv_tk_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_tk_lasttime, "field 'tv_tk_lasttime'", TextView.class);
    target.tv_tk_kf = Utils.findRequiredViewAsType(source, R.id.tv_tk_kf, "field 'tv_tk_kf'", TextView.class);
    target.tv_tktype = Utils.findRequiredViewAsType(source, R.id.tv_tktype, "field 'tv_tktype'", TextView.class);
    target.tv_hx_time = Utils.findRequiredViewAsType(source, R.id.tv_hx_time, "field 'tv_hx_time'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tv_js'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // cdv_ is bound as the custom CountDownView. Only the reference is assigned here; nothing on
    // the view is called.
    target.cdv_ = Utils.findRequiredViewAsType(source, R.id.cdv_, "field 'cdv_'", CountDownView.class);
    // From here on the ids are bound only for clicks. These views are not stored on target, so
    // viewRlLsj and the four fields after it are their only references.
    view = Utils.findRequiredView(source, R.id.rl_lsj, "method 'onc'");
    viewRlLsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topay, "method 'onc'");
    viewLlTopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to, "method 'onc'");
    viewRlTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lkf, "method 'onc'");
    viewRlLkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zlyd, "method 'onc'");
    viewLlZlyd = view;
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

    // Nulling the fields lets the activity drop its hold on the views. Any access to them after
    // unbinding sees null rather than a view of a torn-down layout.
    target.tv_title_top = null;
    target.rl_sqsh = null;
    target.ll_to_fp = null;
    target.tv_actual_price = null;
    target.iv_bac = null;
    target.rv_js = null;
    target.rv_ddje = null;
    target.ll_yqx = null;
    target.ll_tk = null;
    target.ll_tkxx = null;
    target.ll_full_price = null;
    target.ll_dsy = null;
    target.ll_dzf = null;
    target.tv_merchant_name = null;
    target.tv_order_no = null;
    target.tv_to_yk = null;
    target.tv_reduce_price = null;
    target.tv_full_price = null;
    target.tv_service_name = null;
    target.tv_duration = null;
    target.tv_appointment_time = null;
    target.tv_pay_time = null;
    target.tv_pay_time2 = null;
    target.tv_verify_code_des = null;
    target.tv_person_count = null;
    target.tv_kfdh = null;
    target.tv_sjdh = null;
    target.ll_qxdd = null;
    target.iv_cover = null;
    target.tv_verify_code = null;
    target.tv_wczt = null;
    target.sv_main_content = null;
    target.tv_tk_lasttime = null;
    target.tv_tk_kf = null;
    target.tv_tktype = null;
    target.tv_hx_time = null;
    target.tv_js = null;
    target.tv_total = null;
    target.cdv_ = null;

    // Detaching each listener releases the anonymous class that captured target. A debounced click
    // arriving after unbind() therefore does not run onc.
    viewRlSqsh.setOnClickListener(null);
    viewRlSqsh = null;
    viewLlToFp.setOnClickListener(null);
    viewLlToFp = null;
    viewIvBac.setOnClickListener(null);
    viewIvBac = null;
    viewTvMerchantName.setOnClickListener(null);
    viewTvMerchantName = null;
    viewTvToYk.setOnClickListener(null);
    viewTvToYk = null;
    viewTvServiceName.setOnClickListener(null);
    viewTvServiceName = null;
    viewTvVerifyCodeDes.setOnClickListener(null);
    viewTvVerifyCodeDes = null;
    viewLlQxdd.setOnClickListener(null);
    viewLlQxdd = null;
    viewRlLsj.setOnClickListener(null);
    viewRlLsj = null;
    viewLlTopay.setOnClickListener(null);
    viewLlTopay = null;
    viewRlTo.setOnClickListener(null);
    viewRlTo = null;
    viewRlLkf.setOnClickListener(null);
    viewRlLkf = null;
    viewLlZlyd.setOnClickListener(null);
    viewLlZlyd = null;

    // Cleared last, after every field and listener is released. This is what turns a second
    // unbind() into the exception above.
    this.target = null;
  }
}
