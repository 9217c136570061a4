/*
 * Binds selectable time slots, each showing its title on a background picked by the bean's choice
 * flag. Selection is changed by updating the beans and rebinding, and both branches set the
 * background, so recycled rows never keep a stale highlight.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.ChoiceTimeBean;

public class XQ_timeAdapter extends BaseQuickAdapter<ChoiceTimeBean, BaseViewHolder> {

    public XQ_timeAdapter() {
        super(R.layout.item_yd_tim, null);
    }

    Context context = null;

    /**
     * Use this constructor: convert reads drawables from the context's resources.
     */
    public XQ_timeAdapter(Context context) {
        super(R.layout.item_yd_tim, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceTimeBean item) {
        helper.setText(R.id.tv_time, item.getTitle());
        if (item.isChoice()) {
            helper.getView(R.id.tv_time).setBackground(context.getResources().getDrawable(R.drawable.solid_stoke_choice));
        } else {
            helper.getView(R.id.tv_time).setBackground(context.getResources().getDrawable(R.drawable.solid_stoke));
        }
    }
}
