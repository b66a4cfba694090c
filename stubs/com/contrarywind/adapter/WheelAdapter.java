// Stand-in for Android-PickerView's wheel view (not served by the Maven registry): the items of a
// wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
