package common.me.zjy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.me.zjy.base.webview.CommonWebViewActivity;
import common.me.zjy.muyin.R;

/**
 * Base of the tab fragments: onCreateView builds and binds the view, then onInitData does the
 * fragment's work. When the fragment starts it tells a BackHandledInterface activity that it may
 * take the back press.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Runs once the view exists and the activity is created.
     */
    protected abstract void onInitData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInitData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    /**
     * True when the fragment used the back press; by default it does not.
     */
    public boolean onBackPressed() {
        return false;
    }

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
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 打开网页：CommonWebViewActivity reads the extras "title" and "url".
     */
    protected void openCommonWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        openActivity(CommonWebViewActivity.class, bundle);
    }

    /**
     * The list shows R.layout.layout_empty while it has no data.
     */
    protected void setemptyv(BaseQuickAdapter adapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
    }
}
