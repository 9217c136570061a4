/*
 * Binds merchant cards on the home list. Each card shows a cover image, name, up to three labels,
 * a score with a star rating, bookings, average spend, style names, a coupon offer, distance and a
 * certification tag. Labels arrive as a JSON array string and are parsed with the app's Gson on
 * every bind.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.R;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseQuickAdapter<GetMerchantListAction.PldBean, BaseViewHolder> {
    Context context = null;

    public MainAdapter() {
        super(R.layout.item_mainhomew, null);
    }

    public MainAdapter(Context context) {
        super(R.layout.item_mainhomew, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMerchantListAction.PldBean item) {
        // The view_hideone view shows only on the first row.
        helper.setGone(R.id.view_hideone,helper.getPosition()!=0);
        GlideImgManager.glideLoader(context, item.getHead(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getMerchant_name());
        int labelSize=0;
        ArrayList<String> label=null;
        if (item.getLabel() != null) {
            // A null label string leaves labelSize at 0, so all three label views stay hidden.
            label = CommonCallback.buildGson().fromJson(item.getLabel(),
                    new TypeToken<List<String>>(){}.getType());
            labelSize=label.size();
        }
        helper.setGone(R.id.tv_leb1,labelSize>0);
        helper.setGone(R.id.tv_leb2,labelSize>1);
        helper.setGone(R.id.tv_leb3,labelSize>2);
        // Only the first three labels are shown, so five labels fill tv_leb1 to tv_leb3 and the
        // last two are dropped.
        if (labelSize>=3){
            helper.setText(R.id.tv_leb1,label.get(0));
            helper.setText(R.id.tv_leb2,label.get(1));
            helper.setText(R.id.tv_leb3,label.get(2));
        }else if (labelSize==2){
            helper.setText(R.id.tv_leb1,label.get(0));
            helper.setText(R.id.tv_leb2,label.get(1));
        }else if (labelSize==1){
            helper.setText(R.id.tv_leb1,label.get(0));
        }

        helper.setText(R.id.tv_df,""+item.getScore());
        helper.setText(R.id.tv_yyrs,"预约 "+item.getBook_num());
        helper.setText(R.id.tv_rjxf,"￥ "+item.getPer_person());
        helper.setText(R.id.tv_bjxs,CommonUtility.listToString(item.getStyle_name_list()));
        helper.setText(R.id.tv_mj,"满"+item.getFull_price()+"减"+item.getReduce_price());
        // Distances above 1000 are divided by 1000 and shown with "km". Distances up to 1000 are
        // shown as they are with "m".
        helper.setText(R.id.tv_jl,item.getDistance()>1000?
                CommonUtility.DoubleToDouble1( item.getDistance()/1000)+"km":item.getDistance()+"m");
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The cast drops any fraction, so a score of 4.7 draws 4 stars while tv_df shows 4.7.
        ratingBar.setStar((int) item.getScore());
        // The coupon strip and tv_rz appear only when their flag equals 1.
        helper.setGone(R.id.ll_yhq,item.getCoupon()==1);
        helper.setGone(R.id.tv_rz,item.getAut()==1);

    }
}
