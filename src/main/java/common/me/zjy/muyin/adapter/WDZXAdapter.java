/*
 * Binds a consult row with its title, its time formatted by TimeDateUtils.formatDateTT, and a head
 * picture loaded through GlideImgManager.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetUserConsultListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class WDZXAdapter extends BaseQuickAdapter<GetUserConsultListAction.PldBean, BaseViewHolder> {

    public WDZXAdapter() {
        super(R.layout.item_wdzx, null);
    }

    /**
     * Given to the image loader in convert; the no-argument constructor leaves it null.
     */
    Context context = null;

    public WDZXAdapter(Context context) {
        super(R.layout.item_wdzx, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserConsultListAction.PldBean item) {
        helper.setText(R.id.tv_da, item.getTitle());
        helper.setText(R.id.tv_da_time, TimeDateUtils.formatDateTT(item.getAddtime()));
        GlideImgManager.glideLoader(context, item.getHead(), helper.getView(R.id.tv_da_des));
    }
}
