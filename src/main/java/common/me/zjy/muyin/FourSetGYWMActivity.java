/*
 * Shows the about screen with a fixed title and a version label filled from Router.getAppInfo().
 * The back icon closes it, and the user-agreement entry opens XYActivity.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.server.Router;

/**
 *  关于我们
 */
public class FourSetGYWMActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    @OnClick({R.id.iv_bac, R.id.tv_yhxy})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_yhxy:
                openActivity(XYActivity.class);
                break;
        }
    }

    @Override
    protected void onResload() {
        // tv_version is not a bound field; it is looked up each time, so the id must exist in
        // activity_fourset_gywm.
        tv_title_top.setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + Router.getAppInfo());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourset_gywm);
        // Binding follows setContentView so the ids exist; init() runs after the fields are set.
        ButterKnife.bind(this);
        init();
    }
}
