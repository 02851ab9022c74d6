/*
 * All members share the chosen array: setPicker zeroes it and rebuilds every wheel, a tap rebuilds
 * from its own wheel on, and each adapter reads it to colour its chosen row.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.ixlevio.R;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): a dialog at
 * the bottom of the screen with up to three linked wheels, here plain lists (a row shows
 * getPickerViewText() for IPickerViewData, else toString()). Tapping a row chooses it, resets the
 * wheels after it to their first row and reports the three indexes to the change listener;
 * 确定 reports them to the select listener and closes, 取消 closes. A missing level reports 0.
 */
public class OptionsPickerView<T> {

    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Dialog dialog;
    private final int textColorCenter;
    private final int contentTextSize;
    private final OnOptionsSelectChangeListener changeListener;
    private final ListView[] wheels = new ListView[3];
    private final int[] chosen = new int[3];
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, String titleText, int dividerColor, int textColorCenter,
                             int contentTextSize, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        this.changeListener = changeListener;
        // Here the picker is always a Dialog; the library's picker by default adds its view to the
        // activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pickerview_options);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.pickerview_title)).setText(titleText);
        dialog.findViewById(R.id.pickerview_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.pickerview_submit).setOnClickListener(v -> {
            dialog.dismiss();
            selectListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
        });
        int[] ids = {R.id.pickerview_options1, R.id.pickerview_options2, R.id.pickerview_options3};
        for (int level = 0; level < 3; level++) {
            ListView wheel = dialog.findViewById(ids[level]);
            wheel.setDivider(new ColorDrawable(dividerColor));
            wheel.setDividerHeight(1);
            int wheelLevel = level;
            wheel.setOnItemClickListener((parent, view, position, id) -> choose(wheelLevel, position));
            wheels[level] = wheel;
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        chosen[0] = chosen[1] = chosen[2] = 0;
        refresh(0);
    }

    public void show() {
        dialog.show();
    }

    private void choose(int level, int position) {
        chosen[level] = position;
        for (int after = level + 1; after < 3; after++) {
            chosen[after] = 0;
        }
        refresh(level);
        changeListener.onOptionsSelectChanged(chosen[0], chosen[1], chosen[2]);
    }

    /** The rows of a wheel for the rows chosen on the wheels before it. */
    private List<T> rows(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1 && options2Items != null && chosen[0] < options2Items.size()) {
            return options2Items.get(chosen[0]);
        }
        if (level == 2 && options3Items != null && chosen[0] < options3Items.size()
                && chosen[1] < options3Items.get(chosen[0]).size()) {
            return options3Items.get(chosen[0]).get(chosen[1]);
        }
        return Collections.emptyList();
    }

    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < 3; level++) {
            List<T> rows = rows(level);
            ListView wheel = wheels[level];
            wheel.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            wheel.setAdapter(new WheelAdapter(wheel, rows, level));
            if (!rows.isEmpty()) {
                wheel.setItemChecked(chosen[level], true);
                wheel.setSelection(chosen[level]);
            }
        }
    }

    private class WheelAdapter extends ArrayAdapter<T> {

        private final int level;

        WheelAdapter(ListView wheel, List<T> rows, int level) {
            super(wheel.getContext(), android.R.layout.simple_list_item_1, rows);
            this.level = level;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) super.getView(position, convertView, parent);
            T item = getItem(position);
            row.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            row.setTextColor(position == chosen[level] ? textColorCenter : TEXT_COLOR_OUT);
            row.setTextSize(contentTextSize);
            row.setGravity(Gravity.CENTER);
            return row;
        }
    }
}
