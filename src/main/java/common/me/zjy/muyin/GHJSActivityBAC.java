/*
 * Shows a list of technicians received through a sticky event and lets the user swap one of the
 * currently chosen technicians for another. The new order goes back through an event. The type-6
 * event handler stores the full list, the list of already chosen technicians and the one being
 * replaced, and only then builds the adapter, so the row click handlers always find those fields
 * set. Tapping a row's ll_c area swaps the replaced technician with the tapped one in the full
 * list, posts a type-10 event and closes the screen. Tapping ll_bac opens that technician's detail
 * page instead.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import common.me.zjy.base.server.res.GetTechnicianListAction;
import common.me.zjy.muyin.adapter.XQYDAdapter;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GHJSActivityBAC extends BaseActivity {
    private XQYDAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    /**
     * Full technician list from the type-6 event; the swap below reorders this same list object in
     * place.
     */
    List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_list;
    /**
     * Technicians already chosen; only contains() and size() are used, the size telling how many
     * leading entries of the reordered list are posted back.
     */
    List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_listchoice;
    /**
     * The chosen technician being replaced; never null once the event handler has run, which
     * substitutes an empty bean when the event carries none.
     */
    GetTechnicianListAction.PldBean.TechnicianListBean technicianListBeanchoice;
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
        tv_title_top.setText("更换技师");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghjs);//要实现的布局文件
        ButterKnife.bind(this);
        // Registration comes after binding because a sticky event that was already posted can be
        // delivered as soon as register runs, and its handler touches the RecyclerView.
        EventBus.getDefault().register(this);
        init();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending HTTP requests tagged with this activity and stops event delivery before
        // the activity goes away.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);


    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        adapter = new XQYDAdapter(this);
        adapter.setType(1);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_c:
                        // An alias of technician_list, not a copy, so the swap further down
                        // changes the stored list itself.
                        final List<GetTechnicianListAction.PldBean.TechnicianListBean> technician_listTemp = technician_list;
                        final GetTechnicianListAction.PldBean.TechnicianListBean technicianListBean = (GetTechnicianListAction.PldBean.TechnicianListBean) baseQuickAdapter.getItem(position);
                        // A technician already in the chosen set cannot be picked a second time.
                        if (technician_listchoice.contains(technicianListBean)) {//已经被选择
                            showToast("该技师已被选择，请换一个");
                            return;
                        }
                        // Only technicians whose wait time is exactly the string "0" get past this
                        // check.
                        if (!TextUtils.equals(technicianListBean.getWait_time(), "0")) {
                            showToast("已被预订的技师不可更换");
                            return;
                        }
                        if (technicianListBean.getWait_time() != null && Float.valueOf(technicianListBean.getWait_time()) > 0) {
                            //需要等待时间的
                            if (commonDialog == null) {
                                commonDialog = new MaterialDialog(GHJSActivityBAC.this)
                                        .setTitle("确认更换")
                                        .setMessage("该技师需要等待 " + technicianListBean.getWait_time() + "分钟，具体等待时间以店铺时间为准")
                                        .setPositiveButton("更换", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commonDialog.dismiss();
                                                int exchangePosition = 0;
                                                for (int i = 0; i < technician_listTemp.size(); i++) {
                                                    if (TextUtils.equals(technician_listTemp.get(i).getId(), technicianListBeanchoice.getId())) {
                                                        exchangePosition = i;
                                                    }
                                                }
                                                java.util.Collections.swap(technician_listTemp, exchangePosition, position);
                                                EventBus.getDefault().post(new EventBean().setType(10).setObject(technician_listTemp.subList(0,technician_listchoice.size())).setObject2(technician_list));
                                                finish();
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                commonDialog.dismiss();
                                            }
                                        });
                            }
                            commonDialog.show();
                        } else {

                            // Looks up the technician being replaced by id; if several entries
                            // match, the last one wins, and if none match the index stays 0.
                            // Example: list [A,B,C,D] with B being replaced and D tapped at
                            // position 3 gives exchangePosition 1.
                            int exchangePosition = 0;
                            for (int i = 0; i < technician_listTemp.size(); i++) {
                                if (TextUtils.equals(technician_listTemp.get(i).getId(), technicianListBeanchoice.getId())) {
                                    exchangePosition = i;
                                }
                            }
                            // Continuing the example, the list becomes [A,D,C,B]; with two chosen
                            // technicians the posted first object is the sublist [A,D], a view
                            // backed by this same list, and the whole list is sent as the second
                            // object.
                            java.util.Collections.swap(technician_listTemp, exchangePosition, position);
                            EventBus.getDefault().post(new EventBean().setType(10).setObject(technician_listTemp.subList(0,technician_listchoice.size())).setObject2(technician_list));
                            finish();
                        }
                        break;
                    case R.id.ll_bac:
                        Bundle bundle = new Bundle();
                        // Passes only the tapped technician's id to the detail page.
                        bundle.putString("technician_id", ((GetTechnicianListAction.PldBean.TechnicianListBean) baseQuickAdapter.getItem(position)).getId());
                        openActivity(JSXQActivity.class,bundle);
                        break;

                }
            }
        });


        // All technicians arrive in one event, so paging is switched off and the load-more footer
        // is marked as ended.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EventBean tag) {
        switch (tag.getType()) {
            case 6:
                // Clearing sticky events keeps this data from being delivered again on a later
                // registration; it clears every other sticky event as well.
                EventBus.getDefault().removeAllStickyEvents();
                technician_list = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) tag.getObject();
                technician_listchoice = (List<GetTechnicianListAction.PldBean.TechnicianListBean>) tag.getObject2();
                technicianListBeanchoice = (GetTechnicianListAction.PldBean.TechnicianListBean) tag.getObject3();
                // With the empty placeholder, the id lookup before a swap matches only an entry
                // whose id equals the placeholder's, otherwise it falls back to index 0.
                if (technicianListBeanchoice==null ){
                    technicianListBeanchoice = new GetTechnicianListAction.PldBean.TechnicianListBean();
                }
                // The adapter is built here rather than at startup, so item clicks are only
                // possible once the three fields above are set; each type-6 event builds a fresh
                // adapter.
                initRecycle();
                adapter.setNewData(technician_list);
                break;
        }
    }


}
