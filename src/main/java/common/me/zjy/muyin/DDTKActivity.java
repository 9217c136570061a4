/*
 * Lets the user ask for a refund on a paid order. A sticky bus event of type 11 carries an
 * order-list entry, which fills the merchant, service, duration, time, people and price labels and
 * sets `order_id`. Four checkboxes act as one single-choice group through `setDef`. The submit
 * button opens a confirmation dialog, and a confirmed request sends only the order id. A reply
 * handled by the callback opens the order detail screen for that order and closes this one.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.CancelPayedOrderActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.CancelPayedOrderAction;
import common.me.zjy.base.server.res.GetOrderListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.adapter.XQDDPLAdapter;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDTKActivity extends BaseTakePhotoActivity {

    private XQDDPLAdapter adapter_pl;

    /**
     * Set only by the type-11 event; it stays null if that event never arrives.
     */
    String order_id;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.tv_person_count)
    TextView tv_person_count;
    @BindView(R.id.tv_actual_price)
    TextView tv_actual_price;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    /**
     * These four boxes are kept to a single checked one by `setDef` on every click.
     */
    @BindView(R.id.checkbox_1)
    CheckBox checkbox_1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox_2;
    @BindView(R.id.checkbox_3)
    CheckBox checkbox_3;
    @BindView(R.id.checkbox_4)
    CheckBox checkbox_4;

    @OnClick({R.id.iv_bac,
            R.id.tv_to_yk,
            R.id.checkbox_1,
            R.id.checkbox_2,
            R.id.checkbox_3,
            R.id.checkbox_4,
    })
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            // Each box maps to its index, so tapping `checkbox_3` calls `setDef(3)` and leaves
            // only box 3 checked.
            case R.id.checkbox_1:
                setDef(1);
                break;
            case R.id.checkbox_2:
                setDef(2);
                break;
            case R.id.checkbox_3:
                setDef(3);
                break;
            case R.id.checkbox_4:
                setDef(4);
                break;

            case R.id.tv_to_yk:
                // Confirmation only; the refund request is sent from the positive button alone.
                commonDialog = new MaterialDialog(this).setTitle("申请退款")
                        .setMessage("是否申请退款")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                actCancelPayedOrderAction();

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                            }
                        });
                commonDialog.show();
                break;

        }
    }

    /**
     * For which 1 to 4 exactly one box ends checked, and any other value clears all four. Tapping
     * the already checked box leaves it checked, because the box toggles itself off and setDef
     * checks it again.
     */
    public void setDef(int which) {
        checkbox_1.setChecked(which == 1);
        checkbox_2.setChecked(which == 2);
        checkbox_3.setChecked(which == 3);
        checkbox_4.setChecked(which == 4);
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
        tv_title_top.setText("申请退款");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_dd_tk);
        // Views must be bound before registering, because the sticky type-11 event is delivered
        // during `register` and writes to the labels.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 11:
                 // The cast assumes that any type-11 event carries an `OrderListBean`; any other
                 // object throws `ClassCastException`.
                 GetOrderListAction.PldBean.OrderListBean orderListBean = (GetOrderListAction.PldBean.OrderListBean)event.getObject();

                String merchant_name = orderListBean.getMerchant_name();
                 order_id = orderListBean.getId();
                String service_name = orderListBean.getService_name();
                long appointment_time = orderListBean.getAppointment_time();
                int person_count = orderListBean.getPerson_count();
                int duration = orderListBean.getDuration();
                double actual_price = orderListBean.getActual_price();

                tv_merchant_name.setText(merchant_name);
                tv_service_name.setText(service_name);
                // Numbers are joined to unit suffixes by concatenation. For example, a duration of
                // 45 shows "45分钟" and a count of 2 shows "2人". The price is a double, so 100 shows
                // "￥100.0" and 128.5 shows "￥128.5".
                tv_duration.setText(duration+"分钟");
                tv_appointment_time.setText(TimeDateUtils.formatDate(appointment_time));
                tv_person_count.setText(person_count+"人");
                tv_actual_price.setText("￥"+actual_price);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters from the bus and cancels pending OkHttpUtils requests tagged with this
        // activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }



    /**
     * The request body holds only `order_id`, serialised to JSON by the shared Gson instance.
     */
    public void actCancelPayedOrderAction() {
        new Router()
                .CommonPost(CommonCallback.buildGson().toJson(new CancelPayedOrderActionSend().setPrm(
                        new CancelPayedOrderActionSend.PrmBean()
                                .setOrder_id(order_id)
                )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String temp, int id) {
                        CancelPayedOrderAction response = CommonCallback.buildGson().fromJson(temp,CancelPayedOrderAction.class);
                        showToast("退款申请已提交,退款金额将七个工作日内到账! ");
                        // The detail screen is reopened with the same `order_id`, and `finish()`
                        // drops the refund form from the back stack.
                        Bundle b = new Bundle();
                        b.putString("order_id",order_id);
                        openActivity(DDXQDDActivity.class,b);
                        finish();
                    }
                });
    }
}
