/*
 * Shows the signed-in user's orders as a paged list filtered by a four-tab bar, and taps on the
 * rows open order, store, payment, refund or review screens. Views come from ButterKnife binding
 * in onCreateView, and onInitData builds the adapter, the tabs and the refresh listeners; the
 * autoRefresh call in onStart relies on those listeners. Every load goes through
 * actGetOrderListAction, which sends the shared index, count and order_type fields and then
 * replaces or appends rows depending on index. When App holds no auth string, the list shows a
 * login prompt, the tabs are hidden and both pull gestures are turned off.
 */
package common.me.zjy.muyin.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.me.zjy.base.BaseFragment;
import common.me.zjy.base.TabEntity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantInfoActionSend;
import common.me.zjy.base.server.Req.GetOrderListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantInfoAction;
import common.me.zjy.base.server.res.GetOrderListAction;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.muyin.DDTKActivity;
import common.me.zjy.muyin.DDXQActivity;
import common.me.zjy.muyin.DDXQDDActivity;
import common.me.zjy.muyin.DDXQPJActivity;
import common.me.zjy.muyin.DDZFActivity;
import common.me.zjy.muyin.LoginAboutActivity;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.XQActivity;
import common.me.zjy.muyin.adapter.ThreeAdapter;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ThreeFragment extends BaseFragment {
    /**
     * Created in initAdapter; the refresh and response callbacks use it, so they must not run
     * before initAdapter.
     */
    private ThreeAdapter adapter;
    /**
     * Filter sent to the server: null for the first tab, otherwise the tab position minus one. For
     * example, tab 2 sends 1.
     */
    private Integer order_type;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tl_time)
    CommonTabLayout tl_time;
    private ArrayList<CustomTabEntity> mTabEntities_time = new ArrayList<>();
    /**
     * Tab titles in display order (all, awaiting payment, awaiting use, awaiting review);
     * onTabSelect relies on this order to compute order_type.
     */
    private String[] mTitles_time = {"全部", "待支付", "待使用", "待评价"};
    /**
     * Offset of the next page. It is reset to 0 on refresh and tab change, and grows by count on
     * load-more (and shrinks back when that page fails).
     */
    private int index = 0;
    /**
     * Page size, also used by the end-of-data check in actGetOrderListAction.
     */
    private int count = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from this layout; those fields can be used
        // only after this call.
        View view = inflater.inflate(R.layout.frg_three, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInitData() {
        StatusBarUtil.setPaddingSmart(getActivity(), rl_top);
        initRecycle();
        // Clearing first keeps the tab list from growing if onInitData runs again for the same
        // fragment.
        mTabEntities_time.clear();
        for (int i = 0; i < mTitles_time.length; i++) {
            mTabEntities_time.add(new TabEntity().setTitle(mTitles_time[i]));
        }
        tl_time.setTabData(mTabEntities_time);
        tl_time.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Starting again at offset 0 makes the next response replace the rows instead of
                // appending them under the new filter.
                index = 0;
                if (i == 0) {
                    order_type = null;
                } else {
                    order_type = i - 1;
                }
                // autoRefresh fires the refresh listener below, which clears the list and loads
                // the first page.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        // Whether the list loads more on reaching the bottom is a setting held in App.
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows and the no-more-data flag are reset before the request, so a short page
                // from an earlier list does not block load-more for the new one.
                adapter.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetOrderListAction();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The request is sent 1000 ms after the gesture. Load-more stays busy until the
                // answer, whose onResponse or onError calls finishLoadMore.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances one page: with the default count, index goes from 0 to 10, so
                        // the server is asked for the page that starts at 10.
                        index = index + count;
                        actGetOrderListAction();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when an auth string exists, so a signed-in user gets fresh orders from
        // offset 0 each time the fragment starts.
        if (!TextUtils.isEmpty(App.getInstance().getAut())) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 初始化recyclerView
     */
    public void initRecycle() {
        // The layout manager is overridden only to report that vertical scrolling is always
        // possible.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ThreeAdapter(getActivity());
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        // With no auth string the list cannot be loaded by gesture: the login prompt becomes the
        // empty view, and both refresh and load-more are disabled.
        if (TextUtils.isEmpty(App.getInstance().getAut())) {
            setNoLogin(adapter);
            tl_time.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            setemptyv(adapter);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The cast assumes every row holds an order list bean, since the adapter's rows
                // come from order list responses.
                GetOrderListAction.PldBean.OrderListBean orderListBean = (GetOrderListAction.PldBean.OrderListBean) baseAdapter.getItem(position);
                String order_id = orderListBean.getId();
                Bundle b = new Bundle();
                b.putString("order_id", order_id);
                b.putString("service_id", orderListBean.getService_id());
                // Opens the order detail with the order id and service id taken from the tapped
                // row.
                openActivity(DDXQDDActivity.class, b);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                final GetOrderListAction.PldBean.OrderListBean orderListBean = (GetOrderListAction.PldBean.OrderListBean) baseAdapter.getItem(position);
                Bundle b = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_merchant_name: //查看门店
                        b.putString("id", orderListBean.getMerchant_id());
                        openActivity(XQActivity.class, b);
                        break;
                    case R.id.tv_service_name: //查看服务详情
                        // Service detail needs the merchant's data, so it opens only after
                        // actGetMerchantInfoAction gets an answer.
                        actGetMerchantInfoAction(orderListBean.getMerchant_id(), orderListBean.getService_id());
                        break;
                    case R.id.tv_tk:
                        b.putString("order_id", orderListBean.getId());
                        // The button's action depends on the order state. 0 opens payment with the
                        // price, service name and order time. 1 opens refund. 2 opens review only
                        // when is_evaluation is 0. Any other value does nothing.
                        switch (orderListBean.getState()) {//订单状态 0:未支付 1:等待服务 2:已完成
                            case 0://去支付
                                b.putDouble("moneyStr", orderListBean.getActual_price());
                                b.putString("service_name", orderListBean.getService_name());
                                b.putLong("appointment_time", orderListBean.getOrder_time());
                                openActivity(DDZFActivity.class, b);
                                break;
                            case 1://申请退款
                                // Refund gets the whole order through a sticky EventBus event of
                                // type 11 instead of the bundle, so the event is still there when
                                // the new activity subscribes. The bundle holding order_id is not
                                // passed to it.
                                EventBus.getDefault().postSticky(new EventBean().setType(11).setObject(orderListBean));
                                openActivity(DDTKActivity.class);
                                break;
                            case 2://评价
                                switch (orderListBean.getIs_evaluation()) {//是否评价 0:未评价
                                    case 0:
                                        b.putString("service_head",orderListBean.getService_head());
                                        openActivity(DDXQPJActivity.class, b);
                                        break;
                                }
                                break;
                        }
                        break;
                }
            }
        });
        // The adapter's own load-more is off; paging is driven only by refreshLayout's listeners.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }


    /**
     * Inflates the login prompt as the adapter's empty view, and its link opens
     * LoginAboutActivity. Any exception is swallowed, which leaves the adapter without that empty
     * view.
     */
    public void setNoLogin(BaseQuickAdapter adapter) {
        try {
            View emptyview = getActivity().getLayoutInflater().inflate(R.layout.layout_login, null);
            TextView tologin = (TextView) emptyview.findViewById(R.id.tv_tologin);
            tologin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(LoginAboutActivity.class);
                }
            });
            adapter.setEmptyView(emptyview);
        } catch (Exception e) {

        }
    }

    /**
     * Posts one page request built from count, index and order_type, where a null order_type asks
     * for all orders. The response's handling depends on index, and both callbacks end the refresh
     * and load-more animations.
     */
    public void actGetOrderListAction() {
        new Router<>()
                .CommonPost(
                        CommonCallback.buildGson().toJson(
                                new GetOrderListActionSend()
                                        .setPrm(
                                                new GetOrderListActionSend.PrmBean()
                                                        .setCount(count)
                                                        .setIndex(index)
                                                        .setOrder_type(order_type)
                                        )
                        ), getActivity()
                )
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetOrderListAction response = CommonCallback.buildGson().fromJson(bean, GetOrderListAction.class);
                        // A missing payload leaves the rows as they are, but the animations are
                        // still ended.
                        if (response.getPld() != null) {
                            // index is read when the answer arrives, so offset 0 means a fresh
                            // list, as set by refresh or a tab change.
                            if (index == 0) {
                                adapter.setNewData(response.getPld().getOrder_list());
                            } else {
                                adapter.addData(response.getPld().getOrder_list());
                            }
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A short page marks the end. For example, 7 items sets no-more-data, and so
                        // does an empty last page.
                        if (response.getPld() != null && response.getPld().getOrder_list().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The failed page is asked for again by the next load-more.
                        if (index > 0) {
                            // For example, a failed request at offset 20 sets index back to 10, so
                            // the next load-more asks for 20 again; at offset 0 nothing changes.
                            index = index - count;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Looks up the merchant by id, then opens the service detail screen with both ids plus
     * is_technician, start_time and end_time from the answer. With no payload it shows the
     * server's message as a toast and opens nothing.
     */
    public void actGetMerchantInfoAction(final String merchant_id, final String service_id) {
        new Router<>()
                .CommonPost(
                        CommonCallback.buildGson().toJson(
                                new GetMerchantInfoActionSend()
                                        .setPrm(new GetMerchantInfoActionSend.PrmBean()
                                                .setId(merchant_id)
                                        )
                        ), getActivity()
                )
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantInfoAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantInfoAction.class);
                        GetMerchantInfoAction.PldBean pld = response.getPld();
                        if (pld == null) {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Bundle b = new Bundle();
                        b.putString("service_id", service_id);
                        b.putString("merchant_id", merchant_id);
                        b.putInt("is_technician", pld.getIs_technician());
                        b.putString("start_time", pld.getStart_time());
                        b.putString("end_time", pld.getEnd_time());
                        openActivity(DDXQActivity.class, b);
                    }
                });
    }
}
