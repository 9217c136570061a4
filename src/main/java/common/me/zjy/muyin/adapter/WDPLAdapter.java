/*
 * Binds evaluation rows from one of three bean shapes, picked by the type field, and then fills
 * the shared views from local variables gathered in the switch. Each branch sets which panels show
 * and copies its bean's fields into those locals. The code after the switch reads only the locals,
 * so any field a branch does not fill keeps its empty string, zero or empty list. Each row builds
 * its own three-column picture grid with XQPLPicAdapter, and a tap on a picture is posted to the
 * default EventBus instead of being handled here.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.res.GetEvaluateListAction;
import common.me.zjy.base.server.res.GetMerchantEvaluateListAction;
import common.me.zjy.base.server.res.GetMerchantServiceEvaluateListAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One row layout (item_wdpj) renders three kinds of evaluation beans. The cast in convert follows
 * type, so type must match the bean class in the data set, or the cast throws ClassCastException.
 */
public class WDPLAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Passed to every image load and to the nested picture adapter in convert; the no-argument
     * constructor leaves it null.
     */
    Context context = null;

    public WDPLAdapter() {
        super(R.layout.item_wdpj, null);
    }

    public WDPLAdapter(Context context) {
        super(R.layout.item_wdpj, null);
        this.context = context;
    }

    /**
     * convert reads this on every bind, so a change only reaches rows that are bound again
     * afterwards.
     */
    int type = 0;//0 商户评价 1服务评价 2我的评价

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Every value starts empty or zero, so a branch fills only the fields its bean carries and
        // the shared code below still runs.
        String head = "", nickname = "", merchant_head = "", style_name = "", manipulation_name = "", service_name = "", content = "", imgs = "", reply = "", add_time = "", service_head = "";
        int score = 0, duration = 0, is_vip = 0, is_aut = 0;
        List<String> technician_name = new ArrayList<>();
        // With a type other than 0, 1 or 2 no branch runs, and the row shows only the empty
        // defaults.
        switch (type) {
            case 0:
                // setGone(id, true) makes a view visible and false makes it gone, so case 0 shows
                // the rl_fw service panel and hides the tv_fwxm line.
                helper.setGone(R.id.tv_fwxm, false);
                helper.setGone(R.id.rl_fw, true);
                GetMerchantEvaluateListAction.PldBean.EvaluateListBean evaluateListBean = (GetMerchantEvaluateListAction.PldBean.EvaluateListBean) item;
                head = evaluateListBean.getHead();
                nickname = evaluateListBean.getNickname();
                score = evaluateListBean.getScore();
                service_name = evaluateListBean.getService_name();
                service_head = evaluateListBean.getService_head();
                style_name = evaluateListBean.getHealthcare_style_name();
                manipulation_name = evaluateListBean.getMassage_manipulation_name();
                duration = evaluateListBean.getDuration();
                content = evaluateListBean.getContent();
                imgs = evaluateListBean.getImgs();
                reply = evaluateListBean.getReply();
                is_vip = evaluateListBean.getIs_vip();
                add_time = evaluateListBean.getAdd_time();

                helper.setText(R.id.tv_service_name, service_name);
                helper.setText(R.id.tv_healthcare_style_name, style_name + "\t" + manipulation_name);
                helper.setText(R.id.tv_duration, duration + "分钟");
                GlideImgManager.glideLoader(context, service_head, helper.getView(R.id.iv_cover2));

                break;
            case 1:
                helper.setGone(R.id.rl_fw, false);
                helper.setGone(R.id.tv_fwxm, false);
                // Case 1 hides both the service panel and the service line, leaving only reviewer,
                // score, text, pictures and reply.
                GetMerchantServiceEvaluateListAction.PldBean.EvaluateListBean evaluateListBean1 = (GetMerchantServiceEvaluateListAction.PldBean.EvaluateListBean) item;
                head = evaluateListBean1.getHead();
                nickname = evaluateListBean1.getNickname();
                score = evaluateListBean1.getScore();
                content = evaluateListBean1.getContent();
                imgs = evaluateListBean1.getImgs();
                reply = evaluateListBean1.getReply();
                is_vip = evaluateListBean1.getIs_vip();
                add_time = evaluateListBean1.getAdd_time();
                break;
            case 2:
                helper.setGone(R.id.rl_wdpl, true);
                helper.setGone(R.id.tv_fwxm, true);
                // Case 2 is the only branch that fills merchant_head, is_aut and technician_name,
                // so the merchant picture, the verified mark and the technician list appear only
                // here.
                GetEvaluateListAction.PldBean evaluateListBean2 = (GetEvaluateListAction.PldBean) item;
                score = evaluateListBean2.getScore();
                content = evaluateListBean2.getContent();
                imgs = evaluateListBean2.getImgs();
                reply = evaluateListBean2.getReply();
                nickname = evaluateListBean2.getNickname();
                head = evaluateListBean2.getHead();
                String merchant_name = evaluateListBean2.getMerchant_name();
                merchant_head = evaluateListBean2.getMerchant_head();
                double merchant_score = evaluateListBean2.getMerchant_score();
                is_aut = evaluateListBean2.getIs_aut();
                service_name = evaluateListBean2.getService_name();
                duration = evaluateListBean2.getDuration();
                is_vip = evaluateListBean2.getIs_vip();
                // Turned into a string with + "" so the shared parse below treats it the same way
                // as the other two beans.
                add_time = evaluateListBean2.getAdd_time() + "";
                technician_name = evaluateListBean2.getTechnician_name();

                helper.setText(R.id.tv_merchant_score, merchant_score + "");
                helper.setText(R.id.tv_merchant_name, merchant_name);
                ((RatingBar) helper.getView(R.id.rb_merchant_score)).setStar((float) merchant_score);
                break;
        }
        // Both ids are registered on every row, whatever the type; taps reach the adapter owner's
        // child click listener.
        helper.addOnClickListener(R.id.rl_fw);
        helper.addOnClickListener(R.id.rl_wdpl);
        // Only is_vip == 1 shows the VIP mark; any other value hides it.
        helper.setGone(R.id.iv_vip, is_vip == 1);
        helper.setGone(R.id.view_line, false);
        // The reply panel shows only when reply is neither null nor empty.
        helper.setGone(R.id.rl_hf, !TextUtils.isEmpty(reply));

        GlideImgManager.glideLoaderHeader(context, head, helper.getView(R.id.iv_cover));
        GlideImgManager.glideLoader(context, merchant_head, helper.getView(R.id.iv_cover1));
        helper.setText(R.id.tv_des, content);
        // Example: service "S", no technicians and duration 60 give "服务项目：S 时长：60分钟". With
        // technicians A and B, List.toString adds brackets: " 技师：[A, B]".
        helper.setText(R.id.tv_fwxm, "服务项目：" + service_name + (technician_name.size() == 0 ? "" : " 技师：" + technician_name.toString()) + " 时长：" + duration + "分钟");
        helper.setText(R.id.tv_reply, reply);
        // If add_time is empty, null or not a number, parseLong throws and the time is blanked,
        // not left over from a recycled row.
        try {
            helper.setText(R.id.tv_time, TimeDateUtils.formatDateHHMM(Long.parseLong(add_time)));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_title, nickname);//用户名字
        helper.setText(R.id.tv_scor, score + "");
        ((RatingBar) helper.getView(R.id.rating_bar)).setStar(score);
        helper.setGone(R.id.tv_is_aut, is_aut == 1);

        // A new layout manager and picture adapter are made on each bind, so a recycled row never
        // keeps the last item's pictures; the override stops the inner grid from scrolling
        // vertically.
        RecyclerView mRecyclerView = helper.getView(R.id.rv_iv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        XQPLPicAdapter adapterInfo = new XQPLPicAdapter(context);
        mRecyclerView.setAdapter(adapterInfo);
        adapterInfo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Event type 1 carries the tapped index and this row's full picture list; a
                // subscriber must read both.
                EventBus.getDefault().post(new EventBean().setType(1).setObject(position).setObject2(adapter.getData()));
            }
        });
        // imgs is a serialized list that GsonUtil.toList turns into the picture strings for the
        // grid.
        adapterInfo.setNewData(GsonUtil.toList(imgs));

    }

}
