/*
 * Shows the user's reviews in a paged pull-to-refresh list and opens XQActivity with a review's
 * merchant id when its rl_wdpl child is tapped. Refresh resets index to 0 and load-more adds 10,
 * and the reply replaces or appends rows by that index. An EventBus event of type 1 opens a
 * full-screen image pager over the list at a given page. tv_close, or a tap on a page, hides the
 * pager again.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BasePhotoChoiceActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetEvaluateListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetEvaluateListAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.adapter.WDPLAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WDPJActivity extends BasePhotoChoiceActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Overlay that holds the image pager. It is shown by an event of type 1 and hidden by tv_close
     * or a tap on an image page.
     */
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;
    @BindView(R.id.pager)
    ViewPager mPager;
    private WDPLAdapter adapter;
    /**
     * Offset of the first review asked for: 0 on refresh, then plus count on each load-more.
     */
    private int index = 0;
    private int count = 10;

    /**
     * tv_close only hides the overlay. The pager keeps its adapter until the next event replaces
     * it.
     */
    @OnClick({R.id.tv_close,R.id.iv_bac})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                rl_vp.setVisibility(View.GONE);
                break;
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
     * initRecycle also starts the first refresh through initAdapter.
     */
    @Override
    protected void onResload() {
        initRecycle();
        tv_title_top.setText("我的评价");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdpj);
        ButterKnife.bind(this);
        App.getInstance().setLoadSir((View) refreshLayout);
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new WDPLAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        // Whole-row taps do nothing. Navigation happens only through the rl_wdpl child handled
        // below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_wdpl:
                        // Each row is a GetEvaluateListAction.PldBean, and its merchant id goes to
                        // XQActivity under "id".
                        GetEvaluateListAction.PldBean pldBean = (GetEvaluateListAction.PldBean) baseAdapter.getItem(position);
                        Bundle b=new Bundle();
                        b.putString("id",pldBean.getMerchant_id());
                        openActivity(XQActivity.class,b);
                        break;
                }
            }
        });
        // Starts the first load. The refresh listener set just below sends the request for page 0.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and re-enabling load-more lets a list that reached its end
                // page again after a pull.
                adapter.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetEvaluateListAction();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, the second load-more moves index from 10 to 20, asking for reviews
                // 21 to 30.
                index = index + count;
                actGetEvaluateListAction();
            }
        });
    }
    /**
     * EventBus calls this on the main thread. Type 1 expects getObject2 to be a List of image
     * strings and getObject an Integer start page. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 1:
                rl_vp.setVisibility(View.VISIBLE);
                final List<String> ims = (List<String>) event.getObject2();
                // A 15 dp gap converted to pixels: at density 2.0 it is 30 px between pages.
                mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
                // A new adapter is built for each event, so the pager shows only that event's
                // images.
                mPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return ims.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // Each page's key object is its own view, because instantiateItem returns
                        // itemView.
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Inflated with no parent and then added to the container by hand, which
                        // destroyItem undoes.
                        View itemView = getLayoutInflater().inflate(R.layout.item_xq_viiewpager, null);
                        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);

                        // A tap on either the page background or the photo closes the overlay.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        // enable() turns on PhotoView's zoom gestures for this page.
                        photoView.enable();
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideImgManager.glideLoader(WDPJActivity.this,ims.get(position),photoView);
                        container.addView(itemView);
                        return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                // The start page must be an index within ims.
                mPager.setCurrentItem((Integer) event.getObject());
                break;

        }
    }
    /**
     * Posts the review page request with count and index and parses the reply with the same Gson.
     * Unlike the coupon requests, a non-zero ret shows the message and then still goes on to use
     * pld and finish the refresh.
     */
    public void actGetEvaluateListAction() {
        new Router<>()
                .CommonPost(CommonCallback.buildGson()
                        .toJson(new GetEvaluateListActionSend()
                                .setPrm(new GetEvaluateListActionSend.PrmBean()
                                        .setCount(count)
                                        .setIndex(index))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetEvaluateListAction response = CommonCallback.buildGson().fromJson(bean, GetEvaluateListAction.class);
                        if (response.getRet() != 0) {
                            showToast(response.getMsg());
                        }
                        if (response.getPld() != null) {
                            // setType(2) is applied before each page is handed to the adapter.
                            adapter.setType(2);
                            // With index 0 the page becomes the whole list. With a larger index it
                            // is appended after the rows already loaded.
                            if (index == 0) adapter.setNewData(response.getPld()); else adapter.addData(response.getPld());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A page of fewer than 10 items, an empty one too, ends paging. A null
                        // page, or a full one of 10, leaves load-more on.
                        if (response.getPld() != null && response.getPld().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                });

    }

}
