/*
 * A LoadSir state that inflates layout_login and, through ButterKnife, turns a tap on tv_tologin
 * into a start of LoginAboutActivity.
 */
package common.me.zjy.muyin.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.muyin.LoginAboutActivity;
import common.me.zjy.muyin.R;

/**
 * 登录的那个空布局
 */
public class LoginCallback extends Callback {
    /**
     * Must not be private, because LoginCallback_ViewBinding in this package calls it directly.
     */
    @OnClick(R.id.tv_tologin)
    void tologin(){
        openActivity(LoginAboutActivity.class);
    }
    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        // Uses the static BaseActivity.baseActivity as both the context and the launcher, so that
        // field must be set when the tap arrives.
        intent.setClass(BaseActivity.baseActivity, pClass);
        BaseActivity.baseActivity.startActivity(intent);
    }
    /** Binds tv_tologin's click (LoginCallback_ViewBinding) to each view of this state. */
    @Override
    protected View onBuildView(Context context) {
        View view = super.onBuildView(context);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_login;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    /**
     * Returning true consumes the retry tap, so the LoadService reload listener is not called for
     * this state.
     */
    @Override protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
