/*
 * Shows the user agreement. onCreate sets activity_xy, binds the views and calls init(). onResload
 * puts the fixed title and the text of R.string.user_agreement into the views, and the back arrow
 * finishes the screen.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.me.zjy.base.BaseActivity;

/**
 *  用户协议
 */
public class XYActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @OnClick(R.id.iv_bac)
    void onc() {
        finish();
    }

    @Override
    protected void onResload() {
        tv_title_top.setText("用户协议");
        tv_content.setText(R.string.user_agreement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy);
        // This must follow setContentView, because the lookups search the content that was just
        // set.
        ButterKnife.bind(this);
        init();
    }
}
