// Stand-in for SmartRefreshLayout 1.x (not served by the Maven registry): what a refresh header
// creator and the listeners can do with the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
