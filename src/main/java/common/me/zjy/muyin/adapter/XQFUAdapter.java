/*
 * Binds a merchant's service rows: picture, name, booking count, duration, style, manipulation and
 * unit price. Two adapter-wide settings apply to every row. type toggles the v_gh view, and zzTime
 * supplies the earliest bookable date and time. Taps on the book button or the cover reach the
 * owner through child click listeners.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetMerchantServiceListAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.util.TimeUtil;

import java.util.Date;

public class XQFUAdapter extends BaseQuickAdapter<GetMerchantServiceListAction.PldBean.ServiceListBean, BaseViewHolder> {

    public XQFUAdapter() {
        super(R.layout.item_xqfw, null);
    }

    /**
     * Set it before binding or refresh afterwards. With the default "", split("z") returns [""],
     * index 1 throws, and all three texts in the try block stay unset.
     */
    private String zzTime = "";

    public String getZzTime() {
        return zzTime;
    }

    public void setZzTime(String zzTime) {
        this.zzTime = zzTime;
    }

    Context context = null;

    public XQFUAdapter(Context context) {
        super(R.layout.item_xqfw, null);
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
    protected void convert(BaseViewHolder helper, GetMerchantServiceListAction.PldBean.ServiceListBean item) {
        GlideImgManager.glideLoader(context, item.getService_head(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getService_name()); //名字
        helper.setText(R.id.tv_yyrs, "预约" + item.getBook_num());
        helper.setText(R.id.tv_fwsc, item.getDuration() + "分钟");
        // Shows the recent-booking label only when nearly_time_ago is non-empty; its text is set
        // inside the try below.
        helper.setGone(R.id.tv_zjkyd, !TextUtils.isEmpty(item.getNearly_time_ago()));
        // 0 hides v_gh and 1 shows it; any other value leaves the view as it was last bound.
        switch (type) {
            case 0:
                helper.setGone(R.id.v_gh, false);
                break;
            case 1:
                helper.setGone(R.id.v_gh, true);
                break;
        }
        // zzTime holds "<earliest date>z<time>"
        try {
            // Example: zzTime "Dz10:30" puts "10:30" in tv_kydsj and "最早可订D" in tv_dd.
            helper.setText(R.id.tv_kydsj, zzTime.split("z")[1]);
            helper.setText(R.id.tv_dd, "最早可订" + zzTime.split("z")[0]);
            // The three lines run in order and one failure skips the rest. A bad zzTime also
            // leaves this label's text unset, as does a non-numeric nearly_time_ago.
            helper.setText(R.id.tv_zjkyd, TimeUtil.getTimeFormatText(new Date(Long.parseLong(item.getNearly_time_ago()))) + "有人预订");


        } catch (Exception e) {
        }

        helper.setText(R.id.tv_style_name, item.getStyle_name());
        helper.setText(R.id.tv_manipulation_name, item.getManipulation_name());
        helper.setText(R.id.tv_dj, "￥" + item.getUnit_price());
        // The unit price shows only when is_technician is 0.
        helper.setGone(R.id.tv_dj, item.getIs_technician() == 0);

        helper.addOnClickListener(R.id.tv_yd);
        helper.addOnClickListener(R.id.iv_cover);
    }

}
