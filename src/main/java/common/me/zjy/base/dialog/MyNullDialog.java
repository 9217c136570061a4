/*
 * Dialog base with a fixed style and two helpers for subclasses: a toast that reuses one instance,
 * and a call that docks the window at the bottom at full width.
 */
package common.me.zjy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import common.me.zjy.base.app.App;
import common.me.zjy.muyin.R;

public class MyNullDialog extends Dialog {
    protected Toast toast;

    public MyNullDialog(Context context) {
        super(context, R.style.dialogNull);
    }

    /**
     * Empty or null text shows nothing. The first call creates the toast from the application
     * context, and later calls only change its text, so a new message replaces the current one
     * instead of queueing. Any exception is swallowed.
     */
    protected void showToast(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                if (toast == null) {
                    toast = Toast.makeText(App.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText(str);
                toast.show();
            }
        } catch (Exception unused) {

        }
    }

    /**
     * Lays the dialog's window full width at the bottom of the screen.
     */
    protected void toBottom() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Clearing the decor view's padding lets the content reach both screen edges once the
        // width is match-parent.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
