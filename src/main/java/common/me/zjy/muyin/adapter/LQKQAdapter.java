/*
 * Lists coupons with their threshold, discount and expiry, plus a check mark driven by each item's
 * check flag. Taps on the row background go to the screen through the item child click listener.
 * That listener must update the flags and refresh the list.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetUserCouponListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;

public class LQKQAdapter extends BaseQuickAdapter<GetUserCouponListAction.PldBean, BaseViewHolder> {
    Context context = null;
    private int type = 0;

    public LQKQAdapter() {
        super(R.layout.item_lqkq, null);
    }

    public LQKQAdapter(Context context) {
        super(R.layout.item_lqkq, null);
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserCouponListAction.PldBean item) {
        // For example, a full price of 100 shows "满100可使用" here and "满100减" next to the discount
        // amount.
        helper.setText(R.id.tv_des, "满" + item.getFull_price() + "可使用");
        // The expiry line is empty when there is no deadline, so a reused row shows no earlier date.
        if (item.getDeadline() != null) {
            helper.setText(R.id.tv_deadline, TimeDateUtils.formatDateFromDatabase(item.getDeadline()) + "到期");
        } else {
            helper.setText(R.id.tv_deadline, "");
        }
        helper.setText(R.id.tv_reduce_price, "" + item.getReduce_price());
        helper.setText(R.id.tv_full_price, "满" + item.getFull_price() + "减");
        helper.addOnClickListener(R.id.rl_bac);

        // The radio state comes only from the item, so changing the selection means updating
        // isCheck in the data and then notifying the adapter.
        helper.setChecked(R.id.rb_xz, item.isCheck());


    }
}
