/*
 * The number is chosen at two moments, both through getPhone: show() writes it into
 * tv_service_phone, and the ok button reads it again when it builds the dial intent.
 */
package common.me.zjy.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.me.zjy.base.app.App;
import common.me.zjy.muyin.R;

/**
 * 联系客服：显示 setService_phone 给的电话（没给时用 App 存的客服电话），确定后进入拨号界面。
 */
public class LXKFDialog extends MyNullDialog {
    @BindView(R.id.tv_service_phone)
    TextView tv_service_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Null or empty means the App's stored number is used. Set it before show(), because the text
     * is written only there, while dialling reads the current value at click time.
     */
    private String service_phone;

    public LXKFDialog(Context context) {
        super(context);
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_lxkf);
        ButterKnife.bind(this);
    }

    private String getPhone() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to
        // App.getInstance().getservice_phone().
        return TextUtils.isEmpty(service_phone) ? App.getInstance().getservice_phone() : service_phone;
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the views exist only after it.
        super.show();
        tv_service_phone.setText(getPhone());
    }

    @OnClick({R.id.tv_ok, R.id.tv_qx})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.tv_ok://呼叫
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPhone()));
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_qx://取消
                dismiss();
                break;
        }
    }
}
