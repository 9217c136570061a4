/*
 * Shows one picture per string item in iv_cover, loaded through GlideImgManager; WDPLAdapter makes
 * one per review row and sets its item click listener.
 */
package common.me.zjy.muyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.me.zjy.base.util.glideUtil.GlideImgManager;
import common.me.zjy.muyin.R;

public class XQPLPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public XQPLPicAdapter() {
        super(R.layout.item_xqpl_pic, null);
    }

    /**
     * Given to the image loader; WDPLAdapter passes its own context, which may be null.
     */
    Context context = null;

    public XQPLPicAdapter(Context context) {
        super(R.layout.item_xqpl_pic, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImgManager.glideLoader(context, item, helper.getView(R.id.iv_cover));
    }
}
