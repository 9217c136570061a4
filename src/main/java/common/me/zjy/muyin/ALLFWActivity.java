/*
 * Shows a merchant's service items in a pull-to-refresh list that pages by offset, and lets the
 * user open a service's detail or start booking it. Intent extras supply the merchant id and the
 * opening hours. Each loaded page also gives the adapter the earliest bookable half-hour slot,
 * computed from those hours and the device clock. Tapping a row's booking button first fetches the
 * server time, then opens a ChoiceTimeDialog filled with that time, the hours and the service's
 * fields. The list callbacks, the slot builders and the dialog all read the shared fields
 * start_time, end_time, merchant_id and is_technician.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.ChoiceTimeDialog;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetMerchantServiceListActionSend;
import common.me.zjy.base.server.Req.GetSysDateTimeActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetMerchantServiceListAction;
import common.me.zjy.base.server.res.GetSysDateTimeAction;
import common.me.zjy.muyin.adapter.XQFUAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class ALLFWActivity extends BaseActivity {


    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    private XQFUAdapter adapter_pl;
    @BindView(R.id.rv_pj)
    RecyclerView mRecyclerView_pl;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Sent as the list filter and passed on to both the detail page and the booking dialog.
     */
    String merchant_id;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    ChoiceTimeDialog choiceTimeDialog;
    /**
     * Opening and closing times from the intent, expected as "HH:mm". Both slot builders split
     * them on ':' and parse the two parts, so a missing extra or another format throws.
     */
    private String start_time ,end_time;
    /**
     * Offset of the next page. It is reset to 0 on refresh and advanced by count on load-more, so
     * requests ask for offsets 0, 10, 20 and so on.
     */
    private int index = 0;
    private int count = 10;
    /**
     * Starts as the intent extra, is overwritten by the row whose booking button was tapped last,
     * and is passed to the dialog.
     */
    private int is_technician;

    @OnClick(R.id.iv_bac)
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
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

    @Override
    protected void onResload() {
        // The extras are read before initRecycle because the list callbacks and the slot builders
        // use them.
        start_time= getIntent().getStringExtra("start_time");
        end_time= getIntent().getStringExtra("end_time");
        merchant_id=getIntent().getStringExtra("id");
        is_technician=getIntent().getIntExtra("is_technician",0);
        tv_title_top.setText("服务项目");
        initRecycle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xq_allfw);
        ButterKnife.bind(this);
        App.getInstance().setLoadSir((View) refreshLayout);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttpUtils request tagged with this activity when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void initRecycle() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView_pl.setLayoutManager(mLayoutManager);
        initAdapter();
    }


    private void initAdapter() {
        adapter_pl = new XQFUAdapter(this);
        adapter_pl.setType(1);
        adapter_pl.openLoadAnimation();
        mRecyclerView_pl.setAdapter(adapter_pl);
        setemptyv(adapter_pl);
        adapter_pl.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to ServiceListBean, the type that actGetMerchantServiceListAction
                // adds to the adapter.
                GetMerchantServiceListAction.PldBean.ServiceListBean serviceListBean= (GetMerchantServiceListAction.PldBean.ServiceListBean) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("service_id",serviceListBean.getId());
                bundle.putString("merchant_id",merchant_id);
                bundle.putString("start_time",start_time);
                bundle.putString("end_time",end_time);
                    openActivity(DDXQActivity.class,bundle);
            }
        });
        adapter_pl.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_yd:
                        GetMerchantServiceListAction.PldBean.ServiceListBean pldBean= (GetMerchantServiceListAction.PldBean.ServiceListBean) adapter.getItem(position);
                        // Booking uses the tapped item's technician flag in place of the one from
                        // the intent.
                        is_technician=pldBean.getIs_technician();
                        // The dialog is built only inside the time request's response callback.
                        actGetSysDateTimeAction(pldBean);
                        break;
                }
            }
        });
        refreshLayout.autoRefresh();
        refreshLayout.setEnableAutoLoadMore(App.getInstance().isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh empties the list, rewinds the offset and re-enables load-more before
                // it fetches page one again.
                adapter_pl.setNewData(null);
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetMerchantServiceListAction();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With count 10, the first load-more asks for offset 10, the next for offset 20.
                index += count;
                actGetMerchantServiceListAction();
            }
        });
    }

    public void actGetMerchantServiceListAction() {
        // Posts the merchant id, offset and page size as JSON, and the callback appends whatever
        // page comes back.
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(
                new GetMerchantServiceListActionSend().setPrm(
                        new GetMerchantServiceListActionSend.PrmBean()
                                .setCount(count)
                                .setIndex(index)
                                .setMerchant_id(merchant_id)
                )),this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                GetMerchantServiceListAction response = CommonCallback.buildGson().fromJson(bean, GetMerchantServiceListAction.class);
                if(response.getPld()!=null) {
                    // The earliest slot text is recomputed from the current clock on every page;
                    // a refresh has emptied the list, so each page is appended.
                    adapter_pl.setZzTime(createwv_all());
                    adapter_pl.addData(response.getPld().getService_list());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A page of under count items, an empty one included, is treated as the last
                // page.
                if (response.getPld()!=null&&response.getPld().getService_list().size() < count) {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    public void actGetSysDateTimeAction(GetMerchantServiceListAction.PldBean.ServiceListBean pldBean) {
        new Router<>().CommonPost(CommonCallback.buildGson().toJson(
                new GetSysDateTimeActionSend().setPrm(
                        new GetSysDateTimeActionSend.PrmBean()
                                )),this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                GetSysDateTimeAction response = CommonCallback.buildGson().fromJson(bean, GetSysDateTimeAction.class);
                // The dialog gets the server's datetime, not the device clock that createwv_all
                // uses.
                long datetime=response.getPld().getDatetime();
                choiceTimeDialog =new ChoiceTimeDialog(ALLFWActivity.this);
                choiceTimeDialog.setDatetime(datetime);
                choiceTimeDialog.setStart_time(start_time);
                choiceTimeDialog.setEnd_time(end_time);
                choiceTimeDialog.setService_id(pldBean.getId());
                choiceTimeDialog.setService_name(pldBean.getService_name());
                choiceTimeDialog.setUnit_price(pldBean.getUnit_price());
                choiceTimeDialog.setDuration(pldBean.getDuration());
                choiceTimeDialog.setMerchant_id(merchant_id);
                choiceTimeDialog.setIs_technician(is_technician);
                choiceTimeDialog.show();
            }
        });
    }

    //创建所以预约时间
    private String createwv_all() {
        // Returns the earliest bookable slot today as "今天z" plus the slot, or falls back to
        // createwv_allNOToday. Slots are half-hour indexes 0 to 48, where index i means hour i/2,
        // plus minute 30 when i is odd, so index 19 is 09:30.
        String[] start_timeStrs=start_time.split(":");
        String[] end_timeStrs=end_time.split(":");
        ArrayList<String> list = new ArrayList<>();
        // Minutes of 30 or more round the hour up. "09:45" gives hS 10, so the range opens at
        // index 20, and "21:30" gives hE 22.
        int hS=Integer.parseInt(start_timeStrs[0]);
        int mS=Integer.parseInt(start_timeStrs[1]);
        if(mS>=30)
        {
            hS++;
        }
        int hE=Integer.parseInt(end_timeStrs[0]);
        int mE=Integer.parseInt(end_timeStrs[1]);
        if(mE>=30)
        {
            hE++;
        }
        // Today's slots start at the next whole hour. At 14:20 hNow is 15, so the first index
        // considered is 30.
        int hNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+1;
        // hS<hE is a same-day range. Otherwise the range wraps past midnight, and the else branch
        // lists the early-morning part first, then the evening part from hS*2 to 48.
        if(hS<hE)
        {
            for (int i = 0; i < 49; i++) {
                // If the next hour is before opening, the whole range is listed. If it falls
                // inside the range, listing starts at hNow. Otherwise nothing is added.
                if (hNow<hS)
                {
                // Both bounds are inclusive. For 09:00–21:00 before opening, indexes 18 to 42 give
                // "09:00" through "21:00".
                if (i>=hS*2&&i<=hE*2) {
                    String hour = ((i % 2 == 0 ? "00" : "30 "));
                    String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                    list.add(data + ":" + hour);
                }
                } else if (hNow>=hS&&hNow<hE) {
                    if (i>=hNow*2&&i<=hE*2) {
                        String hour = ((i % 2 == 0 ? "00" : "30 "));
                        String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                        list.add(data + ":" + hour);
                    }
                }

            }
        }else
        {
            // Early-morning part of a wrapped range. For 22:00–06:00 at 03:10, hNow is 4, so
            // indexes 8 to 11 give "04:00" to "05:30". The loop stops before hE*2, so the closing
            // hour is not listed here.
            for (int i = 0; i < hE*2; i++) {
                if (hNow<0)
                {
                    if (i>=0) {
                        String hour = ((i % 2 == 0 ? "00" : "30 "));
                        String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                        list.add(data + ":" + hour);
                    }
                } else if (hNow>0&&hNow<hE) {
                    if (i>=hNow*2) {
                        String hour = ((i % 2 == 0 ? "00" : "30 "));
                        String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                        list.add(data + ":" + hour);
                    }
                }

            }
            // Evening part of a wrapped range. In the same example hNow is below 22, so indexes 44
            // to 48 follow the morning entries, and "04:00" stays first.
            for (int i = hS*2; i <49; i++) {
                if (hNow<hS)
                {
                    if (i>=hS*2) {
                        String hour = ((i % 2 == 0 ? "00" : "30 "));
                        String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                        list.add(data + ":" + hour);
                    }
                } else if (hNow>=hS&&hNow<49) {
                    if (i>=hNow*2) {
                        String hour = ((i % 2 == 0 ? "00" : "30 "));
                        String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                        list.add(data + ":" + hour);
                    }
                }

            }
        }
        String day="";
        // "24:00" is the slot at index 48, and it is dropped before the list is checked, so it is
        // never the first slot offered and a list of only "24:00" falls back to tomorrow.
        list.remove("24:00");
        // For a same-day range the list is empty once hNow reaches closing. With a 21:00 close at
        // 20:10, hNow is 21, which is not below hE 21.
        if(list.size()==0){
            day=createwv_allNOToday();
        }else{
            // The list follows index order, so the first entry is the nearest slot today.
            day="今天z"+list.get(0);
        }
        return day;
    }
    //创建所以预约时间
    private String createwv_allNOToday() {
        // Builds the same range without the clock filter, so the first slot is opening time.
        // "09:45"–"21:00" yields "明天z10:00", while a wrapped range starts from index 0 and yields
        // "明天z00:00".
        String[] start_timeStrs=start_time.split(":");
        String[] end_timeStrs=end_time.split(":");
        ArrayList<String> list = new ArrayList<>();
        int hS=Integer.parseInt(start_timeStrs[0]);
        int mS=Integer.parseInt(start_timeStrs[1]);
        if(mS>=30)
        {
            hS++;
        }
        int hE=Integer.parseInt(end_timeStrs[0]);
        int mE=Integer.parseInt(end_timeStrs[1]);
        if(mE>=30)
        {
            hE++;
        }
        if(hS<hE)
        {
            for (int i = 0; i < 49; i++) {
                if (i>=hS*2&&i<=hE*2) {
                    String hour = ((i % 2 == 0 ? "00" : "30 "));
                    String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                    list.add(data + ":" + hour);
                }

            }
        }else
        {
            // Wrapped range: this loop lists every slot from midnight up to, but not including,
            // index hE*2.
            for (int i = 0; i < hE*2; i++) {
                String hour = ((i % 2 == 0 ? "00" : "30 "));
                String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                list.add(data + ":" + hour);

            }
            for (int i = hS*2; i <49; i++) {
                String hour = ((i % 2 == 0 ? "00" : "30 "));
                String data = (i / 2) < 10 ? "0" + (i / 2):""+(i / 2);
                list.add(data + ":" + hour);

            }
        }
        list.remove("24:00");
            return"明天z"+list.get(0);
    }
}
