/*
 * Runs a booking screen for one service at a chosen time, from the service details in the
 * launching intent through to submitting a pre-order. onCreate binds the views, sets the contact
 * phone and registers for EventBus, then calls init. onResload reads the intent, fills the labels,
 * builds the technician list and requests the technicians free at select_time. The head-count
 * listener and EventBus events 7 to 10, posted by the screens this one opens, update the shared
 * selection, the contact phone, the sex, the coupon and the totals. Tapping tv_zf sends those
 * fields as a pre-order and, on success, opens DDZFActivity with the order id and the discounted
 * total.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps all booking state in fields shared by the click handlers, the amount listener, the event
 * handler and the two network callbacks, so each path rereads and rewrites the same selection and
 * totals.
 */
public class YDActivityBAC extends BaseActivity {


    @BindView(R.id.tv_ctime)
    TextView tv_ctime;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    /**
     * Read from the intent and passed on to DDZFActivity after the order is created.
     */
    String service_name;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_tojs)
    TextView tv_tojs;

    @BindView(R.id.et_customer_name)
    EditText et_customer_name;

    /**
     * Created on the first tap of rl_sex and reused for every later tap.
     */
    TakeSexDialog takeSexDialog;

    @BindView(R.id.rl_sex)
    TextView rl_sex;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_tk_kf)
    TextView tv_tk_kf;
    @BindView(R.id.tv_tk_lasttime)
    TextView tv_tk_lasttime;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;

    @BindView(R.id.mAmountView)
    AmountView mAmountView;
    private XQYDAdapter adapter;
    /**
     * Paging values for the technician request; this class never changes them, so only the first
     * 10 technicians from index 0 are asked for.
     */
    private int index = 0;
    private int count = 10;
    /**
     * Sent as the technician query time and copied into appointment_time for the order.
     */
    private String select_time;
    private String service_id; // * 服务ID
    private String merchant_id; // * 商户ID
    private String cWeek;
    private String cTime;
    private String appointment_time; // * 预约时间
    /**
     * Starts from the intent; a non-empty technician response sets it to 0, which picks the
     * per-technician pricing path in the amount listener.
     */
    private int is_technician;
    private int person_count = 1; // * 人数
    /**
     * Ids of the chosen technicians; the order marks is_technician as 1 exactly when this is
     * non-empty.
     */
    private List<String> technicians = new ArrayList();
    private int use_coupon; // * 是否使用优惠券 0：否 1：是
    /**
     * Null or empty means no coupon, and the order's use_coupon flag is derived from that.
     */
    private String coupon_id;
    private String contact_number;
    private String customer_name;
    private int customer_sex = 0; // * 客户性别 0：女 1：男
    private String remark;
    /**
     * Full technician list from the server or from event 10, kept apart from the adapter's shown
     * selection.
     */
    private List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_list = new ArrayList<>();
    private List<GetTechnicianListAction.PldBean.TechnicianListBean> currentChoiceTechnician_list;
    double unit_price;
    int duration;
    @BindView(R.id.view_ydrs)
    View view_ydrs;
    @BindView(R.id.ll_is_technician)
    LinearLayout ll_is_technician;
    @BindView(R.id.rl_ydrs)
    RelativeLayout rl_ydrs;
    /**
     * The last technician row tapped; null until a row's ll_c is tapped.
     */
    private GetTechnicianListAction.PldBean.TechnicianListBean currentChoiceTechnician;
    /**
     * totalMoney is the undiscounted sum, totalMoneyTemp is that sum less reduce_price, and the
     * latter is what is shown and sent on to DDZFActivity.
     */
    double totalMoney = 0;
    double totalMoneyTemp = 0;
    int reduce_price = 0;


    @OnTextChanged(value = R.id.et_customer_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)

    void one(Editable s) {
        // Stays null until the user types, so an untouched field sends a null customer name.
        customer_name = s.toString();

    }


    @OnTextChanged(value = R.id.edt_customer_msg, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)

    void onere(Editable s) {
        remark = s.toString();
        // Shows the typed length over 20, for example "5/20" after five characters; nothing here
        // stops longer input.
        tv_num.setText((remark.length()) + "/20");
    }


    @OnClick({R.id.rl_alljs, R.id.rl_sex, R.id.tv_zf, R.id.rl_gbsjh, R.id.iv_bac, R.id.rl_dyq})
    void onc(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.rl_alljs:
                currentChoiceTechnician_list = adapter.getData();
                // A sticky post still reaches GHJSActivityBAC when it registers after this call. Type
                // 6 carries the full list, the current choice and the last tapped technician.
                EventBus.getDefault().postSticky(new EventBean().setType(6).setObject(technician_list).setObject2(currentChoiceTechnician_list).setObject3(currentChoiceTechnician));
                openActivity(GHJSActivityBAC.class);

                break;
            case R.id.rl_dyq:
                // The coupon screen gets the merchant, the current coupon and the undiscounted
                // total; its choice comes back as event type 9.
                b = new Bundle();
                b.putString("merchant_id", merchant_id);
                b.putString("coupon_id", coupon_id);
                b.putDouble("totaolmoney", totalMoney);
                openActivity(XZKQLQActivity.class, b);
                break;
            case R.id.rl_sex:
                if (takeSexDialog == null) {
                    takeSexDialog = new TakeSexDialog(this);
                }
                takeSexDialog.show();

                break;
            case R.id.tv_zf:
                // Submits with whatever the fields hold now; none of them is checked here first.
                actCreatePreOrderAction();
                break;
            case R.id.rl_gbsjh:
                openActivity(DDXSJActivity.class);
                break;
            case R.id.iv_bac:
                finish();
                break;
        }
    }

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

        service_id = getIntent().getStringExtra("service_id");
        // Extras that are absent leave the strings null and the numbers at 0, so duration 0 makes
        // every computed total 0.
        merchant_id = getIntent().getStringExtra("merchant_id");
        select_time = getIntent().getStringExtra("select_time");
        service_name = getIntent().getStringExtra("service_name");
        duration = getIntent().getIntExtra("duration", 0);
        is_technician = getIntent().getIntExtra("is_technician", 0);
        unit_price = getIntent().getDoubleExtra("unit_price", 0.0);
        cWeek = getIntent().getStringExtra("cWeek");
        cTime = getIntent().getStringExtra("cTime");


        // The appointment time sent with the order is the same time used to query the technicians.
        appointment_time = select_time;
        tv_service_name.setText(service_name);
        tv_ctime.setText(cWeek + "  " + cTime);
        // The refund rate is read from App, not from the intent.
        tv_tk_kf.setText("服务开始一小时前可退全款,超时扣除" + App.getInstance().getRefundRate() + "%");
        tv_unit_price.setText("￥" + unit_price + "/分钟");
        tv_duration.setText(duration + "分钟");
        // The adapter is built before the request goes out, so the amount listener and later
        // events always have an adapter to fill.
        initRecycle();
        actGetTechnicianListAction();
        // Each head-count change rebuilds the selection and the total from scratch, through one of
        // two pricing paths.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                person_count = amount;

                if (is_technician == 0) {
                    // An alias, not a copy, so the loop below reads whatever list the response or
                    // event 10 last stored.
                    List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_listTemp = technician_list;


                    List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_listTemp2 = new ArrayList<>();

                    // only technicians with no waiting time can be picked automatically
                    for (int i = 0; i < technician_listTemp.size(); i++) {
                        int minute = Integer.valueOf(technician_listTemp.get(i).getWait_time());


                        if (minute == 0) {
                            technician_listTemp2.add(technician_listTemp.get(i));
                        }
                    }

                    // Warns once the head count reaches the number of free technicians, for
                    // example an amount of 3 with 3 free.
                    if (amount == technician_listTemp2.size()) {

                        showToast("已选择最多可用技师");

                    }

                    // The hint appears only when technicians exist but none of them is free now.
                    if (technician_listTemp2.size() == 0 && technician_list.size() > 0) {
                        tv_tojs.setVisibility(View.VISIBLE);
                    } else {
                        tv_tojs.setVisibility(View.GONE);

                    }


                    // Caps the AmountView at the count of free technicians, so the stepper should
                    // not pass the picks available.
                    mAmountView.setGoods_storage2(technician_listTemp2.size());
                    try {
                        // subList throws IndexOutOfBoundsException when person_count exceeds the
                        // zero-wait technicians (for example 3 free and an amount of 4). The catch
                        // then leaves the earlier selection, technicians and total unchanged,
                        // because nothing below has run yet, and person_count goes back to the
                        // number of those technicians.
                        List<GetTechnicianListAction.PldBean.TechnicianListBean> currentChoiceTechnician_listTemp = technician_listTemp2.subList(0, person_count);

                        // Ids are cleared before the rebuild so that the order never carries
                        // technicians from an earlier selection.
                        technicians.clear();
                        currentChoiceTechnician_list = currentChoiceTechnician_listTemp;


                        adapter.setNewData(currentChoiceTechnician_list);
                        if (currentChoiceTechnician_list.size() > 0) {
                            ll_is_technician.setVisibility(View.VISIBLE);
                        } else {
                            ll_is_technician.setVisibility(View.GONE);

                        }

                        // Adds each chosen technician's rate times the duration; for example two
                        // at 3.0 for 60 minutes give 360.0, and a 20 coupon then leaves 340.0.
                        totalMoney = 0;
                        for (int i = 0; i < currentChoiceTechnician_list.size(); i++) {
                            technicians.add(currentChoiceTechnician_list.get(i).getId());
                            totalMoney = totalMoney + currentChoiceTechnician_list.get(i).getUnit_price() * duration;
                        }
                        totalMoneyTemp = totalMoney - reduce_price;
                        // Runs before the total is printed, so a coupon larger than the sum shows
                        // as 0 rather than a negative price.
                        setDef();
                        tv_total_price.setText("￥" + CommonUtility.DoubleToDouble5(totalMoneyTemp));
                    } catch (Exception e) {
                        person_count = technicians.size();
                    }


                } else {
                    // This path prices by the service's own rate times head count, less the chosen
                    // coupon. For example, 2.5 per minute for 60 minutes and 2 people gives 300.0.
                    // It runs only while is_technician is nonzero, which a non-empty technician
                    // list resets to 0.
                    totalMoney = unit_price * duration * amount;
                    totalMoneyTemp = totalMoney - reduce_price;
                    tv_total_price.setText("￥" + totalMoneyTemp);

                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        ButterKnife.bind(this);
        // Resets the temporary phone to the account phone, so each visit starts from the account
        // number rather than one set on an earlier visit.
        App.getInstance().setTempPhone(App.getInstance().getPhone());
        contact_number = App.getInstance().getTempPhone();
        tv_contact_number.setText(CommonUtility.trsPhoneNumber(contact_number));
        // Registered before init so that events posted while the screen loads still arrive;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity so their callbacks do not touch a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    public void initRecycle() {
        // Vertical scrolling is switched off, so the list never scrolls on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        initAdapter();

    }

    private void initAdapter() {
        adapter = new XQYDAdapter(this);
        // Type 0 and the service duration are given to the adapter before any rows are set.
        adapter.setType(0);
        adapter.setDuration(duration);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                Bundle b;
                switch (view.getId()) {
                    case R.id.ll_c:
                        GetTechnicianListAction.PldBean.TechnicianListBean technicianListBean = (GetTechnicianListAction.PldBean.TechnicianListBean) baseAdapter.getItem(i);
                        // Toggles the tapped technician's choice flag before the list is handed to
                        // GHJSActivityBAC.
                        technicianListBean.setChoice(!technicianListBean.isChoice());
                        currentChoiceTechnician_list = baseAdapter.getData();
                        currentChoiceTechnician = technicianListBean;
                        EventBus.getDefault().postSticky(new EventBean().setType(6).setObject(technician_list).setObject2(currentChoiceTechnician_list).setObject3(currentChoiceTechnician));

                        openActivity(GHJSActivityBAC.class);
                        break;
                    case R.id.ll_bac:
                        // Opens the detail screen for the tapped technician, keyed only by its id.
                        GetTechnicianListAction.PldBean.TechnicianListBean item = (GetTechnicianListAction.PldBean.TechnicianListBean) baseAdapter.getItem(i);
                        b = new Bundle();
                        b.putString("technician_id", item.getId());
                        openActivity(JSXQActivity.class, b);
                        break;
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so each case can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 7:
                // Type 7 carries a new contact phone, which is also stored as the App temp phone
                // and shown formatted.
                contact_number = (String) event.getObject();
                App.getInstance().setTempPhone(contact_number);
                tv_contact_number.setText(CommonUtility.trsPhoneNumber(contact_number));

                break;
            case 8:
                // Type 8 carries the sex as an int; a value other than 0 or 1 is stored but keeps
                // the old label.
                customer_sex = (int) event.getObject();
                switch (customer_sex) {
                    case 0:
                        rl_sex.setText("女士");

                        break;
                    case 1:
                        rl_sex.setText("男士");

                        break;
                }
                break;
            case 9:
                // Type 9 carries the chosen coupon bean or null.
                GetUserCouponListAction.PldBean pldBean = (GetUserCouponListAction.PldBean) event.getObject();
                if (pldBean != null) {
                    coupon_id = pldBean.getId();
                    reduce_price = pldBean.getReduce_price();
                    // For example a total of 100.0 and a reduction of 20 give 80.0.
                    totalMoneyTemp = totalMoney - reduce_price;
                    tv_coupon.setText("￥" + pldBean.getReduce_price());
                    // The discounted total is printed only once something has been priced, so the
                    // label keeps its initial text before that.
                    if (totalMoney > 0) {
                        tv_total_price.setText("￥" + totalMoneyTemp);
                    }

                } else {
                    // A null bean means no coupon was picked, so the coupon and its reduction go and
                    // the shown total reverts to the undiscounted sum.
                    coupon_id = "";
                    reduce_price = 0;
                    tv_coupon.setText("￥0");
                    totalMoneyTemp = totalMoney;
                    tv_total_price.setText("￥" + totalMoneyTemp);

                }
                setDef();
                break;
            case 10://刷新列表数据
                // Type 10 returns the edited choice: object2 replaces the full list and object
                // becomes the shown selection.
                technician_list = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) event.getObject2();
                List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_listchoice = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) event.getObject();
                adapter.setNewData(technician_listchoice);
                technicians.clear();
                totalMoney = 0;
                // Recomputes the ids and the sum from the returned selection the same way as the
                // amount listener, keeping any coupon reduction.
                for (int i = 0; i < technician_listchoice.size(); i++) {
                    totalMoney = totalMoney + technician_listchoice.get(i).getUnit_price() * duration;

                    technicians.add(technician_listchoice.get(i).getId());
                }
                totalMoneyTemp = totalMoney - reduce_price;
                setDef();

                tv_total_price.setText("￥" + totalMoneyTemp);
                break;

        }
    }

    public void actGetTechnicianListAction() {
        // Queries the technicians for this service at select_time; the response replaces the
        // shared list and resets the selection.
        new Router().CommonPost(CommonCallback.buildGson().toJson(new GetTechnicianListActionSend().setPrm(new GetTechnicianListActionSend.PrmBean()
                .setSelect_time(select_time)
                .setService_id(service_id)
                .setCount(count)
                .setIndex(index))), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {

                GetTechnicianListAction response = CommonCallback.buildGson().fromJson(bean, GetTechnicianListAction.class);
                GetTechnicianListAction.PldBean pld = response.getPld();
                // A response without pld leaves every field as it was.
                if (pld != null) {
                    technician_list = pld.getTechnician_list();
                    if (technician_list.size() > 0) {
                        is_technician = 0;

                    }
                    // Fresh lists drop any earlier selection, so a new response starts with no
                    // technicians chosen.
                    technicians = new ArrayList<>();
                    currentChoiceTechnician_list = new ArrayList<>();

                    if (technician_list.size() > 0) {
                        view_ydrs.setVisibility(View.VISIBLE);
                        // With technicians, the head count is capped at the size of the list; with
                        // none, the cap is 1000 and the count only drives per-person pricing.
                        mAmountView.setGoods_storage(technician_list.size());

                    } else {
                        view_ydrs.setVisibility(View.GONE);
                        mAmountView.setGoods_storage(1000);
                    }

                }

            }
        });
    }

    public void actCreatePreOrderAction() {

        // The technician and coupon flags are derived from the current ids and coupon id, not from
        // is_technician or use_coupon.
        new Router().CommonPost(CommonCallback.buildGson().toJson(new CreatePreOrderActionSend().setPrm(new CreatePreOrderActionSend.PrmBean()
                .setService_id(service_id)
                .setAppointment_time(appointment_time)
                .setPerson_count(person_count)
                .setIs_technician(technicians.size() > 0 ? 1 : 0)
                .setTechnicians(technicians)
                .setUse_coupon(TextUtils.isEmpty(coupon_id) ? 0 : 1)
                .setCoupon_id(coupon_id)
                .setContact_number(contact_number)

                .setCustomer_name(customer_name)
                .setCustomer_sex(customer_sex)
                .setRemark(remark)
        )), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {

                CreatePreOrderAction response = CommonCallback.buildGson().fromJson(bean, CreatePreOrderAction.class);
                // Only ret 0 moves on; any other result leaves the user on this screen with the
                // entered data.
                if (response.getRet() == 0) {
                    Bundle b = new Bundle();
                    b.putString("order_id", response.getPld().getOrder_id());
                    // Passes the discounted total as the amount for the next screen.
                    b.putDouble("moneyStr", totalMoneyTemp);
                    b.putString("service_name", service_name);
                    openActivity(DDZFActivity.class, b);
                    // Closing this screen keeps back navigation from returning to a booking that
                    // has already been placed.
                    finish();
                }


            }
        });
    }

    // a non-positive total drops the coupon and its reduction
    public void setDef() {
        // Callers compute totalMoneyTemp first; for example a 15.0 sum with a 20 coupon gives
        // -5.0, which is clamped to 0, and the coupon is cleared.
        if (totalMoneyTemp <= 0) {
            totalMoneyTemp = 0;
            coupon_id = "";
            reduce_price = 0;
            tv_coupon.setText("￥0");

        }

    }
}
