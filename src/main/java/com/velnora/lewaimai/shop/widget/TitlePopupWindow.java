/*
 * Shows a tappable title with an arrow; tapping the title drops a PopupWindow list down beneath
 * it. Picking a row highlights it, copies its text into the title, reports its index to the
 * listener, closes the popup and records the index. The popup is built once by initPopupWindow
 * (also reached through setAdapter and setPopupAdapter). That must happen before the title is
 * tapped, since onClick reads popupWindow. The arrow switches to the up image when the popup opens
 * and back to the down image in onDismiss, whichever way the popup closes.
 */
package com.velnora.lewaimai.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * 顶部的标题，带箭头，点击时弹出PopupWindow
 */
public class TitlePopupWindow extends LinearLayout implements AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener, View.OnClickListener {
    private View inflatedView;
    private Context context;

    private TextView titleText;
    private ImageView arrowImage;

    private ListView listView;
    private PopupWindow popupWindow;
    private int showX;
    private int showY;
    private LinearLayout clickOverlay;

    public TitlePopupWindow(Context context) {
        super(context);
        initViews(context);
    }

    public TitlePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressLint("NewApi")
    public TitlePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates title_popupwindow with this layout as parent, so the title and arrow become its
        // children.
        inflatedView = inflate(context, R.layout.title_popupwindow, this);

        titleText = inflatedView.findViewById(R.id.tv_title);
        arrowImage = inflatedView.findViewById(R.id.iv_title);

        // Only the title text opens the popup; the arrow has no click listener.
        titleText.setOnClickListener(this);
    }
    /**
     * Returns the index last picked in the list, or -1 if no item has been chosen yet.
     */
    public int getOptState() {
        return selectedIndex;
    }

    public void initPopupWindow(BaseAdapter adapter, int mHeight, int hWidth) {
        // The popup is built only on the first call. Later calls with a different adapter, height
        // or width change nothing.
        if (popupWindow == null) {// 弹出窗口，使用PopupWindow
            View contentView = inflate(context, R.layout.popup_window_order, null);
            clickOverlay = contentView.findViewById(R.id.ll_click);
            popupWindow = new PopupWindow(contentView);
            listView = contentView.findViewById(R.id.lv_popup);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);// 设置窗口中的ListView的点击事件
            listView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);// 测量列表
            // The height is given in dp and converted, while the width is used as raw pixels.
            popupWindow.setHeight(UIUtils.dip2px(mHeight));// 设置高度
            popupWindow.setWidth(hWidth);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));// 设置背景
            popupWindow.setOutsideTouchable(true);// 让popuwindow外部点击事件有效
            popupWindow.setOnDismissListener(this);// 注册pop关闭事件监听器
            popupWindow.setFocusable(true);// 让popWindow获取焦点
            // Touches outside the popup arrive as ACTION_OUTSIDE and close it. Returning false for
            // all other touches lets them reach the list.
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();// 点击外部关闭框体
                        return true;
                    }
                    return false;
                }
            });
            // Tapping the ll_click view inside the popup content also closes it.
            clickOverlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    public void initTitle(String title) {
        titleText.setText(title);
    }

    /**
     * setTitleText and setTitle both just call initTitle.
     */
    public void setTitleText(String title) {
        initTitle(title);
    }

    public void setTitle(String title) {
        initTitle(title);
    }

    /**
     * setPopupAdapter and setAdapter both just call initPopupWindow, so they take effect only on
     * the first call.
     */
    public void setPopupAdapter(BaseAdapter adapter, int mHeight, int hWidth) {
        initPopupWindow(adapter, mHeight, hWidth);
    }

    public void setAdapter(BaseAdapter adapter, int mHeight, int hWidth) {
        initPopupWindow(adapter, mHeight, hWidth);
    }

    public void setPopupOffset(int showX, int showY) {
        setShowLocation(showX, showY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:         // 点击标题
            // Opens the popup only when it is hidden. The list appears 50dp below the title's
            // bottom edge, with no horizontal shift.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(titleText, 0, UIUtils.dip2px(50));
                arrowImage.setBackgroundResource(R.mipmap.pull_up_arrow);//上拉箭头
            }
            break;

        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal (a row pick, an outside touch or the ll_click tap), so the arrow
        // returns to pointing down.
        arrowImage.setBackgroundResource(R.mipmap.pull_down_arrow);//下拉箭头
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // 先让所有的条目都为未选中状态
        for (int i = 0; i < listView.getChildCount(); i++) {
            View childAt = listView.getChildAt(i);
            // 更改控件颜色 未选中
            ((TextView) childAt.findViewById(R.id.tv_order_state)).setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            ((ImageView) childAt.findViewById(R.id.iv_order_state)).setVisibility(View.GONE);
        }
        // 更改控件颜色  选中,打钩图片显示
        TextView stateText = (TextView) view.findViewById(R.id.tv_order_state);
        // The title takes the chosen row's text.
        titleText.setText(stateText.getText().toString());
        stateText.setTextColor(ContextCompat.getColor(context,R.color.text_yellow));
        ((ImageView) view.findViewById(R.id.iv_order_state)).setVisibility(View.VISIBLE);
        if (popupItemListener != null) {
            // The listener runs before the popup closes and before selectedIndex is updated, so
            // calling getOptState inside it still returns the previous index.
            popupItemListener.onItemSelected(position);//调用接口
        }
        popupWindow.dismiss();
        selectedIndex = position;
    }

    @Override
    public void setClickable(boolean flag) {
        // Only the title's clickability changes, so setClickable(false) stops the popup from
        // opening.
        titleText.setClickable(flag);
    }
    /**
     * GONE hides the arrow and also removes the space it took in the layout.
     */
    public void setImgVisibility() {
        arrowImage.setVisibility(View.GONE);
    }
    private PopupItemListener popupItemListener;
    private int selectedIndex = -1;
    /**
     * PopupWindow显示位置
     * @param showX
     * @param showY
     */
    public void setShowLocation(int showX, int showY) {
        this.showX = showX;
        this.showY = showY;
    }

    /**
     * PopupWindow条目被选中接口
     */
    public interface PopupItemListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemSelected(int position);
    }

    public void setOnPopupItemListener(PopupItemListener popupItemListener) {
        this.popupItemListener = popupItemListener;
    }
}
