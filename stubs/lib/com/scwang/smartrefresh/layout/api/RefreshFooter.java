// Stand-in for SmartRefreshLayout 1.1.x: what the layout needs from a footer view.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshFooter {
    @NonNull
    View getView();

    void setLoadState(boolean loading, boolean noMoreData);
}
