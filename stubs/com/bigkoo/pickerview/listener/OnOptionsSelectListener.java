// Stand-in for Android-PickerView's OnOptionsSelectListener (not served): the three chosen positions.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3);
}
