/*
 * Shows an AliDateView configured from static fields that the caller sets before launching. It
 * turns the chosen range into a result Intent with startDate, endDate, isMonth and isBenYue, then
 * finishes. Month picks give "year-MM" for both ends. Day picks give "year-MM-dd", with the ends
 * ordered and spans over 90 days rejected. Choosing nothing falls back to the current month in
 * month format.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.AliDateView.AliDateView;

import java.util.Calendar;
import java.util.Date;

public class SelectDateActivity extends BaseActivity {

    /**
     * Static values are read once in initView and persist between launches until the caller
     * changes them.
     */
    public static String initialStartDate;
    public static String initialEndDate;
    public static boolean initialIsMonth=true;
    public static boolean canUseDay=false;
    @BindView(R.id.alidate)
    AliDateView alidate;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_date);
        ButterKnife.bind(this);
        alidate.setIsCanUseDay(canUseDay);
        alidate.setDate(initialStartDate,initialEndDate,initialIsMonth);
        alidate.setOnAliDateChangeListener(new AliDateView.OnAliDateChangeListener() {
            @Override
            public void onDateChanged(Calendar startDate, Calendar endDate, boolean isMonth) {
                System.out.println("测试点击："+isMonth);
                if (isMonth) { //按照月份查询
                    int startyear, startmonth, startday;
                    String startdate,enddate;
                    // In month mode only startDate is read, and both extras name the same month.
                    if (startDate != null) { //选择月份的时候
                        startyear = startDate.get(Calendar.YEAR);
                        startmonth = startDate.get(Calendar.MONTH) + 1;
                        startday = startDate.get(Calendar.DATE);

                        boolean isBenYue = false;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis()); // 设置为当前系统时间
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;

                        // isBenYue is true only when the chosen month and year match the device
                        // clock's current month and year.
                        if (startyear == currentYear && currentMonth == startmonth) {
                            isBenYue = true;
                        }
                        // Two-digit padding: month 3 becomes "03", while 11 stays "11".
                        startdate = "" + startmonth;
                        if (startmonth < 10) {
                            startdate = "0" + startdate;
                        }

                        enddate="" + startmonth;
                        if (startmonth < 10) {
                            enddate = "0" + enddate;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("startDate", startyear + "-" + startdate);
                        intent.putExtra("endDate", startyear + "-" + enddate);
                        intent.putExtra("isMonth", isMonth);
                        intent.putExtra("isBenYue", isBenYue);
                        setResult(Activity.RESULT_OK, intent);
                        System.out.println("测试：" + startyear + "年" + startmonth + "月" + startday + "日");
                    } else { //如果没有选择，就以本月处理
                        boolean isBenYue = true;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis()); // 设置为当前系统时间
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;
                        startdate = "" + currentMonth;
                        if (currentMonth < 10) {
                            startdate = "0" + startdate;
                        }
                        enddate="" + currentMonth;
                        if (currentMonth < 10) {
                            enddate = "0" + enddate;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("startDate", currentYear + "-" + startdate);
                        intent.putExtra("endDate", currentYear + "-" + enddate);
                        intent.putExtra("isMonth", isMonth);
                        intent.putExtra("isBenYue", isBenYue);
                        setResult(Activity.RESULT_OK, intent);
                    }
                } else {//按照具体日期排布
                    String startyear, startmonth, startday;
                    String endyear, endmonth, endday;
                    String startdate, enddate;
                    // When nothing is chosen in day mode, the result uses month format and reports
                    // isMonth as true.
                    if (startDate == null && endDate == null) {  ///如果没有选择日期
                        System.out.println("测试2222222");
                        boolean isBenYue = true;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis()); // 设置为当前系统时间
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH) + 1;
                        startdate = "" + currentMonth;
                        if (currentMonth < 10) {
                            startdate = "0" + startdate;
                        }
                        enddate = "" + currentMonth;
                        if (currentMonth < 10) {
                            enddate = "0" + enddate;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("startDate", currentYear + "-" + startdate);
                        intent.putExtra("endDate", currentYear + "-" + enddate);
                        intent.putExtra("isMonth", true);
                        intent.putExtra("isBenYue", isBenYue);
                        setResult(Activity.RESULT_OK, intent);
                    } else { //选择了具体日期
                        System.out.println("测试wwwww");
                        if(startDate!=null&&endDate!=null) {
                            // Swapping the ends guarantees startDate is not after endDate before
                            // the span is measured.
                            if (startDate.after(endDate)) {
                                Calendar temp = startDate;
                                startDate = endDate;
                                endDate = temp;
                            }
                            Date d1 = startDate.getTime();
                            Date d2 = endDate.getTime();
                            long diff = d2.getTime() - d1.getTime();//这样得到的差值时间是毫秒级别
                            // Integer division truncates to whole days. A span of 90 days and 23
                            // hours counts as 90 and passes; 91 full days is rejected.
                            long days = diff / (1000 * 60 * 60 * 24);
                            if(days>90)
                            {
                                UIUtils.showToastSafe("起始时间请控制在3个月内！");
                                // Returning here skips setResult and finish, so the picker stays
                                // open for another choice.
                                return;
                            }
                        }
                            // With only one end chosen, both extras name that same day.
                            if (startDate == null) { //如果只选择一个，默认start和end是一样的
                                startDate = endDate;
                            } else if (endDate == null) {
                                endDate = startDate;
                            }
                            startyear = startDate.get(Calendar.YEAR) + "";
                            startmonth = (startDate.get(Calendar.MONTH) + 1) + "";
                            startday = startDate.get(Calendar.DATE) + "";
                            if (startmonth.length() < 2) {
                                startdate = "0" + startmonth;
                            } else {
                                startdate = "" + startmonth;
                            }
                            // The day is padded like the month: 5 becomes "05", giving "MM-dd"
                            // before the year is prepended.
                            if (startday.length() < 2) {
                                startdate = startdate + "-" + "0" + startday;
                            } else {
                                startdate = startdate + "-" + startday;
                            }


                            endyear = endDate.get(Calendar.YEAR) + "";
                            endmonth = (endDate.get(Calendar.MONTH) + 1) + "";
                            endday = endDate.get(Calendar.DATE) + "";
                            if (endmonth.length() < 2) {
                                enddate = "0" + endmonth;
                            } else {
                                enddate = "" + endmonth;
                            }
                            if (endday.length() < 2) {
                                enddate = enddate + "-" + "0" + endday;
                            } else {
                                enddate = enddate + "-" + endday;
                            }
                        Intent intent = new Intent();
                        intent.putExtra("startDate", startyear + "-" + startdate);
                        intent.putExtra("endDate", endyear + "-" + enddate);
                        intent.putExtra("isMonth", isMonth);
                        // isBenYue is always false for day ranges.
                        intent.putExtra("isBenYue", false);
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
                // Every path that did not return ends here. onCancel finishes without setResult,
                // so the caller receives Android's default RESULT_CANCELED.
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
