/*
 * Lists score log entries with the reason, the score change and the time formatted by
 * TimeDateUtils.formatDatess. The type field is stored and exposed, but convert never reads it.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetScoreLogListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;

public class WDJFAdapter extends BaseQuickAdapter<GetScoreLogListAction.PldBean, BaseViewHolder> {
    Context context = null;
    private int type = 0;

    public WDJFAdapter() {
        super(R.layout.item_wdjf, null);
    }

    public WDJFAdapter(Context context) {
        super(R.layout.item_wdjf, null);

        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetScoreLogListAction.PldBean item) {
        helper.setText(R.id.tv_point_reason,item.getReason());
        // The change is shown as its plain number. The colour line below makes changes above zero
        // my_blue and zero or negative ones my_text3; for example, 5 is blue, while 0 and -3 are
        // not.
        helper.setText(R.id.tv_point,item.getChange_score()+"");
        helper.setText(R.id.tv_time,TimeDateUtils.formatDatess(item.getAdd_time()));
        ((TextView) helper.getView(R.id.tv_point)).setTextColor(context.getResources().getColor(item.getChange_score()>0?R.color.my_blue:R.color.my_text3));
    }
}
