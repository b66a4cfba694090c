package com.velnora.lewaimai.shop.widget.swipemenulistview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeMenuListViewTest {
    private SwipeMenuListView listView;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        listView = new SwipeMenuListView(app, null);
        listView.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, Arrays.asList("宫保鸡丁", "米饭")));
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delete = new SwipeMenuItem(app);
                delete.setTitle("删除");
                delete.setWidth(120);
                menu.addMenuItem(delete);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicks.add(position + " " + menu.getMenuItem(index).getTitle());
                return false;
            }
        });
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    private void swipe(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = listView.getChildAt(1).getTop() + 5;
        for (Object[] step : new Object[][]{{MotionEvent.ACTION_DOWN, fromX}, {MotionEvent.ACTION_MOVE, toX}, {MotionEvent.ACTION_UP, toX}}) {
            MotionEvent event = MotionEvent.obtain(now, now, (Integer) step[0], (Float) step[1], y, 0);
            listView.onTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void swipingPastHalfTheMenuOpensItAndAButtonReportsItsRow() {
        SwipeMenuListView.SwipeRow row = (SwipeMenuListView.SwipeRow) listView.getChildAt(1);
        swipe(400, 350); // 50 of 120: springs back
        assertEquals(0, row.offset);
        swipe(400, 300);
        assertEquals(120, row.offset);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("[1 删除]", clicks.toString());
        assertEquals(0, row.offset); // the listener answered false
    }
}
