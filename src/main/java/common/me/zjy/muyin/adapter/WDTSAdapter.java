/*
 * Binds one after-sales record per row: formatted appointment time, unread mark, service name,
 * price with a ￥ prefix, handling state and service picture.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetAfterSalesServiceListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class WDTSAdapter extends BaseQuickAdapter<GetAfterSalesServiceListAction.PldBean, BaseViewHolder> {

    public WDTSAdapter() {
        super(R.layout.item_wdts, null);
    }

    Context context = null;

    /**
     * Use this constructor: convert reads colours from the context's resources.
     */
    public WDTSAdapter(Context context) {
        super(R.layout.item_wdts, null);
        this.context = context;
    }

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAfterSalesServiceListAction.PldBean item) {
        helper.setText(R.id.tv_appointment_time, TimeDateUtils.formatDate(item.getAppointment_time()));// 预约时间
        // The unread mark shows only when is_read is 0.
        helper.setGone(R.id.tv_is_read, item.getIs_read() == 0);
        helper.setText(R.id.tv_service_name, item.getService_name()); // 服务项目
        helper.setText(R.id.tv_person_count, "￥" + item.getActual_price());

        ((TextView) helper.getView(R.id.tv_ishf)).setTextColor(item.getState() == 0 ? context.getResources().getColor(R.color.my_text3) : context.getResources().getColor(R.color.my_blue));
        // Only 0 counts as unhandled ("未处理"). Every other value, including unknown ones, shows as
        // handled ("已处理").
        helper.setText(R.id.tv_ishf, item.getState() == 0 ? "未处理" : "已处理");

        GlideImgManager.glideLoader(context, item.getService_head(), helper.getView(R.id.iv_cover));
    }
}
