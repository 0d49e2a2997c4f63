// Stand-in for Android-PickerView's OptionsPickerBuilder (not served): holds the picker's options.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Only the context and listener are taken here. Android-PickerView's builder also has setters for
 * title, colours and text size, and a build() that makes the OptionsPickerView.
 */
public class OptionsPickerBuilder {
    public final PickerOptions pickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        pickerOptions.context = context;
        pickerOptions.optionsSelectListener = listener;
    }
}
