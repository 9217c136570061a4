/*
 * Shows the user's point total and a two-column grid of point coupons, and lets the user redeem
 * one. After onResload sets up the grid it posts one coupon-list request and reads the stored
 * score from App. The list response fills the adapter and displays that score. Tapping a child
 * view of a coupon opens a confirm dialog; confirming posts a redeem request. On success it
 * reloads the list and subtracts the coupon's score locally, writing the new value both to the
 * screen and to App.
 */
package common.me.zjy.muyin;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import common.me.zjy.base.dialog.JFDialog;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.DrawScoreCouponActionSend;
import common.me.zjy.base.server.Req.GetScoreCouponListActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.DrawScoreCouponAction;
import common.me.zjy.base.server.res.GetScoreCouponListAction;
import common.me.zjy.muyin.adapter.WDJFOneAdapter;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WDJFActivity extends BaseActivity {

    /**
     * index and count are sent as the paging parameters and are never changed here, so the single
     * request asks for up to 100 coupons starting at offset 0.
     */
    private int index = 0;
    private int count = 100;

    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_total_points)
    TextView tv_total_points;
    @OnClick({
            R.id.iv_bac,
            R.id.tv_hqjf,
            R.id.tv_jfmx,})
    void onc(View view) {
        switch (view.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_hqjf:
                // The dialog is created lazily on the first tap and the same instance is reused
                // afterwards.
                if (null == jfDialog) jfDialog = new JFDialog(this);
                jfDialog.show();
                break;
            case R.id.tv_jfmx:
                // Opens the point-detail screen (WDJFMXActivity).
                openActivity(WDJFMXActivity.class);
                break;
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    protected void onResload() {
        initRecycle();
        tv_title_top.setText("我的积分");
        actGetScoreCouponListAction();
        // A null or non-numeric score string in App makes Integer.valueOf throw here.
        score= Integer.valueOf(App.getInstance().getScore());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdjf);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onMessageEvent only reads the event type,
        // so events currently change nothing.
        EventBus.getDefault().register(this);
        init();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity before it goes away.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2) {
            @Override
            public boolean canScrollVertically() {
                // Returning true keeps normal vertical scrolling for the grid.
                return true;
            }
        });
        initAdapter();
    }

    private WDJFOneAdapter adapter;
    JFDialog jfDialog;

    private void initAdapter() {
        adapter = new WDJFOneAdapter(this);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);

        // Fires for taps on child views inside a coupon cell, not on the cell itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Declared final so the positive-button listener can read the coupon's id and
                // score after this method returns.
                final GetScoreCouponListAction.PldBean bean = (GetScoreCouponListAction.PldBean) baseQuickAdapter.getItem(position);
                commonDialog = new MaterialDialog(WDJFActivity.this);
                commonDialog.setTitle("领取积分卡券")
                        .setMessage("是否领取积分卡券")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonDialog.dismiss();
                                actDrawScoreCouponAction(bean.getId(),bean.getScore());
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonDialog.dismiss();
                            }
                        });
                commonDialog.show();

            }
        });
        // Paging is turned off and marked finished, matching the single fixed-size request.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    /**
     * Starts at 0 until onResload parses the App value; the redeem path does its arithmetic on
     * this field.
     */
    int score = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventbean) {
        eventbean.getType();

    }

    public void actGetScoreCouponListAction() {
        new Router().CommonPost(CommonCallback.buildGson().toJson(new GetScoreCouponListActionSend().setPrm(new GetScoreCouponListActionSend.PrmBean().setCount(count).setIndex(index))), this).execute(new CommonCallback<String>(WDJFActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                GetScoreCouponListAction response = CommonCallback.buildGson().fromJson(bean, GetScoreCouponListAction.class);
                // A ret of 0 means success and replaces the grid contents; any other value shows
                // the server message and leaves the grid as it was.
                if (response.getRet() == 0) {
                    adapter.setNewData(response.getPld());
                    tv_total_points.setText(""+score);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    public void actDrawScoreCouponAction(String couponId, final int tScore) {
        new Router().CommonPost(CommonCallback.buildGson().toJson(new DrawScoreCouponActionSend().setPrm(new DrawScoreCouponActionSend.PrmBean().setId(couponId))), this).execute(new CommonCallback<String>(WDJFActivity.this) {
            @Override
            public void onResponse(String bean, int id) {
                DrawScoreCouponAction response = CommonCallback.buildGson().fromJson(bean, DrawScoreCouponAction.class);
                if (response.getRet() == 0) {
                    actGetScoreCouponListAction();
                    showToast("积分兑换成功");
                    // The total is not fetched again: for example, a score of 500 and a coupon
                    // worth 200 gives 300, which is shown and saved to App as the string "300".
                    score=score-tScore;
                    tv_total_points.setText(""+score);
                    App.getInstance().setScore(""+score);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


}
