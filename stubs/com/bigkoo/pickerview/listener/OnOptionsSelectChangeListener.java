package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView (not served by any registry): the choice each time a wheel moves. */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
