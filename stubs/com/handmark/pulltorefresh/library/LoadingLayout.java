// Stand-in for handmark's Android-PullToRefresh (not served by the Maven registry): the header or
// footer row that shows the pull, release and refreshing labels.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a centred text label that is hidden until a pull; the library's loading layout also shows
 * an indicator image and a progress spinner, and scrolling reveals it.
 */
public class LoadingLayout extends TextView implements ILoadingLayout {

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    public LoadingLayout(Context context, boolean start) {
        super(context);
        pullLabel = start ? "Pull to refresh" : "Pull up to load more";
        refreshingLabel = "Loading...";
        releaseLabel = start ? "Release to refresh" : "Release to load more";
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    public void showPull(boolean pastThreshold) {
        setText(pastThreshold ? releaseLabel : pullLabel);
        setVisibility(VISIBLE);
    }

    public void showRefreshing() {
        setText(refreshingLabel);
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(GONE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
