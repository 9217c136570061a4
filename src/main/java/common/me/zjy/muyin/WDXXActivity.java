/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, opens the page a
 * message points to, and can clear all messages. onCreate binds the views, registers for EventBus
 * events and calls the base class's init; the onResload hook then builds the list. index and count
 * hold the paging position shared by the refresh and load-more listeners and the list request's
 * callbacks. A tap marks the message read locally and on the server, then opens a screen chosen by
 * the message type. The title-bar action asks for confirmation before clearing; an EventBean of
 * type 17 closes the screen.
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
import common.me.zjy.base.server.Req.GetMsgListActionSend;
import common.me.zjy.base.server.Req.SetMsgReadActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.ClearAllMsgAction;
import common.me.zjy.base.server.res.GetMsgListAction;
import common.me.zjy.base.server.res.SetMsgReadAction;
import common.me.zjy.muyin.adapter.WDXXAdapter;
import common.me.zjy.muyin.bean.XTXTContentBean;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WDXXActivity extends BaseActivity {


    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private WDXXAdapter adapter;

    /**
     * Two views lead here: the back icon closes the screen, and tv_title_r opens the clear-all
     * confirmation.
     */
    @OnClick({R.id.iv_bac, R.id.tv_title_r})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_title_r:

                // The dialog is kept in commonDialog so both button handlers can dismiss it.
                commonDialog = new MaterialDialog(this)
                        .setTitle("清空消息")
                        .setMessage("是否清空消息")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed before the request; the clear runs only on
                                // the positive button, while the negative button just closes the
                                // dialog.
                                commonDialog.dismiss();
                                ClearAllMsgAction();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                            }
                        });
                commonDialog.show();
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
        // initRecycle creates the adapter and starts the first refresh; the title is set after it.
        initRecycle();
        tv_title_top.setText("消息");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdxx);
        // Views must be bound before init(), because the hooks it leads to use them.
        ButterKnife.bind(this);
        // Lets onMessageEvent receive events; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so late responses do not reach the adapter.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    public void initRecycle() {
        // canScrollVertically is overridden to return true, giving a plain vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

        });
        initAdapter();
    }

    //获取消息列表
    private int index = 0;
    /**
     * Page size sent with every list request and the bound below which a page counts as the last
     * one.
     */
    private int count = 10;

    private void initAdapter() {

        // The adapter goes onto the RecyclerView, then setemptyv receives it to attach the empty
        // view.
        adapter = new WDXXAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The message is flagged read with setIs_read(1) and redrawn before the server
                // replies; a refusal only shows a toast.
                GetMsgListAction.PldBean pldBean = (GetMsgListAction.PldBean) baseAdapter.getItem(position);
                ((GetMsgListAction.PldBean) adapter.getItem(position)).setIs_read(1);
                adapter.notifyDataSetChanged();

                // The server read mark is keyed by user_msg_id, not by the data inside the
                // content.
                actSetMsgReadAction(pldBean.getUser_msg_id());

                // The content string is JSON, parsed for every type before the switch; its data
                // field is the id handed to the next screen.
                XTXTContentBean xtxtContentBean = CommonCallback.buildGson().fromJson(pldBean.getContent(), XTXTContentBean.class);
                // Type 1 opens XQActivity with the data under "id", type 2 opens DDXQDDActivity
                // with it under "order_id"; any other type is marked read and opens nothing.
                switch (pldBean.getType()) {
                    case 1:
                        Bundle b = new Bundle();
                        b.putString("id", xtxtContentBean.getData());
                        openActivity(XQActivity.class, b);
                        break;
                    case 2:
                        //订单
                        Bundle b2 = new Bundle();
                        b2.putString("order_id", xtxtContentBean.getData());
                        openActivity(DDXQDDActivity.class, b2);
                        break;

                }

            }
        });
        refreshLayout.autoRefresh();
        // The App flag decides whether scrolling to the bottom starts load-more by itself.
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Emptying the list and setting index to 0 makes the reply replace the data;
                // no-more-data is cleared so paging works again.
                adapter.setNewData(null);
                index = 0;
                refreshlayout.setNoMoreData(false);

                actGetMsgListAction();


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Waits 1000 ms before advancing and requesting; finishLoadMore here stops the
                // spinner right after sending, and the reply stops it again.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after the first page index moves from 0 to 10, and after
                        // the next load-more to 20.
                        index += count;
                        actGetMsgListAction();

                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }


        });


    }

    /**
     * Runs on the main thread; type 17 closes the screen and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean msgEvent) {

        switch (msgEvent.getType()) {
            case 17:
                finish();
                break;

        }
    }

    public void actGetMsgListAction() {
        // The body holds count and the index at send time; the reply reads index again to pick
        // replace or append.
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetMsgListActionSend().setPrm(new GetMsgListActionSend.PrmBean().setCount(count).setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        GetMsgListAction connectionModel = CommonCallback.buildGson().fromJson(it, GetMsgListAction.class);
                        // Ret 0 is success; otherwise the server's message is shown and the list
                        // is untouched.
                        if (connectionModel.getRet() == 0) {
                            // Index 0 means the first page, which replaces the list; later pages
                            // are added to its end.
                            if (index == 0) {
                                adapter.setNewData(connectionModel.getPld());
                            } else {

                                adapter.addData(connectionModel.getPld());
                            }

                        } else {
                            showToast(connectionModel.getMsg());
                        }

                        // Both spinners are stopped after any reply, successful or refused.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // The end is set for a page of fewer than 10 items. For example, 23 messages
                        // come as 10, 10 and 3, and the third page stops load-more; 20 come as 10,
                        // 10 and an empty page that stops it. A page of 10 leaves it on.
                        if (connectionModel.getPld() != null && connectionModel.getPld().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Index never drops below 0: a failed first page keeps 0, a failed page at
                        // 20 goes back to 10.
                        super.onError(call, e, id);
                        // The page did not come, so the next load-more asks for it again.
                        if (index > 0) index -= count;
                    }
                });
    }

    /**
     * Marks one message read by user_msg_id; success changes nothing on screen, and a non-zero ret
     * shows the server's message.
     */
    public void actSetMsgReadAction(String id) {
        new Router<>()
                .CommonPost(CommonCallback.buildGson().toJson(new SetMsgReadActionSend().setPrm(new SetMsgReadActionSend.PrmBean().setUser_msg_id(id))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String it, int id) {
                        SetMsgReadAction connectionModel = CommonCallback.buildGson().fromJson(it, SetMsgReadAction.class);
                        if (connectionModel.getRet() != 0) {
                            showToast(connectionModel.getMsg());
                        }
                    }
                });
    }

    /**
     * The list is emptied once the server has cleared the messages; a refusal shows its message.
     */
    public void ClearAllMsgAction() {
        // No fields are set on the PrmBean; on success the adapter is emptied, but index and the
        // no-more-data flag stay as they were until the next refresh resets them.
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
