/*
 * Lets the user pick one of the next seven days and a half-hour slot between start_time and
 * end_time, then starts YDActivity with the chosen time and the service details. Callers set
 * start_time, end_time and the service fields before show(). On first display, onCreate binds the
 * views, wires the day tabs and the two time-range tabs, and fills the grid with today's remaining
 * slots from createwv_all. Picking a day rebuilds listBeans from createwv_all or
 * createwv_allNOToday, and picking a slot stores its label in cTime. rl_wydl then turns the date
 * in cWeek plus cTime into a timestamp string for the booking screen.
 */
package common.me.zjy.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import common.me.zjy.base.TabEntity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.server.res.GetMerchantServiceInfoAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.YDActivity;
import common.me.zjy.muyin.adapter.XQ_timeAdapter;
import common.me.zjy.muyin.bean.ChoiceTimeBean;
import common.me.zjy.muyin.bean.TimeChoiceTopBean;

import java.util.ArrayList;
import java.util.Calendar;

public class ChoiceTimeDialog extends MyNullDialog {
    @BindView(R.id.tv_to_yk)
    TextView tv_to_yk;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tl_weak)
    CommonTabLayout tl_weak;
    @BindView(R.id.tl_time)
    CommonTabLayout tl_time;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Created once by showToast from the application context and reused for every later message.
     */
    protected Toast toast;
    private String[] mTitles_weak = {"今天 10.09", "周三 10.10", "周四 10.11", "周五 10.12", "周六 10.13", "周七 10.14"};
    /**
     * Titles of the two tl_time tabs, paired by index with the two icon arrays below; tab 1 is the
     * one that limits the grid to slots from 17:30 on.
     */
    private String[] mTitles_time = {"10:30-17:00", "17:30-24:00"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_day_n, R.mipmap.ic_night_n};
    private int[] mIconSelectIds = {
            R.mipmap.ic_day_y, R.mipmap.ic_night_y};

    /**
     * Day tabs rebuilt by show(); the selected tab's title becomes cWeek, whose last five
     * characters are read as the date.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities_time = new ArrayList<>();
    private XQ_timeAdapter adapter;
    /**
     * Start of the bookable range as "H:MM" text. Both slot builders split it on ':', so it must
     * be set, colon included, before the dialog is first shown.
     */
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_technician() {
        return is_technician;
    }

    public void setIs_technician(int is_technician) {
        this.is_technician = is_technician;
    }

    /**
     * End of the range in the same format; it may be earlier than start_time, in which case the
     * slots wrap past midnight.
     */
    private String end_time;
    /**
     * 0 shows the unit price, while any other value shows a fixed label in its place; the value is
     * also passed on to the booking screen.
     */
    int is_technician;

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    private long datetime;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    private String service_id;
    String service_name;
    int duration;
    double unit_price;
    private String merchant_id;
    private String select_time;
    @BindView(R.id.tv_ctime)
    TextView tv_ctime;
    @BindView(R.id.tv_duration)
    TextView tv_duration;

    public GetMerchantServiceInfoAction.PldBean getPldBean() {
        return pldBean;
    }

    public void setPldBean(GetMerchantServiceInfoAction.PldBean pldBean) {
        this.pldBean = pldBean;
    }

    GetMerchantServiceInfoAction.PldBean pldBean;

    public ChoiceTimeDialog(Context context) {
        super(context);
        // The stored context is used to build the grid and adapter and to start the booking screen
        // in openActivity.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to come after setContentView so the annotated views can be found in
        // the layout.
        setContentView(R.layout.dia_ctime);
        ButterKnife.bind(this);
        tl_weak.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                cWeek = mTabEntities.get(position).getTabTitle();
                // The day's slots come back unselected, so a slot chosen on another day goes too.
                cTime = "";
                tv_ctime.setText(cWeek + "  " + cTime);

                //更新recycler的数据

                listBeans.clear();
                // Only the first day tab is today, so it is the only one that trims slots that
                // have already passed.
                if (position == 0) {
                    isToday = true;
                    //如果是今天，只显示当前时间之后的可选时间段
                    ArrayList<String> list = createwv_all();
                    for (int i = 0; i < list.size(); i++) {
                        listBeans.add(new ChoiceTimeBean().setTitle(list.get(i)).setChoice(false));
                    }
                } else {
                    isToday = false;
                    //如果非今天，显示全部可选时间段
                    ArrayList<String> list = createwv_allNOToday();
                    for (int i = 0; i < list.size(); i++) {
                        listBeans.add(new ChoiceTimeBean().setTitle(list.get(i)).setChoice(false));
                    }
                }
                // setNewData gets the same listBeans object that tl_time's tab 0 hands back, so
                // both paths show the rebuilt day.
                adapter.setNewData(listBeans);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Builds the two time-range tabs, each with its title and its selected and unselected
        // icons.
        mTabEntities_time.clear();
        for (int i = 0; i < mTitles_time.length; i++) {
            mTabEntities_time.add(new TabEntity().setTitle(mTitles_time[i]).setSelectedIcon(mIconSelectIds[i]).setUnSelectedIcon(mIconUnselectIds[i]));
        }
        tl_time.setTabData(mTabEntities_time);
        tl_time.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Tab 0 shows the whole day's list again.
                        adapter.setNewData(listBeans);
                        break;
                    case 1:
                        // the evening tab: the day's slots from 17:30 on
                        listBeansr.clear();
                        // Labels are zero-padded "HH:MM", so string order matches clock order:
                        // "17:30 " and "18:00" pass and "17:00" does not. The filtered list holds
                        // the same bean objects, so choice flags stay shared with listBeans.
                        for (ChoiceTimeBean bean : listBeans) if (bean.getTitle().compareTo("17:30") >= 0) listBeansr.add(bean);
                        adapter.setNewData(listBeansr);
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initRecycle();
    }

    Context context;

    public void initRecycle() {

        // Four slots per row; the subclass only forces vertical scrolling on.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();
    }

    private void initAdapter() {//加载时间表格

        adapter = new XQ_timeAdapter(context);

        adapter.openLoadAnimation();

        mRecyclerView.setAdapter(adapter);
        // On a click, every item in the adapter's current list is unflagged and then the clicked
        // one is flagged, so a single slot shows as chosen. Its title becomes cTime, which rl_wydl
        // requires.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                ArrayList<ChoiceTimeBean> listBeans = (ArrayList<ChoiceTimeBean>) baseAdapter.getData();
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setChoice(false);
                }
                ChoiceTimeBean choiceTimeBean = (ChoiceTimeBean) baseAdapter.getItem(position);
                choiceTimeBean.setChoice(true);
                adapter.notifyDataSetChanged();
                cTime = choiceTimeBean.getTitle();
                tv_ctime.setText(cWeek + "\t" + cTime);
            }
        });

        // The grid starts on today's slots because the first day tab is today.
        ArrayList<String> list = createwv_all();
        for (int i = 0; i < list.size(); i++) {
            listBeans.add(new ChoiceTimeBean().setTitle(list.get(i)).setChoice(false));
        }
        adapter.setNewData(listBeans);
    }

    /**
     * cWeek is the selected day tab's title and cTime the selected slot label; an empty cTime
     * means no slot has been picked yet.
     */
    String cWeek = "", cTime = "";
    /**
     * listBeans holds every slot of the selected day, and listBeansr holds the evening subset for
     * tl_time's second tab.
     */
    ArrayList<ChoiceTimeBean> listBeans = new ArrayList<>();
    ArrayList<ChoiceTimeBean> listBeansr = new ArrayList<>();

    /*小于23时，今天，nowTime-23,23:30-24:00,, 00:00-nowTime
    *小于23时，非今天,全部
    * 大于23时，今天，, 00:00-nowTime
    * 大于23时，非今天,全部
    * 00:00-24:00; 22:30-28:00;
    *
    * */
    private ArrayList<String> createwv_all() {
        // Both times must contain ':' and numeric parts, or split and Integer.valueOf throw.
        String[] start_timeStrs = start_time.split(":");
        String[] end_timeStrs = end_time.split(":");
        ArrayList<String> list = new ArrayList<>();
        int hS = Integer.valueOf(start_timeStrs[0]);
        int mS = Integer.valueOf(start_timeStrs[1]);

        if (mS >= 30) {//05:30整理为06，能少一个时间段
            hS++;
        }
        int hE = Integer.valueOf(end_timeStrs[0]);
        int mE = Integer.valueOf(end_timeStrs[1]);

        if (mE >= 30) {//22:30整理为23，能少一个时间段
            hE++;
        }
        //如果既是非今天，全部就是开始时间到结束时间
        //如果既是今天，分为两种情况：
        //还未到开始时间呢，全部就是开始时间到结束时间
        //在时间端里面，全部就是之后到结束时间
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        currentHour += 1;//如果是29,30，遍历的时候就会拿29了，必须加上
        // Slots are indexed by half hours: index i is hour i/2, with minute "00" for even i and
        // "30 " for odd i, so 0 to 48 spans 00:00 to 24:00. For example, start "09:30" and end
        // "22:00" give hS=10 and hE=22. At 14:20 currentHour is 15, so indices 30 to 44 give 15:00
        // to 22:00. Once currentHour reaches hE, neither branch adds anything and the list is
        // empty.
        if (hS < hE) {
            for (int i = 0; i < 49; i++) {
                if (currentHour < hS) {//如果还未到开始时间,显示开始到结束
                    if (i >= hS * 2 && i <= hE * 2) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                } else if (currentHour >= hS && currentHour < hE) {//如果在时间段内,显示之后到结束
                    if (i >= currentHour * 2 && i <= hE * 2) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                }

            }
        } else {
            // Wrapping range, e.g. start "22:30" and end "04:00", which give hS=23 and hE=4. This
            // loop lists the early-morning part, indices below 8, from currentHour on. At 01:20
            // that is 02:00 to 03:30, and these slots come before the late-night ones.
            for (int i = 0; i < hE * 2; i++) {
                if (currentHour < 0) {//如果还未到开始时间,显示开始到结束
                    if (i >= 0) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                } else if (currentHour > 0 && currentHour < hE) {//如果在时间段内,显示之后到结束
                    if (i >= currentHour * 2) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                }

            }
            // From hS up to 24:00: before hS every slot from hS is listed, and after it only the
            // slots from currentHour.
            for (int i = hS * 2; i < 49; i++) {
                if (currentHour < hS) {//如果还未到开始时间,显示开始到结束
                    if (i >= hS * 2) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                } else if (currentHour >= hS && currentHour < 49) {//如果在时间段内,显示之后到结束
                    if (i >= currentHour * 2) {
                        list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                    }
                }
            }
        }
        // Index 48 yields "24:00", which is removed so the last listed slot is at most 23:30.
        list.remove("24:00");
        return list;
    }

    /**
     * Uses the same bounds as createwv_all without the current-hour cut and serves every day tab
     * except the first. Start "09:30" and end "22:00" yield 10:00 to 22:00, which is 25 slots.
     */
    private ArrayList<String> createwv_allNOToday() {
        String[] start_timeStrs = start_time.split(":");
        String[] end_timeStrs = end_time.split(":");
        ArrayList<String> list = new ArrayList<>();
        int hS = Integer.valueOf(start_timeStrs[0]);
        int mS = Integer.valueOf(start_timeStrs[1]);

        if (mS >= 30) {//05:30整理为06，能少一个时间段
            hS++;
        }
        int hE = Integer.valueOf(end_timeStrs[0]);
        int mE = Integer.valueOf(end_timeStrs[1]);

        if (mE >= 30) {//22:30整理为23，能少一个时间段
            hE++;
        }
        //如果既是非今天，全部就是开始时间到结束时间
        //如果既是今天，分为两种情况：
        //还未到开始时间呢，全部就是开始时间到结束时间
        //在时间端里面，全部就是之后到结束时间

        if (hS < hE) {
            for (int i = 0; i < 49; i++) {
                if (i >= hS * 2 && i <= hE * 2) {
                    list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
                }

            }
        } else {
            // Wrapping range: slots before hE come first, then hS to 24:00. For "22:30" to "04:00"
            // that gives 00:00 to 03:30, then 23:00 and 23:30.
            for (int i = 0; i < hE * 2; i++) {
                list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));

            }
            for (int i = hS * 2; i < 49; i++) {
                list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));

            }
        }
        list.remove("24:00");
        return list;
    }

    /**
     * Fixed indices 21 to 34, from "10:30 " through "17:00", the same span as the first tl_time
     * title.
     */
    private ArrayList<String> createwv_h() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 21; i < 35; i++) {
            list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
        }
        return list;
    }

    /**
     * Indices 35 to 48, from "17:30 " through "24:00"; 24:00 is kept here.
     */
    private ArrayList<String> createwv_h2() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 35; i < 49; i++) {
            list.add((i / 2 < 10 ? "0" + i / 2 : i / 2) + ":" + (i % 2 != 0 ? "30 " : "00"));
        }
        return list;
    }

    /**
     * Set by the day-tab listener; it is true only while the first day tab is selected.
     */
    boolean isToday = false;

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the tab layouts and text views are bound
        // before they are used below.
        super.show();
        /*7天*/
        ArrayList<TimeChoiceTopBean> futureDaysList = TimeDateUtils.futureDays(7);
        // Cleared so that repeated show() calls replace the day tabs instead of appending to them.
        // The first tab is "今天" plus a tab character and MM.dd, and the rest are weekday plus
        // MM.dd.
        mTabEntities.clear();
        for (int i = 0; i < futureDaysList.size(); i++) {
            if (i == 0) {
                mTabEntities.add(new TabEntity().setTitle("今天\t" + futureDaysList.get(i).getMmdd()));
            } else {
                mTabEntities.add(new TabEntity().setTitle(futureDaysList.get(i).getWeekDay() + futureDaysList.get(i).getMmdd()));
            }

        }
        tl_weak.setTabData(mTabEntities);

        // rl_wydl later takes the trailing MM.dd of cWeek as the date.
        cWeek = mTabEntities.get(0).getTabTitle();
        tv_ctime.setText(cWeek);

        tv_service_name.setText(service_name);
        if (is_technician == 0) {
            tv_unit_price.setText("￥" + unit_price);
        } else {
            tv_unit_price.setText("服务时长");
        }
        tv_duration.setText(duration + "分钟");
        // Pins the window to the bottom, sizes it to match the parent both ways and removes the
        // decor padding, so the layout spans the whole window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @OnClick({R.id.rl_p, R.id.tv_to_yk})
    void rl_wydl(View v) {
        switch (v.getId()) {
            case R.id.tv_to_yk://去预约
                // With no slot picked there is nothing to book, so the user is asked to choose one
                // and nothing is started.
                if (TextUtils.isEmpty(cTime)) {
                    showToast("请选择具体时间");
                    return;
                }
                // Takes the trailing MM.dd, e.g. "今天\t10.10" or "周三10.10" gives "10.10". The date
                // plus the slot label is then converted by TimeDateUtils.dateToStamp.
                select_time = cWeek.substring(cWeek.length() - 5) + cTime;//10.10
                select_time = TimeDateUtils.dateToStamp(select_time);
                // The booking screen receives the timestamp string, the raw day title and slot
                // label, and the service fields the caller set.
                Bundle b = new Bundle();
                b.putString("select_time", select_time);
                b.putString("cWeek", cWeek);
                b.putString("cTime", cTime);
                b.putString("service_id", service_id);
                b.putString("merchant_id", merchant_id);
                b.putString("service_name", service_name);
                b.putInt("duration", duration);
                b.putInt("is_technician", is_technician);
                b.putDouble("unit_price", unit_price);
                openActivity(YDActivity.class, b);
                dismiss();

                break;
            case R.id.rl_p://点击取消
                dismiss();
                break;
        }
    }


    /**
     * 打开一个Activity
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        // Starts cls from the dialog's stored context, with no extras.
        Intent intent = new Intent();
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    /**
     * 打开一个Activity
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * 显示一个提示消息
     *
     * @param text
     */
    @Override
    protected void showToast(String text) {
        // Empty text is ignored, and any exception from building or showing the toast is caught,
        // so it does not reach the caller.
        try {
            if (!TextUtils.isEmpty(text)) {
                if (toast == null) {
                    toast = Toast.makeText(App.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText(text);
                toast.show();
            }
        } catch (Exception e) {
        }
    }
}
