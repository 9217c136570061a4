/*
 * Binds order rows with merchant, service, price, head count with duration, formatted appointment
 * time and cover image. It then derives a status label and the look of the tv_tk action button
 * from the order state. tv_tk, the merchant name and the service name are registered as child
 * clicks, so the host decides what each tap does. The Context from the second constructor is
 * required, because convert reads colours and loads the image through it.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetOrderListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class ThreeAdapter extends BaseQuickAdapter<GetOrderListAction.PldBean.OrderListBean, BaseViewHolder> {
    Context context = null;

    public ThreeAdapter() {
        super(R.layout.item_main_threefrg, null);
    }

    public ThreeAdapter(Context context) {
        super(R.layout.item_main_threefrg, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderListAction.PldBean.OrderListBean item) {
        helper.setText(R.id.tv_merchant_name, item.getMerchant_name());
        helper.setText(R.id.tv_service_name, item.getService_name());
        helper.setText(R.id.tv_actual_price, "￥" + item.getActual_price());
        // For example, 2 persons and 60 minutes show as "2人  |  60分钟".
        helper.setText(R.id.tv_person_count, item.getPerson_count() + "人  |  " + item.getDuration() + "分钟");
        helper.setText(R.id.tv_appointment_time, TimeDateUtils.formatDate(item.getAppointment_time()));
        helper.addOnClickListener(R.id.tv_tk);
        helper.addOnClickListener(R.id.tv_merchant_name);
        helper.addOnClickListener(R.id.tv_service_name);
        ImageView iv = helper.getView(R.id.iv_cover);
        GlideImgManager.glideLoader(context, item.getService_head(), iv);
        // Stays empty when the state matches no case, so an unknown state clears the status label.
        String tv_state_desStr = "";
        // tv_tk is reset to visible and blue before the switch because rows are recycled. Each
        // case then changes only what differs; for example, states -2 and -1 hide it.
        helper.setGone(R.id.tv_tk, true);
        helper.setTextColor(R.id.tv_tk, context.getResources().getColor(R.color.my_blue));
        // State 0 turns tv_tk into a pay button. State 1 offers a refund in my_text3 text and
        // hides the button when is_expired is 1. State 2 shows a verified label and picks the
        // button by is_evaluation.
        switch (item.getState()) {
            case -2:
                tv_state_desStr = "已退款";
                helper.setGone(R.id.tv_tk, false);
                break;
            case -1:
                tv_state_desStr = "已取消";
                helper.setGone(R.id.tv_tk, false);
                break;
            case 0:
                tv_state_desStr = "待支付";
                helper.setText(R.id.tv_tk, "去支付");
                helper.setBackgroundRes(R.id.tv_tk, R.drawable.solid_stoke_xq);
                break;
            case 1:
                if (item.getIs_expired() == 1) {
                    tv_state_desStr = "已过期";
                    helper.setGone(R.id.tv_tk, false);
                } else {
                    tv_state_desStr = "待使用";
                }
                // Runs for expired orders too: the button is gone there but still carries the
                // refund text and grey-style background.
                helper.setText(R.id.tv_tk, "退款");
                helper.setBackgroundRes(R.id.tv_tk, R.drawable.solid_stoke_xq_g);
                helper.setTextColor(R.id.tv_tk, context.getResources().getColor(R.color.my_text3));
                break;
            case 2:
                tv_state_desStr = "已核销";
                // Values other than 0 and 1 leave tv_tk's text and background as a previous
                // binding left them; only visibility and colour were reset above.
                switch (item.getIs_evaluation()) {
                    case 0:
                        helper.setText(R.id.tv_tk, "去评价");
                        helper.setBackgroundRes(R.id.tv_tk, R.drawable.solid_stoke_xq);
                        break;
                    case 1:
                        helper.setText(R.id.tv_tk, "已评价");
                        // A colour resource is passed as the background, giving plain white
                        // instead of an outlined drawable.
                        helper.setBackgroundRes(R.id.tv_tk, R.color.white);
                        break;
                    default:
                }
        }
        helper.setText(R.id.tv_state_des, tv_state_desStr);

    }
}
