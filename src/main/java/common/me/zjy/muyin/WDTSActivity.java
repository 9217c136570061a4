/*
 * Shows the user's after-sales service records as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped record. onCreate binds the views, registers for EventBus
 * events and calls the base class's init; the onResload hook then builds the list and sets the
 * title. The fields index and count are paging state shared by the refresh listener, the load-more
 * listener and the list request's callbacks. Tapping a record marks it read on screen and on the
 * server, then opens WDTSXQActivity with the record's fields. An EventBean of type 17 closes the
 * screen, and onDestroy cancels pending requests and unregisters from EventBus.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.ClearAllMsgActionSend;
import common.me.zjy.base.server.Req.GetAfterSalesServiceListActionSend;
import common.me.zjy.base.server.Req.SetAfterSalesServiceReadActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.ClearAllMsgAction;
import common.me.zjy.base.server.res.GetAfterSalesServiceListAction;
import common.me.zjy.base.server.res.SetAfterSalesServiceReadAction;
import common.me.zjy.muyin.adapter.WDTSAdapter;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的投诉
 */

public class WDTSActivity extends BaseActivity {


    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Created in initAdapter; the request callbacks and the item click listener all read it, so a
     * request must not be sent before initAdapter has run.
     */
    private WDTSAdapter adapter;

    /**
     * The back icon is the only view routed here, and it closes the screen.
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


    @Override
    protected void onResload() {
        // initRecycle comes first because it creates the adapter and starts the first refresh; the
        // title is only text and can follow.
        initRecycle();
        tv_title_top.setText("我的投诉");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdts);
        // Binding must come before init(), since the hooks it leads to use the bound views.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops OkHttpUtils requests tagged with this activity so no callback touches the adapter
        // after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    public void initRecycle() {
        // The anonymous manager returns true from canScrollVertically, so the list scrolls
        // vertically as a plain linear list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

        });
        initAdapter();
    }

    /**
     * Offset of the page sent with the next request: refresh sets it to 0, each load-more adds
     * count, and a failed load-more subtracts it again, so after two load-mores it is 20.
     */
    private int index = 0;
    /**
     * Page size for each request, also used by the end-of-data check in actGetAfterSalesServiceListAction.
     */
    private int count = 10;

    private void initAdapter() {

        // The adapter is set on the RecyclerView before setemptyv receives it, so the empty view
        // is attached to the live adapter.
        adapter = new WDTSAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The record is flagged read locally with setIs_read(1) and redrawn at once; if
                // the server then refuses, only a toast appears and the local flag stays set.
                GetAfterSalesServiceListAction.PldBean pldBean = (GetAfterSalesServiceListAction.PldBean) baseAdapter.getItem(position);
                ((GetAfterSalesServiceListAction.PldBean) adapter.getItem(position)).setIs_read(1);
                adapter.notifyDataSetChanged();

                actSetAfterSalesServiceReadAction(pldBean.getId());

                // The keys here are the ones WDTSXQActivity reads from its intent;
                // appointment_time is a long, the rest are strings.
                Bundle b = new Bundle();
                b.putString("service_head", pldBean.getService_head());
                b.putString("service_name", pldBean.getService_name());
                b.putString("actual_price", pldBean.getActual_price());
                b.putLong("appointment_time", pldBean.getAppointment_time());
                b.putString("id", pldBean.getId());
                openActivity(WDTSXQActivity.class, b);
            }
        });
        refreshLayout.autoRefresh();
        // The App flag decides whether reaching the bottom of the list starts a load-more by
        // itself.
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the data and setting index to 0 makes the response take the replace
                // branch; resetting no-more-data lets load-more run again after an earlier last
                // page.
                adapter.setNewData(null);
                index = 0;
                refreshlayout.setNoMoreData(false);

                actGetAfterSalesServiceListAction();


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The request waits 1000 ms; finishLoadMore here ends the spinner right after
                // sending, and the response calls it again when it arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, index 0 becomes 10, so the second request asks for items
                        // from offset 10.
                        index += count;
                        actGetAfterSalesServiceListAction();

                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }


        });


    }

    /**
     * Delivered on the main thread; type 17 closes the screen and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean msgEvent) {

        switch (msgEvent.getType()) {
            case 17:
                finish();
                break;

        }
    }

    public void actGetAfterSalesServiceListAction() {
        // The body carries count and the current index; the callback reads index again to choose
        // between replacing and appending.
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetAfterSalesServiceListActionSend().setPrm(new GetAfterSalesServiceListActionSend.PrmBean().setCount(count).setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        GetAfterSalesServiceListAction connectionModel = CommonCallback.buildGson().fromJson(it, GetAfterSalesServiceListAction.class);
                        // A ret of 0 means success; any other value shows the server's message and
                        // leaves the list unchanged.
                        if (connectionModel.getRet() == 0) {
                            // Index 0 is the first page, so setNewData replaces the list; a later
                            // page is appended with addData.
                            if (index == 0) {
                                adapter.setNewData(connectionModel.getPld());
                            } else {

                                adapter.addData(connectionModel.getPld());
                            }

                        } else {

                            showToast(connectionModel.getMsg());
                        }

                        // Both spinners are stopped whichever gesture started the request, on
                        // success and on a refused request alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Marks the end when a page holds fewer than 10 items. With 25 items the
                        // pages are 10, 10 and 5, and the third sets no-more-data; with 20 the third
                        // page is empty and sets it. A full page leaves load-more enabled.
                        if (connectionModel.getPld() != null && connectionModel.getPld().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The check keeps index from going below 0: a failed first page leaves it
                        // at 0, while a failed page at 10 returns it to 0.
                        super.onError(call, e, id);
                        // The page did not come, so the next load-more asks for it again.
                        if (index > 0) index -= count;
                    }
                });
    }

    /**
     * Sends the read mark for one record by id; success needs no screen change since the item was
     * already flagged, and a refusal shows the server's message.
     */
    public void actSetAfterSalesServiceReadAction(String id) {
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new SetAfterSalesServiceReadActionSend().setPrm(new SetAfterSalesServiceReadActionSend.PrmBean().setAfter_sale_id(id))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        SetAfterSalesServiceReadAction connectionModel = CommonCallback.buildGson().fromJson(it, SetAfterSalesServiceReadAction.class);
                        if (connectionModel.getRet() != 0) {
                            showToast(connectionModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Empties the adapter once the server has cleared the messages; a refusal shows its message.
     */
    public void ClearAllMsgAction() {
        // No fields are set on the PrmBean; on success only the adapter is emptied, while index
        // and the no-more-data flag keep their values until the next refresh.
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new ClearAllMsgActionSend().setPrm(new ClearAllMsgActionSend.PrmBean())), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        ClearAllMsgAction connectionModel = CommonCallback.buildGson().fromJson(it, ClearAllMsgAction.class);
                        if (connectionModel.getRet() == 0) {
                            adapter.setNewData(null);
                        } else {
                            showToast(connectionModel.getMsg());
                        }

                    }
                });
    }
}
