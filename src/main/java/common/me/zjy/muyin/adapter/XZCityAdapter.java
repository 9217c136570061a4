/*
 * Binds each city bean's name into tv_des in the item_xz_city layout; no other bean field is
 * shown.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetCityListAction;
import common.me.zjy.muyin.R;

public class XZCityAdapter extends BaseQuickAdapter<GetCityListAction.PldBean, BaseViewHolder> {

    public XZCityAdapter() {
        super(R.layout.item_xz_city, null);
    }

    Context context = null;

    public XZCityAdapter(Context context) {
        super(R.layout.item_xz_city, null);
        this.context = context;
    }

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityListAction.PldBean item) {
        // Only the city name is set, so nothing else in the row changes between binds.
        helper.setText(R.id.tv_des, item.getCity_name());

    }

}
