/*
 * Opens an AlertDialog holding a start and an end TimePicker, both in 24-hour mode. On confirm it
 * pads each hour and minute to two digits and sends "HH:mm" start and end strings, plus the
 * position the caller supplied, to the registered listener. The pickers and button exist only
 * after showDialog has shown the dialog and set its layout, so setCurrentTime must come after it.
 * Confirming leaves the dialog open; outside touches or the caller, through the returned dialog,
 * close it.
 */
package com.velnora.lewaimai.shop.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.velnora.lewaimai.shop.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSelector2 {

    private OnConfirmListener confirmListener;
    private AlertDialog dialog;
    private TimePicker startPicker,endPicker; //时间选择器
    private Button confirmButton; //确定按钮
    private String startHour, startMinute; //开始时间的时分
    private String pendingHour, pendingMinute; //中点的时分
    private String endHour, endMinute; //结束时间的时分
    private String startTime,   endTime; //开始时间和结束时间

    @SuppressLint("NewApi")
    private EditText findEditText(NumberPicker numberPicker)
    {
        // Gives back the picker's first direct EditText child, or null for a null picker or one
        // without an EditText child; only one level is checked.
        if(numberPicker==null)
        {
            return null;
        }
        int count= numberPicker.getChildCount();
        for(int i=0;i<count;i++)
        {
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText)
            {
                return (EditText)child;
            }
        }
        return null;
    }
    /**
     * Gathers NumberPicker children of the group, recursing into LinearLayout children. The first
     * nested layout that contains any picker ends the search, and its list alone is returned;
     * pickers from earlier siblings are dropped.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup group)
    {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        if(group==null)
        {
            return npList;
        }
        int count = group.getChildCount();
        for(int i=0;i<count;i++)
        {
            View child = group.getChildAt(i);
            if(child instanceof NumberPicker)
            {
                npList.add((NumberPicker)child);
            }
            else if(child instanceof LinearLayout)
            {
                List<NumberPicker> result = findNumberPickers((ViewGroup)child);
                if(result.size()>0)
                {
                    return result;
                }
            }
        }
        return npList;
    }
    /**
     * Turns each picker's number field non-focusable, centres it and colours it R.color.blank, so
     * values change by scrolling instead of typing.
     */
    private void styleNumberPickers(ViewGroup group,Context context) {
        List<NumberPicker> npList = findNumberPickers(group);
        if(npList!=null){
            for (NumberPicker np : npList) {
                EditText et = findEditText(np);
                et.setFocusable(false);
                //修改text对齐方式
                et.setGravity(Gravity.CENTER);
                //修改text字体色
                et.setTextColor(ContextCompat.getColor(context, R.color.blank));
            }
        }
    }
    /**
     * 显示时间选择器对话框
     *
     * @param context 上下文对象
     */
    public AlertDialog showDialog(final Context context, final int position) {
        //设置dialog
        dialog =  new AlertDialog.Builder(context).create();
        // The dialog must be shown before setContentView, since AlertDialog sets up its own
        // content on first show and would overwrite a layout installed earlier.
        dialog.show();
        //设置点击dialog之外是否可以使dialog消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_select_time);
        //获取dialog中的控件
        startPicker = (TimePicker) window.findViewById(R.id.tp_start_time);
        endPicker = (TimePicker) window.findViewById(R.id.tp_end_time);
        confirmButton = (Button) window.findViewById(R.id.bt_confirm);

        // 24-hour mode keeps getCurrentHour in 0-23, which the click handler pads and uses
        // directly.
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);
        //初始化时间选择器
        startHour = "";
        startMinute = "";
        pendingHour = "";
        endHour = "";
        endMinute = "";
        pendingMinute = "";
        //为控件设置监听事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //具体操作
                if (startPicker.getCurrentHour() < 10) {
                    startHour = "0" + startPicker.getCurrentHour();
                } else {
                    startHour = startPicker.getCurrentHour() + "";
                }
                if (startPicker.getCurrentMinute() < 10) {
                    startMinute = "0" + startPicker.getCurrentMinute();
                } else {
                    startMinute = startPicker.getCurrentMinute() + "";
                }

                if (endPicker.getCurrentHour() < 10) {
                    endHour = "0" + endPicker.getCurrentHour();
                } else {
                    endHour = endPicker.getCurrentHour() + "";
                }
                if (endPicker.getCurrentMinute() < 10) {
                    endMinute = "0" + endPicker.getCurrentMinute();
                } else {
                    endMinute = endPicker.getCurrentMinute() + "";
                }

                // e.g. hour 22 and minute 0 give "22:00".
                startTime = startHour + ":" + startMinute;
                endTime = endHour + ":" + endMinute;


                // Nothing is delivered if no listener is set. position comes back unchanged so the
                // caller knows which item the dialog was opened for.
                if (confirmListener != null) {
                    //回调方法
                    confirmListener.confirm(startTime, endTime, position);
                }

            }
        });
        // The caller can keep this to dismiss the dialog or to call setCurrentTime afterwards.
        return dialog;
    }


    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 设置初始时间
     */
    public void setCurrentTime(String time) {
        // Parses "HH:mm-HH:mm": the text before '-' sets the start picker and the text after it
        // sets the end picker. For "09:15-18:45" the start is 9:15 and the end 18:45. A missing
        // separator throws ArrayIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        startPicker.setCurrentHour(Integer.parseInt(time.split("-")[0].split(":")[0]));
        startPicker.setCurrentMinute(Integer.parseInt(time.split("-")[0].split(":")[1]));

        endPicker.setCurrentHour(Integer.parseInt(time.split("-")[1].split(":")[0]));
        endPicker.setCurrentMinute(Integer.parseInt(time.split("-")[1].split(":")[1]));
    }

    /**
     * Gets the two HH:mm strings and the position that was passed to showDialog.
     */
    public interface OnConfirmListener {
        void confirm(String startTime, String endTime, int position);
    }
}
