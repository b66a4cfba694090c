/*
 * A ClickableSpan that forwards taps on its text to a View.OnClickListener and draws that text in
 * a chosen color, opaque red 0xFFFF0000 by default, with underlining off unless asked for.
 */
package com.velnora.lewaimai.shop.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickSpan extends ClickableSpan {
    private int mHighLightColor = 0xFFFF0000;//设置高亮颜色和画笔颜色
    private boolean mUnderLine = false;//设置下划线画笔显示
    private View.OnClickListener mClickListener;//点击事件回调

    //初始化默认高亮色
    public MyClickSpan(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    //初始化自定义高亮色
    public MyClickSpan(int highLightColor, View.OnClickListener mClickListener) {
        this.mHighLightColor = highLightColor;
        this.mClickListener = mClickListener;
    }

    //初始化自定义画笔属性
    public MyClickSpan(int highLightColor, boolean underLine, View.OnClickListener mClickListener) {
        mHighLightColor = highLightColor;
        this.mUnderLine = underLine;
        this.mClickListener = mClickListener;
    }


    @Override
    public void onClick(View widget) {
        // If no listener was given, the tap is ignored.
        if (mClickListener != null) {
            mClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces ClickableSpan's default link color and underline with this span's own settings.
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);
    }
}
