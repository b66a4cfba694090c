/*
 * Shows a dialog with two 24-hour time pickers, one for a start time and one for an end time. When
 * the confirm button is tapped, it formats each as zero-padded HH:mm and passes both to the
 * listener together with the caller's position. showDialog creates and shows the dialog, sets its
 * layout, finds the pickers and wires the button. setCurrentTime and the click handler use those
 * pickers, so showDialog must be called first. The confirm handler does not dismiss the dialog; it
 * closes on an outside touch or through the returned AlertDialog.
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

public class TimeSelector {

    private OnConfirmListener confirmListener;
    private AlertDialog dialog;
    private TimePicker startPicker,endPicker; //时间选择器
    private Button confirmButton; //确定按钮
    private String startHour, startMinute; //开始时间的时分
    private String endHour, endMinute; //结束时间的时分
    private String startTime,   endTime; //开始时间和结束时间

    @SuppressLint("NewApi")
    private EditText findEditText(NumberPicker numberPicker)
    {
        // Returns the first direct EditText child of the picker, which is the field that shows the
        // number. Returns null when the picker is null or has no such child; nested views are not
        // searched.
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
     * Collects NumberPickers among the group's direct children and descends into LinearLayout
     * children. As soon as one nested layout yields any pickers, that list is returned alone,
     * dropping pickers found in earlier siblings and skipping later ones.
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
     * Makes each picker's number field non-focusable, centred and coloured R.color.blank, so the
     * value is changed by scrolling rather than typed.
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
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        dialog.show();
        //设置点击dialog之外是否可以使dialog消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_select_time);
        //获取dialog中的控件
        startPicker = (TimePicker) window.findViewById(R.id.tp_start_time);
        endPicker = (TimePicker) window.findViewById(R.id.tp_end_time);
        confirmButton = (Button) window.findViewById(R.id.bt_confirm);

        // In 24-hour mode getCurrentHour returns 0-23, which the handler formats as it is.
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);
        //初始化时间选择器
        startHour = "";
        startMinute = "";
        endHour = "";
        endMinute = "";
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

                // Joins hour and minute as HH:mm, e.g. 8 and 30 give "08:30".
                startTime = startHour + ":" + startMinute;
                endTime = endHour + ":" + endMinute;


                // With no listener the tap computes the times but delivers nothing. position is
                // passed back unchanged so the caller can tell which item the dialog was opened
                // for.
                if (confirmListener != null) {
                    //回调方法
                    confirmListener.confirm(startTime, endTime, position);
                }

            }
        });
        // Returned so the caller can dismiss the dialog or call setCurrentTime on the pickers it
        // created.
        return dialog;
    }


    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 设置初始时间
     */
    public void setCurrentTime(String time) {
        // Expects "HH:mm-HH:mm"; e.g. "08:30-22:00" sets the start to 8:30 and the end to 22:00. A
        // string missing '-' or ':' throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        startPicker.setCurrentHour(Integer.parseInt(time.split("-")[0].split(":")[0]));
        startPicker.setCurrentMinute(Integer.parseInt(time.split("-")[0].split(":")[1]));
        endPicker.setCurrentHour(Integer.parseInt(time.split("-")[1].split(":")[0]));
        endPicker.setCurrentMinute(Integer.parseInt(time.split("-")[1].split(":")[1]));
    }

    /**
     * Receives the start and end as HH:mm strings and the position given to showDialog.
     */
    public interface OnConfirmListener {
        void confirm(String startTime, String endTime, int position);
    }
}
