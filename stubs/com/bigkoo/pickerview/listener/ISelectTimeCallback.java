// Stand-in for Android-PickerView (not served by the Maven registry): told each time a time
// wheel moves.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
