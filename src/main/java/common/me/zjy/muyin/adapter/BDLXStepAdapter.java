/*
 * Binds one row per step of a chosen route into item_bdlx_two, with the step's instruction text
 * and an icon. The type field decides which step class the item is cast to and which icon appears,
 * so it must be set to match the step list before binding. Only the values 0, 1 and 2 set anything
 * in the row.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.muyin.R;

public class BDLXStepAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    Context context = null;
    /**
     * Must agree with the step class in the data, or the cast in convert throws.
     */
    int type = 0;//0 步行 1公交 2 驾车
    public BDLXStepAdapter() {
        super(R.layout.item_bdlx_two, null);
    }

    public BDLXStepAdapter(Context context) {
        super(R.layout.item_bdlx_two, null);
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (type) {
            case 0:
                WalkingRouteLine.WalkingStep walkingStep = (WalkingRouteLine.WalkingStep) item;
                helper.setText(R.id.tv_des, walkingStep.getInstructions());
                // The tv_num view takes an image resource here, not text.
                helper.setImageResource(R.id.tv_num, R.mipmap.ic_walk_n);
                break;
            case 1:
                TransitRouteLine.TransitStep transitStep = (TransitRouteLine.TransitStep) item;

                // Walking steps get ic_walk_n; bus and subway rides get ic_bus_n.
                helper.setImageResource(R.id.tv_num, TextUtils.equals(transitStep.getStepType().name(), "WALKING") ? R.mipmap.ic_walk_n : R.mipmap.ic_bus_n);
                helper.setText(R.id.tv_des, transitStep.getInstructions());
                break;
            case 2:
                DrivingRouteLine.DrivingStep drivingStep = (DrivingRouteLine.DrivingStep) item;
                // Every driving step gets the same icon.
                helper.setImageResource(R.id.tv_num, R.mipmap.ic_taix_n);
                helper.setText(R.id.tv_des, drivingStep.getInstructions());
                break;

        }


    }
}
