/*
 * Builds a service-detail page as a list of sections. Each section has a title and a nested list
 * of entries shown by FUXQItemAdapter. Each bind picks a layout for the inner list from the
 * section title and creates a fresh inner adapter. It also routes image clicks in type-4 entries
 * to an EventBus post, so the screen that reacts must listen for event type 12.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.SXtempBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FWXQAdapter extends BaseQuickAdapter<SXtempBean, BaseViewHolder> {
    Context context = null;

    public FWXQAdapter() {
        super(R.layout.item_fwxq, null);
    }

    public FWXQAdapter(Context context) {
        super(R.layout.item_fwxq, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SXtempBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv);
        //针对服务功效、针对部位特殊处理
        if (TextUtils.equals(item.getTitle(), "服务功效") || TextUtils.equals(item.getTitle(), "针对部位")) {
            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rv.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is turned off so the nested list takes its full height
                    // and the outer list does the scrolling.
                    return false;
                }
            });

        } else {
            rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        // A new inner adapter is made on every bind, so no inner state carries over between
        // recycled rows.
        initAdapter(rv, item.getDes(), helper, helper.getPosition());
    }

    private void initAdapter(RecyclerView rv, final List<SXtempBean.DesBean> desList, final BaseViewHolder helper, final int pPos) {

        FUXQItemAdapter adapter = new FUXQItemAdapter(context);
        adapter.openLoadAnimation();
        rv.setAdapter(adapter);
        adapter.setNewData(desList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (((SXtempBean.DesBean) baseAdapter.getData().get(position)).getType()==4) {//图文消息的点击事件
                    // The posted object is the entry's position within its own section, not the
                    // section index, so the third entry posts 2.
                    EventBus.getDefault().post(new EventBean().setType(12).setObject(position));
                }
            }
        });
    }
}
