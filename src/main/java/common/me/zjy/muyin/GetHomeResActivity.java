/*
 * Shows one of three merchant rankings as a paged list with pull-to-refresh and load-more; the
 * ranking is picked by the integer code in the launching intent. onResload sets the title from
 * that code, builds the adapter and starts a refresh. The refresh and load-more listeners both set
 * the offset index and call actGetMerchantListAction. Its callback appends the returned page,
 * stops both indicators and may mark the end of the data. Tapping a merchant opens its detail page
 * by id.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetHomeVIPActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.muyin.adapter.MainAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetHomeResActivity extends BaseActivity {
    private MainAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    /**
     * Ranking code from the intent, sent unchanged as the request's cod value; a code matching
     * none of the three cases just leaves the title empty.
     */
    int code = 0;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Offset of the next page: 0, 10, 20 and so on, stepping by count.
     */
    private int index = 0;
    private int count  = 10;

    @BindView(R.id.fr_bac)FrameLayout fr_bac;

    @OnClick({R.id.iv_bac})
    void cli(View view) {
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

    @Override
    protected void onResload() {
        String text = "";
        // A missing extra yields 0, which matches no case below.
        code = getIntent().getIntExtra("code", 0);
        switch (code) {
            case 230015:
                text = "人气榜";
                break;
            case 230016:
                text = "必去榜";
                break;
            case 230014:
                text = "VIP商家";
                break;
        }
        tv_title_top.setText(text);
        // The adapter has to exist before the refresh starts, since the response callback appends
        // to it.
        initRecycle();
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts over at offset 0, drops the items already shown and re-enables
                // the load-more that a short page may have turned off.
                index = 0;
                adapter.setNewData(null);
                refreshlayout.setNoMoreData(false);
                actGetMerchantListAction();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the offset by one page, e.g. from 10 to 20 when the third page is
                // requested.
                index = index + count;
                actGetMerchantListAction();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gethome_res);//要实现的布局文件
        ButterKnife.bind(this);
        App.getInstance().setLoadSir(fr_bac);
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

    }

    private void initAdapter() {
        adapter = new MainAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Rows hold GetMerchantListAction.PldBean items; only the merchant id is passed to
                // the detail page.
                GetMerchantListAction.PldBean pldBean = (GetMerchantListAction.PldBean) baseQuickAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", pldBean.getId());
                openActivity(XQActivity.class,bundle);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean tag) {
        switch (tag.getType()) {
        }
    }

    public void actGetMerchantListAction() {
        // Builds the request from the code, the current city, the offset and the page size;
        // latitude and longitude become strings by concatenation with an empty string.
        GetHomeVIPActionSend bean = new GetHomeVIPActionSend()
                .setCod(code)
                .setPrm(new GetHomeVIPActionSend.PrmBean()
                        .setCity_id(App.getInstance().getCurrentCityID())
                        .setIndex(index).setCount(count)
                        .setLatitude("" + App.getInstance().getmCurrentLat())
                        .setLongitude("" + App.getInstance().getmCurrentLon()));
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(bean), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                // The reply is parsed with the same Gson setup that serialized the request.
                GetMerchantListAction convertBean = CommonCallback.buildGson().fromJson(bean, GetMerchantListAction.class);
                // A null payload adds nothing, but the indicators below are still stopped.
                if (convertBean.getPld()!=null) {
                    adapter.addData(convertBean.getPld());
                }
                // Both indicators are finished whichever of them started the request, since one
                // callback serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A page of 1 to 9 items marks the end of the list, so 7 items stops load-more. An
                // empty page leaves load-more enabled.
                if (convertBean.getPld()!=null&&convertBean.getPld().size()<count&&convertBean.getPld().size()>0){
                    refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                }
            }
        });
    }

}
