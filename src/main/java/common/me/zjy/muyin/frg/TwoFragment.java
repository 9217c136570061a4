/*
 * Shows two server-fed lists, a horizontal strip in rv_head and a two-column staggered grid in rv,
 * and opens FXXQActivity with the tapped item's id. onCreateView inflates frg_two and binds the
 * views. onInitData then builds the layout managers and adapters before it sends both POST
 * requests. Each request body is written, and each response parsed, with the Gson from
 * CommonCallback.buildGson. onDestroyView unbinds, which nulls the bound view fields.
 */
package common.me.zjy.muyin.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.me.zjy.base.BaseFragment;
import common.me.zjy.base.server.CommonCallback;
import common.me.zjy.base.server.Req.GetChoiceContentActionSend;
import common.me.zjy.base.server.Req.GetWaterfallFlowContentActionSend;
import common.me.zjy.base.server.Router;
import common.me.zjy.base.server.res.GetChoiceContentAction;
import common.me.zjy.base.server.res.GetWaterfallFlowContentAction;
import common.me.zjy.base.util.StatusBarUtil;
import common.me.zjy.muyin.FXXQActivity;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.WDZXActivity;
import common.me.zjy.muyin.adapter.TwoAdapter;
import common.me.zjy.muyin.adapter.TwoTopAdapter;

public class TwoFragment extends BaseFragment {

    /**
     * Paging values sent with the grid request: index 0 makes a response replace the grid's rows
     * and any other value appends them, while count is also the page size the response length is
     * checked against.
     */
    private int index = 0;
    private int count = 10;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.rv_head)
    RecyclerView rv_head;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.view_top)
    View view_top;

    private TwoAdapter adapter;
    private TwoTopAdapter adapterHead;
    private Unbinder unbinder;

    /**
     * Runs on a click of rl_zx through the debounced listener the binding installs.
     */
    @OnClick(R.id.rl_zx)
    void onc(){
        openActivity(WDZXActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_two, container, false);
        // The StatusBarUtil calls below need view_top, rg and rl_zx, which stay null until this
        // bind fills them; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        StatusBarUtil.setPaddingSmart(getActivity(), view_top);
        StatusBarUtil.setMargin(getActivity(), rg);
        StatusBarUtil.setMargin(getActivity(), rl_zx);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches the rl_zx listener; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onInitData() {
        // initRecycle must run first, because both request callbacks write into adapter and
        // adapterHead, which it creates.
        initRecycle();
        actGetWaterfallFlowContentAction();
        actGetChoiceContentAction();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void initRecycle(){
        // Two vertical columns with vertical scrolling turned off, so this list does not scroll on
        // its own.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_head.setLayoutManager(linearLayoutManager);

        initAdapter();
    }


    private void initAdapter(){
        adapter = new TwoAdapter(getActivity());
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        setemptyv(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Items come from response.getPld(), which is why the cast holds; the item's id is
                // passed under the key "id".
                GetWaterfallFlowContentAction.PldBean waterfallBean = (GetWaterfallFlowContentAction.PldBean)baseAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", waterfallBean.getId());
                openActivity(FXXQActivity.class, b);
            }
        });

        // Load-more is disabled and marked ended from the start, so the grid shows only what the
        // request delivers.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();

        adapterHead = new TwoTopAdapter(getActivity());
        rv_head.setAdapter(adapterHead);
        setemptyv(adapterHead);
        adapterHead.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                GetChoiceContentAction.PldBean choiceListBean = (GetChoiceContentAction.PldBean)baseAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", choiceListBean.getId());
                openActivity(FXXQActivity.class, b);
            }
        });

    }


    /**
     * Posts count and index, then parses the reply into GetWaterfallFlowContentAction; a null pld
     * leaves the grid unchanged. Example: with index 0 and ten items returned, setNewData replaces
     * every row.
     */
    public void actGetWaterfallFlowContentAction(){
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetWaterfallFlowContentActionSend()
                        .setPrm(new GetWaterfallFlowContentActionSend.PrmBean()
                                .setCount(count)
                                .setIndex(index))), getActivity())
                .execute(new CommonCallback<String>(getActivity()){
                    @Override
                    public void onResponse(String bean, int id) {
                        GetWaterfallFlowContentAction response = CommonCallback.buildGson().fromJson(bean
                                , GetWaterfallFlowContentAction.class);
                        if(response.getPld() != null){
                            if(index == 0) {
                               adapter.setNewData(response.getPld());
                            }else{
                              adapter.addData(response.getPld());
                            }
                        }

                        // This compares against the count sent in the request.
                        if(response.getPld() != null && response.getPld().size() < count){
                            // Reached only when pld is non-null and shorter than count, e.g. 7
                            // items against 10; a full page of 10 skips this call.
                            adapter.loadMoreComplete();
                        }


                    }
                });
    }



    /**
     * Posts an empty PrmBean and replaces the strip's data with the parsed pld; it never appends,
     * and a null pld leaves the strip as it was.
     */
    public void actGetChoiceContentAction(){
        new Router<String>()
                .CommonPost(CommonCallback.buildGson().toJson(new GetChoiceContentActionSend()
                        .setPrm(new GetChoiceContentActionSend.PrmBean())), getActivity())
                .execute(new CommonCallback<String>(getActivity()){
                    @Override
                    public void onResponse(String bean, int id) {
                        GetChoiceContentAction response = CommonCallback.buildGson().fromJson(bean
                                , GetChoiceContentAction.class);
                        if(response.getPld() != null){
                            adapterHead.setNewData(response.getPld());
                        }
                    }
                });
    }



}
