/*
 * Binds technician rows for booking: name, per-minute price, total for the chosen duration, score,
 * booked state, picture and a choice check. duration and type apply to every row, so set them
 * before binding or refresh afterwards. wait_time drives both the booked label and whether ll_c
 * stays clickable.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetTechnicianListAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class XQYDAdapter extends BaseQuickAdapter<GetTechnicianListAction.PldBean.TechnicianListBean, BaseViewHolder> {
    public XQYDAdapter() {
        super(R.layout.item_xqyd, null);
    }

    /**
     * Minutes multiplied by each technician's unit price for the total shown on every row.
     */
    private int duration = 0;

    public int getDuration() {
        return duration;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    Context context = null;

    /**
     * Use this constructor: convert reads colours from the context's resources.
     */
    public XQYDAdapter(Context context) {
        super(R.layout.item_xqyd, null);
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
    protected void convert(BaseViewHolder helper, GetTechnicianListAction.PldBean.TechnicianListBean item) {

        // A null or non-numeric score makes Double.valueOf throw and stops the bind; an empty
        // formatted result shows "暂无".
        String technician_score = CommonUtility.DoubleToDouble1(Double.valueOf(item.getTechnician_score()));
        helper.setText(R.id.tv_title, item.getTechnician_name());
        helper.setText(R.id.tv_money, "￥" + item.getUnit_price() + "/分钟");
        // Example: unit price 2 and duration 60 give a total of 120 in brackets; with duration 0
        // every total is 0.
        helper.setText(R.id.tv_money_total, "(￥" + item.getUnit_price() * duration + ")");
        helper.setText(R.id.tv_technician_score, "评分 " + (TextUtils.isEmpty(technician_score) ? "暂无" : technician_score));
        // Only the exact string "0" blanks the label; any other value shows "已被预订".
        helper.setText(R.id.tv_wait_time, TextUtils.equals(item.getWait_time(), "0") ? "" : "已被预订");
        GlideImgManager.glideLoader(context, item.getTechnician_head(), helper.getView(R.id.iv_cover));
        switch (type) {
            case 0:
                helper.setGone(R.id.v_gh, false);
                break;
            case 1:
                helper.setGone(R.id.v_gh, true);
                break;
        }
        helper.addOnClickListener(R.id.ll_bac);
        helper.addOnClickListener(R.id.ll_c);

        // The check comes from the bean's choice flag, so selection is changed by updating the
        // data and rebinding.
        helper.setChecked(R.id.tv_ghjs, item.isChoice());

        // an already booked technician is greyed out and cannot be chosen
        if (Integer.valueOf(item.getWait_time()) == 1) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.my_texta));
            ((TextView) helper.getView(R.id.tv_money_total)).setTextColor(context.getResources().getColor(R.color.my_texta));
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(context.getResources().getColor(R.color.my_texta));
            // Both branches set colours and clickability on every bind, so a recycled row never
            // keeps the greyed state of its last item; Integer.valueOf above throws on a
            // non-numeric wait_time.
            helper.getView(R.id.ll_c).setClickable(false);

        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.my_text3));
            ((TextView) helper.getView(R.id.tv_money_total)).setTextColor(context.getResources().getColor(R.color.my_textwmk));
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(context.getResources().getColor(R.color.my_blue));
            helper.getView(R.id.ll_c).setClickable(true);
        }
    }
}
