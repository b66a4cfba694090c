/*
 * Adds a header row, whose inner content grows as the top of the list is dragged down, and a
 * footer TextView for loading more. onTouchEvent follows the finger's raw Y. A drag at the top
 * resizes the header; on release past refreshHeight, startRefresh holds the header open and calls
 * onRefresh, and otherwise the header closes again. Upward drags at the bottom add up in pullUp
 * and can call startLoadMore. The flags pullRefreshing and pullLoading block a second request
 * until stopRefresh or stopLoadMore clears them.
 */
package com.velnora.lewaimai.shop.utils.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A ListView with pull-to-refresh and load-more. Pulling the top of the list down past the
 * header's height and letting go starts a refresh; with loading on, the footer under the last row
 * (tap it, or pull the bottom up) asks for more. The listener is told each time and the screen
 * calls stopRefresh / stopLoadMore when its request is done.
 * The header is row 0, so data rows start at position 1.
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this: a 90 px drag opens the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private final LinearLayout headerContent;
    private final TextView headerHint;
    private final TextView headerTime;
    private final TextView footerView;
    /**
     * 60 dp: 120 px at density 2, which makes the footer 80 px high.
     */
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean enablePullRefresh = true;
    /**
     * Off by default, so the footer stays hidden until setPullLoadEnable(true).
     */
    private boolean enablePullLoad;
    private boolean pullRefreshing;
    private boolean pullLoading;
    /**
     * -1 means no gesture is being followed.
     */
    private float lastY = -1;
    /**
     * The upward drag, already divided by OFFSET_RADIO, made while the last row is visible.
     */
    private float pullUp;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerTime.setTextColor(0xff999999);
        headerTime.setVisibility(GONE);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        // The content starts at height 0, so the header row takes no space until it is pulled.
        header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as a row that can't be selected, which makes it position 0 of the list.
        addHeaderView(header, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("查看更多");
        footerView.setHeight(refreshHeight * 2 / 3);
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Not selectable as a list item, but taps still reach the footer's own click listener.
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            // Turning pull-to-refresh off also closes a header that is open.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    /** The time of the last refresh, shown under the header's hint. */
    public void setRefreshTime(Date time) {
        headerTime.setText("最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time));
        headerTime.setVisibility(VISIBLE);
    }

    public void stopRefresh() {
        // A call when no refresh is running changes nothing.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerView.setText("查看更多");
        }
    }

    private void startRefresh() {
        pullRefreshing = true;
        headerHint.setText("正在刷新...");
        // The header stays open at refreshHeight until stopRefresh closes it.
        setHeaderHeight(refreshHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Stops a second load from starting while one is still running, and stops any load while
        // loading is off.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        footerView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int headerHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        // Clamped at 0. With the header at 30 px, a 90 px upward move gives 30 - 50 = -20, so the
        // height is set to 0.
        params.height = Math.max(0, height);
        headerContent.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The gesture may reach here without an ACTION_DOWN, so the first event seen while lastY
        // is -1 also sets the starting point.
        if (lastY == -1 || ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
            pullUp = 0;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Only while the list shows its top and the header is already open or the finger
                // moves down. Returning true then keeps the list itself from scrolling.
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || deltaY > 0)) {
                    // The cast truncates: a 5 px move adds 2 px (5 / 1.8 = 2.77).
                    setHeaderHeight(headerHeight() + (int) (deltaY / OFFSET_RADIO));
                    headerHint.setText(headerHeight() > refreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header row at the top while it is being resized.
                    setSelection(0);
                    return true;
                }
                // getCount includes the header and footer, so this counts only upward moves while
                // the footer row is visible.
                if (enablePullLoad && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    pullUp -= deltaY / OFFSET_RADIO;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // On release, if the header is open and no refresh is running: past refreshHeight
                // a refresh starts, and otherwise the header closes.
                if (!pullRefreshing && headerHeight() > 0) {
                    if (enablePullRefresh && headerHeight() > refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // Needs more than half of refreshHeight: with refreshHeight at 120 px, that is
                // over 60 px of adjusted pull, about 108 px of finger travel.
                if (pullUp > refreshHeight / 2f) {
                    startLoadMore();
                }
                pullUp = 0;
                break;
        }
        // Every event except the intercepted header drags also goes to the ListView, so normal
        // scrolling and taps still work.
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
