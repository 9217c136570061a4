/*
 * Builds a filter menu in which each section shows a title and a four-column grid of options from
 * SaiXuanItemAdapter. Option taps change the check flags on the DesBean objects themselves, so the
 * selection lives in the data list and is read from those flags. Types 2 and 4 toggle on each tap.
 * Types 1 and 3 keep one pick each, tracked in fields shared by every section of this adapter.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.app.App;
import common.me.zjy.muyin.R;
import common.me.zjy.muyin.bean.SXtempBean;

import java.util.ArrayList;
import java.util.List;

public class SaiXuanAdapter extends BaseQuickAdapter<SXtempBean, BaseViewHolder> {
    Context context = null;

    public SaiXuanAdapter() {
        super(R.layout.item_layout_menu, null);
    }

    public SaiXuanAdapter(Context context) {
        super(R.layout.item_layout_menu, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SXtempBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv);
        // A new grid layout manager and a new inner adapter are made on every bind.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        initAdapter(rv,item.getDes(),helper,helper.getPosition());
    }

    /**
     * Hold the inner-list position of the current pick for types 1 and 3. A value of -1 means
     * nothing has been picked yet.
     */
    private int lastSelectType1 = -1;
    private int lastSelectType3 = -1;
    private int lastSelectType4 = -1;
    List<Integer> part_list = new ArrayList<>();
    List<Integer> effect_list = new ArrayList<>();

    private void initAdapter(RecyclerView rv, final List<SXtempBean.DesBean> des, final BaseViewHolder helper, final int pPos) {

        final SaiXuanItemAdapter adapter = new SaiXuanItemAdapter(context);
        rv.setAdapter(adapter);
        adapter.setNewData(des);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                SXtempBean.DesBean desBean= (SXtempBean.DesBean) baseAdapter.getItem(position);
                // types 2 and 4 toggle freely, types 1 and 3 are single choice
                if (desBean.getType()==2||desBean.getType()==4){
                    desBean.setCheck(!desBean.isCheck());
                }else{
                    // Tapping a type 1 or 3 option always checks it, and a second tap never
                    // unchecks it.
                    desBean.setCheck(true);
                    switch (desBean.getType()){
                        case 1:
                            // Clears the previously picked entry for this type before recording
                            // the new position, so at most one stays checked; a tap on the
                            // current pick keeps it.
                            if (lastSelectType1!=-1&&lastSelectType1!=position) {
                                SXtempBean.DesBean lastBean = (SXtempBean.DesBean) baseAdapter.getItem(lastSelectType1);
                                lastBean.setCheck(false);
                            }
                            lastSelectType1 = position;
                            break;
                        case 3:
                            // Type 3 follows the same single-choice rule: picking 2 and then 5
                            // unchecks 2 and stores 5.
                            if (lastSelectType3!=-1&&lastSelectType3!=position) {
                                SXtempBean.DesBean lastBean = (SXtempBean.DesBean) baseAdapter.getItem(lastSelectType3);
                                lastBean.setCheck(false);
                            }
                            lastSelectType3 = position;
                            break;
                    }
                }
                // Redraws the whole inner grid so both the new check mark and the cleared one
                // show.
                adapter.notifyDataSetChanged();
            }
        });
    }
    protected Toast toast;

    /**
     * Makes one Toast with the application context and reuses it, so repeated calls replace its
     * text instead of stacking. Null or empty text shows nothing, and any exception is swallowed.
     */
    protected void showToast(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                if (toast==null){
                    toast = Toast.makeText(App.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText(text);
                toast.show();
            }
        }catch (Exception e){
        }
    }
}
