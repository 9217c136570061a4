/*
 * Shows coupons in one of two modes chosen by the "id" intent extra. With no id, it pages the
 * welfare coupon list for the current city through pull-to-refresh and load-more. With an id, it
 * fetches that one coupon and shows it as a single row, with refresh and auto load-more turned
 * off. Both modes feed the same XZKQAdapter: tapping a row's child view posts a receive request
 * for that coupon, and tapping a row whose coupon type is 2 opens XQActivity with its merchant id.
 * The refresh and load-more listeners share the paging offset index and page size count with the
 * list request.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import common.me.zjy.base.server.Req.GetCouponInfoActionSend;
import common.me.zjy.base.server.Req.GetHomeWelfareActionSend;
import common.me.zjy.base.server.Req.ReceiveCouponActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetCouponInfoAction;
import common.me.zjy.base.server.res.GetMerchantCouponListAction;
import common.me.zjy.base.server.res.ReceiveCouponAction;
import common.me.zjy.muyin.adapter.XZKQAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeXZKQActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    private XZKQAdapter adapter;
    /**
     * Offset of the next page sent to the server. Refresh resets it to 0 and each load-more adds
     * count, so pages start at 0, 10, 20 and so on.
     */
    private int index = 0;
    /**
     * Page size sent with every list request, and also compared with the returned size to detect
     * the last page.
     */
    private int count = 10;
    /**
     * Coupon id from the intent. Null or empty selects list mode, and any other value selects
     * single-coupon mode.
     */
    private String couponId = "";

    @OnClick({R.id.iv_bac,})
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

    @Override
    protected void onResload() {
        couponId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(couponId)) {
            tv_title_top.setText("福利多");
            // autoRefresh starts a refresh that loads the first page with index 0, through the
            // listener that initRecycle installs below.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableRefresh(true);
            // Auto load-more follows the app-wide setting held by App.
            refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        } else {
            tv_title_top.setText("优惠券");
            // Single-coupon mode has nothing to page, so pull-to-refresh and auto load-more are
            // both disabled.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableAutoLoadMore(false);
            //加载一个券
            actGetCouponInfoAction();
        }

        // Runs in both modes after the branch. The coupon request above is asynchronous, so its
        // response reaches adapter only after this call has created it.
        initRecycle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzkq);
        ButterKnife.bind(this);
        App.getInstance().setLoadSir(ll_yhq);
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
        // The layout manager turns off vertical scrolling, so the RecyclerView never scrolls its
        // own rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    // 初始化adapter
    private void initAdapter() {
        adapter = new XZKQAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);

        setemptyv(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                //领取优惠券
                GetMerchantCouponListAction.PldBean couponListBean = (GetMerchantCouponListAction.PldBean) quickAdapter.getItem(position);
                // The item must be a PldBean, which is what both the list response and the
                // single-coupon wrapper add. Its numeric id is sent as a string.
                actReceiveCouponAction("" + couponListBean.getId());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                GetMerchantCouponListAction.PldBean couponListBean = (GetMerchantCouponListAction.PldBean) quickAdapter.getItem(position);
                // Only type 2 coupons navigate. A tap on a row of any other type does nothing.
                if (couponListBean.getCoupon_type() == 2) {
                    Bundle b = new Bundle();
                    b.putString("id", couponListBean.getMerchant_id());
                    openActivity(XQActivity.class, b);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the old rows first because the response appends with addData. Resetting
                // noMoreData lets load-more work again after an earlier last page.
                adapter.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetMerchantCouponListAction();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the offset by one page, e.g. from 0 to 10 after the first page, before
                // requesting.
                index = index + count;
                actGetMerchantCouponListAction();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }

    /**
     * 获取优惠券列表
     */
    public void actGetMerchantCouponListAction() {
        GetHomeWelfareActionSend bean = new GetHomeWelfareActionSend().setPrm(new GetHomeWelfareActionSend.PrmBean()
                .setCity_id(App.getInstance().getCurrentCityID()).setIndex(index).setCount(count));
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(bean), this)
                .execute(new CommonCallback<String>(this) {

                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantCouponListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantCouponListAction.class);
                        if (response.getPld() != null) {
                            // Appends the rows; a null pld adds nothing but still stops the
                            // indicators below.
                            adapter.addData(response.getPld());
                        }
                        // Both finish calls are made, so whichever indicator started this request
                        // stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The last page is marked only when it is non-empty and shorter than
                        // count, e.g. 7 of 10. An empty page, a null pld or a full page of 10
                        // leaves load-more enabled.
                        if (response.getPld() != null && response.getPld().size() < count && response.getPld().size() > 0) {
                            refreshLayout.setNoMoreData(true);
                        }

                    }
                });

    }

    /**
     * 获取优惠券信息
     */
    public void actGetCouponInfoAction() {
        // Uses the couponId read from the intent in onResload.
        GetCouponInfoActionSend bean = new GetCouponInfoActionSend().setPrm(new GetCouponInfoActionSend.PrmBean()
                .setId(couponId));
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(bean), this)
                .execute(new CommonCallback<String>(this) {

                    @Override
                    public void onResponse(String bean, int id) {
                        GetCouponInfoAction response = CommonCallback.buildGson().fromJson(bean, GetCouponInfoAction.class);
                        if (response.getPld() != null) {
                            // Wraps the coupon in a list bean so the same adapter renders it, with the
                            // merchant id that a tap on the row opens.
                            GetMerchantCouponListAction.PldBean pldBean = new GetMerchantCouponListAction.PldBean();
                            pldBean.setId(response.getPld().getId());
                            pldBean.setFull_price(response.getPld().getFull_price());
                            pldBean.setCoupon_type(response.getPld().getCoupon_type());
                            pldBean.setReduce_price(response.getPld().getReduce_price());
                            pldBean.setMerchant_id(response.getPld().getMerchant_id());
                            List<GetMerchantCouponListAction.PldBean> pld = new ArrayList<>();
                            pld.add(pldBean);
                            adapter.addData(pld);
                        }
                        // Keeps refresh off and marks no more data, so load-more never requests
                        // list pages in this mode.
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(true);
                    }
                });
    }

    public void actReceiveCouponAction(final String coupont_id) {
        ReceiveCouponActionSend bean = new ReceiveCouponActionSend().setPrm(new ReceiveCouponActionSend.PrmBean().setCoupont_id(coupont_id));
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(bean), this)
                .execute(new CommonCallback<String>(this) {

                    @Override
                    public void onResponse(String bean, int id) {
                        ReceiveCouponAction response = CommonCallback.buildGson().fromJson(bean, ReceiveCouponAction.class);
                        // A ret of 0 shows the success toast; any other ret shows the server's
                        // msg.
                        if (response.getRet() == 0) {
                            showToast("领取成功");
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });


    }
}
