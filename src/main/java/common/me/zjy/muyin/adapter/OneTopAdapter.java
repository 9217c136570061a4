/*
 * Binds home navigation entries, each an icon and a style name, into item_onetop.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetHomeNavListAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class OneTopAdapter extends BaseQuickAdapter<GetHomeNavListAction.PldBean, BaseViewHolder> {
    Context context = null;

    public OneTopAdapter() {
        super(R.layout.item_onetop, null);
    }

    public OneTopAdapter(Context context) {
        super(R.layout.item_onetop, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHomeNavListAction.PldBean item) {
        // An id of -1 takes the icon from getIconRes. Any other id loads it from getIcon.
        if (item.getId()==-1){
            GlideImgManager.glideLoader(context,item.getIconRes(), (ImageView) helper.getView(R.id.iv));
        }else{
            GlideImgManager.glideLoader(context,item.getIcon(), (ImageView) helper.getView(R.id.iv));
        }
        helper.setText(R.id.tv_title,item.getStyle_name());
    }
}
