/*
 * Shows the dia_jf layout as a dialog whose tv_ok button only dismisses it.
 */
package common.me.zjy.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import common.me.zjy.muyin.R;

/**
 * 获取积分: the points rules, closed with its button.
 */
public class JFDialog extends MyNullDialog {

    public JFDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_jf);
        // findViewById finds the button because setContentView has just inflated the layout;
        // called before it, the lookup would return null.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
