package com.velnora.lewaimai.shop.utils.XListView;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
    private XListView listView;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        listView = new XListView(RuntimeEnvironment.getApplication(), null);
        listView.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        layout();
    }

    private void layout() {
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        listView.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingTheTopFarEnoughRefreshesOnceUntilStopped() {
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 40); // too short: springs back
        touch(MotionEvent.ACTION_UP, 40);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 400); // still refreshing
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals("[refresh]", calls.toString());
    }

    @Test
    public void footerLoadsMoreOnlyWhenEnabledAndNotAlreadyLoading() {
        View footer = listView.getChildAt(listView.getChildCount() - 1);
        footer.performClick();
        listView.setPullLoadEnable(true);
        footer.performClick();
        footer.performClick();
        listView.stopLoadMore();
        footer.performClick();
        assertEquals("[more, more]", calls.toString());
    }
}
