package common.me.zjy.base.dialog;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.muyin.R;

/**
 * 选性别：女士发 EventBean type 8、object 0，男士发 object 1，然后关闭。
 * The binding wires the rl_xfqh row to rl_wydl() and the rl_wydl row to rl_xfqh(), so
 * dia_take_sex puts 女士 on rl_xfqh and 取消 on rl_wydl.
 */
public class TakeSexDialog extends MyNullDialog {

    public TakeSexDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_take_sex);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        toBottom();
    }

    @OnClick(R.id.rl_xfqh)
    void rl_wydl() {//女士
        EventBus.getDefault().post(new EventBean().setType(8).setObject(0));
        dismiss();
    }

    @OnClick(R.id.rl_yydl)
    void rl_yydl() {//男士
        EventBus.getDefault().post(new EventBean().setType(8).setObject(1));
        dismiss();
    }

    @OnClick(R.id.rl_wydl)
    void rl_xfqh() {//取消
        dismiss();
    }
}
