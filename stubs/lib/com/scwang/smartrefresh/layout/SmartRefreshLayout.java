// Stand-in for SmartRefreshLayout 1.1.x: wraps one content view with a header shown while refreshing and a footer shown while loading more or when there is no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Refresh: autoRefresh() (posted) or a pull down while the content is at its top. Load more: the content
 * scrolled down to its end, or a pull up while it is at its end. No drag physics.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, refreshPending, loading, noMoreData;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private int[] primaryColors;
    private final int touchSlop;
    private float downY;
    private boolean atTopOnDown, atEndOnDown, gestureDone;
    private int lastContentScrollY;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (content == null || content instanceof RecyclerView) {
                return;
            }
            int y = content.getScrollY();
            boolean down = y > lastContentScrollY;
            lastContentScrollY = y;
            if (down && !canScroll(content, 1)) {
                startLoadMore();
            }
        }
    };

    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            View content = getContent();
            if (dy > 0 && content != null && !canScroll(content, 1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** The first child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header.getView() && c != footer.getView()) {
                return c;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchLists(getContent());
    }

    private void watchLists(View v) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).addOnScrollListener(listWatcher);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                watchLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Whether v, or a list or scroll view inside it, can still scroll that way (1 down, -1 up). */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof AbsListView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    atTopOnDown = !canScroll(content, -1);
                    atEndOnDown = !canScroll(content, 1);
                    gestureDone = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    float dy = ev.getY() - downY;
                    // Unlike the library, which starts a refresh only when the header is pulled
                    // past its trigger height and then released, this stub starts it mid-gesture
                    // as soon as the finger has moved one touch slop down. The same holds for a
                    // pull up, which loads more at once.
                    if (!gestureDone && dy > touchSlop && atTopOnDown) {
                        gestureDone = true;
                        startRefresh();
                    } else if (!gestureDone && dy < -touchSlop && atEndOnDown) {
                        gestureDone = true;
                        if (enableLoadMoreWhenContentNotFull || canScroll(content, -1)) {
                            startLoadMore();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing) {
            return;
        }
        refreshing = true;
        loading = false;
        header.setRefreshing(true);
        updateBars();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || refreshing || refreshPending || noMoreData) {
            return;
        }
        loading = true;
        footer.setLoadState(true, false);
        updateBars();
        // Posted: the listener may change the list's data, which a RecyclerView refuses while it scrolls.
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void updateBars() {
        header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        footer.getView().setVisibility(enableLoadMore && (loading || noMoreData) ? VISIBLE : GONE);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || refreshPending) {
            return false;
        }
        refreshPending = true;
        // The library opens the header with an animation before the refresh begins, whereas here
        // the posted runnable just shows the header and calls the listener.
        post(new Runnable() {
            @Override
            public void run() {
                refreshPending = false;
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            // The header is hidden at once, with no closing animation or delay, unlike the
            // library, which keeps it shown briefly and then slides it away.
            header.setRefreshing(false);
            updateBars();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        footer.setLoadState(false, noMoreData);
        updateBars();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setLoadState(loading, noMoreData);
        updateBars();
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Recorded only: scrolling the content to its end loads more either way.
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateBars();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        return this;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /**
     * Visible bars are measured first and their heights taken from the content's share. In the
     * library the content keeps the full height, and the header and footer sit outside it and
     * slide in over it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int used = 0;
        for (View bar : new View[]{header.getView(), footer.getView()}) {
            if (bar.getVisibility() != GONE) {
                bar.measure(barWidth, unspecified);
                used += bar.getMeasuredHeight();
            }
        }
        int contentHeight = 0;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            int avail = Math.max(0, hSize - used);
            int hSpec;
            if (hMode == MeasureSpec.UNSPECIFIED) {
                hSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified;
            } else if (lp.height >= 0) {
                hSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, avail), MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                hSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
            } else {
                hSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
            }
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), hSpec);
            contentHeight = content.getMeasuredHeight();
        }
        int height = used + contentHeight;
        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, hSize);
        }
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (content != null ? content.getMeasuredWidth() : 0) : width, height);
    }

    /**
     * The header, the content and the footer are stacked top to bottom in the layout's own bounds.
     * In the library the bars are placed off the top and bottom edges and scrolled into view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        View content = getContent();
        for (View v : new View[]{header.getView(), content, footer.getView()}) {
            if (v != null && v.getVisibility() != GONE) {
                v.layout(0, top, v.getMeasuredWidth(), top + v.getMeasuredHeight());
                top += v.getMeasuredHeight();
            }
        }
    }
}
