/*
 * Splash screen that requests a startup page while a 3-second timer runs; the timer opens
 * MainActivity unless the startup image has already appeared. If the response carries a page, its
 * web_url is stored and its pic_url is loaded into iv_bac with Glide. When the image is ready,
 * isShow is set, the 3-second timer is swapped for a 4-second countdown shown in tv_jump, and that
 * countdown opens MainActivity. Tapping the image cancels the current timer and opens
 * CommonWebViewActivity with the stored web_url and an empty title. The request callback, both
 * timers and the click handler share mTimer and isShow.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetStartupPageActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetStartupPageAction;
import common.me.zjy.base.webview.CommonWebViewActivity;

public class IndexActivity extends BaseActivity {
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    private CountDownTimer mTimer;
    /**
     * Set from the startup response, and passed as the url extra when the image is tapped.
     */
    private String web_url;
    /**
     * Becomes true once the startup image is ready. From then on, the first timer's onFinish does
     * nothing, so only the countdown navigates.
     */
    boolean isShow = false;

    @OnClick(R.id.iv_bac)
    void onc() {
        // Cancelling here means neither timer opens MainActivity after the web page is opened.
        mTimer.cancel();
        Bundle b = new Bundle();
        b.putString("title", "");
        b.putString("url", web_url);
        openActivity(CommonWebViewActivity.class, b);
        finish();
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
        // The request is sent before the timer starts. If the image becomes ready within 3
        // seconds, this timer is cancelled and replaced.
        act();
        if (mTimer == null) {
            mTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (!isShow) {
                        openActivity(MainActivity.class);
                        finish();
                    }

                }
            };
        }
        mTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_index);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void act() {
        GetStartupPageActionSend bean = new GetStartupPageActionSend().setPrm(new GetStartupPageActionSend.PrmBean());
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(bean), this)
                .execute(new CommonCallback<String>(this) {

                    @Override
                    public void onResponse(String bean, int id) {
                        GetStartupPageAction response = CommonCallback.buildGson().fromJson(bean, GetStartupPageAction.class);
                        // With no page in the response, nothing is shown and the 3-second timer
                        // alone navigates.
                        if (response.getPld() != null) {
                            web_url = response.getPld().getWeb_url();
                            Glide.with(IndexActivity.this)
                                    .load(response.getPld().getPic_url())

                                    .listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                            // Returning false leaves failure handling to Glide.
                                            // isShow stays false, so the 3-second timer still
                                            // navigates.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                            tv_jump.setVisibility(View.VISIBLE);
                                            isShow = true;
                                            // The old timer is cancelled before mTimer is
                                            // reassigned, so the click handler and onDestroy then
                                            // cancel the countdown instead.
                                            mTimer.cancel();
                                            mTimer = new CountDownTimer(4000, 1000) {
                                                @Override
                                                public void onTick(long l) {
                                                    // Integer division truncates, so a tick with 2500 ms
                                                    // left shows 2.
                                                    tv_jump.setText(String.valueOf(l / 1000) + "秒后跳转");
                                                    // MainActivity opens on the tick where one whole
                                                    // second remains, not in onFinish, and the splash
                                                    // finishes as on the timer path.
                                                    if (l / 1000 == 1) {
                                                        openActivity(MainActivity.class);
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            };
                                            mTimer.start();
                                            // Returning false lets Glide still set the drawable
                                            // into iv_bac.
                                            return false;
                                        }
                                    })
                                    .into(iv_bac);
                        }
                    }

                });
    }
}
