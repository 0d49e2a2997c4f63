// Stand-in for Android-PickerView's PickerOptions (not served): title, colours and text size of the picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int dividerColor = Color.LTGRAY;
    public int textColorCancel = Color.BLACK;
    public int textColorConfirm = Color.BLACK;
    public int textColorCenter = Color.BLACK;
    public int textSizeContent = 18;
}
