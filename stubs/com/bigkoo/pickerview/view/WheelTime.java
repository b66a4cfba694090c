// Stand-in for Android-PickerView (not served by the Maven registry): the year, month, day, hour,
// minute and second wheels of a time picker inside a given view, kept within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** The wheels' ids in a layout that holds them, in type order. */
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final View view;
    private final boolean[] type;
    private final WheelView[] wheels = new WheelView[6];
    private ISelectTimeCallback selectChangeCallback;

    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;
    /** The value each wheel shows (month counts from 1), also for hidden wheels. */
    private final int[] values = new int[6];

    /**
     * The gravity argument is ignored, while the library applies it to each wheel. Wheels are
     * looked up in the view by id name, and any that are not found are created and appended to it.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        this.type = type;
        for (int i = 0; i < 6; i++) {
            int id = view.getResources().getIdentifier(WHEEL_IDS[i], "id", view.getContext().getPackageName());
            WheelView wheel = id == 0 ? null : (WheelView) view.findViewById(id);
            if (wheel == null) {
                wheel = new WheelView(view.getContext());
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).addView(wheel, new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
            wheel.setTextSize(textSize);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    values[index] = first(index) + item;
                    refresh();
                    if (selectChangeCallback != null) {
                        selectChangeCallback.onTimeSelectChanged();
                    }
                }
            });
            wheels[i] = wheel;
        }
    }

    public View getView() {
        return view;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    /** This stand-in has the solar calendar only. */
    public void setLunarMode(boolean isLunarCalendar) {
    }

    /** Shows the given time; month counts from 0, as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        values[YEAR] = year;
        values[MONTH] = month + 1;
        values[DAY] = day;
        values[HOUR] = h;
        values[MINUTE] = m;
        values[SECOND] = s;
        refresh();
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    private int first(int wheel) {
        switch (wheel) {
            case YEAR:
                return startYear;
            case MONTH:
                return values[YEAR] == startYear ? startMonth : 1;
            case DAY:
                return values[YEAR] == startYear && values[MONTH] == startMonth ? startDay : 1;
            default:
                return 0;
        }
    }

    private int last(int wheel) {
        switch (wheel) {
            case YEAR:
                return endYear;
            case MONTH:
                return values[YEAR] == endYear ? endMonth : 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[YEAR], values[MONTH] - 1, 1);
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                return values[YEAR] == endYear && values[MONTH] == endMonth ? Math.min(endDay, days) : days;
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    /** Keeps every value inside its range (the later wheels depend on the earlier) and fills the wheels. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int from = first(i);
            int to = Math.max(from, last(i));
            values[i] = Math.max(from, Math.min(values[i], to));
            List<Integer> items = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                items.add(v);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - from);
        }
    }

    /**
     * A null label is passed on unchanged, while the library puts its own word for that wheel in
     * its place.
     */
    public void setLabels(String labelYear, String labelMonth, String labelDay, String labelHours,
                          String labelMins, String labelSeconds) {
        String[] labels = {labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setTextXOffset(int xOffsetYear, int xOffsetMonth, int xOffsetDay, int xOffsetHours,
                               int xOffsetMinutes, int xOffsetSeconds) {
        int[] offsets = {xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(itemsVisibleCount);
        }
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(isAlphaGradient);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    /** The shown time as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return String.format("%d-%02d-%02d %02d:%02d:%02d", values[YEAR], values[MONTH], values[DAY],
                values[HOUR], values[MINUTE], values[SECOND]);
    }
}
