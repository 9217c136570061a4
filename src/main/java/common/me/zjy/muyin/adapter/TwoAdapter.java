/*
 * Binds waterfall cards. It sizes the rounded cover container to the picture's aspect ratio, then
 * sets the title, a type-and-read-count line and the cover image. The Context constructor must be
 * used, because both the dp conversion and the image load read it.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCRelativeLayout;

import common.me.zjy.base.server.res.GetWaterfallFlowContentAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.util.DensityUtil;

public class TwoAdapter extends BaseQuickAdapter<GetWaterfallFlowContentAction.PldBean, BaseViewHolder> {
    Context context = null;
    public TwoAdapter() {
        super(R.layout.item_main_two, null);
    }

    public TwoAdapter(Context context) {
        super(R.layout.item_main_two, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetWaterfallFlowContentAction.PldBean item) {
        RCRelativeLayout iv = helper.getView(R.id.rcr_view);
        // For example, a picture 300 wide and 600 high makes the cover container 173 by 346 dp
        // before conversion to pixels. The text block below wraps its content, so card height
        // follows cover plus text.
        LinearLayout ll = helper.getView(R.id.ll_bac);
        // Cover is 173dp wide, height scaled to the picture's aspect ratio
        iv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context,173),DensityUtil.dip2px(context,item.getPic_height()*173/item.getPic_weight())));
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        helper.setText(R.id.tv_title,item.getTitle());
        // Type and read count are joined by a tab, and the count ends with "阅", for example
        // "120阅".
        helper.setText(R.id.tv_type,item.getType()+"\t"+item.getRead_count()+"阅");
        GlideImgManager.glideLoader(context,item.getHead(),helper.getView(R.id.iv_cover));
    }
}
