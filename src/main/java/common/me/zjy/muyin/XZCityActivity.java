/*
 * City picker. onResload shows the title and App's located city, sets up a vertical list and a
 * four-column hot-city grid, then requests the full city list. The response is stored in pld and
 * shown in the list. Each choice—a list row, a hot city found in pld by name, or the located-city
 * row—stores the city's name and id in App, posts an EventBean of type 4 and closes the screen.
 * pld is shared state: the hot-city and located-city paths only do anything once it has loaded.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetCityListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetCityListAction;
import common.me.zjy.muyin.adapter.HotCityAdapter;
import common.me.zjy.muyin.adapter.XZCityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XZCityActivity extends BaseActivity {

    /**
     * Both handlers close the screen.
     */
    @OnClick({R.id.iv_bac, R.id.ll_lcity})
    void onc(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.ll_lcity:
                // 城市列表可能尚未加载
                if (pld != null) {
                    // The loop does not stop at a match, so with duplicate names the last matching
                    // entry's id is kept.
                    for (int j = 0; j < pld.size(); j++) {
                        if (TextUtils.equals(pld.get(j).getCity_name(), App.getInstance().getBDCity())) {
                            App.getInstance().setCurrentCity(pld.get(j).getCity_name());
                            App.getInstance().setCurrentCityID(pld.get(j).getId());
                        }
                    }
                }
                // Posted whether or not a match was found. With pld still null or no match,
                // listeners see the previously stored city.
                EventBus.getDefault().post(new EventBean().setType(4));  //切换城市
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

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;

    @BindView(R.id.tv_dw)
    TextView tv_dw;

    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    //列表
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    //热门城市列表
    @BindView(R.id.rv_rm)
    RecyclerView rv_rm;

    @Override
    protected void onResload() {
        tv_title_top.setText("选择城市");
        tv_dw.setText(App.getInstance().getBDCity());
        initRecycle();
        actGetCityListAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xz_city);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        // Returning false stops this list from scrolling itself, although it still lays out every
        // row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Four columns lets the four fixed hot cities fill exactly one row.
        rv_rm.setLayoutManager(new GridLayoutManager(this, 4));
        initAdapter();
    }

    private XZCityAdapter adapter;

    private HotCityAdapter hcadapter;

    private void initAdapter() {
        adapter = new XZCityAdapter(this);
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Every item is a PldBean because the adapter's data is the pld list from the
                // server.
                GetCityListAction.PldBean cityListBean = (GetCityListAction.PldBean) baseAdapter.getItem(position);
                App.getInstance().setCurrentCity(cityListBean.getCity_name()); //切换城市
                App.getInstance().setCurrentCityID(cityListBean.getId()); //切换城市
                EventBus.getDefault().post(new EventBean().setType(4));  //切换城市
                finish();
            }
        });

        hcadapter = new HotCityAdapter(this);
        rv_rm.setAdapter(hcadapter);
        hcadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A hot city is chosen as its entry in the server's list is; one not served does nothing.
                for (int j = 0; pld != null && j < pld.size(); j++) {
                    // Matching is by exact name string. A hot name absent from pld, or any tap
                    // before the response sets pld, leaves the screen open with nothing changed.
                    if (TextUtils.equals(pld.get(j).getCity_name(), (String) baseAdapter.getItem(position))) {
                        App.getInstance().setCurrentCity(pld.get(j).getCity_name());
                        App.getInstance().setCurrentCityID(pld.get(j).getId());
                        EventBus.getDefault().post(new EventBean().setType(4));
                        finish();
                    }
                }
            }
        });
        // These names are fixed here and carry no id. The id comes only from the matching pld
        // entry.
        List<String> hotCities = new ArrayList<>();
        hotCities.add("北京");
        hotCities.add("上海");
        hotCities.add("广州");
        hotCities.add("深圳");
        hcadapter.setNewData(hotCities);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }

    /**
     * Null until the city list response arrives. It is read by the located-city and hot-city
     * handlers.
     */
    List<GetCityListAction.PldBean> pld;

    public void actGetCityListAction() {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(
                        new GetCityListActionSend()
                                .setPrm(new GetCityListActionSend.PrmBean())

                ), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {

                        GetCityListAction response = CommonCallback.buildGson().fromJson(bean, GetCityListAction.class);
                        // pld is assigned before the adapter is updated, so the click handlers
                        // search the same list the adapter displays.
                        pld = response.getPld();
                        adapter.setNewData(pld);
                    }
                });

    }
}
