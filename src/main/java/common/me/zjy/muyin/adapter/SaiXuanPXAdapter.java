/*
 * Renders sort options as rows of item_layout_sx_px, each showing the option's title and checked
 * state.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.SXtempBean;

public class SaiXuanPXAdapter extends BaseQuickAdapter<SXtempBean.DesBean, BaseViewHolder> {
        Context context = null;
    public SaiXuanPXAdapter() {
        super(R.layout.item_layout_sx_px, null);
    }

    public SaiXuanPXAdapter(Context context) {
        super(R.layout.item_layout_sx_px, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SXtempBean.DesBean item) {
        helper.setText(R.id.rb_des,item.getTitle());
        helper.setChecked(R.id.rb_des,item.isCheck());
        // In this library setGone(id, visible) shows the view when the flag is true. The iv_c mark
        // is therefore visible exactly when the option is checked, driven by the same flag as the
        // button.
        helper.setGone(R.id.iv_c,item.isCheck());
    }
}
