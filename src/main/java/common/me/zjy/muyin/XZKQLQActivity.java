/*
 * Lets the user pick one of their coupons for a merchant against an order total, and hands the
 * pick back over EventBus. onResload reads the merchant id, the preselected coupon id and the
 * total from the intent, builds the list, then loads one page of up to ten coupons with the
 * preselected one checked. Child taps check, uncheck or refuse a row depending on the total and on
 * the coupon's full_price and reduce_price, with lastCouponSelect as the index of the checked row.
 * Tapping tv_to_yk posts an event of type 9 carrying that row or null, then closes the screen.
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
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetUserCouponListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetUserCouponListAction;
import common.me.zjy.muyin.adapter.LQKQAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XZKQLQActivity extends BaseActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private LQKQAdapter adapter;
    /**
     * These are never changed here, so the single request always asks for the first ten rows.
     */
    private int index = 0, count = 10;
    String merchant_id,coupon_id;
    /**
     * The order total from the "totaolmoney" extra, or 0.00 when it is absent; coupons are tested
     * against it.
     */
    double totalMoney;
    /**
     * The coupon tapped last (taken or refused), or null after deselecting; confirm posts the
     * checked row.
     */
    GetUserCouponListAction.PldBean pldBean;
    @OnClick({R.id.iv_bac,R.id.tv_to_yk})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_to_yk:
                // the checked row (a refused one is never checked; the pre-selected one is)
                EventBus.getDefault().post(new EventBean().setType(9).setObject(lastCouponSelect == -1 ? null : adapter.getItem(lastCouponSelect)));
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
     * The order matters: initRecycle creates the adapter that the list response fills, so it has
     * to run before the request.
     */
    protected void onResload() {
        merchant_id = getIntent().getStringExtra("merchant_id");
        coupon_id = getIntent().getStringExtra("coupon_id");
        totalMoney=getIntent().getDoubleExtra("totaolmoney",0.00);
        tv_title_top.setText("选择优惠券");
        initRecycle();
        actGetUserCouponListAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lqkq);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttp calls tagged with this activity and pairs with the EventBus
        // register in onCreate.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


    public void initRecycle() {
        // The list does not scroll by itself, because this layout manager reports no vertical
        // scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new LQKQAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the checked row again unchecks it and clears the selection, leaving
                // nothing to send on tv_to_yk.
                if (i == lastCouponSelect) {
                    GetUserCouponListAction.PldBean coupon = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(lastCouponSelect);
                    coupon.setCheck(false);
                    adapter.notifyDataSetChanged();
                    lastCouponSelect = -1;
                    pldBean=null;
                } else {
                    pldBean = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(i);
                    // A coupon qualifies when the total reaches its full_price threshold, or when
                    // it has no threshold (0). For example, with a total of 100, a coupon with
                    // full_price 120 is refused and one with full_price 80 is checked.
                    if (totalMoney>=pldBean.getFull_price() || pldBean.getFull_price()==0){
                       if(pldBean.getFull_price()!=0){
                            pldBean.setCheck(true);
                            adapter.notifyDataSetChanged();

                            // The new row is checked first, then the previous one is unchecked.
                            // Together with lastCouponSelect this keeps a single selection.
                            if (lastCouponSelect != -1) {
                                GetUserCouponListAction.PldBean coupon = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(lastCouponSelect);
                                coupon.setCheck(false);
                                adapter.notifyDataSetChanged();
                            }
                            lastCouponSelect = i;
                        }else{
                            // A coupon without a threshold still needs the total to cover its
                            // reduce_price: with a total of 100, reduce_price 20 is checked and
                            // 150 is refused.
                            if(totalMoney>=pldBean.getReduce_price()){
                                pldBean.setCheck(true);
                                adapter.notifyDataSetChanged();
                                if (lastCouponSelect != -1) {
                                    GetUserCouponListAction.PldBean coupon = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(lastCouponSelect);
                                    coupon.setCheck(false);
                                    adapter.notifyDataSetChanged();
                                }
                                lastCouponSelect = i;
                            }else {
                                // The tapped row stays unchecked and lastCouponSelect still points
                                // to the earlier row.
                                GetUserCouponListAction.PldBean coupon = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(i);
                                coupon.setCheck(false);
                                adapter.notifyDataSetChanged();
                                showToast("未满足优惠条件");
                            }
                        }
                    }else{
                        // The total is below full_price, so this ends the same way as the
                        // reduce_price refusal above and only a toast is shown.
                        GetUserCouponListAction.PldBean coupon = (GetUserCouponListAction.PldBean) baseQuickAdapter.getItem(i);
                        coupon.setCheck(false);
                        adapter.notifyDataSetChanged();
                        showToast("未满足优惠条件");
                    }
                }
            }
        });
        // All coupons come from the one request, so paging is turned off and the list is marked as
        // fully loaded.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    /**
     * -1 means no row is checked. Otherwise the value is an adapter position, set on a tap or by
     * the preselection in the list response.
     */
    private int lastCouponSelect = -1;

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // The empty handler still lets the register call in onCreate work, since EventBus refuses
        // classes with no @Subscribe method.
        switch (event.getType()) {

        }
    }


    /**
     * 优惠券列表
     */
    public void actGetUserCouponListAction() {
        GetUserCouponListActionSend getUserCouponListActionSend = new GetUserCouponListActionSend();
        GetUserCouponListActionSend.PrmBean prmBean = new GetUserCouponListActionSend.PrmBean();
        // Sends the merchant id with the fixed offset 0 and page size 10.
        prmBean.setMerchant_id(merchant_id).setCount(count).setIndex(index);
        getUserCouponListActionSend.setPrm(prmBean);
        String manageJson = CommonCallback.buildGson().toJson(getUserCouponListActionSend);
        Router router = new Router();
        router.CommonPost(manageJson, this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String response, int id) {
                GetUserCouponListAction beanclass = CommonCallback.buildGson().fromJson(response, GetUserCouponListAction.class);
               List<GetUserCouponListAction.PldBean> pld= beanclass.getPld();
                if(pld!=null){
                    // Pre-checks the coupon whose id equals the "coupon_id" extra.
                    // TextUtils.equals also matches when both are null. If several rows match, all
                    // are checked and lastCouponSelect holds the last one.
                    for(int i=0;i<pld.size();i++)
                    if(TextUtils.equals(pld.get(i).getId(),coupon_id)){
                        lastCouponSelect=i;
                        pld.get(i).setCheck(true);
                    }
                    // setNewData replaces any earlier rows with this page, along with the check
                    // flags set just above.
                    adapter.setNewData(pld);
                }
            }
        });
    }
 }
