/*
 * Edits a phone number that is prefilled from App's temporary phone value. The box's text is
 * mirrored into phoneStr, and pressing tv_to_yk with a non-empty value posts it on EventBus as an
 * EventBean of type 7, then closes; no network request is made. The back icon simply closes the
 * screen.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  修改手机号
 */
public class DDXSJActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.et_nickname)
    EditText et_nickname;

    /**
     * Because the watcher is attached during ButterKnife.bind, any later setText, such as the
     * prefill in onResload, also updates phoneStr.
     */
    String phoneStr;
    @OnTextChanged(value = R.id.et_nickname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        phoneStr = s.toString();
    }
    @OnClick({R.id.iv_bac,R.id.tv_to_yk})
    void onc (View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_to_yk:
                // Null or empty input only shows a toast and keeps the screen open for a number.
                if(TextUtils.isEmpty(phoneStr))
                    showToast("请输入手机号");
                else{
                    // Only non-emptiness is checked before the number is posted; subscribers to
                    // type 7 receive the raw string as the object.
                    EventBus.getDefault().post(new EventBean().setType(7).setObject(phoneStr));
                    finish();
                }
                break;
        }
    }
    public void onResume() {
        super.onResume();
    }
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResload() {
        // Prefills the box with the phone number held in App.
        et_nickname.setText(App.getInstance().getTempPhone());
        tv_title_top.setText("修改手机号");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgsjh);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp requests tagged with this activity when it goes away.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }
}
