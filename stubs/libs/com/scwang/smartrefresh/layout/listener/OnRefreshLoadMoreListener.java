// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshLoadMoreListener (the library is not
// served): told when the user or the code asks for a refresh or for the next page.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
