/*
 * Binds one entry of a service-detail section. The entry's type shows one of four layout blocks
 * and fills only that block, while the other blocks stay hidden. Clicks on the image are
 * registered so the parent adapter can handle them.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.SXtempBean;

public class FUXQItemAdapter extends BaseQuickAdapter<SXtempBean.DesBean, BaseViewHolder> {
    Context context = null;

    public FUXQItemAdapter() {
        super(R.layout.item_fwxq_item, null);
    }

    public FUXQItemAdapter(Context context) {
        super(R.layout.item_fwxq_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SXtempBean.DesBean item) {
        helper.addOnClickListener(R.id.iv_tw);
        // setGone shows the view when its condition is true and hides it otherwise. Exactly one
        // block is visible for types 1 to 4, and none for any other type.
        helper.setGone(R.id.tv_his, item.getType() == 1);
        helper.setGone(R.id.ll_lr, item.getType() == 2);
        helper.setGone(R.id.ll_bw, item.getType() == 3);
        helper.setGone(R.id.ll_twxq, item.getType() == 4);
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_his, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.tv_nr_des, item.getContent_name());
                helper.setText(R.id.tv_nr_time, item.getContent_time() + " 分钟");
                break;
            case 3:
                helper.setText(R.id.tv_bw_des, item.getTitle());
                break;
            case 4:
                helper.setText(R.id.tv_tw_des, item.getDetails_desc());
                // Loads the image into iv_tw with the context passed to the constructor.
                GlideImgManager.glideLoader(context, item.getDetails_img(), helper.getView(R.id.iv_tw));
                break;
        }

    }
}
