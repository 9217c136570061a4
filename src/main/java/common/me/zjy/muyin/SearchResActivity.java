/*
 * Shows a merchant search result list that loads 10 items at a time, under a sort tab, two
 * fixed-sort tabs and a filter panel. Every change to the search writes the shared fields index,
 * search_key, sort_type and filter, then calls actGetMerchantListAction. Its answer clears and
 * refills the list when index is 0, or appends a page otherwise. onResload reads the starting
 * search_key and styleid from the intent, sets up the adapters and refresh listeners, and asks for
 * the filter groups, which setlsDEF turns into four checkable groups whose order the apply button
 * relies on. A first page with no items calls actGetMerchantListActionTJ, which fills the list
 * with unfiltered results instead.
 */
package common.me.zjy.muyin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantListActionSend;
import common.me.zjy.base.server.Req.GetSearchFilterListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantListAction;
import common.me.zjy.base.server.res.GetSearchFilterListAction;
import common.me.zjy.muyin.adapter.MainAdapter;
import common.me.zjy.muyin.adapter.SaiXuanAdapter;
import common.me.zjy.muyin.adapter.SaiXuanPXAdapter;
import common.me.zjy.muyin.bean.SXtempBean;
import common.me.zjy.muyin.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the view fields below in onCreate, so none of them can be used before
 * setContentView and bind have run.
 */
public class SearchResActivity extends BaseActivity {
    @BindView(R.id.fr_bac)
    FrameLayout fr_bac;
    @BindView(R.id.rl_ok)
    RelativeLayout rl_ok;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    /**
     * Holds the drop-down panel. With ll_btn also visible it is the filter panel; with ll_btn gone
     * it is the sort panel. The tab handlers test both visibilities to tell which panel is open.
     */
    @BindView(R.id.ll_incl)
    LinearLayout ll_incl;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.radiobutton_sx_1)
    CheckBox radiobutton_sx_1;
    @BindView(R.id.radiobutton_sx_2)
    CheckBox radiobutton_sx_2;
    @BindView(R.id.radiobutton_sx_3)
    CheckBox radiobutton_sx_3;
    @BindView(R.id.radiobutton_sx_4)
    CheckBox radiobutton_sx_4;

    /**
     * Shared by the sort panel and the filter panel; tabs 1 and 4 swap its adapter between
     * saiXuanPXAdapter and saiXuanAdapter.
     */
    @BindView(R.id.rv_sx)
    RecyclerView rv_sx;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MainAdapter adapter;
    private SaiXuanAdapter saiXuanAdapter;
    private SaiXuanPXAdapter saiXuanPXAdapter;

    /**
     * Offset of the first item asked for, not a page number: each load more adds count, so
     * requests start at 0, 10, 20. Every new search resets it to 0, and the answer handler reads
     * it to tell a first page from a later one.
     */
    private int index = 0;
    private int count = 10;

    /**
     * Keeps inStr equal to the edit text after every change, so tapping the title searches the
     * text as it is typed.
     */
    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        inStr = s.toString();
    }

    String inStr = "";

    /**
     * One handler for the back button, the title search, the four tabs and the panel's back, reset
     * and apply buttons.
     */
    @OnClick({R.id.iv_bac, R.id.tv_title_top, R.id.radiobutton_sx_1, R.id.radiobutton_sx_2, R.id.radiobutton_sx_3, R.id.radiobutton_sx_4, R.id.ll_bac, R.id.ll_cz, R.id.ll_ok})
    void cli(View v) {
        switch (v.getId()) {
            // Apply reads the checks from the filter panel. Group order comes from setlsDEF: 0
            // style, 1 effect, 2 manipulation, 3 part. Style and manipulation hold a single id, so
            // if several are checked the last one in list order wins; effect and part collect
            // every checked id. With nothing checked, style and manipulation stay null and both
            // lists are empty.
            case R.id.ll_ok:
                index = 0;
                List<Integer> part_list = new ArrayList<>();
                List<Integer> effect_list = new ArrayList<>();

                Integer style = null;
                Integer manipulation = null;

                ArrayList<SXtempBean> listsxBeans = (ArrayList<SXtempBean>) saiXuanAdapter.getData();
                for (int i = 0; i < listsxBeans.size(); i++) {
                    List<SXtempBean.DesBean> des = listsxBeans.get(i).getDes();
                    for (int j = 0; j < des.size(); j++) {
                        if (des.get(j).isCheck()) {
                            switch (i) {
                                case 0:
                                    style = des.get(j).getId();
                                    break;
                                case 1:
                                    effect_list.add(des.get(j).getId());
                                    break;
                                case 2:
                                    manipulation = des.get(j).getId();
                                    break;
                                case 3:
                                    part_list.add(des.get(j).getId());
                                    break;
                            }
                        }
                    }

                }
                // The filter object is changed in place, so later refreshes and load more send the
                // same filter until it is changed again.
                filter.setStyle(style).setEffect_list(effect_list).setPart_list(part_list).setManipulation(manipulation);
                actGetMerchantListAction();
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                // Marks the filter tab as the active one after the panel closes.
                setTabDef(4);
                break;
            case R.id.ll_cz:
                // Rebuilds every group unchecked from the lists kept from the last filter-list
                // answer; before that answer there is nothing to clear. The filter sent to the
                // server does not change until ll_ok.
                if (style_list != null) {
                    setlsDEF();
                    saiXuanAdapter.setNewData(this.listsxBeans);
                }
                break;
            // Closes the panel without applying it. The checks stay in the adapter's data, where a
            // later apply still finds them.
            case R.id.ll_bac:
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                break;
            case R.id.iv_bac:
                finish();
                break;
            // Searches the typed text and adds it to the stored history. The history is read back
            // from App, and at most one oldest entry is dropped before the add: 6 entries become 5
            // and then 6 again, and 5 become 6, so a history of 6 or fewer stays at most 6. A
            // repeated text is stored again.
            case R.id.tv_title_top:
                index = 0;
                if (TextUtils.isEmpty(inStr)) {
                    showToast("请输入搜索内容");
                } else {
                    historyList = new Gson().fromJson(App.getInstance().getHisSearch(), new TypeToken<List<String>>() {
                    }.getType());
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    if (historyList.size() > 5) {
                        historyList.remove(0);
                    }
                    historyList.add(inStr);
                    App.getInstance().setHisSearch(new Gson().toJson(historyList));
                    // The list is not cleared here; the answer with index 0 replaces it.
                    search_key = inStr;
                    actGetMerchantListAction();
                }
                break;
            // Sort tab. With the filter panel open (ll_btn visible) it swaps the panel's list to
            // the sort choices and keeps the filter panel's height and buttons. Otherwise it
            // toggles a sort panel 206 dp tall with no buttons.
            case R.id.radiobutton_sx_1:
                if (ll_btn.getVisibility() == View.VISIBLE) {
                    radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));
                    radiobutton_sx_4.setChecked(false);
                    radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_blue));
                    rv_sx.setAdapter(saiXuanPXAdapter);
                } else {
                    if (ll_incl.getVisibility() == View.VISIBLE) {
                        ll_incl.setVisibility(View.GONE);
                        radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                    } else {
                        radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_blue));
                        ll_incl.setVisibility(View.VISIBLE);
                        ll_btn.setVisibility(View.GONE);
                        // The height is set on every open because the filter panel leaves rl_ok at
                        // 460 dp.
                        rl_ok.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 206)));
                        rv_sx.setAdapter(saiXuanPXAdapter);
                    }
                }
                break;

            // Fixed-sort tab: sets sort_type 6 here and 7 on tab 3, ids that are not in the sort
            // list. The sort list's check and tab 1's title stay as they were. The result list is
            // cleared at once instead of waiting for the index-0 answer.
            case R.id.radiobutton_sx_2:
                setTabDef(2);
                index = 0;
                sort_type = 6;
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                adapter.setNewData(null);
                actGetMerchantListAction();
                break;
            case R.id.radiobutton_sx_3:
                setTabDef(3);
                index = 0;
                sort_type = 7;
                ll_incl.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                adapter.setNewData(null);
                actGetMerchantListAction();
                break;
            // Filter tab. Closes the panel when the filter panel (both views visible) is showing.
            // Otherwise it opens the filter panel at 460 dp with its buttons, switching away from
            // the sort panel if that was open.
            case R.id.radiobutton_sx_4:
                if (ll_incl.getVisibility() == View.VISIBLE && ll_btn.getVisibility() == View.VISIBLE) {
                    ll_incl.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.GONE);
                    radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));

                } else {
                    radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                    radiobutton_sx_1.setChecked(false);
                    radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_blue));
                    rl_ok.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 460)));

                    ll_incl.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    rv_sx.setAdapter(saiXuanAdapter);
                }
                break;
            default:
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

    /**
     * Last tab passed to setTabDef, starting at 1.
     */
    int nowPosition = 1;

    /**
     * Clears the check and colour on all four tabs and bolds only the given tab. A value outside 1 to 4
     * leaves every tab in normal type.
     */
    public void setTabDef(int tab) {
        nowPosition = tab;
        radiobutton_sx_1.setChecked(false);
        radiobutton_sx_2.setChecked(false);
        radiobutton_sx_3.setChecked(false);
        radiobutton_sx_4.setChecked(false);
        radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_2.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_3.setTextColor(getResources().getColor(R.color.my_text3));
        radiobutton_sx_4.setTextColor(getResources().getColor(R.color.my_text3));

        // Only the chosen tab gets bold type; checks and colours were all cleared just above.
        radiobutton_sx_1.setTypeface(Typeface.defaultFromStyle(tab == 1 ? Typeface.BOLD : Typeface.NORMAL));

        radiobutton_sx_2.setTypeface(Typeface.defaultFromStyle(tab == 2 ? Typeface.BOLD : Typeface.NORMAL));
        radiobutton_sx_3.setTypeface(Typeface.defaultFromStyle(tab == 3 ? Typeface.BOLD : Typeface.NORMAL));
        radiobutton_sx_4.setTypeface(Typeface.defaultFromStyle(tab == 4 ? Typeface.BOLD : Typeface.NORMAL));

    }

    /**
     * Sent with every merchant list request. It starts from the intent extra, which is null when
     * none was passed, and changes only on a new keyboard or title search.
     */
    String search_key;
    /**
     * Filter sent with every merchant list request. Apply fills it, onResload may set its style,
     * and actGetMerchantListActionTJ replaces it with an empty one.
     */
    private GetMerchantListActionSend.PrmBean.FilterBean filter;
    /**
     * Position of the checked item in the sort list, starting at 0 to match the item checked by
     * default.
     */
    private int lastSortSelect = 0;

    int styleid = 0;

    @Override
    protected void onResload() {
        filter = new GetMerchantListActionSend.PrmBean.FilterBean();
        search_key = getIntent().getStringExtra("search_key");
        // -1 means the intent carried no styleid, and the filter panel opens at start. -2 starts
        // with no style filter and the panel closed; any other value is sent as the style.
        styleid = getIntent().getIntExtra("styleid", -1);
        et_content.setText(search_key);
        if (styleid != -1) {
            if (styleid != -2)
                filter.setStyle(styleid);

        } else {

            // Tab 4 takes its colours from a colour state list here instead of the fixed colours
            // used elsewhere.
            radiobutton_sx_4.setTextColor(getResources().getColorStateList (R.drawable.select_leftfrg_tv_color_sx));
            radiobutton_sx_4.setChecked(false);

            // If the panel is already showing at this point, it is hidden instead of opened.
            if (ll_incl.getVisibility() == View.VISIBLE) {
                ll_incl.setVisibility(View.GONE);
            } else {
                rl_ok.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 460)));

                ll_incl.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                rv_sx.setAdapter(saiXuanAdapter);
            }
            setTabDef(4);
        }
        // Creates all three adapters and sets the layout managers of both lists.
        initRecycle();

        refreshLayout.autoRefresh();
        // Whether load more starts by itself at the list end comes from the app-wide
        // isAutoLoadMore setting.
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh starts again from the first item, clears the list and clears any
                // end-of-paging mark left by an earlier short page.
                index = 0;
                adapter.setNewData(null);
                refreshLayout.setNoMoreData(false);
                actGetMerchantListAction();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page under the same search key, filter and sort: index goes
                // from 0 to 10, then 20.
                index = index + count;
                actGetMerchantListAction();
            }

        });
        // The filter groups are asked for once here; reset rebuilds them from the kept lists
        // instead of asking again.
        actGetSearchFilterListAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);
        ButterKnife.bind(this);
        App.getInstance().setLoadSir(fr_bac);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        init();
        // The keyboard search action repeats the title-tap search, but reads the text straight
        // from the field and hides the keyboard. It returns true for the search action only, so
        // other editor actions keep their default handling.
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inStr = et_content.getText().toString();
                    index = 0;
                    if (TextUtils.isEmpty(inStr)) {
                        showToast("请输入搜索内容");
                    } else {
                        historyList = new Gson().fromJson(App.getInstance().getHisSearch(), new TypeToken<List<String>>() {
                        }.getType());
                        if (historyList == null) {
                            historyList = new ArrayList<>();
                        }
                        if (historyList.size() > 5) {
                            historyList.remove(0);
                        }
                        historyList.add(inStr);
                        App.getInstance().setHisSearch(new Gson().toJson(historyList));
                        search_key = inStr;
                        actGetMerchantListAction();
                    }
                    hideKeyboard(et_content);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, with no flags.
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity, then stops event
        // delivery.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rv_sx.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();

    }

    private void initAdapter() {
        adapter = new MainAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {


                // Opens the detail screen with the tapped merchant's id and finishes this one, so
                // going back skips the results.
                GetMerchantListAction.PldBean onclick_bean = (GetMerchantListAction.PldBean) baseAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", onclick_bean.getId());
                openActivity(XQActivity.class, b);
                finish();

            }
        });

        saiXuanAdapter = new SaiXuanAdapter(this);
        // rv_sx starts on the filter groups; only the tab 1 handler puts the sort list on it.
        rv_sx.setAdapter(saiXuanAdapter);
        saiXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
            }
        });

        saiXuanPXAdapter = new SaiXuanPXAdapter(this);

        // Choosing a sort moves the check from the previous item to the tapped one, shows its
        // title on tab 1 and sends its id as sort_type.
        saiXuanPXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                radiobutton_sx_1.setTextColor(getResources().getColor(R.color.my_text3));
                radiobutton_sx_1.setChecked(false);
                // Single choice. lastSortSelect starts at 0 to match the first item, which is
                // checked by default. Tapping the item already chosen changes nothing here, but
                // the list below still reloads.
                if (position != lastSortSelect) {

                    SXtempBean.DesBean sXtempBean = (SXtempBean.DesBean) baseAdapter.getItem(position);
                    sXtempBean.setCheck(true);
                    sort_type = sXtempBean.getId();
                    radiobutton_sx_1.setText(sXtempBean.getTitle());
                    saiXuanPXAdapter.notifyDataSetChanged();
                    if (lastSortSelect != -1) {
                        SXtempBean.DesBean lastSortBean = (SXtempBean.DesBean) baseAdapter.getItem(lastSortSelect);
                        lastSortBean.setCheck(false);
                        saiXuanPXAdapter.notifyDataSetChanged();
                    }


                    lastSortSelect = position;
                }

                // Reloads from the first item with the chosen sort and closes the panel. The list
                // is replaced when the index-0 answer arrives.
                index = 0;
                actGetMerchantListAction();
                ll_incl.setVisibility(View.GONE);
                setTabDef(1);
            }
        });

        // The five fixed sort choices, ids 1 to 5, all of type 1.
        List<SXtempBean.DesBean> des = new ArrayList<>();

        // Each id is sent as sort_type. Checking id 1 here matches the default sort_type 1 and
        // lastSortSelect 0.
        des.add(new SXtempBean.DesBean().setCheck(true).setType(1).setTitle("综合排序").setId(1));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("好评优选").setId(2));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("最新发布").setId(3));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("人均低到高").setId(4));
        des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle("人均高到低").setId(5));
        saiXuanPXAdapter.setNewData(des);

    }

    /**
     * Sort sent with each merchant list request: 1 to 5 from the sort list, 6 or 7 from tabs 2 and
     * 3.
     */
    private int sort_type = 1;

    /**
     * Read back from App storage on every search, so it holds no state between searches.
     */
    List<String> historyList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }


    /**
     * Lists from the last filter-list answer, kept so the reset button can rebuild the panel
     * without a new request.
     */
    List<GetSearchFilterListAction.PldBean.PartListBean> part_list;
    List<GetSearchFilterListAction.PldBean.StyleListBean> style_list;
    List<GetSearchFilterListAction.PldBean.EffectListBean> effect_list;
    List<GetSearchFilterListAction.PldBean.ManipulationListBean> manipulation_list;

    /**
     * Asks for the filter groups with an empty parameter object. A good answer stores the four
     * lists and shows them unchecked in the filter panel.
     */
    public void actGetSearchFilterListAction() {
        new Router<String>().
                CommonPost(CommonCallback.buildGson().toJson(new GetSearchFilterListActionSend().setPrm(new GetSearchFilterListActionSend.PrmBean())), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetSearchFilterListAction response = CommonCallback.buildGson().fromJson(bean, GetSearchFilterListAction.class);
                        // An answer without the lists leaves the panel empty.
                        if (response.getPld() == null) {
                            return;
                        }
                        listsxBeans = new ArrayList<>();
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
     * Data of the filter panel; setlsDEF replaces it with a fresh list on each call.
     */
    ArrayList<SXtempBean> listsxBeans;

    /**
     * Builds one group for each server list in fixed order (style, effect, manipulation, part),
     * with types 1 to 4 and every item unchecked. Apply relies on this order. All four lists must
     * be set, so this runs only after a filter-list answer.
     */
    public void setlsDEF() {
        listsxBeans = new ArrayList<>();
        List<SXtempBean.DesBean> des = new ArrayList<>();
        for (int i = 0; i < style_list.size(); i++) {
            des.add(new SXtempBean.DesBean().setCheck(false).setType(1).setTitle(style_list.get(i).getStyle_name()).setId(style_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健形式").setDes(des));
        List<SXtempBean.DesBean> des1 = new ArrayList<>();
        for (int i = 0; i < effect_list.size(); i++) {
            des1.add(new SXtempBean.DesBean().setCheck(false).setType(2).setTitle(effect_list.get(i).getEffect_name()).setId(effect_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健功效").setDes(des1));

        List<SXtempBean.DesBean> des2 = new ArrayList<>();
        for (int i = 0; i < manipulation_list.size(); i++) {
            des2.add(new SXtempBean.DesBean().setCheck(false).setType(3).setTitle(manipulation_list.get(i).getManipulation_name()).setId(manipulation_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("按摩手法").setDes(des2));

        List<SXtempBean.DesBean> des3 = new ArrayList<>();
        for (int i = 0; i < part_list.size(); i++) {
            des3.add(new SXtempBean.DesBean().setCheck(false).setType(4).setTitle(part_list.get(i).getPart_name()).setId(part_list.get(i).getId()));
        }
        listsxBeans.add(new SXtempBean().setTitle("保健部位").setDes(des3));
    }

    /**
     * Sends the current city, count 10, index, search_key, filter and sort_type. Every search,
     * sort, filter, refresh and load-more path ends here.
     */
    public void actGetMerchantListAction() {
        new Router<String>().
                CommonPost(CommonCallback.buildGson().toJson(
                        new GetMerchantListActionSend().setPrm(
                                new GetMerchantListActionSend.PrmBean().setCity(App.getInstance().getCurrentCityID()).setCount(count).setIndex(index).setSearch_key(search_key).setFilter(filter).setSort_type(sort_type)))
                        , this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        // A first-page answer (index 0) clears what was shown before adding its
                        // items, with the no-data view and the end of paging, and turns refresh
                        // and load more back on; an empty one shows the no-data view again below.
                        if (index == 0) {
                            adapter.setNewData(null);
                            refreshLayout.setNoMoreData(false);
                            ll_nodata.setVisibility(View.GONE);
                            iv_nodata.setVisibility(View.GONE);
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                        }
                        GetMerchantListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantListAction.class);


                        // Items are appended. On a first page the list was cleared just above, so
                        // the result is a fresh list.
                        if (response.getPld() != null) {
                            adapter.addData(response.getPld());
                            // A first page with no items shows the no-data view and asks for
                            // unfiltered results to show under it.
                            if (index == 0 && response.getPld().size() == 0) {
                                actGetMerchantListActionTJ();
                                ll_nodata.setVisibility(View.VISIBLE);
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (index == 0) {
                                actGetMerchantListActionTJ();
                                ll_nodata.setVisibility(View.VISIBLE);
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both are finished because the request may have come from either a
                        // refresh or a load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A page of 1 to 9 items ends paging. A full page of 10 keeps load more
                        // on. An empty later page adds nothing and does not mark the end.
                        if (response.getPld() != null && response.getPld().size() < count && response.getPld().size() > 0) {
                            refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                        }
                    }

                });
    }

    /**
     * Fills the list with results for the current city with no search key, sort 1 and an empty
     * filter. The empty filter replaces the shared one, so later requests carry no filter until
     * apply fills it again. It is called only from first-page answers, so index is 0 here.
     */
    public void actGetMerchantListActionTJ() {
        filter = new GetMerchantListActionSend.PrmBean.FilterBean();
        new Router<String>().
                CommonPost(CommonCallback.buildGson().toJson(
                        new GetMerchantListActionSend().setPrm(
                                new GetMerchantListActionSend.PrmBean().setCity(App.getInstance().getCurrentCityID()).setCount(count).setIndex(index).setSearch_key("").setFilter(filter).setSort_type(1)))
                        , this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        GetMerchantListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantListAction.class);
                        if (response.getPld() != null) {
                            // Refresh and load more stay off until the next first-page answer of
                            // actGetMerchantListAction turns them back on.
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                            adapter.setNewData(response.getPld());
                        }
                    }

                });
    }
}
