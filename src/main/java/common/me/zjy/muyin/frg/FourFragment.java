/*
 * Shows a user panel whose header depends on App's aut value. When that value is empty only
 * tv_login is shown; otherwise ll_userinfo is shown and actGetUserInfoAction fetches the profile
 * to fill the nickname, level and head image. Taps on the listed entries all go to onc, which
 * opens a screen, sends gated entries to LoginAboutActivity when there is no aut value, opens a
 * share sheet or shows a reused LXKFDialog.
 */
package common.me.zjy.muyin.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import common.me.zjy.base.BaseFragment;
import common.me.zjy.base.app.App;
import common.me.zjy.base.dialog.LXKFDialog;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetUserInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetUserInfoAction;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.FourSetActivity;
import common.me.zjy.muyin.LoginAboutActivity;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.WDJFActivity;
import common.me.zjy.muyin.WDKQActivity;
import common.me.zjy.muyin.WDPJActivity;
import common.me.zjy.muyin.WDTSActivity;
import common.me.zjy.muyin.WDXXActivity;

public class FourFragment extends BaseFragment {
    /**
     * Package-private so FourFragment_ViewBinding can assign these directly; they are null until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.wdxx)
    ImageView wdxx;
    @BindView(R.id.civ_p)
    ImageView civ_p;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_userinfo)
    LinearLayout ll_userinfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The single click handler for these ten ids. FourFragment_ViewBinding attaches a debounced
     * listener to each one and passes the tapped view, so the switch on its id picks the action.
     */
    @OnClick({R.id.civ_p,R.id.iv_set,R.id.tv_jf,R.id.tv_pj,R.id.tv_yqhy,R.id.wdxx,R.id.tv_kq,R.id.tv_wdts,R
            .id.tv_lkf,R.id.tv_login})
    void onc(View v) {
        switch (v.getId()) {
            // Login gate: TextUtils.isEmpty is true for both null and empty aut values, and either
            // case opens LoginAboutActivity instead. The tv_jf, tv_pj and tv_kq branches repeat
            // this check.
            case R.id.iv_set:
                //设置
                if(TextUtils.isEmpty(App.getInstance().getAut()))
                {
                    openActivity(LoginAboutActivity.class);
                }else{
                    openActivity(FourSetActivity.class);
                }

                break;
            case R.id.tv_jf:
                //积分
                if(TextUtils.isEmpty(App.getInstance().getAut()))
                {
                    openActivity(LoginAboutActivity.class);
                }else{
                    openActivity(WDJFActivity.class);
                }
                break;
            case R.id.tv_pj:
                //评价
                if(TextUtils.isEmpty(App.getInstance().getAut()))
                {
                    openActivity(LoginAboutActivity.class);
                }else{
                    openActivity(WDPJActivity.class);
                }
                break;
            case R.id.tv_yqhy:
                //邀请好友
                showShare();
                break;
            // wdxx, tv_wdts and the share entry act without the aut check that the settings,
            // tv_jf, tv_pj and tv_kq entries apply.
            case R.id.wdxx:
                //我的消息
                openActivity(WDXXActivity.class);
                break;
            case R.id.tv_kq:
                //卡券
                if(TextUtils.isEmpty(App.getInstance().getAut()))
                {
                    openActivity(LoginAboutActivity.class);
                }else{
                    openActivity(WDKQActivity.class);
                }
                break;
            case R.id.tv_wdts:
                openActivity(WDTSActivity.class);
                break;
            case R.id.tv_lkf:
                // The dialog is created on the first tap and kept in lxkfDialog, so later taps
                // show the same instance, built with the activity current at that first tap.
                if (lxkfDialog == null) {
                    lxkfDialog = new LXKFDialog(getActivity());
                }
                lxkfDialog.show();
                //联系客服
                break;
                case R.id.tv_login:
                    openActivity(LoginAboutActivity.class);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.frg_four, container, false);
        // Binding must come before the StatusBarUtil calls, because iv_top, iv_set and wdxx are
        // null until FourFragment_ViewBinding fills them.
        ButterKnife.bind(this, view);
        StatusBarUtil.setPaddingSmart(getActivity(), iv_top);
        StatusBarUtil.setMargin(getActivity(), iv_set);
        StatusBarUtil.setMargin(getActivity(), wdxx);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void onInitData() {
        // The profile request runs only when an aut value is present, so the logged-out header
        // makes no request.
        if(TextUtils.isEmpty(App.getInstance().getAut()))
        {
            tv_login.setVisibility(View.VISIBLE);
            ll_userinfo.setVisibility(View.GONE);
        }else{
            tv_login.setVisibility(View.GONE);
            ll_userinfo.setVisibility(View.VISIBLE);
            actGetUserInfoAction();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * actGetUserInfoAction fills nickname, head, score and level from the profile reply.
     */
    private String phone_num, nickname, head, score,level,service_phone,birthday;
    LXKFDialog lxkfDialog;

    public void actGetUserInfoAction() {
        // Serializes a GetUserInfoActionSend carrying a new PrmBean to JSON with the Gson from
        // CommonCallback.buildGson, then passes it to Router's CommonPost with this activity and
        // runs it with a CommonCallback. The reply arrives as a raw string in onResponse.
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetUserInfoActionSend().setPrm(new GetUserInfoActionSend.PrmBean())),this.getActivity())//传递数据
                .execute(new CommonCallback<String>(getActivity()) {//实现回调

                    @Override
                    public void onResponse(String bean, int id) {
                        GetUserInfoAction response = CommonCallback.buildGson()
                                .fromJson(bean, GetUserInfoAction.class);
                        // A reply without pld leaves the views, the fields and App unchanged.
                        if (response.getPld()!=null) {
                            // The phone number is stored only in App, while score is kept both
                            // here and in App.
                            App.getInstance().setPhone(response.getPld().getPhone_num());
                            nickname = response.getPld().getNickname();
                            head = response.getPld().getHead();
                            score = response.getPld().getScore();
                            App.getInstance().setScore(score);
                            level = response.getPld().getLevel();
                            // Any exception from the image load is swallowed, so the nickname and
                            // level below are still set.
                            try {
                                GlideImgManager.glideLoaderHeader(FourFragment.this.getActivity(),head,civ_p);
                            }catch (Exception e){

                            }

                            if (response.getPld() != null) {
                                tv_nickname.setText(nickname);
                                // The level is prefixed with V, so level "3" shows as V3; a null
                                // level shows as Vnull through string concatenation.
                                tv_level.setText("V" + level);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a OnekeyShare request with a fixed title, text, link and icon image, turns off SSO
     * during authorization, and shows the chooser over the current activity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("约个钟");
        // 标题的网络链接
        oks.setTitleUrl("http://share.example/manager/page/download_page.html");
        // 图片的网络路径
        oks.setImageUrl("http://pic.example/appicon.png");
        // 分享文本
        oks.setText("约个钟");
        // 分享链接
        oks.setUrl("http://share.example/manager/page/download_page.html");
        // 启动分享GUI
        oks.show(getActivity());
    }
}
