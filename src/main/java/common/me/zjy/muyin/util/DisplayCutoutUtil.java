/*
 * On Android 9 and later, lets the activity's window draw into the cutout area along the short
 * screen edges; on older versions it does nothing.
 */
package common.me.zjy.muyin.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 刘海屏：让内容延伸到刘海两侧的区域
 */
public class DisplayCutoutUtil {

    public static void openFullScreenModel(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
