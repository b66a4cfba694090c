// Stand-in for Android-PickerView's wheel view (not served by the Maven registry): told the index
// a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
