/*
 * Shows one picture per string item, loading each through GlideImgManager, and registers iv_pic as
 * a child click target so the adapter's owner receives taps with the row position.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class XQDDPLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public XQDDPLAdapter() {
        super(R.layout.item_dd_pic, null);
    }

    /**
     * Given to the image loader; the no-argument constructor leaves it null.
     */
    Context context = null;

    public XQDDPLAdapter(Context context) {
        super(R.layout.item_dd_pic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        GlideImgManager.glideLoader(context, item, helper.getView(R.id.civ_head));
        helper.addOnClickListener(R.id.iv_pic);
    }
}
