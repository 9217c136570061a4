/*
 * Shows the user's coupons in a pull-to-refresh list with two tabs, fetched from the server ten at
 * a time. onResload builds the list, which starts the first refresh, and then the tabs. Tab
 * selection, pull-to-refresh and load-more all end in one of two request methods, chosen by type.
 * Each request sends count and index, and its callback replaces or extends the adapter's data. The
 * callback reads index as it stands when the reply arrives, so index, type and the adapter's type
 * are state shared by the listeners and both callbacks.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.TabEntity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetPlatformCouponListActionSend;
import common.me.zjy.base.server.Req.GetUserMerchantCouponListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetPlatformCouponListAction;
import common.me.zjy.base.server.res.GetUserMerchantCouponListAction;
import common.me.zjy.muyin.adapter.WDKQAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's coupons under two tabs. The selected tab position is kept in both type, which
 * picks the request, and the adapter type, which picks what a tap opens. Both must hold the same
 * value.
 */
public class WDKQActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields from ids in activity_wdkq, so they are null
     * before that call.
     */
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_time)
    CommonTabLayout tl_time;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in initAdapter. Its type must follow the type field, because the click listener
     * casts rows according to it.
     */
    private WDKQAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities_time = new ArrayList<>();
    /**
     * The array's order sets the tab positions, so position 0 is the merchant request and position
     * 1 the platform request.
     */
    private String[] mTitles_time = {"商家券", "平台券"};
    /**
     * Offset of the first item asked for. It starts at 0 on a refresh or tab change, and each
     * load-more adds count, giving 0, 10, 20.
     */
    private int index = 0;
    /**
     * Selected tab: 0 sends the merchant-coupon request and 1 the platform-coupon request. Any
     * other value sends nothing.
     */
    private int type=0;
    /**
     * Page size sent with every request. A reply shorter than this marks the end of the list.
     */
    private int count = 10;

    /**
     * The back button finishes the activity. No other id is bound to this handler.
     */
    @OnClick({R.id.iv_bac})
    void onc(View v) {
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

    /**
     * initRecycle must run before the tab listener can fire, because the listener uses adapter.
     * initRecycle creates adapter and starts the first load for tab 0.
     */
    @Override
    protected void onResload() {
        tv_title_top.setText("我的卡券");
        initRecycle();
        // Clearing first keeps a repeat call from adding a second pair of tabs.
        mTabEntities_time.clear();
        // One tab per entry of mTitles_time, in order, so tab positions 0 and 1 match the cases
        // switched on type.
        for (int i = 0; i < mTitles_time.length; i++) {
            mTabEntities_time.add(new TabEntity().setTitle(mTitles_time[i]));
        }
        tl_time.setTabData(mTabEntities_time);
        tl_time.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before autoRefresh so the refresh it starts reads the new tab in type.
                index = 0;
                // The adapter's type and this activity's type are set together so the rows and the
                // next request agree on the tab.
                adapter.setType(position);
                type=position;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before setLoadSir,
     * which reads refreshLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkq);
        ButterKnife.bind(this);
        App.getInstance().setLoadSir((View) refreshLayout);
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Cancels OkHttpUtils requests tagged with this activity and stops EventBus delivery to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    /**
     * Sets up the adapter, its empty view, row clicks and the refresh and load-more listeners.
     * Both listeners send their requests through type.
     */
    private void initAdapter() {
        adapter = new WDKQAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Tab 0 opens XQActivity with the merchant id under "id" (tab 0 rows are merchant
                // groups, GetUserMerchantCouponListAction.PldBean). Tab 1 opens
                // SearchResActivity with no extras.
                switch (adapter.getType()){
                    case 0:
                        GetUserMerchantCouponListAction.PldBean pldBean = (GetUserMerchantCouponListAction.PldBean) baseAdapter.getItem(position);
                        Bundle b=new Bundle();
                        b.putString("id",pldBean.getCoupon_list().get(0).getMerchant_id());
                        openActivity(XQActivity.class,b);
                        break;
                    case 1:
                        openActivity(SearchResActivity.class);
                        break;
                }
            }
        });
        // Starts the first load. The refresh listener set just below sends the request for page 0.
        refreshLayout.autoRefresh();
        // App.isAutoLoadMore decides whether reaching the list's end loads more without a pull.
        refreshLayout.setEnableAutoLoadMore(App.isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and re-enabling load-more lets a list that reached its end
                // page again after a pull.
                adapter.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                switch (type){
                    case 0:
                        actGetUserMerchantCouponListAction();
                        break;
                    case  1:
                        actGetPlatformCouponListAction();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, the third load-more raises index from 10 to 20 and asks for items
                // 21 to 30 of the current tab.
                index = index + count;
                switch (type){
                    case 0:
                        actGetUserMerchantCouponListAction();
                        break;
                    case  1:
                        actGetPlatformCouponListAction();
                        break;
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread. No case is listed, so every event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {

        }
    }

    /**
     * Serializes the page request with the shared Gson from CommonCallback and posts it through
     * Router, passing this activity. The reply is parsed with the same Gson.
     */
    public void actGetUserMerchantCouponListAction() {
        new Router<>()
                .CommonPost(CommonCallback.buildGson()
                        .toJson(new GetUserMerchantCouponListActionSend()
                                .setPrm(new GetUserMerchantCouponListActionSend.PrmBean()
                                        .setCount(count)
                                        .setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetUserMerchantCouponListAction response = CommonCallback.buildGson().fromJson(bean, GetUserMerchantCouponListAction.class);
                        // A ret of 0 is success. Any other value shows the message and finishes the
                        // refresh or load-more.
                        if (response.getRet() == 0) {
                            // A null pld leaves the list as it is. Otherwise the first page
                            // replaces the list and a later page is appended.
                            if (response.getPld() != null) {
                                // With index 0 the page becomes the whole list. With index 10 it
                                // is appended after the first ten rows.
                                if (index == 0) adapter.setNewData(response.getPld()); else adapter.addData(response.getPld());
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // A page of fewer than 10 items, an empty one too, ends paging. A null
                            // page, or a full one of 10, leaves load-more on.
                            if (response.getPld() != null && response.getPld().size() < count) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            showToast(response.getMsg());
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }
    /**
     * Platform coupon request. Its reply is parsed as GetPlatformCouponListAction and follows
     * the same ret and page-size rules as the merchant request.
     */
    public void actGetPlatformCouponListAction() {
        new Router<>()
                .CommonPost(CommonCallback.buildGson()
                        .toJson(new GetPlatformCouponListActionSend()
                                .setPrm(new GetPlatformCouponListActionSend.PrmBean()
                                        .setCount(count)
                                        .setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        // Uses the same Gson as the request, so field naming matches on both
                        // sides.
                        GetPlatformCouponListAction response = CommonCallback.buildGson().fromJson(bean, GetPlatformCouponListAction.class);
                        if (response.getRet() == 0) {
                            if (response.getPld() != null) {
                                // Appending depends on index, so a refresh or tab change that
                                // reset index to 0 makes the next reply replace the list.
                                if (index == 0) adapter.setNewData(response.getPld()); else adapter.addData(response.getPld());
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // For example, 7 items at index 10 leave 17 rows and end paging, while
                            // exactly 10 items leave load-more on.
                            if (response.getPld() != null && response.getPld().size() < count) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            showToast(response.getMsg());
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }
}
