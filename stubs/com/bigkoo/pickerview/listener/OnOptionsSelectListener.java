// Stand-in for Android-PickerView (not served by the Maven registry): told the options picked
// (their indexes in the first, second and third wheel).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
