// Stand-in for Android-PickerView's IPickerViewData (not served): the text an item shows in a wheel.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
