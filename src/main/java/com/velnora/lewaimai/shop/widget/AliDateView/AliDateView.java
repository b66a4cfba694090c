/*
 * A composite LinearLayout lets the user pick either one month or a start-to-end day range on a
 * wheel picker. It inflates a layout with a mode switch, start and end date fields, a delete icon,
 * cancel and confirm buttons, and a WheelTime that is rebuilt through setupTimePicker whenever the
 * mode changes. Clicking a date field makes it the target and moves the wheel to that field's
 * stored Calendar. Each wheel scroll parses the wheel's time back into date, the visible text and
 * the target's selection. The shared fields isMonthMode, isStartSelected, isPickerVisible, date,
 * startSelection and endSelection tie the click handler, the scroll callback and the listener
 * report together.
 */
package com.velnora.lewaimai.shop.widget.AliDateView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.velnora.lewaimai.shop.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles its own child clicks in onClick, dispatching on the clicked view's id.
 */
public class AliDateView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private LinearLayout switchLayout;
    private LinearLayout monthLayout;
    private LinearLayout dayLayout;
    private TextView switchText;
    private TextView startDateText;
    private TextView separatorText;
    private TextView endDateText;
    private WheelView yearWheel;
    private WheelView dayWheel;
    private View startIndicator;
    private View endIndicator;
    private WheelView monthWheel;
    private RelativeLayout cancelLayout;
    private RelativeLayout sureLayout;
    private ImageView deleteButton;
    private LinearLayout timePickerLayout;
    private WheelTime wheelTime;
    /**
     * Overwritten on every setupTimePicker call with a fixed start and the current moment as end,
     * so values assigned from outside are replaced at the next mode change or setDate(String...)
     * call.
     */
    public Calendar startDate, endDate;//可选时间的开始和结束时间，用于限定pickerview可选时间
    /**
     * Read only inside setupTimePicker, and applied only when both are nonzero and startYear is
     * not after endYear; with the default 0 the year range is skipped.
     */
    public int startYear, endYear;//可选时间的开始和结束年份
    private OnAliDateChangeListener dateChangeListener;
    /**
     * The Calendar the wheel is positioned on; replaced by a freshly parsed Calendar on each
     * scroll, pulled into range by clampDate, and set to null by the delete button.
     */
    public Calendar date;//时间对象

    /**
     * Reassigned inside setupTimePicker before use, so values set from outside are overwritten.
     */
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;


    /**
     * These style fields are only read when setupTimePicker runs, so changing them takes effect at
     * the next mode switch or setDate(String...) call.
     */
    public boolean isLunarCalendar = false;
    public int itemsVisibleCount = 9;
    public boolean isAlphaGradient = false;
    public boolean cyclic = false;
    public int dividerColor = 0xffd5d5d5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 2.5F;
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    public boolean isCenterLabel = false;
    /**
     * Column flags for WheelTime in the same order as the labels given to setLabels: year, month,
     * day, hour, minute, second; month mode shows year and month only.
     */
    public boolean[] monthFields = {true, true, false, false, false, false};
    //默认月份类型  年月
    public boolean[] dayFields = {true, true, true, false, false, false};
    //按照日选择时   年月日
    private boolean isMonthMode = true;
    /**
     * In day mode, decides whether wheel scrolls write to the start field (true) or the end field
     * (false); month mode ignores it and always writes to the start.
     */
    private boolean isStartSelected = true;
    /**
     * Becomes false after the delete button hides the picker; clicking either date field shows it
     * again.
     */
    private boolean isPickerVisible = true;
    /**
     * Blocks the mode switch in onClick when false; set through setIsCanUseDay.
     */
    private boolean isDaySelectable = true;
    /**
     * Reported to the listener on confirm; after a field click it is the same Calendar object as
     * date, while a scroll replaces it with a new Calendar instead of mutating it.
     */
    private Calendar startSelection;
    private Calendar endSelection;

    /**
     * Each constructor funnels into initView, so every inflation path builds the same child views
     * and starts in month mode.
     */
    public AliDateView(Context context) {
        super(context);
        initView(context);
    }

    public AliDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AliDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = 21)
    public AliDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's own layout params are dropped; addView at the
        // end supplies MATCH_PARENT params instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_alidateview, null);
        switchLayout = (LinearLayout) rootView.findViewById(R.id.ll_switch);
        switchLayout.setOnClickListener(this);
        switchText = (TextView) rootView.findViewById(R.id.tv_switch);
        monthLayout = (LinearLayout) rootView.findViewById(R.id.ll_month);
        monthLayout.setOnClickListener(this);
        startDateText = (TextView) rootView.findViewById(R.id.tv_day1);
        separatorText = (TextView) rootView.findViewById(R.id.tv_zhi);
        dayLayout = (LinearLayout) rootView.findViewById(R.id.ll_day);
        dayLayout.setOnClickListener(this);
        endDateText = (TextView) rootView.findViewById(R.id.tv_day2);
        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        startIndicator = rootView.findViewById(R.id.view1);
        endIndicator = rootView.findViewById(R.id.view2);
        deleteButton = (ImageView) rootView.findViewById(R.id.iv_delete);
        cancelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cancel);
        cancelLayout.setOnClickListener(this);
        sureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sure);
        sureLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        timePickerLayout = (LinearLayout) rootView.findViewById(R.id.timepicker);
        timePickerLayout.setBackgroundColor(0xfffff);
        // Starts the picker with monthFields, matching the initial isMonthMode of true.
        setupTimePicker(timePickerLayout, monthFields);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    //初始化pickerview显示
    private void setupTimePicker(LinearLayout timepickerview, boolean[] type) {
        // Creates a new WheelTime on the same container and reassigns the field, so every later
        // call such as getTime or setPicker acts on the newest instance.
        wheelTime = new WheelTime(timepickerview, type, 17, 16);
        //滚动选择时更新选中的开始或结束时间
        wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    // getTime returns the wheel's current value as a string, which is parsed with
                    // WheelTime's own formatter; on ParseException only the stack trace is printed
                    // and date, texts and selections stay unchanged.
                    Date parse = WheelTime.dateFormat.parse(wheelTime.getTime());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parse);
                    date = calendar;
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so March reads 2 and is shown as 3.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String monthStr, dayStr;
                    // Zero-pads to two digits: month 3 becomes "03", 12 stays "12"; the same rule
                    // pads the day below.
                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = month + "";
                    }
                    if (day < 10) {
                        dayStr = "0" + day;
                    } else {
                        dayStr = day + "";
                    }

                    // In month mode the result always lands in the start field with year and month
                    // only; in day mode the field picked by the last field click gets the full
                    // year-month-day text.
                    if (!isMonthMode) {
                        if (isStartSelected) {
                            startDateText.setText(year + "年" + monthStr + "月" + dayStr + "日");
                            startSelection = calendar;
                        } else {
                            endDateText.setText(year + "年" + monthStr + "月" + dayStr + "日");
                            endSelection = calendar;
                        }
                    } else {
                        startDateText.setText(year + "年" + monthStr + "月");
                        startSelection = calendar;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Lunar mode is set before the ranges so that WheelTime applies them in the chosen
        // calendar.
        wheelTime.setLunarMode(isLunarCalendar);
        if (startYear != 0 && endYear != 0
                && startYear <= endYear)
            applyYearRange();
        // Calendar.set with month 0 means January; hour, minute and second keep the current values
        // from getInstance.
        startDate = Calendar.getInstance();
        startDate.set(2014, 0, 1);
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());
        if (startDate != null && endDate != null) {
            // With the values just assigned, this throws only if the device clock reads earlier
            // than the fixed start.
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyDateRange();
            }
        } else if (startDate != null) {
            if (startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyDateRange();
            }
        } else if (endDate != null) {
            if (endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyDateRange();
            }
        } else {
            applyDateRange();
        }
        // Runs after the range is set so that clampDate has already moved an out-of-range or null
        // date to the range end before the wheel is positioned.
        syncPickerToDate();
        //设置外部文字
        label_year = "年";
        label_month = "月";
        label_day = "日";
        label_hours = "时";
        label_minutes = "分";
        label_seconds = "秒";
        // Unit suffixes shown beside each wheel column.
        wheelTime.setLabels(label_year, label_month, label_day, label_hours, label_minutes, label_seconds);
        // 设置各列文字的x轴偏移量
        x_offset_year = 0;
        x_offset_month = 0;
        x_offset_day = 0;
        x_offset_hours = 0;
        x_offset_minutes = 0;
        x_offset_seconds = 0;
        // All columns use zero horizontal text offset.
        wheelTime.setTextXOffset(x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds);
        // Copies the style fields into the new WheelTime; these steps do not feed back into the
        // selection state.
        wheelTime.setItemsVisible(itemsVisibleCount);
        wheelTime.setAlphaGradient(isAlphaGradient);
        wheelTime.setCyclic(cyclic);
        //改变wheel的分隔线样式功能
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(dividerType);
        wheelTime.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(isCenterLabel);
    }

    //设置可选日期范围
    private void applyDateRange() {
        // The range goes to WheelTime first, then clampDate corrects date, so the later
        // syncPickerToDate never positions the wheel outside the range.
        wheelTime.setRangDate(startDate, endDate);
        clampDate();
    }

    //如果处于可选区间之外及老老实实选择可选区间内的结束时间
    private void clampDate() {
        // Example: a date of June in a year before the fixed start fails the lower check, so date
        // becomes endDate, the current moment; date then refers to the same object as endDate.
        if (startDate != null && endDate != null) {
            if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date = endDate;
            }
        } else {
            if (startDate != null && date == null) {
                date = startDate;
            } else if (endDate != null && date == null) {
                date = endDate;
            }
        }
    }

    //设置可选年份范围
    private void applyYearRange() {
        // Passes the year bounds straight to WheelTime; only called from setupTimePicker under its
        // nonzero and order check.
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    //将pickerview定位到date对应的时间，date为空时使用当前时间
    private void syncPickerToDate() {
        // All six fields are always read, even in month mode; month stays zero-based because
        // setPicker takes the Calendar value.
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hour, minute, second;
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hour = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            second = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hour, minute, second);
    }

    @Override
    public void onClick(View v) {
        // Locals are shared by the cases below, since each case formats a Calendar into the
        // zero-padded text shown in the fields.
        String monthString, dayString;
        int year, month, day;
        switch (v.getId()) {
            case R.id.ll_switch:
                // The switch does nothing once setIsCanUseDay(false) has been called, which also
                // hides it.
                if (isDaySelectable) {
                    if (isMonthMode) {
                        isMonthMode = false;
                        switchText.setText("按日选择");
                        // Rebuilding the picker runs clampDate first, so date can be replaced by
                        // the range end before its text is read just below.
                        setupTimePicker(timePickerLayout, dayFields);
                        dayLayout.setVisibility(View.VISIBLE);
                        separatorText.setVisibility(View.VISIBLE);
                        startDateText.setHint("开始时间");
                        if (date != null) {
                            year = date.get(Calendar.YEAR);
                            month = date.get(Calendar.MONTH) + 1;
                            day = date.get(Calendar.DAY_OF_MONTH);
                            if (month < 10) {
                                monthString = "0" + month;
                            } else {
                                monthString = month + "";
                            }

                            if (day < 10) {
                                dayString = "0" + day;
                            } else {
                                dayString = day + "";
                            }
                            startDateText.setText(year + "年" + monthString + "月" + dayString + "日");
                            // startSelection now shares the Calendar object with date;
                            // endSelection is left as it was.
                            startSelection = this.date;
                        } else {
                            startDateText.setText("");
                        }
                    } else {
                        // Switching back to month mode keeps startSelection and endSelection as
                        // they were; only the texts, hints and the visible columns change.
                        isMonthMode = true;
                        switchText.setText("按月选择");
                        startDateText.setHint("选择月份");
                        setupTimePicker(timePickerLayout, monthFields);
                        dayLayout.setVisibility(View.GONE);
                        separatorText.setVisibility(View.GONE);
                        if (date != null) {
                            year = date.get(Calendar.YEAR);
                            month = date.get(Calendar.MONTH) + 1;
                            if (month < 10) {
                                monthString = "0" + month;
                            } else {
                                monthString = month + "";
                            }
                            startDateText.setText(year + "年" + monthString + "月");
                        } else {
                            startDateText.setText("");
                        }
                    }
                    // The start indicator gets the active color and the end indicator the plain
                    // one, because a mode switch always leaves the start field as target.
                    startIndicator.setBackgroundColor(0xff4baf4f);
                    endIndicator.setBackgroundColor(0xff666666);
                    // After a delete the picker is hidden, yet setupTimePicker has just filled
                    // date through clampDate; this clears the start selection and both texts so
                    // nothing shows until a field is clicked.
                    if (!isPickerVisible) {
                        startSelection = null;
                        startDateText.setText("");
                        endDateText.setText("");
                    }
                }
                break;
            case R.id.ll_month:
                // Day mode start field: makes the start the scroll target; with no stored start,
                // the current moment becomes both date and startSelection.
                if (!isMonthMode) {
                    isStartSelected = true;
                    if (startSelection == null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        date = calendar;
                        startSelection = calendar;
                    } else {
                        date = startSelection;
                    }
                    year = date.get(Calendar.YEAR);
                    month = date.get(Calendar.MONTH) + 1;
                    day = date.get(Calendar.DAY_OF_MONTH);
                    if (month < 10) {
                        monthString = "0" + month;
                    } else {
                        monthString = month + "";
                    }

                    if (day < 10) {
                        dayString = "0" + day;
                    } else {
                        dayString = day + "";
                    }
                    startDateText.setText(year + "年" + monthString + "月" + dayString + "日");
                    startIndicator.setBackgroundColor(0xff4baf4f);
                    endIndicator.setBackgroundColor(0xff666666);
                } else {
                    if (startSelection == null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        date = calendar;
                        startSelection = calendar;
                    } else {
                        date = startSelection;
                    }
                    year = date.get(Calendar.YEAR);
                    month = date.get(Calendar.MONTH) + 1;
                    if (month < 10) {
                        monthString = "0" + month;
                    } else {
                        monthString = month + "";
                    }
                    startDateText.setText(year + "年" + monthString + "月");
                    startIndicator.setBackgroundColor(0xff4baf4f);
                }
                // Moves the wheel to the Calendar just chosen, so the wheel matches the field
                // text.
                syncPickerToDate();
                // Reopens a picker that the delete button had hidden.
                if (!isPickerVisible) {
                    isPickerVisible = true;
                    timePickerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_day:
                // The end field is only reachable in day mode because its layout is GONE in month
                // mode; it makes the end the scroll target.
                isStartSelected = false;
                if (endSelection == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    date = calendar;
                    endSelection = calendar;
                } else {
                    date = endSelection;
                }
                year = date.get(Calendar.YEAR);
                month = date.get(Calendar.MONTH) + 1;
                day = date.get(Calendar.DAY_OF_MONTH);
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = month + "";
                }

                if (day < 10) {
                    dayString = "0" + day;
                } else {
                    dayString = day + "";
                }
                endDateText.setText(year + "年" + monthString + "月" + dayString + "日");
                endIndicator.setBackgroundColor(0xff4baf4f);
                startIndicator.setBackgroundColor(0xff666666);
                // Moves the wheel to the end Calendar chosen above.
                syncPickerToDate();
                if (!isPickerVisible) {
                    isPickerVisible = true;
                    timePickerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_delete:
                // Clears every selection and hides the picker; a confirm right after this reports
                // null for both times.
                isPickerVisible = false;
                timePickerLayout.setVisibility(GONE);
                if (isMonthMode) {
                    // The hint follows the current mode, matching what the switch sets.
                    startDateText.setHint("选择月份");
                } else {
                    startDateText.setHint("开始时间");
                }
                startDateText.setText("");
                endDateText.setText("");
                startIndicator.setBackgroundColor(0xff666666);
                endIndicator.setBackgroundColor(0xff666666);
                startSelection = null;
                endSelection = null;
                date = null;
                break;
            case R.id.rl_cancel:
                // Only forwards to the listener; no selection or view state changes.
                if (dateChangeListener != null) {
                    dateChangeListener.onCancel();
                }
                break;
            case R.id.rl_sure:
                if (dateChangeListener != null) {
                    // Either Calendar may be null, for example after delete; in month mode only
                    // startSelection carries the chosen month.
                    dateChangeListener.onDateChanged(startSelection, endSelection, isMonthMode);
                }
                break;
        }
    }

    /**
     * Moves the wheel without range clamping and without touching the field texts or selections; a
     * null value positions the wheel at the current moment.
     */
    public void setDate(Calendar date) {
        this.date = date;
        syncPickerToDate();
    }

    /**
     * Only changes the flag and the switch's visibility; the current mode is kept, so a view
     * already in day mode stays there.
     */
    public void setIsCanUseDay(boolean iscanuse) {
        this.isDaySelectable = iscanuse;
        if (!iscanuse) {
            switchLayout.setVisibility(GONE);
        } else {
            switchLayout.setVisibility(VISIBLE);
        }
    }

    public void setOnAliDateChangeListener(OnAliDateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    public interface OnAliDateChangeListener {
        /**
         * @param starttime  选中的开始时间，可能为null
         * @param endtime    选中的结束时间，可能为null
         * @param isMonthDay boolean值 true为按月选择，false为按日选择
         *                   按日选择时，starttime和endtime都有值，按月选择时只有starttime时选中的月份。
         */
        void onDateChanged(Calendar starttime, Calendar endtime, boolean isMonthDay);

        /**
         * Called when the cancel button is pressed; the view keeps its selections.
         */
        void onCancel();
    }

    /**
     * Expects each non-empty string as numbers separated by '-': year, month and, in day mode,
     * day; fewer parts or non-numeric parts make parseInt or the array index throw.
     */
    public void setDate(String starttime, String endtime, boolean isMonth) {
        isMonthMode = isMonth;
        if (isMonth) {
            switchText.setText("按月选择");
            dayLayout.setVisibility(View.GONE);
            separatorText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(starttime)) {
                String monthString;

                int start_year = Integer.parseInt(starttime.split("-")[0]);
                int start_month = Integer.parseInt(starttime.split("-")[1]);
                if (start_month < 10) {
                    monthString = "0" + start_month;
                } else {
                    monthString = start_month + "";
                }

                startDateText.setText(start_year + "年" + monthString + "月");
                Calendar calendar = Calendar.getInstance();
                // Months are zero-based in Calendar, so start_month - 1; the day is fixed to 1
                // because only the month matters here.
                calendar.set(start_year, start_month - 1, 1);
                date = calendar;
                startSelection = calendar;
            } else {
                // With no start string the current month is shown and date is set, but
                // startSelection keeps whatever it held before.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                int start_year = calendar.get(Calendar.YEAR);
                int start_month = calendar.get(Calendar.MONTH) + 1;
                String monthString;
                if (start_month < 10) {
                    monthString = "0" + start_month;
                } else {
                    monthString = start_month + "";
                }
                startDateText.setText(start_year + "年" + monthString + "月");
                date = calendar;
            }
            // The text above is written before clampDate runs here, so it shows the input month
            // even when clamping moves the wheel to the range end.
            setupTimePicker(timePickerLayout, monthFields);
        } else {
            switchText.setText("按日选择");
            setupTimePicker(timePickerLayout, dayFields);
            dayLayout.setVisibility(View.VISIBLE);
            separatorText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(starttime)) {
                String monthString, dayString;
                int start_year = Integer.parseInt(starttime.split("-")[0]);
                int start_month = Integer.parseInt(starttime.split("-")[1]);
                int start_day = Integer.parseInt(starttime.split("-")[2]);
                if (start_month < 10) {
                    monthString = "0" + start_month;
                } else {
                    monthString = start_month + "";
                }
                if (start_day < 10) {
                    dayString = "0" + start_day;
                } else {
                    dayString = start_day + "";
                }
                startDateText.setText(start_year + "年" + monthString + "月" + dayString + "日");
                Calendar calendar = Calendar.getInstance();
                // Calendar is lenient by default, so a day past the month's end, such as 31 in a
                // 30-day month, rolls into the first day of the next month while the text still
                // shows 31.
                calendar.set(start_year, start_month - 1, start_day);
                date = calendar;
                startSelection = calendar;
            } else {
                // Same fallback as month mode: date becomes the current moment and startSelection
                // is left unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                int start_year = calendar.get(Calendar.YEAR);
                int start_month = calendar.get(Calendar.MONTH) + 1;
                int start_day = calendar.get(Calendar.DAY_OF_MONTH);
                String monthString, dayString;
                if (start_month < 10) {
                    monthString = "0" + start_month;
                } else {
                    monthString = start_month + "";
                }
                if (start_day < 10) {
                    dayString = "0" + start_day;
                } else {
                    dayString = start_day + "";
                }
                startDateText.setText(start_year + "年" + monthString + "月" + dayString + "日");
                date = calendar;
            }

            // The end string is optional; when empty, the end text and endSelection keep their
            // earlier values.
            if (!TextUtils.isEmpty(endtime)) {
                String monthString, dayString;
                int endY = Integer.parseInt(endtime.split("-")[0]);
                int endM = Integer.parseInt(endtime.split("-")[1]);
                int endD = Integer.parseInt(endtime.split("-")[2]);
                Calendar calendar = Calendar.getInstance();
                calendar.set(endY, endM - 1, endD);
                // endSelection is set here. When no start string is given, startSelection is not
                // set, so until the wheel scrolls or the start field is clicked, confirm reports
                // the start from earlier state.
                this.endSelection = calendar;
                if (endM < 10) {
                    monthString = "0" + endM;
                } else {
                    monthString = endM + "";
                }
                if (endD < 10) {
                    dayString = "0" + endD;
                } else {
                    dayString = endD + "";
                }
                // Formatted from the parsed numbers, not from the Calendar, so a rolled-over day
                // still shows as typed.
                endDateText.setText(endY + "年" + monthString + "月" + dayString + "日");
            }
            // Rebuilds the picker now that date holds the parsed start, so the clamp and the wheel
            // position use it.
            setupTimePicker(timePickerLayout, dayFields);

        }
    }
}
