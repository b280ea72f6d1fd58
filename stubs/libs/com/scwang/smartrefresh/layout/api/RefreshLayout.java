// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (the library is not served): what a
// listener may call on the layout that reports to it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
