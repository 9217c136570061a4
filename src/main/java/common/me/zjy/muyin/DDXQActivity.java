/*
 * Shows one merchant service and starts its booking: the header, price and duration, a list of
 * info sections, a short preview of user reviews and a full-screen image pager. onResload reads
 * the ids and the time window from the intent and fires two independent POSTs. The service-info
 * reply fills the header and the section list, and the review reply fills the score, the
 * good-review rate and at most two reviews. The replies can arrive in either order, so the details
 * check box, the booking tap and the image pager all rely on state that only the service-info
 * reply sets. EventBus events of type 12 open the pager, and booking first fetches the server time
 * before it shows ChoiceTimeDialog.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BasePhotoChoiceActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.ChoiceTimeDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantServiceEvaluateListActionSend;
import common.me.zjy.base.server.Req.GetMerchantServiceInfoActionSend;
import common.me.zjy.base.server.Req.GetSysDateTimeActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantServiceEvaluateListAction;
import common.me.zjy.base.server.res.GetMerchantServiceInfoAction;
import common.me.zjy.base.server.res.GetSysDateTimeAction;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.adapter.FWXQAdapter;
import common.me.zjy.muyin.adapter.WDPLAdapter;
import common.me.zjy.muyin.bean.CommonTraBean;
import common.me.zjy.muyin.bean.FWXQtempBean;
import common.me.zjy.muyin.bean.SXtempBean;
import common.me.zjy.muyin.util.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDXQActivity extends BasePhotoChoiceActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_book_num)
    TextView tv_book_num;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_style_name)
    TextView tv_style_name;
    @BindView(R.id.tv_manipulation_name)
    TextView tv_manipulation_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_gyth)
    TextView tv_gyth;
    @BindView(R.id.tv_hpl)
    TextView tv_hpl;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.cb_ckqw)
    CheckBox cb_ckqw;
    @BindView(R.id.rating_bar_yh)
    RatingBar rating_bar_yh;
    /*图文相关*/
    @BindView(R.id.rv_xq)
    RecyclerView rv_xq;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;
    @BindView(R.id.sv_main_content)
    ObservableScrollView sv_main_content;
    @BindView(R.id.tv_tk_kf)
    TextView tv_tk_kf;
    /*用户评论*/
    @BindView(R.id.rv_pj)
    RecyclerView mRecyclerView_pl;
    private WDPLAdapter adapter_pl;
    private FWXQAdapter adapter_fwxq;
    /**
     * Scratch list for building sections; each section is given its own fresh list, so reassigning
     * it leaves sections already added untouched.
     */
    List<SXtempBean.DesBean> des;
    ArrayList<FWXQtempBean> listBeansfw = new ArrayList<>();
    String merchant_id, service_id;
    private List<String> effect_list, part_list;
    private List<CommonTraBean.ServiceContentBean> service_content;
    private List<CommonTraBean.DetailsBean> details;
    /**
     * Service-info payload; it stays null until that reply arrives, which the booking callback
     * checks.
     */
    GetMerchantServiceInfoAction.PldBean pldBean;
    /**
     * Section list shown by adapter_fwxq; the service-info reply fixes its entries at indices 0 to
     * 2.
     */
    ArrayList<SXtempBean> listsxBeans;
    /**
     * The time window from the intent is passed unchanged to the all-reviews page and to the
     * booking dialog.
     */
    private String start_time;
    //时间
    private String end_time;
    /**
     * Both stay 0.0 until the review reply arrives, so an early tap on all reviews sends zeros.
     */
    private double score;
    private double favorable_rate;
    @BindView(R.id.tv_zj)
    TextView tv_zj;

    /**
     * Sections 0 to 2 are built by the service-info response. The details section is appended as
     * index 3 when checked and removed by that index when unchecked, so no other section may be
     * inserted before it. details and listsxBeans exist only after the service-info response, so
     * until it has come the box is unchecked again.
     */
    @OnCheckedChanged(R.id.cb_ckqw)
    void onChecked(boolean checked) {
        if (listsxBeans == null) {
            cb_ckqw.setChecked(false);
            return;
        }
        cb_ckqw.setText(checked ? "收起" : "查看图文详情");
        if (checked) {
            // Each details entry becomes a type 4 row; concatenating with "" turns a null
            // description into the text null.
            des = new ArrayList();
            for (int i = 0; i < details.size(); i++) {
                des.add(new SXtempBean.DesBean().setType(4).setDetails_desc(details.get(i).getDetails_desc() + "").setDetails_img(details.get(i).getDetails_img()));
            }
            // Appended at the end, which is index 3 only while exactly the three base sections are
            // present.
            listsxBeans.add(new SXtempBean().setTitle("图文详情").setDes(des));
        } else {
            listsxBeans.remove(3);
        }
        adapter_fwxq.notifyDataSetChanged();
        rv_xq.smoothScrollToPosition(1);
    }

    @OnClick({R.id.tv_qbpj, R.id.iv_bac, R.id.tv_close, R.id.rl_allpj, R.id.tv_zf})
    void onc(View view) {
        switch (view.getId()) {
            // The all-reviews row and its text open the same page with the same bundle.
            case R.id.rl_allpj:
            case R.id.tv_qbpj:
                Bundle b = new Bundle();
                b.putString("service_id", service_id);
                b.putDouble("score", score);
                b.putString("start_time", start_time);
                b.putString("end_time", end_time);
                // favorable_rate goes as a string while score goes as a double, e.g. 0.95 becomes
                // "0.95".
                b.putString("favorable_rate", favorable_rate + "");
                openActivity(ALLYHPJActivity.class, b);
                break;
            case R.id.iv_bac:
                finish();
                break;

            // Hides the pager overlay; the pager and its adapter stay set.
            case R.id.tv_close:
                rl_vp.setVisibility(View.GONE);
                break;
            // Booking needs the server clock, so the dialog opens only from the time reply.
            case R.id.tv_zf:
                actGetSysDateTimeAction();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    ChoiceTimeDialog choiceTimeDialog;

    @Override
    protected void onResload() {
        service_id = getIntent().getStringExtra("service_id");
        merchant_id = getIntent().getStringExtra("merchant_id");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        // Missing string extras leave the fields null.
        tv_title_top.setText("服务详情");
        initRecycle();
        // Converts 15 dp to pixels, e.g. 45 px at density 3; the cast drops any fraction.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        // The two requests are independent, so their replies may arrive in either order.
        actGetMerchantServiceInfoAction(service_id);
        actGetMerchantServiceEvaluateListAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xq_fw);
        // Binding must follow setContentView so the ids resolve, and must come before setLoadSir,
        // which uses sv_main_content.
        ButterKnife.bind(this);
        App.getInstance().setLoadSir(sv_main_content);
        // Registration lets onMessageEvent receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity so their callbacks do not update
        // destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        // Both lists refuse vertical scrolling, so they lay out every row and move with the outer
        // ObservableScrollView.
        mRecyclerView_pl.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_xq.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter_pl = new WDPLAdapter(this);
        adapter_pl.openLoadAnimation();
        mRecyclerView_pl.setAdapter(adapter_pl);
        setemptyv(adapter_pl);
        adapter_pl.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Only a preview is shown, so load-more is switched off and marked finished.
        adapter_pl.setEnableLoadMore(false);
        adapter_pl.loadMoreEnd();
        // Created now, but attached to rv_xq only once the service-info reply supplies its data.
        adapter_fwxq = new FWXQAdapter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            // Type 12 carries the tapped detail's position as its object; the cast assumes an
            // Integer.
            case 12://服务详情大图预览
                // Each event installs a fresh adapter that pages over details, which only the
                // service-info reply sets.
                mPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return details.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Tapping a page or its photo closes the overlay.
                        View itemView = getLayoutInflater().inflate(R.layout.item_xq_viiewpager, null);
                        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        // Turns on the photo's gesture zoom before the image loads.
                        photoView.enable();
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideImgManager.glideLoader(DDXQActivity.this, details.get(position).getDetails_img(), photoView);
                        container.addView(itemView);
                        return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Pages are added and removed by hand, so isViewFromObject compares the
                        // page view with itself.
                        container.removeView((View) object);
                    }
                });
                rl_vp.setVisibility(View.VISIBLE);
                mPager.setCurrentItem((int) event.getObject());
                break;
        }
    }

    public void actGetMerchantServiceInfoAction(String service_id) {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetMerchantServiceInfoActionSend().setPrm(new GetMerchantServiceInfoActionSend.PrmBean().setService_id(service_id))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantServiceInfoAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantServiceInfoAction.class);
                        // Kept for the booking dialog, which reads the name, id, price, duration
                        // and is_technician from it.
                        pldBean = response.getPld();
                        tv_title.setText(pldBean.getService_name());
                        tv_book_num.setText("预约 " + pldBean.getBook_num());
                        tv_unit_price.setText("￥" + pldBean.getUnit_price());
                        // is_technician 0 shows the unit price; any other value hides it.
                        tv_unit_price.setVisibility(pldBean.getIs_technician() == 0 ? View.VISIBLE : View.GONE);
                        tv_style_name.setText(pldBean.getStyle_name());
                        tv_manipulation_name.setText(pldBean.getManipulation_name());
                        GlideImgManager.glideLoader(DDXQActivity.this, pldBean.getService_head(), iv_cover);
                        effect_list = response.getPld().getEffect_names();
                        part_list = response.getPld().getPart_names();
                        // service_content and details arrive as JSON strings inside the payload
                        // and are parsed into typed lists here.
                        service_content = CommonCallback.buildGson().fromJson(response.getPld().getService_content(), new TypeToken<List<CommonTraBean.ServiceContentBean>>() {
                        }.getType());
                        details = CommonCallback.buildGson().fromJson(response.getPld().getDetails(), new TypeToken<List<CommonTraBean.DetailsBean>>() {
                        }.getType());
                        // Sections are added in a fixed order, efficacy, content and body parts,
                        // which gives the indices 0, 1 and 2 that onChecked depends on.
                        listsxBeans = new ArrayList<>();
                        des = new ArrayList<>();

                        //服务功效信息
                        des = new ArrayList<>();
                        for (int i = 0; i < effect_list.size(); i++) {
                            // Codes 1, 2 and 3 mark which section a row belongs to; efficacy and
                            // part rows start unchecked.
                            des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle(effect_list.get(i)));
                        }
                        listsxBeans.add(new SXtempBean().setTitle("服务功效").setDes(des));

                        //服务内容
                        des = new ArrayList<>();
                        for (int i = 0; i < service_content.size(); i++) {
                            des.add(new SXtempBean.DesBean().setType(2).setContent_time(service_content.get(i).getContent_time() + "").setContent_name(service_content.get(i).getContent_name()));
                        }
                        listsxBeans.add(new SXtempBean().setTitle("服务内容").setDes(des));

                        //针对部位
                        des = new ArrayList<>();
                        for (int i = 0; i < part_list.size(); i++) {
                            des.add(new SXtempBean.DesBean().setCheck(false).setType(3).setTitle(part_list.get(i)));
                        }
                        listsxBeans.add(new SXtempBean().setTitle("针对部位").setDes(des));


                        // The adapter reaches rv_xq only here, so the section list stays empty
                        // until this reply arrives.
                        adapter_fwxq.setNewData(listsxBeans);
                        rv_xq.setAdapter(adapter_fwxq);
                        //手艺人不显示价格
                        if (pldBean.getIs_technician() == 1) {
                            tv_zj.setText("服务时长");
                        } else {
                            tv_zj.setText("￥" + pldBean.getUnit_price());
                        }
                        // The duration is in minutes and is shown in two places.
                        tv_duren.setText(pldBean.getDuration() + "分钟");
                        tv_topduren.setText(pldBean.getDuration() + "分钟");
                    }
                });
    }

    @BindView(R.id.tv_duren)
    TextView tv_duren;
    @BindView(R.id.tv_topduren)
    TextView tv_topduren;
    @BindView(R.id.tv_tk_lasttime)
    TextView tv_tk_lasttime;

    public void actGetMerchantServiceEvaluateListAction() {
        // Asks for the first 5 reviews with sort type 1, although only two are shown.
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetMerchantServiceEvaluateListActionSend().setPrm(new GetMerchantServiceEvaluateListActionSend.PrmBean().setCount(5).setIndex(0).setService_id(service_id).setSort_type(1))), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantServiceEvaluateListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantServiceEvaluateListAction.class);
                        GetMerchantServiceEvaluateListAction.PldBean pldBean = response.getPld();
                        score = pldBean.getScore();
                        favorable_rate = pldBean.getFavorable_rate();
                        tv_score.setText(pldBean.getScore() + "");
                        // The star bar takes the whole part of the score, e.g. 4.8 gives 4 stars.
                        rating_bar_yh.setStar((int) pldBean.getScore());
                        tv_gyth.setText("高于同行 " + response.getPld().getSuper_opponent() + "%");//高于同行
                        //好评率
                        int total_num = response.getPld().getTotal_num();
                        int favorable_num = response.getPld().getFavorable_num();
                        // The rate is worked out here from the counts and truncated, e.g. 7 of 9
                        // gives 77%. With no reviews it shows 0% instead of dividing by zero.
                        if (total_num > 0) {
                            tv_hpl.setText("好评率 " + (int) ((double) favorable_num / total_num * 100) + "%");
                        } else {
                            tv_hpl.setText("好评率 " + 0 + "%");
                        }
                        adapter_pl.setType(1);
                        List<GetMerchantServiceEvaluateListAction.PldBean.EvaluateListBean> evaluate_list = response.getPld().getEvaluate_list();
                        // subList returns a view of the reply's first two reviews.
                        if (evaluate_list.size() > 2) {
                            evaluate_list = evaluate_list.subList(0, 2);
                        }
                        adapter_pl.setNewData(evaluate_list);
                    }
                });
    }

    public void actGetSysDateTimeAction() {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetSysDateTimeActionSend().setPrm(new GetSysDateTimeActionSend.PrmBean())), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetSysDateTimeAction response = CommonCallback.buildGson().fromJson(bean, GetSysDateTimeAction.class);
                        // The dialog needs pldBean, which is set only by the service-info
                        // response; until it has come, the tap opens nothing.
                        if (pldBean == null) {
                            return;
                        }
                        // The server time, not the device clock, is handed to the dialog.
                        long datetime = response.getPld().getDatetime();
                        // Each tap builds a new dialog, and the field keeps only the latest.
                        choiceTimeDialog = new ChoiceTimeDialog(DDXQActivity.this);
                        choiceTimeDialog.setDatetime(datetime);
                        choiceTimeDialog.setStart_time(start_time);
                        choiceTimeDialog.setEnd_time(end_time);
                        choiceTimeDialog.setService_name(pldBean.getService_name());
                        choiceTimeDialog.setService_id(pldBean.getId());
                        choiceTimeDialog.setUnit_price(pldBean.getUnit_price());
                        choiceTimeDialog.setDuration(pldBean.getDuration());
                        choiceTimeDialog.setMerchant_id(merchant_id);
                        // The dialog gets the service's own is_technician, as the price display
                        // does; the merchant page's rows do not hand it on.
                        choiceTimeDialog.setIs_technician(pldBean.getIs_technician());
                        choiceTimeDialog.show();
                    }
                });
    }
}
