/*
 * Shows a user's consultation questions, each with its answer and answer time when an answer
 * exists.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.server.res.GetUserConsultInfoAction;
import common.me.zjy.base.util.TimeDateUtils;
import common.me.zjy.muyin.R;

public class FXXQAdapter extends BaseQuickAdapter<GetUserConsultInfoAction.PldBean, BaseViewHolder> {
    Context context = null;

    public FXXQAdapter() {
        super(R.layout.item_fxxq, null);
    }

    public FXXQAdapter(Context context) {
        super(R.layout.item_fxxq, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserConsultInfoAction.PldBean item) {
        helper.setText(R.id.tv_title,item.getAsk());
        // Only a null answer hides the whole answer block. An empty string still shows it.
        if (item.getAnswer()==null){
            helper.setGone(R.id.rl_da,false);
        }else{
            helper.setGone(R.id.rl_da,true);
            helper.setText(R.id.tv_da,item.getAnswer()!=null?item.getAnswer():"");
            // A null answer time leaves the time text empty instead of calling the formatter.
            helper.setText(R.id.tv_da_time,item.getAnswertime()!=null? TimeDateUtils.formatDateFromDatabase(item.getAnswertime()):"");
        }
    }
}
