// Stand-in for SmartRefreshLayout 1.x (not served by the Maven registry): the header shown while
// pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library passes RefreshState values to onStateChanged; this stub passes ints.
 */
public interface RefreshHeader {

    View getView();

    /** Shows the state: 0 pulling, 1 past the point of release, 2 refreshing. */
    void onStateChanged(int state);

    void setPrimaryColors(int... colors);
}
