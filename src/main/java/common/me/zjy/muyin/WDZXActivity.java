/*
 * Shows the signed-in user's consultation list and opens the detail screen for a tapped entry.
 * onCreate inflates the layout, binds the views, registers with EventBus and calls init().
 * onResload sets the title, hides the share icon, builds the list and sends one request for the
 * first page. The response replaces the adapter's data. Requests are tagged with this activity so
 * onDestroy can cancel them, and the EventBus registration made in onCreate is undone there.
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
import common.me.zjy.base.server.Req.GetUserConsultListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetUserConsultListAction;
import common.me.zjy.muyin.adapter.WDZXAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WDZXActivity extends BaseActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    //列表
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;


    /**
     * Created in initAdapter. It must exist before the list response arrives, because onResponse
     * writes straight into it.
     */
    private WDZXAdapter adapter;

    /**
     * Only the back icon is wired, so any other id falls through the switch with no effect.
     */
    @OnClick({R.id.iv_bac})
    void cli(View v) {
        switch (v.getId()) {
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


    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @Override
    protected void onResload() {
        tv_title_top.setText("我的咨询");
        iv_share.setVisibility(View.GONE);

        // initRecycle runs before the request so that adapter is already set when the asynchronous
        // callback calls setNewData on it.
        initRecycle();
        actGetUserConsultListAction();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdzx);

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        // This anonymous manager reports vertical scrolling as always allowed, whatever state the
        // manager is in.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new WDZXAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The cast holds because the adapter's data only ever comes from
                // response.getPld(). The row's id is the only value passed on to FXXQActivity.
                GetUserConsultListAction.PldBean pldBean = (GetUserConsultListAction.PldBean) baseAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", pldBean.getId());
                openActivity(FXXQActivity.class, b);
            }
        });
        // Paging is switched off and marked finished, so the list shows only what the single
        // request returns: with index 0 and count 10, at most the first ten entries if the server
        // honours count.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();

    }


    /**
     * Sent as the paging window. Neither value is changed anywhere here, so every call asks for
     * index 0, count 10.
     */
    private int index = 0;

    private int count = 10;

    public void actGetUserConsultListAction() {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(
                        new GetUserConsultListActionSend()
                                .setPrm(new GetUserConsultListActionSend.PrmBean().setCount(count).setIndex(index))

                ), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetUserConsultListAction response = CommonCallback.buildGson().fromJson(bean, GetUserConsultListAction.class);
                        // When pld is null the adapter keeps whatever it already holds, which is
                        // the empty list on first load.
                        if (response.getPld() != null) {
                            adapter.setNewData(response.getPld());
                        }
                    }
                });

    }


}
