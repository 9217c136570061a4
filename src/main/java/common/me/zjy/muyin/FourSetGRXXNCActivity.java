/*
 * Lets the user enter a new nickname and hands it back through EventBus. Each edit stores the
 * text; a tap on tv_to_yk checks it and, when it is valid, posts an EventBean of type 5 with the
 * text, which FourSetGRXXActivity saves, and then closes the screen. The screen stays registered
 * on EventBus for its lifetime but handles no event types.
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

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.eventbus.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改昵称界面
 */
public class FourSetGRXXNCActivity extends BaseActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    /**
     * Latest text of et_nickname, replaced after each change.
     */
    String et_nicknameStr;

    /**
     * et_nicknameStr stays null until the first edit. TextUtils.isEmpty treats null as empty.
     */
    @OnTextChanged(value = R.id.et_nickname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        et_nicknameStr = s.toString();
    }

    @OnClick({R.id.iv_bac,  R.id.tv_to_yk})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_to_yk:
                // Empty or null text is rejected first. length() counts UTF-16 units, so eight
                // Chinese characters pass, nine fail, and each emoji counts as two.
                if (TextUtils.isEmpty(et_nicknameStr)) {
                    showToast("请输入昵称");
                } else if (et_nicknameStr.length() > 8) {
                    showToast("昵称不能超过8个字符");
                } else {
                    // When posted from the main thread, EventBus calls MAIN-mode subscribers
                    // directly, so the profile screen gets the nickname before this screen
                    // finishes.
                    EventBus.getDefault().post(new EventBean().setType(5).setObject(et_nicknameStr));
                    finish();
                }
                break;
            default:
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
        tv_title_top.setText("修改昵称");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourset_grxx_xgnc);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp calls tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {

        }
    }

}
