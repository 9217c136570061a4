/*
 * Shows one merchant's coupons in a pull-to-refresh list and lets the user claim one. The "id"
 * extra read in onResload is the merchant id sent with each page request. The refresh and
 * load-more listeners are the only callers of the list request, which appends each page to the
 * adapter, sets the title from the first coupon and stops paging after a short page. Tapping a
 * coupon's child view posts a claim request, and a successful claim closes the screen.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import common.me.zjy.base.server.Req.GetMerchantCouponListActionSend;
import common.me.zjy.base.server.Req.ReceiveCouponActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantCouponListAction;
import common.me.zjy.base.server.res.ReceiveCouponAction;
import common.me.zjy.muyin.adapter.XZKQAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XZKQActivity extends BaseActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    private XZKQAdapter adapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * index is the row offset of the next page and count is the page size, so pages start at 0,
     * 10, 20 and so on.
     */
    private int index = 0,count=10;
    String id="";

    @OnClick({R.id.iv_bac})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
        }
    }

    public void onResume() {
        super.onResume();

    }

    public void onPause() {
        super.onPause();

    }

    /**
     * id must be set before initRecycle, because that method starts the refresh whose request
     * sends id as the merchant id.
     */
    protected void onResload() {
        id=getIntent().getStringExtra("id");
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
        // Cancels pending OkHttp calls tagged with this activity and undoes the EventBus
        // registration made in onCreate.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


    public void initRecycle() {
        // The list itself never scrolls vertically, because this layout manager reports that it
        // cannot.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new XZKQAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GetMerchantCouponListAction.PldBean coupon= (GetMerchantCouponListAction.PldBean) baseQuickAdapter.getItem(i);
                // Adding "" turns the coupon id into the String that the claim request takes.
                actReceiveCouponAction(coupon.getId()+"");
        }});
        // Starts a refresh; the refresh listener set below is what requests pages.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh throws away the loaded rows and rewinds the offset to 0. It also
                // re-enables the load-more that a short page may have turned off, then fetches the
                // first page again.
                adapter.setNewData(null);
                index=0;
                refreshlayout.setNoMoreData(false);
                actGetMerchantCouponListAction();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the offset by one page before the request, for example from 10 to 20 on
                // the second load-more.
                index=index+count;
                actGetMerchantCouponListAction();
            }
        });
    }


    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // This method lets the register call in onCreate succeed, since EventBus refuses classes
        // with no @Subscribe method; no event type is handled yet.
        switch (event.getType()) {

        }
    }


    /**
     * 获取商家优惠券列表
     */
    public void actGetMerchantCouponListAction() {
        GetMerchantCouponListActionSend getMerchantCouponListActionSend = new GetMerchantCouponListActionSend();
        GetMerchantCouponListActionSend.PrmBean prmBean = new GetMerchantCouponListActionSend.PrmBean();
        // Each request sends the current offset, the page size and the merchant id.
        prmBean.setCount(count).setIndex(index).setMerchant_id(id);
        getMerchantCouponListActionSend.setPrm(prmBean);
        String manageJson = CommonCallback.buildGson().toJson(getMerchantCouponListActionSend);
        Router router = new Router();
        router.CommonPost(manageJson, this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String response, int id) {
                GetMerchantCouponListAction beanclass = CommonCallback.buildGson().fromJson(response, GetMerchantCouponListAction.class);
              if(beanclass.getPld()!=null){
                  adapter.addData(beanclass.getPld());
                  // The title is the merchant's name, which each coupon carries.
                  if (!beanclass.getPld().isEmpty()) tv_title_top.setText(beanclass.getPld().get(0).getMerchant_name());
              }
                // Both finish calls run after every response, whether refresh or load-more started
                // it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            // A page of under count rows, an empty one included, is treated as the last one.
            if(beanclass.getPld() != null &&beanclass.getPld().size()<count)
            {
                refreshLayout.setNoMoreData(true);
            }
            }
        });
    }


 /**
* 领取优惠券
        */
public  void actReceiveCouponAction(String coupont_id){
        ReceiveCouponActionSend actSend=new ReceiveCouponActionSend();
        ReceiveCouponActionSend.PrmBean prmBean=new ReceiveCouponActionSend.PrmBean();
        prmBean.setCoupont_id(coupont_id);
        actSend.setPrm(prmBean);
        String manageJson = CommonCallback.buildGson().toJson(actSend);
        Router router = new Router();
        router.CommonPost(manageJson, this).execute(new CommonCallback<String>(this) {
@Override
public void onResponse(String response, int id) {
        ReceiveCouponAction beanclass = CommonCallback.buildGson().fromJson(response, ReceiveCouponAction.class);
       // A ret of 0 means the claim succeeded and the screen closes; any other code leaves the
       // screen open and shows the server's message.
       if(beanclass.getRet()==0){
           finish();
       }else{
           showToast(beanclass.getMsg());
       }
        }
        });
        }


        }
