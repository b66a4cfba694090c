// Stand-in for handmark's Android-PullToRefresh (not served by the Maven registry): a vertical
// layout around a refreshable view. Pulling down at its top (or up at its bottom) past a
// threshold, or setRefreshing(), calls the refresh listener; onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A pull here only shows or hides the header and footer rows, and nothing scrolls or animates,
 * whereas the library scrolls the whole layout to reveal them and scrolls back smoothly when
 * refreshing completes.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Pulled distance counts half of the finger's travel. */
    private static final float FRICTION = 2f;

    public T mRefreshableView;
    protected final FrameLayout mRefreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean beingDragged;
    private float initialY;
    private float lastPull;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed pull of 48 dp decides between the pull and release labels and starts a refresh,
        // while the library uses the size of the header or footer content as that threshold.
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) headerLayout.setPullLabel(label);
                if (includeEnd) footerLayout.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) headerLayout.setRefreshingLabel(label);
                if (includeEnd) footerLayout.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) headerLayout.setReleaseLabel(label);
                if (includeEnd) footerLayout.setReleaseLabel(label);
            }
        };
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header as refreshing and calls the listener, as a pull from the start would. */
    public final void setRefreshing() {
        if (!refreshing && mode != Mode.DISABLED) {
            startRefresh(mode.permitsPullFromEnd() && !mode.permitsPullFromStart()
                    ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    private void startRefresh(Mode direction) {
        refreshing = true;
        currentMode = direction;
        boolean start = direction == Mode.PULL_FROM_START;
        (start ? headerLayout : footerLayout).showRefreshing();
        (start ? footerLayout : headerLayout).reset();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (start) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean canPull(float dy) {
        if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) {
            return false;
        }
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            return true;
        }
        if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && canPull(event.getY() - initialY)) {
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return mode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && canPull(event.getY() - initialY)) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    lastPull = Math.abs(event.getY() - initialY) / FRICTION;
                    boolean start = currentMode == Mode.PULL_FROM_START;
                    (start ? headerLayout : footerLayout).showPull(lastPull >= threshold);
                }
                return beingDragged;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && lastPull >= threshold) {
                        startRefresh(currentMode);
                    } else {
                        headerLayout.reset();
                        footerLayout.reset();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
