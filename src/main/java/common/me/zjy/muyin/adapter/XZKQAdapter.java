/*
 * Shows merchant coupons as rows of the item_xzkq layout in a BaseQuickAdapter list. convert fills
 * each row with a minimum-spend text, the reduction amount and either an expiry countdown or a
 * source label. It also routes taps on tv_lq to the adapter's item-child click listener.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetMerchantCouponListAction;
import common.me.zjy.muyin.R;

public class XZKQAdapter extends BaseQuickAdapter<GetMerchantCouponListAction.PldBean, BaseViewHolder> {
    /**
     * Stays null when the no-argument constructor is used; convert reads neither this nor type.
     */
    Context context = null;

    private int type =0;

    public XZKQAdapter() {
        super(R.layout.item_xzkq, null);

    }

    public XZKQAdapter(Context context) {
        super(R.layout.item_xzkq, null);
        this.context=context;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMerchantCouponListAction.PldBean item) {
        // Registering tv_lq sends its clicks to the item-child click listener instead of the row
        // click listener.
        helper.addOnClickListener(R.id.tv_lq);
       helper.setText(R.id.tv_des,"满"+item.getFull_price()+"可使用");
       // Without valid_date the row shows a fixed text when coupon_type is 1 and the merchant name
       // otherwise; with one it shows that value plus a fixed suffix.
       if(item.getValid_date()==null){
           helper.setText(R.id.tv_yxq,item.getCoupon_type()==1?"\u5e73\u53f0\u5238":item.getMerchant_name());

       }else{
           helper.setText(R.id.tv_yxq,item.getValid_date() +"天后到期");

       }
       // Concatenating with an empty string turns the reduction price into a String before it is
       // shown.
       helper.setText(R.id.tv_mjje,""+item.getReduce_price());


    }
}
