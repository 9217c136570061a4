/*
 * Lets the user request an invoice for one order. The order comes in as a sticky bus event of type
 * 15, which sets `order_id` and the two labels. Four after-text-changed handlers keep the invoice
 * title and mailing name, phone and address fields in step with their edit boxes. The confirm
 * button opens a yes/no dialog, and only the positive button sends the request. A reply handled by
 * the callback posts an event of type 16, shows a toast and closes the screen.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.ApplyInvoiceActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.ApplyInvoiceAction;
import common.me.zjy.base.server.res.GetOrderInfoAction;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDFPActivity extends BaseTakePhotoActivity {

    /**
     * Set only by the type-15 event, and sent as it stands; it stays null if that event never
     * arrives.
     */
    String order_id;
    /**
     * These four strings mirror their edit boxes. Each stays null until its box is first edited,
     * and nothing checks them before they are sent.
     */
    String invoice_title;
    String mail_address;
    String mail_name;
    String mail_phone;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;

    @OnClick({R.id.iv_bac,
            R.id.tv_to_yk
    })
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;

            case R.id.tv_to_yk:
                // The dialog goes into the inherited `commonDialog` field so the anonymous button
                // listeners can dismiss it. Cancelling only closes it; nothing is sent.
                commonDialog = new MaterialDialog(this).setTitle("申请发票")
                        .setMessage("是否申请发票")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                actApplyInvoiceAction();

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
     * Runs after every edit, so the field always holds the box's full current text, which is ""
     * once the box is cleared.
     */
    @OnTextChanged(value = R.id.et_fptt,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one( Editable s){
        invoice_title = s.toString();
    }
    @OnTextChanged(value = R.id.et_sr,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one2( Editable s){
        mail_name = s.toString();
    }
    @OnTextChanged(value = R.id.et_dh,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one3( Editable s){
        mail_phone = s.toString();
    }
    @OnTextChanged(value = R.id.et_dz,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one4( Editable s){
        mail_address = s.toString();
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
        tv_title_top.setText("开发票");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_dd_fp);
        ButterKnife.bind(this);
        // Registering a sticky subscriber delivers the last matching event at once. ButterKnife
        // must bind first, or the labels filled by `onMessageEvent` would still be null.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Because the subscription is sticky, an event posted before this activity existed is still
     * delivered. `ThreadMode.MAIN` makes the label updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 15:
                GetOrderInfoAction orderInfo = (GetOrderInfoAction)event.getObject();
                String service_name = orderInfo.getPld().getService_name();
                // The price is turned into a string by concatenation, so the label shows whatever
                // that value prints as, after a "￥" prefix.
                String actual_price = orderInfo.getPld().getActual_price()+"";
                order_id = orderInfo.getPld().getId();
                tv_merchant_name.setText(service_name);
                tv_service_name.setText("￥"+actual_price);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a destroyed screen. `cancelTag(this)`
        // drops pending OkHttpUtils requests tagged with this activity.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }



    /**
     * Builds the request body by serialising the `PrmBean` to JSON with the shared Gson instance,
     * using the field values as they are at confirm time.
     */
    public void actApplyInvoiceAction() {
        new Router()
                .CommonPost(CommonCallback.buildGson().toJson(new ApplyInvoiceActionSend().setPrm(
                        new ApplyInvoiceActionSend.PrmBean()
                                .setOrder_id(order_id)
                                .setInvoice_title(invoice_title)
                                .setMail_address(mail_address)
                                .setMail_name(mail_name)
                                .setMail_phone(mail_phone)
                )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String temp, int id) {
                        ApplyInvoiceAction response = CommonCallback.buildGson().fromJson(temp, ApplyInvoiceAction.class);
                        // The type-16 event is posted before `finish()`, so any subscriber learns
                        // that the invoice was applied while this screen is still open.
                        EventBus.getDefault().post(new EventBean().setType(16));
                        showToast("申请成功");
                        finish();
                    }
                });
    }
}
