/*
 * Shows the amount, service name and a payment countdown, lets the user choose WeChat (pay_type 2)
 * or Alipay (pay_type 1), and on tv_to_yk asks the server to pay order_id. The reply is parsed
 * according to the chosen type. A WeChat payload goes to App's api.sendReq, and an Alipay order
 * string is paid by PayTask on a new thread, which then opens DDXQDDActivity with order_id and
 * closes. An EventBean of type 9 leads to the same detail screen and close.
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

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.PayOrderActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.PayOrderAction;
import common.me.zjy.base.server.res.PayWeChatBean;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.muyin.adapter.XQYDAdapter;
import common.me.zjy.muyin.util.CountDownView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class DDZFActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.cdv_)
    CountDownView cdv_;
    @BindView(R.id.checkbox_wx)
    CheckBox checkbox_wx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkbox_zfb;
    private XQYDAdapter adapter;

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    int zfType = 0;
    int payid = 0;
    double money = 0;
    long appointment_time = 0;
    String order_id = "";
    String service_name = "";
    @Override
    protected void onResload() {
        order_id=getIntent().getStringExtra("order_id");
        service_name=getIntent().getStringExtra("service_name");
        // Falls back to the current time when the extra is missing, and money falls back to 0.00.
        appointment_time= getIntent().getLongExtra("appointment_time",System.currentTimeMillis());
        money= getIntent().getDoubleExtra("moneyStr",0.00);
        tv_my.setText(CommonUtility.DoubleToDouble5(money));
        tv_service_name.setText(service_name);
        // The countdown stops 10 minutes after appointment_time: 10*60*1000 = 600000 ms, so an
        // appointment_time of t gives a stop time of t+600000.
        cdv_.setStopTime(appointment_time+10*60*1000);
        // Also stores order_id in App.
        App.getInstance().setTemporder_id(order_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddzf);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Type 9 opens the order detail for this order_id and closes the payment screen.
        switch (event.getType()) {
            case 9:
                Bundle b=new Bundle();
                b.putString("order_id",order_id);
                openActivity(DDXQDDActivity.class,b);
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_bac,R.id.rl_wx,R.id.rl_zfb,R.id.tv_to_yk,R.id.rl_wydl})
    void rl_wydl (View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.rl_wydl:

                break;
            case R.id.rl_wx:
                // The checkboxes are set in code so only one option shows as chosen; pay_type 2
                // selects the WeChat branch in actPayOrderAction.
                checkbox_wx.setChecked(true);
                checkbox_zfb.setChecked(false);
                zfType=0;
                pay_type=2;
                break;
            case R.id.rl_zfb:
                // pay_type 1 selects the Alipay branch in actPayOrderAction.
                pay_type=1;
                checkbox_wx.setChecked(false);
                checkbox_zfb.setChecked(true);
                zfType=1;
                break;
            case R.id.tv_to_yk:
              actPayOrderAction();
                break;
        }
    }
    private void reqwx(PayWeChatBean.PldBean orderStrBean) {
        final PayReq request = new PayReq();
        // Copies the server's WeChat payload field by field into the SDK request; sendReq's result
        // is only printed.
        request.appId = orderStrBean.getAppid();
        request.partnerId= orderStrBean.getPartnerid();
        request.prepayId = orderStrBean.getPrepayid();
        request.packageValue = orderStrBean.getPackageX();
        request.nonceStr  = orderStrBean.getNoncestr();
        request.timeStamp = orderStrBean.getTimestamp();
        request.sign = orderStrBean.getSign();
        System.out.println("send return :"+App.getInstance().api.sendReq(request));
    }
    public void reqZfb(final String orderInfo){
        // PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread; once it
        // returns, the detail screen is opened and this one closed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DDZFActivity.this);
                //调用alipay，对支付订单进行支付
                alipay.pay(orderInfo, true);
                Bundle b=new Bundle();
                b.putString("order_id",order_id);
                openActivity(DDXQDDActivity.class,b);
                finish();
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Defaults to 2, the WeChat branch.
     */
    private int pay_type=2;
    /**
     * 付款
     */
    public void actPayOrderAction() {
        // The type is copied before sending, so tapping the other option while the request is
        // pending cannot switch the parser.
        final int type = pay_type;
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new PayOrderActionSend().setPrm(new PayOrderActionSend.PrmBean().setPay_type(pay_type).setOrder_id(order_id))),this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                // The pay_type the request was sent with decides which bean the body is parsed
                // into.
                switch (type){
                    case 2:
                        PayWeChatBean payWeChatBean = CommonCallback.buildGson().fromJson(bean, PayWeChatBean.class);
                        // A reply without pld starts no payment and leaves the screen as is.
                        if(payWeChatBean.getPld()!=null)
                            reqwx(payWeChatBean.getPld());
                        break;
                    case 1:
                        PayOrderAction response = CommonCallback.buildGson().fromJson(bean, PayOrderAction.class);
                        // Likewise, a null pld means Alipay is never started.
                        if(response.getPld()!=null)
                            reqZfb(response.getPld().getAlipay());
                        break;
                }
            }
        });
    }
}
