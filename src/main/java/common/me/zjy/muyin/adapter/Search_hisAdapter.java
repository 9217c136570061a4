/*
 * Row adapter for search history: it starts with no data, and each String given to it later
 * becomes the text of its item_search_his row, in list order.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;

/**
 * Each history entry shows the searched key in tv_des.
 */
public class Search_hisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context = null;

    public Search_hisAdapter(Context context) {
        super(R.layout.item_search_his, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_des, item);
    }

}
