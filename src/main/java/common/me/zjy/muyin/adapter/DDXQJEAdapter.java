package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetOrderInfoAction;
import common.me.zjy.muyin.R;

/**
 * Shows the price breakdown for each technician on an order. The service duration is
 * shared by all rows and must be set before binding.
 */
public class DDXQJEAdapter extends BaseQuickAdapter<GetOrderInfoAction.PldBean.TechnicianListBean, BaseViewHolder> {
    Context context = null;
    int duration;//服务时长

    public DDXQJEAdapter() {
        super(R.layout.item_ddxq_je, null);
    }

    public DDXQJEAdapter(Context context) {
        super(R.layout.item_ddxq_je, null);
        this.context = context;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderInfoAction.PldBean.TechnicianListBean item) {
        // For example, unit price 2 with duration 60 shows "￥2/分钟*60分钟" and "共￥120". Until
        // setDuration is called, the total is 0.
        helper.setText(R.id.tv_detail,"￥"+item.getUnit_price()+"/分钟*"+duration+"分钟");
        helper.setText(R.id.tv_total,"共￥"+item.getUnit_price()*duration);

    }
}
