/*
 * Binds each filter option to one row of item_leftfrg. The rb_des button shows the option's title,
 * takes its checked flag and sends taps to the adapter's item-child click listener. Its background
 * depends on the option's type.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.SXtempBean;

public class SaiXuanItemAdapter extends BaseQuickAdapter<SXtempBean.DesBean,BaseViewHolder>{
    Context context = null;
    public SaiXuanItemAdapter() {
        super(R.layout.item_leftfrg,null);
    }
    public SaiXuanItemAdapter(Context context) {
        super(R.layout.item_leftfrg,null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SXtempBean.DesBean item) {
        // Types 2 and 4 get select_yjbb_dia2 and every other type gets select_yjbb_dia. Both
        // branches set a background, so a recycled row never keeps the previous item's one.
        if(item.getType()==2||item.getType()==4) {
            helper.setBackgroundRes(R.id.rb_des, R.drawable.select_yjbb_dia2);
        }else {
            helper.setBackgroundRes(R.id.rb_des, R.drawable.select_yjbb_dia);
        }
        helper.setChecked(R.id.rb_des,item.isCheck());
        helper.setText(R.id.rb_des,item.getTitle());
        helper.addOnClickListener(R.id.rb_des);
    }
}
