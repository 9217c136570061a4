/*
 * Shows one merchant's detail screen. On load it asks for the merchant's info and its reviews, and
 * once the info arrives it asks for the services. The info response fills shared fields (times,
 * score, location, phone, banner URLs) that tap handlers later pack into Bundles for other
 * screens. A full-screen ViewPager overlay (rl_vp) shows large images, either from a tapped banner
 * page or from an EventBus type-1 event, and a tap on a page hides it. Scrolling fades the top bar
 * from transparent to white over mHeight pixels, and booking a service fetches server time before
 * opening ChoiceTimeDialog.
 */
package common.me.zjy.muyin;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BasePhotoChoiceActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.ChoiceTimeDialog;
import common.me.zjy.base.dialog.LXKFDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantEvaluateListActionSend;
import common.me.zjy.base.server.Req.GetMerchantInfoActionSend;
import common.me.zjy.base.server.Req.GetMerchantServiceListActionSend;
import common.me.zjy.base.server.Req.GetSysDateTimeActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantCouponListAction;
import common.me.zjy.base.server.res.GetMerchantEvaluateListAction;
import common.me.zjy.base.server.res.GetMerchantInfoAction;
import common.me.zjy.base.server.res.GetMerchantServiceListAction;
import common.me.zjy.base.server.res.GetSysDateTimeAction;
import common.me.zjy.base.util.CommonUtility;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.base.view.RatingBar;
import common.me.zjy.muyin.adapter.WDPLAdapter;
import common.me.zjy.muyin.adapter.XQFUAdapter;
import common.me.zjy.muyin.baidu.LocationDemo;
import common.me.zjy.muyin.util.ObservableScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets EventBus events only between onStart and onStop, and gets scroll callbacks only after the
 * banner has been laid out once.
 */
public class XQActivity extends BasePhotoChoiceActivity implements ObservableScrollView.OnObservableScrollViewListener  {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;

    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.rating_bar_yh)
    RatingBar rating_bar_yh;

    /**
     * Every Bundle here is built from fields the merchant-info response fills, so a tap made
     * before that response arrives sends null times, a score of 0 and null location data.
     */
    @OnClick({R.id.rl_allpj,R.id.tv_qbpj,R.id.rl_vp,R.id.rl_totell,R.id.rl_tolocation,R.id.iv_bac,R.id.tv_lqq,R.id.rl_xmfu})
    void onc(View v){
        switch (v.getId()){
            case R.id.rl_allpj:
            case R.id.tv_qbpj:
                Bundle b2=new Bundle();
                b2.putString("id",id);
                // The score is passed as a double, but favorable_rate is turned into a String by
                // concatenation, so 97.5 is sent as "97.5".
                b2.putDouble("score",score);
                b2.putString("start_time",start_time);
                b2.putString("end_time",end_time);
                b2.putString("favorable_rate",favorable_rate+"");
                openActivity(ALLYHPJActivity.class,b2);
                break;
            case R.id.rl_xmfu:
                Bundle b3=new Bundle();
                b3.putString("id",id);
                b3.putInt("is_technician",is_technician);
                b3.putString("start_time",start_time);
                b3.putString("end_time",end_time);
                openActivity(ALLFWActivity.class,b3);
                break;
            case R.id.tv_lqq:
                Bundle b=new Bundle();
                b.putString("id",id);
                openActivity(XZKQActivity.class,b);
                break;
            case R.id.iv_bac:
                finish();
                break;
            case R.id.rl_tolocation:
                Bundle b1=new Bundle();
                b1.putString("longitude",longitude);
                b1.putString("merchant_name",merchant_name);
                b1.putString("latitude",latitude);
                b1.putString("location",location);
                openActivity(LocationDemo.class,b1);
                break;
            case R.id.rl_totell:
                // The contact dialog is created on the first tap and then reused. The phone number
                // is set again before each show, so it always matches the latest info response.
                if(lxkfDialog==null)lxkfDialog=new LXKFDialog(this);
                lxkfDialog.setService_phone(service_phone);
                lxkfDialog.show();
                break;
            case R.id.rl_vp:
                // rl_vp is the full-screen image viewer overlay, and a tap on the overlay itself
                // closes it.
                rl_vp.setVisibility(View.GONE);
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

    @BindView(R.id.tv_cds)
    TextView tv_cds;
    @BindView(R.id.tv_xxdz)
    TextView tv_xxdz;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_df)
    TextView tv_df;
    @BindView(R.id.tv_pjfs)
    TextView tv_pjfs;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_jje)
    TextView tv_jje;
    @BindView(R.id.tv_yysj)
    TextView tv_yysj;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_pj)
    RecyclerView mRecyclerView_pl;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_vp)
    RelativeLayout rl_vp;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.sv_main_content)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.tv_gyth)
    TextView tv_gyth;
    @BindView(R.id.tv_hpl)
    TextView tv_hpl;
    /**
     * The merchant id read from the intent's "id" extra. Every request and every outgoing Bundle
     * sends it.
     */
    String id="";
    @BindView(R.id.rl_yhq)
    RelativeLayout rl_yhq;

    @BindView(R.id.tv_rj)
    TextView tv_rj;

    private XQFUAdapter adapter;
    private WDPLAdapter adapter_pl;
    /**
     * The page index sent with the review request. Nothing in this class changes it, so the first
     * page is always requested.
     */
    private int index=0;
    private int count=10;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.iv_bac2)
    ImageView iv_bac2;
    @BindView(R.id.iv_share2)
    ImageView iv_share2;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部广告栏控件

    List<String> imageList;
    /**
     * The id has to be read before the three requests below start, because each of them sends it.
     */
    @Override
    protected void onResload() {
        id=getIntent().getStringExtra("id");
        // Heights are only known after the first layout. The listener removes itself, so it runs
        // once, and scroll callbacks are attached only after mHeight is set. Example: a banner 405
        // px tall under a 120 px top bar gives mHeight 285, the scroll distance over which the bar
        // fades in.
        convenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                convenientBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = convenientBanner.getHeight()-rl_top.getHeight();
                mObservableScrollView.setOnObservableScrollViewListener(XQActivity.this);
            }
        });
        initRecycle();
        // The info and review requests run independently. The service request waits inside the
        // info callback, because its slot label needs start_time and end_time.
        actGetMerchantInfoAction();
        actGetMerchantEvaluateListAction();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq);
        // Binding has to come after setContentView, since ButterKnife looks its views up in the
        // inflated layout, and the status-bar margins need the bound rl_top and tv_close.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setMargin(this,rl_top);
        StatusBarUtil.setMargin(this,tv_close);
        init();
        App.getInstance().setLoadSir(mObservableScrollView);

    }

    @Override
    public void onStart() {
        // Register and unregister are paired across onStart and onStop. EventBus throws if the
        // same subscriber registers twice, so the pairing must stay balanced.
        super.onStart();
        //注册事件总线
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        //取消事件总线注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void initRecycle(){
        // Both lists refuse vertical scrolling, so they sit fully inside the outer
        // ObservableScrollView. That view does all the scrolling and sends the offsets that drive
        // the title fade.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView_pl.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    /**
     * Wires both preview lists. A tap on a service row opens its detail, and its tv_yd button
     * starts booking. A tap on rl_fw in a review row opens the reviewed service. Load-more is off
     * because the previews are fixed at three services and two reviews.
     */
    private void initAdapter() {
        adapter = new XQFUAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The cast depends on this adapter being filled only by the service-list response.
                GetMerchantServiceListAction.PldBean.ServiceListBean serviceListBean = (GetMerchantServiceListAction.PldBean.ServiceListBean)baseAdapter.getItem(position);
                Bundle b=new Bundle();
                b.putString("service_id",serviceListBean.getId());
                b.putString("merchant_id",id);
                b.putString("start_time",start_time);
                b.putString("end_time",end_time);
                openActivity(DDXQActivity.class,b);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch ((view.getId())){
                    case R.id.tv_yd:
                        GetMerchantServiceListAction.PldBean.ServiceListBean pldBean = (GetMerchantServiceListAction.PldBean.ServiceListBean)baseAdapter.getItem(position);
                        // The time dialog gets the tapped service's is_technician; the
                        // merchant-level value stays for rl_xmfu.
                        actGetSysDateTimeAction(pldBean);

                        break;
                }
            }
        });
        // With load-more disabled and loadMoreEnd called, the adapter never asks for a further
        // page.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();


        adapter_pl= new WDPLAdapter(XQActivity.this);
        adapter_pl.openLoadAnimation();
        mRecyclerView_pl.setAdapter(adapter_pl);
        setemptyv(adapter);
        setemptyv(adapter_pl);

        adapter_pl.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

            }
        });
        adapter_pl.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch ((view.getId())){
                    case R.id.rl_fw:
                        // Opens the detail of the service this review belongs to, using the
                        // merchant's own opening times.
                        GetMerchantEvaluateListAction.PldBean.EvaluateListBean pldBean = (GetMerchantEvaluateListAction.PldBean.EvaluateListBean)baseAdapter.getItem(position);
                        Bundle b=new Bundle();
                        b.putString("service_id",pldBean.getService_id());
                        b.putString("merchant_id",id);
                        b.putString("start_time",start_time);
                        b.putString("end_time",end_time);
                        openActivity(DDXQActivity.class,b);
                        break;

                }

            }
        });
        adapter_pl.setEnableLoadMore(false);
        adapter_pl.loadMoreEnd();

    }

    ChoiceTimeDialog choiceTimeDialog;


    LXKFDialog lxkfDialog;


    /**
     * Runs on the main thread. For type 1, getObject2 must be a List of image URLs and getObject
     * the start index as an Integer; the (int) cast unboxes it, so a null there throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        //该方法是在UI线程当中完成,这里可以进行UI操作
        switch (event.getType()) {
            case 1://查看大图
                rl_vp.setVisibility(View.VISIBLE);
                // imageList is shared with the banner tap handler. getCount reads the field on
                // every call, so the viewer shows whichever list was stored last.
                imageList = (List<String>) event.getObject2();
                float density = getResources()
                        .getDisplayMetrics().density;
                // Sets a 15 dp gap between pages, converted to pixels, so a density of 2.0 gives
                // 30 px.
                mPager.setPageMargin((int) (15 * density));
                mPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return imageList.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Each page is inflated without a parent and added by hand. destroyItem
                        // removes that same view, and isViewFromObject works because
                        // instantiateItem returns the view itself as its key.
                        View itemView = getLayoutInflater().inflate(R.layout.item_xq_viiewpager,null);
                        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);

                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rl_vp.setVisibility(View.GONE);
                            }
                        });
                        photoView.enable();
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideImgManager.glideLoader(XQActivity.this, imageList.get(position), photoView);
                        container.addView(itemView);
                        return itemView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                // The start page is set only after the adapter is attached; before that the pager
                // has no pages to move to.
                mPager.setCurrentItem((int)event.getObject());
                break;

            case 3:
                GetMerchantCouponListAction.PldBean couponBean= (GetMerchantCouponListAction.PldBean) event.getObject();

                break;


        }
    }

    /**
     * 初始化广告栏
     */
    public void initConvenientBanner(List<String> imageUrls) {
        // Gives the banner a 16:9 height from the screen width using integer math, so a 1080 px
        // width gives 1080*9/16 = 607 px.
        convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                App.getInstance().getScreenWidth()*9/16));
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, imageUrls)
                //设置指示器样式和对齐方式
                .setPageIndicator(new int[]{R.drawable.cicle_point, R.drawable.cicle_point_c})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }
    /**
     * 广告栏图片加载,点击后查看大图
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView image_top;
        @Override
        public View createView(Context context) {
                View v= XQActivity.this.getLayoutInflater().inflate(R.layout.item_lodebanner_xq,null);
                 image_top=v.findViewById(R.id.iv_header);
                // FIT_XY stretches each image to fill the whole banner, whatever its aspect ratio.
                image_top.setScaleType(ImageView.ScaleType.FIT_XY);

            return v;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideImgManager.glideLoader(XQActivity.this,data,image_top);
            image_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared imageList is pointed at bannerList, so the viewer's adapter reads
                    // the banner URLs rather than a list from an earlier type-1 event.
                    XQActivity.this.imageList=bannerList;
                    rl_vp.setVisibility(View.VISIBLE);

                    mPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return imageList.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            View itemView = getLayoutInflater().inflate(R.layout.item_xq_viiewpager,null);
                            PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);

                            photoView.enable();
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rl_vp.setVisibility(View.GONE);
                                }
                            });
                            photoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rl_vp.setVisibility(View.GONE);
                                }
                            });
                            photoView.enable();
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideImgManager.glideLoader(XQActivity.this, imageList.get(position), photoView);
                            container.addView(itemView);
                            return itemView;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }
                    });
                    // Opens the viewer at the tapped banner's position. The banner pages were
                    // built from bannerList, so the indexes match.
                    mPager.setCurrentItem(position);
                }
            });
        }
    }



    /**
     * Pixel distance over which the top bar fades. It stays 0 until the first layout pass sets it.
     */
    private int mHeight;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {

        //大于0的时候开始设置渐变
        if (t <= 0) {
            //设置标题的背景颜色
            rl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
            //设置标题的颜色
            tv_title_top.setTextColor(Color.argb(0, 255, 255, 255));

            iv_bac.setImageAlpha(255);
            iv_share.setImageAlpha(255);
            iv_bac2.setImageAlpha(0);
            iv_share2.setImageAlpha(0);
        } else if (t > 0 && t < mHeight) {//开始渐变
            //滑动的距离与中间距离的百分比
            float scale = (float) t / mHeight;
            //透明度
            float alpha = (255 * scale);
            //设置背景色
            rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            //设置文字颜色
            tv_title_top.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            StatusBarUtil.immersive(this,0,0f);

            iv_bac.setImageAlpha((int) (255-alpha));
            iv_share.setImageAlpha((int) (255-alpha));
            iv_bac2.setImageAlpha((int) (alpha));
            iv_share2.setImageAlpha((int) (alpha));


        } else {//滑动到了一定距离

            rl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            //设置文字颜色
            tv_title_top.setTextColor(Color.argb(255, 0, 0, 0));
            StatusBarUtil.immersive(this,1,1f);

            // These calls use the int overload of ImageView.setAlpha, which sets the image alpha
            // on the same 0–255 scale as setImageAlpha.
            iv_bac.setAlpha(0);
            iv_share.setAlpha(0);
            iv_bac2.setAlpha(255);
            iv_share2.setAlpha(255);
        }


    }

    /**
     * These fields are filled from the merchant-info response and then read by the click handlers,
     * the booking dialog and the slot calculation.
     */
    private String start_time;//营业开始时间
    private String end_time;//营业结束时间
    private int full_price;//满额价(优惠金额)
    private int is_coupon;//是否有优惠券
    private int reduce_price;//立减额度(优惠金额)
    private double score;//评分
    private int per_person;//人均
    private String city;//城市
    private String location;//详细位置
    private double favorable_rate;
    private double super_opponent;
    private String banner;//图片信息[封面图片]
    private String service_phone;//商家电话
    private int distance;//距离
    private int book_num;//预约人数
    private String merchant_name;
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * The merchant-level technician flag, sent only with the rl_xmfu Bundle.
     */
    private int is_technician;

    /**
     * 获取商家详情
     */

    public void actGetMerchantInfoAction(){
        // Sends the request bean serialized with Gson. On success it copies the payload into the
        // fields and views, builds the banner, and only then chains the service-list request.
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetMerchantInfoActionSend()
                        .setPrm(new GetMerchantInfoActionSend.PrmBean(
                                ).setId(id))),XQActivity.this)
                .execute(new CommonCallback<String>(XQActivity.this) {
                    @Override
                    public void onResponse(String bean,int id) {
                        GetMerchantInfoAction response= CommonCallback.buildGson().fromJson(bean, GetMerchantInfoAction.class);
                        GetMerchantInfoAction.PldBean pld=response.getPld();
                        service_phone=pld.getService_phone();
                        is_technician=pld.getIs_technician();
                        longitude=pld.getLongitude();
                        latitude=pld.getLatitude();
                        location=pld.getLocation();
                        merchant_name=pld.getMerchant_name();
                        // The banner field is a JSON array string of image URLs. It is parsed into
                        // bannerList, which both the banner and the image viewer read.
                        bannerList=gson.fromJson(response.getPld().getBanner(), new TypeToken<List<String>>() {
                        }.getType());
                        initConvenientBanner(bannerList);
                        tv_title.setText(response.getPld().getMerchant_name());
                        tv_rj.setText(response.getPld().getPer_person()+"");

                        score=response.getPld().getScore();
                        // The score is shown as a double string, so 4.5 becomes "4.5", while the
                        // star bars below truncate it to 4.
                        tv_df.setText(score+"");
                        tv_pjfs.setText(score+"");
                        tv_cds.setText(response.getPld().getCity());
                        tv_xxdz.setText(response.getPld().getLocation());
                        tv_m.setText(response.getPld().getFull_price()+"");
                        tv_jje.setText(response.getPld().getReduce_price()+"");
                        tv_yy.setText("预约 "+response.getPld().getBook_num());

                        favorable_rate=response.getPld().getFavorable_rate();
                        // Distances above 1000 are shown in km: 2350 becomes 2.35 before
                        // DoubleToDouble1 and gets a "km" suffix. Exactly 1000 is still shown as
                        // "1000m".
                        double d=response.getPld().getDistance();
                        tv_jl.setText(response.getPld().getDistance()>1000?
                                (CommonUtility.DoubleToDouble1(d/1000d)+"km")
                                :
                                        (response.getPld().getDistance()+"m"));
                        start_time=response.getPld().getStart_time();
                        end_time=response.getPld().getEnd_time();
                        String start_timeT=start_time;
                        String end_timeT=end_time;
                        // Drops the last three characters, so "09:00:00" shows as "09:00". A
                        // string shorter than three characters makes substring throw.
                        start_timeT=start_timeT.substring(0,start_timeT.length()-3);
                        end_timeT=end_timeT.substring(0,end_timeT.length()-3);

                        tv_yysj.setText(start_timeT+"-"+end_timeT);

                        rating_bar.setStar((int)score);
                        rating_bar_yh.setStar((int)score);

                        // The coupon row is shown only when is_coupon equals exactly 1.
                        rl_yhq.setVisibility(response.getPld().getIs_coupon()==1?
                                                View.VISIBLE:View.GONE);

                        // Chained here so that start_time and end_time are already set when
                        // createwv_all parses them.
                        actGetMerchantServiceListAction();

                    }
                });
    }
    /**
     * 获取服务列表
     */

    public void actGetMerchantServiceListAction(){


        // Asks for the first three services (index 0, count 3) as a preview; the full list opens
        // through rl_xmfu.
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetMerchantServiceListActionSend()
                        .setPrm(new GetMerchantServiceListActionSend.PrmBean(
                       ).setCount(3)

                                .setIndex(0)

                                .setMerchant_id(id)
                        )),XQActivity.this)
                .execute(new CommonCallback<String>(XQActivity.this) {
                    @Override
                    public void onResponse(String bean,int id) {
                        GetMerchantServiceListAction response= CommonCallback.buildGson().fromJson(bean, GetMerchantServiceListAction.class);
                        List<GetMerchantServiceListAction.PldBean.ServiceListBean>  service_list=response.getPld().getService_list();
                        // The slot label is computed only for a non-empty list, but setNewData is
                        // still called, so an empty or null result clears the list.
                        if(service_list!=null&&service_list.size()>0){
                            adapter.setZzTime(createwv_all());
                        }
                            adapter.setNewData(service_list);
                    }
                });
    }
    List<String> bannerList;
       /**
     * 获取商家评论列表
     */

    public void actGetMerchantEvaluateListAction(){
        // Asks for five reviews from page index, then keeps at most two for the preview.
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetMerchantEvaluateListActionSend()
                        .setPrm(new GetMerchantEvaluateListActionSend.PrmBean(
                        ).setCount(5).setIndex(index).setMerchant_id(id)
                                .setSort_type(1))),XQActivity.this)
                .execute(new CommonCallback<String>(XQActivity.this) {
                    @Override
                    public void onResponse(String bean,int id) {
                        GetMerchantEvaluateListAction response= CommonCallback.buildGson().fromJson(bean, GetMerchantEvaluateListAction.class);
                        List<GetMerchantEvaluateListAction.PldBean.EvaluateListBean>  evaluate_list=response.getPld().getEvaluate_list();
                        // subList returns a view backed by the response list, which is then handed
                        // to the adapter as its data.
                        if(evaluate_list.size()>2){
                            evaluate_list=evaluate_list.subList(0,2);
                        }
                        adapter_pl.setNewData(evaluate_list);
                        tv_gyth.setText("高于同行 "+response.getPld().getSuper_opponent()+"%");
                        int total_num=response.getPld().getTotal_num();
                        int favorable_num=response.getPld().getFavorable_num();
                        // The favourable rate is truncated toward zero, so 37 of 40 gives 92.5 and
                        // shows as "92%". The total_num>0 check keeps a zero total from producing
                        // a NaN rate.
                        if(total_num>0){
                            double favorable=favorable_num;
                            double total=total_num;
                            double rate=100*(favorable/total);
                                tv_hpl.setText("好评率 "+(int) rate + "%");
                        }else {
                            tv_hpl.setText("好评率 0%");

                        }

                    }
                });
    }


    /**
     * Uses the server's clock for the booking dialog rather than the device clock. A new dialog is
     * built on each tap, holding the tapped service's id, name, price, duration and technician
     * flag, plus the merchant's id and opening times.
     */
    public void actGetSysDateTimeAction(GetMerchantServiceListAction.PldBean.ServiceListBean pldBean){
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(new GetSysDateTimeActionSend()
                        .setPrm(new GetSysDateTimeActionSend.PrmBean(
                        ))),XQActivity.this)
                .execute(new CommonCallback<String>(XQActivity.this) {
                    @Override
                    public void onResponse(String bean,int ids) {
                        GetSysDateTimeAction response= CommonCallback.buildGson().fromJson(bean, GetSysDateTimeAction.class);
                            long datetime=response.getPld().getDatetime();
                            choiceTimeDialog=new ChoiceTimeDialog(XQActivity.this);
                            choiceTimeDialog.setDatetime(datetime);
                            choiceTimeDialog.setStart_time(start_time);
                            choiceTimeDialog.setEnd_time(end_time);
                            choiceTimeDialog.setService_id(pldBean.getId());
                            choiceTimeDialog.setService_name(pldBean.getService_name());
                            choiceTimeDialog.setUnit_price(pldBean.getUnit_price());
                            choiceTimeDialog.setDuration(pldBean.getDuration());
                            choiceTimeDialog.setMerchant_id(id);
                            choiceTimeDialog.setIs_technician(pldBean.getIs_technician());
                            choiceTimeDialog.show();
                    }
                });

    }

    /**
     * Parses "HH:mm..." opening and closing times and rounds 30 minutes or more up to the next
     * hour, so "08:45:00" gives hS 9 and "22:10:00" gives hE 22. Slot index i stands for hour i/2,
     * with an odd i meaning half past: i=19 gives "09:30 " with a trailing space. currentHour is
     * the device hour plus one, so 14:20 gives 15.
     */
    private String createwv_all() {

        String[] start_timeStrs =start_time.split(":");
        String[] end_timeStrs=end_time.split(":");

        List<String> list=new ArrayList<>();

        int hS=Integer.parseInt(start_timeStrs[0]);
        int mS=Integer.parseInt(start_timeStrs[1]);
        if(mS>=30) hS=hS+1;
        int hE=Integer.parseInt(end_timeStrs[0]);
        int mE=Integer.parseInt(end_timeStrs[1]);
        if(mE>=30) hE=hE+1;

        Calendar mCal=Calendar.getInstance();
       int currentHour= (mCal.get(Calendar.HOUR_OF_DAY)+1);

            // The same-day case. With hS 9, hE 22 and currentHour 15, slots run from i=30 to i=44,
            // so the result is "今天z15:00". At 23:10, currentHour is 24, which is not below 22, so
            // the list stays empty and the next-day label is used.
            if(hS<hE){

                for (int i = 0; i < (24*2+1); i++) {
                    // Before opening, every slot from opening to closing is listed. Otherwise
                    // slots from currentHour up to closing are listed, but only while currentHour
                    // lies from the opening hour up to, not including, the closing hour. Any other case leaves
                    // the list empty.
                    if(currentHour<hS){
                        if(i>=hS*2&&i<=hE*2){
                            list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                        }
                    }else {

                        if(currentHour>=hS&&currentHour<hE){
                            if(i>=currentHour*2
                                    &&i<=hE*2
                                    )
                                list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                        }
                    }

                }
            }
            else {
                // The overnight case, where closing is at or before opening. The first loop lists
                // early-morning slots before closing and the second lists slots from opening to
                // midnight. With hS 20, hE 2 and currentHour 23, only i 46 to 48 are added, and
                // once "24:00" is removed the result is "今天z23:00".
                int i;
                for ( i = 0; i < hE*2; i++) {
                     if(currentHour<0) {
                         if(i>=0){
                             list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                         }
                     }else {
                         if(currentHour>0&&currentHour<hE) {
                             if(i>=currentHour*2){
                                 list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                             }

                         }
                     }



                }
                for ( i = hS*2; i < (24*2+1); i++) {
                    if (currentHour < hS) {
                        if(i>=hS*2){
                            list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                        }
                    } else {
                        if(currentHour>=hS&&currentHour<(24*2+1)) {
                            if(i>=currentHour*2){
                                list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                            }
                        }

                    }


                }




            }

              String temp;
        // Only index 48 produces "24:00", and it is removed by exact match before the list is
        // checked, so a list that held only "24:00" falls back to the next day.
        list.remove("24:00");
        if(list.size()==0){
            temp = createwv_allNOToday();
        }else {
            // Only the first remaining slot is returned.
            temp = "今天z" + list.get(0);
        }



        return temp;
    }
    /**
     * Builds the same slot list with no current-hour filter and returns the first slot with a
     * "明天z" prefix. With hours 9 to 22 that is "明天z09:00"; for the overnight hours 20 to 2, the
     * morning loop comes first, so it is "明天z00:00". list.get(0) throws if no slot is produced.
     */
    private String createwv_allNOToday() {

        String[] start_timeStrs =start_time.split(":");
        String[] end_timeStrs=end_time.split(":");

        List<String> list=new ArrayList<>();


        int hS=Integer.parseInt(start_timeStrs[0]);
        int mS=Integer.parseInt(start_timeStrs[1]);
        if(mS>=30) hS=hS+1;
        int hE=Integer.parseInt(end_timeStrs[0]);
        int mE=Integer.parseInt(end_timeStrs[1]);
        if(mE>=30) hE=hE+1;


        if(hS<hE){

            for (int i = 0; i < (24*2+1); i++) {

                        if(i>=hS*2&&i<=hE*2){
                            list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

                        }
            }
        }
        else {
            int i;
            for ( i = 0; i < hE*2; i++) {

                list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

            }
            for ( i = hS*2; i < (24*2+1); i++) {

                        list.add((i / 2 < 10 ? ("0" + i / 2) : (i / 2)) + ":" + (i % 2 != 0 ? "30 " : "00"));

            }




        }

        // "24:00" is dropped here too, so midnight is never offered as the first slot.
        list.remove("24:00");
        return "明天z" + list.get(0);
    }

}
