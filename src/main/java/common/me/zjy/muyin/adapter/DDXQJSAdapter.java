/*
 * Lists each technician on an order with the technician's name and per-minute price in
 * item_ddxq_js.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetOrderInfoAction;
import common.me.zjy.muyin.R;

public class DDXQJSAdapter extends BaseQuickAdapter<GetOrderInfoAction.PldBean.TechnicianListBean, BaseViewHolder> {
    Context context = null;

    public DDXQJSAdapter() {
        super(R.layout.item_ddxq_js, null);
    }

    public DDXQJSAdapter(Context context) {
        super(R.layout.item_ddxq_js, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderInfoAction.PldBean.TechnicianListBean item) {
        helper.setText(R.id.tv_technician_name,item.getTechnician_name());
        // Adds a per-minute suffix to the price, so a unit price of 3 shows "￥3/分钟".
        helper.setText(R.id.tv_unit_price,"￥"+item.getUnit_price()+"/分钟");

    }
}
