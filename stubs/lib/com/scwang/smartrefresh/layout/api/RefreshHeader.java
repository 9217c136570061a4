// Stand-in for SmartRefreshLayout 1.1.x: what the layout needs from a header view.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshHeader {
    @NonNull
    View getView();

    /** [0] background, [1] text colour. */
    void setPrimaryColors(@ColorInt int... colors);

    void setRefreshing(boolean refreshing);
}
