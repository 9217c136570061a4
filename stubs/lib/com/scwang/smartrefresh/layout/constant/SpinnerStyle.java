// Stand-in for SmartRefreshLayout 1.1.x: how a header or footer moves (only recorded here).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
