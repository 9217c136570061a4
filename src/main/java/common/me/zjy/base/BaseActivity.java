package common.me.zjy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import common.me.zjy.muyin.R;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Base of every screen: the screen sets its layout, binds its views and calls init(), which runs
 * the screen's onResload().
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * The screen in front (set in onResume); LoginCallback starts the login screen from it.
     */
    public static BaseActivity baseActivity;
    /**
     * The confirm dialog a screen has open.
     */
    protected MaterialDialog commonDialog;
    protected Gson gson = new Gson();
    private Toast toast;
    private long exitTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        baseActivity = this;
    }

    /**
     * Call after setContentView and ButterKnife.bind: runs onResload.
     */
    protected void init() {
        onResload();
    }

    /**
     * The screen's own work: read the extras, fill the views, send the first requests.
     */
    protected abstract void onResload();

    /**
     * 打开一个Activity
     */
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * 打开一个Activity，带上 extras
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Empty text is ignored; a new message replaces the one showing.
     */
    protected void showToast(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(str);
        toast.show();
    }

    /**
     * The list shows R.layout.layout_empty while it has no data.
     */
    protected void setemptyv(BaseQuickAdapter adapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 再按一次退出：the second back press within 2 seconds finishes the screen.
     */
    protected void twoToDefinish() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
