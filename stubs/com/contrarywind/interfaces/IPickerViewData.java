package com.contrarywind.interfaces;

/** Stand-in for Android-PickerView's row type (not served by any registry): the text a row shows. */
public interface IPickerViewData {

    String getPickerViewText();
}
