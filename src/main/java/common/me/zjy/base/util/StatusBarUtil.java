/*
 * Lets an activity draw under the status bar and tints the bar, then moves chosen views down by
 * the bar's height through padding or margin. Every public method returns at once below Lollipop,
 * so on older devices neither the layout change nor the view offsets happen.
 */
package common.me.zjy.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容画到状态栏下面，状态栏着色；被状态栏盖住的视图用 setPaddingSmart / setMargin 让开。
 */
public class StatusBarUtil {

    /**
     * 透明状态栏
     */
    public static void immersive(Activity activity) {
        // With alpha 0 the color's channels do not matter; the bar is fully clear.
        immersive(activity, Color.TRANSPARENT, 0f);
    }

    /**
     * 状态栏颜色取 color，透明度取 alpha（0 全透明，1 不透明）
     */
    public static void immersive(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while the translucent flag is set, so that flag is
        // cleared. The draws-background flag is needed for the color to show at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Alpha is scaled to 0..255 by truncation, so 0.5 gives 127. The caller must keep alpha
        // within 0..1.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
        View decor = window.getDecorView();
        // The existing flags are kept and the layout flags are added. Content then lays out as if
        // the bar were hidden while the bar stays visible, and STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int getStatusBarHeight(Context context) {
        // The height comes from the platform dimension resource. If that resource is not found, 0
        // is returned and views keep their place.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 视图顶部加上状态栏高度的内边距；固定高度的视图同时加高
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows, because MATCH_PARENT and WRAP_CONTENT are negative. For
        // example, a 48-pixel bar with a 24-pixel status bar becomes 72 pixels tall with 24 pixels
        // of top padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // Calling this twice on one view adds the height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 视图顶部外边距加上状态栏高度
     */
    public static void setMargin(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose parent supplies plain LayoutParams is left as it is, because only
        // MarginLayoutParams has a top margin.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }
}
