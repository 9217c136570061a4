/*
 * Loads one page of the user's score log and shows it in a vertical list. In onCreate the activity
 * binds its views, registers with EventBus and calls init. onResload sets up the list, sets the
 * title and posts a single log request. A successful response replaces the adapter data; a failure
 * shows the server's message. Tapping the back image finishes the screen, and onDestroy cancels
 * pending requests and unregisters from EventBus.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetScoreLogListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetScoreLogListAction;
import common.me.zjy.muyin.adapter.WDJFAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points detail screen. It lists the user's score log.
 */
public class WDJFMXActivity extends BaseActivity {

    /**
     * Both values are fixed here, so the request always asks for the first 10 entries from offset
     * 0.
     */
    private int index = 0;
    private int count = 10;

    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @OnClick({
            R.id.iv_bac,})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    protected void onResload() {
        initRecycle();
        tv_title_top.setText("积分明细");
        actGetUserPointInfoAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdjfmx);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops this list from ever scrolling vertically by itself.
                return false;
            }
        });
        initAdapter();
    }

    private WDJFAdapter adapter;

    private void initAdapter() {
        adapter = new WDJFAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        // A row opens nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        // Load-more is turned off and marked finished, so the list never shows more than the one
        // page fetched.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventbean) {
        // Only reads the event type, so delivered events have no effect on this screen.
        eventbean.getType();

    }

    public void actGetUserPointInfoAction() {
        // Posts the score-log list request with the fixed count and index.
        new Router().CommonPost(CommonCallback.buildGson().toJson(new GetScoreLogListActionSend().setPrm(new GetScoreLogListActionSend.PrmBean().setCount(count).setIndex(index))), this).execute(new CommonCallback<String>(WDJFMXActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                GetScoreLogListAction response = CommonCallback.buildGson().fromJson(bean, GetScoreLogListAction.class);
                // A ret of 0 means success; otherwise the current rows stay and the server message
                // is shown.
                if (response.getRet() == 0) {
                    adapter.setNewData(response.getPld());
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


}
