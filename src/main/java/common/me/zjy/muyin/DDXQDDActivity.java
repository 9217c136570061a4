/*
 * Shows one order's details, fetched by the id passed in the "order_id" extra. onResload sets up
 * the two lists and posts the request. The reply is kept in orderInfo, and showOrder turns its
 * state code and flags into which panels and buttons are visible and what they say. onc reads
 * orderInfo to open the payment, refund, after-sale, invoice, review or merchant screens, passing
 * data as Bundle extras or as sticky EventBus events. The activity reloads on EventBus type 16,
 * and on destroy it cancels its pending requests and unregisters.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.LXKFDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantInfoActionSend;
import common.me.zjy.base.server.Req.GetOrderInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantInfoAction;
import common.me.zjy.base.server.res.GetOrderInfoAction;
import common.me.zjy.base.server.res.GetOrderListAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.adapter.DDXQJEAdapter;
import common.me.zjy.muyin.adapter.DDXQJSAdapter;
import common.me.zjy.muyin.util.CountDownView;
import common.me.zjy.muyin.util.ObservableScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情：按订单状态（-2 已退款 -1 已取消 0 待支付 1 待使用 2 已核销）显示状态栏，以及门店、服务、技师、金额和订单信息。
 */
public class DDXQDDActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.sv_main_content)
    ObservableScrollView sv_main_content;
    /*待支付*/
    @BindView(R.id.ll_dzf)
    LinearLayout ll_dzf;
    @BindView(R.id.cdv_)
    CountDownView cdv_;
    /*待使用*/
    @BindView(R.id.ll_dsy)
    LinearLayout ll_dsy;
    @BindView(R.id.tv_verify_code)
    ImageView tv_verify_code;
    @BindView(R.id.tv_verify_code_des)
    TextView tv_verify_code_des;
    @BindView(R.id.tv_hx_time)
    TextView tv_hx_time;
    /*已取消*/
    @BindView(R.id.ll_yqx)
    LinearLayout ll_yqx;
    /*退款*/
    @BindView(R.id.ll_tk)
    LinearLayout ll_tk;
    @BindView(R.id.ll_tkxx)
    LinearLayout ll_tkxx;
    @BindView(R.id.tv_tktype)
    TextView tv_tktype;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_wczt)
    ImageView tv_wczt;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_person_count)
    TextView tv_person_count;
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;
    /*技师*/
    @BindView(R.id.tv_js)
    TextView tv_js;
    @BindView(R.id.rv_js)
    RecyclerView rv_js;
    /*金额*/
    @BindView(R.id.rv_ddje)
    RecyclerView rv_ddje;
    @BindView(R.id.ll_full_price)
    LinearLayout ll_full_price;
    @BindView(R.id.tv_full_price)
    TextView tv_full_price;
    @BindView(R.id.tv_reduce_price)
    TextView tv_reduce_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_actual_price)
    TextView tv_actual_price;
    /*订单信息*/
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_time2)
    TextView tv_pay_time2;
    @BindView(R.id.tv_sjdh)
    TextView tv_sjdh;
    @BindView(R.id.tv_kfdh)
    TextView tv_kfdh;
    @BindView(R.id.rl_sqsh)
    RelativeLayout rl_sqsh;
    @BindView(R.id.ll_to_fp)
    LinearLayout ll_to_fp;
    @BindView(R.id.tv_tk_lasttime)
    TextView tv_tk_lasttime;
    @BindView(R.id.tv_tk_kf)
    TextView tv_tk_kf;
    @BindView(R.id.ll_qxdd)
    LinearLayout ll_qxdd;
    @BindView(R.id.tv_to_yk)
    TextView tv_to_yk;

    /**
     * Technician list; its vertical scrolling is turned off in initRecycle.
     */
    private DDXQJSAdapter adapter_js;
    /**
     * Amount rows; this adapter gets the service duration before its data in showOrder.
     */
    private DDXQJEAdapter adapter_je;
    /**
     * Created on the first contact tap and then reused for both the merchant and customer-service
     * numbers, with the phone reset before each show.
     */
    private LXKFDialog lxkfDialog;
    /**
     * Read once in onResload and sent again on every reload, including the type 16 event.
     */
    String order_id;
    /**
     * The last answer; null until the first one arrives, so the buttons do nothing before that.
     */
    GetOrderInfoAction orderInfo;

    @OnClick({R.id.rl_sqsh, R.id.ll_to_fp, R.id.iv_bac, R.id.tv_merchant_name, R.id.tv_to_yk,
            R.id.tv_service_name, R.id.tv_verify_code_des, R.id.ll_qxdd, R.id.rl_lsj,
            R.id.ll_topay, R.id.rl_to, R.id.rl_lkf, R.id.ll_zlyd})
    void onc(View v) {
        // Back is handled before the null check so the screen can be closed while the order is
        // still loading.
        if (v.getId() == R.id.iv_bac) {
            finish();
            return;
        }
        if (orderInfo == null) {
            return;
        }
        GetOrderInfoAction.PldBean pld = orderInfo.getPld();
        // One Bundle serves every case; only the cases that open screens with extras fill it.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.ll_topay://去支付
                b.putString("order_id", pld.getId());
                b.putDouble("moneyStr", pld.getActual_price());
                b.putString("service_name", pld.getService_name());
                // DDZFActivity counts its 10 minutes from this time, as the countdown here does.
                b.putLong("appointment_time", pld.getOrder_time());
                openActivity(DDZFActivity.class, b);
                break;
            case R.id.ll_qxdd://申请退款
                // DDTKActivity takes an order list item; the detail carries the same JSON keys.
                GetOrderListAction.PldBean.OrderListBean orderListBean = gson.fromJson(gson.toJson(pld), GetOrderListAction.PldBean.OrderListBean.class);
                // A sticky post stays in EventBus after this call, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new EventBean().setType(11).setObject(orderListBean));
                openActivity(DDTKActivity.class);
                break;
            case R.id.rl_sqsh://申请售后
                b.putString("order_id", pld.getId());
                openActivity(DDSHActivity.class, b);
                break;
            case R.id.ll_to_fp://开发票
                // The whole response is posted, not just pld, under type 15.
                EventBus.getDefault().postSticky(new EventBean().setType(15).setObject(orderInfo));
                openActivity(DDFPActivity.class);
                break;
            case R.id.tv_to_yk://评价
                b.putString("order_id", pld.getId());
                b.putString("service_head", pld.getService_head());
                openActivity(DDXQPJActivity.class, b);
                break;
            case R.id.tv_merchant_name://查看门店
            // Both the merchant name and the reorder entry open the merchant page with the same
            // id.
            case R.id.ll_zlyd://再来一单
                b.putString("id", pld.getMerchant_id());
                openActivity(XQActivity.class, b);
                break;
            case R.id.tv_service_name://查看服务详情
                // A second request is needed before the service screen can be opened; see
                // actGetMerchantInfoAction.
                actGetMerchantInfoAction(pld.getMerchant_id(), pld.getService_id());
                break;
            case R.id.rl_lsj://联系商家
                // Lazy creation: the dialog is built on the first tap and kept for later taps.
                if (lxkfDialog == null) lxkfDialog = new LXKFDialog(this);
                lxkfDialog.setService_phone(pld.getService_phone());
                lxkfDialog.show();
                break;
            case R.id.rl_lkf://联系客服
                if (lxkfDialog == null) lxkfDialog = new LXKFDialog(this);
                lxkfDialog.setService_phone(App.getInstance().getservice_phone());
                lxkfDialog.show();
                break;
            // These ids are bound in the annotation but have no action.
            case R.id.tv_verify_code_des:
            case R.id.rl_to:
                break;
        }
    }

    @Override
    protected void onResload() {
        order_id = getIntent().getStringExtra("order_id");
        tv_title_top.setText("订单详情");
        initRecycle();
        // Runs after initRecycle so the adapters exist when showOrder fills them.
        actGetOrderInfoAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxqdd);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the type 16 reload only happens while
        // this screen exists.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp calls tagged with this activity, so a late reply does not update a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 16: the invoice was applied for, so the order is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Event types other than 16 are ignored.
        switch (event.getType()) {
            case 16:
                actGetOrderInfoAction();
                break;
        }
    }

    public void initRecycle() {
        // Vertical scrolling is disabled so these lists grow to full height inside the outer
        // scroll view and scroll with the page.
        rv_js.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter_js = new DDXQJSAdapter(this);
        rv_js.setAdapter(adapter_js);
        rv_ddje.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter_je = new DDXQJEAdapter(this);
        rv_ddje.setAdapter(adapter_je);
    }

    private void showOrder(GetOrderInfoAction.PldBean pld) {
        int state = pld.getState();
        // Each status panel is tied to state codes: 1 and 2 share ll_dsy, and -2 shows both refund
        // panels. For example, state 2 shows ll_dsy and the done stamp tv_wczt, and the status
        // text reads "已核销".
        ll_dzf.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        ll_dsy.setVisibility(state == 1 || state == 2 ? View.VISIBLE : View.GONE);
        ll_yqx.setVisibility(state == -1 ? View.VISIBLE : View.GONE);
        ll_tk.setVisibility(state == -2 ? View.VISIBLE : View.GONE);
        ll_tkxx.setVisibility(state == -2 ? View.VISIBLE : View.GONE);
        tv_wczt.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_dsy)).setText(state == 2 ? "已核销" : "待使用");
        // Only -2, 0, 1 and 2 set extra text. State -1 and any other code leave these views as
        // they were.
        switch (state) {
            case -2://已退款
                tv_tktype.setText("已退款  ￥" + CommonUtility.DoubleToDouble5(pld.getRefund_money()));
                break;
            case 0://待支付，下单后10分钟内
                // The countdown ends 600,000 ms after order_time. For example, an order_time of
                // 1,000,000 gives a stop time of 601,000.
                cdv_.setStopTime(pld.getOrder_time() + 10 * 60 * 1000);
                break;
            case 1://待使用
            case 2://已核销
                tv_verify_code_des.setText("券码：" + pld.getVerify_code()
                        + (state == 1 && pld.getIs_expired() == 1 ? "（已过期）" : ""));
                // getVerify_time can be null, and the row is hidden in that case. The row is shown
                // or hidden each time because a reload can change it.
                if (pld.getVerify_time() != null) {
                    tv_hx_time.setVisibility(View.VISIBLE);
                    tv_hx_time.setText("核销时间：" + TimeDateUtils.formatDate(pld.getVerify_time()));
                } else {
                    tv_hx_time.setVisibility(View.GONE);
                }
                break;
        }

        GlideImgManager.glideLoader(this, pld.getService_head(), iv_cover);
        tv_merchant_name.setText(pld.getMerchant_name());
        tv_service_name.setText(pld.getService_name());
        tv_duration.setText(pld.getDuration() + "分钟");
        tv_person_count.setText(pld.getPerson_count() + "人");
        tv_appointment_time.setText(TimeDateUtils.formatDate(pld.getAppointment_time()));

        // The technician heading is hidden for a null or empty list, but both adapters still
        // receive that list.
        boolean hasTechnician = pld.getTechnician_list() != null && pld.getTechnician_list().size() > 0;
        tv_js.setVisibility(hasTechnician ? View.VISIBLE : View.GONE);
        adapter_js.setNewData(pld.getTechnician_list());
        // The duration is passed before the data so the amount rows are bound with the current
        // value.
        adapter_je.setDuration(pld.getDuration());
        adapter_je.setNewData(pld.getTechnician_list());

        // The reduction panel appears only when reduce_price is above zero.
        int reduce_price = pld.getReduce_price();
        ll_full_price.setVisibility(reduce_price > 0 ? View.VISIBLE : View.GONE);
        tv_full_price.setText("￥" + pld.getFull_price());
        tv_reduce_price.setText("￥" + reduce_price);
        // 合计 is the sum before the reduction, as the booking screen counts it.
        tv_total.setText("￥" + CommonUtility.DoubleToDouble5(pld.getActual_price() + reduce_price));
        tv_actual_price.setText("￥" + CommonUtility.DoubleToDouble5(pld.getActual_price()));

        tv_order_no.setText(pld.getOrder_no());
        tv_pay_time.setText(TimeDateUtils.formatDate(pld.getOrder_time()));
        // A pay_time of zero or less leaves the paid-time row blank.
        tv_pay_time2.setText(pld.getPay_time() > 0 ? TimeDateUtils.formatDate(pld.getPay_time()) : "");
        tv_sjdh.setText(pld.getService_phone());
        tv_kfdh.setText(App.getInstance().getservice_phone());

        // A paid order that is not expired can be refunded, by the same rule as the booking screen.
        boolean canRefund = state == 1 && pld.getIs_expired() != 1;
        ll_qxdd.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        tv_tk_lasttime.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        tv_tk_kf.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        // The deadline is the appointment time minus 3,600,000 ms. The text is set even when the
        // row is hidden.
        tv_tk_lasttime.setText("全额退款截止：" + TimeDateUtils.formatDate(pld.getAppointment_time() - 60 * 60 * 1000));
        tv_tk_kf.setText("服务开始一小时前可退全款,超时扣除" + App.getInstance().getRefundRate() + "%");

        // state > 0 covers codes 1 and 2. After-sale and invoice need their flags at 0, and a
        // review needs state 2 with is_evaluation 0.
        rl_sqsh.setVisibility(state > 0 && pld.getIs_sale_service() == 0 ? View.VISIBLE : View.GONE);
        ll_to_fp.setVisibility(state > 0 && pld.getIs_invoice() == 0 ? View.VISIBLE : View.GONE);
        tv_to_yk.setVisibility(state == 2 && pld.getIs_evaluation() == 0 ? View.VISIBLE : View.GONE);
    }

    public void actGetOrderInfoAction() {
        // The order id is wrapped in the send object's prm and serialised with the shared Gson;
        // the reply comes back as a raw string and is parsed in onResponse.
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetOrderInfoActionSend().setPrm(new GetOrderInfoActionSend.PrmBean().setId(order_id))), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                GetOrderInfoAction response = CommonCallback.buildGson().fromJson(bean, GetOrderInfoAction.class);
                // A reply without pld shows its msg and keeps the earlier orderInfo, so the
                // buttons act on the last good data, or do nothing if none arrived yet.
                if (response.getPld() == null) {
                    showToast(response.getMsg());
                    return;
                }
                // Stored before showOrder so a click during or after rendering sees the same data.
                orderInfo = response;
                showOrder(response.getPld());
            }
        });
    }

    /**
     * Looks up the merchant so the service detail screen gets its technician flag and opening
     * times along with the ids, as the order list does.
     */
    public void actGetMerchantInfoAction(final String merchant_id, final String service_id) {
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetMerchantInfoActionSend().setPrm(new GetMerchantInfoActionSend.PrmBean().setId(merchant_id))), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                // A reply without pld shows its msg and opens nothing.
                GetMerchantInfoAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantInfoAction.class);
                GetMerchantInfoAction.PldBean pld = response.getPld();
                if (pld == null) {
                    showToast(response.getMsg());
                    return;
                }
                // The keys below are the extras DDXQActivity is opened with; the ids come from the
                // caller, not from this reply.
                Bundle b = new Bundle();
                b.putString("service_id", service_id);
                b.putString("merchant_id", merchant_id);
                b.putInt("is_technician", pld.getIs_technician());
                b.putString("start_time", pld.getStart_time());
                b.putString("end_time", pld.getEnd_time());
                openActivity(DDXQActivity.class, b);
            }
        });
    }
}
