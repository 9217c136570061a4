/*
 * setStopTime cancels any pending tick and runs one at once. Each tick shows the time left and
 * posts itself again while time remains, so only one chain runs per view. Detaching from the
 * window cancels the chain, and it starts again only on the next setStopTime.
 */
package common.me.zjy.muyin.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：每秒显示距 setStopTime 给的时刻还剩的时间（分:秒，满一小时时 时:分:秒），到点停在 00:00。
 */
public class CountDownView extends TextView {
    private long stopTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - System.currentTimeMillis();
            showLeft(left);
            if (left > 0) {
                // Wakes at the next whole second of the remaining time.
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 截止时刻，毫秒时间戳
     */
    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
        removeCallbacks(tick);
        tick.run();
    }

    private void showLeft(long left) {
        // Rounds up to whole seconds. 61500 ms left gives 62 s, shown as "01:02"; 3600000 ms gives
        // "01:00:00"; zero or less gives "00:00".
        long seconds = Math.max(0, (left + 999) / 1000);
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        setText(h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
