/*
 * Shows one content item with a paged list of consultation entries below it. onResload reads the
 * item id from the launching Intent, sets up the list and fires two independent requests. The
 * first renders the item's HTML body into the WebView and fills the title and a type-and-time
 * line. The second loads consultation entries in pages of count items at offset index. Pull to
 * refresh, load more and EventBus event type 13 all reuse the list request, differing only in how
 * they set index. The tv_xwt button opens XWTActivity with the item's id and title, or the login
 * screen when no auth token is stored.
 */
package common.me.zjy.muyin;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetContentInfoActionSend;
import common.me.zjy.base.server.Req.GetUserConsultInfoActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetContentInfoAction;
import common.me.zjy.base.server.res.GetUserConsultInfoAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.adapter.FXXQAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FXXQActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.iv_bac)
    ImageView iv_bac;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_ty_tm)
    TextView tv_ty_tm;

    @BindView(R.id.wb)
    WebView mWebView;

    private FXXQAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * id comes from the launching Intent and goes into both requests; titleStr is filled by the
     * content response and handed to XWTActivity, so it is still empty if tv_xwt is tapped before
     * that response arrives.
     */
    String id = "";
    String titleStr="";


    /**
     * Paging state for the list: index is the offset of the page being requested, so with count 10
     * successive pages start at 0, 10 and 20.
     */
    private int index = 0;
    private int count = 10;


    @OnClick({R.id.tv_xwt, R.id.iv_bac})
    void cli(View v) {
        switch (v.getId()) {
            case R.id.tv_xwt:
                // not logged in: go to login first
                if (TextUtils.isEmpty(App.getInstance().getAut())) {
                    openActivity(LoginAboutActivity.class);
                } else {
                    // The opened screen receives the item's id and title as extras.
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    b.putString("titleStr", titleStr);
                    openActivity(XWTActivity.class, b);
                }
                break;
            case R.id.iv_bac:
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

    @Override
    protected void onResload() {
        // If the Intent has no "id" extra this is null, and that value is sent as is in both
        // requests.
        id = getIntent().getStringExtra("id");

        // The adapter must exist before the list request is sent, because its callback calls
        // setNewData or addData on it.
        initRecycle();

        // The two requests may complete in either order; each callback only touches its own views.
        actGetContentInfoAction();
        actGetUserConsultInfoAction();

        refreshLayout.setEnableAutoLoadMore(App.isAutoLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Clearing the data and rewinding to offset 0 makes the response replace the list,
                // and load more is re-enabled in case an earlier short page turned it off.
                adapter.setNewData(null);
                index = 0;
                refreshlayout.setNoMoreData(false);
                actGetUserConsultInfoAction();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances by one page, e.g. from 10 to 20; since index is no longer 0, the
                // response is appended.
                index = index + count;
                actGetUserConsultInfoAction();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxxq);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();

        WebSettings settings = mWebView.getSettings();
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //设置是否缓存加载数据
        settings.setAppCacheEnabled(false);
        //设置JavaScript脚本允许
        settings.setJavaScriptEnabled(true);
        //设置无缓存(需要联网)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置Dom加载
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Android5.0之后WebView加载混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置页面渲染完是否显示图片（true不显示，false显示）
        mWebView.getSettings().setBlockNetworkImage(false);
        // Links tapped inside the page load in this same WebView. After each page finishes, the
        // view is re-measured with unspecified width and height, which asks it for its full
        // content size.
        mWebView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                mWebView.measure(w, h);

            }
        });

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels pending OkHttpUtils calls tagged with this activity and stops event delivery;
        // the EventBus registration in onCreate and the unregistration here must stay paired.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    //adapter
    public void initRecycle() {

        // Vertical scrolling is disabled in the RecyclerView itself, so it never scrolls its own
        // rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new FXXQAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {


            }
        });
    }



    //////eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case 13:
                // A new question reloads from the first page, with load more on again.
                index = 0;
                refreshLayout.setNoMoreData(false);
                actGetUserConsultInfoAction();
                break;
        }
    }


    //////////#########################http

    public void actGetContentInfoAction() {
        // Posts the item id. On success it parses the payload and fills the WebView, title and
        // type/time views; any parse or null error is caught and leaves the views as they were.
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetContentInfoActionSend()
                        .setPrm(new GetContentInfoActionSend.PrmBean()
                                .setId(id)
                        )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                            try {
                                GetContentInfoAction response = CommonCallback.buildGson().fromJson(bean, GetContentInfoAction.class);
                                // The charset in the MIME type makes the WebView read the wrapped
                                // string as UTF-8.
                                mWebView.loadData(getHtmlData(response.getPld().getContent()), "text/html; charset=UTF-8", null);
                                titleStr=response.getPld().getTitle();
                                tv_title.setText(titleStr);
                              // The item type and its formatted add time, separated by two tab
                              // characters.
                              tv_ty_tm.setText(response.getPld().getType()+"\t\t"+ TimeDateUtils.formatDateTT(response.getPld().getAddtime()));
                            } catch (Exception e) {

                            }
                    }
                });
    }
    /**
     * Wraps a body fragment in a full page whose style caps every image at the view width. With
     * height auto, a 2000 px wide image shrinks to fit and keeps its aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    /**
     * Requests one page of count entries starting at index for the current id; refresh, load more
     * and event 13 all come through here.
     */
    public void actGetUserConsultInfoAction() {
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetUserConsultInfoActionSend()
                        .setPrm(new GetUserConsultInfoActionSend.PrmBean()
                                .setId(id)
                                .setCount(count)
                                .setIndex(index)
                        )), this)
                .execute(new CommonCallback<String>(this) {
                    @Override
                    public void onResponse(String bean, int id) {
                            try {
                                GetUserConsultInfoAction response = CommonCallback.buildGson().fromJson(bean, GetUserConsultInfoAction.class);
                                // Offset 0 means a first load, a refresh or event 13, so the list
                                // is replaced; any other offset appends the page.
                                if(index==0)
                                {
                                    adapter.setNewData(response.getPld());
                                }else {
                                    adapter.addData(response.getPld());

                                }
                                // Both indicators are stopped whatever triggered the request,
                                // since finishing one that is not running has no visible effect.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                // A page shorter than count means there is nothing further, e.g. 7
                                // entries with count 10 turns off load more; a null payload leaves
                                // it on.
                                if(response.getPld()!=null&&response.getPld().size() < count)
                                {
                                    refreshLayout.setNoMoreData(true);
                                }
                            } catch (Exception e) {
                                // On any error both indicators are still stopped, so the layout
                                // does not stay in its loading state.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                    }
                });
    }


}
