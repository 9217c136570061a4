/*
 * Builds the home screen of this fragment. A location fix picks the city, and the nav grid,
 * banner, extend image, weather line and a paged merchant list are each loaded by a server request
 * whose callback fills its own view. onInitData starts the location client and the first requests.
 * The first fix that carries a city triggers the city-list lookup, which either reloads every
 * section through the same path as a city-change event or only asks for the banner and extend
 * image again. The merchant list shares index, count, sort_type and filter with the sort tabs, the
 * sort panel and the filter panel: changing sort or filter sets index to 0 and asks again, while
 * load more moves index forward by count. EventBus events of type 4 and 14 reload the home or
 * restart location.
 */
package common.me.zjy.muyin.frg;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wkp.sticklayout_lib.widget.StickLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import common.me.zjy.base.BaseFragment;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetCityListActionSend;
import common.me.zjy.base.server.Req.GetHomeBannerActionSend;
import common.me.zjy.base.server.Req.GetHomeExtendActionSend;
import common.me.zjy.base.server.Req.GetHomeNavListActionSend;
import common.me.zjy.base.server.Req.GetMerchantListActionSend;
import common.me.zjy.base.server.Req.GetSearchFilterListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetCityListAction;
import common.me.zjy.base.server.res.GetHomeBannerAction;
import common.me.zjy.base.server.res.GetHomeExtendAction;
import common.me.zjy.base.server.res.GetHomeNavListAction;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.base.server.res.GetSearchFilterListAction;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.FXXQActivity;
import common.me.zjy.muyin.GetHomeResActivity;
import common.me.zjy.muyin.HomeXZKQActivity;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.SearchOneActivity;
import common.me.zjy.muyin.SearchResActivity;
import common.me.zjy.muyin.WDXXActivity;
import common.me.zjy.muyin.XQActivity;
import common.me.zjy.muyin.XZCityActivity;
import common.me.zjy.muyin.adapter.MainAdapter;
import common.me.zjy.muyin.adapter.OneTopAdapter;
import common.me.zjy.muyin.adapter.SaiXuanAdapter;
import common.me.zjy.muyin.adapter.SaiXuanPXAdapter;
import common.me.zjy.muyin.bean.NowWBean;
import common.me.zjy.muyin.bean.OneButtonCenterBean;
import common.me.zjy.muyin.bean.SXtempBean;
import common.me.zjy.muyin.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聚合页面.
 *
 */

public class OneFragment extends BaseFragment {
    private String TAG = "MainActivity";
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_tHomeExtend)
    ImageView iv_tHomeExtend;

    /**
     * Fills mRecyclerView with merchant entries; each list response either replaces its data (when
     * index is 0) or appends to it.
     */
    private MainAdapter adapter;
    /**
     * Feeds the four-column grid rv_top with nav entries plus one trailing entry for all styles.
     */
    private OneTopAdapter adaptertop;

    @BindView(R.id.rv_top)
    RecyclerView rv_top;//title 栏目滚动条
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶层banner
    @BindView(R.id.rv_sx)
    RecyclerView rv_sx;//筛选
    /**
     * Its height is set each time the panel opens: 206 dp for the sort list and 460 dp for the
     * filter list.
     */
    @BindView(R.id.rl_ok)
    RelativeLayout rl_ok;//筛选


    /**
     * Shows the four filter groups built by setlsDEF; the ll_ok handler reads the check marks back
     * from its data.
     */
    private SaiXuanAdapter saiXuanAdapter;
    /**
     * Shows the five sort options; tapping one sets sort_type to that option's id.
     */
    private SaiXuanPXAdapter saiXuanPXAdapter;
    @BindView(R.id.sl)
    StickLayout sl;
    @BindView(R.id.icl_sx)
    View icl_sx;
    /**
     * Made visible when the first or fourth tab is tapped, and hidden again by setTabDef.
     */
    @BindView(R.id.v_totop)
    View v_totop;
    /**
     * Container of the sort and filter panel; the tab handlers treat it being visible as the panel
     * being open.
     */
    @BindView(R.id.ll_incl)
    LinearLayout ll_incl;
    @BindView(R.id.radiobutton_sx_1)
    CheckBox radiobutton_sx_1;
    @BindView(R.id.radiobutton_sx_2)
    CheckBox radiobutton_sx_2;
    @BindView(R.id.radiobutton_sx_3)
    CheckBox radiobutton_sx_3;


    /**
     * 筛选条件组装
     */

    ArrayList<SXtempBean> listsxBeans;
    /**
     * Created once in onInitData and sent with every merchant request. The ll_ok handler
     * overwrites its style, effect, manipulation and part values in place, so a chosen filter
     * stays in force for later pages and sort changes too.
     */
    private GetMerchantListActionSend.PrmBean.FilterBean filter;

    /*
     * 需要获取筛选条件
     * */
    List<GetSearchFilterListAction.PldBean.EffectListBean> effect_list;
    List<GetSearchFilterListAction.PldBean.ManipulationListBean> manipulation_list;
    List<GetSearchFilterListAction.PldBean.PartListBean> part_list;
    List<GetSearchFilterListAction.PldBean.StyleListBean> style_list;


    /**
     * Empty until the extend response sets it; while it is empty, tapping the extend image does
     * nothing.
     */
    private String web_url = "";


    /**
     * Offset of the first merchant asked for. 0 means the first page, and each load more adds
     * count, so pages start at 0, 10, 20 and so on.
     */
    private int index = 0;//请求下标
    private int count = 10;//请求条数
    /**
     * Sort code sent with each merchant request: 1 to 5 come from the sort list (the option ids),
     * 6 and 7 from the second and third tabs.
     */
    private int sort_type = 1;
    /**
     * Position of the checked entry in the sort list, compared on each tap to decide which entry
     * to uncheck.
     */
    private int lastSortSelect = 0;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_tq)
    TextView tv_tq;//天气相关
    @BindView(R.id.tv_city)
    TextView tv_city;//城市
    @BindView(R.id.radiobutton_sx_4)
    CheckBox radiobutton_sx_4;

    /**
     * Written by setTabDef with the tab it bolded.
     */
    int nowPosition = 1;


    /**
     * Resets all four tab check boxes to unchecked and grey, bolds only tab i and hides v_totop;
     * with i outside 1 to 4 no tab is bold. Callers pass the tab whose choice has just been
     * applied, e.g. 4 after the filter OK button and 1 after a sort option.
     */
    public void setTabDef(int i) {
        v_totop.setVisibility(View.GONE);
        nowPosition = i;
        radiobutton_sx_1.setChecked(false);
        radiobutton_sx_2.setChecked(false);
        radiobutton_sx_3.setChecked(false);
        radiobutton_sx_4.setChecked(false);

        // All four go back to grey here; only the tab handlers set the blue highlight again.
        radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_2.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_3.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));


        radiobutton_sx_1.setTypeface(Typeface.defaultFromStyle(i == 1 ? Typeface.BOLD : Typeface.NORMAL));
        radiobutton_sx_2.setTypeface(Typeface.defaultFromStyle(i == 2 ? Typeface.BOLD : Typeface.NORMAL));
        radiobutton_sx_3.setTypeface(Typeface.defaultFromStyle(i == 3 ? Typeface.BOLD : Typeface.NORMAL));
        radiobutton_sx_4.setTypeface(Typeface.defaultFromStyle(i == 4 ? Typeface.BOLD : Typeface.NORMAL));


    }

    @OnClick({R.id.radiobutton_sx_1, R.id.wdxx, R.id.ll1, R.id.radiobutton_sx_2, R.id.ll2, R.id.radiobutton_sx_3, R.id.ll3,
            R.id.radiobutton_sx_4, R.id.ll4, R.id.iv_tHomeExtend, R.id.ll_city, R.id.ll_search, R.id.ll_bac, R.id.ll_cz, R.id.ll_ok, R.id.rl_ok})
    void cli(View view) {

        // Each branch that changes sort or filter sets index to 0 before asking for the list, so
        // the answer replaces the list instead of being appended to it.
        switch (view.getId()) {
            case R.id.rl_ok:
                // Hides rl_ok itself; ll_incl and ll_btn keep their state.
                rl_ok.setVisibility(View.GONE);
                break;
            case R.id.iv_tHomeExtend:
                if (!TextUtils.isEmpty(web_url)) {
                    openCommonWebView("", web_url);
                }
                break;
            case R.id.wdxx:
                openActivity(WDXXActivity.class);
                break;
            case R.id.ll_search:
                openActivity(SearchOneActivity.class);
                break;
            case R.id.ll_city:
                openActivity(XZCityActivity.class);
                break;
            // The four shortcut entries: the first opens HomeXZKQActivity with an empty id, the
            // other three open GetHomeResActivity, each with its own code value.
            case R.id.ll1:
                Bundle b1 = new Bundle();
                b1.putString("id", "");
                openActivity(HomeXZKQActivity.class, b1);
                break;
            case R.id.ll2:
                Bundle b2 = new Bundle();
                b2.putInt("code", 230014);
                openActivity(GetHomeResActivity.class, b2);
                break;
            case R.id.ll3:
                Bundle b3 = new Bundle();
                b3.putInt("code", 230015);
                openActivity(GetHomeResActivity.class, b3);

                break;
            case R.id.ll4:
                Bundle b4 = new Bundle();
                b4.putInt("code", 230016);
                openActivity(GetHomeResActivity.class, b4);

                break;

            case R.id.ll_bac:
                // Closes the panel without changing filter, sort or the list.
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                break;
            case R.id.ll_cz:
                // Only the on-screen check marks are cleared here. The filter sent to the server
                // changes when ll_ok is pressed. Before the filter lists have come there is
                // nothing to clear.
                if (style_list != null) {
                    setlsDEF();
                    saiXuanAdapter.setNewData(listsxBeans);
                }
                break;
            case R.id.ll_ok:
                /*
                 * 点击确定的
                 * */
                List<Integer> part_list = new ArrayList<Integer>();
                // part_list and effect_list here are locals that hide the fields of the same
                // names; they collect the chosen ids, not server entries.
                List<Integer> effect_list = new ArrayList<Integer>();

                // Style and manipulation take a single id each and stay null when nothing in their
                // group is checked.
                Integer style = null;
                Integer manipulation = null;

                // Group k follows the order setlsDEF adds groups in: 0 style, 1 effect, 2
                // manipulation, 3 part. Changing that order would put ids into the wrong filter
                // fields.
                ArrayList<SXtempBean> listsxBeans = (ArrayList<SXtempBean>) saiXuanAdapter.getData();
                for (int k = 0; k < listsxBeans.size(); k++) {

                    List<SXtempBean.DesBean> des = listsxBeans.get(k).getDes();
                    // In the single-value groups the last checked item wins: with ids 5 and 8 both
                    // checked in group 0, style ends as 8. The two multi-value groups collect
                    // every checked id.
                    for (int i = 0; i < des.size(); i++) {
                        if (des.get(i).isCheck()) {
                            switch (k) {
                                case 0:
                                    style = des.get(i).getId();
                                    break;
                                case 1:
                                    effect_list.add(des.get(i).getId());
                                    break;
                                case 2:
                                    manipulation = des.get(i).getId();
                                    break;
                                case 3:
                                    part_list.add(des.get(i).getId());
                                    break;
                            }
                        }
                    }
                }

                // The shared filter is changed in place, so this choice also holds for later pages
                // and sort changes until OK is pressed again.
                filter.setStyle(style)
                        .setEffect_list(effect_list)
                        .setPart_list(part_list)
                        .setManipulation(manipulation);
                index = 0;
                actGetMerchantListAction();
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                // Bolds the filter tab to show that a filter has just been applied.
                setTabDef(4);

                break;
            case R.id.radiobutton_sx_1://综合
                v_totop.setVisibility(View.VISIBLE);
                // The panel work runs 200 ms later through a Handler on this thread, starting with
                // the scroll call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sl.scrollToView(rg_button);
                        // Three states. If ll_btn is visible the filter list is open, so the sort
                        // list replaces it and the highlight moves from tab 4 to tab 1. If only
                        // the panel is open the sort list is showing, so the panel closes.
                        // Otherwise the sort list opens at 206 dp without ll_btn.
                        if (ll_btn.getVisibility() == View.VISIBLE) {
                            radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));
                            radiobutton_sx_4.setChecked(false);
                            radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_blue));
                            // This branch keeps the panel open and does not reset its height from
                            // the filter list's 460 dp.
                            rv_sx.setAdapter(saiXuanPXAdapter);
                        } else if (ll_incl.getVisibility() == View.VISIBLE) {
                            ll_incl.setVisibility(View.GONE);
                            radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                        } else {
                            radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_blue));
                            ll_incl.setVisibility(View.VISIBLE);
                            ll_btn.setVisibility(View.GONE);
                            rl_ok.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 206)));

                            rv_sx.setAdapter(saiXuanPXAdapter);
                        }


                    }
                }, 200);


                break;
            case R.id.radiobutton_sx_2:
                // Tabs 2 and 3 sort directly with codes 6 and 7 and leave the sort list untouched,
                // so it still shows its last checked option.
                setTabDef(2);
                index = 0;
                sort_type = 6;
                ll_incl.setVisibility(View.GONE);
                actGetMerchantListAction();
                break;
            case R.id.radiobutton_sx_3:
                setTabDef(3);
                index = 0;
                sort_type = 7;
                ll_incl.setVisibility(View.GONE);
                actGetMerchantListAction();
                break;
            case R.id.radiobutton_sx_4://筛选
                /*
                 * 筛选界面的按钮
                 * */
                v_totop.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sl.scrollToView(rg_button);
                        // Both views visible means the filter list is open and a second tap closes
                        // it. Otherwise the filter list opens at 460 dp with ll_btn, and tab 1 is
                        // unmarked in case the sort list was showing.
                        if (ll_incl.getVisibility() == View.VISIBLE && ll_btn.getVisibility() == View.VISIBLE) {
                            ll_incl.setVisibility(View.GONE);
                            ll_btn.setVisibility(View.GONE);
                            radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));

                        } else {
                            radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_blue));
                            radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                            radiobutton_sx_1.setChecked(false);
                            rl_ok.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 460)));

                            ll_incl.setVisibility(View.VISIBLE);
                            ll_btn.setVisibility(View.VISIBLE);
                            rv_sx.setAdapter(saiXuanAdapter);
                        }
                    }
                }, 200);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Type 4 reloads every home section for the current city, with the merchant list from page
        // 0. Type 14 sets eventbool so the next location fix reloads the merchant list, then
        // starts the location client. actGetCityListAction also calls this method directly with
        // type 4.
        switch (event.getType()) {
            case 4://当前城市变更，刷新首页
                index = 0;
                tv_city.setText(App.getInstance().getCurrentCity());
                actGetHomeNavListAction();
                NowW();
                actGetMerchantListAction();
                getHomeExtendAction();
                actGetHomeBannerAction();
                break;
            case 14://重新定位
                eventbool = true;
                mLocClient.start();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_one, container, false);
        // Views must be bound before ll_top is used on the next line and before any request
        // callback touches a view.
        ButterKnife.bind(this, view);
        StatusBarUtil.setPaddingSmart(getActivity(), ll_top);
        // Registered here and unregistered in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        App.getInstance().setLoadSir((View) refreshLayout);

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // onInitData starts a new client when the fragment comes back.
        mLocClient.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rg_button)
    LinearLayout rg_button;
    /**
     * Visible only while the filter list is open; the first and fourth tab handlers test it to
     * tell which list the panel shows.
     */
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.rl_topbtn)
    LinearLayout rl_topbtn;

    @Override
    protected void onInitData() {
        // filter must exist before the first merchant request, since each request sends it.
        filter = new GetMerchantListActionSend.PrmBean.FilterBean();
        mLocClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Address data is needed because the listener reads the city name from each fix.
        option.setIsNeedAddress(true);
        // Fixes use the bd09ll coordinate type, and those values are what the listener stores in
        // App.
        option.setCoorType("bd09ll");
        // Callbacks repeat about every 1000 ms while the client is running; each one updates the
        // position, and only the first sets the city.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        mLocClient.start();
        // initRecycle builds the adapters that the filter-list and nav responses fill, so it runs
        // before those requests go out.
        initRecycle();
        actGetSearchFilterListAction();
        actGetHomeNavListAction();
        // The weather request uses the city name App holds at this moment; a later city change
        // through event 4 asks again.
        NowW();
    }


    /**
     * Registered on mLocClient in onInitData. It reads two flags: eventbool, which it clears after
     * use, and isDW, which it sets once.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            App.getInstance().setmCurrentLat(location.getLatitude());
            App.getInstance().setmCurrentLon(location.getLongitude());
            // eventbool is set by event 14; the first fix after it reloads the merchant list from
            // page 0 and clears the flag.
            if (eventbool) {//如果点击了定位
                index = 0;
                actGetMerchantListAction();
                eventbool = false;
            }
            // Only the first fix with a city sets the city: later fixes (every scan span) would
            // request the city list again and undo a city chosen in XZCityActivity. A fix without
            // one (failed, or no permission) waits for the next.
            if (isDW || TextUtils.isEmpty(location.getCity())) {
                return;
            }
            // Set before the city request goes out, so fixes that arrive while it is pending
            // return early.
            isDW = true;
            city = location.getCity();
            //去掉城市名最后一个字
            String tempCity = city.substring(0, city.length() - 1);
            tv_city.setText(tempCity);
            // BDCity keeps this trimmed name for the match in actGetCityListAction.
            App.getInstance().setBDCity(tempCity);
            // The city-list request's response then reloads the banner and the extend image, or
            // the whole home when it makes another city current.
            actGetCityListAction();
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the paging offset goes back to 0 here; the list on screen is not reloaded.
        index = 0;
    }

    //------------------定位---------------------------------------------
    LocationClient mLocClient;//定位
    /**
     * Created with the fragment, so it exists when onInitData registers it.
     */
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Set by the first fix that carries a city; later fixes skip the city lookup.
     */
    boolean isDW = false;
    /**
     * Set by event 14 and cleared by the next fix.
     */
    boolean eventbool = false;
    /**
     * City name from the fix, before its last character is removed.
     */
    String city = "";

    //----------------- BannerImage 相关---------------------------------------------
    public void initConvenientBanner(List<GetHomeBannerAction.PldBean> pld) {
        // Each page binds one banner entry through a new LocalImageHolderView; the two drawables
        // draw the page indicator, centred horizontally.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, pld)

                .setPageIndicator(new int[]{R.drawable.cicle_point_o, R.drawable.cicle_point_c_o})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Page view for one banner entry: createView inflates the layout and keeps the image view, and
     * UpdateUI loads the entry's picture and sets what a tap opens.
     */
    public class LocalImageHolderView implements Holder<GetHomeBannerAction.PldBean> {
        private ImageView image_top;

        @Override
        public View createView(Context context) {
            // Inflates with the activity's inflater rather than the context passed in, so the
            // fragment must be attached.
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_lodebanner, null);
            image_top = (ImageView) v.findViewById(R.id.iv_header);
            image_top.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return v;
        }

        @Override
        public void UpdateUI(Context context, int position, final GetHomeBannerAction.PldBean data) {
            GlideImgManager.glideLoader(getActivity(), data.getPic_url(), image_top);
            image_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("id", data.getBanner_id());

                    // Types 1 to 3 pass banner_id as the id extra; type 4 uses banner_id itself as
                    // the web address and skips an empty one; any other type does nothing on tap.
                    switch (data.getBanner_type()) {
                        case 1://：型美服务详情页
                            openActivity(XQActivity.class, b);
                            break;
                        case 2://：反向详情页
                            openActivity(FXXQActivity.class, b);

                            break;
                        case 3://：会所页面
                            openActivity(HomeXZKQActivity.class, b);

                            break;
                        case 4://：内链 -H5
                            if (!TextUtils.isEmpty(data.getBanner_id())) {
                                openCommonWebView("推广", data.getBanner_id());
                            }

                            break;
                    }
                }
            });
        }
    }

    //--------------------获取页面滚动相关--------------------------------------

    public void initRecycle() {

        // Neither the merchant list nor the nav grid scrolls vertically on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_top.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // rv_sx keeps normal vertical scrolling.
        rv_sx.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();

        //-------------初始化 各类adapter end--------------


    }

    private void initAdapter() {
        adapter = new MainAdapter(getActivity());
        adapter.openLoadAnimation();

        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                // The item is a merchant entry from the list response; its id opens the detail
                // page.
                GetMerchantListAction.PldBean data = (GetMerchantListAction.PldBean) baseAdapter.getItem(i);


                Bundle b = new Bundle();
                b.putString("id", data.getId());
                openActivity(XQActivity.class, b);
            }
        });

        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull to refresh clears the list first, so the answer for index 0 fills an empty
                // list.
                adapter.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetMerchantListAction();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {


                // Load more waits 1000 ms, then moves index forward by count (0 to 10 on the first
                // load more) and asks for that page. finishLoadMore runs right after the request
                // is sent, and the response calls it again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index = index + count;
                        actGetMerchantListAction();
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);


            }
        });

        adaptertop = new OneTopAdapter(getActivity());
        rv_top.setAdapter(adaptertop);

        adaptertop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                GetHomeNavListAction.PldBean data = (GetHomeNavListAction.PldBean) baseAdapter.getItem(i);

                // The entry with id -1 (all styles) skips the history and opens the search with
                // styleid -1.
                if (data.getId() != -1) {
                    // Tapped entries are kept in App as a JSON list, newest first, at most three.
                    List<OneButtonCenterBean> list = CommonCallback.buildGson().fromJson(App.getInstance().getHisCenter(), new TypeToken<List<OneButtonCenterBean>>() {
                    }.getType());

                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // An entry with the same id is removed so the tapped one moves to the front
                    // instead of appearing twice.
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getId() == data.getId()) {
                            list.remove(k);
                        }
                    }
                    list.add(0, new OneButtonCenterBean().setIcon(data.getIcon()).setStyle_name(data.getStyle_name()).setId(data.getId()));
                    // Example: history [A, B, C] and a tap on D give [D, A, B, C], cut to [D, A,
                    // B]; a tap on B instead gives [B, A, C].
                    if (list.size() > 3) {
                        list = list.subList(0, 3);
                    }
                    App.getInstance().setHisCenter(CommonCallback.buildGson().toJson(list));
                }


                Bundle b = new Bundle();
                b.putInt("styleid", data.getId());
                // Every entry, the all-styles one included, opens the search results with its id
                // as styleid.
                openActivity(SearchResActivity.class, b);
            }
        });

        saiXuanAdapter = new SaiXuanAdapter(getActivity());
        // rv_sx starts with the filter adapter; the tab handlers swap it between this and the sort
        // adapter.
        rv_sx.setAdapter(saiXuanAdapter);
        saiXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
            }
        });

        saiXuanPXAdapter = new SaiXuanPXAdapter(getActivity());
        saiXuanPXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {

                // Any tap on a sort option first unmarks tab 1, and setTabDef(1) at the end bolds
                // it.
                radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                radiobutton_sx_1.setChecked(false);

                // Sort options are single-select. lastSortSelect starts at 0 to match the first
                // option, which is pre-checked, and -1 would mean nothing is selected yet. Tapping
                // the current option skips the re-check but still reloads the list.
                if (i != lastSortSelect) {
                    // Example: with option 0 checked, tapping i = 2 checks 最新发布, unchecks option
                    // 0, sets sort_type to 3, shows that title on tab 1 and stores 2 in
                    // lastSortSelect.
                    SXtempBean.DesBean sortBean = (SXtempBean.DesBean) baseAdapter.getItem(i);
                    sortBean.setCheck(true);
                    sort_type = sortBean.getId();
                    saiXuanPXAdapter.notifyDataSetChanged();
                    radiobutton_sx_1.setText(sortBean.getTitle());
                    if (lastSortSelect != -1) {
                        SXtempBean.DesBean lastSortBean = (SXtempBean.DesBean) baseAdapter.getItem(lastSortSelect);
                        lastSortBean.setCheck(false);
                        saiXuanPXAdapter.notifyDataSetChanged();
                    }
                    lastSortSelect = i;
                }

                index = 0;
                actGetMerchantListAction();
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                setTabDef(1);
            }
        });

        List<SXtempBean.DesBean> des = new ArrayList<>();
        // The first option starts checked, matching the initial sort_type of 1 and lastSortSelect
        // of 0.
        des.add(new SXtempBean.DesBean().setCheck(true).setType(1).setTitle("综合排序").setId(1));
        // Ids 1 to 5 become sort_type directly when the option is chosen.
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("好评优选").setId(2));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("最新发布").setId(3));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("人均低到高").setId(4));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("人均高到低").setId(5));
        saiXuanPXAdapter.setNewData(des);
    }


    //网络请求---------------------------------------------

    /*
     * 获取 首页顶层栏目 (聚合项)
     * */
    public void actGetHomeNavListAction() {

        new Router<GetHomeNavListAction>().CommonPost(CommonCallback.buildGson().toJson(new GetHomeNavListActionSend().setPrm(new GetHomeNavListActionSend.PrmBean())), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetHomeNavListAction response = CommonCallback.buildGson().fromJson(bean, GetHomeNavListAction.class);
                        List<GetHomeNavListAction.PldBean> pld = response.getPld();
                        // An answer without a list leaves the grid as it is.
                        if (pld == null) {
                            return;
                        }
                        // Example: ten entries become the first seven plus the appended entry with
                        // id -1, eight cells, which fill two rows of the four-column grid.
                        if (pld.size() > 7) {
                            pld = pld.subList(0, 7);
                        }
                        pld.add(new GetHomeNavListAction.PldBean().setIconRes(R.mipmap.ic_all).setStyle_name("全部").setId(-1));
                        adaptertop.setNewData(pld);
                    }
                });
    }


    public void getHomeExtendAction() {
        new Router<GetHomeExtendAction>().CommonPost(CommonCallback.buildGson().toJson(new GetHomeExtendActionSend().setPrm(new GetHomeExtendActionSend.PrmBean())), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetHomeExtendAction response = CommonCallback.buildGson().fromJson(bean, GetHomeExtendAction.class);
                        // A missing payload throws inside the try and is ignored, so the image and
                        // web_url keep their previous values.
                        try {
                            GlideImgManager.glideLoader(getActivity(), response.getPld().getPic_url(), iv_tHomeExtend);
                            web_url = response.getPld().getWeb_url();
                        } catch (Exception e) {
                        }
                    }
                });

    }


    /*
     * 获取 筛选项
     * */
    public void actGetSearchFilterListAction() {
        new Router<GetSearchFilterListAction>().CommonPost(CommonCallback.buildGson().toJson(new GetSearchFilterListActionSend().setPrm(new GetSearchFilterListActionSend.PrmBean())), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetSearchFilterListAction response = CommonCallback.buildGson().fromJson(bean, GetSearchFilterListAction.class);
                        // An answer without the lists leaves the panel empty.
                        if (response.getPld() == null) {
                            return;
                        }

                        // setlsDEF replaces this with a list it builds itself.
                        listsxBeans = new ArrayList<>();

                        // Kept in fields so the reset button can rebuild the groups later without
                        // asking the server again.
                        part_list = response.getPld().getPart_list();
                        style_list = response.getPld().getStyle_list();
                        effect_list = response.getPld().getEffect_list();
                        manipulation_list = response.getPld().getManipulation_list();

                        setlsDEF();

                        saiXuanAdapter.setNewData(listsxBeans);

                    }
                });
    }

    /**
     * Builds four unchecked groups from the stored server lists in a fixed order: style (type 1),
     * effect (type 2), manipulation (type 3), part (type 4). All four lists must be non-null, so
     * it runs only after the filter-list response has set them, and the ll_ok handler depends on
     * this group order.
     */
    public void setlsDEF() {
        listsxBeans=new ArrayList<>();
        List<SXtempBean.DesBean> des = new ArrayList<>();
        for (int i = 0; i < style_list.size(); i++) {
            des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle(style_list.get(i).getStyle_name()).setId(style_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健形式").setDes(des));




        des = new ArrayList<>();
        for (int i = 0; i < effect_list.size(); i++) {
            des.add(new SXtempBean.DesBean().setCheck(false).setType(2).setTitle(effect_list.get(i).getEffect_name()).setId(effect_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健功效").setDes(des));

        des = new ArrayList<>();
        for (int i = 0; i < manipulation_list.size(); i++) {
            des.add(new SXtempBean.DesBean().setCheck(false).setType(3).setTitle(manipulation_list.get(i).getManipulation_name()).setId(manipulation_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("按摩手法").setDes(des));

        des = new ArrayList<>();
        for (int i = 0; i < part_list.size(); i++) {
            des.add(new SXtempBean.DesBean().setCheck(false).setType(4).setTitle(part_list.get(i).getPart_name()).setId(part_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健部位").setDes(des));
    }


    /*
     * 获取 列表
     * */
    public void actGetMerchantListAction() {
        // A request from the first page turns load more back on after an earlier end.
        if (index == 0) {
            refreshLayout.setNoMoreData(false);
        }
        // The request carries the city id from App, page size count, offset index, an empty search
        // key, the shared filter and sort_type.
        new Router<GetMerchantListAction>().CommonPost(CommonCallback.buildGson().toJson(new GetMerchantListActionSend()
                .setPrm(new GetMerchantListActionSend.PrmBean()
                        .setCity(App.getInstance().getCurrentCityID())
                        .setCount(count)
                        .setIndex(index)
                        .setSearch_key("")
                        .setFilter(filter)
                        .setSort_type(sort_type))), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantListAction.class);

                        // A page with data replaces the list when index is 0 and is appended
                        // otherwise. A null payload empties the list on the first page and keeps
                        // the loaded items on a later one.
                        if (response.getPld() != null) {//有数据
                            // index is read when the answer arrives, not taken from the value sent
                            // with the request.
                            if (index == 0) {
                                adapter.setNewData(response.getPld());
                            } else {
                                adapter.addData(response.getPld());
                            }
                        } else if (index == 0) {
                            adapter.setNewData(null);
                        }
                        // Both finish calls run on every answer, so the indicator stops whichever
                        // gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A page with 1 to 9 items marks the end of the data. An empty page does
                        // not, so loading more stays enabled.
                        if (response.getPld() != null) {
                            if (response.getPld().size() < count && response.getPld().size() > 0) {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                });
    }

    /*
     * 根据定位得到的城市名进行城市匹配
     * */
    public void actGetCityListAction() {
        new Router<GetCityListAction>().CommonPost(CommonCallback.buildGson().toJson(new GetCityListActionSend().setPrm(new GetCityListActionSend.PrmBean())), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetCityListAction response = CommonCallback.buildGson().fromJson(bean, GetCityListAction.class);
                        // If several entries match, the last one wins. If none match (or the answer
                        // has no list), the current city stays as it was. A match with another id
                        // reloads the home as a city change does; otherwise only the banner and
                        // extend requests go out.
                        int lastCityID = App.getInstance().getCurrentCityID();
                        // The null check runs on every pass, so an answer without a list skips the
                        // loop.
                        for (int i = 0; response.getPld() != null && i < response.getPld().size(); i++) {
                            // The server names cities without the last character, as BDCity keeps it.
                            if (TextUtils.equals(response.getPld().get(i).getCity_name(), App.getInstance().getBDCity())) {
                                App.getInstance().setCurrentCity(response.getPld().get(i).getCity_name());
                                // The id stored here is what the merchant and banner requests
                                // send.
                                App.getInstance().setCurrentCityID(response.getPld().get(i).getId());
                            }
                        }
                        // Type 4 goes through the same reload as a city picked by hand, banner and
                        // extend image included.
                        if (lastCityID != App.getInstance().getCurrentCityID()) {
                            onMessageEvent(new EventBean().setType(4));
                            return;
                        }
                        actGetHomeBannerAction();
                        getHomeExtendAction();
                    }
                });
    }

    /*
     * 首页-banner
     * */
    public void actGetHomeBannerAction() {
        // Banner entries are asked for by the current city id, so after a city change event 4 runs
        // this again.
        new Router<GetHomeBannerAction>().CommonPost(CommonCallback.buildGson().toJson(new GetHomeBannerActionSend().setPrm(new GetHomeBannerActionSend.PrmBean().setCity_id(App.getInstance().getCurrentCityID()))), getActivity())
                .execute(new CommonCallback<String>(getActivity()) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetHomeBannerAction response = CommonCallback.buildGson().fromJson(bean, GetHomeBannerAction.class);

                        // A null or empty list hides the banner instead of showing it without
                        // pages.
                        if (response.getPld() != null && response.getPld().size() != 0) {//有数据
                            convenientBanner.setVisibility(View.VISIBLE);
                            initConvenientBanner(response.getPld());
                        } else {
                            convenientBanner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /*
     * 首页头部的天气与天气预报
     * */
    public void NowW() {
        Map<String, String> prm = new HashMap<>();
        prm.put("key", "YOUR_HEWEATHER_KEY");
        // The query sends the key and the current city name held by App.
        prm.put("city", App.getInstance().getCurrentCity());

        new Router<NowWBean>().CommonGet(prm, Router.WEATHER, "")
                .execute(new StringCallback() {
                    // A failed weather request leaves the line as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String bean, int id) {
                        NowWBean response = new Gson().fromJson(bean, NowWBean.class);
                        try {
                            // Only the first weather entry and its first daily forecast are used;
                            // any missing part throws and is caught, leaving the previous text.
                            NowWBean.HeWeather5Bean.DailyForecastBean dailyForecastBean = response.getHeWeather5().get(0).getDaily_forecast().get(0);
                            NowWBean.HeWeather5Bean.AqiBean.CityBean cityBean = response.getHeWeather5().get(0).getAqi().getCity();
                            NowWBean.HeWeather5Bean.BasicBean basicBean = response.getHeWeather5().get(0).getBasic();
                            NowWBean.HeWeather5Bean.NowBean nowBean = response.getHeWeather5().get(0).getNow();
                            // The line shows city, condition, minimum to maximum temperature in ℃
                            // and air quality, separated by full-width spaces.
                            tv_tq.setText(basicBean.getCity() + "　" + nowBean.getCond().getTxt() + "　" + dailyForecastBean.getTmp().getMin() + "-" + dailyForecastBean.getTmp().getMax() + "℃　空气质量：" + cityBean.getQlty());

                        } catch (Exception e) {
                        }
                    }
                });
    }


}
