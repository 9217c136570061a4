/*
 * Form for writing a consultation about one item. The item's id and title arrive as intent extras
 * read in onResload. A text watcher copies et_ask's contents into et_askStr after every edit.
 * Tapping tv_to_yk posts the id and text if the text is non-empty. On a response the screen
 * broadcasts an EventBean of type 13 and closes. Pending requests are tagged with the activity and
 * cancelled in onDestroy.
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

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.UserConsultActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.UserConsultAction;
import common.me.zjy.muyin.adapter.XQDDPLAdapter;

import org.greenrobot.eventbus.EventBus;

public class XWTActivity extends BaseTakePhotoActivity {

    /**
     * Null until the first edit. TextUtils.isEmpty treats both null and "" as empty.
     */
    String et_askStr;

    @OnTextChanged(value = R.id.et_ask, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        et_askStr = s.toString();
    }

    @OnClick({R.id.tv_to_yk})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.tv_to_yk:
                // For example, with nothing typed the value is null and the toast appears. Typing
                // "  " is not empty, because isEmpty does not trim, so the spaces are sent as the
                // question.
                if (TextUtils.isEmpty(et_askStr)) {
                    showToast("请输入咨询内容");
                } else {
                    actUserConsultAction(et_askStr);
                }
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


    @BindView(R.id.tv_title_top)
    TextView tv_title_top;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_bac)
    ImageView iv_bac;


    @BindView(R.id.et_ask)
    EditText et_ask;

    String id = "";
    String titleStr;

    @Override
    protected void onResload() {
        tv_title_top.setText("写问题");
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("titleStr");
        tv_title.setText(titleStr);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xwt);

        ButterKnife.bind(this);


        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private XQDDPLAdapter adapter_pl;


    /**
     * 写咨询
     */
    public void actUserConsultAction(String ask) {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(
                        new UserConsultActionSend()
                                .setPrm(new UserConsultActionSend.PrmBean().setId(id).setAsk(ask))

                ), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        UserConsultAction response = CommonCallback.buildGson().fromJson(bean, UserConsultAction.class);
                        // Type 13 is posted for every response, whatever it contains, before the
                        // screen closes, so subscribers elsewhere can refresh.
                        EventBus.getDefault().post(new EventBean().setType(13));
                        finish();
                    }
                });

    }


}
