/*
 * Shows a paged list of user reviews for either a merchant or a single service, with five filter
 * buttons, a score, a favorable-rate label and a full-screen image pager. Intent extras read in
 * onResload pick the data source: a non-empty merchant id selects the merchant review request,
 * otherwise the service id is used. Refresh, load-more and filter clicks all set the shared index
 * and sort_type fields and then call one of the two request methods. Their callbacks replace or
 * append adapter rows and update the counts. An EventBus event of type 1 carries an image list and
 * a start position and opens the pager overlay, which the close view or a tap on a page hides
 * again.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import common.me.zjy.base.server.Req.GetMerchantEvaluateListActionSend;
import common.me.zjy.base.server.Req.GetMerchantServiceEvaluateListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantEvaluateListAction;
import common.me.zjy.base.server.res.GetMerchantServiceEvaluateListAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.adapter.WDPLAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ALLYHPJActivity extends BasePhotoChoiceActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tvfavorable_rate)
    TextView tvfavorable_rate;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv_pj)
    RecyclerView mRecyclerView_pl;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;

    @BindView(R.id.tv_total_num)
    RadioButton tv_total_num;
    @BindView(R.id.tv_zx)
    RadioButton tv_zx;
    @BindView(R.id.tv_imgs_num)
    RadioButton tv_imgs_num;
    @BindView(R.id.tv_favorable_num)
    RadioButton tv_favorable_num;
    @BindView(R.id.tv_negative_num)
    RadioButton tv_negative_num;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private WDPLAdapter adapter_pl;//评论adapter

    /**
     * Offset of the first review to request. A refresh or filter change resets it to 0 and each
     * load-more advances it by count, so with count 10 the pages start at 0, 10, 20. The callbacks
     * read it to decide whether to replace or append rows.
     */
    private int index = 0;
    /**
     * Filter value sent as sort_type, 1 to 5 in the same order as the five radio buttons in onc;
     * it starts at 1, the tv_total_num button.
     */
    private int sort_type = 1;
    /**
     * Page size sent with every request, and also the threshold below which a returned page marks
     * the end of data.
     */
    private int count = 10;
    private String favorable_rate;

    @OnClick({R.id.tv_total_num, R.id.tv_zx, R.id.iv_bac, R.id.tv_close, R.id.tv_imgs_num, R.id.tv_favorable_num, R.id.tv_negative_num})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.tv_total_num:
                setDef(1);
                break;
            case R.id.tv_zx:
                setDef(2);
                break;
            case R.id.tv_imgs_num:
                setDef(3);
                break;
            case R.id.tv_favorable_num:
                setDef(4);
                break;
            case R.id.tv_negative_num:
                setDef(5);
                break;
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_close:
                rl_vp.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Switches the filter and restarts at offset 0 with load more on again, so the new filter is
     * not fetched from the old offset. A non-empty merchant id selects the merchant list,
     * otherwise the service list. Only the button matching {@code which} stays checked; a value outside 1
     * to 5 unchecks all of them but is still sent as sort_type.
     */
    public void setDef(int which) {
        sort_type = which;
        index = 0;
        refreshLayout.setNoMoreData(false);
        if (!TextUtils.isEmpty(merchant_id)) {
            actGetMerchantEvaluateListAction();
        } else {
            actGetMerchantServiceEvaluateListAction();
        }
        tv_total_num.setChecked(which == 1);
        tv_zx.setChecked(which == 2);
        tv_imgs_num.setChecked(which == 3);
        tv_favorable_num.setChecked(which == 4);
        tv_negative_num.setChecked(which == 5);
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
     * Set in onResload. merchant_id decides which endpoint every load uses, and the merchant id
     * and time window are forwarded when a review row's service area is tapped.
     */
    String merchant_id, start_time, end_time, service_id;
    private double score;

    @Override
    protected void onResload() {
        merchant_id = getIntent().getStringExtra("id");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        service_id = getIntent().getStringExtra("service_id");
        // Falls back to 0.0 when the extra is missing, so tv_score then shows "0.0".
        score = getIntent().getDoubleExtra("score", 0.00);
        favorable_rate = getIntent().getStringExtra("favorable_rate");
        tv_title_top.setText("用户评价");
        tv_score.setText(score + "");
        // initRecycle builds the adapter and starts the first refresh, whose requests read
        // merchant_id and service_id, so the extras must be read before this call.
        initRecycle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_yhpj);
        // Binding must come before anything that touches the @BindView fields, including the
        // refresh layout used on the next line.
        ButterKnife.bind(this);
        App.getInstance().setLoadSir((View) refreshLayout);
        // Registered here and unregistered in onDestroy so that onMessageEvent receives events for
        // the activity's lifetime.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);//清楚网络请求列表
        EventBus.getDefault().unregister(this);//取消订阅者
    }


    public void initRecycle() {
        // The override returns true unconditionally, so the list can always scroll vertically.
        mRecyclerView_pl.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter_pl = new WDPLAdapter(ALLYHPJActivity.this);
        adapter_pl.openLoadAnimation();
        mRecyclerView_pl.setAdapter(adapter_pl);
        setemptyv(adapter_pl);
        adapter_pl.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Only taps on the rl_fw child are handled. The row is read as a merchant review bean, and
        // its service id, together with this screen's merchant id and time window, is passed to
        // DDXQActivity.
        adapter_pl.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_fw:
                        GetMerchantEvaluateListAction.PldBean.EvaluateListBean service_bean = (GetMerchantEvaluateListAction.PldBean.EvaluateListBean) adapter.getItem(position);
                        Bundle b = new Bundle();
                        b.putString("service_id", service_bean.getService_id());
                        b.putString("merchant_id", merchant_id);
                        b.putString("start_time", start_time);
                        b.putString("end_time", end_time);
                        openActivity(DDXQActivity.class, b);
                        break;
                }
            }
        });
        // autoRefresh shows the refresh header and fires the refresh listener, which loads the
        // first page. Auto load-more follows the app-wide setting.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh clears the rows, rewinds to offset 0 and re-enables load-more, because
                // an earlier short page may have set no-more-data.
                adapter_pl.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                if (!TextUtils.isEmpty(merchant_id)) {
                    actGetMerchantEvaluateListAction();
                } else {
                    actGetMerchantServiceEvaluateListAction();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset is advanced before the request so that the callback sees a non-zero
                // index and appends; with count 10 the second load asks for index 10.
                index = index + count;
                if (!TextUtils.isEmpty(merchant_id)) {
                    actGetMerchantEvaluateListAction();
                } else {
                    actGetMerchantServiceEvaluateListAction();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 1:
                rl_vp.setVisibility(View.VISIBLE);
                final List<String> ims = (List<String>) event.getObject2();
                // Each page inflates a fresh view holding a zoomable PhotoView, and destroyItem
                // removes it. isViewFromObject works because instantiateItem returns the same view
                // it added to the container.
                final PagerAdapter pagerAdapter = new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return ims.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(final ViewGroup container, final int position) {
                        View itemView = getLayoutInflater().inflate(R.layout.item_xq_viiewpager, null);
                        final PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);
                        // Tapping either the page or the photo hides the overlay and returns to
                        // the list.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.enable();
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideImgManager.glideLoader(ALLYHPJActivity.this, ims.get(position), photoView);
                        container.addView(itemView);
                        return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                };
                // 设置Viewpager之间的间距，想要什么效果自己设置。
                mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
                mPager.setAdapter(pagerAdapter);
                //设置当前查看的图片
                mPager.setCurrentItem((Integer) event.getObject());
                break;
        }
    }

    /**
     * Posts the merchant review query with the current offset, page size, merchant id and filter.
     * When the response has a payload, the callback puts the adapter in mode 0, fills or appends
     * rows and relabels four of the buttons with their counts. The rate label and the
     * end-of-paging check then run, and both indicators are finished, because the same callback
     * serves refresh and load-more.
     */
    public void actGetMerchantEvaluateListAction() {
        new Router<String>().CommonPost(CommonCallback.buildGson().toJson(
                new GetMerchantEvaluateListActionSend().setPrm(
                        new GetMerchantEvaluateListActionSend.PrmBean()
                                .setCount(count).setIndex(index).setMerchant_id(merchant_id).setSort_type(sort_type))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int i) {
                        GetMerchantEvaluateListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantEvaluateListAction.class);
                        if (response.getPld() != null) {
                            adapter_pl.setType(0);
                            // A later page is added below the rows already shown.
                            if (index == 0) adapter_pl.setNewData(response.getPld().getEvaluate_list()); else adapter_pl.addData(response.getPld().getEvaluate_list());
                            tv_total_num.setText("全部 " + response.getPld().getTotal_num());
                            tv_imgs_num.setText("有图 " + response.getPld().getImgs_num());
                            tv_favorable_num.setText("好评 " + response.getPld().getFavorable_num());
                            tv_negative_num.setText("差评 " + response.getPld().getNegative_num());
                        }
                        // Without a payload both counts fall to 0, which takes the 0% branch
                        // below.
                        int  total_num = response.getPld() != null ? response.getPld().getTotal_num() : 0;
                        int  favorable_num = response.getPld() != null ? response.getPld().getFavorable_num() : 0;
                        if(total_num>0){
                            // The rate is truncated, not rounded: 2 favorable out of 3 gives
                            // 66.66… and shows 66%, and 37 out of 50 shows 74%.
                            tvfavorable_rate.setText("好评率 " + (int) ((double) favorable_num / total_num * 100) + "%");
                        }else{
                            tvfavorable_rate.setText("好评率 0%");
                        }

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A page shorter than 10, an empty one included, ends paging.
                        if (response.getPld() != null && response.getPld().getEvaluate_list().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                });
    }

    /**
     * Same flow as actGetMerchantEvaluateListAction, but the query goes by service_id and the
     * adapter is set to mode 1. Here the no-more-data check runs before the rate label is set,
     * which does not change the result.
     */
    public void actGetMerchantServiceEvaluateListAction() {
        new Router<String>().CommonPost(CommonCallback.buildGson().toJson(
                new GetMerchantServiceEvaluateListActionSend().setPrm(
                        new GetMerchantServiceEvaluateListActionSend.PrmBean()
                                .setCount(count).setIndex(index).setService_id(service_id).setSort_type(sort_type))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int i) {
                        GetMerchantServiceEvaluateListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantServiceEvaluateListAction.class);
                        if (response.getPld() != null) {
                            adapter_pl.setType(1);
                            if (index == 0) adapter_pl.setNewData(response.getPld().getEvaluate_list()); else adapter_pl.addData(response.getPld().getEvaluate_list());
                            tv_total_num.setText("全部 " + response.getPld().getTotal_num());
                            tv_imgs_num.setText("有图 " + response.getPld().getImgs_num());
                            tv_favorable_num.setText("好评 " + response.getPld().getFavorable_num());
                            tv_negative_num.setText("差评 " + response.getPld().getNegative_num());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.getPld() != null && response.getPld().getEvaluate_list().size() < count) {
                            refreshLayout.setNoMoreData(true);
                        }
                        int  total_num = response.getPld() != null ? response.getPld().getTotal_num() : 0;
                        int  favorable_num = response.getPld() != null ? response.getPld().getFavorable_num() : 0;
                        if(total_num>0){
                            tvfavorable_rate.setText("好评率 " + (int) ((double) favorable_num / total_num * 100) + "%");
                        }else{
                            tvfavorable_rate.setText("好评率 0%");
                        }
                    }
                });
    }
}
