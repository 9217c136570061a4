/*
 * Binds message rows: the formatted time, the text decoded from a JSON content field, an unread
 * mark, and a category label picked from the message type.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.res.GetMsgListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.XTXTContentBean;

public class WDXXAdapter extends BaseQuickAdapter<GetMsgListAction.PldBean, BaseViewHolder> {

    public WDXXAdapter() {
        super(R.layout.item_wdxx, null);
    }

    Context context = null;

    public WDXXAdapter(Context context) {
        super(R.layout.item_wdxx, null);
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
    protected void convert(BaseViewHolder helper, GetMsgListAction.PldBean item) {
        helper.setText(R.id.tv_add_time, TimeDateUtils.formatDate(item.getAdd_time()));
        // Uses the shared Gson from CommonCallback; only the decoded bean's text reaches the row.
        XTXTContentBean content = CommonCallback.buildGson().fromJson(item.getContent(), XTXTContentBean.class);
        helper.setText(R.id.tv_content, content.getText());
        // The unread mark shows only when is_read is 0.
        helper.setGone(R.id.tv_is_read, item.getIs_read() == 0);
        // Type 0 is a system message and 1 a coupon expiry reminder; every other value is labelled
        // an order reminder.
        helper.setText(R.id.tv_des, item.getType() == 0 ? "系统消息" : item.getType() == 1 ? "卡券过期提醒" : "订单提醒");
    }
}
