/*
 * Each of the three rows posts a String on the default EventBus; nothing in the dialog dismisses
 * it, so it stays open until a subscriber or the user closes it.
 */
package common.me.zjy.base.dialog;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import common.me.zjy.muyin.R;

/**
 * 选图片来源：发出字符串事件 "拍照"（相册）、"视频"（相机）、"取消"，由订阅的页面处理并关闭对话框。
 */
public class TakePhotoDialog extends MyNullDialog {

    public TakePhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_take_photo);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        toBottom();
    }

    @OnClick(R.id.rl_wydl)
    void rl_wydl() {
        // Every subscriber to String events on the default bus receives this, not only the screen
        // that opened the dialog.
        EventBus.getDefault().post("拍照");
    }

    @OnClick(R.id.rl_yydl)
    void rl_yydl() {
        EventBus.getDefault().post("视频");
    }

    @OnClick(R.id.rl_xfqh)
    void rl_xfqh() {
        EventBus.getDefault().post("取消");
    }
}
