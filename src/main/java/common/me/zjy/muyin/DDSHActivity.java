/*
 * Lets the user file an after-sales complaint for the order whose id arrives as the "order_id"
 * intent extra. Two after-text-changed handlers track the contact phone and the complaint text.
 * The submit button refuses to go on while either is empty, then asks for confirmation. A
 * confirmed request posts both values with the order id. A reply handled by the callback opens the
 * order detail screen for the same order and closes this one.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.ApplySaleServiceActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.ApplySaleServiceAction;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDSHActivity extends BaseTakePhotoActivity {

    /**
     * Read from the intent in `onCreate`; it is null if the starting intent has no "order_id"
     * extra.
     */
    String order_id;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    String phoneStr;
    String content;
    @OnTextChanged(value = R.id.et_lxfs, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        phoneStr = s.toString();
    }

    @OnTextChanged(value = R.id.et_pj, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one1(Editable s) {
        content = s.toString();
    }

    @OnClick({R.id.iv_bac,
            R.id.tv_to_yk
    })
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;

            case R.id.tv_to_yk:
                // `TextUtils.isEmpty` is true for both null and "", so a box that was never
                // touched and one that was cleared are both stopped here. The phone is checked
                // first, so at most one toast shows per tap.
                if (TextUtils.isEmpty(phoneStr)){
                    showToast("请输入联系电话");
                    break;
                }
                if (TextUtils.isEmpty(content)){
                    showToast("请输入投诉内容");
                    break;
                }
                // Confirmation only; the request is sent from the positive button alone, after
                // both checks have passed.
                commonDialog = new MaterialDialog(this).setTitle("申请售后")
                        .setMessage("是否申请售后")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                actApplySaleServiceAction();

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
        tv_title_top.setText("售后申请");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_dd_sh);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        // `order_id` is read after `init()`, but it is only used when the request is sent, long
        // after `onCreate` returns.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters from the bus and cancels pending OkHttpUtils requests tagged with this
        // activity, so neither reaches a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    public void actApplySaleServiceAction() {
        new Router()
                .CommonPost(CommonCallback.buildGson().toJson(new ApplySaleServiceActionSend().setPrm(
                        new ApplySaleServiceActionSend.PrmBean()
                                .setOrder_id(order_id)
                                .setComplaint(content)
                                .setCantact_number(phoneStr)
                )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String temp, int id) {
                        ApplySaleServiceAction response = CommonCallback.buildGson().fromJson(temp, ApplySaleServiceAction.class);
                        showToast("售后申请已提交 ");
                        // The Bundle passes the same `order_id` on, so the detail screen opens for
                        // this order. `finish()` then removes this form from the back stack.
                        Bundle b = new Bundle();
                        b.putString("order_id", order_id);
                        openActivity(DDXQDDActivity.class, b);
                        finish();
                    }
                });
    }
}
