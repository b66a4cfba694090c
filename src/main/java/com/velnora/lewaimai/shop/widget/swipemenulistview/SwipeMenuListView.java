/*
 * Adds swipe-to-reveal menus to a ListView by wrapping the caller's adapter and taking over
 * horizontal drags. setAdapter puts a MenuAdapter in front of the given adapter; it wraps every
 * row view in a SwipeRow and asks the SwipeMenuCreator for that row's buttons.
 * onInterceptTouchEvent and onTouchEvent share the touch state: a down records the point and the
 * row under it, and a sideways move past the touch slop starts a swipe that changes the row's
 * offset. The up then snaps the row open or shut. openRow remembers the open row, so a touch
 * elsewhere or a button click answered with false can close it.
 */
package com.velnora.lewaimai.shop.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows can be swiped left to show a menu of buttons, made per row by a
 * {@link SwipeMenuCreator}. Swiping past half the menu's width leaves it open; a shorter swipe,
 * a touch on another row, or a button click answered with false closes it again.
 */
public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private float downX;
    private float downY;
    /**
     * The SwipeRow under the last down, or null when the touch began outside a row.
     */
    private SwipeRow touchRow;
    /**
     * Only one row is recorded as open; touchDown closes it when another row is touched.
     */
    private SwipeRow openRow;
    /**
     * The row's offset at the down, so a drag on an already open row continues from its open
     * position.
     */
    private int startOffset;
    private boolean swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The creator is read each time a row is built, so rows built before setMenuCreator get an
        // empty menu until they are rebuilt.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            // Returning true takes the rest of the gesture away from the child views, so later
            // moves arrive in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startsSwipe(ev)) {
                    // Moving left raises the offset: with a 300px menu, a closed row dragged 200px
                    // left gets 0 + 200 = 200, and an open row dragged 100px right gets 300 - 100
                    // = 200; setOffset clamps the result between 0 and the menu width.
                    touchRow.setOffset(startOffset + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Past half the menu width the row snaps fully open, so in both cases above
                    // 200 is more than 150 and the row opens to 300.
                    if (touchRow.offset > touchRow.menuWidth() / 2) {
                        touchRow.setOffset(touchRow.menuWidth());
                        openRow = touchRow;
                    } else {
                        touchRow.setOffset(0);
                    }
                    // The up is consumed so the list does not treat the end of a swipe as a click
                    // on the row.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition gives an adapter position, while getChildAt counts only the visible
        // rows, hence the subtraction.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
        // Touching any other row, or outside every row, closes the open one at once.
        if (openRow != null && openRow != touchRow) {
            openRow.setOffset(0);
            openRow = null;
        }
        startOffset = touchRow == null ? 0 : touchRow.offset;
    }

    /** A sideways drag on a row that has a menu turns into a swipe, and the row's press is cancelled. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // A swipe needs a row with a non-empty menu and a drag that is more horizontal than
        // vertical and longer than the touch slop; once started it stays on until the up or
        // cancel.
        if (swiping || touchRow == null || touchRow.menuWidth() == 0 || dx <= touchSlop || dx <= dy) {
            return swiping;
        }
        swiping = true;
        // Passing a cancel to the list itself clears the row's pressed state and pending long
        // press.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            // Keeps an enclosing scrolling parent from taking the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    public interface OnMenuItemClickListener {
        /** position is the row, index the button; returning false closes the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Wraps each row of the given adapter, with the menu its creator makes. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(android.database.DataSetObserver observer) {
            // Forwarding observers makes notifyDataSetChanged on the caller's adapter refresh this
            // list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(android.database.DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            // The row's old content is offered for reuse; a new SwipeRow is built only when the
            // caller's adapter returns a different view.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new SwipeRow(getContext(), content);
            }
            // A fresh menu is made on every bind, and setMenu resets the offset, so a recycled row
            // always comes back closed.
            final SwipeMenu menu = new SwipeMenu(adapter.getItemViewType(position));
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            final SwipeRow target = row;
            row.setMenu(menu, new SwipeRow.OnButtonClick() {
                @Override
                public void onClick(int index) {
                    // With no listener, or when it returns false, the row closes and stops being
                    // the open row; true leaves it open.
                    if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        target.setOffset(0);
                        if (openRow == target) {
                            openRow = null;
                        }
                    }
                }
            });
            return row;
        }
    }

    /** A row: the adapter's view, with the menu buttons lying to its right until swiped in. */
    static class SwipeRow extends ViewGroup {
        final View content;
        private final LinearLayout menuView;
        int offset;

        interface OnButtonClick {
            void onClick(int index);
        }

        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            menuView = new LinearLayout(context);
            addView(content);
            addView(menuView);
        }

        void setMenu(SwipeMenu menu, final OnButtonClick click) {
            offset = 0;
            menuView.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                LinearLayout button = new LinearLayout(getContext());
                button.setOrientation(LinearLayout.VERTICAL);
                button.setGravity(Gravity.CENTER);
                if (item.backgroundRes != 0) {
                    button.setBackgroundResource(item.backgroundRes);
                }
                if (item.iconRes != 0) {
                    ImageView icon = new ImageView(getContext());
                    icon.setImageResource(item.iconRes);
                    button.addView(icon);
                }
                if (item.title != null) {
                    TextView title = new TextView(getContext());
                    title.setText(item.title);
                    title.setTextColor(item.titleColor);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                    title.setGravity(Gravity.CENTER);
                    button.addView(title);
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.onClick(index);
                    }
                });
                // Each button takes the item's pixel width; an item left at the default 0 adds no
                // width to the menu.
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            requestLayout();
        }

        int menuWidth() {
            int width = 0;
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Sums the layout widths rather than measured ones, so the value is known before
                // the first layout.
                width += ((LinearLayout.LayoutParams) menuView.getChildAt(i).getLayoutParams()).width;
            }
            return width;
        }

        void setOffset(int offset) {
            // Clamps between 0, fully closed, and the menu width, fully open.
            this.offset = Math.max(0, Math.min(menuWidth(), offset));
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams params = content.getLayoutParams();
            // Content with a fixed positive height keeps that height, and other content is
            // measured at its natural height; the menu then gets exactly the content's height.
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            // The content slides left by offset and the menu follows just past its right edge: a
            // 1080px row with offset 300 puts the content at -300..780 and the menu at 780..1080.
            content.layout(-offset, 0, width - offset, height);
            menuView.layout(width - offset, 0, width - offset + menuWidth(), height);
        }
    }
}
