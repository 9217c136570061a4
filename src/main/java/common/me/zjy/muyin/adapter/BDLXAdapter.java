/*
 * Binds one summary row per route plan from a Baidu route search into item_bdlx. The type field
 * decides which route class each item is cast to and how the title is built, so setType must match
 * the data before it is bound. Walking and driving titles use the first step's instruction, and
 * transit titles are built from vehicle titles. Every type fills the same time line with the
 * duration and distance.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.muyin.R;

import java.util.ArrayList;
import java.util.List;

public class BDLXAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    Context context = null;
    /**
     * Read on every bind. A value that does not match the item class makes the cast in convert
     * throw ClassCastException.
     */
    int type = 0;//0 步行 1公交 2 驾车

    public BDLXAdapter() {
        super(R.layout.item_bdlx, null);
    }

    public BDLXAdapter(Context context) {
        super(R.layout.item_bdlx, null);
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
        // Positions below 10 get a leading zero, so 3 shows "03" and 12 shows "12".
        int pos = helper.getPosition();
        helper.setText(R.id.tv_num, pos < 10 ? "0" + pos : "" + pos);
        switch (type) {
            case 0:
                WalkingRouteLine walkingRouteLine = (WalkingRouteLine) item;
                // Expects at least one step, because get(0) is read directly.
                helper.setText(R.id.tv_title, walkingRouteLine.getAllStep().get(0).getInstructions());
                // getDistance returns an int in the Baidu SDK, so the division truncates: 1500
                // metres shows "1公里". The duration goes through secToTime.
                helper.setText(R.id.tv_time, CommonUtility.secToTime(walkingRouteLine.getDuration()) + "\t" + "|" + "\t" + walkingRouteLine.getDistance() / 1000 + "公里");
                break;
            case 1:
                List<String> ls = new ArrayList<>();
                TransitRouteLine transitRouteLine = (TransitRouteLine) item;
                // Collects the vehicle titles in step order and skips steps whose vehicle info is
                // null or whose title is null or empty.
                for (int jj = 0; jj < transitRouteLine.getAllStep().size(); jj++) {
                    if (transitRouteLine.getAllStep().get(jj).getVehicleInfo() != null
                            && transitRouteLine.getAllStep().get(jj).getVehicleInfo().getTitle() != null
                            && !"".equals(transitRouteLine.getAllStep().get(jj).getVehicleInfo().getTitle())) {
                        ls.add(transitRouteLine.getAllStep().get(jj).getVehicleInfo().getTitle());
                    }

                }
                // When there are two or more titles, only the first two are joined, e.g. "A-B",
                // and the rest are dropped. A plan with no titled step is a walk.
                helper.setText(R.id.tv_title, ls.size() > 1 ? ls.get(0) + "-" + ls.get(1) :
                        ls.size() == 1 ? ls.get(0) : "步行");
                helper.setText(R.id.tv_time, CommonUtility.secToTime(transitRouteLine.getDuration()) + "\t" + "|" + "\t" + transitRouteLine.getDistance() / 1000 + "公里");
                break;
            case 2:
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) item;
                helper.setText(R.id.tv_title, drivingRouteLine.getAllStep().get(0).getInstructions());
                helper.setText(R.id.tv_time, CommonUtility.secToTime(drivingRouteLine.getDuration()) + "\t" + "|" + "\t" + drivingRouteLine.getDistance() / 1000 + "公里");
                break;
            default:
                break;
        }


    }
}
