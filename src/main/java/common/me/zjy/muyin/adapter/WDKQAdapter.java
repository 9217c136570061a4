/*
 * Shows the user's coupons in one of two modes, chosen by setType before data is bound. Mode 0
 * binds a merchant row whose nested RecyclerView gets a fresh WDKQItemAdapter holding that
 * merchant's coupons. Mode 1 binds one platform coupon directly, with a use button that depends on
 * expiry. Tapping a nested coupon's button opens XQActivity with that coupon's merchant id; the
 * Context from the second constructor is needed for layout managers, nested adapters and starting
 * the activity.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.app.App;
import common.me.zjy.base.server.res.GetPlatformCouponListAction;
import common.me.zjy.base.server.res.GetUserMerchantCouponListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.XQActivity;

import java.util.List;

/**
 * The item class must match type: 0 expects GetUserMerchantCouponListAction.PldBean and 1
 * expects GetPlatformCouponListAction.PldBean; a mismatch throws ClassCastException.
 */
public class WDKQAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder>{
    Context context = null;
    private int type = 0;
    /**
     * These fields are copies of the platform coupon being bound, overwritten on every mode 1
     * bind, so they only ever hold the last bound item.
     */
    private String coupon_name;
    private int full_price;
    private double reduce_price;
    private long deadline;
    private int valid_date;
    /**
     * Reused by showToast so that successive messages replace one toast.
     */
    protected Toast toast;

    public WDKQAdapter() {
        super(R.layout.item_wdkq,null);
    }

    public WDKQAdapter(Context context) {
        super(R.layout.item_wdkq,null);

        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

            // Values other than 0 and 1 bind nothing, leaving the row as inflated or as last
            // bound.
            switch (type){
                case 0:
                    helper.setText(R.id.tv_m_name, ((GetUserMerchantCouponListAction.PldBean)item).getMerchant_name());
                    // Mode 0 shows the ll_sj merchant block and hides rl_pt, the reverse of mode
                    // 1.
                    helper.setGone(R.id.ll_sj,true);
                    helper.setGone(R.id.rl_pt,false);
                    helper.setBackgroundRes(R.id.tv_ljsy, R.drawable.solid_stoke_yellow);

                    RecyclerView rv = helper.getView(R.id.rv);
                    // initAdapter replaces this grid manager with a non-scrolling linear one.
                    rv.setLayoutManager(new GridLayoutManager(context,4));
                    // A new nested adapter is built on every bind, so a recycled row never carries
                    // the previous merchant's adapter.
                    initAdapter(rv,((GetUserMerchantCouponListAction.PldBean)item).getCoupon_list(),helper,helper.getPosition());
                    break;
                case 1:
                    // A row recycled from tab 0 still holds its merchant's coupon rows, whose ids
                    // the lookups below would find first; they are dropped.
                    ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
                    GetPlatformCouponListAction.PldBean couponListBean = ((GetPlatformCouponListAction.PldBean)item);
                    coupon_name = couponListBean.getCoupon_name();
                    full_price = couponListBean.getFull_price();
                    reduce_price = couponListBean.getReduce_price();
                    deadline = couponListBean.getDeadline();
                    helper.setGone(R.id.ll_sj,false);
                    helper.setGone(R.id.rl_pt,true);
                    helper.setBackgroundRes(R.id.tv_ljsy, R.drawable.solid_stoke_blue);
                    helper.setText(R.id.tv_reduce_price,""+reduce_price);
                    helper.setText(R.id.tv_full_price,"满"+full_price+"减");
                    helper.setText(R.id.tv_des,coupon_name);
                    helper.setText(R.id.tv_deadline, TimeDateUtils.formatDateFromDatabase(deadline)+"到期");
                    // The strict comparison with System.currentTimeMillis treats deadline as epoch
                    // milliseconds. A past deadline greys the button and labels it expired.
                    if(deadline<System.currentTimeMillis()){
                        helper.setBackgroundRes(R.id.tv_ljsy, R.drawable.solid_stoke_gray);
                        helper.setText(R.id.tv_ljsy,"已过期");
                    }else{
                        helper.setText(R.id.tv_ljsy,"立即使用");
                    }
                    break;
            }

    }
    /**
     * Fills a mode 0 row's nested list in order: a new adapter, full-width wrap-content size,
     * vertical scrolling turned off so the outer list does the scrolling, then the data and a
     * child-click handler. The helper and pPos parameters are not read.
     */
    private void initAdapter(RecyclerView rv, final List<GetUserMerchantCouponListAction.PldBean.CouponListBean> couponList, BaseViewHolder helper, int pPos) {
        final WDKQItemAdapter adapter = new WDKQItemAdapter(context);
        rv.setAdapter(adapter);
        rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        rv.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setNewData(couponList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final Bundle b = new Bundle();
                // The only child click registered in WDKQItemAdapter is tv_ljsy. The tapped
                // coupon's merchant_id is passed to the detail screen under the key "id".
                b.putString("id",((GetUserMerchantCouponListAction.PldBean.CouponListBean)quickAdapter.getItem(position)).getMerchant_id());
                openActivity(XQActivity.class,b);
            }
        });
    }

    protected void openActivity(Class<?> cls,Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
    /**
     * Creates the shared toast on first use from the application context, then updates and shows
     * it. Null or empty text is ignored, and any exception is swallowed so a toast failure never
     * reaches the caller.
     */
    protected void showToast(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                if (toast == null) {
                    toast = Toast.makeText(App.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText(text);
                toast.show();
            }
        } catch (Exception e) {
            return;
        }
    }

}
