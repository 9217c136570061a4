/*
 * Runs the settings screen. One method switches on the clicked view's id to open a sub screen,
 * clear caches or log out. Clearing empties Glide's memory cache on the main thread. Glide's disk
 * cache and everything under the app cache directory are then cleared on a background thread,
 * followed by a toast on the UI thread. Logout posts a request; when a response arrives it clears
 * the stored auth token, opens the login screen and finishes this one. The activity stays
 * registered with EventBus from onCreate to onDestroy.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.UserLogoutActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.UserLogoutAction;
import common.me.zjy.muyin.adapter.XQYDAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourSetActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    private XQYDAdapter adapter;


    @OnClick({
            R.id.rl_grxx, R.id.rl_qchc, R.id.rl_xxts, R.id.rl_yhxy, R.id.rl_gywm, R.id.rl_tcdq, R.id.iv_bac})
    void onc(View v) {
        switch (v.getId()) {

            case R.id.iv_bac:
                finish();
                break;
            case R.id.rl_grxx:
                openActivity(FourSetGRXXActivity.class);
                break;
            case R.id.rl_qchc:
                // 清除缓存: Glide's memory cache here, its disk cache and the rest of the cache dir off the main thread.
                Glide.get(this).clearMemory();
                // Glide's clearDiskCache must not run on the main thread, hence the worker thread;
                // the toast is posted back because UI calls need the main thread.
                new Thread(() -> {
                    Glide.get(FourSetActivity.this).clearDiskCache();
                    deleteIn(getCacheDir());
                    runOnUiThread(() -> showToast("缓存已清除"));
                }).start();
                break;
            case R.id.rl_xxts:
                openActivity(FourSetGRXXTSActivity.class);
                break;
            case R.id.rl_yhxy:
                openActivity(XYActivity.class);
                break;
            case R.id.rl_gywm:
                openActivity(FourSetGYWMActivity.class);

                break;
            case R.id.rl_tcdq:
                actUserLogoutAction();
                break;
        }
    }



    /**
     * Works depth first, deleting each child's contents before the child itself, since File.delete
     * fails on a non-empty directory. listFiles returns null for a plain file, which ends the
     * recursion. The directory passed in is only emptied, never removed.
     */
    private static void deleteIn(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            deleteIn(files[i]);
            files[i].delete();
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
        tv_title_top.setText("设置");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourset);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils calls tagged with this activity and stops event delivery.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


    //////eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
        }
    }


    //////////#########################http

    public void actUserLogoutAction() {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new UserLogoutActionSend()
                        .setPrm(new UserLogoutActionSend.PrmBean()

                        )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {

                        UserLogoutAction action = CommonCallback.buildGson().fromJson(bean, UserLogoutAction.class);

                        // An empty auth token is what FXXQActivity treats as logged out; here it
                        // is set whenever a response arrives, and the login screen replaces this
                        // one.
                        App.getInstance().setAut("");
                        openActivity(LoginAboutActivity.class);
                        finish();
                    }
                });
    }


}
