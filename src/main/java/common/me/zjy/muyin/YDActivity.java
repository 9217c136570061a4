/*
 * Booking form for one service slot. It reads the service, merchant, slot time, price and mode
 * from the intent. It fetches technicians for that slot, then prices the booking one of two ways:
 * an amount picker times a unit price, or the checked technicians times the duration. Phone, sex,
 * coupon and full technician selection arrive as EventBus events 7 to 10, each updating the
 * pre-coupon total totalMoney and the after-coupon total totalMoneyTemp, which setDef then clamps.
 * Submitting posts a pre-order and, on success, opens payment with totalMoneyTemp.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.TakeSexDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.CreatePreOrderActionSend;
import common.me.zjy.base.server.Req.GetTechnicianListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.CreatePreOrderAction;
import common.me.zjy.base.server.res.GetTechnicianListAction;
import common.me.zjy.base.server.res.GetUserCouponListAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.view.AmountView;
import common.me.zjy.muyin.adapter.XQYDAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs.
 */
public class YDActivity extends BaseActivity {
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    /**
     * Filled only by the text watchers below, so both stay null until the user types and are sent
     * to the server as they are.
     */
    private String customer_name, remark;
    /**
     * index and count are the paging values of the technician request, meaning the first page of
     * 10. person_count starts at 1 to match the picker's single-person price, and customer_sex 0
     * is the value event 8 shows as "女士".
     */
    private int index = 0, count = 10, person_count = 1, customer_sex = 0, use_coupon, is_technician;
    /**
     * An empty or null coupon_id means no coupon; at submit TextUtils.isEmpty on it decides
     * use_coupon 0 or 1. appointment_time is copied from select_time in onResload.
     */
    private String service_id, merchant_id, select_time, coupon_id, contact_number, appointment_time;
    @BindView(R.id.tv_ctime)
    TextView tv_ctime;
    @BindView(R.id.tv_tojs)
    TextView tv_tojs;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    /**
     * Per-person price from the intent, used only by the amount-picker pricing.
     */
    double unit_price;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tk_kf)
    TextView tv_tk_kf;
    @BindView(R.id.mAmountView)
    AmountView mAmountView;
    @BindView(R.id.rl_sex)
    TextView rl_sex;
    @BindView(R.id.rl_totell)
    LinearLayout rl_totell;
    @BindView(R.id.rl_alljs)
    RelativeLayout rl_alljs;
    @BindView(R.id.tv_cnum)
    TextView tv_cnum;
    @BindView(R.id.tv_tk_lasttime)
    TextView tv_tk_lasttime;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_ydrs)
    RelativeLayout rl_ydrs;
    @BindView(R.id.view_ydrs)
    View view_ydrs;
    @BindView(R.id.ll_is_technician)
    LinearLayout ll_is_technician;
    @BindView(R.id.ll_ckqb)
    LinearLayout ll_ckqb;
    /**
     * Ids of the checked technicians, rebuilt from scratch on every selection change; its size
     * alone decides is_technician in the pre-order.
     */
    private List<String> technicians = new ArrayList<>();
    /**
     * totalMoney is the sum before any coupon; totalMoneyTemp is after the coupon and clamp, and
     * is what the total label and the payment screen get.
     */
    double totalMoney = 0, totalMoneyTemp = 0;
    /**
     * Amount of the chosen coupon, 0 when none, subtracted from totalMoney in every recompute.
     */
    int reduce_price = 0;

    @OnTextChanged(value = R.id.et_customer_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        customer_name = s.toString();
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onere(Editable s) {
        remark = s.toString();
        // Shows the typed length against 20, e.g. "7/20" for seven characters.
        tv_num.setText(remark.length() + "/20");
    }

    @OnClick({R.id.iv_bac, R.id.rl_dyq, R.id.rl_totell, R.id.rl_alljs, R.id.tv_zf, R.id.rl_sex, R.id.rl_gbsjh})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac://返回
                finish();
                break;
            case R.id.rl_totell:
                // Sticky, so GHJSActivity still receives it after it starts and registers; type 6
                // carries the full current list with its choice flags plus the duration.
                EventBus.getDefault().postSticky(new EventBean().setType(6).setObject(technician_list).setObject2(duration));
                openActivity(GHJSActivity.class);
                break;
            case R.id.rl_alljs:
                EventBus.getDefault().postSticky(new EventBean().setType(6).setObject(technician_list).setObject2(duration));
                openActivity(GHJSActivity.class);
                break;
            case R.id.rl_dyq://可使用的优惠券
                // The coupon picker gets the merchant, the currently chosen coupon and the
                // pre-coupon total.
                Bundle b = new Bundle();
                b.putString("merchant_id", merchant_id);
                b.putString("coupon_id", coupon_id);//选中
                b.putDouble("totaolmoney", totalMoney);
                openActivity(XZKQLQActivity.class, b);
                break;
            case R.id.tv_zf:
                actCreatePreOrderAction();
                break;
            case R.id.rl_sex:
                // Created on the first tap and reused afterwards.
                if (takeSexDialog == null) {
                    takeSexDialog = new TakeSexDialog(YDActivity.this);
                }
                takeSexDialog.show();
                break;
            case R.id.rl_gbsjh:
                openActivity(DDXSJActivity.class);
                break;
        }
    }

    TakeSexDialog takeSexDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResload() {
        // Missing int and double extras default to 0, so an intent without is_technician opens in
        // amount-picker mode.
        service_id = getIntent().getStringExtra("service_id");
        merchant_id = getIntent().getStringExtra("merchant_id");
        select_time = getIntent().getStringExtra("select_time");
        service_name = getIntent().getStringExtra("service_name");
        duration = getIntent().getIntExtra("duration", 0);
        is_technician = getIntent().getIntExtra("is_technician", 0);
        unit_price = getIntent().getDoubleExtra("unit_price", 0);
        cWeek = getIntent().getStringExtra("cWeek");
        cTime = getIntent().getStringExtra("cTime");
        appointment_time = select_time;


        // is_technician 1 shows the technician rows and count and hides the picker; 0 does the
        // reverse, and setDef later checks tv_cnum's visibility to tell the modes apart.
        rl_alljs.setVisibility(is_technician == 1 ? View.VISIBLE : View.GONE);//是否传技师
        ll_ckqb.setVisibility(is_technician == 1 ? View.VISIBLE : View.GONE);//是否传技师
        tv_cnum.setVisibility(is_technician == 1 ? View.VISIBLE : View.GONE);//是否传技师
        rl_totell.setVisibility(is_technician == 1 ? View.VISIBLE : View.GONE);  //是否传技师
        mAmountView.setVisibility(is_technician == 0 ? View.VISIBLE : View.GONE);  //是否传技师

        tv_service_name.setText(service_name);//服务名
        tv_ctime.setText(cWeek + "  " + cTime);
        if (is_technician == 0) {
            tv_unit_price.setText("￥" + unit_price);
            // person_count is still 1 here, so both totals start at the unit price, e.g. 88.0.
            totalMoney = totalMoneyTemp = unit_price * person_count;//一人的合计
            tv_total_price.setText("￥" + CommonUtility.DoubleToDouble5(totalMoneyTemp));
        } else {
            // In technician mode the price label is reused for the duration heading, and the total
            // stays 0 until a technician is checked.
            tv_unit_price.setText("服务时长");
        }
        tv_duration.setText(duration + "分钟");
        // The adapter must exist before the request, because the response calls
        // adapter.setNewData.
        initRecycle();
        actGetTechnicianListAction();

        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                person_count = amount;
                // This applies only to the picker mode: unit price times people, for example 88.0
                // * 3 = 264.0, less the chosen coupon.
                totalMoney = unit_price * amount;
                totalMoneyTemp = totalMoney - reduce_price;
                tv_total_price.setText("￥" + CommonUtility.DoubleToDouble5(totalMoneyTemp));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        ButterKnife.bind(this);
        // The temp phone is reset to the account phone on every open; later changes come in
        // through event 7.
        App.getInstance().setTempPhone(App.getInstance().getPhone());
        contact_number = App.getInstance().getTempPhone();
        tv_contact_number.setText(CommonUtility.trsPhoneNumber(contact_number));

        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending OkHttp requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


    public void initRecycle() {
        // Vertical scrolling is turned off, so the list does not scroll by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 7://电话
                contact_number = (String) event.getObject();
                // The new number is also kept as the App temp phone, not only in contact_number.
                App.getInstance().setTempPhone(contact_number);
                tv_contact_number.setText(CommonUtility.trsPhoneNumber(contact_number));
                break;
            case 8://性别
                customer_sex = (int) event.getObject();
                // A value other than 0 or 1 is stored in customer_sex but leaves the label as it
                // was.
                switch (customer_sex) {
                    case 0:
                        rl_sex.setText("女士");
                        break;
                    case 1:
                        rl_sex.setText("男士");
                        break;
                }
                break;
            case 9://优惠券
                GetUserCouponListAction.PldBean pldBean = (GetUserCouponListAction.PldBean) event.getObject();
                // A null coupon means "no coupon": the coupon and its reduction go, and the total
                // goes back to the pre-coupon sum.
                if (pldBean == null) {//不使用优惠券
                    coupon_id = "";
                    reduce_price = 0;
                    tv_coupon.setText("￥0");
                    totalMoneyTemp = totalMoney;
                    tv_total_price.setText("￥" + totalMoneyTemp);
                } else {
                    coupon_id = pldBean.getId();
                    reduce_price = pldBean.getReduce_price();
                    totalMoneyTemp = totalMoney - reduce_price;
                    tv_coupon.setText("￥" + pldBean.getReduce_price());
                    if (totalMoney > 0) {
                        tv_total_price.setText("￥" + totalMoneyTemp);
                    }
                }
                setDef();
                break;
            case 10://已选择的技师
                // Type 10 replaces the list with the whole list from the selection screen, so the
                // adapter now shows every technician, not only the first five.
                technician_list = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) event.getObject();
                adapter.setNewData(technician_list);
                totalMoney = 0;
                technicians.clear();
                for (int i = 0; i < technician_list.size(); i++) {
                    if (technician_list.get(i).isChoice()) {
                        // Each checked technician costs unit price times duration in minutes; e.g.
                        // two at 2.0 with a 60-minute duration gives 240.0.
                        totalMoney += technician_list.get(i).getUnit_price() * duration;
                        technicians.add(technician_list.get(i).getId());
                    }
                }
                totalMoneyTemp = totalMoney - reduce_price;
                // setDef runs before the label is set, so the clamped total is shown.
                setDef();
                tv_total_price.setText("￥" + totalMoneyTemp);
                break;
        }
    }

    private XQYDAdapter adapter;
    private List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_list = new ArrayList<>();
    //服务时长
    int duration;
    String cWeek;
    String cTime;
    String service_name;


    private void initAdapter() {
        // The adapter gets the duration so its rows can work with the same minutes used for
        // pricing here.
        adapter = new XQYDAdapter(this);
        adapter.setType(0);
        adapter.setDuration(duration);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_bac://技师详情
                        Bundle b = new Bundle();
                        // Opens the detail screen for the tapped technician's id.
                        b.putString("technician_id", ((GetTechnicianListAction.PldBean.TechnicianListBean) quickAdapter.getItem(position)).getId());
                        openActivity(JSXQActivity.class, b);
                        break;
                    case R.id.ll_c://是否选择
                        GetTechnicianListAction.PldBean.TechnicianListBean technicianListBean = (GetTechnicianListAction.PldBean.TechnicianListBean) quickAdapter.getItem(position);
                        // Toggles the flag on the row object itself, so the loop below reads it
                        // back through technician_list.
                        technicianListBean.setChoice(!technicianListBean.isChoice());
                        quickAdapter.notifyDataSetChanged();
                        totalMoney = 0;
                        technicians.clear();
                        for (int i = 0; i < technician_list.size(); i++) {
                            if (technician_list.get(i).isChoice()) {
                                // Same recompute as event 10: sum of unit price times duration
                                // over the checked technicians, minus the coupon, then clamped by
                                // setDef.
                                totalMoney += technician_list.get(i).getUnit_price() * duration;
                                technicians.add(technician_list.get(i).getId());
                            }
                        }
                        totalMoneyTemp = totalMoney - reduce_price;
                        setDef();
                        tv_total_price.setText("￥" + totalMoneyTemp);
                        break;
                }

            }
        });
    }

    //技师列表
    public void actGetTechnicianListAction() {
        // Asks for the first page of 10 technicians free at select_time for this service; a null
        // pld leaves the screen unchanged.
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetTechnicianListActionSend()
                        .setPrm(new GetTechnicianListActionSend.PrmBean()
                                .setSelect_time(select_time)
                                .setService_id(service_id)
                                .setCount(count)
                                .setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetTechnicianListAction response = CommonCallback.buildGson()
                                .fromJson(bean, GetTechnicianListAction.class);
                        GetTechnicianListAction.PldBean pld = response.getPld();
                        if (pld != null) {
                            technician_list = pld.getTechnician_list();
                            if (technician_list.size() > 0) {
                                // A non-empty list sets is_technician to 0; the views already laid
                                // out in onResload are not changed here.
                                is_technician = 0;
                            }
                            // A new empty list, so no ids chosen before this response remain.
                            technicians = new ArrayList<>();
                            if (technician_list.size() > 0) {
                                view_ydrs.setVisibility(View.VISIBLE);
                            } else {
                                view_ydrs.setVisibility(View.GONE);
                            }
                            // Orders by wait time, shortest first, so the rows shown below are the
                            // soonest available.
                            Collections.sort(technician_list, new Comparator<GetTechnicianListAction.PldBean.TechnicianListBean>() {
                                public int compare(GetTechnicianListAction.PldBean.TechnicianListBean o1, GetTechnicianListAction.PldBean.TechnicianListBean o2) {
                                    return Integer.valueOf(o1.getWait_time()) - Integer.valueOf(o2.getWait_time());
                                }
                            });
                            // At most the first five sorted technicians are shown here; the full
                            // list goes to GHJSActivity through rl_totell or rl_alljs.
                            if (technician_list.size() > 5) {
                                adapter.setNewData(technician_list.subList(0, 5));
                            } else {
                                adapter.setNewData(technician_list);
                            }

                        }

                    }
                });
    }


    //生成预约单
    public void actCreatePreOrderAction() {
        // Builds the pre-order from the current form state; person_count and technicians must
        // already reflect the latest setDef.
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new CreatePreOrderActionSend()
                        .setPrm(new CreatePreOrderActionSend.PrmBean()
                                .setService_id(service_id)
                                .setAppointment_time(appointment_time)//select_time也就是appointment_time
                                .setPerson_count(person_count)
                                .setIs_technician(technicians.size() > 0 ? 1 : 0)//只有选择技师了，就是以有技师模式预约了
                                .setTechnicians(technicians)
                                .setUse_coupon(TextUtils.isEmpty(coupon_id) ? 0 : 1)
                                .setCoupon_id(coupon_id)
                                .setContact_number(contact_number)
                                .setCustomer_name(customer_name)
                                .setCustomer_sex(customer_sex)
                                .setRemark(remark))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        CreatePreOrderAction response = CommonCallback.buildGson()
                                .fromJson(bean, CreatePreOrderAction.class);
                        // Only ret 0 continues, passing the order id and the after-coupon total to
                        // payment; finish stops back navigation from returning to this form.
                        if (response.getRet() == 0) {
                            //跳转到支付
                            Bundle b = new Bundle();
                            b.putString("order_id", response.getPld().getOrder_id());
                            b.putDouble("moneyStr", totalMoneyTemp);
                            b.putString("service_name", service_name);
                            openActivity(DDZFActivity.class, b);
                            finish();
                        }
                    }
                });
    }


    /**
     * Called after every coupon or technician change to keep the total, coupon and count
     * consistent.
     */
    public void setDef() {
        // A total at or below zero is clamped to 0 and the coupon is dropped with its reduction.
        // For example, a 240 total with a 300 coupon gives -60, which becomes 0 with coupon_id set
        // to "".
        if (totalMoneyTemp <= 0) {
            totalMoneyTemp = 0;
            coupon_id = "";
            reduce_price = 0;
            tv_coupon.setText("￥0");
        }
        // Counts the checked rows across all of technician_list, not only the five shown.
        int num = 0;
        for (int i = 0; i < technician_list.size(); i++) {
            if (technician_list.get(i).isChoice()) {
                num++;
            }
        }
        // tv_cnum shows the number of checked technicians; in technician mode (tv_cnum shown) that is
        // person_count, in people mode person_count stays the amount picker's.
        if (tv_cnum.getVisibility() == View.VISIBLE) {
            person_count = num;
        }
        tv_cnum.setText("" + num);
    }

}
