/*
 * A login screen that signs in with a phone number and an SMS code. Typing in either field sets
 * the login button's look and clickability, and the code button requests an SMS code through act
 * while a 60-second countdown runs. The login button, once the agreement box allows it, sends the
 * phone and code through actUserLoginAction. When ret is 0, that call stores the returned token
 * and the phone in App and opens MainActivity. The phone number is captured only when the code
 * button is pressed, so a code request must come before login.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetLoginSMSCodeActionSend;
import common.me.zjy.base.server.Req.UserLoginActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetLoginSMSCodeAction;
import common.me.zjy.base.server.res.UserLoginAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAboutActivity extends BaseActivity {
    private String TAG = "XTTZActivity";

    @BindView(R.id.tv_xm)
    TextView tv_xm;//编辑框
    @BindView(R.id.tv_xx)
    TextView tv_xx;//编辑框
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;//验证码
    @BindView(R.id.tv_to_yk)
    TextView tv_to_yk;//登录
    /**
     * Starts true, so login is allowed until the cb_mm box reports an unchecked state through
     * onCheckedChanged.
     */
    boolean isAgreed = true;//是否选择以同意协议复选框

    String tv_xxStr;
    /**
     * Set from tv_xm only when a code is requested, so login sends this captured number even if
     * the field was edited afterwards.
     */
    String mobile;
    /**
     * Bound to text changes of both fields: the button is grey and unclickable while either is
     * empty, e.g. a phone entered with the code field still blank.
     */
    @OnTextChanged(value = {R.id.tv_xm, R.id.tv_xx},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // when too many views need editable callback need all in one
        if (TextUtils.isEmpty(tv_xm.getText().toString()) || TextUtils.isEmpty(tv_xx.getText().toString())) {
            tv_to_yk.setBackground(getResources().getDrawable(R.drawable.solid_stoke_common_no));
            tv_to_yk.setClickable(false);
        } else {
            tv_to_yk.setBackground(getResources().getDrawable(R.drawable.solid_stoke_common));
            tv_to_yk.setClickable(true);
        }
    }

    // 单独处理：   复选框的选中事件处理
    @OnCheckedChanged(value = {R.id.cb_mm})
    public void onCheckedChanged(CheckBox box, boolean isCheck) {
        switch (box.getId()) {
            case R.id.cb_mm:
                isAgreed = isCheck;
                break;
        }
    }

    @OnClick({ R.id.tv_xy, R.id.tv_yzm, R.id.tv_to_yk})
    void onButtonClick(View view) {
        switch (view.getId()) {

            case R.id.tv_xy:
                openActivity(XYActivity.class);
                break;
            case R.id.tv_yzm:
                mobile = tv_xm.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入电话号码");
                    break;
                }
                tv_yzm.setEnabled(false);
                // The timer is built once and reused; the button stays disabled until onFinish, so
                // start() cannot be called on a running countdown.
                if (mTimer == null) {
                    // 60000 ms total with 1000 ms ticks; integer division turns 59999 ms left into
                    // the label "59S".
                    mTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_yzm.setText(millisUntilFinished / 1000 + "S");
                        }

                        @Override
                        public void onFinish() {
                            // Restores the normal size and colour and re-enables the button so
                            // another code can be requested.
                            tv_yzm.setTextColor(getResources().getColor(R.color.my_text3));
                            tv_yzm.setTextSize(16);
                            tv_yzm.setEnabled(true);
                            tv_yzm.setText("重新获取");
                        }
                    };
                }
                mTimer.start();
                // The countdown style is size 14 and my_text7; onFinish switches back to 16 and
                // my_text3.
                tv_yzm.setTextSize(14);
                tv_yzm.setTextColor(getResources().getColor(R.color.my_text7));
                act(mobile);
                break;
            case R.id.tv_to_yk:
                if (isAgreed) {
                    tv_xxStr = tv_xx.getText().toString();
                    // This checks the captured mobile, not the current tv_xm text, so pressing
                    // login before requesting a code shows the phone prompt.
                    if (TextUtils.isEmpty(mobile)) {
                          showToast("请输入电话号码");
                    }else if (TextUtils.isEmpty(tv_xxStr)) {
                        showToast("请输入验证码");
                    }else {
                        actUserLoginAction(mobile, tv_xxStr);
                    }
                }else {
                   showToast("请先同意星禾注册协议");
                }
                break;
        }
    }

    private CountDownTimer mTimer;

    /**
     * Views must be bound after setContentView, since binding looks them up by id. Because the
     * subscriber is sticky, registering also delivers any sticky EventBean posted before this
     * screen opened.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override protected void onResload() {

    }

    /**
     * Runs each time the screen becomes visible. A stored non-empty token jumps straight to
     * MainActivity without finishing this activity.
     */
    @Override public void onStart() {
        super.onStart();
        String aut = App.getInstance().getAut();
        if (!TextUtils.isEmpty(aut)) {
            openActivity(MainActivity.class);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A countdown still running would keep updating this screen's views.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMessageEvent(EventBean event) {
        event.getType();
    }

    /**
     * Serialises the phone number into the SMS-code request JSON, posts it through Router, and
     * parses the reply into GetLoginSMSCodeAction.
     */
    public void act(String phonenum) {
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetLoginSMSCodeActionSend()
                        .setPrm(new GetLoginSMSCodeActionSend.PrmBean()
                                .setPhonenum(phonenum))), this).
                execute(new CommonCallback<String> (this) {
                    @Override public void onResponse(String bean, int id) {
                        GetLoginSMSCodeAction action = CommonCallback.buildGson().fromJson(bean, GetLoginSMSCodeAction.class);
                    }
                });
    }
      /**
       * Posts the phone number and SMS code as the login request, then acts on the parsed
       * UserLoginAction.
       */
      public void actUserLoginAction(String phonenum , String sms_code) {
                new Router<>().CommonPost(CommonCallback.buildGson().toJson(new UserLoginActionSend()
                .setPrm(new UserLoginActionSend.PrmBean()
                .setPhonenum(phonenum)
                .setSms_code(sms_code))), this).
                execute(new CommonCallback<String>(this) {
                @Override public void onResponse(String bean, int id) {
                UserLoginAction response = CommonCallback.buildGson().fromJson(bean, UserLoginAction.class);
                // A non-zero ret means the login failed: the server's message is shown and nothing
                // is stored.
                if (response.getRet() != 0) {
                    showToast(response.getMsg());
                    return;
                }
                // This token is what onStart later checks to skip the login screen.
                App.getInstance().setAut(response.getPld().getAut());
                App.getInstance().setPhone(phonenum);
                openActivity(MainActivity.class);
                // Finishing removes the login screen, so going back from MainActivity does not
                // return to it.
                LoginAboutActivity.this.finish();
        }
    });

    }
    }
