/*
 * Shows act_index1 for two seconds, then opens IndexActivity and finishes. The timer is started in
 * onResload, and onDestroy cancels it along with any requests tagged with this activity.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.os.CountDownTimer;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;

public class Index1Activity extends BaseActivity {
    private CountDownTimer mTimer;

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
        // The timer is created only once, so a repeated onResload restarts the same timer instead
        // of adding a second one.
        if (mTimer == null) {
            mTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    openActivity(IndexActivity.class);
                    finish();
                }
            };
        }
        mTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_index1);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        OkHttpUtils.getInstance().cancelTag(this);
    }


}
