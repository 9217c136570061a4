/*
 * Row adapter for the hot-city list: it starts with no data, and each String given to it later
 * becomes the text of its own item_hot_city row.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;

/**
 * Each hot city shows its name in tv_des.
 */
public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context = null;

    public HotCityAdapter(Context context) {
        super(R.layout.item_hot_city, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_des, item);
    }

}
