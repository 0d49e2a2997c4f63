// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with a title and three linked
// wheels (province -> city -> district); confirm reports the three chosen positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1, items2, items3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        Context context = options.context;
        // The picker always opens in a Dialog here. Android-PickerView's picker is instead added
        // to the activity's decor view by default, and uses a dialog only when set up as one.
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(options.textColorCancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setTextColor(options.textColorConfirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setTextColor(options.textColorCenter);
            wheels[i].setTextSize(options.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> fill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> fill(2));
        root.addView(row);
        fill(0);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Fills wheel {@code from} and the ones after it from the positions chosen before it. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> list = i == 0 ? items1 : i == 1 ? at(items2, wheels[0].getValue()) : at(at(items3, wheels[0].getValue()), wheels[1].getValue());
            String[] texts = new String[Math.max(1, list.size())];
            texts[0] = "";
            for (int j = 0; j < list.size(); j++) {
                Object item = list.get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(texts.length - 1);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setValue(0);
        }
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? (List<?>) lists.get(index) : Collections.emptyList();
    }
}
