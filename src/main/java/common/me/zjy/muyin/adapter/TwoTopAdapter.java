/*
 * Binds featured-content rows of item_main_two_top with a title and a line joining type and read
 * count with a tab. It also loads the header image through GlideImgManager into iv_header, using
 * the Context from the second constructor.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetChoiceContentAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class TwoTopAdapter extends BaseQuickAdapter<GetChoiceContentAction.PldBean, BaseViewHolder> {
    Context context = null;
    public TwoTopAdapter() {
        super(R.layout.item_main_two_top, null);
    }

    public TwoTopAdapter(Context context) {
        super(R.layout.item_main_two_top, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetChoiceContentAction.PldBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // For example, a read count of 120 ends the line with "120阅".
        helper.setText(R.id.tv_type,item.getType()+"\t"+item.getRead_count()+"阅");
        ImageView iv = helper.getView(R.id.iv_header);
        GlideImgManager.glideLoader(context,item.getHead(),iv);
    }
}
