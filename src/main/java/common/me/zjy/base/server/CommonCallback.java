package common.me.zjy.base.server;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.zhy.http.okhttp.callback.Callback;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.muyin.callback.TimeoutCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callback of every request: hands the body on as a String to the caller's onResponse. A
 * failed request tells the user, and the LoadSir page of the screen on top follows the result:
 * the content after an answer, the timeout state after a failure.
 */
public abstract class CommonCallback<T> extends Callback<T> {
    private final Context context;
    private boolean failed;

    public CommonCallback(Context context) {
        this.context = context;
    }

    public static Gson buildGson() {
        return new Gson();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return (T) response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        failed = true;
        Toast.makeText(App.getInstance(), "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
        LoadService loadService = pageLoadService();
        if (loadService != null) {
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    @Override
    public void onAfter(int id) {
        LoadService loadService = pageLoadService();
        if (!failed && loadService != null) {
            loadService.showSuccess();
        }
    }

    /**
     * The page registered last with App.setLoadSir, when this request belongs to the screen on top
     * (a late answer for a screen underneath must not uncover another page).
     */
    private LoadService pageLoadService() {
        return context != null && context == BaseActivity.baseActivity ? App.getInstance().getLoadService() : null;
    }
}
