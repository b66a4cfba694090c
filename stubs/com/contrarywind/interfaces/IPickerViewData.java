// Stand-in for Android-PickerView's wheel view (not served by the Maven registry): an item that
// tells the wheel the text it shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
