/*
 * Shows and edits the user's profile: nickname, head image and birthday, plus a
 * province-city-county region that is only shown locally and never sent. At start it fetches the
 * profile, builds the birthday picker, and asks mHandler to parse region data from assets on a
 * background thread. Every edit ends in actUpdateUserInfoAction, which sends the nickname, head
 * and birthday fields together and then fetches the profile again, so each edit path must set its
 * field before calling it. A new head goes through the photo picker, takeSuccess, upload, update
 * and fetch; a new nickname arrives from FourSetGRXXNCActivity as an EventBus event of type 5.
 */
package common.me.zjy.muyin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import common.me.zjy.base.BaseTakePhotoActivity;
import common.me.zjy.base.dialog.TakePhotoDialog;
import common.me.zjy.base.dialog.TakeSexDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetUserInfoActionSend;
import common.me.zjy.base.server.Req.UpdateUserInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.FileUploadAction;
import common.me.zjy.base.server.res.GetUserInfoAction;
import common.me.zjy.base.server.res.UpdateUserInfoAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.bean.JsonBean;
import common.me.zjy.muyin.util.GetJsonDataUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 个人信息界面
 */
public class FourSetGRXXActivity extends BaseTakePhotoActivity {

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tb_birthday)
    TextView tb_birthday;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.civ)
    CircleImageView civ;
    /**
     * Three parallel lists for the region picker: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the counties of city c in that province.
     * They are filled on the loader thread and must stay index-aligned, or the picker and
     * onOptionsSelect read the wrong entries.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CitysBean.CountysBean>>> options3Items = new ArrayList<>();
    /**
     * Both dialogs are created on their first click and reused for later clicks.
     */
    TakeSexDialog takeSexDialog;
    TakePhotoDialog takePhotoDialog;
    /**
     * 生日选择器
     */
    private TimePickerView pvTime;

    @OnClick({R.id.iv_bac, R.id.rl_qchc, R.id.rl_yhxy, R.id.rl_xxts, R.id.rl_grxx, R.id.rl_sr})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.rl_qchc:
                openActivity(FourSetGRXXNCActivity.class);
                break;
            case R.id.rl_yhxy:
                // The loader thread fills the region lists; the picker reads them once it is done.
                if (isLoaded)
                    showPickerView();
                break;
            case R.id.rl_xxts:
                if (takeSexDialog == null)
                    takeSexDialog = new TakeSexDialog(this);
                takeSexDialog.show();
                break;
            case R.id.rl_grxx:
                if (takePhotoDialog == null)
                    takePhotoDialog = new TakePhotoDialog(this);
                takePhotoDialog.show();
                break;
            case R.id.rl_sr:
                // Relies on pvTime having been built by showPickerViewSR in onResload.
                pvTime.show();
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
     * Starts three separate jobs: the region parse (through mHandler, so the work runs off the
     * main thread), building the birthday picker, and the profile request.
     */
    @Override
    protected void onResload() {
        tv_title_top.setText("个人信息");
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        showPickerViewSR();
        actGetUserInfoAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourset_grxx);
        ButterKnife.bind(this);
        // Registration lets the type-5 EventBean and the String events reach the two
        // onMessageEvent methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        init();
    }
    /**
     * Current profile values, all sent by every update and overwritten by each successful fetch;
     * birthday holds epoch milliseconds as a decimal string.
     */
    private String nickname;
    private String head;
    private String birthday;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            // Type 5 carries the new nickname from FourSetGRXXNCActivity, which is saved with the
            // current head and birthday; other types are ignored.
            case 5:
                nickname = (String) event.getObject();
                actUpdateUserInfoAction();
                break;
        }
    }

    private void showPickerView() {// 弹出条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the province, city and county names with no separator, using the three
                // picker indexes as positions in the parallel lists; for indexes 0, 1 and 2 it
                // reads province 0, that province's city 1 and that city's county 2.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3).getNick();
                tv_dq.setText(tx);
            }
        })
                .setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.allbackground))
                .setTextColorCenter(getResources().getColor(R.color.my_text3))//设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.my_text7))
                .setSubmitColor(getResources().getColor(R.color.my_blue))
                .setTextColorCenter(getResources().getColor(R.color.my_text3))
                .setTextColorOut(getResources().getColor(R.color.my_texta))
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the loader thread. Each province adds exactly one entry to options2Items and to
     * options3Items, and each city adds one entry to its province's county list, which keeps the
     * three levels aligned with options1Items.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // options1Items is replaced, but the other two lists are appended to, so running this
        // parse a second time would leave them longer than options1Items.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CitysBean.CountysBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCitys().get(c).getNick();
                CityList.add(CityName);//添加城市

                ArrayList<JsonBean.CitysBean.CountysBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with null or no counties still gets an empty list, so its position in the
                // county level matches its position in the city level.
                if (jsonBean.get(i).getCitys().get(c).getCountys() != null
                        && jsonBean.get(i).getCitys().get(c).getCountys().size() != 0) {
                    City_AreaList.addAll(jsonBean.get(i).getCitys().get(c).getCountys());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Only this message sets isLoaded, and it is sent after the lists are complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Builds one JsonBean per array element. On any error it prints the stack, posts
     * MSG_LOAD_FAILED and returns the entries parsed so far, which may be none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Message codes for mHandler: start the region parse, mark it finished, report a parse
     * failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Stays non-null after the first start, so a repeated MSG_LOAD_DATA never starts a second
     * parse that would append to the region lists again.
     */
    private Thread thread;
    /**
     * Set only through mHandler by MSG_LOAD_SUCCESS; while it is false, taps on the region row do
     * nothing.
     */
    private boolean isLoaded = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp calls tagged with this activity so that their callbacks no longer update
        // its views.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        // Drops queued handler messages; a parse thread that is already running is not stopped.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Original paths of each successfully taken image, appended in takeSuccess.
     */
    List<String> ls = new ArrayList<>();

    /**
     * String events from the photo dialog. takePhotoDialog must already exist, which only happens
     * after an rl_grxx click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        takePhotoDialog.dismiss();
        // A new timestamped file under temp on external storage is named for every event,
        // including cancel; only the capture branch passes it on, as the camera's output.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        //如果文件夹不存在则创建
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // "拍照" starts gallery picking, "视频" starts capture into imageUri, and "取消" ends with the
        // dismissal above.
        switch (event) {
            case "拍照":
                getTakePhoto().onPickFromGallery();
                break;
            case "视频":
                getTakePhoto().onPickFromCapture(imageUri);
                break;
            case "取消":
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // Cancel and failure only show a toast; head and the shown image stay as they were.
        showToast("takeCancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        showToast("takeFail");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Precondition: the result holds at least one image, and only the first image's original
        // path is used.
        String path = result.getImages().get(0).getOriginalPath();
        File file = new File(path);
        ls.add(path);
        // The local file is shown at once; if the upload then fails, actFileAction loads the
        // stored head over it.
        GlideImgManager.glideLoader(this, path, civ);
        actFileAction(file);
    }

    /**
     * Formats the date as year-month-day in the default time zone and locale, dropping the time of
     * day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void showPickerViewSR() {// 弹出时间选择器
        // Built once and reused by every rl_sr tap.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores epoch milliseconds as text, the same form actGetUserInfoAction reads back
                // with Long.valueOf, and then saves it with the current nickname and head.
                birthday = String.valueOf(date.getTime());
                actUpdateUserInfoAction();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(getResources().getColor(R.color.allbackground))
                .setTextColorCenter(getResources().getColor(R.color.my_text3))//设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.my_text7))
                .setSubmitColor(getResources().getColor(R.color.my_blue))
                .setTextColorCenter(getResources().getColor(R.color.my_text3))
                .setTextColorOut(getResources().getColor(R.color.my_texta))
                .setContentTextSize(16)
                .isDialog(true)//是否显示为对话框样式
                .build();

        // With isDialog(true) the picker sits in a Dialog; its content is stretched to full width
        // and it is anchored, together with its window, at the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    public void actGetUserInfoAction() {
        // Sends an empty parameter object and reads the profile from pld; a missing pld leaves the
        // fields and views unchanged.
        new Router<GetUserInfoAction>().CommonPost(CommonCallback.buildGson().toJson(new GetUserInfoActionSend().setPrm(new GetUserInfoActionSend.PrmBean())), this).execute(new CommonCallback<String>(this) {
            @Override
            public void onResponse(String bean, int id) {
                GetUserInfoAction response = CommonCallback.buildGson().fromJson(bean, GetUserInfoAction.class);
                if (response.getPld() != null) {
                    nickname = response.getPld().getNickname();
                    head = response.getPld().getHead();
                    GlideImgManager.glideLoaderHeader(FourSetGRXXActivity.this, head, civ);
                    birthday = response.getPld().getBirthday();
                    tv_nickname.setText(nickname);
                    // If birthday is null or not a number, Long.valueOf throws, and the label
                    // keeps its old text.
                    try {
                        tb_birthday.setText(TimeDateUtils.formatDateFromDatabase(Long.valueOf(birthday)));
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public void actUpdateUserInfoAction() {
        // Sends whatever the three fields hold at this moment, even if the first profile fetch has
        // not filled them yet.
        new Router<UpdateUserInfoAction>().CommonPost(CommonCallback.buildGson().toJson(new UpdateUserInfoActionSend().setPrm(new UpdateUserInfoActionSend.PrmBean().setBirthday(birthday).setHead(head).setNickname(nickname))), this).execute(
                new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                        UpdateUserInfoAction action = CommonCallback.buildGson().fromJson(bean, UpdateUserInfoAction.class);
                        // The reply is parsed but not checked; the profile is fetched again so
                        // that the fields and views show what the server now holds.
                        actGetUserInfoAction();
                    }
                });
    }

    /**
     * A failed upload leaves head unchanged, sends no update, says so and shows the stored head again.
     */
    public void actFileAction(File file) {
        new Router<FileUploadAction>().CommonFile(file, this).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("头像上传失败");
                GlideImgManager.glideLoaderHeader(FourSetGRXXActivity.this, head, civ);
            }

            @Override
            public void onResponse(String bean, int id) {
                // The uploaded file's URL becomes head and is saved with the current nickname and
                // birthday; that save then fetches the profile again.
                FileUploadAction response = CommonCallback.buildGson().fromJson(bean, FileUploadAction.class);
                head = response.getData().getUrl();
                actUpdateUserInfoAction();
            }
        });
    }
}
