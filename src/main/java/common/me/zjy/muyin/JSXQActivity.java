/*
 * Shows a technician's details. onResload sets the title, sets the rating bar to one star, reads
 * technician_id from the intent and requests the technician's info. If the response's ret is 0, it
 * fills the head image, name, level, introduction and a score-and-price line. It also keeps
 * merchant_id, so that tapping rl_toxq opens XQActivity for that merchant. onDestroy cancels
 * requests tagged with this activity.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetTechnicianInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetTechnicianInfoAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;

public class JSXQActivity extends BaseTakePhotoActivity {

    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_technician_name)
    TextView tv_technician_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_technician_score)
    TextView tv_technician_score;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;

    /**
     * technician_id comes from the intent. merchant_id stays null until a successful response, and
     * that null value is what a tap passes before then.
     */
    private String technician_id, merchant_id;

    @OnClick({R.id.rl_toxq
    })
    void onc(View v) {
        switch (v.getId()) {
            case R.id.rl_toxq:
                // Opens the technician's merchant.
                Bundle b = new Bundle();
                b.putString("id", merchant_id);
                openActivity(XQActivity.class, b);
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
        tv_title_top.setText("技师详情");
        // The star count is fixed at 1; the response does not change it.
        rating_bar.setStar(1);
        technician_id = getIntent().getStringExtra("technician_id");
        actGetTechnicianInfoAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_js);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void actGetTechnicianInfoAction() {
        GetTechnicianInfoActionSend bean = new GetTechnicianInfoActionSend().setPrm(new GetTechnicianInfoActionSend.PrmBean()
                .setTechnician_id(technician_id));
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(bean), this)
                .execute(new CommonCallback<String>(this) {

                    @Override
                    public void onResponse(String bean, int id) {
                        GetTechnicianInfoAction response = CommonCallback.buildGson().fromJson(bean, GetTechnicianInfoAction.class);
                        // Any other ret leaves the views as they are in the layout.
                        if (response.getRet() == 0) {
                            merchant_id = response.getPld().getMerchant_id();
                            GlideImgManager.glideLoaderHeader(JSXQActivity.this, response.getPld().getTechnician_head(), iv_cover);
                            tv_technician_name.setText(response.getPld().getTechnician_name());
                            tv_level.setText(response.getPld().getLevel());
                            tv_introduction.setText(response.getPld().getIntroduction());
                            // Renders "评分 <score>  ￥<unit_price>/分钟". Double.parseDouble throws if the
                            // score is null or not numeric.
                            tv_technician_score.setText("评分 " + CommonUtility.DoubleToDouble1(Double.parseDouble(response.getPld().getTechnician_score())) + "  ￥" + response.getPld().getUnit_price() + "/分钟");
                        }

                    }
                });
    }
}
