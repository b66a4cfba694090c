/*
 * A vertical picker that draws strings around a middle item, scaling text size and alpha by
 * distance from the centre. Dragging adds to scrollOffset. Each time the offset passes half a row,
 * the list itself is rotated by one and the offset is pulled back, so selectedIndex stays fixed
 * while items pass through it and the wheel wraps around. On release, a Timer posts to the Handler
 * every 10 ms, which eases the offset back to zero and then tells the listener which item is in
 * the middle.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopSelectWheelView extends View {

    //最大和最小字体大小
    private float maxTextSize = 18, minTextSize = 12;
    //最大和最小字体透明度
    private float maxAlpha = 255, minAlpha = 100;
    private int viewHeight, viewWidth;
    //item数据集合
    private List<String> items;
    private Paint paint;


    //上次触摸的y坐标
    private float lastTouchY;
    //当前选中项的索引
    private int selectedIndex;

    //滚动距离
    private float scrollOffset = 0;

    private Timer timer;
    private ScrollTask scrollTask;
    private OnSelectListener selectListener;
    private boolean ready = false;

    /**
     * Each message moves the offset 1 px toward zero. Once it is under 1 px, it snaps to 0, stops
     * the task and notifies. For example, 20.4 takes 20 ticks to reach 0.4 and stops on the 21st.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 1) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelect();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 1;
            }
            invalidate();
        }

    };

    public ShopSelectWheelView(Context context) {
        super(context);
        init();
    }


    public ShopSelectWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);                 //设置填充样式
        paint.setTextAlign(Paint.Align.CENTER);       //设置绘制文字对齐方向
        paint.setColor(Color.WHITE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready && !items.isEmpty()) {
            drawWheel(canvas);

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot be reused, so reattaching after onDetachedFromWindow needs a
        // new one.
        if (timer == null) {
            timer = new Timer();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops messages the timer has already queued, so no tick reaches the view after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Sizes follow the measured height: a height of 300 gives 50 for the middle text and 25
        // for the smallest, so one row step of 2.3 × 25 is 57.5 px. ready keeps onDraw from
        // drawing before these exist.
        maxTextSize = viewHeight / 6.0f;
        minTextSize = maxTextSize / 2.0f;
        ready = true;
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp();
                break;
        }
        return true;
    }

    //滚动前
    private void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        scrollOffset += (event.getY() - lastTouchY);
        // Dragging down past half a row moves the last item to the front, so the item above
        // becomes the one at selectedIndex. Subtracting a full row keeps its drawn position
        // continuous: an offset of 30 becomes -27.5.
        if (scrollOffset > minTextSize * 2.3f / 2.0f) {//移动一行距离
            moveLastToFront();
            scrollOffset -= minTextSize * 2.3f;
        } else if (scrollOffset < -(2.3f * minTextSize) / 2.0f) {
            moveFirstToEnd();
            scrollOffset += minTextSize * 2.3f;
        }
        lastTouchY = event.getY();
        invalidate();
    }


    /**
     * On release the offset is eased back to zero, one pixel every 10 ms, and the listener then
     * hears the item that ended up in the middle.
     */
    private void onTouchUp() {
        if (scrollTask != null) {
            scrollTask.cancel();
        }
        scrollTask = new ScrollTask();
        scrollTask.handler = handler;
        timer.schedule(scrollTask, 0, 10);
    }

    private void drawWheel(Canvas canvas) {
        // calcScale is 1 at the centre and falls to 0 at a quarter of the height. At height 300,
        // an item 57.5 px away gets 1 - (57.5/75)² ≈ 0.41, so a text size near 35 and an alpha
        // near 164.
        float coe = calcScale(viewHeight / 4.0f, scrollOffset);
        float textSize = (maxTextSize - minTextSize) * coe + minTextSize;
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#6A6A6A"));
        //设置绘制文本的透明度(0~255)
        paint.setAlpha((int) ((maxAlpha - minAlpha) * coe + minAlpha));
        //绘制文本   x坐标，y坐标，字符串，画笔
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the text vertically on y
        // instead of placing its baseline there.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        // onDraw skips an empty list, so this index is read without a check.
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);


        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int row, int flag) {
        // flag is -1 above and 1 below. The distance mixes the row steps with the offset, and y
        // uses flag to place the item on its side of the centre, so both sides follow
        // scrollOffset.
        float coe = calcScale(viewHeight / 4.0f, 2.3f * minTextSize * row + flag * scrollOffset);
        float textSize = (maxTextSize - minTextSize) * coe + minTextSize;
        paint.setTextSize(textSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * coe + minAlpha));
        float y = (float) (flag * (2.3f * minTextSize * row + flag * scrollOffset) + viewHeight / 2.0);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + row * flag), (float) (viewWidth / 2.0), baseline, paint);
    }

    private float calcScale(float max, float x) {
        float a = (float) (1.0 - Math.pow(x / max, 2));
        return a < 0 ? 0 : a;
    }

    /**
     * Rotates the list so the chosen item sits at size / 2 while selectedIndex follows it. For
     * size 5 and index 4, the distance is -2, the first item moves to the end twice, and the item
     * ends at index 2. The listener is not called.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        int distance = items.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }
        invalidate();
    }


    /**
     * Selects the first equal item; a value not in the list changes nothing.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }


    private void notifySelect() {
        // The index reported is the item's position in the rotated list, not in the list as first
        // given.
        if (selectListener != null)
            selectListener.onSelected(items.get(selectedIndex), selectedIndex);
    }


    private void moveLastToFront() {
        String tmp = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, tmp);
    }

    private void moveFirstToEnd() {
        String tmp = items.get(0);
        items.remove(0);
        items.add(tmp);
    }

    /**
     * The list passed in is kept and rotated in place by later drags and setSelected. The start
     * index is size / 2 for up to five items and 2 otherwise.
     */
    public void setData(List<String> items) {
        this.items = items;
        selectedIndex = items.size() / 2;
        if (items.size() > 5) {
            selectedIndex = items.size() - (items.size() - 2);
        }
        invalidate();
    }

    /** The item now in the middle. */
    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(String value, int index);
    }

    /**
     * Runs on the Timer's thread and only posts a message; the handler makes every state change.
     */
    class ScrollTask extends TimerTask {

        Handler handler;

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

}
