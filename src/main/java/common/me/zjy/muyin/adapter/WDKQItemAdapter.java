/*
 * Binds one merchant coupon inside a mode 0 row of WDKQAdapter. It shows the discount, threshold,
 * name, formatted deadline and a use button styled by expiry. tv_ljsy is registered as a child
 * click, which WDKQAdapter handles by opening XQActivity with the coupon's merchant id.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetUserMerchantCouponListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;

public class WDKQItemAdapter extends BaseQuickAdapter<GetUserMerchantCouponListAction.PldBean.CouponListBean, BaseViewHolder> {
    Context context = null;
    private int type = 0;
    /**
     * These fields are copies of the coupon being bound, overwritten on each convert. type and
     * valid_date are not read here.
     */
    private String coupon_name;
    private int full_price;
    private double reduce_price;
    private long deadline;
    private int valid_date;
    public WDKQItemAdapter() {
        super(R.layout.item_wdkq_item,null);
    }

    public WDKQItemAdapter(Context context) {
        super(R.layout.item_wdkq_item,null);
        this.context = context;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserMerchantCouponListAction.PldBean.CouponListBean item) {

          coupon_name = item.getCoupon_name();
          full_price = item.getFull_price();
          reduce_price = item.getReduce_price();
          deadline = item.getDeadline();

          // Yellow is set first so that a recycled row which showed an expired coupon loses the
          // gray background. The check below switches it back when needed.
          helper.setBackgroundRes(R.id.tv_ljsy, R.drawable.solid_stoke_yellow);
          helper.setText(R.id.tv_reduce_price,""+reduce_price);
          helper.addOnClickListener(R.id.tv_ljsy);
          helper.setText(R.id.tv_full_price,"满"+full_price+"减");
          helper.setText(R.id.tv_des,coupon_name);
          helper.setText(R.id.tv_deadline, TimeDateUtils.formatDateFromDatabase(deadline)+"到期");
          // For example, a deadline one hour before now is expired and the button reads "已过期". A
          // deadline equal to the current millisecond still reads "立即使用", since the comparison is
          // strict.
          if(deadline<System.currentTimeMillis()){
              helper.setBackgroundRes(R.id.tv_ljsy, R.drawable.solid_stoke_gray);
              helper.setText(R.id.tv_ljsy,"已过期");
          }else{
              helper.setText(R.id.tv_ljsy,"立即使用");
          }

    }

}
