/*
 * Shows one after-sales record: the service picture, name, price and appointment time come from
 * the intent extras set by the list screen, and the complaint and reply text come from a server
 * request made with the record's id. onCreate binds the views and calls the base class's init,
 * whose onResload hook reads the extras, fills the views and sends the request. onDestroy cancels
 * requests tagged with the activity.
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

import common.me.zjy.base.BasePhotoChoiceActivity;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetAfterSalesServiceInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetAfterSalesServiceInfoAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;

/**
 * 投诉详情
 */

public class WDTSXQActivity extends BasePhotoChoiceActivity {


    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;
    @BindView(R.id.tv_person_count)
    TextView tv_person_count;
    @BindView(R.id.et_pj)
    TextView et_pj;
    @BindView(R.id.et_lxfs)
    TextView et_lxfs;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    /**
     * Only the back icon is routed here; it closes the screen.
     */
    @OnClick({R.id.iv_bac})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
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

    /**
     * Replaced in onResload; getStringExtra gives null for a key that is absent, and
     * appointment_time falls back to 0.
     */
    String id = "";
    String service_head = "";
    String service_name = "";
    String actual_price = "";
    long appointment_time = 0;

    @Override
    protected void onResload() {
        tv_title_top.setText("投诉详情");
        id = getIntent().getStringExtra("id");
        service_head = getIntent().getStringExtra("service_head");
        service_name = getIntent().getStringExtra("service_name");
        actual_price = getIntent().getStringExtra("actual_price");
        appointment_time = getIntent().getLongExtra("appointment_time", 0);

        tv_service_name.setText(service_name);
        // The price is shown after a currency sign; a null price becomes the text "￥null" through
        // string concatenation.
        tv_person_count.setText("￥" + actual_price);
        tv_appointment_time.setText(TimeDateUtils.formatDate(appointment_time));
        // The cover is loaded by GlideImgManager from service_head into iv_cover.
        GlideImgManager.glideLoader(this, service_head, iv_cover);
        // The record id from the intent keys the detail request; its reply fills the complaint and
        // reply views.
        act(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdtsxq);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this activity so the response does not write to
        // views of a closed screen.
        OkHttpUtils.getInstance().cancelTag(this);

    }


    public void act(String id) {
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetAfterSalesServiceInfoActionSend().setPrm(new GetAfterSalesServiceInfoActionSend.PrmBean().setAfter_sale_id(id))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        // Inside this callback id is the int request id, not the record id passed
                        // to act.
                        GetAfterSalesServiceInfoAction connectionModel = CommonCallback.buildGson().fromJson(it, GetAfterSalesServiceInfoAction.class);

                        // The complaint text goes to et_lxfs and the reply text to et_pj, both
                        // taken from pld.
                        et_lxfs.setText(connectionModel.getPld().getComplaint());
                        et_pj.setText(connectionModel.getPld().getReply());

                    }
                });
    }


}
