/*
 * A view that draws five stars in a row, first in gray, then overlays gold clipped to the share of
 * each star the rating covers. setStar clamps and stores the rating and then redraws. Touches
 * change the rating only when a listener is set, and only in whole stars.
 */
package common.me.zjy.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分条：setStar 显示分数（可带半颗）；设了 OnRatingChangeListener 后可点选或滑动打分。
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private float star;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * 0 到 5 之间，超出的取边界值
     */
    public void setStar(float star) {
        // The value is clamped to 0..5 before it is stored, so 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    private float gap(float size) {
        // The gap between stars is a quarter of a star's side.
        return size / 4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height sets the star size; otherwise each star is 16 dp. Width is five stars
        // plus four gaps, so a size of 40 gives 200 + 40 = 240.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (16 * getResources().getDisplayMetrics().density);
        int width = (int) (STAR_COUNT * size + (STAR_COUNT - 1) * gap(size));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing takes the star size from the actual height, so if the view is narrower than
        // measured, the rightmost stars are cut off.
        float size = getHeight();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap(size));
            buildStar(left, size);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(starPath, paint);
            // fill is the share of star i that the rating covers. For a rating of 3.5, stars 0 to
            // 2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left share of the square shows a half star as its left half.
                // save and restore keep this clip from affecting the next star.
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(COLOR_ON);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        starPath.reset();
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees. The inner radius is 0.4 of the outer one.
        float cx = left + size / 2f, cy = size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingChangeListener == null) {
            return super.onTouchEvent(event);
        }
        float size = getHeight();
        // Maps x to a star number counted from 1. With size 40 and gap 10, each star plus its gap
        // spans 50 pixels, so x=120 gives 3. A touch in a gap counts for the star on its left, and
        // touches before the first star or past the last clamp to 1 or 5.
        int touched = (int) (event.getX() / (size + gap(size))) + 1;
        float newStar = Math.max(1, Math.min(STAR_COUNT, touched));
        // The listener fires only when the value actually changes.
        if (newStar != star) {
            setStar(newStar);
            onRatingChangeListener.onRatingChange(star);
        }
        // Returning true for every event, including the down event, is what lets the following
        // move events arrive, so dragging across the bar keeps updating the rating.
        return true;
    }
}
