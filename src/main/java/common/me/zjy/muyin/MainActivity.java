/*
 * Hosts four tab fragments in one content frame and swaps them with a fragment replace, either on
 * a radio button click or by name through tags. A center button toggles an arc menu whose items
 * fly out from the center button's position and back into it. The menu's shortcut rows come from a
 * JSON list cached in App, which onStart reads each time; clicking a row opens SearchResActivity
 * with that entry's id. onCreate binds views, requests storage and location permissions, shows the
 * first tab and posts server requests whose replies are stored in App. A back press goes first to
 * the fragment set through setSelectedFragment, then to the back stack, then to twoToDefinish.
 */
package common.me.zjy.muyin;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.arclayout.ArcLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BackHandledInterface;
import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.BaseFragment;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetHomeNavListActionSend;
import common.me.zjy.base.server.Req.GetRefundRateActionSend;
import common.me.zjy.base.server.Req.GetServicePhoneActionSend;
import common.me.zjy.base.server.Req.SendAliPushDeviceIdActionSend;
import common.me.zjy.base.server.Req.SendAllConsumerPushDeviceIdActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetHomeNavListAction;
import common.me.zjy.base.server.res.GetRefundRateAction;
import common.me.zjy.base.server.res.GetServicePhoneAction;
import common.me.zjy.base.server.res.SendAliPushDeviceIdAction;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.bean.OneButtonCenterBean;
import common.me.zjy.muyin.frg.FourFragment;
import common.me.zjy.muyin.frg.OneFragment;
import common.me.zjy.muyin.frg.ThreeFragment;
import common.me.zjy.muyin.frg.TwoFragment;
import common.me.zjy.muyin.util.AnimatorUtils;
import common.me.zjy.muyin.util.DisplayCutoutUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页Activty_TabHost
 */

public class MainActivity extends BaseActivity implements BackHandledInterface, EasyPermissions.PermissionCallbacks {
    private final String mPageName = "MainActivity";
    /**
     * Set only through setSelectedFragment. onBackPressed asks this fragment first, and null means
     * no fragment gets to handle the press.
     */
    private BaseFragment mBackHandledFragment;
    private Fragment frgContent = null;
    /**
     * Set to 1 to 4 by the tab click handlers only; tags and checkTab leave it unchanged.
     */
    private int currentTab = 1;//fragment切换
    @BindView(R.id.rg_button)
    RadioGroup rg_button;
    @BindView(R.id.radiobutton_select_1)
    RadioButton radiobutton_select_1;
    @BindView(R.id.radiobutton_select_2)
    RadioButton radiobutton_select_2;
    @BindView(R.id.radiobutton_select_3)
    RadioButton radiobutton_select_3;
    @BindView(R.id.radiobutton_select_4)
    RadioButton radiobutton_select_4;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.menu_layout)
    View menuLayout;
    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.tv_s1)
    TextView tv_s1;
    @BindView(R.id.tv_s2)
    TextView tv_s2;
    @BindView(R.id.tv_s3)
    TextView tv_s3;
    @BindView(R.id.content_frame)
    FrameLayout content_frame;
    @BindView(R.id.ll_s1)
    LinearLayout ll_s1;
    @BindView(R.id.ll_s2)
    LinearLayout ll_s2;

    @BindView(R.id.ll_s3)
    LinearLayout ll_s3;

    /**
     * Parsed from the cache in onStart and never null after it. onc indexes it by row, so a row's
     * click works only when the list has an entry at that row's index.
     */
    List<OneButtonCenterBean> list;

    /**
     * A bare Fragment that is never added; it only fills switchContent's from argument.
     */
    Fragment mContent;

    /**
     * Created lazily by the tab handlers and tags and then reused, so the same fragment instance
     * returns when its tab is picked again.
     */
    OneFragment oneFragment;
    TwoFragment twoFragment;
    ThreeFragment threeFragment;
    FourFragment fourFragment;
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mBackHandledFragment = selectedFragment;

    }

    @Override
    public void onBackPressed() {
        // The fragment consumes the press by returning true. Tab switches never call
        // addToBackStack, so tab changes alone leave the stack empty and lead to twoToDefinish.
        if (mBackHandledFragment == null || !mBackHandledFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                twoToDefinish();
            } else {
                getSupportFragmentManager().popBackStack();

            }
        }

    }

    /**
     * Fragment替换
     */
    public void switchContent(Fragment from, Fragment to) {
        // replace removes whatever fragment content_frame holds and adds to, ignoring from. commit
        // throws if it runs after the activity has saved its state, so callers must switch tabs
        // while the activity is active.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, to).commit();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The cached value is read again on each onStart, so rows pick up changes made while
        // another screen was in front.
        String tempJson = App.getInstance().getHisCenter();

        // A TypeToken keeps the generic element type, which erasure would lose with a plain
        // List.class. The result can be null, and the check below then turns it into an empty list
        // so the size tests hold.
        list = CommonCallback.buildGson().fromJson(tempJson,
                new TypeToken<List<OneButtonCenterBean>>() {
                }.getType());


        if (list == null) {
            list = new ArrayList<>();
        }

        // Rows show up to the first three cached entries. For example, two entries show rows one
        // and two and hide row three. With no entries all three are hidden.
        if (list.size() >= 3) {

            ll_s1.setVisibility(View.VISIBLE);
            ll_s2.setVisibility(View.VISIBLE);
            ll_s3.setVisibility(View.VISIBLE);

            // Row n shows entry n-1's style name and icon, the same index onc uses when that row
            // is clicked.
            tv_s1.setText(list.get(0).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(0).getIcon(), iv_1);

            tv_s2.setText(list.get(1).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(1).getIcon(), iv_2);

            tv_s3.setText(list.get(2).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(2).getIcon(), iv_3);

        } else if (list.size() >= 2) {
            ll_s1.setVisibility(View.VISIBLE);
            ll_s2.setVisibility(View.VISIBLE);
            ll_s3.setVisibility(View.GONE);

            tv_s1.setText(list.get(0).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(0).getIcon(), iv_1);

            tv_s2.setText(list.get(1).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(1).getIcon(), iv_2);
        } else if (list.size() >= 1) {
            ll_s1.setVisibility(View.VISIBLE);
            ll_s2.setVisibility(View.GONE);
            ll_s3.setVisibility(View.GONE);

            tv_s1.setText(list.get(0).getStyle_name());
            GlideImgManager.glideLoader(this, list.get(0).getIcon(), iv_1);
        } else {
            ll_s1.setVisibility(View.GONE);
            ll_s2.setVisibility(View.GONE);
            ll_s3.setVisibility(View.GONE);
        }




    }

    @Override
    protected void onResload() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until this line.
        ButterKnife.bind(this);
        init();
        DisplayCutoutUtil.openFullScreenModel(this);
        StatusBarUtil.immersive(this, 1, 1.0f);
        // mContent is never shown; it only fills switchContent's unused from argument.
        mContent = new Fragment();
        oneFragment = new OneFragment();
        // Asks only for missing permissions. If the user grants them all, @AfterPermissionGranted
        // calls permissionsTask again, which then finds nothing to ask.
        permissionsTask();
        // OneFragment is the start tab, matching currentTab's initial value of 1.
        switchContent(mContent, oneFragment);
        actGetServicePhoneAction();
        // The refund rate and Ali push id calls run only when App's aut value is non-empty. The
        // service phone and consumer push id calls run on every onCreate.
        if (!TextUtils.isEmpty(App.getInstance().getAut())) {
            SendAliPushDeviceIdAction();
            actGetRefundRateAction();
        }
        SendAllConsumerPushDeviceIdAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils calls tagged with this activity so they stop once the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * @param tag 跳转的tag
     */
    public void tags(String tag) {
        // A null tag throws NullPointerException at this switch on a String, and an unknown tag
        // changes nothing.
        switch (tag) {
            case "OneFragment":
                if (oneFragment == null) {
                    oneFragment = new OneFragment();
                }
                // setChecked does not fire the click handlers, so a switch made here leaves
                // currentTab, isFourFrg, the status bar style and the arc menu as they were.
                radiobutton_select_1.setChecked(true);
                switchContent(mContent, oneFragment);
                break;
            case "TwoFragment":
                if (twoFragment == null) {
                    twoFragment = new TwoFragment();
                }
                radiobutton_select_2.setChecked(true);
                switchContent(mContent, twoFragment);
                break;
            case "ThreeFragment":
                if (threeFragment == null) {
                    threeFragment = new ThreeFragment();
                }
                switchContent(mContent, threeFragment);
                radiobutton_select_3.setChecked(true);
                break;
            case "FourFragment":
                if (fourFragment == null) {
                    fourFragment = new FourFragment();
                }
                switchContent(mContent, fourFragment);
                radiobutton_select_4.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Each tab handler records the tab, reuses or creates its fragment, sets that tab's status bar
     * style and closes the arc menu.
     */
    @OnClick(R.id.radiobutton_select_1)
    public void on1() {
        currentTab = 1;
        if (oneFragment == null) {
            oneFragment = new OneFragment();
        }
        switchContent(mContent, oneFragment);
        StatusBarUtil.immersive(this, 1, 1.0f);

        // The flag must be cleared before hidAct runs, because hidAct reads it to decide whether
        // to restore the status bar style.
        isFourFrg = false;
        hidAct();
    }

    @OnClick(R.id.radiobutton_select_2)
    public void on2() {
        currentTab = 2;
        if (twoFragment == null) {
            twoFragment = new TwoFragment();
        }
        switchContent(mContent, twoFragment);
        StatusBarUtil.immersive(this, 1, 1.0f);
        isFourFrg = false;
        hidAct();
    }

    @OnClick(R.id.radiobutton_select_3)
    public void on3() {
        currentTab = 3;
        if (threeFragment == null) {
            threeFragment = new ThreeFragment();
        }
        switchContent(mContent, threeFragment);
        StatusBarUtil.immersive(this, 1, 1.0f);
        isFourFrg = false;
        hidAct();

    }


    /**
     * Checks only the button whose number equals tab, so a value outside 1 to 4 unchecks all four.
     * It switches no fragment and leaves currentTab and isFourFrg as they were.
     */
    public void checkTab(int tab) {
        radiobutton_select_1.setChecked(tab == 1);
        radiobutton_select_2.setChecked(tab == 2);
        radiobutton_select_3.setChecked(tab == 3);
        radiobutton_select_4.setChecked(tab == 4);
    }

    /**
     * True only after tab four's click handler. The center button and hidAct skip their status bar
     * swaps while it is set, because tab four already uses the one-argument style.
     */
    boolean isFourFrg = false;

    @OnClick(R.id.radiobutton_select_4)
    public void on4() {
        currentTab = 4;
        if (fourFragment == null) {
            fourFragment = new FourFragment();
        }
        switchContent(mContent, fourFragment);
        // Tab four uses the one-argument immersive call, unlike the other three tabs, which pass 1
        // and 1.0f.
        StatusBarUtil.immersive(this);
        isFourFrg = true;
        hidAct();
    }


    @OnClick({R.id.ll_s1, R.id.ll_s2, R.id.ll_s3, R.id.iv_center, R.id.menu_layout})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_center:
                // Selected means the menu is open, so this branch closes it. The style restore
                // waits 400 ms, the same length as hideMenu's animation, so the bar changes when
                // the items are back in place.
                if (v.isSelected()) {
                    if (!isFourFrg) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StatusBarUtil.immersive(MainActivity.this, 1, 1.0f);
                            }
                        }, 400);

                    }
                    hideMenu();
                } else {
                    if (!isFourFrg) {
                        // While the menu is open on tabs one to three, the bar takes the
                        // one-argument style that tab four uses.
                        StatusBarUtil.immersive(this);
                    }
                    showMenu();
                }
                // The toggle comes after both branches, so each branch sees the state from before
                // this click.
                v.setSelected(!v.isSelected());
                break;

            case R.id.ll_s1:
                hidAct();
                Bundle bundle = new Bundle();
                // Rows one to three read list entries 0 to 2. A row is visible only when list has
                // that entry, and both are set together in onStart.
                bundle.putInt("styleid", list.get(0).getId());
                openActivity(SearchResActivity.class, bundle);
                break;
            case R.id.ll_s2:
                hidAct();
                bundle = new Bundle();
                bundle.putInt("styleid", list.get(1).getId());
                openActivity(SearchResActivity.class, bundle);
                break;
            case R.id.ll_s3:
                hidAct();
                bundle = new Bundle();
                bundle.putInt("styleid", list.get(2).getId());
                openActivity(SearchResActivity.class, bundle);
                break;
            // A tap on the overlay outside the items closes the menu.
            case R.id.menu_layout:
                hidAct();
                break;
            default:
                break;
        }
    }

    public void hidAct() {
        // Closing an open menu on tabs one to three puts back their status bar style, as the
        // center button's close does.
        if (iv_center.isSelected() && !isFourFrg) {
            StatusBarUtil.immersive(this, 1, 1.0f);
        }
        // Clearing selected makes the next center button click take the open branch.
        iv_center.setSelected(false);
        // Runs even when the menu is already closed. The items then animate from their current
        // spot toward the center, and the overlay is set invisible again.
        hideMenu();
    }

    /**
     * The overlay becomes visible before the animation starts, so the items are seen leaving the
     * center button. All children play together for 400 ms, and the overshoot interpolator carries
     * each one briefly past its arc spot.
     */
    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);

        List<Animator> animList = new ArrayList<>();

        for (int i = 0, len = arcLayout.getChildCount(); i < len; i++) {
            animList.add(createShowItemAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animList);
        animSet.start();
    }

    private void hideMenu() {

        List<Animator> animList = new ArrayList<>();

        // Children are added from last to first, but playTogether starts them all at the same
        // moment.
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animList.add(createHideItemAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.playTogether(animList);
        // The overlay goes INVISIBLE only when the whole set ends, so the items stay visible while
        // they return. INVISIBLE, unlike GONE, keeps them laid out, so getX still reports their
        // arc positions on the next show.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                menuLayout.setVisibility(View.INVISIBLE);
            }
        });
        animSet.start();

    }


    /**
     * getX includes translationX, so dx is the true gap only while the item's translation is zero,
     * which hide's end listener restores. For example, with the center button's x at 540 and an
     * item's x at 340, dx is 200: the item starts drawn at 540, over the center button, then
     * slides to 340.
     */
    private Animator createShowItemAnimator(View item) {

        float dx = iv_center.getX() - item.getX();
        float dy = iv_center.getY() - item.getY();

        // Clears rotation so each show starts from an unrotated item.
        item.setRotation(0f);
        item.setTranslationX(dx);
        item.setTranslationY(dy);

        return ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(dx, 0f),
                AnimatorUtils.translationY(dy, 0f));
    }

    private Animator createHideItemAnimator(final View item) {
        // Measured before this animation starts, while the translation is zero, so the item ends
        // exactly over the center button.
        final float dx = iv_center.getX() - item.getX();
        final float dy = iv_center.getY() - item.getY();

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(0f, dx),
                AnimatorUtils.translationY(0f, dy));

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Translation is reset to zero when the item finishes. The overlay turns invisible
                // at the end of the set, so this jump back to the arc spot is not seen, and the
                // next show measures from a zero offset.
                item.setTranslationX(0f);
                item.setTranslationY(0f);
            }
        });

        return anim;
    }

    /**
     * 获取全局服务电话
     */
    public void actGetServicePhoneAction() {
        // Sends a request with an empty PrmBean as JSON from the shared Gson. On reply, a non-null
        // payload's service phone goes into App; a null payload leaves the stored value unchanged.
        new Router().CommonPost(CommonCallback
                .buildGson()
                .toJson(new GetServicePhoneActionSend()
                        .setPrm(new GetServicePhoneActionSend.PrmBean())), this).execute(new CommonCallback<String>(MainActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                GetServicePhoneAction response = CommonCallback
                        .buildGson()
                        .fromJson(bean, GetServicePhoneAction.class);

                GetServicePhoneAction.PldBean pld = response.getPld();
                if (pld != null) {
                    App.getInstance().setservice_phone(pld.getService_phone());
                }

            }
        });

    }


    /**
     * Replaced by each reply to actGetHomeNavListAction.
     */
    List<GetHomeNavListAction.PldBean> pld;

    /**
     * Only the row texts and icons change here. Row visibility comes from onStart, and row clicks
     * read list, not pld.
     */
    public void actGetHomeNavListAction() {
        new Router().CommonPost(CommonCallback
                .buildGson()
                .toJson(new GetHomeNavListActionSend()
                        .setPrm(new GetHomeNavListActionSend.PrmBean())), this).execute(new CommonCallback<String>(MainActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                GetHomeNavListAction response = CommonCallback
                        .buildGson()
                        .fromJson(bean, GetHomeNavListAction.class);
                pld = response.getPld();
                // A reply without a payload leaves the rows as they were. With fewer than three
                // entries, the rows past the payload's size keep their earlier content.
                if (pld == null) {
                    return;
                }
                if (pld.size() >= 3) {
                    tv_s1.setText(pld.get(0).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(0).getIcon(), iv_1);
                    tv_s2.setText(pld.get(1).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(1).getIcon(), iv_2);
                    tv_s3.setText(pld.get(2).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(2).getIcon(), iv_3);
                } else if (pld.size() >= 2) {
                    tv_s1.setText(pld.get(0).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(0).getIcon(), iv_1);
                    tv_s2.setText(pld.get(1).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(1).getIcon(), iv_2);
                } else if (pld.size() >= 1) {
                    tv_s1.setText(pld.get(0).getStyle_name());
                    GlideImgManager.glideLoader(MainActivity.this, pld.get(0).getIcon(), iv_1);
                }
            }
        });

    }


    /**
     * Posted from onCreate only when aut is non-empty. The request carries an empty PrmBean.
     */
    public void SendAliPushDeviceIdAction() {
        new Router().CommonPost(CommonCallback
                .buildGson()
                .toJson(new SendAliPushDeviceIdActionSend()
                        .setPrm(new SendAliPushDeviceIdActionSend.PrmBean())), this).execute(new CommonCallback<String>(MainActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                SendAliPushDeviceIdAction action = CommonCallback
                        .buildGson()
                        .fromJson(bean, SendAliPushDeviceIdAction.class);

            }
        });

    }


    /**
     * Posted on every onCreate, whatever aut holds. Its reply is parsed with the
     * SendAliPushDeviceIdAction type.
     */
    public void SendAllConsumerPushDeviceIdAction() {
        new Router().CommonPost(CommonCallback
                .buildGson()
                .toJson(new SendAllConsumerPushDeviceIdActionSend()
                        .setPrm(new SendAllConsumerPushDeviceIdActionSend.PrmBean())), this).execute(new CommonCallback<String>(MainActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                SendAliPushDeviceIdAction action = CommonCallback
                        .buildGson()
                        .fromJson(bean, SendAliPushDeviceIdAction.class);

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions reports granted permissions here and denied ones in onPermissionsDenied,
        // so a partial grant reaches both methods. This method broadcasts an EventBean of type 14
        // on the default EventBus.
        EventBus.getDefault().post(new EventBean().setType(14));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The settings dialog appears only for permissions marked never ask again. Any other
        // denial is silent, and permissionsTask asks again on the next onCreate.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }

    }


    private static final int RC_PERMISSIONS = 123;

    @AfterPermissionGranted(RC_PERMISSIONS)
    public void permissionsTask() {
        if (!hasPermissions()) {
            // The dialog shows the text from R.string.allowlocation and asks for all four
            // permissions in one request.
            EasyPermissions.requestPermissions(this, getString(R.string.allowlocation), RC_PERMISSIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * True only when all four are granted. This list must stay identical to the one
     * permissionsTask requests, or the check and the request fall out of step.
     */
    private boolean hasPermissions() {

        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }


    public void actGetRefundRateAction() {
        new Router().CommonPost(CommonCallback
                .buildGson()
                .toJson(new GetRefundRateActionSend()
                        .setPrm(new GetRefundRateActionSend.PrmBean())), this).execute(new CommonCallback<String>(MainActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                GetRefundRateAction response = CommonCallback
                        .buildGson()
                        .fromJson(bean, GetRefundRateAction.class);
                // App receives the payload exactly as parsed, including null when the reply
                // carries none.
                App.getInstance().setRefundRate(response.getPld());
            }
        });

    }
}
