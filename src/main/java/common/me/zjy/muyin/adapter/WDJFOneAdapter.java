/*
 * Binds coupons bought with score, showing the discount amount, the score cost followed by "积分"
 * and a threshold label. tv_dh is registered as a child click, so the host handles that tap. The
 * type field is kept but not read by convert.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetScoreCouponListAction;
import common.me.zjy.muyin.R;

public class WDJFOneAdapter extends BaseQuickAdapter<GetScoreCouponListAction.PldBean, BaseViewHolder> {
    Context context = null;
    private int type = 0;

    public WDJFOneAdapter() {
        super(R.layout.item_wdjfone, null);
    }

    public WDJFOneAdapter(Context context) {
        super(R.layout.item_wdjfone, null);

        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetScoreCouponListAction.PldBean item) {
        helper.setText(R.id.tv_reduce_price,""+item.getReduce_price());
        helper.setText(R.id.tv_score,item.getScore()+"积分");
        // A full_price of 0 means no minimum spend, shown as "无门槛" in my_textwmk. Otherwise, for
        // example, full_price 100 reads "满100减" followed by reduce_price, in headercolor. Both
        // branches set colour and text, so recycled rows don't keep the old style.
        if(item.getFull_price()==0){
            helper.setText(R.id.tv_full_price,"无门槛");
            ((TextView) helper.getView(R.id.tv_full_price)).setTextColor(context.getResources().getColor(R.color.my_textwmk));
            helper.setText(R.id.tv_full_price,"无门槛");
        }else {
            ((TextView) helper.getView(R.id.tv_full_price)).setTextColor(context.getResources().getColor(R.color.headercolor));
            helper.setText(R.id.tv_full_price, "满" + item.getFull_price() + "减" + item.getReduce_price());

        }
        helper.addOnClickListener(R.id.tv_dh);
    }
}
