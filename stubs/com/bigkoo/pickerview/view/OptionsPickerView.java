// Stand-in for Android-PickerView (not served by the Maven registry): a picker of one option, or
// of an option and one of its sub-options; submit hands the picked indexes to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
        wheel1 = newWheel(options);
        wheel2 = newWheel(options);
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSubOptions(index, 0);
            }
        });
    }

    private WheelView newWheel(PickerOptions options) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(options.contentTextSize);
        wheel.setDividerColor(options.dividerColor);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items == null ? new ArrayList<T>() : options1Items));
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        showSubOptions(0, 0);
    }

    private void showSubOptions(int option1, int option2) {
        if (options2Items != null) {
            List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
            wheel2.setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<T>() : items));
            wheel2.setCurrentItem(option2);
        }
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        showSubOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        showSubOptions(option1, option2);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            // The third index is always 0 because this stub has at most two wheels, while the
            // library offers a third.
            listener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2Items == null ? 0 : wheel2.getCurrentItem(), 0, v);
        }
    }
}
