/*
 * Application subclass that configures the app's third-party SDKs, HTTP client, crash handler,
 * LoadSir states and refresh widgets at startup, and then acts as shared state for the rest of the
 * app. Values read through SPUtils under string keys survive restarts, while plain fields such as
 * the location, class and login flag live only as long as the process. onCreate assigns the static
 * mInstance and context, so getInstance, getmInstance and getContext return null until it has run.
 * Activities passed to addActivity are finished in onTerminate before the process exits, and
 * setLoadSir keeps a single shared LoadService for whichever view was registered last.
 */
package common.me.zjy.base.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.ProgressCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import common.me.zjy.base.util.CrashHandler;
import common.me.zjy.base.util.SPUtils;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.callback.EmptyCallback;
import common.me.zjy.muyin.callback.LoadingCallback;
import common.me.zjy.muyin.callback.LoginCallback;
import common.me.zjy.muyin.callback.TimeoutCallback;
import common.me.zjy.muyin.util.DynamicTimeFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {
    private final static String TAG = "Init";
    private String currentCity = "";
    private int currentCityID = 0;

    public String getCurrentCity() {
        // Reads the persisted "currentCity" key rather than the currentCity field, falling back to
        // "成都" when nothing is stored; the String cast expects only strings under this key.
        return  (String) SPUtils.get(this,"currentCity","成都");

    }

    public void setCurrentCity(String currentCity) {
        SPUtils.put(this,"currentCity",currentCity);
    }

    public int getCurrentCityID() {
        // The (int) cast unboxes an Integer, so this key must only be written with an int, as
        // setCurrentCityID does; with nothing stored the result is 1.
        return (int) SPUtils.get(this, "currentCityID", 1);
    }

    public void setCurrentCityID(int currentCityID) {
        SPUtils.put(this,"currentCityID",currentCityID);
    }
    public String getPushServiceDeviceId(){
        // Empty until the push registration in initCloudChannel succeeds once; after that the
        // stored id is returned on later launches too.
        return  (String) SPUtils.get(this,"PushServiceDeviceId","");
    }
    public void setPushServiceDeviceId(String PushServiceDeviceId){
        SPUtils.put(this,"PushServiceDeviceId",PushServiceDeviceId);
    }
    /**
     * Direction, latitude, longitude and accuracy are held only in memory, so each new process
     * starts at zero until a caller sets them again.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    public int getmCurrentDirection() {
        return mCurrentDirection;
    }

    public void setmCurrentDirection(int mCurrentDirection) {
        this.mCurrentDirection = mCurrentDirection;
    }

    public double getmCurrentLat() {
        return mCurrentLat;
    }

    public void setmCurrentLat(double mCurrentLat) {
        this.mCurrentLat = mCurrentLat;
    }

    public double getmCurrentLon() {
        return mCurrentLon;
    }

    public void setmCurrentLon(double mCurrentLon) {
        this.mCurrentLon = mCurrentLon;
    }

    public String getBDCity(){
        return (String) SPUtils.get(this,"BDCity","");
    }
    public void setBDCity(String bdCity){
        SPUtils.put(this,"BDCity",bdCity);
    }
    private float mCurrentAccuracy;

    public float getmCurrentAccuracy() {
        return mCurrentAccuracy;
    }

    public void setmCurrentAccuracy(float mCurrentAccuracy) {
        this.mCurrentAccuracy = mCurrentAccuracy;
    }

    /**
     * Student and class values are also in-memory only and are null until their setters are
     * called.
     */
    private String nowstu_id;
    private String nowClassName;
    private String nowClassId;

    public String getNowstu_id() {
        return nowstu_id;
    }

    public void setNowstu_id(String nowstu_id) {
        this.nowstu_id = nowstu_id;
    }

    public String getNowClassName() {
        return nowClassName;
    }

    public void setNowClassName(String nowClassName) {
        this.nowClassName = nowClassName;
    }

    public String getNowClassId() {
        return nowClassId;
    }

    public void setNowClassId(String nowClassId) {
        this.nowClassId = nowClassId;
    }

    /**
     * 把Activity加入activities集合
     **/
    public void addActivity(Activity activity) {
        // Each call appends a new entry, so adding the same activity twice gives two entries;
        // entries whose activity was collected stay in the list with a null referent.
        activities.add(new WeakReference<>(activity));
    }

    /** Held weakly, so that a finished activity is not kept in memory by this list. */
    private List<WeakReference<Activity>> activities = new ArrayList();

    //学校名字
    private String school_name;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // r.get() returns null once the activity has been garbage-collected, so only activities
        // still alive are finished before the process is ended below.
        for (WeakReference<Activity> r : activities) {
            Activity a = r.get();
            if (a != null) {
                a.finish();
            }
        }
        System.exit(0);
    }

    /**
     * Returns the same static as getInstance; both are null before onCreate assigns mInstance.
     */
    public static App getmInstance() {
        return mInstance;
    }

    public static void setmInstance(App mInstance) {
        App.mInstance = mInstance;
    }

    private int screenWidth;
    private int screenHeight;

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    private static App mInstance;

    public static App  getInstance() {
        return mInstance;
    }

    //获取手机号
    public String getPhone() {
      return  (String) SPUtils.get(this,"Phone","");
    }

    //设置手机号
    public void setPhone(String phone) {
        SPUtils.put(this,"Phone",phone);
    }

    /***
     * 用户积分
     */
    public String getScore() {
        // The score is stored as a String, so "0" is returned when nothing has been saved.
        return (String) SPUtils.get(this, "score", "0");
    }

    public void setScore(String score) {
        SPUtils.put(this, "score", score);
    }

    /***
     * 获取用户下单后生成的订单号
     */
    public String getTemporder_id() {
        // Returns "0" rather than an empty string when no order id has been cached.
        return (String) SPUtils.get(this, "Temporder_id", "0");
    }

    /***
     * 缓存用户下单后生成的订单号
     */
    public void setTemporder_id(String temporder_id) {
        SPUtils.put(this, "Temporder_id", temporder_id);
    }

    /***
     * 用户报考中心搜索记录
     */

    public String getHisCenter() {
        return (String) SPUtils.get(this, "HisCenter", "");
    }

    public void setHisCenter(String hisCenter) {
        SPUtils.put(this, "HisCenter", hisCenter);
    }

    /***
     * 获取临时变量的手机号的内容
     */
    public String getTempPhone() {
        return (String) SPUtils.get(this, "TempPhone", "");
    }

    /***
     * 记录用户登录前输入的手机号
     */
    public void setTempPhone(String phone) {
        SPUtils.put(this, "TempPhone", phone);
    }

    /**
     * 记录退款率
     */
    public int getRefundRate() {
        // Returns 0 when no rate was stored; the key must hold an Integer for the cast to succeed.
        return (int) SPUtils.get(this, "RefundRate", 0);
    }

    public void setRefundRate(int rate) {
        SPUtils.put(this, "RefundRate", rate);
    }

    /***
     * 获取客服电话
     */
    public String getservice_phone() {
        return (String) SPUtils.get(this, "service_phone", "");
    }

    public void setservice_phone(String service_phone) {
        SPUtils.put(this, "service_phone", service_phone);
    }

    //记录用户登录状态
    public String getAut() {
        // An empty string means no value has been stored under "aut".
        return (String) SPUtils.get(this, "aut", "");
    }

    public void setAut(String aut) {
        SPUtils.put(this, "aut", aut);
    }

    /***
     * 用户课程搜索记录
     */

    public String getHisSearch() {
        return (String) SPUtils.get(this, "HisSearch", "");
    }

    public void setHisSearch(String HisSearch) {
        SPUtils.put(this, "HisSearch", HisSearch);
    }
    /**
     *老师id
     */
public String getteacher_id(){
    return  (String) SPUtils.get(this,"teacher_id","");
}
public void setteacher_id(String teacher_id){
    SPUtils.put(this,"teacher_id",teacher_id);
}
    /**
     * isLogin is a plain field, so it reads false in every new process regardless of what is
     * persisted under "aut".
     */
    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean is) {
        isLogin = is;
    }

    boolean isLogin = false;

    public void setLoginString(String l) {
        SPUtils.put(this, "LoginString", l);
    }

    /**
     * 配置App所用的第三方SDK：分享、百度地图、微信、阿里云推送等
     **/
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();
        // The Baidu map SDK is initialized before its coordinate type is set, and both happen
        // before any map component can be created.
        MobSDK.init(this);
        //百度地图
        // 在使用 SDK 各组件之前初始化 context 信息
        SDKInitializer.initialize(this);
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //微信分享
        api = WXAPIFactory.createWXAPI(this, null);
// 将该app注册到微信
        api.registerApp(APP_ID);
        mInstance = this;
        // The vibrator is fetched from the application context so the reference does not hold on
        // to an activity.
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The default display size is read once here, at the orientation the process starts in;
        // later changes are only seen if a caller uses the setters.
        this.setScreenWidth(wm.getDefaultDisplay().getWidth());
        this.setScreenHeight(wm.getDefaultDisplay().getHeight());


        /**
         * Okhttp基本配置
         */
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        // Cookies are kept in a persistent store, so sessions survive restarts; connect and read
        // each time out after 5000 ms, and the client becomes the one OkHttpUtils uses for every
        // request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        /**
         * UI统一异常捕获处理
         */

        CrashHandler crashHandler = CrashHandler.getInstance();
        // The crash handler gets the application context, which outlives every activity.
        crashHandler.init(getApplicationContext());

        // getContext returns null until this assignment, so code that runs during the SDK setup
        // above cannot use it.
        context = getApplicationContext();
        // LoadingCallback is the default, so a view registered through LoadSir starts in the
        // loading state. ProgressCallback is the state a reload tap shows (setLoadSir).
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new LoginCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new ProgressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // SmartRefreshLayout calls this creator for each layout that needs a default header, so
        // every refresh list gets the same colours, Translate style and "更新于 %s" time label.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.my_text3);//全局设置主题颜色
            ClassicsHeader mClassicsHeader = new ClassicsHeader(ctx);
            mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置 Header 为 Translate 样式
            mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
            return mClassicsHeader;// 指定为经典Header
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> {
            // Allows pull-up loading even when the list is shorter than one screen.
            layout.setEnableLoadMoreWhenContentNotFull(true);// 设置在内容不满一页时是否可以上拉加载
            ClassicsFooter footer = new ClassicsFooter(ctx);
            footer.setBackgroundResource(R.color.allbackground);
            footer.setSpinnerStyle(SpinnerStyle.Translate);//设置 Footer 为 Translate 样式
            return footer;//指定为经典Footer
        });
/**
 * 初始化阿里云推送并创建NotificationChannel
 */
        initCloudChannel(this);
        // Notification channels exist only from API 26 on; on older versions this block is skipped
        // and notifications use no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications posted to this channel must use this exact id string.
            String id = "chunshengyh";
            CharSequence name = "notification channel";
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            //设置通知出现时的闪烁（如果 android 设备支持的话）
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: wait 100, vibrate 200,
            // pause 300, vibrate 400, and so on through the nine values.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // getSystemService can return null, so the channel is only created when a manager is
            // available.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    private void initCloudChannel(Context applicationContext) {
        // init must come before getCloudPushService; register runs asynchronously, so onCreate
        // returns before either callback fires.
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
                String id = pushService.getDeviceId();
                // Persisting the id lets getPushServiceDeviceId return it even before registration
                // completes on a later launch.
                setPushServiceDeviceId(id);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged, so the previously stored device id, if any, stays in
                // place.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 方法数超出65535的解决方法
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files are loadable before
        // onCreate runs.
        MultiDex.install(this);
    }


    /**
     * A single field shared by all callers; each setLoadSir call replaces the service from the
     * previous call.
     */
    protected LoadService loadService;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public IWXAPI api;
    public Vibrator mVibrator;

    private static Context context;

    public LoadService getLoadService() {
        return loadService;
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Static flag, false until some caller sets it.
     */
    public static boolean isAutoLoadMore = false;

    public void setLoadSir(View view) {
        // The registered view first shows LoadingCallback, the default set in onCreate; tapping
        // reload switches it to ProgressCallback.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                try {
                    // loadService is read when the tap happens, so if setLoadSir has since been
                    // called for another view, the tap changes that newer service instead of this
                    // view's.
                    loadService.showCallback(ProgressCallback.class);
                } catch (Exception e) {

                }
            }
        });
    }

}
